/*
 * Shows a list of checkboxes whose checked states are stored in each ItemBean's flag field, so the
 * host reads item.flag to find which rows were ticked.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class JiuCuoAdapter extends MyQuickAdapter<ItemBean, BaseViewHolder> {

    public JiuCuoAdapter() {
        super(R.layout.item_jiucuo_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemBean item) {
        // The checked state is restored from item.flag on bind, so a recycled checkbox
        // shows this row's state.
        CheckBox cb_jiucuo = holder.getView(R.id.cb_jiucuo);
        cb_jiucuo.setText(item.name);
        cb_jiucuo.setChecked(item.flag);
        // flag is copied on click, not through a checked-change listener, so the setChecked call
        // during bind fires nothing and cannot overwrite flag with another row's state.
        cb_jiucuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox toggles itself before calling onClick, so isChecked already holds the
                // new state here.
                item.flag = cb_jiucuo.isChecked();
            }
        });
    }
}
