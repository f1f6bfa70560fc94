/*
 * Binds each TeachersBean to a teacher row: truename, a course line built from speaker, an
 * expandable description, and a circular thumbnail.
 */
package com.renvenia.jjxsw.module.kecheng.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.TeachersBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.widget.expandabletextview.ExpandableTextView;

public class TeamAdapter extends MyQuickAdapter<TeachersBean, BaseViewHolder> {
    public TeamAdapter() {
        super(R.layout.item_team_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachersBean item) {
        ExpandableTextView tv_des = helper.getView(R.id.tv_course_count);
        ImageView iv_header = helper.getView(R.id.iv_header);
        // img_anhui is set as the view background, while the thumbnail below goes into the image
        // itself, so both apply to iv_header.
        helper.setBackgroundRes(R.id.iv_header, R.mipmap.img_anhui)
                .setText(R.id.tv_adderss_name, item.truename)
                .setText(R.id.tv_course_name, "主讲课程:" + item.speaker);
        // A null or empty desc becomes "" before it reaches setContent.
        tv_des.setContent(TextUtils.isEmpty(item.desc) ? "" : item.desc);
        ImageLoadUtil.loadCircleImg(mContext, item.thumb, iv_header, 0);

    }

}
