/*
 * Binds each course pattern to a report row with its title, a percentage label and a progress bar.
 * The label shows listen_rang, while the bar is scaled from listen_number out of listen_total, so
 * the two can come from different sources.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseReportBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class StudyReportAdapter2 extends MyQuickAdapter<CourseReportBean.CourseBean.MycoursBean.PatternBean, BaseViewHolder> {

    public StudyReportAdapter2() {
        super(R.layout.item_xxbg_layout2);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseReportBean.CourseBean.MycoursBean.PatternBean item) {

        ProgressBar progressBar = helper.getView(R.id.item_progress);
        helper.setText(R.id.item_title, item.title)
                .setText(R.id.tv_progress, item.listen_rang + "%");
        // The max is set before the progress because ProgressBar clamps progress to the current
        // max. A recycled bar with max 100 given 150 of 200 would otherwise stick at 100.
        progressBar.setMax(item.listen_total);
        progressBar.setProgress(item.listen_number);
    }
}
