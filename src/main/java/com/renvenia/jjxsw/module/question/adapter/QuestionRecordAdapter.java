/*
 * Renders one mock-exam record row. The row shows the title, a summary line of date, total and
 * wrong counts, and a one-character badge for the record type. It also has action sections whose
 * label, color, icon and visibility depend on the status and ending strings. All four sections are
 * registered for child clicks, so the screen that owns the adapter carries out the actions.
 */
package com.renvenia.jjxsw.module.question.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.QuestionRecordBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.widget.RTextView;

public class QuestionRecordAdapter extends MyQuickAdapter<QuestionRecordBean.DataBean, BaseViewHolder> {

    public QuestionRecordAdapter() {
        super(R.layout.item_question_record_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionRecordBean.DataBean item) {
        RTextView textView=holder.getView(R.id.tv_zi);
        RelativeLayout rl_2=holder.getView(R.id.rl_2);
        RTextView rst=holder.getView(R.id.rtv_3);
        RelativeLayout rl=holder.getView(R.id.rl_4);
        RTextView rtv1=holder.getView(R.id.rtv_1);
        holder.setText(R.id.tv_qr_name,item.title)
                .setText(R.id.tv_desc,item.created_at+"    总共:"+item.total+"题    做错:"+item.error+"题");
        // The same test, ending "1" and status not "0", sets rtv1's text, color and icon. With
        // ending "1" and status "1" the row shows 重做 with color_272728 and img_cxzt; any other
        // combination shows 继续 with color_F54F29 and img_jxzt.
        rtv1.setText(item.ending.equals("1") && !item.status.equals("0")?"重做":"继续");
        rtv1.setTextColor(item.ending.equals("1") && !item.status.equals("0")?mContext.getResources().getColor(R.color.color_272728):mContext.getResources().getColor(R.color.color_F54F29));
        rtv1.setIconNormal(item.ending.equals("1") && !item.status.equals("0")?mContext.getResources().getDrawable(R.mipmap.img_cxzt):mContext.getResources().getDrawable(R.mipmap.img_jxzt));
        // rl_2 is hidden only when status is "1" and ending is not "1". For example, status "1"
        // with ending "0" hides it, while status "2" with ending "0" shows it.
        rl_2.setVisibility(item.status.equals("1") && !item.ending.equals("1")?View.GONE:View.VISIBLE);
        // The condition reduces to status "0" or ending "1". Those rows get color_272728 and
        // img_bg; all others get color_A9A9B3 and img_wbg.
        if (item.status.equals("0") || (!item.status.equals("0") && item.ending.equals("1"))){
            rst.setTextColor(mContext.getResources().getColor(R.color.color_272728));
            rst.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_bg));
        }else {
            rst.setTextColor(mContext.getResources().getColor(R.color.color_A9A9B3));
            rst.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_wbg));
        }
        // rl_4 is hidden for every row, yet it is still registered for clicks below.
        rl.setVisibility(View.GONE);
        // Each case sets the badge's text, text color and border color together. For type "2" or
        // any unlisted value, no case matches, and none of the three is set for that row.
        switch (item.type){
            case "0"://章节
                textView.setText("章");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_F54F29));
                textView.setBorderColorNormal(mContext.getResources().getColor(R.color.color_F54F29));
                break;
            case "1"://真题
                textView.setText("真");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_FF2F2F));
                textView.setBorderColorNormal(mContext.getResources().getColor(R.color.color_FF2F2F));
                break;
            case "3"://解密
                textView.setText("解");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_40E0D0));
                textView.setBorderColorNormal(mContext.getResources().getColor(R.color.color_40E0D0));
                break;
            case "4"://密卷
                textView.setText("密");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_1AB07D));
                textView.setBorderColorNormal(mContext.getResources().getColor(R.color.color_1AB07D));
                break;
            case "5"://每日
                textView.setText("每");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_FC8740));
                textView.setBorderColorNormal(mContext.getResources().getColor(R.color.color_FC8740));
                break;
            case "6"://训练
                textView.setText("训");
                textView.setTextColor(mContext.getResources().getColor(R.color.color_8d7cfc));
                textView.setBorderColorNormal(mContext.getResources().getColor(R.color.color_8d7cfc));
                break;
        }
        // Registering all four sections routes their taps to the item-child click listener, where
        // the owner tells them apart by view id.
        holder.addOnClickListener(R.id.rl_1);
        holder.addOnClickListener(R.id.rl_2);
        holder.addOnClickListener(R.id.rl_3);
        holder.addOnClickListener(R.id.rl_4);
    }
}
