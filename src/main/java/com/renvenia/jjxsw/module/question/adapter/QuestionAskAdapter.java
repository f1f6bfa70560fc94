/*
 * Fills one question-and-answer row: the asker's avatar loaded as a circle, then the name, time,
 * question text and reply.
 */
package com.renvenia.jjxsw.module.question.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class QuestionAskAdapter extends MyQuickAdapter<AnswerQuestionBean.DataBean, BaseViewHolder> {

    public QuestionAskAdapter() {
        super(R.layout.item_question_ask_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnswerQuestionBean.DataBean item) {
        ImageView imageView=holder.getView(R.id.iv_wydy_img);
        // Passes a default header image resource along with the avatar URL and the target view.
        ImageLoadUtil.loadCircleImg(mContext,item.header,imageView,R.mipmap.img_default_header);
        holder.setText(R.id.tv_wydy_name,item.username)
                .setText(R.id.tv_wydy_time,item.created_at)
                .setText(R.id.tv_wydy_wd,item.desc)
                .setText(R.id.tv_huida,item.reply);
    }
}
