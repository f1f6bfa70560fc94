/*
 * Shows chapters as flat progress rows. It uses the same child layout and the same binding as the
 * child rows of CourseZjAdapter, but over CourseChapterBean items and with no expand or collapse.
 * Taps on both status views are registered as child clicks for the host to handle.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseChapterBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.widget.RTextView;

public class ZhenTiJieMiAdapter extends MyQuickAdapter<CourseChapterBean, BaseViewHolder> {
    public ZhenTiJieMiAdapter() {
        super(R.layout.item_child_course_layout);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CourseChapterBean item) {
        holder.setText(R.id.tv_ml_title, item.title)
                .setVisible(R.id.tv_line, item.second)
                .setVisible(R.id.tv_line1, item.first)
                .setText(R.id.tv_ml_time,  item.doX  + "/" + item.nums)
                .setVisible(R.id.tv_status2, !item.doX.equals("0"))
                .addOnClickListener(R.id.tv_status1)
                .addOnClickListener(R.id.tv_status2);
        ProgressBar pb = holder.getView(R.id.item_child_progress);
        // parseInt throws NumberFormatException unless nums and doX are decimal integers; doX "3"
        // with nums "10" fills the bar to 3 of 10 and sets the time text to "3/10".
        pb.setMax(Integer.parseInt(item.nums));
        pb.setProgress(Integer.parseInt(item.doX));
        RTextView rTextView = holder.getView(R.id.tv_status1);
        // doX "0" means no attempt yet: the first status view gets accent text on white and the
        // first label, and the second view stays hidden. Any other count swaps the colours, picks
        // the redo label and shows the second view.
        rTextView.setTextColorNormal(item.doX.equals("0") ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.white));
        rTextView.setBackgroundColorNormal(item.doX.equals("0") ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_F54F29));
        rTextView.setText(item.doX.equals("0") ? "做题" : "重做");
    }
}
