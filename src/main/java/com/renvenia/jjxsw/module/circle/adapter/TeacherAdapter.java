/*
 * Shows teachers as a list of avatars, loading each TeacherBean's thumb into item_iv_teacher. No
 * other field of the bean is bound.
 */
package com.renvenia.jjxsw.module.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.TeacherBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.util.ImageLoadUtil;

public class TeacherAdapter extends MyQuickAdapter<TeacherBean,BaseViewHolder> {

    public TeacherAdapter(){
        super(R.layout.item_techer1_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherBean item) {
        ImageView iv = helper.getView(R.id.item_iv_teacher);
        // img_default_header is the drawable resource passed to the loader along with thumb.
        ImageLoadUtil.loadAvatar(mContext,item.thumb,iv,R.mipmap.img_default_header);



    }
}
