/*
 * Lists downloadable material with its title, its size in megabytes and its download count, and
 * sets the tv_xiazai button for each item. Free or bought items get one of two labels, picked by
 * ToolUtils.isExistxFile on the title. Items that are neither free nor bought get the img_jiesuo
 * icon, a white background and no text. Taps on the button reach the host through the base
 * adapter's child click listener.
 */
package com.renvenia.jjxsw.module.home.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.widget.RTextView;

public class MyZiLiaoAdapter extends MyQuickAdapter<DownloadBean, BaseViewHolder> {
    public MyZiLiaoAdapter() {
        super(R.layout.item_ziliao_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, DownloadBean item) {
        RTextView rtv_xiazai = holder.getView(R.id.tv_xiazai);
        holder.setText(R.id.tv_ziliao_title, item.title)
                .setText(R.id.tv_ziliao_des, String.format("%.2f", (double) (item.size / 1024.0 / 1024.0)) + "M     下载" + item.click)
                .addOnClickListener(R.id.tv_xiazai);
        // setNoIcon runs on every bind before the branches, and only the locked branch sets an
        // icon afterwards.
        rtv_xiazai.setNoIcon();
        // is_free "0" goes straight to the file check and skips is_buy; is_free and is_buy must be
        // non-null, since equals is called on them.
        if (item.is_free.equals("0")) {
            if (ToolUtils.isExistxFile(mContext, item.title))
                rtv_xiazai.setText("查看");
            else
                rtv_xiazai.setText("下载");
            rtv_xiazai.setBackgroundColorNormal(mContext.getResources().getColor(R.color.color_F5872E));
        } else {
            if (item.is_buy.equals("0")) {
                rtv_xiazai.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_jiesuo));
                rtv_xiazai.setBackgroundColorNormal(mContext.getResources().getColor(R.color.white));
                rtv_xiazai.setText("");
            } else {
                if (ToolUtils.isExistxFile(mContext, item.title))
                    rtv_xiazai.setText("查看");
                else
                    rtv_xiazai.setText("下载");
                rtv_xiazai.setBackgroundColorNormal(mContext.getResources().getColor(R.color.color_F5872E));
            }
        }
    }
}
