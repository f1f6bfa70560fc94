/*
 * Renders a course's video directory, where each MuluBean row shows its title and duration plus a
 * status icon. Both texts use the highlight colour when flag is set. The access strings given at
 * construction decide whether a row gets the listening-state icon from setStatus or the img_jiesuo
 * image.
 */
package com.renvenia.jjxsw.module.kecheng.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MuluBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class MuLuAdapter extends MyQuickAdapter<MuluBean, BaseViewHolder> {
    /**
     * Reassigned on every convert call, so it only points at the icon of the row bound last.
     */
    ImageView iv_ml_jiesuo;
    private String is_free;
    private String is_buy;

    /**
     * Both values are compared against "0" with equals in convert, so neither may be null.
     */
    public MuLuAdapter(String is_free, String is_buy) {
        super(R.layout.item_mulu_layout);
        this.is_free = is_free;
        this.is_buy = is_buy;
    }

    @Override
    protected void convert(BaseViewHolder helper, MuluBean item) {
        iv_ml_jiesuo = helper.getView(R.id.iv_ml_jiesuo);
        helper.setText(R.id.tv_ml_title, item.title)
                .setText(R.id.tv_ml_time, item.duration)
                .setTextColor(R.id.tv_ml_title, item.flag ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.color_22))
                .setTextColor(R.id.tv_ml_time, item.flag ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.color_999))
                .setVisible(R.id.tv_ml_gk, false);
        //is_free 0,免费
        if (is_free.equals("0")) {
            setStatus(iv_ml_jiesuo, item);
        } else if (is_buy.equals("0")) {
            if (item.status.equals("0")) {
                setStatus(iv_ml_jiesuo, item);
            } else {
                ImageLoadUtil.loadImg(mContext, R.mipmap.img_jiesuo, iv_ml_jiesuo, 0);
            }
        } else {
            setStatus(iv_ml_jiesuo, item);
        }
    }

    /**
     * flag wins first; after that, listen_nums is compared with times. With times 3, listen_nums 0
     * shows img_bofang_red, 2 shows img_jixu, and 3 or more shows img_reset.
     */
    private void setStatus(ImageView v, MuluBean item) {
        if (item.flag) {
            //1.是否正在播放
            ImageLoadUtil.loadImg(mContext, R.mipmap.img_bf, v, 0);
        } else {
            //2.判断收听的次数
            if (item.listen_nums == 0) {
                //第一次播放
                ImageLoadUtil.loadImg(mContext, R.mipmap.img_bofang_red, v, 0);
            } else if (item.listen_nums < item.times) {
                //继续播放
                ImageLoadUtil.loadImg(mContext, R.mipmap.img_jixu, v, 0);
            } else {
                //重新收听
                ImageLoadUtil.loadImg(mContext, R.mipmap.img_reset, v, 0);
            }
        }
    }

}
