/*
 * Binds one package card. The original price is struck through next to the current money value,
 * and two horizontal nested lists sit inside the card: a fixed row of five class-type labels and
 * the package's teachers. Both nested lists are untouchable lists that are rebuilt on every bind.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.HomeBean;
import com.renvenia.jjxsw.component.MyQuickAdapter;
import com.renvenia.jjxsw.widget.NoTouchRecyclerView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

public class BjAdapter extends MyQuickAdapter<HomeBean.PackageBean, BaseViewHolder> {

    public BjAdapter() {
        super(R.layout.item_home_bj_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.PackageBean item) {
        TextView tv_money = helper.getView(R.id.tv_money);
        tv_money.setText("¥"+item.price);
        // setFlags replaces all paint flags with these two, so the strike-through stays on even
        // after this view is recycled.
        tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //中划线

        helper.setText(R.id.tv_tcbj_title, item.title)
                .setText(R.id.tv_1, item.click + "人报名")
                .setText(R.id.tv_count_course, "包含" + item.course_nums + "个课程")
                .setText(R.id.tv_money1, "¥" + item.money);

        NoTouchRecyclerView rc_view_type = helper.getView(R.id.rc_view_type);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_view_type.setLayoutManager(manager);
        // The 10dp spacing decoration is added only when the list has none, so rebinding a
        // recycled card does not stack extra spacing between items.
        if (rc_view_type.getItemDecorationCount() > 0) {
            if(rc_view_type.getItemDecorationAt(0) == null){
                rc_view_type.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext,10)));
            }
        } else {
            rc_view_type.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext,10)));
        }
        TypeAdapter typeAdapter = new TypeAdapter();
        rc_view_type.setAdapter(typeAdapter);
        // The type row gets the same five labels from getLists on every card, whatever package is
        // bound.
        typeAdapter.setNewData(getLists());


        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        NoTouchRecyclerView rc_teacher = helper.getView(R.id.rc_teacher);
        rc_teacher.setLayoutManager(manager1);
        // This uses the same rule as the type row, so at most one spacing decoration is added per
        // bind.
        if (rc_teacher.getItemDecorationCount() > 0) {
            if(rc_teacher.getItemDecorationAt(0) == null){
                rc_teacher.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext,10)));
            }
        } else {
            rc_teacher.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext,10)));
        }
        TeacherAdapter adapter = new TeacherAdapter();
        rc_teacher.setAdapter(adapter);
        adapter.setNewData(item.teachers);
    }

    /**
     * Returns a new list each call, in this fixed display order.
     */
    private List<String> getLists() {
        List<String> arrayList = new ArrayList<>();
        arrayList.add("精讲班");
        arrayList.add("考点冲刺班");
        arrayList.add("解析班");
        arrayList.add("特训班");
        arrayList.add("押题密训班");
        return arrayList;
    }
}
