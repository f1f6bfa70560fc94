/*
 * Fills a grid of chosen pictures: each PicBean path is loaded with rounded corners, and taps on
 * the picture or on its delete icon are reported to the host through the adapter's item child
 * click callback.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.PicBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class ChoosePicAdapter extends MyQuickAdapter<PicBean, BaseViewHolder> {
    public ChoosePicAdapter() {
        super(R.layout.item_grid_good1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PicBean item) {
        ImageView goodsIv = helper.getView(R.id.iv_goods);
        // The corner radius is 4, and img_xj is the drawable resource passed to the loader with
        // the path.
        ImageLoadUtil.loadImgRadius(mContext,item.path,goodsIv,4,R.mipmap.img_xj);
        // The delete icon is visible only when the path is non-empty, so an entry with an empty
        // path shows no delete button but still reports picture taps.
        helper.setVisible(R.id.iv_delete, !TextUtils.isEmpty(item.path))
                .addOnClickListener(R.id.iv_goods)
                .addOnClickListener(R.id.iv_delete);
    }
}
