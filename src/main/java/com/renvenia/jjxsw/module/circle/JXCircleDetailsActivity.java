/*
 * Screen for one circle post, opened with the post id in the "id" extra. The presenter answers
 * through the View callbacks: getDetails fills the list header, getSquareComment fills or extends
 * the comments, and setClick, commonClick and setComment react to finished actions. A like is
 * toggled locally once its request succeeds rather than being refetched. A new comment or reply
 * resets paging and reloads everything. The page counter is shared by the first load, load-more
 * and reload, and it rises only after a page arrives.
 */
package com.renvenia.jjxsw.module.circle;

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
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CircleReplyBean;
import com.renvenia.jjxsw.bean.JxCatsBean;
import com.renvenia.jjxsw.bean.JxDetailsBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.circle.adapter.CircleDetailsAdapter;
import com.renvenia.jjxsw.module.circle.adapter.ImageAdapter1;
import com.renvenia.jjxsw.module.circle.contract.JxCircleDetailsContract;
import com.renvenia.jjxsw.module.circle.presenter.JxCircleDetailsPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.ImageGetterUtils;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.widget.CustomLoadMoreView;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.FlowLayout;
import com.renvenia.jjxsw.widget.NoTouchRecyclerView;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * One circle post: the post in the list header, its comments (paged) below. Like the post,
 * comment on it, reply to a comment, like a comment.
 */
public class JXCircleDetailsActivity extends BaseActivity<JxCircleDetailsPresenter> implements
        JxCircleDetailsContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /** Comment order sent with every page, as the circle list sends its own. */
    private static final String ORDER = "1";
    /** Parent id of a comment on the post itself. */
    private static final String NO_PARENT = "0";

    @BindView(R.id.rc_details)
    RecyclerView rc_details;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    /** Header views, found by hand in the inflated header. */
    private ImageView iv_details_header;
    private TextView tv_details_name, tv_details_time, tv_details_content, tv_details_yuedu, tv_details_reply;
    private FlowLayout fl_details_cats;
    private NoTouchRecyclerView rc_details_img;
    private RTextView rtv_details_dz;
    private CircleDetailsAdapter adapter;
    private ImageAdapter1 imageAdapter;
    /**
     * Last post received from getDetails; it is null until that post arrives, which setClick
     * checks before toggling.
     */
    private JxCatsBean details;
    /**
     * Replaced by each first page and handed to the adapter, so item positions from clicks index
     * it directly.
     */
    private List<CircleReplyBean> mlists = new ArrayList<>();
    /**
     * Post id sent with every request made by this screen.
     */
    private String id;
    /** Next comment page to fetch. */
    private int page = 1;
    /** Comment whose like button was tapped. */
    private int current;

    @Override
    public void initPresenter() {
        // The post id comes from the "id" extra, which JingXuanActivity puts in its bundle.
        id = getIntent().getStringExtra("id");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setTitle("详情");
        // The header is inflated by hand and handed to the adapter as a header view, so
        // ButterKnife does not bind its children.
        View headView = View.inflate(this, R.layout.activity_jx_circle_details_header_layout, null);
        iv_details_header = headView.findViewById(R.id.iv_details_header);
        tv_details_name = headView.findViewById(R.id.tv_details_name);
        tv_details_time = headView.findViewById(R.id.tv_details_time);
        tv_details_content = headView.findViewById(R.id.tv_details_content);
        fl_details_cats = headView.findViewById(R.id.fl_details_cats);
        rc_details_img = headView.findViewById(R.id.rc_details_img);
        tv_details_yuedu = headView.findViewById(R.id.tv_details_yuedu);
        tv_details_reply = headView.findViewById(R.id.tv_details_reply);
        rtv_details_dz = headView.findViewById(R.id.rtv_details_dz);
        rtv_details_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes the post; the shown count changes only when setClick reports success.
                mPresenter.setClick(id);
            }
        });
        imageAdapter = new ImageAdapter1();
        // Vertical list of the post's images with 10 dp gaps; getDetails hides it when the post
        // has none.
        rc_details_img.setLayoutManager(new LinearLayoutManager(this));
        rc_details_img.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(this, 10)));
        rc_details_img.setAdapter(imageAdapter);

        View empty = View.inflate(this, R.layout.activity_empty_layout, null);
        RTextView rtv_empty = empty.findViewById(R.id.rtv_empty);
        rtv_empty.setText("还没有评论呢，快来抢沙发~");
        adapter = new CircleDetailsAdapter();
        rc_details.setLayoutManager(new LinearLayoutManager(this));
        rc_details.addItemDecoration(new DividerDecoration(ContextCompat.getColor(this, R.color.f7),
                DensityUtil.dp2px(this, 1)));
        // Load-more starts off. disableLoadMoreIfNotFullPage, here and after each first page,
        // keeps it off while the list does not fill the screen.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, rc_details);
        adapter.disableLoadMoreIfNotFullPage(rc_details);
        rc_details.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The post sits in the adapter header, so it scrolls together with its comments.
        adapter.addHeaderView(headView);
        adapter.setEmptyView(empty);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is taken as an index into mlists, the list the adapter shows.
                CircleReplyBean reply = mlists.get(position);
                switch (view.getId()) {
                    case R.id.item_tv_dz:
                        // Remembered so commonClick knows which comment to toggle once the like
                        // request succeeds; a second tap before the reply moves it.
                        current = position;
                        mPresenter.commonClick(reply.id);
                        break;
                    case R.id.item_tv_reply:
                        // The reply dialog goes into the inherited dialog field; its text becomes
                        // a comment whose parent is the tapped comment's id.
                        dialog = DialogUtil.createTipDialog(JXCircleDetailsActivity.this, true, "回复" + reply.nickname,
                                "请输入回复内容", "回复", new DialogUtil.OnComfirmListening3() {
                                    @Override
                                    public void confirm(String... value) {
                                        // value[0] is the text the user entered in the dialog.
                                        mPresenter.setComment(id, reply.id, value[0]);
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The post and the current comment page are requested as two separate calls.
        mPresenter.getDetails(id);
        // Uses the current page, so after setComment resets page this fetches page 1 again.
        mPresenter.getSquareComment(id, page, ORDER);
    }

    @OnClick({R.id.tv_comment})
    @Override
    public void doubleClickFilter(View v) {
        // Only forwards to the base class; the comment button's action lives in doClick.
        super.doubleClickFilter(v);
    }

    @Override
    public void doClick(View v) {
        if (v.getId() == R.id.tv_comment) {
            dialog = DialogUtil.createTipDialog(this, true, "评论", "请输入评论内容", "发布",
                    new DialogUtil.OnComfirmListening3() {
                        @Override
                        public void confirm(String... value) {
                            // A top-level comment on the post, sent with NO_PARENT as its parent
                            // id.
                            mPresenter.setComment(id, NO_PARENT, value[0]);
                        }
                    });
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Sends the current page, which has already been raised past the last page received.
        mPresenter.getSquareComment(id, page, ORDER);
    }

    @Override
    public void getDetails(JxCatsBean bean) {
        // Kept so that the like toggle can edit and redraw it later.
        details = bean;
        ImageLoadUtil.loadCircleImg(this, bean.header, iv_details_header, R.mipmap.img_default_header);
        tv_details_name.setText(bean.nickname);
        tv_details_time.setText(bean.created_at);
        // desc is preferred and content is the fallback. The chosen text is parsed as HTML, and
        // its images load through MyImageGetter into this TextView.
        String text = TextUtils.isEmpty(bean.desc) ? bean.content : bean.desc;
        // An empty text is shown as "" so Html.fromHtml is never given null.
        tv_details_content.setText(TextUtils.isEmpty(text) ? "" :
                Html.fromHtml(text, new ImageGetterUtils.MyImageGetter(this, tv_details_content), null));
        // Tags go to the flow layout with no click handler.
        fl_details_cats.setFlowLayout(bean.cats, null);
        // The image list is hidden when images is null or empty; setNewData still receives the
        // value as it is.
        boolean hasImages = bean.images != null && !bean.images.isEmpty();
        rc_details_img.setVisibility(hasImages ? View.VISIBLE : View.GONE);
        imageAdapter.setNewData(bean.images);
        tv_details_yuedu.setText(bean.click);
        tv_details_reply.setText(bean.comment);
        // Like count and icon are read from details, which was just set.
        showLike();
    }

    private void showLike() {
        rtv_details_dz.setText(details.likes);
        // Shows img_hdz when is_click is "1" and img_dz for any other value.
        rtv_details_dz.setIconNormal(ContextCompat.getDrawable(this,
                "1".equals(details.is_click) ? R.mipmap.img_hdz : R.mipmap.img_dz));
    }

    @Override
    public void setClick(BaseResponse msg) {
        // If the post has not loaded yet, there is nothing to toggle.
        if (details == null) return;
        // Flips between "1" and "0"; any other value counts as not liked and becomes "1". The
        // count then follows the new state: "5" becomes "6" when liked and returns to "5" when
        // unliked.
        details.is_click = "1".equals(details.is_click) ? "0" : "1";
        details.likes = count(details.likes, "1".equals(details.is_click) ? 1 : -1);
        showLike();
    }

    @Override
    public void commonClick(BaseResponse msg) {
        // current is the comment tapped last; the response body is not read.
        CircleReplyBean reply = mlists.get(current);
        reply.is_click = "1".equals(reply.is_click) ? "0" : "1";
        reply.click = count(reply.click, "1".equals(reply.is_click) ? 1 : -1);
        // Redraws the whole list, header included.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSquareComment(JxDetailsBean bean) {
        // A missing page leaves page unchanged, and only a load-more is marked failed, so a retry
        // asks for the same page.
        if (bean == null || bean.data == null) {
            if (page > 1) {
                adapter.loadMoreFail();
            }
            return;
        }
        // The first page replaces the list, whether it comes from the first load or from a reload
        // after commenting.
        if (page == 1) {
            mlists = bean.data;
            adapter.setNewData(mlists);
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            adapter.addData(bean.data);
        }
        // A short page ends paging. With per_page 10, a page of 10 comments allows more, while a
        // page of 7 shows the end.
        if (bean.data.size() < bean.per_page) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        // Raised only after a page arrives, so page always names the next page to fetch.
        page++;
    }

    @Override
    public void setComment(BaseResponse msg) {
        ToastUtil.showShort(this, "评论成功");
        // Reload the post (its comment count) and the comments from the first page
        page = 1;
        initData();
    }

    /** A numeric string moved by delta; an empty one counts as 0. */
    private static String count(String value, int delta) {
        int n = TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
        // Never drops below 0: "0" with delta -1 gives "0", and "4" with delta 1 gives "5".
        return Math.max(0, n + delta) + "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jx_circle_details_layout;
    }
}
