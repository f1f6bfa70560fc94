/*
 * Shows each coupon as a single string, written as-is into the tv_mj text view of the coupon row
 * layout.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class MyCoupondapter extends MyQuickAdapter<String, BaseViewHolder> {

    public MyCoupondapter() {
        super(R.layout.item_coupon_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_mj,item);
    }
}
