/*
 * Shows one course, whose id comes in the "id" extra. initPresenter reads the id, initData asks
 * the presenter for courseDetails, and the answer fills the header and the buttons, plus the tab
 * pages on the first answer only. The bottom buttons act only once that answer has arrived. One
 * adds the course to the cart through addcars. The other opens SpeedPlayActivity when the course
 * is free or bought, and ConfirmOrderActivity otherwise. The tab fragments get their data through
 * argument bundles built from the same answer.
 */
package com.renvenia.jjxsw.module.kecheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CourseDetailsBean;
import com.renvenia.jjxsw.bean.TeachersBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.kecheng.contract.CourseDetailsContract;
import com.renvenia.jjxsw.module.kecheng.presenter.CourseDetailsPresenter;
import com.renvenia.jjxsw.module.shop.ConfirmOrderActivity;
import com.renvenia.jjxsw.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One course ("id" extra): its header, then directory, teachers, handouts and reviews in tabs (plus
 * the chapter exercises when the course lists chapters); add to cart, buy, or start studying once
 * it is free or bought.
 */
public class CourseDeailsActivity extends BaseActivity<CourseDetailsPresenter> implements CourseDetailsContract.View {
    @BindView(R.id.iv_course_thumb)
    ImageView iv_course_thumb;
    @BindView(R.id.tv_course_title)
    TextView tv_course_title;
    @BindView(R.id.tv_course_desc)
    TextView tv_course_desc;
    @BindView(R.id.tv_course_price)
    TextView tv_course_price;
    @BindView(R.id.tab_child)
    SlidingTabLayout tab_child;
    @BindView(R.id.vp_child)
    ViewPager vp_child;
    @BindView(R.id.tv_add_car)
    TextView tv_add_car;
    @BindView(R.id.tv_buy)
    TextView tv_buy;

    private String id;
    /**
     * Null until courseDetails runs; doClick returns early while it is null.
     */
    private CourseDetailsBean bean;
    /**
     * Pages of the tab strip in tab order; it is filled only while empty, so it also marks that
     * the tabs exist.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details_layout;
    }

    @Override
    public void initPresenter() {
        id = getIntent().getStringExtra("id");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("课程详情");
    }

    @Override
    protected void initData() {
        mPresenter.courseDetails(id);
    }

    @OnClick({R.id.tv_add_car, R.id.tv_buy})
    @Override
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        // Both buttons act on the loaded course only.
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_add_car:
                mPresenter.addcars(bean.id);
                break;
            case R.id.tv_buy:
                Bundle bundle = new Bundle();
                if (isOwned()) {
                    // Same extras as the learn tab's "continue" button.
                    bundle.putString("course_id", bean.id);
                    bundle.putString("course_name", bean.title);
                    bundle.putString("is_free", bean.is_free);
                    bundle.putString("is_buy", bean.is_buy);
                    bundle.putString("tid", bean.next_teacher_id);
                    bundle.putString("teacher_name", bean.teacher_name);
                    bundle.putString("video_id", bean.next_course);
                    bundle.putString("pattern_id", bean.pattern_id);
                    bundle.putSerializable("teacher", teachers());
                    startAct(this, SpeedPlayActivity.class, bundle);
                } else {
                    // "1" is the course mode of the order screen.
                    bundle.putString("type", "1");
                    bundle.putString("id", bean.id);
                    startAct(this, ConfirmOrderActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * is_free "0" is a free course, is_buy other than "0" a bought one, as DirectoryFragment reads them.
     */
    private boolean isOwned() {
        // A null is_buy counts as bought, since only an exact "0" means not bought. For example,
        // is_free "1" with is_buy "0" gives false, and is_free "1" with is_buy "1" gives true.
        return "0".equals(bean.is_free) || !"0".equals(bean.is_buy);
    }

    private ArrayList<TeachersBean> teachers() {
        // Returns a fresh copy, empty when the course has no teachers, so each caller gets its own
        // list to put in a bundle.
        return bean.teacher_title == null ? new ArrayList<>() : new ArrayList<>(bean.teacher_title);
    }

    @Override
    public void courseDetails(CourseDetailsBean bean) {
        this.bean = bean;
        ImageLoadUtil.loadImg(this, bean.thumb, iv_course_thumb, R.mipmap.img_default_image);
        tv_course_title.setText(bean.title);
        tv_course_desc.setText("已有" + bean.apply_num + "人参与");
        tv_course_price.setText("0".equals(bean.is_free) ? "免费" : "￥" + bean.price);
        // For owned courses the cart button is hidden and the other button starts study instead of
        // buying, matching doClick's isOwned branch.
        tv_add_car.setVisibility(isOwned() ? View.GONE : View.VISIBLE);
        tv_buy.setText(isOwned() ? "开始学习" : "立即购买");
        // The tabs are built once, from the first answer.
        if (!fragmentList.isEmpty()) {
            return;
        }
        List<String> titles = new ArrayList<>();
        // One copy is shared by the directory and teacher tabs.
        ArrayList<TeachersBean> teacher = teachers();
        Bundle mulu = new Bundle();
        mulu.putString("course_id", bean.id);
        mulu.putString("tid", bean.next_teacher_id);
        mulu.putString("is_free", bean.is_free);
        mulu.putString("is_buy", bean.is_buy);
        // "1": a chapter tap opens the player instead of playing in place.
        mulu.putString("type", "1");
        mulu.putString("video_id", bean.next_course);
        mulu.putString("pattern_id", bean.pattern_id);
        mulu.putSerializable("teacher", teacher);
        addTab(titles, "目录", new DirectoryFragment(), mulu);
        Bundle team = new Bundle();
        team.putSerializable("data", teacher);
        addTab(titles, "老师", new TeamFragment(), team);
        Bundle kejian = new Bundle();
        // Handouts are copied likewise, and the copy is empty when download is null.
        kejian.putSerializable("download", bean.download == null ? new ArrayList<>() : new ArrayList<>(bean.download));
        addTab(titles, "课件", new KeJianFragment(), kejian);
        addTab(titles, "评价", new RemarkFragment(), new Bundle());
        // The chapter-exercise tab is added last and only when list is a non-empty string, so tab
        // indexes 0 to 3 stay fixed and index 4 exists only then.
        if (!TextUtils.isEmpty(bean.list)) {
            Bundle zj = new Bundle();
            zj.putString("course_id", bean.id);
            zj.putString("tid", bean.next_teacher_id);
            addTab(titles, "章节练习", new CourseZJFragment(), zj);
        }
        // addTab fills titles and fragmentList in step, so title i names fragment i.
        tab_child.setViewPager(vp_child, titles.toArray(new String[0]), this, fragmentList);
        tab_child.setCurrentTab(0);
    }

    /**
     * Sets the arguments before the fragment reaches the pager, and adds the title and the page
     * together so both lists keep the same length.
     */
    private void addTab(List<String> titles, String title, Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        titles.add(title);
        fragmentList.add(fragment);
    }

    @Override
    public void addcars(BaseResponse response) {
        // The response is not inspected; reaching here means the request took RxSubscriber's
        // success path.
        ToastUtil.showShort(this, "加入购物车成功！");
    }
}
