/*
 * Lists CatsBean entries, binding each one's title unchanged into item_tv_cats in an
 * item_cats_layout row.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CatsBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class CatsAdapter extends MyQuickAdapter<CatsBean, BaseViewHolder> {
    public CatsAdapter() {
        super(R.layout.item_cats_layout);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, CatsBean catsBean) {
        baseViewHolder.setText(R.id.item_tv_cats,catsBean.title);
    }
}
