/*
 * Colours answer-sheet cells by each child's type field and shows the child's name as the cell
 * text.
 */
package com.renvenia.jjxsw.module.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.widget.RTextView;

public class SheetChildAdapter extends MyQuickAdapter<ItemBean.ChildrenBean, BaseViewHolder> {

    /**
     * Holds only the view of the most recently bound row; each convert overwrites it, so it points
     * to no particular row once binding is done.
     */
    RTextView rtv_xuanxiang;

    public SheetChildAdapter() {
        super(R.layout.item_datika_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemBean.ChildrenBean item) {
        rtv_xuanxiang = holder.getView(R.id.rtv_xuanxiang);
        rtv_xuanxiang.setText(item.name);
        // type "1" gets a color_10A673 background, "0" gets color_FF302F, and any other value gets
        // color_E5, all with white text. Every branch sets both colours, so a recycled cell never
        // keeps the previous row's styling. type must be non-null, because equals is called on it.
        if (item.type.equals("1")) {
            rtv_xuanxiang.setBackgroundColorNormal(mContext.getResources().getColor(R.color.color_10A673));
            rtv_xuanxiang.setTextColorNormal(mContext.getResources().getColor(R.color.white));
        } else if (item.type.equals("0")) {
            rtv_xuanxiang.setTextColorNormal(mContext.getResources().getColor(R.color.white));
            rtv_xuanxiang.setBackgroundColorNormal(mContext.getResources().getColor(R.color.color_FF302F));
        } else {
            rtv_xuanxiang.setTextColorNormal(mContext.getResources().getColor(R.color.white));
            rtv_xuanxiang.setBackgroundColorNormal(mContext.getResources().getColor(R.color.color_E5));
        }
    }


}
