/*
 * Binds each recently studied course entry into a list row: its title, listening progress as a
 * percentage, learner count and a rounded thumbnail. Clicks on two child views are registered so
 * the owning screen can handle them through the adapter's child-click callback.
 */
package com.renvenia.jjxsw.module.learn.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.NearCourseBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class StudyAdapter extends MyQuickAdapter<NearCourseBean , BaseViewHolder> {

    public StudyAdapter() {
        super(R.layout.item_zuijin_xuexi_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearCourseBean item) {

        ImageView iv_study = helper.getView(R.id.iv_study);

        // Entries whose course is null return before any text, listener or image is set, so none
        // of the row's views are updated for them.
        if (item.course == null)return;

        helper.setText(R.id.tv_stydy_titile , item.course.title)
                .setText(R.id.tv_study_jindu , item.course.listen_rang+"%")
                .setText(R.id.tv_study_count ,  item.course.apply_num+"人在学习")
        .addOnClickListener(R.id.tv_tkjl)
        .addOnClickListener(R.id.textView11);

        // The 4dp corner radius is converted to pixels for the device's screen density before the
        // thumbnail is loaded.
        ImageLoadUtil.loadImgRadius(mContext,
                item.course.thumb,
                iv_study,
                DensityUtil.dp2px(mContext,4),
                R.mipmap.img_default_image);

    }

}
