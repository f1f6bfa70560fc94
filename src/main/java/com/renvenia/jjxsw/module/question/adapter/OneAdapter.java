/*
 * Shows the home grid of entries, each with an image and a name, and opens a screen when an entry
 * is tapped. The tap handler passes the entry's name to onClick. onClick picks the activity by
 * matching that name against fixed labels, so the names in the ItemBean list act as the routing
 * keys.
 */
package com.renvenia.jjxsw.module.question.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.module.home.AnswerQuestionActivity;
import com.renvenia.jjxsw.module.home.PingGuActivity;
import com.renvenia.jjxsw.module.question.CuoTiActivity;
import com.renvenia.jjxsw.module.question.MyCollectActivity;
import com.renvenia.jjxsw.module.question.QuestionRecordActivity;

public class OneAdapter extends MyQuickAdapter<ItemBean, BaseViewHolder> {

    public OneAdapter() {
        super(R.layout.item_home1);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemBean item) {
        holder.setBackgroundRes(R.id.iv_img, item.img)
                .setText(R.id.tv_title, item.name);
        holder.setOnClickListener(R.id.li_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OneAdapter.this qualifier is required here. Inside the anonymous listener, a
                // bare onClick would resolve to the listener's own onClick(View).
                OneAdapter.this.onClick(item.name);
            }
        });
    }

    /**
     * Matches by exact string, so a label must be changed both in the item data and here. A name
     * matching none of the five cases opens nothing.
     */
    public void onClick(String type) {
        switch (type) {
            case "做题答疑":
                //做题答疑
                Intent answer = new Intent(mContext, AnswerQuestionActivity.class);
                mContext.startActivity(answer);
                break;

            case "模考记录":
                //模考记录
                Intent record = new Intent(mContext, QuestionRecordActivity.class);
                mContext.startActivity(record);
                break;
            case "章节错题":
                Intent cuoti = new Intent(mContext, CuoTiActivity.class);
                mContext.startActivity(cuoti);
                break;
            case "我的收藏":
                Intent collect = new Intent(mContext, MyCollectActivity.class);
                mContext.startActivity(collect);
                break;
            case "评估报告":
                Intent pinggu = new Intent(mContext, PingGuActivity.class);
                mContext.startActivity(pinggu);
                break;
        }
    }
}
