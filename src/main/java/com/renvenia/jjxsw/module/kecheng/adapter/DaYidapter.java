/*
 * Binds each ReplyBean to a question-and-answer row showing the question text, the reply, the
 * author's avatar and nickname, and created_at. The answer block collapses when there is no reply.
 */
package com.renvenia.jjxsw.module.kecheng.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ReplyBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.util.SpanUtils;

public class DaYidapter extends MyQuickAdapter<ReplyBean, BaseViewHolder> {
    public DaYidapter() {
        super(R.layout.item_wenda_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        FrameLayout fl_da = helper.getView(R.id.fl_wenda_da);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole answer frame
        // with GONE and frees its space.
        fl_da.setVisibility(TextUtils.isEmpty(item.reply) ? View.GONE : View.VISIBLE);
        TextView textView1 = helper.getView(R.id.tv_wenda_wen1);
        TextView textView2 = helper.getView(R.id.tv_wenda_da);
        SpanUtils.setContent("aaa", item.desc, textView1);
        SpanUtils.setContent("首行缩进五", item.reply, textView2);

        ImageView view = helper.getView(R.id.iv_wenda_header);
        // item.users is dereferenced here and again below, so every ReplyBean must carry a
        // non-null users object.
        ImageLoadUtil.loadImg(mContext, item.users.headImgUrl, view, R.mipmap.img_default_header);

        helper.setText(R.id.tv_wenda_name, item.users.nickname)
                .setText(R.id.tv_wenda_time, item.created_at);

    }
}
