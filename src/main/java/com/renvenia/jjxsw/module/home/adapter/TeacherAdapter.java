/*
 * Shows teachers as rows with a name, and an avatar loaded from item.thumb through
 * ImageLoadUtil.loadCircleImg, with img_default_header passed as the default image.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.HomeBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class TeacherAdapter extends MyQuickAdapter<HomeBean.PackageBean.TeachersBean, BaseViewHolder> {
    public TeacherAdapter() {
        super(R.layout.item_teacher_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.PackageBean.TeachersBean item) {
        ImageView img_teacher = holder.getView(R.id.iv_teacher);
        holder.setText(R.id.tv_teacher,item.truename);
        ImageLoadUtil.loadCircleImg(mContext,item.thumb,img_teacher,R.mipmap.img_default_header);
    }
}
