/*
 * Binds each comment on a post's detail screen. The body is parsed from HTML with an image getter
 * so inline images can load, and avatar, name, time, like count and like icon are filled in. Taps
 * on like and reply go to the host as child clicks. The comment's replies appear in a nested list
 * backed by a new CircleChildDetailsAdapter on each bind.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bokecc.common.utils.DensityUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CircleReplyBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageGetterUtils;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.widget.NoTouchRecyclerView;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

public class CircleDetailsAdapter extends MyQuickAdapter<CircleReplyBean,BaseViewHolder> {
    public CircleDetailsAdapter(){
        super(R.layout.item_circle_details_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CircleReplyBean item) {
        RTextView dzTv = helper.getView(R.id.item_tv_dz);
        TextView contentTv = helper.getView(R.id.item_circle_dl_content);
        NoTouchRecyclerView replayRv = helper.getView(R.id.item_dl_circle);
        ImageView heardIv = helper.getView(R.id.item_circle_dl_header);
        // Example: "Nice<img src=x>" becomes "Nice<p><img src=x></p>". The split happens at the
        // first "<img" only, and a null desc throws.
        if (item.desc.contains("<img")){
            // Put the images into their own paragraph below the leading text
            contentTv.setText(Html.fromHtml(item.desc.substring(0,item.desc.indexOf("<img")) + "<p>" + item.desc.substring(item.desc.indexOf("<img")) + "</p>",
                    new ImageGetterUtils.MyImageGetter(mContext, contentTv), null));
        }else {
            // Text without images is parsed unchanged; the image getter is still supplied.
            contentTv.setText(Html.fromHtml(item.desc, new ImageGetterUtils.MyImageGetter(mContext, contentTv), null));
        }

        ImageLoadUtil.loadCircleImg(mContext,item.header,heardIv,R.mipmap.img_default_header);
        dzTv.setIconNormal(item.is_click.equals("1")
                ?mContext.getResources().getDrawable(R.mipmap.img_hdz):mContext.getResources().getDrawable(R.mipmap.img_dz));
        // The like view's text comes from click rather than a separate like count.
        helper.setText(R.id.item_circle_dl_name,item.nickname)
                .setText(R.id.item_circle_dl_time,item.created_at)
                .setText(R.id.item_tv_dz,item.click)
                .addOnClickListener(R.id.item_tv_dz)
                .addOnClickListener(R.id.item_tv_reply);

        CircleChildDetailsAdapter circleChildDetailsAdapter = new CircleChildDetailsAdapter();
        replayRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The 6dp spacing is added only when the nested list has no decoration, so rebinding a
        // recycled row does not add it twice.
        if (replayRv.getItemDecorationCount() > 0){
            if (replayRv.getItemDecorationAt(0) == null){
                replayRv.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext,6)));
            }
        }else {
            replayRv.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext,6)));
        }
        replayRv.setAdapter(circleChildDetailsAdapter);
        // The childs list feeds the new adapter, which replaces the one a recycled row held
        // before.
        circleChildDetailsAdapter.setNewData(item.childs);
    }
}
