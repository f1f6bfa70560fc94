/*
 * Shows one answer option per row, either as "key.value" text or, when the value holds a link, as
 * the key plus an image loaded with Glide. It then picks the text colour and status icon from the
 * status, type, isChoose, isRight and isKaoShi fields that the parent adapter fills in. Status
 * "-1" or "2" shows selection only; any other status shows right or wrong marking.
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
import com.renvenia.jjxsw.bean.QuestionChildBean;

public class CommonAnswerChildAdapter extends BaseQuickAdapter<QuestionChildBean.SelectBean, BaseViewHolder> {
    /**
     * Shared across rows; it points at the content view of the row being bound.
     */
    TextView rv_item_content;

    public CommonAnswerChildAdapter() {
        super(R.layout.item_common_answer_child_layout);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final BaseViewHolder mViewHold = super.onCreateViewHolder(parent, viewType);
        // Stored in one shared field; convert points it at the row it binds.
        rv_item_content = mViewHold.getView(R.id.web_item_content);
        return mViewHold;
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionChildBean.SelectBean item) {
        rv_item_content = helper.getView(R.id.web_item_content);
        ImageView iv_status = helper.getView(R.id.iv_status);
        ImageView iv_img = helper.getView(R.id.iv_img);

        // A value containing "http" is treated as an image tag. The URL is taken from between the
        // first and last quote, or is the whole value when it has no quotes.
        if (item.value.contains("http")) {
            // For a value such as src='P', the substring from the first quote up to the last is
            // 'P, and removing the quotes leaves P.
            String src;
            iv_img.setVisibility(View.VISIBLE);
            rv_item_content.setText(item.key + ".");
            if (item.value.contains("'")) //有单引号
                src = item.value.substring(item.value.indexOf("'"), item.value.lastIndexOf("'")).replace("'", "");
            else if (item.value.contains("\"")) //双引号
                src = item.value.substring(item.value.indexOf("\""), item.value.lastIndexOf("\"")).replace("\"", "");
            else
                src = item.value;
            Glide.with(mContext).load(src).into(iv_img);
        } else {
            iv_img.setVisibility(View.GONE);
            rv_item_content.setText(item.key + "." + item.value);
        }

        // While answering, only chosen single-choice options get coloured text; multiple-choice
        // options keep the default colour and show a chosen or unchosen box icon.
        if (item.status.equals("-1") || item.status.equals("2")) {
            rv_item_content.setTextColor(item.isChoose && item.type.equals("1") ? mContext.getResources().getColor(R.color.color_10A673) : mContext.getResources().getColor(R.color.color_22));
            if (item.type.equals("1"))
                iv_status.setBackgroundResource(item.isChoose ? R.mipmap.img_lugou : R.mipmap.img_unchoose_circle);
            else if (item.type.equals("2"))
                iv_status.setBackgroundResource(item.isChoose ? R.mipmap.img_lfg : R.mipmap.img_hfg);
        } else {
            // After answering, a chosen option is coloured as correct in exam mode or when isRight
            // is set, and as wrong otherwise. Because the parent marks correct keys as chosen, the
            // correct option shows as correct even if it was not picked.
            if (item.isChoose) {
                if (item.isKaoShi) rv_item_content.setTextColor(mContext.getResources().getColor(R.color.color_10A673));
                else
                    rv_item_content.setTextColor(item.isRight ? mContext.getResources().getColor(R.color.color_10A673) : mContext.getResources().getColor(R.color.color_FF302F));
            } else rv_item_content.setTextColor(mContext.getResources().getColor(R.color.color_22));
            if (item.type.equals("1")) {
                if (item.isChoose)
                    iv_status.setBackgroundResource(item.isKaoShi || item.isRight ? R.mipmap.img_lugou : R.mipmap.img_hongcha);
                else
                    iv_status.setBackgroundResource(R.mipmap.img_unchoose_circle);
            } else if (item.type.equals("2")) {
                // Resets the multiple-choice icon first, because recycled views keep the old
                // background. Single choice sets the unchosen icon in its own else branch.
                iv_status.setBackgroundResource(R.mipmap.img_hfg);
                if (item.isChoose)
                    iv_status.setBackgroundResource(item.isKaoShi || item.isRight ? R.mipmap.img_lfg : R.mipmap.img_hfc);
            }
        }
    }


}
