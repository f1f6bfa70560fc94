/*
 * Binds a PatternBean to a course row showing a rounded thumbnail, the title, the teacher name and
 * the learned percentage. The record view and textView11 are registered as child clicks, so the
 * host's item-child click listener decides what they open.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.PatternBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class MyCourseAdapter1 extends MyQuickAdapter<PatternBean, BaseViewHolder> {

    public MyCourseAdapter1() {
        super(R.layout.item_my_course1_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PatternBean item) {
        ImageView iv_logo = helper.getView(R.id.iv_study);
        // Uses a corner radius of 5 with img_default_image as the fallback, the same as
        // MyCourseAdapter.
        ImageLoadUtil.loadImgRadius(mContext, item.thumb, iv_logo, 5, R.mipmap.img_default_image);
        helper.setText(R.id.tv_stydy_titile, item.title)
                .setText(R.id.tv_study_count, "老师:" + item.teacher_name)
                .setText(R.id.tv_study_jindu, "已学" + item.listen_rang + "%")
                .addOnClickListener(R.id.tv_tkjl)
                .addOnClickListener(R.id.textView11);
    }
}
