/*
 * Shows home-screen shortcut tiles, each an icon and a name, and sends a tap on the tile's li_back
 * view to onClick with the item's display name. onClick matches that name against fixed string
 * literals. One case posts an event through RxManager, the other cases start an activity from
 * mContext, and a name that matches no case does nothing. The names in the bound ItemBean list
 * must therefore equal these literals exactly.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.rx.RxManager;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.module.home.CourseZjActivity;
import com.renvenia.jjxsw.module.home.JianJiangActivity;
import com.renvenia.jjxsw.module.home.TaoCanMoreActivity;
import com.renvenia.jjxsw.module.home.ZhenTiJieMiActivity;
import com.renvenia.jjxsw.module.mine.MyCourseActivity;
import com.renvenia.jjxsw.module.mine.ZiLiaoBaoActivity;
import com.renvenia.jjxsw.module.question.QuestionRecordActivity;

public class ItemAdapter extends MyQuickAdapter<ItemBean, BaseViewHolder> {

    public ItemAdapter() {
        super(R.layout.item_home);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemBean item) {
        // setBackgroundRes treats item.img as a drawable resource id, not as a URL or path.
        holder.setBackgroundRes(R.id.iv_img, item.img)
                .setText(R.id.tv_title, item.name);
        holder.setOnClickListener(R.id.li_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new listener capturing this item is set on every bind, so a recycled tile
                // dispatches the name of the item it now shows.
                ItemAdapter.this.onClick(item.name);
            }
        });
    }

    /**
     * Dispatches on the display name; a null name makes the String switch throw
     * NullPointerException.
     */
    public void onClick(String name) {
        Intent intent;
        // One Bundle is made per call, but only the two JianJiangActivity cases fill it.
        Bundle bundle = new Bundle();
        switch (name) {
            case "在线答疑":
                // This case opens no screen; it posts "APP_CIRCLR" under the "APP_HOME" tag on a
                // new RxManager, for any subscriber listening on that tag.
                RxManager rxManager = new RxManager();
                rxManager.post("APP_HOME", "APP_CIRCLR");
                break;
            case "我的课程":
                intent = new Intent(mContext, MyCourseActivity.class);
                mContext.startActivity(intent);
                break;
            case "章节练习":
                intent = new Intent(mContext, CourseZjActivity.class);
                mContext.startActivity(intent);
                break;
            case "建匠密卷":
                // This case and the later one both open JianJiangActivity and differ only in the
                // "type" value they put in the bundle. The bundle goes into the intent extras and
                // is also passed as the options argument of startActivity.
                bundle.putString("type", "0");
                intent = new Intent(mContext, JianJiangActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent, bundle);
                break;
            case "真题解密":
                intent = new Intent(mContext, ZhenTiJieMiActivity.class);
                mContext.startActivity(intent);
                break;
            case "资料下载":
                intent = new Intent(mContext, ZiLiaoBaoActivity.class);
                mContext.startActivity(intent);
                break;
            case "选课试听":
                intent = new Intent(mContext, TaoCanMoreActivity.class);
                mContext.startActivity(intent);
                break;
            case "历年真题":
                bundle.putString("type","");
                intent = new Intent(mContext, JianJiangActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent,bundle);
                break;
            case "做题记录":
                intent = new Intent(mContext, QuestionRecordActivity.class);
                mContext.startActivity(intent);
                break;

        }
    }
}
