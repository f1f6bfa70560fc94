/*
 * Lists child categories as text rows, with each row's text view selected when its item's flag is
 * true.
 */
package com.renvenia.jjxsw.module.question.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class RightChildAdapter extends MyQuickAdapter<ColumnListBean.ChildsBean, BaseViewHolder> {

    public RightChildAdapter() {
        super(R.layout.item_right_child_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnListBean.ChildsBean item) {
        holder.setText(R.id.item_child_right, item.title);
        TextView textView=holder.getView(R.id.item_child_right);
        // Set on every bind, whether the flag is true or false, so a recycled row does not keep
        // the previous item's selected state.
        textView.setSelected(item.flag);
    }
}
