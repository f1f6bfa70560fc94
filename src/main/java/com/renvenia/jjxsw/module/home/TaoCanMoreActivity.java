/*
 * Lists packages and classes for a course column, with a carousel banner on top. The column id
 * comes from an "id" intent extra when present, otherwise from the saved COURSE_COLUMN_ID
 * preference. initData asks the presenter for the column list and the course data; course() fills
 * the two adapters and the banner, and getColumnList stores the columns for the title's choose
 * dialog. Item clicks index into the same lists the adapters were given, so those lists and the
 * adapter data must stay in step.
 */
package com.renvenia.jjxsw.module.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.CourseBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.BanJiAdapter;
import com.renvenia.jjxsw.module.home.adapter.TaoCanAdapter;
import com.renvenia.jjxsw.module.home.contract.TaoCanMoreContract;
import com.renvenia.jjxsw.module.home.presenter.TaoCanMorePresenter;
import com.renvenia.jjxsw.module.kecheng.CourseBaoDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.CourseTaoCanActivity;
import com.renvenia.jjxsw.module.kecheng.DanCourseActivity;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class TaoCanMoreActivity extends BaseActivity<TaoCanMorePresenter> implements TaoCanMoreContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rc_taocan)
    RecyclerView rc_taocan;
    @BindView(R.id.rc_banji)
    RecyclerView rc_banji;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.rtv_title)
    RTextView rtv_title;

    private TaoCanAdapter taoCanAdapter;
    private BanJiAdapter banJiAdapter;
    /**
     * Each list starts empty and is replaced by presenter results; the item click handlers look up
     * ids here by position.
     */
    private List<CourseBean.PackageBean> packageX = new ArrayList<>();
    private List<CourseBean.CourseBeans> course = new ArrayList<>();
    private List<CourseBean.CarouselBean> carousel = new ArrayList<>();
    private List<ColumnListBean> mCourseChoose = new ArrayList<>();
    /**
     * Stays "" when no extra is passed, which selects the saved column below.
     */
    private String id = "";
    private String column_id = "";

    @Override
    public void initPresenter() {

        // Checks that the extra exists before reading it from the extras bundle.
        if(getIntent().getStringExtra("id") != null){
            id = getIntent().getExtras().getString("id");
        }

        // Example: with no "id" extra, id is "" and the saved COURSE_COLUMN_ID is used; with id
        // "7", column "7" is loaded.
        column_id = TextUtils.isEmpty(id) ? SPUtil.getString(TaoCanMoreActivity.this, "COURSE_COLUMN_ID") : id;
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The title shows the saved column name, even when the column came from the intent.
        rtv_title.setText(SPUtil.getString(TaoCanMoreActivity.this, "COURSE_COLUMN_NAME"));
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setImageResource(R.mipmap.arrow_back_w);
        rtv_title.setTextColor(getResources().getColor(R.color.white));
        setHeaderVisibility(false);
        rl_header.setBackgroundColor(getResources().getColor(R.color.color_F54F29));

        // The adapter starts with the empty carousel list; real items arrive later through
        // setDatas in course().
        banner.setAdapter(new BannerImageAdapter<CourseBean.CarouselBean>(carousel) {
            @Override
            public void onBindView(BannerImageHolder holder, CourseBean.CarouselBean data, int position, int size) {
                // The default image is shown as a thumbnail while the remote thumb loads, and
                // corners are rounded with a 30 px radius.
                Glide.with(holder.itemView)
                        .load(data.thumb)
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.img_default_image))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        });
        banner.setIndicator(new CircleIndicator(this));

        taoCanAdapter = new TaoCanAdapter();
        rc_taocan.setLayoutManager(new LinearLayoutManager(this));
        // A 1 dp divider in the f7 colour, not drawn after the last item.
        DividerDecoration divider = new DividerDecoration(ContextCompat.getColor(this, R.color.f7), DensityUtil.dp2px(this, 1.0F));
        divider.setDrawLastItem(false);
        rc_taocan.addItemDecoration(divider);
        taoCanAdapter.bindToRecyclerView(rc_taocan);
        taoCanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Position indexes packageX, the same list handed to taoCanAdapter in course().
                bundle.putString("id", packageX.get(position).id);
                startAct(TaoCanMoreActivity.this, CourseBaoDeailsActivity.class, bundle);
            }
        });

        banJiAdapter = new BanJiAdapter();
        // Classes are shown two per row with 10 dp spacing.
        rc_banji.setLayoutManager(new GridLayoutManager(this, 2));
        rc_banji.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 10.0F)));
        banJiAdapter.bindToRecyclerView(rc_banji);
        banJiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", course.get(position).id);
                startAct(TaoCanMoreActivity.this, CourseDeailsActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initData() {
        // The column list only feeds the title dialog; the course call fills the screen.
        mPresenter.getColumnList(column_id);
        mPresenter.course(column_id);
    }

    @OnClick({R.id.iv_back,R.id.rtv_title,R.id.rl_tcb,R.id.rl_jcbj})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rtv_title:
                // The dialog is anchored to the title and offers whatever columns have arrived,
                // which is an empty list if they haven't loaded yet.
                DialogUtil.createChooseCoureseTypeDailog(this, rtv_title, mCourseChoose, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... data) {
                        // data[0] is the column name and data[1] its id; both are saved so other
                        // screens read the new column.
                        rtv_title.setText(data[0]);
                        SPUtil.putString(TaoCanMoreActivity.this, "COURSE_COLUMN_NAME", data[0]);
                        SPUtil.putString(TaoCanMoreActivity.this, "COURSE_COLUMN_ID", data[1]);
                        // Only the course data is reloaded for the new id; the column_id field
                        // keeps its earlier value.
                        mPresenter.course(data[1]);
                    }
                });
                break;
            case R.id.rl_tcb:
                // Opens with no bundle, unlike the item clicks.
                startAct(TaoCanMoreActivity.this, CourseTaoCanActivity.class);
                break;
            case R.id.rl_jcbj:
                startAct(TaoCanMoreActivity.this, DanCourseActivity.class);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.taocan_more_layout;
    }

    @Override
    public void course(CourseBean courseBean) {
        if (courseBean != null) {
            // A null course or package list leaves the previous list and adapter data in place.
            if (courseBean.course != null) {
                course = courseBean.course;
                banJiAdapter.setNewData(course);
            }
            if (courseBean.packageX != null) {
                packageX = courseBean.packageX;
                taoCanAdapter.setNewData(packageX);
            }
            // The carousel is replaced and handed to the banner on every non-null response.
            carousel = courseBean.carousel;
            banner.setDatas(carousel);
        }
    }

    @Override
    public void getColumnList(List<ColumnListBean> mCourseChoose) {
        // Kept by reference for the title dialog.
        this.mCourseChoose = mCourseChoose;
    }
}
