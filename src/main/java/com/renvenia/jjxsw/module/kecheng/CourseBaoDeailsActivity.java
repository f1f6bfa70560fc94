/*
 * Shows one course package, whose id arrives in the "id" extra, and lets the user buy it.
 * initPresenter reads the id and attaches the view, initView sets up the course list, and initData
 * asks the presenter for packageDetails. Its answer fills the header and the course list, and on
 * the first answer only it adds a TeamFragment with the package's teachers. Tapping a course opens
 * CourseDeailsActivity with that course's id. The buy button opens ConfirmOrderActivity unless
 * is_buy says the package is already bought.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseListBean;
import com.renvenia.jjxsw.bean.CourseTaoCanBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.kecheng.adapter.CourseAdapter;
import com.renvenia.jjxsw.module.kecheng.contract.CourseBaoDetailsContract;
import com.renvenia.jjxsw.module.kecheng.presenter.CourseBaoDetailsPresenter;
import com.renvenia.jjxsw.module.shop.ConfirmOrderActivity;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;

import java.util.ArrayList;

/**
 * One course package ("id" extra): price, content, its courses (a tap opens the course) and its
 * teachers (TeamFragment); buying opens the order screen in package mode.
 */
public class CourseBaoDeailsActivity extends BaseActivity<CourseBaoDetailsPresenter> implements CourseBaoDetailsContract.View {
    @BindView(R.id.iv_bao_thumb)
    ImageView iv_bao_thumb;
    @BindView(R.id.tv_bao_title)
    TextView tv_bao_title;
    @BindView(R.id.tv_bao_price)
    TextView tv_bao_price;
    @BindView(R.id.tv_bao_content)
    TextView tv_bao_content;
    @BindView(R.id.rc_course_list)
    RecyclerView rc_course_list;
    @BindView(R.id.tv_bao_buy)
    TextView tv_bao_buy;

    private String id;
    /**
     * Null until the first packageDetails answer; doClick ignores the buy button while it is null,
     * and packageDetails uses that null to spot the first answer.
     */
    private CourseTaoCanBean bean;
    private CourseAdapter courseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_bao_details_layout;
    }

    @Override
    public void initPresenter() {
        id = getIntent().getStringExtra("id");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("套餐详情");
        courseAdapter = new CourseAdapter();
        rc_course_list.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not scroll on its own inside the screen
        // it sits in.
        rc_course_list.setNestedScrollingEnabled(false);
        rc_course_list.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.color_EC), DensityUtil.dp2px(this, 0.5f)));
        courseAdapter.bindToRecyclerView(rc_course_list);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the id from the adapter's current data, so a tap uses whatever list the
                // last setNewData gave it.
                bundle.putString("id", ((CourseListBean) adapter.getData().get(position)).id);
                startAct(CourseBaoDeailsActivity.this, CourseDeailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.packageDetails(id);
    }

    @OnClick({R.id.tv_bao_buy})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        if (view.getId() == R.id.tv_bao_buy && bean != null) {
            // Any is_buy other than "0" counts as bought, null included, so the order screen opens
            // only for an exact "0".
            if (!"0".equals(bean.is_buy)) {
                ToastUtil.showShort(this, "您已购买该套餐");
                return;
            }
            Bundle bundle = new Bundle();
            // "2" is the package mode of the order screen.
            bundle.putString("type", "2");
            bundle.putString("id", bean.id);
            startAct(this, ConfirmOrderActivity.class, bundle);
        }
    }

    @Override
    public void packageDetails(CourseTaoCanBean bean) {
        // Captured before this.bean is replaced, so it is true only for the first answer.
        boolean first = this.bean == null;
        this.bean = bean;
        ImageLoadUtil.loadImg(this, bean.thumb, iv_bao_thumb, R.mipmap.img_default_image);
        tv_bao_title.setText(bean.title);
        // money is shown when set, otherwise price; for example money "" and price "99" shows ￥99.
        tv_bao_price.setText("￥" + (TextUtils.isEmpty(bean.money) ? bean.price : bean.money));
        // A null content is shown as empty text rather than passed to Html.fromHtml.
        tv_bao_content.setText(Html.fromHtml(TextUtils.isEmpty(bean.content) ? "" : bean.content));
        tv_bao_buy.setText("0".equals(bean.is_buy) ? "立即购买" : "已购买");
        courseAdapter.setNewData(bean.course_list);
        if (first) {
            // Added by hand, so initDataNow makes TeamFragment show its list without a visible hint.
            Bundle bundle = new Bundle();
            // Teachers are copied into a new ArrayList, which is empty when the package has none,
            // so the argument is always a Serializable list.
            bundle.putSerializable("data", bean.teachers == null ? new ArrayList<>() : new ArrayList<>(bean.teachers));
            bundle.putBoolean("initDataNow", true);
            TeamFragment teamFragment = new TeamFragment();
            teamFragment.setArguments(bundle);
            // commitAllowingStateLoss keeps a late answer, arriving after the state was saved,
            // from throwing; replace keeps at most one fragment in fl_team.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_team, teamFragment).commitAllowingStateLoss();
        }
    }
}
