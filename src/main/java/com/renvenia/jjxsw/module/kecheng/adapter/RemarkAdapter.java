/*
 * Renders each ItemBean row from item_question_ask_layout with a fixed divider image and a fixed
 * expandable description text, whatever the item's fields hold.
 */
package com.renvenia.jjxsw.module.kecheng.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.widget.expandabletextview.ExpandableTextView;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class RemarkAdapter extends MyQuickAdapter<ItemBean, BaseViewHolder> {

    private ExpandableTextView tv_des;

    public RemarkAdapter() {
        // The superclass receives only the row layout id; convert then fills each row as it is
        // shown.
        super(R.layout.item_question_ask_layout);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        tv_des = (ExpandableTextView) baseViewHolder.getView(R.id.tv_address_desc);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        helper.setBackgroundRes(R.id.iv_divider,R.mipmap.img_anhui);
        tv_des.setContent(" 我是个俗气至顶的人，见山是山，见海是海，见花便是花。唯独见了你，云海开始翻涌，江潮开始澎湃，昆虫的小触须挠着全世界的痒。");
    }
}
