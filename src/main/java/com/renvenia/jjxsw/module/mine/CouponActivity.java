/*
 * Shows a coupon list and three tab views, rtv_wsy, rtv_ysy and rtv_ygq. The list is filled once
 * in initView with fixed text, and initData loads nothing. Tapping a tab only recolours the three
 * tabs through setVisible and leaves the list unchanged.
 */
package com.renvenia.jjxsw.module.mine;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.utils.DensityUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.mine.adapter.MyCoupondapter;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActivity {

    @BindView(R.id.rc_kecheng)
    RecyclerView rc_view;

    @BindView(R.id.rtv_wsy)
    RTextView rtv_wsy;

    @BindView(R.id.rtv_ysy)
    RTextView rtv_ysy;

    @BindView(R.id.rtv_ygq)
    RTextView rtv_ygq;

    /**
     * Adapter bound to rc_view; it receives mlists once, in initView.
     */
    private MyCoupondapter myOrderdapter;

    /**
     * Coupon texts shown by the adapter, filled in initView.
     */
    private List<String> mlists = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Five passes of six adds give 30 identical entries.
        for (int i = 0; i < 5; i++) {
            mlists.add("满400减50");
            mlists.add("满400减50");
            mlists.add("满400减50");
            mlists.add("满400减50");
            mlists.add("满400减50");
            mlists.add("满400减50");
        }
        setTitle("优惠券");

        myOrderdapter = new MyCoupondapter();
        rc_view.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 10dp divider in colour f7 between rows.
        rc_view.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.f7),
                DensityUtil.dp2px(this, 10.0F)));
        myOrderdapter.bindToRecyclerView(rc_view);

        myOrderdapter.setNewData(mlists);

    }

    @Override
    protected void initData() {

    }


    @Override
    @OnClick({R.id.rtv_wsy, R.id.rtv_ysy, R.id.rtv_ygq})
    public void doubleClickFilter(View v) {
        super.doubleClickFilter(v);
    }


    /**
     * Each case passes exactly one true flag, so the tapped tab is highlighted and the other two
     * are reset.
     */
    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_wsy:
                setVisible(true, false, false);
                break;
            case R.id.rtv_ysy:
                setVisible(false, true, false);
                break;
            case R.id.rtv_ygq:
                setVisible(false, false, true);
            default:
                break;
        }
    }

    /**
     * Each flag is applied on its own: true gives color_F54F29 text with the round_orange_6
     * drawable, false gives color_33 text with round_white_6. With (false, true, false) only
     * rtv_ysy turns orange.
     */
    public void setVisible(boolean isWsy, boolean isYsy, boolean isYgq) {

        rtv_wsy.setTextColorNormal(isWsy ? getResources().getColor(R.color.color_F54F29) : getResources().getColor(R.color.color_33));
        rtv_wsy.setIconNormal(isWsy ? getResources().getDrawable(R.drawable.round_orange_6) : getResources().getDrawable(R.drawable.round_white_6));

        rtv_ysy.setTextColorNormal(isYsy ? getResources().getColor(R.color.color_F54F29) : getResources().getColor(R.color.color_33));
        rtv_ysy.setIconNormal(isYsy ? getResources().getDrawable(R.drawable.round_orange_6) : getResources().getDrawable(R.drawable.round_white_6));

        rtv_ygq.setTextColorNormal(isYgq ? getResources().getColor(R.color.color_F54F29) : getResources().getColor(R.color.color_33));
        rtv_ygq.setIconNormal(isYgq ? getResources().getDrawable(R.drawable.round_orange_6) : getResources().getDrawable(R.drawable.round_white_6));
    }
}
