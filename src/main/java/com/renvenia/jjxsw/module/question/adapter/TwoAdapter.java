/*
 * Shows the question-bank entries, each with an image, a name and a description, and routes a tap
 * by the entry's name. onClick compares that name with fixed labels and starts the matching
 * activity. Two labels open the same JianJiangActivity and differ only in the "type" string they
 * put in the extras.
 */
package com.renvenia.jjxsw.module.question.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.module.home.CourseZjActivity;
import com.renvenia.jjxsw.module.home.JianJiangActivity;
import com.renvenia.jjxsw.module.home.ZhenTiJieMiActivity;

public class TwoAdapter extends MyQuickAdapter<ItemBean, BaseViewHolder> {

    public TwoAdapter() {
        super(R.layout.item_tiku_two_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemBean item) {
        holder.setBackgroundRes(R.id.iv_img, item.img)
                .setText(R.id.item_tv_title, item.name)
                .setText(R.id.item_tv_desc, item.desc);
        holder.setOnClickListener(R.id.li_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TwoAdapter.this qualifier is required, because a bare onClick inside the
                // listener would resolve to its own onClick(View).
                TwoAdapter.this.onClick(item.name);
            }
        });

    }

    public void onClick(String type) {
        // One Bundle is created per call and filled only by the branches that start
        // JianJiangActivity.
        Bundle bundle = new Bundle();
        switch (type) {
            case "章节练习":
                Intent intent = new Intent(mContext, CourseZjActivity.class);
                mContext.startActivity(intent);
                break;
            case "真题解密":
                Intent intent1 = new Intent(mContext, ZhenTiJieMiActivity.class);
                mContext.startActivity(intent1);
                break;
            case "历年真题":
                // 历年真题 sends type "" and 建匠密卷 below sends "0". The bundle is attached to the
                // intent as extras and is also passed as the second argument to startActivity.
                bundle.putString("type", "");
                Intent intent2 = new Intent(mContext, JianJiangActivity.class);
                intent2.putExtras(bundle);
                mContext.startActivity(intent2, bundle);
                break;
            case "建匠密卷":
                bundle.putString("type", "0");
                Intent intent3 = new Intent(mContext, JianJiangActivity.class);
                intent3.putExtras(bundle);
                mContext.startActivity(intent3, bundle);
                break;
            case "每日一练":
                break;
            case "高频错题":
                break;
            case "万人模考":
                break;
            case "随机抽题":
                break;
        }
    }
}
