/*
 * Drives a sectioned list of MySection items. Header rows show item.header in rtext and report
 * taps on it, while content rows show the name of the Video held in item.t.
 */
package com.renvenia.jjxsw.module.kecheng.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.MySection;
import com.renvenia.jjxsw.bean.Video;

import java.util.List;

public class SectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {


    public SectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.rtext, item.header);
        // Taps on rtext go to the adapter's item-child click listener, not its item click
        // listener.
        helper.addOnClickListener(R.id.rtext);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        Video video = item.t;

        // Both parity branches set the same image, so every content row shows img_jiesuo whatever
        // its position.
        switch (helper.getLayoutPosition() % 2) {
            case 0:
                helper.setImageResource(R.id.iv_ml_jiesuo, R.mipmap.img_jiesuo);
                break;
            case 1:
                helper.setImageResource(R.id.iv_ml_jiesuo, R.mipmap.img_jiesuo);
                break;
        }
        helper.setText(R.id.tv_ml_title, video.getName());
    }
}
