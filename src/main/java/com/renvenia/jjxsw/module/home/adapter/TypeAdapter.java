/*
 * Shows a plain list of strings, one per row in item_tv_content, and adds no click handling of its
 * own.
 */
package com.renvenia.jjxsw.module.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class TypeAdapter extends MyQuickAdapter<String, BaseViewHolder> {
    public TypeAdapter() {
        super(R.layout.item_type_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.item_tv_content, item);
    }
}
