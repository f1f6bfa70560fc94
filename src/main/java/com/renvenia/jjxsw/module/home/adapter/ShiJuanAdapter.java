/*
 * Shows a list of paper images, setting each row's img_shijuan background from the drawable
 * resource id in item.img.
 */
package com.renvenia.jjxsw.module.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class ShiJuanAdapter extends MyQuickAdapter<ItemBean, BaseViewHolder> {
    public ShiJuanAdapter() {
        super(R.layout.item_shijuan_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemBean item) {
        holder.setBackgroundRes(R.id.img_shijuan,item.img);
    }
}
