/*
 * Binds course packages as rows with a thumbnail, title, price, sign-up count and an action label.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CoursePackageBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class DanCourseAdapter extends MyQuickAdapter<CoursePackageBean.CourseBean.DataBean, BaseViewHolder> {
    public DanCourseAdapter() {
        super(R.layout.item_banji_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoursePackageBean.CourseBean.DataBean item) {
        ImageView img = holder.getView(R.id.img_banji);
        ImageLoadUtil.loadImg(mContext, item.thumb, img, R.mipmap.img_default_image);
        holder.setText(R.id.tv_banji_title, item.title)
                .setText(R.id.tv_banji_money, "￥" + item.price)
                .setText(R.id.tv_banji_baoming, item.apply_num + "人报名")
                .setText(R.id.tv_shiting, item.is_free.equals("0") ? "免费试听"
                        : item.is_buy.equals("0") ? "立即购买" :"开始学习");
    }
}
