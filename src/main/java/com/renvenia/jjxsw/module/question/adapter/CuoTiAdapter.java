/*
 * Shows a two-level expandable list of wrong-answer groups. Each top-level entry is a
 * MyErrorBean.ListBean drawn with its title, an expand or collapse icon and its error count. Its
 * children are ChildsBean rows, each with its own count and two clickable buttons. Tapping a
 * top-level row toggles it through the base adapter's expand and collapse, which insert or remove
 * its children in the data list.
 */
package com.renvenia.jjxsw.module.question.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MyErrorBean;

import java.util.List;

public class CuoTiAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public CuoTiAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item type maps to one layout, so every item's type must be one of the two constants
        // below.
        addItemType(TYPE_LEVEL_0, R.layout.item_module_layout);
        addItemType(TYPE_LEVEL_1, R.layout.item_wrong_questions_child_layout);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            //一级
            case TYPE_LEVEL_0:
                // These casts hold only while level-0 items are ListBean and level-1 items are
                // ChildsBean.
                MyErrorBean.ListBean lv0 = (MyErrorBean.ListBean) item;
                holder.setText(R.id.item_module_tv_title, lv0.title)
                        .setBackgroundRes(R.id.item_module_img, lv0.isExpanded() ? R.mipmap.img_gb : R.mipmap.img_zk)
                        .setText(R.id.item_module_dec, "错题数:" + lv0.errors);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than at bind time, because
                        // expanding or collapsing other groups shifts rows after binding.
                        int pos = holder.getAdapterPosition();
                        // The expanded state is read when the row is clicked, so each tap flips
                        // whatever state the group has at that moment.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                MyErrorBean.ListBean.ChildsBean lv1 = (MyErrorBean.ListBean.ChildsBean) item;
                holder.setText(R.id.tv_rq_name, lv1.title).setText(R.id.tv_count,"错题数:"+lv1.errors);
                // Taps on these two child buttons go to the adapter's item-child click listener,
                // which the hosting screen sets.
                holder.addOnClickListener(R.id.tv_chongzuo);
                holder.addOnClickListener(R.id.tv_jiexi);
                break;
        }
    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
}
