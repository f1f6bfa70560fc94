/*
 * Lists the replies nested under a comment, each row showing the replier's nickname and the reply
 * text.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CircleReplyBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;

public class CircleChildDetailsAdapter extends MyQuickAdapter<CircleReplyBean.ChildsBean, BaseViewHolder> {

    public CircleChildDetailsAdapter(){
        super(R.layout.item_child_circle_reply_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CircleReplyBean.ChildsBean item) {

        // Example: a desc of "ok" shows as ":ok"; a null desc shows ":null", since string
        // concatenation turns null into that text.
        helper.setText(R.id.item_child_name,item.nickname)
                .setText(R.id.item_child_content,":" + item.desc);



    }
}
