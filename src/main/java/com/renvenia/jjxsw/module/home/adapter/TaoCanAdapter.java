/*
 * Binds course packages as rows with a thumbnail, title, participant count and price, plus an
 * action label chosen by purchase state.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class TaoCanAdapter extends MyQuickAdapter<CourseBean.PackageBean, BaseViewHolder> {

    public TaoCanAdapter() {
        super(R.layout.item_taocan_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseBean.PackageBean item) {
        ImageView img = (ImageView) holder.getView(R.id.img_shijuan);
        ImageLoadUtil.loadImg(mContext, item.thumb, img, R.mipmap.img_default_image);
        holder.setText(R.id.tv_shijuan_title, item.title)
                .setText(R.id.tv_shijuan_des, "已有" + item.click + "人参与")
                .setText(R.id.tv_money, "￥" + item.money)
                .setText(R.id.tv_lingqu, item.is_buy.equals("0") ? "立即购买" : "开始学习");
    }
}
