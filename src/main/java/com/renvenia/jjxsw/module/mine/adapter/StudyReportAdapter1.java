/*
 * Binds an ItemBean to a report summary row with a background icon, a name label and description
 * text.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class StudyReportAdapter1 extends MyQuickAdapter<ItemBean, BaseViewHolder> {

    public StudyReportAdapter1() {
        super(R.layout.item_xxbg_layout1);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {

        // item.img is applied as a background resource id, as in Minedapter.
        helper.setBackgroundRes(R.id.iv_logo, item.img)
                .setText(R.id.tv_desc, item.name)
                .setText(R.id.tv_content, item.desc);

    }
}
