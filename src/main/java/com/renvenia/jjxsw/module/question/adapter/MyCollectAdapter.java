/*
 * Binds each collected question to one row: the question's title, the paper name and the
 * collection time. It also registers two buttons whose taps go to the adapter's item-child click
 * listener.
 */
package com.renvenia.jjxsw.module.question.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CollectionBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class MyCollectAdapter extends MyQuickAdapter<CollectionBean.ListBean.DataBean, BaseViewHolder> {

    public MyCollectAdapter() {
        super(R.layout.item_my_collect_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, CollectionBean.ListBean.DataBean item) {
        // Reads item.question.title, so every item needs its question object set.
        holder.setText(R.id.tv_sc_name, item.question.title)
                .setText(R.id.tv_sc_desc, item.paper_name)
                .setText(R.id.tv_collect_time, item.created_at)
                .addOnClickListener(R.id.rtv_collect_zt)
                .addOnClickListener(R.id.rtv_collect_jx);

    }
}
