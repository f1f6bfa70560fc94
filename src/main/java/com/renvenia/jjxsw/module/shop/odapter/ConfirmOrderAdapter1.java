/*
 * Binds PayPacktBean.ShoppingBeans entries into the same row layout as the cart adapter. It reads
 * title, column name, money and thumbnail straight from the entry and hides the delete control, so
 * the list is read-only.
 */
package com.renvenia.jjxsw.module.shop.odapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.PayPacktBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

/**
 * @description 确认订单
 */
public class ConfirmOrderAdapter1 extends MyQuickAdapter<PayPacktBean.ShoppingBeans, BaseViewHolder> {


    public ConfirmOrderAdapter1() {
        super(R.layout.item_confirm_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayPacktBean.ShoppingBeans item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        helper.setText(R.id.item_tv_order_title, item.title)
                .setText(R.id.item_tv_zhiwei, item.column_name)
                .setText(R.id.item_tv_money, "￥" + item.money).setVisible(R.id.item_tv_delete,false);
            // Unlike the cart adapter, no default image resource is given here; 0 is passed
            // instead.
            ImageLoadUtil.loadImg(mContext, item.thumb, imageView, 0);

    }

}
