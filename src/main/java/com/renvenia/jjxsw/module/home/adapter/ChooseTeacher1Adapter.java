/*
 * Binds one selectable column tile with a title, a thumbnail and a background that marks the
 * selected state. A tile counts as selected when its flag is already set, or when its id equals
 * the COURSE_COLUMN_ID string saved in preferences.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class ChooseTeacher1Adapter extends MyQuickAdapter<ColumnListBean.ChildsBean, BaseViewHolder> {

    public ChooseTeacher1Adapter() {
        super(R.layout.item_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnListBean.ChildsBean item) {
        LinearLayout li_back = helper.getView(R.id.li_back);
        ImageView iv_img = helper.getView(R.id.iv_img);
        helper.setText(R.id.tv_title, item.title)
                .setTextColor(R.id.tv_title, item.flag ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.color_33));
        ImageLoadUtil.loadImg(mContext, item.thumb, iv_img, R.mipmap.img_yjjzs);
        // This check only ever sets flag to true and never clears it, so once an item matches, it
        // keeps the highlight on later binds. The null test avoids calling equals on a missing
        // preference.
        if(SPUtil.getString(mContext,"COURSE_COLUMN_ID")!=null && SPUtil.getString(mContext,"COURSE_COLUMN_ID").equals(item.id)){
            item.flag = true;
        }
        // The background uses the flag after the check, so a tile that matches the saved id gets
        // the orange border right away.
        li_back.setBackgroundResource(item.flag ? R.drawable.stroke_orange1_4 : R.drawable.round_white_4);
    }
}
