/*
 * Binds in-progress downloads to item_downloading_layout rows, reading every value from each
 * DownVideoBean's downloadOperator. Each bind takes the title from the file name and fills in the
 * progress text, bar value and a status or speed string. It also swaps the action icon between
 * resume and pause. A per-row checkbox is shown only in delete mode, and its click goes to the
 * adapter's child-click listener.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bokecc.sdk.mobile.download.DownloadOperator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownVideoBean;
import com.google.gson.Gson;

public class DownloadingAdapter extends BaseQuickAdapter<DownVideoBean, BaseViewHolder> {

    private Gson gson = new Gson();
    /**
     * Delete mode set through setDel; rows pick up a change only when they are rebound.
     */
    private boolean isDel;

    public DownloadingAdapter() {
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
    protected void convert(BaseViewHolder holder, DownVideoBean downVideoBean) {
        CheckBox checkBox = holder.getView(R.id.cb_choose);
        ImageView tv_download = holder.getView(R.id.tv_xiazai);
        ProgressBar itemProgress = holder.getView(R.id.item_progress);
        // The title is the sixth "&"-separated segment of the operator's file name, so
        // "a&b&c&d&e&Lesson" shows "Lesson", and an empty name shows "".
        holder.setText(R.id.tv_video_title, TextUtils.isEmpty(downVideoBean.downloadOperator.getVodDownloadBean().getFileName()) ? "" : downVideoBean.downloadOperator.getVodDownloadBean().getFileName().split("&")[5])
                .setText(R.id.tv_progress, downVideoBean.downloadOperator.getDownloadProgressText(mContext))
                .setText(R.id.tv_speed, getStatusStr(downVideoBean.downloadOperator, downVideoBean.downloadOperator.getStatus()));
        // The operator's progress value is narrowed to int for the bar.
        itemProgress.setProgress((int) downVideoBean.downloadOperator.getDownloadProgressBarValue());
        // Status 300, paused, shows the download icon to resume; every other status shows the
        // pause icon.
        tv_download.setBackgroundResource(downVideoBean.downloadOperator.getStatus() == 300 ? R.mipmap.img_video_xiazai : R.mipmap.img_xiazai_pause);
        holder.addOnClickListener(R.id.cb_choose);
        checkBox.setVisibility(isDel ? View.VISIBLE : View.GONE);
        checkBox.setChecked(downVideoBean.flag);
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
