/*
 * Fills one row per purchased goods entry of an order with its thumbnail, title, column text and
 * price, inside an order row's nested list.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MyOrderBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class MyChildOrderAdapter extends MyQuickAdapter<MyOrderBean.DataBean.GoodsBean, BaseViewHolder> {

    public MyChildOrderAdapter() {
        super(R.layout.item_confirm_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.GoodsBean item) {

        ImageView iv_img = helper.getView(R.id.iv_img);
        // The price is shown as a full-width yen sign followed by the raw price string. The delete
        // view from the shared layout is hidden, because these rows are read-only.
        helper.setText(R.id.item_tv_order_title, item.title)
                .setText(R.id.item_tv_zhiwei,item.column)
                .setText(R.id.item_tv_money,"￥"+item.price)
                .setVisible(R.id.item_tv_delete,false);
        ImageLoadUtil.loadImg(mContext, item.thumb, iv_img, 0);
    }
}
