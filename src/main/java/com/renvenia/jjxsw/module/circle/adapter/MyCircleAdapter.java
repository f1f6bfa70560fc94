/*
 * Binds the user's own posts into item_mycircle_layout: avatar, name, time, text, read and reply
 * counts, like count and icon, tags and an optional image list. Both the like view and a delete
 * view report taps to the host as child clicks. Tag titles are edited in place on the bean, and
 * for each bind of a post with images a fresh ImageAdapter is attached. Ids are positions.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.SquareBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.widget.FlowLayout;
import com.renvenia.jjxsw.widget.NoTouchRecyclerView;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

public class MyCircleAdapter extends MyQuickAdapter<SquareBean.DataBean, BaseViewHolder> {
    public MyCircleAdapter() {
        super(R.layout.item_mycircle_layout);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SquareBean.DataBean item) {
        RTextView dzTv = helper.getView(R.id.item_tv_dz);
        ImageView headIv = helper.getView(R.id.item_circle_header);
        FlowLayout flowLayout = helper.getView(R.id.fl_biaoqian);
        ImageLoadUtil.loadCircleImg(mContext,item.header,headIv,R.mipmap.img_default_header);
        // The delete view is registered along with like; the host tells them apart by view id in
        // its child click handler.
        helper.setText(R.id.item_circle_name, item.nickname)
                .setText(R.id.item_circle_time, item.created_at)
                .setText(R.id.item_circle_content, item.desc)
                .setText(R.id.item_tv_yuedu, item.click)
                .setText(R.id.item_tv_reply_count, item.comment)
                .addOnClickListener(R.id.item_tv_dz)
                .addOnClickListener(R.id.item_tv_del);
        dzTv.setText(item.likes);
        // An is_click of "1" picks img_hdz and any other value picks img_dz; a null is_click
        // throws.
        dzTv.setIconNormal(item.is_click.equals("1")
                ? mContext.getResources().getDrawable(R.mipmap.img_hdz)
                : mContext.getResources().getDrawable(R.mipmap.img_dz));
        // Wrap the tag list in '#' only once, since the beans are reused on rebind
        if (item.cats.size() > 0) {
            // Example: [A, B, C] becomes [#A, B, C#], and a single tag A becomes #A#. The check on
            // the first title stops wrapping from repeating on a later bind.
            if (!item.cats.get(0).title.contains("#")) {
                item.cats.get(0).title = "#" + item.cats.get(0).title;
                item.cats.get(item.cats.size() - 1).title =
                        item.cats.get(item.cats.size() - 1).title + "#";
            }

        }

        // With a null listener passed, tag taps are not handled here.
        flowLayout.setFlowLayout(item.cats, null);
        NoTouchRecyclerView imagRv = helper.getView(R.id.item_rc_circle);
        if (!item.images.isEmpty()) {
            imagRv.setVisibility(View.VISIBLE);
            // Example: 1 image gives a linear list, 4 images a 2-column grid, and 3 images a
            // 3-column grid.
            if (item.images.size() > 1) {
                if (item.images.size() % 2 == 0){
                    imagRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                }else {
                    imagRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
            } else {
                imagRv.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // The 10dp spacing is added only when the list has none, so a reused row keeps a
            // single spacing.
            if (imagRv.getItemDecorationCount() > 0) {
                if (imagRv.getItemDecorationAt(0) == null) {
                    imagRv.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext, 10)));
                }
            } else {
                imagRv.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext, 10)));
            }
            // The new adapter replaces the one a recycled row held before.
            ImageAdapter imageAdapter = new ImageAdapter();
            imagRv.setAdapter(imageAdapter);
            imageAdapter.setNewData(item.images);
        } else {
            // GONE makes a post without images take no space for the list.
            imagRv.setVisibility(View.GONE);
        }


    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes if items are inserted or removed above it.
        return position;
    }
}
