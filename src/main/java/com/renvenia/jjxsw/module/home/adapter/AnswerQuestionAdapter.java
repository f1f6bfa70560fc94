/*
 * Binds one answered question per row: the title is numbered by row position and rendered as HTML
 * with inline images, its options go into a nested list run by a fresh AnswerQuestionChildAdapter,
 * and the chapter, reply and time fields are plain text.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.text.Html;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AnswerQuestionBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageGetterUtils;
import com.renvenia.jjxsw.widget.MaxRecycleview;

public class AnswerQuestionAdapter extends MyQuickAdapter<AnswerQuestionBean.DataBean, BaseViewHolder> {

    public AnswerQuestionAdapter() {
        super(R.layout.item_answer_question_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerQuestionBean.DataBean item) {
        TextView answerTitle = helper.getView(R.id.answer_title);
        MaxRecycleview maxRecycleview = helper.getView(R.id.rc_answer_child);
        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps options from the item it showed before.
        maxRecycleview.setLayoutManager(new LinearLayoutManager(mContext));
        AnswerQuestionChildAdapter safetyAdapter = new AnswerQuestionChildAdapter();
        maxRecycleview.setAdapter(safetyAdapter);
        // When z is null the child adapter is left with no data, so the nested list shows nothing.
        if (item.z != null) {
            safetyAdapter.setNewData(item.z.select_list);
        }
        helper.setText(R.id.tv_desc, item.chapter_name)
                .setText(R.id.tv_name, item.desc)
                .setText(R.id.rtv_reply, item.reply)
                .setText(R.id.tv_time, item.created_at);
        // The text fields above are set before this early return, so a row without z still shows
        // them, with an empty title.
        if (item.z == null) {
            answerTitle.setText("");
            return;
        }
        // The split happens at the first "<img" only. For row 0 with title "Pick one <img
        // src='a'>", the result is "1.Pick one <p><img src='a'></p>", which puts the image in its
        // own paragraph after the question text.
        if (item.z.title.contains("<img")) {
            String front = item.z.title.substring(0, item.z.title.indexOf("<img"));
            String end = item.z.title.substring(item.z.title.indexOf("<img"));
            answerTitle.setText(Html.fromHtml(helper.getAdapterPosition() + 1 + "." + front + "<p>" + end + "</p>", new ImageGetterUtils.MyImageGetter(mContext, answerTitle), null));
        } else {
            // The displayed number is the adapter position plus one, so the first row reads "1.".
            answerTitle.setText(Html.fromHtml(helper.getAdapterPosition() + 1 + "." + item.z.title, new ImageGetterUtils.MyImageGetter(mContext, answerTitle), null));
        }
    }
}
