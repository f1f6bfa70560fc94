/*
 * Binds a course package row. It loads the thumbnail with a default image and fills the title, the
 * participant count and the price. The action text depends on whether the package is bought.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CoursePackageBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class CourseTaoCanAdapter extends MyQuickAdapter<CoursePackageBean.CourseBean.DataBean, BaseViewHolder> {
    public CourseTaoCanAdapter() {
        super(R.layout.item_taocan_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePackageBean.CourseBean.DataBean item) {
        ImageView img_shijuan = helper.getView(R.id.img_shijuan);
        ImageLoadUtil.loadImg(mContext,item.thumb,img_shijuan,R.mipmap.img_default_image);
        // is_buy "0" shows the purchase text, and any other value shows the start-learning text.
        // is_buy must not be null.
        helper.setText(R.id.tv_shijuan_title,item.title)
                .setText(R.id.tv_shijuan_des,"已有"+item.click+"人参与")
                .setText(R.id.tv_money,"￥"+item.money)
                .setText(R.id.tv_lingqu,item.is_buy.equals("0")?"立即购买":"开始学习");
    }
}
