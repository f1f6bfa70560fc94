/*
 * Shows the options of one question, each as its key followed by either its text or a picture
 * loaded with Glide.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.AnswerQuestionBean;

public class AnswerQuestionChildAdapter extends BaseQuickAdapter<AnswerQuestionBean.DataBean.ZBean.SelectListBean, BaseViewHolder> {
    public AnswerQuestionChildAdapter() {
        super(R.layout.item_common_answer_child_layout);
    }

    TextView rv_item_content;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // This holds the view of the most recently created holder, and convert overwrites it with
        // the bound holder's view before it is used.
        rv_item_content = baseViewHolder.getView(R.id.web_item_content);
        return baseViewHolder;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerQuestionBean.DataBean.ZBean.SelectListBean item) {
        rv_item_content = helper.getView(R.id.web_item_content);
        ImageView iv_status = helper.getView(R.id.iv_status);
        // The status icon is hidden for every option, whatever the item holds.
        iv_status.setVisibility(View.GONE);
        ImageView iv_img = helper.getView(R.id.iv_img);
        // Any value containing "http" is treated as an image reference. Its URL is the text
        // between the first and last single quotes, or between double quotes when no single quote
        // is present, or the whole value when it has no quotes at all.
        if (item.value.contains("http")) {
            iv_img.setVisibility(View.VISIBLE);
            // Image options show only the key and a dot, and the picture stands in for the text.
            rv_item_content.setText(item.key + ".");
            //从满足条件的子字符串开始到结束指定字符串结束     ----!!!
            String substring1;
            if (item.value.contains("'")) {
                // For value a'b'c the substring runs from the first quote up to but not including
                // the last one, giving "'b", and the replace leaves "b". A value with exactly one
                // single quote gives an empty string.
                substring1 = item.value.substring(item.value.indexOf("'"), item.value.lastIndexOf("'"));
                substring1 = substring1.replace("'", "");
            } else {
                substring1 = item.value.contains("\"")
                        ? item.value.substring(item.value.indexOf("\""), item.value.lastIndexOf("\""))
                        : item.value;
                substring1 = substring1.replace("\"", "");
            }
            Glide.with(mContext).load(substring1).into(iv_img);
        }else {
            // Hiding the image again is needed because recycled rows may have shown a picture for
            // an earlier option.
            iv_img.setVisibility(View.GONE);
            rv_item_content.setText(item.key + "." + item.value);
        }
    }
}
