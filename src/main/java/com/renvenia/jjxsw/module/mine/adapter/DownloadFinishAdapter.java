/*
 * Binds finished downloads, held as DownloadInfo, to item_downloading_layout rows. Each row shows
 * a title cut from the stored title string and the downloaded size, with the progress bar and
 * action button hidden. A per-row checkbox is shown only while delete mode is on, and its click is
 * forwarded to the adapter's child-click listener.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.DownloadInfo;
import com.google.gson.Gson;

public class DownloadFinishAdapter extends BaseQuickAdapter<DownloadInfo, BaseViewHolder> {

    private Gson gson = new Gson();
    /**
     * Delete mode set through setDel. setDel does not notify the adapter, so rows already bound
     * keep their checkbox visibility until they are rebound.
     */
    private boolean isDel;

    public DownloadFinishAdapter() {
        super(R.layout.item_downloading_layout);
    }

    public void setDel(boolean del) {
        isDel = del;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadInfo downloadInfo) {
        CheckBox checkBox = holder.getView(R.id.cb_choose);
        ImageView tv_download = holder.getView(R.id.tv_xiazai);
        ProgressBar itemProgress = holder.getView(R.id.item_progress);
        long downloadSize = downloadInfo.getEnd();
        // The title is the sixth "&"-separated segment of getTitle, so "a&b&c&d&e&Lesson" shows
        // "Lesson", and an empty title shows "".
        holder.setText(R.id.tv_video_title, TextUtils.isEmpty(downloadInfo.getTitle()) ? "" : downloadInfo.getTitle().split("&")[5])
                .setVisible(R.id.item_progress, false)
                .setVisible(R.id.tv_xiazai, false)
                .setText(R.id.tv_speed, downloadSize > 0 ? Formatter.formatFileSize(mContext, downloadInfo.getEnd()) : "");
        holder.addOnClickListener(R.id.cb_choose);
        checkBox.setVisibility(isDel ? View.VISIBLE : View.GONE);
        checkBox.setChecked(downloadInfo.flag);
    }

    /**
     * Maps 100, 200, 300 and 400 to waiting, the operator's live speed, paused and finished. Any
     * other status yields null.
     */
    private String getStatusStr(DownloadOperator downloadOperator, int status) {
        String statusStr = null;

        switch (status) {
            case 100:
                //等待中
                statusStr = "等待中";
                break;
            case 200:
                //下载中
                statusStr = downloadOperator.getSpeed(mContext);
                break;
            case 300:
                //暂停中
                statusStr = "已暂停";
                break;
            case 400:
                //已缓存
                statusStr = "已完成";
                break;
        }
        return statusStr;
    }
}
