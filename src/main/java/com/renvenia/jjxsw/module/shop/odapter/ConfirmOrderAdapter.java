/*
 * Binds a ShoppingBean cart entry into an item_confirm_order_layout row, filling in the title,
 * column name, yuan-prefixed price and thumbnail from its course.
 */
package com.renvenia.jjxsw.module.shop.odapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ShoppingBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

/**
 * @description 确认订单
 */
public class ConfirmOrderAdapter extends MyQuickAdapter<ShoppingBean, BaseViewHolder> {


    public ConfirmOrderAdapter() {
        super(R.layout.item_confirm_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingBean item) {
        // The delete view is registered as a child click target on every row, so the owning screen
        // gets its taps through the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.item_tv_delete);
        // A row whose course is null keeps whatever the layout or a recycled view already shows.
        if (item.course != null) {
            ImageView imageView = helper.getView(R.id.iv_img);
            helper.setText(R.id.item_tv_order_title, item.course.title)
                    .setText(R.id.item_tv_zhiwei, item.course.column_name)
                    .setText(R.id.item_tv_money, "￥" + item.course.price);
            ImageLoadUtil.loadImg(mContext, item.course.thumb, imageView, R.mipmap.img_default_image);
        }
    }

}
