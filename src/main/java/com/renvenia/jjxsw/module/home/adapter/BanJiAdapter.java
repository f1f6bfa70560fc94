/*
 * Binds one course per row: a cover image with a default placeholder, the title, the price with a
 * yuan sign, the signup count and an action label.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class BanJiAdapter extends MyQuickAdapter<CourseBean.CourseBeans, BaseViewHolder> {

    public BanJiAdapter() {
        super(R.layout.item_banji_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.CourseBeans item) {
        ImageView img_banji = helper.getView(R.id.img_banji);
        ImageLoadUtil.loadImg(mContext, item.thumb, img_banji, R.mipmap.img_default_image);
        helper.setText(R.id.tv_banji_title, item.title)
                .setText(R.id.tv_banji_money, "￥" + item.price)
                .setText(R.id.tv_banji_baoming, item.apply_num + "人报名")
                .setText(R.id.tv_shiting, item.is_free.equals("0") ? "免费试听" : item.is_buy.equals("0") ? "立即购买" : "开始学习");
    }
}
