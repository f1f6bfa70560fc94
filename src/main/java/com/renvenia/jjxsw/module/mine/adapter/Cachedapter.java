/*
 * Binds each TeacherInfo to an item_huancun_layout row, showing courseName in item_hc_title and
 * teacherName in item_hc_time.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.TeacherInfo;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class Cachedapter extends MyQuickAdapter<TeacherInfo, BaseViewHolder> {
    public Cachedapter() {
        super(R.layout.item_huancun_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherInfo cacheBean) {
        holder.setText(R.id.item_hc_title, cacheBean.courseName).setText(R.id.item_hc_time, cacheBean.teacherName);
    }
}
