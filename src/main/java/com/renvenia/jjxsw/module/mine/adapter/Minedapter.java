/*
 * Turns each menu entry of the personal page into a row and routes taps on it to the matching
 * screen or action. Each row's icon and title come from its ItemBean, and the click handler on the
 * row's container passes the item's name to onClick. onClick decides what to do by matching that
 * name against fixed labels, so a row whose name matches no label does nothing when tapped.
 */
package com.renvenia.jjxsw.module.mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.rx.RxManager;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.module.home.PingGuActivity;
import com.renvenia.jjxsw.module.learn.ZiLiaoActivity;
import com.renvenia.jjxsw.module.mine.AgreementActivity;
import com.renvenia.jjxsw.module.mine.CacheActivity;
import com.renvenia.jjxsw.module.mine.CouponActivity;
import com.renvenia.jjxsw.module.mine.MyAddressActivity;
import com.renvenia.jjxsw.module.mine.MyCourseActivity;
import com.renvenia.jjxsw.module.mine.SettingActivity;
import com.renvenia.jjxsw.module.mine.StudyReportActivity;
import com.renvenia.jjxsw.module.mine.SuggestionActivity;
import com.renvenia.jjxsw.module.mine.ZiLiaoBaoActivity;
import com.renvenia.jjxsw.module.question.CuoTiActivity;
import com.renvenia.jjxsw.module.question.MyCollectActivity;
import com.renvenia.jjxsw.module.question.QuestionRecordActivity;
import com.renvenia.jjxsw.util.ToolUtils;

public class Minedapter extends MyQuickAdapter<ItemBean, BaseViewHolder> {

    public Minedapter() {
        super(R.layout.item_my);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemBean item) {
        // The icon is set as the view's background resource, so item.img must be a drawable
        // resource id rather than a URL.
        helper.setBackgroundRes(R.id.iv_img, item.img)
                .setText(R.id.tv_title, item.name);

        // The listener is set again on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.setOnClickListener(R.id.li_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minedapter.this.onClick(item.name);
            }
        });
    }

    /**
     * Builds at most one Intent from the tapped label and starts it at the end. Labels that need
     * no screen either do their work inline or leave intent null. For example, "客服中心" only calls
     * ToolUtils.callPhone, and "问答广场" only posts an event.
     */
    public void onClick(String title) {
        Intent intent = null;
        // The Bundle is created on every call, but it is attached to the Intent only in the "收货地址"
        // and "我的协议" cases.
        Bundle bundle = new Bundle();
        switch (title) {
            case "我的课程":
                intent = new Intent(mContext, MyCourseActivity.class);
                break;
            case "听课记录":
                intent = new Intent(mContext, StudyReportActivity.class);
                break;
            case "我的资料":
                intent = new Intent(mContext, ZiLiaoActivity.class);
                break;
            case "离线课程":
                intent = new Intent(mContext, CacheActivity.class);
                break;
            // The four labels from here to "课程评论" break with intent still null, so tapping them
            // opens nothing.
            case "课程答疑":
                break;
            case "听课笔记":
                break;
            case "听课报告":
                break;
            case "课程评论":
                break;
            case "做题记录":
                intent = new Intent(mContext, QuestionRecordActivity.class);
                break;
            case "试题收藏":
                intent = new Intent(mContext, MyCollectActivity.class);
                break;
            case "做题报告":
                intent = new Intent(mContext, PingGuActivity.class);
                break;
            case "错题库":
                intent = new Intent(mContext, CuoTiActivity.class);
                break;
            case "资料包":
                intent = new Intent(mContext, ZiLiaoBaoActivity.class);
                break;
            case "问答广场":
                // Opens no activity. It posts the "APP_CIRCLR" message under the "APP_HOME" tag
                // through RxManager, so whatever subscribes to that tag handles the switch.
                new RxManager().post("APP_HOME", "APP_CIRCLR");
                break;
            case "优惠券":
                intent = new Intent(mContext, CouponActivity.class);
                break;
            case "收货地址":
                // Sends type 1 as an extra so the address screen knows how it was opened from this
                // menu.
                bundle.putInt("type", 1);
                intent = new Intent(mContext, MyAddressActivity.class);
                intent.putExtras(bundle);
                break;
            case "我的协议":
                intent = new Intent(mContext, AgreementActivity.class);
                // The agreement screen receives a fixed id of "14" as a string extra; the Intent
                // is created before the extras are attached.
                bundle.putString("id", "14");
                intent.putExtras(bundle);
                break;
            case "意见反馈":
                intent = new Intent(mContext, SuggestionActivity.class);
                break;
            case "客服中心":
                ToolUtils.callPhone(mContext);
                break;
            case "设置":
                intent = new Intent(mContext, SettingActivity.class);
                break;
        }

        // This guard stops labels that set no Intent from calling startActivity with null.
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }
}
