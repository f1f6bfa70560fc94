/*
 * Shows a list of image URLs or paths, each loaded into item_iv_img with rounded corners. The feed
 * adapters in this package use it for a post's nested images.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class ImageAdapter extends MyQuickAdapter<String, BaseViewHolder> {

    public ImageAdapter(){
        super(R.layout.item_img_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView circleIv = helper.getView(R.id.item_iv_img);
        // The radius is 4, and 0 is passed where the other adapters give a drawable id, so no
        // drawable resource is supplied.
        ImageLoadUtil.loadImgRadius(mContext,item,circleIv,4,0);
    }
}
