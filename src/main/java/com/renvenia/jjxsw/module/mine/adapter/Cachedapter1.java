/*
 * Binds downloaded DownloadInfo entries to item_xzsp_layout rows as playable items, hiding the
 * download button and showing the play icon instead.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class Cachedapter1 extends MyQuickAdapter<DownloadInfo, BaseViewHolder> {
    public Cachedapter1() {
        super(R.layout.item_xzsp_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadInfo cacheBean) {
        holder.setText(R.id.tv_video_title, cacheBean.getZjName())
                .setText(R.id.tv_video_time, cacheBean.getDuration().replace("-",":"));
        holder.setVisible(R.id.tv_xiazai,false);
        holder.setVisible(R.id.iv_bofang,true);
    }
}
