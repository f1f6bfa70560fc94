/*
 * Shows a user's collected questions one per horizontally snapping page and loads them from the
 * presenter a page at a time. Launch extras set the mode (type and the review flag) and the
 * starting index. The first response fills a list sized to the reported total with empty
 * placeholders, and each response then puts its questions at their numbered slots. When a scroll
 * settles or a number is picked on the answer sheet, currentPageIndex changes, the header labels
 * and collection icon are redrawn, and an empty slot triggers a request for the page that holds
 * it.
 */
package com.renvenia.jjxsw.module.home;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.rx.BaseResponse;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.CollectQuestionBean;
import com.renvenia.jjxsw.bean.ErrorQuestionBean;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.CommonAnswerAdapter2;
import com.renvenia.jjxsw.module.home.contract.CommonCollectAnswerContract;
import com.renvenia.jjxsw.module.home.presenter.CommonCollectAnswerPresenter;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.RTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class CommonCollectAnswerActivity extends BaseActivity<CommonCollectAnswerPresenter> implements CommonCollectAnswerContract.View {
    private Dialog dialog;
    /**
     * One entry per collected question in number order: question number n lives at index n-1.
     * Placeholders are added on the first response and replaced as pages arrive, so the size
     * matches that first response's total.
     */
    public List<ErrorQuestionBean> lists = new ArrayList<>();
    @BindView(R.id.rc_answer)
    RecyclerView rc_answer;
    /**
     * Snaps the horizontal list so one question fills the view; the scroll listener asks it which
     * child is snapped to learn the current index.
     */
    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    /**
     * Zero-based index of the question on screen; every handler reads or writes lists at this
     * index.
     */
    private int currentPageIndex;
    private CommonAnswerAdapter2 adapter;
    /**
     * Mode from the launch intent: values 1, -1 and 10 enable the collection icon refresh and the
     * ask button, while only 1 and -1 enable the analysis button.
     */
    private int type = 0;
    @BindView(R.id.rtv_jiucuo)
    RTextView rtv_jiucuo;
    @BindView(R.id.rtv_jiexi)
    RTextView rtv_jiexi;
    @BindView(R.id.rtv_dtk)
    RTextView rtv_dtk;
    @BindView(R.id.rtv_dayi)
    RTextView rtv_dayi;
    @BindView(R.id.rtv_biji)
    RTextView rtv_biji;
    private String chapter_id;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_center)
    RTextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;
    private CollectQuestionBean collectQuestionBean;
    /**
     * 1-based page sent with the next request, derived from an index as index / per_page + 1;
     * index 12 with per_page 10 gives page 2.
     */
    private int page = 1;
    /**
     * Review mode: every question gets user_answer_right "0", the answer sheet opens at 1, and
     * back exits without asking.
     */
    private boolean isJiexi = false;
    private String subject_id;
    private String typeFl;

    @Override
    public void initPresenter() {
        // The three required values come from getExtras(); subject_id, typeFl and currentPageIndex
        // are read only when a subject_id extra exists, otherwise they stay null, null and 0.
        type = getIntent().getExtras().getInt("type");
        chapter_id = getIntent().getExtras().getString("chapter_id");
        isJiexi = getIntent().getExtras().getBoolean("isJiexi");
        if (getIntent().getStringExtra("subject_id") != null) {
            subject_id = getIntent().getStringExtra("subject_id");
            typeFl = getIntent().getStringExtra("typeFl");
            currentPageIndex = getIntent().getIntExtra("currentPageIndex", 0);
        }
        // Hands the presenter this activity so its responses reach the callbacks below.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {

        rtv_dayi.setVisibility(View.GONE);
        setTitle("最新收藏");
        rtv_jiucuo.setVisibility(View.GONE);
        rtv_dtk.setIconWidth(DensityUtil.dp2px(this, 22));
        rtv_dtk.setIconHeight(DensityUtil.dp2px(this, 22));
        rtv_biji.setText("收藏");
        rtv_biji.setIconNormal(getResources().getDrawable(R.mipmap.img_shoucang1));
        tv_center.setVisibility(View.GONE);

        // The adapter starts from lists while it is still empty; getUserCollectList later hands it
        // the filled list.
        adapter = new CommonAnswerAdapter2(lists);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rc_answer.setLayoutManager(linearLayoutManager);
        rc_answer.setAdapter(adapter);
        pagerSnapHelper.attachToRecyclerView(rc_answer);
        adapter.setOnClickChildListener(new CommonAnswerAdapter2.OnClickChildListener() {
            @Override
            public void onListener(String... args) {
                // A child action inside a question redraws only the current page, with a payload
                // so the adapter can do a partial bind.
                adapter.notifyItemChanged(currentPageIndex, 0);
            }
        });
        rc_answer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // currentPage starts at -1 so the first settle always draws the header; old_current
            // keeps the index being left.
            private int currentPage = -1;
            private int old_current=0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Work happens only once the scroll settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = pagerSnapHelper.findSnapView(linearLayoutManager);
                    if (snapView == null) {
                        return;
                    }
                    // The previous index is saved before it is overwritten so that page can be
                    // redrawn below.
                    old_current = currentPageIndex;
                    currentPageIndex = linearLayoutManager.getPosition(snapView);
                    // Header labels are redrawn only when the index really changed; settling back
                    // on the same page skips them.
                    if (currentPage != currentPageIndex) {
                        currentPage = currentPageIndex;
                        Log.e("当前页", "onScrollStateChanged: ========" + currentPageIndex);
                        tv_right.setText( currentPageIndex+ 1 + "/" + lists.size());
                        // Type "0" shows the judgment label and type "4" defers to type_id, where
                        // any value other than "0" or "1" shows the multiple label; other types
                        // map "1" to single, "2" to multiple and anything else to material
                        // analysis.
                        if (lists.get(currentPageIndex).question.type.equals("0")) {
                            tv_left.setText("判断题");
                        } else {
                            if (lists.get(currentPageIndex).question.type.equals("4")) {
                                //根据type_id判断是什么类型题目，0：判断题，1：单选题，2：多选题
                                if (lists.get(currentPageIndex).question.type_id.equals("0")) {
                                    tv_left.setText("判断题");
                                } else {
                                    tv_left.setText(lists.get(currentPageIndex).question.type_id.equals("1") ? "单选题" : "多选题");
                                }
                            } else {
                                tv_left.setText(lists.get(currentPageIndex).question.type.equals("1") ? "单选题" : lists.get(currentPageIndex).question.type.equals("2")
                                        ? "多选题" : "材料分析题");
                            }
                        }
                    }
                    if (type == 1 || type == -1 || type == 10) {
                        rtv_biji.setIconNormal(lists.get(currentPageIndex).question.is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
                    }
                    // The page just left is redrawn and all videos are stopped, so none keeps
                    // playing off screen.
                    adapter.notifyItemChanged(old_current);
                    JCVideoPlayer.releaseAllVideos();
                    // The page holding the new index is recomputed, and it is requested only when
                    // that slot is still a placeholder with an empty title.
                    page = currentPageIndex/collectQuestionBean.per_page + 1;
                    if (TextUtils.isEmpty(lists.get(currentPageIndex).question.title)) {
                        initData();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Requests one page for the stored course column, subject_id, typeFl and the current page;
        // the result arrives in getUserCollectList.
        mPresenter.getUserCollectList(SPUtil.getString(this,"COURSE_COLUMN_ID"),subject_id,typeFl,page);
    }

    @Override
    @OnClick({R.id.rtv_dtk, R.id.rtv_jiucuo, R.id.rtv_dayi, R.id.rtv_biji, R.id.rtv_jiexi})
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_jiexi:
                // The analysis button only acts in modes 1 and -1; in other modes the click does
                // nothing.
                if (type == 1 || type == -1) {
                    setJiexi();

                }
                break;
            case R.id.rtv_dtk:
                // The sheet opens at number 1 in review mode and otherwise at the 1-based current
                // number, with lists.size() as the count.
                dialog = DialogUtil.createChooseAnwserSheetDailog1(this, 2,isJiexi?1:currentPageIndex+ 1, lists.size(), ItemBean.getChooseTiHao2(lists), new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... args) {
                        // args[0] is the chosen 1-based number: choosing 13 with per_page 10 gives
                        // index 12 and page 2.
                        page = (Integer.parseInt(args[0]) - 1)/collectQuestionBean.per_page + 1;
                        rc_answer.scrollToPosition(Integer.parseInt(args[0])-1);
                        currentPageIndex = Integer.parseInt(args[0])-1;
                        rc_answer.scrollToPosition(currentPageIndex);
                        // An unloaded slot is fetched, and getUserCollectList redraws the labels
                        // when it arrives; a loaded slot updates the counter and icon at once.
                        if (TextUtils.isEmpty(lists.get(currentPageIndex).question.title)) {
                           initData();
                        } else {
                            tv_right.setText(lists.get(currentPageIndex).number + "/" + collectQuestionBean.total);
                            rtv_biji.setIconNormal(lists.get(currentPageIndex).question.is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
                        }
                        dialog.dismiss();
                    }
                }, s -> { }, s -> { }, s -> { }, s -> { });   // the sheet's counter calls the fifth
                break;
            case R.id.rtv_dayi:
                if (type == 1 || type == -1 || type == 10) {
                    setDayi();
                }
                break;
            case R.id.rtv_biji:
                if (!lists.isEmpty())
                    mPresenter.mockColl(lists.get(currentPageIndex).question.id,lists.get(currentPageIndex).type);
                break;
        }
    }

    /*显示解析*/
    private void setJiexi() {
        // Only the unanswered state "-1" is switched to "0", so a second press changes nothing.
        if (lists.get(currentPageIndex).question.user_answer_right.equals("-1")) {
            lists.get(currentPageIndex).question.user_answer_right = "0";
            adapter.notifyItemChanged(currentPageIndex, 0);
        }
    }

    /*问答*/
    private void setDayi() {
        // Confirming dismisses the dialog and sends args[0] for the current question with the
        // fixed value "3".
        dialog = DialogUtil.createTipDialog(this, true, "我要提问", "请输入你要提问的问题", "提交", new DialogUtil.OnComfirmListening3() {
            @Override
            public void confirm(String... args) {
                dialog.dismiss();
                mPresenter.saveQuestionAsk(lists.get(currentPageIndex).question_id,args[0],"3");
            }
        });
    }

    @Override
    public void saveQuestionAsk(BaseResponse baseResponse) {
       ToastUtil.showShort(this,"提交成功");
    }

    @Override
    public void mockColl(BaseResponse baseResponse) {
        // The flag is toggled locally between "1" and "0" without reading the response, and the
        // toast matches the new value.
        lists.get(currentPageIndex).question.is_coll = lists.get(currentPageIndex).question.is_coll.equals("1") ?"0":"1";
        ToastUtil.showShort(this,lists.get(currentPageIndex).question.is_coll.equals("1") ?"收藏成功":"取消收藏成功");
        if (type == 1 || type == -1 || type == 10) {
            rtv_biji.setIconNormal(lists.get(currentPageIndex).question.is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
        }
    }

    @Override
    public void getUserCollectList(CollectQuestionBean collectQuestionBean) {
        // Only the first response sizes the list: it keeps that response's per_page and total and
        // adds total placeholders, so total 25 gives indices 0 to 24.
        if (lists.isEmpty()) {
            this.collectQuestionBean = collectQuestionBean;
            for (int i = 0; i < collectQuestionBean.total; i++) {
                lists.add(new ErrorQuestionBean());
            }
        }
        // Each returned question replaces the placeholder at number - 1, so pages can arrive in
        // any order; with total 25 and per_page 10, page 3 fills indices 20 to 24.
        if (!collectQuestionBean.data.isEmpty()) {
            for (int i = 0; i < collectQuestionBean.data.size(); i++) {
                lists.set(collectQuestionBean.data.get(i).number-1,collectQuestionBean.data.get(i));
            }
        }
        // Every entry, loaded or not, has its answer state reset on each response: "0" in review
        // mode, "-1" otherwise.
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).question.user_answer_right = isJiexi?"0":"-1";
        }
        if (!lists.isEmpty()) {
            // Applies the same label rule as the scroll listener, here at the starting or current
            // index.
            if (lists.get(currentPageIndex).question.type.equals("0")) {
                tv_left.setText("判断题");
            } else {
                if (lists.get(currentPageIndex).question.type.equals("4")) {
                    //根据type_id判断是什么类型题目，0：判断题，1：单选题，2：多选题
                    if (lists.get(currentPageIndex).question.type_id.equals("0")) {
                        tv_left.setText("判断题");
                    } else {
                        tv_left.setText(lists.get(currentPageIndex).question.type_id.equals("1") ? "单选题" : "多选题");
                    }
                } else {
                    tv_left.setText(lists.get(currentPageIndex).question.type.equals("1") ? "单选题" : lists.get(currentPageIndex).question.type.equals("2")
                            ? "多选题" : "材料分析题");
                }
            }
            rtv_biji.setIconNormal(lists.get(currentPageIndex).question.is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));

        }
        adapter.setNewData(lists);
        // Jumps to currentPageIndex, which on first load is the starting index taken from the
        // intent.
        rc_answer.scrollToPosition(currentPageIndex);
        // If the starting index lands on an unfilled slot, its page is requested at once. An
        // empty list has no slot, so nothing is requested.
        if (!lists.isEmpty() && TextUtils.isEmpty(lists.get(currentPageIndex).question.title)) {
            page = currentPageIndex/this.collectQuestionBean.per_page + 1;
            initData();
        }
        // The counter is 1-based against the reported total, so index 0 of 25 shows 1/25.
        tv_right.setText(currentPageIndex+ 1 + "/" + collectQuestionBean.total);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHeadBack() {
        // Review mode exits at once; otherwise the activity finishes only from the dialog's
        // confirm callback.
        if (isJiexi) {
            finish();
        } else {
            dialog = DialogUtil.create2BtnInfoDialog1(this, true, "提示", "您确定要结束答题？", "下次继续", "继续作答", new DialogUtil.OnComfirmListening() {
                @Override
                public void confirm() {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The video player gets the first chance to consume back, then onHeadBack decides;
        // returning true keeps the default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (JCVideoPlayer.backPress()) {
                return true;
            }
            onHeadBack();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_answer_layout;
    }

}
