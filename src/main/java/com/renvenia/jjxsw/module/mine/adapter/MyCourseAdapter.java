/*
 * Binds an OptimizeCourseBean to a course row with a rounded thumbnail, the package title and the
 * learned percentage. It hides the student-count and record views, which this layout shares with
 * MyCourseAdapter1.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.OptimizeCourseBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class MyCourseAdapter extends MyQuickAdapter<OptimizeCourseBean, BaseViewHolder> {

    public MyCourseAdapter() {
        super(R.layout.item_my_course_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimizeCourseBean item) {
        ImageView iv_logo = helper.getView(R.id.iv_study);
        // Loads pack_thumb with a corner radius of 5. img_default_image is the fallback drawable
        // passed to ImageLoadUtil.
        ImageLoadUtil.loadImgRadius(mContext, item.pack_thumb, iv_logo, 5, R.mipmap.img_default_image);
        // listen_rang is printed with no formatting, so "已学" plus 40 plus "%" shows "已学40%".
        helper.setText(R.id.tv_stydy_titile, item.pack_title)
                .setText(R.id.tv_study_jindu, "已学" + item.listen_rang + "%")
                .setVisible(R.id.tv_study_count, false)
                .setVisible(R.id.tv_tkjl, false);
    }
}
