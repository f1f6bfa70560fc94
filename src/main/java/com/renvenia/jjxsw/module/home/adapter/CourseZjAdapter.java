/*
 * Binds a two-level expandable list in which chapter rows (view type 0) show or hide their child
 * rows (view type 1) through the base adapter's expand and collapse. Each row's view type comes
 * from its MultiItemEntity, and convert casts the item to the matching bean. A type-0 entity must
 * therefore be a CourseChapterBean and a type-1 entity a CourseChildrenBean, or the cast throws
 * ClassCastException. Child rows register their two status views as child clicks, so the host's
 * item-child click listener handles those taps.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseChapterBean;
import com.renvenia.jjxsw.bean.CourseChildrenBean;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.List;

public class CourseZjAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values are what addItemType registers, but convert switches on the literals 0 and 1,
     * so both constants must stay 0 and 1.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public CourseZjAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each addItemType call maps one view type to its layout; an entity whose item type is
        // neither constant has no layout registered here.
        addItemType(TYPE_LEVEL_0, R.layout.item_course_mulu_title_layout);
        addItemType(TYPE_LEVEL_1, R.layout.item_child_course_layout);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0:
                final CourseChapterBean chapter = (CourseChapterBean) item;
                final RTextView rTextView = holder.getView(R.id.rtext);
                rTextView.setText(chapter.title);
                // The icon is chosen from the chapter's current expanded state on every bind, so a
                // recycled header row reflects the chapter it now holds.
                if (chapter.isExpanded()) {
                    rTextView.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_zhedie));
                } else {
                    rTextView.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_zhankai));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not captured at bind,
                        // because expanding or collapsing an earlier chapter shifts the positions
                        // of later rows.
                        int pos = holder.getAdapterPosition();
                        // isExpanded is read before collapse or expand runs, since those calls
                        // change the state and remove or insert the chapter's children right after
                        // pos.
                        if (chapter.isExpanded()) {
                            collapse(pos);
                            rTextView.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_zhedie));
                        } else {
                            expand(pos);
                            rTextView.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_zhankai));
                        }
                    }
                });
                break;
            case 1:
                final CourseChildrenBean child = (CourseChildrenBean) item;
                // tv_line and tv_line1 follow the child's second and first flags, and the second
                // status view is shown only when doX is not "0".
                holder.setText(R.id.tv_ml_title, child.title)
                        .setVisible(R.id.tv_line, child.second)
                        .setVisible(R.id.tv_line1, child.first)
                        .setText(R.id.tv_ml_time, child.doX + "/" + child.nums)
                        .setVisible(R.id.tv_status2, !child.doX.equals("0"))
                        .addOnClickListener(R.id.tv_status1)
                        .addOnClickListener(R.id.tv_status2);
                ProgressBar pb = holder.getView(R.id.item_child_progress);
                // nums and doX must hold decimal integers, or Integer.parseInt throws
                // NumberFormatException; for nums "20" and doX "5" the bar shows 5 of 20 and the
                // time text reads "5/20".
                pb.setMax(Integer.parseInt(child.nums));
                pb.setProgress(Integer.parseInt(child.doX));

                RTextView rTextView1 = holder.getView(R.id.tv_status1);
                // When doX is "0" the first status view gets accent text on white and the first
                // label; any other count swaps the two colours and picks the second label.
                rTextView1.setTextColorNormal(child.doX.equals("0") ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.white));
                rTextView1.setBackgroundColorNormal(child.doX.equals("0") ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_F54F29));
                rTextView1.setText(child.doX.equals("0") ? "做题" : "重做");



                break;
        }
    }
}
