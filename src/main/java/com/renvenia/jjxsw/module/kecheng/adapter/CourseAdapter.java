/*
 * Fills each course row from a CourseListBean. The thumb image loads into img_shijuan, with
 * img_default_image as the fallback. The title and a participant text built around apply_num are
 * set, tv_money is hidden, and tv_lingqu gets a fixed label.
 */
package com.renvenia.jjxsw.module.kecheng.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseListBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class CourseAdapter extends MyQuickAdapter<CourseListBean, BaseViewHolder> {
    public CourseAdapter() {
        super(R.layout.item_taocan_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean item) {
        ImageView view = helper.getView(R.id.img_shijuan);
        ImageLoadUtil.loadImg(mContext, item.thumb, view, R.mipmap.img_default_image);
        helper.setText(R.id.tv_shijuan_title, item.title)
                .setText(R.id.tv_shijuan_des, "已有" + item.apply_num + "人参与")
                .setVisible(R.id.tv_money, false)
                .setText(R.id.tv_lingqu, "立即试听");

    }
}
