/*
 * Binds each post in the square feed: avatar, name, time, text, read and reply counts, like count
 * and like icon, a tag row and an optional nested image list. Tag titles are changed in place on
 * the bean, which lasts across later binds of the same item. For each bind of a post with images,
 * a fresh ImageAdapter is built and a grid shape chosen from the image count. Item ids are list
 * positions.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.SquareBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.widget.FlowLayout;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

public class CircleAdapter extends MyQuickAdapter<SquareBean.DataBean, BaseViewHolder> {
    public CircleAdapter() {
        super(R.layout.item_circle_layout);


    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SquareBean.DataBean item) {
        // Only the like view is registered for child clicks, so it is the one tap inside the row
        // that the host receives as a child click.
        RTextView dzTv = helper.getView(R.id.item_tv_dz);
        ImageView headIv = helper.getView(R.id.item_circle_header);
        FlowLayout flowLayout = helper.getView(R.id.fl_biaoqian);
        ImageLoadUtil.loadCircleImg(mContext,item.header,headIv,R.mipmap.img_default_header);
        helper.setText(R.id.item_circle_name, item.nickname)
                .setText(R.id.item_circle_time, item.created_at)
                .setText(R.id.item_circle_content, item.desc)
                .setText(R.id.item_tv_yuedu,item.click)
                .setText(R.id.item_tv_reply_count,item.comment)
                .addOnClickListener(R.id.item_tv_dz);
        dzTv.setText(item.likes);
        // An is_click of "1" selects the highlighted like icon and any other value the plain one;
        // a null is_click throws here.
        dzTv.setIconNormal(item.is_click.equals("1")
                ?mContext.getResources().getDrawable(R.mipmap.img_hdz)
                :mContext.getResources().getDrawable(R.mipmap.img_dz));
        // Wrap the tag list in '#' only once, since the beans are reused on rebind
        if (item.cats.size()>0){
            // Only the first title is checked. Example: [A, B, C] becomes [#A, B, C#], and a
            // single tag A becomes #A#, because the first and last are the same bean.
            if (!item.cats.get(0).title.contains("#")){
                item.cats.get(0).title = "#" + item.cats.get(0).title;
                item.cats.get(item.cats.size()-1).title =
                        item.cats.get(item.cats.size()-1).title + "#";
            }

        }

        // Taps on tags are received and ignored.
        flowLayout.setFlowLayout(item.cats, new FlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(String content) {

            }
        });
        RecyclerView imagRv = helper.getView(R.id.item_rc_circle);
        if (!item.images.isEmpty()) {
            imagRv.setVisibility(View.VISIBLE);
            // Example: 1 image gives a vertical list, 2 or 4 give a 2-column grid, and 3 or 5 give
            // a 3-column grid.
            if (item.images.size() > 1) {
                if (item.images.size() % 2 == 0){
                    imagRv.setLayoutManager(new GridLayoutManager(mContext, 2));
                }else {
                    imagRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                }
            } else {
                imagRv.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // The 10dp spacing is added only when the list has no decoration yet, so a recycled
            // row does not add spacing again.
            if (imagRv.getItemDecorationCount() > 0) {
                if (imagRv.getItemDecorationAt(0) == null) {
                    imagRv.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext, 10)));
                }
            } else {
                imagRv.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext, 10)));
            }
            // The new adapter replaces whatever adapter a recycled row held before, so old images
            // do not carry over.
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
        // The id is the position, so it follows the slot rather than the post shown in it.
        return position;
    }
}
