/*
 * Binds MuluBean chapter rows to item_xzsp_layout with a download label whose text and style
 * follow downStatus. The row checkbox appears only while isAllChoose is set. Clicks on the
 * checkbox and label, and long presses on the label, are forwarded to the adapter's listeners.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MuluBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class DownVideodapter extends MyQuickAdapter<MuluBean, BaseViewHolder> {
    public DownVideodapter() {
        super(R.layout.item_xzsp_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MuluBean muluBean) {
        CheckBox checkBox = holder.getView(R.id.cb_choose);
        // Only status 400 gets the gray border and gray text; every other status gets the orange
        // style.
        holder.setText(R.id.tv_video_title, muluBean.title)
                .setText(R.id.tv_video_time, muluBean.duration)
                .setText(R.id.tv_xiazai, getStatusStr(muluBean.downStatus))
                .setBackgroundRes(R.id.tv_xiazai, muluBean.downStatus == 400 ? R.drawable.stroke_gray_4 : R.drawable.stroke_orange_4)
                .setTextColor(R.id.tv_xiazai, muluBean.downStatus == 400 ? mContext.getResources().getColor(R.color.color_AC) : mContext.getResources().getColor(R.color.color_F54F29));
        checkBox.setVisibility(muluBean.isAllChoose ? View.VISIBLE : View.GONE);
        checkBox.setChecked(muluBean.flag);
        // Registering these child ids is what makes the adapter's item-child click and long-click
        // listeners fire for them.
        holder.addOnClickListener(R.id.cb_choose);
        holder.addOnClickListener(R.id.tv_xiazai);
        holder.addOnLongClickListener(R.id.tv_xiazai);
    }

    /**
     * Statuses 100, 200 and 300 all show the in-progress label and 400 shows the cached label. Any
     * other value, such as 0, keeps the spaced default download label.
     */
    private String getStatusStr(int status) {
        String statusStr = "下    载";

        switch (status) {
            case 100:
            case 200:
            case 300:
                //下载中
                statusStr = "下载中";
                break;
            case 400:
                //已缓存
                statusStr = "已缓存";
                break;
        }
        return statusStr;
    }
}
