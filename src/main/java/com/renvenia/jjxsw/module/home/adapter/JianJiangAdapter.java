/*
 * Lists exam papers, showing each title and a count line that appends a fixed suffix to
 * item.click.
 */
package com.renvenia.jjxsw.module.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ExamBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class JianJiangAdapter extends MyQuickAdapter<ExamBean, BaseViewHolder> {
    public JianJiangAdapter() {
        super(R.layout.item_jianjiang_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ExamBean item) {
        holder.setText(R.id.item_jj_title, item.title)
                .setText(R.id.item_jj_desc,item.click+"人做过");
    }
}
