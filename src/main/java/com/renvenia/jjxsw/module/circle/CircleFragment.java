/*
 * Shows a community feed: a header with a subject picker, a search box, a two-column category grid
 * and a horizontal teacher row, above a paged, pull-to-refresh list of posts. Loading runs as a
 * chain through the presenter. initData reads the saved column and subject and asks for the
 * subject list. getSubjectList then settles on a subject and requests the combined screen data,
 * which getSquare spreads across the three adapters. Pull-to-refresh and load-more go through
 * getSquareList instead, and the shared page counter decides whether results replace or append.
 * Search edits, subject changes and event-bus messages reset page to 1 before reloading.
 */
package com.renvenia.jjxsw.module.circle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.DoubleClickUtils;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.common.base.widget.CustomEditText;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CatsBean;
import com.renvenia.jjxsw.bean.CircleBean;
import com.renvenia.jjxsw.bean.SquareBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.component.BaseFragment;
import com.renvenia.jjxsw.module.circle.adapter.CatsAdapter;
import com.renvenia.jjxsw.module.circle.adapter.CircleAdapter;
import com.renvenia.jjxsw.module.circle.adapter.TeacherAdapter;
import com.renvenia.jjxsw.module.circle.contract.CircleContract;
import com.renvenia.jjxsw.module.circle.presenter.CirclePresenter;
import com.renvenia.jjxsw.module.login.ChooseColumnActivity;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子Fragment
 */
public class CircleFragment extends BaseFragment<CirclePresenter> implements CircleContract.View,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    /**
     * Only these annotated views come from the generated binding; the header views further down
     * are looked up by hand in initView.
     */
    @BindView(R.id.rc_circle)
    RecyclerView rc_circle;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rtv_fb)
    RTextView rtv_fb;
    private TeacherAdapter teacherAdapter;
    private CatsAdapter catsAdapter;
    private RecyclerView rc_jx;
    private TextView tv_count;
    private RecyclerView rc_teacher;
    @BindView(R.id.rtv_change)
    RTextView rtv_change;
    @BindView(R.id.rtv_count)
    RTextView rtv_count;
    private LinearLayoutManager layoutManager2;
    private CircleAdapter circleAdapter;
    private CustomEditText ct_search;
    private ImageView iv_fl;
    private View view;
    /**
     * my_id is filled from the combined response and handed to MyCircleActivity. An empty
     * subject_id makes getSubjectList fall back to the first subject.
     */
    private String column_id, subject_name, my_id, subject_id;
    private TextView tv_change, tv_left;
    private RelativeLayout rl_change, rl_ck;
    private String keyword = "";
    /**
     * The subject list fed to the choose-subject dialog, with isChoose marking the current
     * subject.
     */
    private List<SubjectBean> subjectBeans = new ArrayList<>();
    /**
     * Backing list of circleAdapter; the click handlers index into it by position, so it must be
     * the same list the adapter shows.
     */
    private List<SquareBean.DataBean> squareBeans = new ArrayList<>();
    private List<CatsBean> cats = new ArrayList<>();
    /**
     * The next page to request: reset to 1 before any reload and incremented after each successful
     * load, so it is 2 once the first page is shown.
     */
    private int page = 1;
    /**
     * lastPosition and lastOffset hold the list's top row and its pixel offset; current holds the
     * index of the post whose child view was tapped, read back in setClick.
     */
    private int lastPosition = 0, lastOffset = 0, current;

    /**
     * Message what 1 is the debounced search: it resets paging and reloads the whole screen with
     * the typed keyword.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                page = 1;
                keyword = (String) msg.obj;
                Log.e("内容变化", "afterTextChanged: =========" + keyword);
                mPresenter.getSquare(column_id, subject_id, keyword);
            }
            return false;
        }
    });

    @Override
    public void initPresenter() {
        // Both events rerun initData, which rereads the saved column and subject and restarts the
        // whole load chain.
        mRxManager.on("REFRESH_CIRCLE_DATA", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                initData();
            }
        });
        mRxManager.on("REFRESH_HOME_DATA", new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                initData();
            }
        });
        // Connects the presenter to this view so that results arrive through the
        // CircleContract.View callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    protected void initView() {
        setInitDataNow(true);
        rtv_change.setOnClickListener(this);
        // The header is inflated with no parent and later attached to circleAdapter as its header
        // view, so it scrolls with the list.
        View headView = View.inflate(getActivity(), R.layout.activity_circle_header_layout, null);
        tv_change = headView.findViewById(R.id.tv_change);
        rc_jx = headView.findViewById(R.id.rc_jx);
        tv_count = headView.findViewById(R.id.tv_count);
        rc_teacher = headView.findViewById(R.id.rc_teacher);
        rl_change = headView.findViewById(R.id.rl_change);
        tv_left = headView.findViewById(R.id.tv_left);
        ct_search = headView.findViewById(R.id.ct_search);
        rl_ck = headView.findViewById(R.id.rl_ck);
        iv_fl = headView.findViewById(R.id.iv_fl);
        rl_change.setOnClickListener(this);
        rl_ck.setOnClickListener(this);
        rtv_fb.setOnClickListener(this);
        ct_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Debounce: search only after typing has paused for 800 ms
                Message message = Message.obtain();
                message.what = 1;
                // Any pending search is dropped before the new one is queued, so only the last
                // edit in a burst fires. Typing "a" then "b" within 800 ms sends one search, for
                // "ab".
                if (handler.hasMessages(message.what)) {
                    handler.removeMessages(message.what);
                }
                // Leading and trailing spaces are trimmed off before the keyword reaches the
                // presenter.
                message.obj = ct_search.getText().toString().trim();
                handler.sendMessageDelayed(message, 800);
            }
        });
        teacherAdapter = new TeacherAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_teacher.setLayoutManager(layoutManager);
        rc_teacher.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(getActivity(), 5)));
        teacherAdapter.bindToRecyclerView(rc_teacher);
        catsAdapter = new CatsAdapter();
        GridLayoutManager layoutManager1 = new GridLayoutManager(getActivity(), 2);
        rc_jx.setLayoutManager(layoutManager1);
        rc_jx.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(getActivity(), 10)));
        catsAdapter.bindToRecyclerView(rc_jx);
        // The position indexes cats, which getSquare keeps as the same list it hands to
        // catsAdapter.
        catsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("cat_id", cats.get(position).id);
                bundle.putString("subject_id", subject_id);
                startAct(getActivity(), JingXuanActivity.class, bundle);
            }
        });
        // The empty view takes the place of the rows when the post list has no items.
        view = View.inflate(getActivity(), R.layout.activity_empty_layout, null);
        RTextView rtv = view.findViewById(R.id.rtv_empty);
        rtv.setText("还没有讨论呢，说说你的想法~");
        circleAdapter = new CircleAdapter();
        layoutManager2 = new LinearLayoutManager(getActivity());
        rc_circle.setLayoutManager(layoutManager2);
        rc_circle.addItemDecoration(new DividerDecoration(ContextCompat.getColor(getActivity(), R.color.f7),
                DensityUtil.dp2px(getActivity(), 10)));
        circleAdapter.setHasStableIds(true);
        rc_circle.setAdapter(circleAdapter);
        circleAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more starts switched off, and onRefresh switches it off again during a pull
        // refresh, so the two requests do not overlap.
        circleAdapter.setEnableLoadMore(false);
        circleAdapter.setOnLoadMoreListener(this, rc_circle);
        circleAdapter.disableLoadMoreIfNotFullPage(rc_circle);
        refresh.setColorSchemeResources(R.color.color_F54F29);
        refresh.setOnRefreshListener(this);
        circleAdapter.addHeaderView(headView);
        circleAdapter.setEmptyView(view);
        circleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", squareBeans.get(position).id);
                startAct(getActivity(), JXCircleDetailsActivity.class, bundle);
            }
        });

        circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index is kept because the presenter's setClick callback gets no
                // position back.
                current = position;
                // The request carries only the post id; setClick later toggles that post's like
                // state locally.
                mPresenter.setClick(squareBeans.get(position).id);
            }
        });

        // Remember the scroll position so it can be restored after the list reloads
        rc_circle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The top child and its offset are captured on every scroll-state change.
                // getSquareList scrolls back to this spot after each page arrives.
                View topView = layoutManager2.getChildAt(0);
                lastOffset = topView.getTop();
                lastPosition = layoutManager2.getPosition(topView);
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The swipe refresh is enabled only while its scrollY is 0.
        refresh.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (refresh != null)
                    refresh.setEnabled(refresh.getScrollY() == 0);
            }
        });
    }

    @Override
    protected void initData() {
        // Keyword and paging are reset so that a reload starts clean from page 1 with no search
        // filter.
        keyword = "";
        page = 1;
        column_id = SPUtil.getString(getActivity(), "COURSE_COLUMN_ID");
        subject_id = SPUtil.getString(getActivity(), "COURSE_SUBJECT_ID");
        subject_name = SPUtil.getString(getActivity(), "COURSE_SUBJECT_NAME");
        rtv_change.setText(SPUtil.getString(getActivity(), "COURSE_COLUMN_NAME"));
        ImageLoadUtil.loadImg(getActivity(), SPUtil.getString(getActivity(), "COURSE_COLUMN_URL"), iv_fl, 0);
        // Only the subject list is requested here; getSubjectList continues the chain by
        // requesting the combined data.
        mPresenter.getSubjectList(column_id);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_circle_layout;
    }

    @OnClick(R.id.rl_right)
    @Override
    public void onClick(View view) {
        // Taps that come too quickly after the previous one are ignored.
        if (DoubleClickUtils.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.rl_change:
                // The dialog returns the subject id in adds[0] and the name in adds[1]. They are
                // saved to preferences so the next initData restores them, and then the screen
                // reloads with the search cleared.
                DialogUtil.createChooseSubjectDailog(getActivity(), subjectBeans, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... adds) {
                        page = 1;
                        subject_id = adds[0];
                        subject_name = adds[1];
                        SPUtil.putString(getActivity(), "COURSE_SUBJECT_ID", subject_id);
                        SPUtil.putString(getActivity(), "COURSE_SUBJECT_NAME", subject_name);
                        tv_change.setText("当前科目:" + subject_name);
                        keyword = "";
                        mPresenter.getSquare(column_id, subject_id, keyword);
                    }
                });
                break;
            case R.id.rl_ck:
            // rl_right is wired through @OnClick in the binding class and shares the rl_ck action.
            case R.id.rl_right:
                Bundle bundle1 = new Bundle();
                bundle1.putString("my_id", my_id);
                bundle1.putString("subject_id", subject_id);
                startAct(getActivity(), MyCircleActivity.class, bundle1);
                break;
            case R.id.rtv_fb:
                Bundle bundle = new Bundle();
                bundle.putString("subject_id", subject_id);
                startAct(getActivity(), ReportQuestionActivity.class, bundle);
                break;
            case R.id.rtv_change:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 2);
                startAct(getActivity(), ChooseColumnActivity.class, bundle3);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh reloads only the post list, not the header data, and restarts from page 1.
        page = 1;
        circleAdapter.setEnableLoadMore(false);
        mPresenter.getSquareList(column_id, subject_id, keyword, "1", page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the current value of page, which the previous successful load has already
        // advanced to the next page.
        mPresenter.getSquareList(column_id, subject_id, keyword, "1", page);
    }

    @Override
    public void getSquare(CircleBean circleBean) {
        // Replaces every section of the screen at once; the user's topic counts come from
        // userInfo.
        my_id = circleBean.userInfo.userId;
        squareBeans = circleBean.square.data;
        circleAdapter.setNewData(squareBeans);
        cats = circleBean.cats;
        catsAdapter.setNewData(cats);
        teacherAdapter.setNewData(circleBean.teacher);
        // For example, 3 teachers gives "3位老师入驻"; a null or empty list hides the line.
        tv_count.setText((circleBean.teacher == null ? 0 : circleBean.teacher.size()) + "位老师入驻");
        tv_count.setVisibility(circleBean.teacher == null || circleBean.teacher.size() == 0 ? View.GONE : View.VISIBLE);
        circleAdapter.disableLoadMoreIfNotFullPage();
        tv_left.setText("发布话题:" + circleBean.userInfo.total + "个(" + circleBean.userInfo.reply + "已回复)");
        rtv_count.setText(circleBean.userInfo.total);
        // total arrives as a string, so the badge is hidden by comparing it to "0".
        rtv_count.setVisibility(circleBean.userInfo.total.equals("0") ? View.GONE : View.VISIBLE);
        // A short page marks the end of the data. With per_page 10, a page of 7 posts calls
        // loadMoreEnd, and a page of 10 leaves load-more available.
        if (squareBeans.size() < circleBean.square.per_page)
            circleAdapter.loadMoreEnd();
        else
            circleAdapter.loadMoreComplete();
        // After the first page the counter becomes 2, so the next load-more asks for page 2.
        page++;
    }

    @Override
    public void getSubjectList(List<SubjectBean> beans) {
        // With no saved subject, the first subject is chosen and marked; otherwise isChoose is set
        // only on the entry whose id matches. An empty list leaves subject_id and subject_name as
        // they were.
        subjectBeans = beans;
        if (!subjectBeans.isEmpty()) {
            if (TextUtils.isEmpty(subject_id)) {
                subject_id = subjectBeans.get(0).id;
                subject_name = subjectBeans.get(0).title;
                subjectBeans.get(0).isChoose = true;
            } else {
                for (int i = 0; i < subjectBeans.size(); i++) {
                    subjectBeans.get(i).isChoose = subject_id.equals(subjectBeans.get(i).id) ? true : false;
                }
            }
        }
        tv_change.setText("当前科目:" + subject_name);
        // The combined data is requested even when the subject list is empty.
        mPresenter.getSquare(column_id, subject_id, keyword);
    }

    @Override
    public void setClick(BaseResponse response) {
        // is_click is flipped first, and likes is then adjusted by the new value. For example,
        // is_click "0" with likes "5" becomes "1" with "6", and flipping back gives "0" with "5".
        squareBeans.get(current).is_click = squareBeans.get(current).is_click.equals("1") ? "0" : "1";
        squareBeans.get(current).likes = squareBeans.get(current).is_click.equals("1") ?
                Integer.parseInt(squareBeans.get(current).likes) + 1 + "" : Integer.parseInt(squareBeans.get(current).likes) - 1 + "";
        // The whole adapter is redrawn, rather than only the row at current.
        circleAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSquareList(SquareBean squareBeans) {
        // When the list field is null the call is treated as a failure: a later page reports a
        // load-more failure, while an active refresh stops its spinner and shows a toast.
        if (this.squareBeans == null) {
            if (page > 1) {
                circleAdapter.loadMoreFail();
            } else if (refresh.isRefreshing()) {
                refresh.setRefreshing(false);
                ToastUtil.showShort(getActivity(), "刷新失败，请重试！");
            }
            return;
        }
        if (refresh.isRefreshing())
            refresh.setRefreshing(false);
        // Page 1 replaces the list and the field, and later pages append to the adapter's data.
        if (page == 1) {
            this.squareBeans = squareBeans.data;
            circleAdapter.setNewData(this.squareBeans);
            circleAdapter.disableLoadMoreIfNotFullPage();
        } else {
            circleAdapter.addData(squareBeans.data);
        }
        if (squareBeans.data.size() < squareBeans.per_page)
            circleAdapter.loadMoreEnd();
        else
            circleAdapter.loadMoreComplete();
        page++;
        // Restores the row and offset recorded by the scroll listener, so appending or refreshing
        // does not jump the view.
        layoutManager2.scrollToPositionWithOffset(lastPosition, lastOffset);
    }
}
