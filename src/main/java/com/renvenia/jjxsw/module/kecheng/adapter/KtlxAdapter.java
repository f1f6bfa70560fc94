/*
 * Binds each CourseNoteBean to an item_ktbj_layout1 row, putting desc in textView8 and video_title
 * in tv_ktbj_title; nothing else in the row is set.
 */
package com.renvenia.jjxsw.module.kecheng.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseNoteBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class KtlxAdapter extends MyQuickAdapter<CourseNoteBean, BaseViewHolder> {
    public KtlxAdapter() {
        super(R.layout.item_ktbj_layout1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseNoteBean item) {
        helper.setText(R.id.textView8, item.desc)
                .setText(R.id.tv_ktbj_title, item.video_title);

    }
}
