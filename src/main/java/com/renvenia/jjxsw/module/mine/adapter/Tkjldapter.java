/*
 * Binds each record entry to a row showing the video title, its duration and a learned percentage.
 * The lock icon view is hidden for every row.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.RecordDetailsBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ToolUtils;

public class Tkjldapter extends MyQuickAdapter<RecordDetailsBean.ListBean, BaseViewHolder> {

    public Tkjldapter() {
        super(R.layout.item_course_tkjv_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordDetailsBean.ListBean item) {

        // ToolUtils.getResult receives listen_time times 100 and total_time. The 100d literal
        // makes the first argument a double before the call.
        helper.setText(R.id.tv_ml_title, item.video_title)
                .setText(R.id.tv_ml_time, item.video.duration)
                .setText(R.id.tv_ml_jiesuo, "已学" + ToolUtils.getResult(item.listen_time * 100d, item.total_time) + "%")
                .setVisible(R.id.iv_ml_jiesuo, false);
    }
}
