/*
 * Shows a list of image URLs or paths in item_img1_layout, loading each without the corner radius
 * that ImageAdapter applies.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class ImageAdapter1 extends MyQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter1(){
        super(R.layout.item_img1_layout);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView circleIv = helper.getView(R.id.item_iv_img);
        // 0 is passed where the other adapters give a drawable id, so no drawable resource is
        // supplied.
        ImageLoadUtil.loadImg(mContext,item,circleIv,0);
    }
}
