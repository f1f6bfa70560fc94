/*
 * Shows a list of quiz question items as horizontal pages, one question per swipe, in one of three
 * modes picked by the "type" intent extra: -1 loads favourites, 1 loads error questions for a
 * chapter, and 10 loads a paper's errors. The extras read in initPresenter decide how initView
 * sets up the buttons and which presenter request initData sends. The presenter answers through a
 * matching callback, which replaces lists, resets each question's answer state and hands the list
 * to the adapter. currentPageIndex is shared state: the snap scroll listener and the answer sheet
 * set it, and the favourite, analysis and ask actions read it to pick their item.
 */
package com.renvenia.jjxsw.module.home;

import android.app.Dialog;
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
import com.renvenia.jjxsw.bean.ErrorQuestionBean;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.bean.ViewPaperErrorsBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.CommonAnswerAdapter2;
import com.renvenia.jjxsw.module.home.contract.CommonAnswerContract2;
import com.renvenia.jjxsw.module.home.presenter.CommonAnswerPresenter2;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.RTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view; the presenter reports loaded data and request results back through
 * the contract callbacks below.
 */
public class CommonAnswerActivity2 extends BaseActivity<CommonAnswerPresenter2>
        implements CommonAnswerContract2.View {

    /**
     * Snaps the horizontal list so exactly one page rests in view; the scroll listener also asks
     * it which page that is.
     */
    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    @BindView(R.id.rc_answer)
    RecyclerView rc_answer;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rtv_biji)
    RTextView rtv_biji;
    @BindView(R.id.rtv_dtk)
    RTextView rtv_dtk;
    @BindView(R.id.rtv_jiucuo)
    RTextView rtv_jiucuo;
    @BindView(R.id.rtv_jiexi)
    RTextView rtv_jiexi;
    @BindView(R.id.rtv_dayi)
    RTextView rtv_dayi;
    @BindView(R.id.tv_center)
    RTextView tv_center;
    private CommonAnswerAdapter2 adapter;
    /**
     * Each load callback replaces this reference rather than filling it, so the adapter built in
     * initView must be handed the new list through setNewData.
     */
    public List<ErrorQuestionBean> lists = new ArrayList<>();
    private Dialog dialog;

    /**
     * Mode code from the intent: -1, 1 or 10; any other value keeps the layout defaults and loads
     * nothing.
     */
    private int type = 0;
    private String chapter_id;
    /**
     * Set only when a paper's errors arrive, and used as the type argument for favourites and
     * questions in mode 10; it is null before that.
     */
    private String jtype;
    /**
     * Zero-based position of the visible page; it starts from the intent only when a subject_id
     * extra is present, otherwise 0.
     */
    private int currentPageIndex;
    private String typeFl;
    private String subject_id;
    /**
     * When true, questions load already revealed ("0" instead of "-1"), the answer sheet opens at
     * number 1, and back exits without asking.
     */
    private boolean isJiexi = false;

    @Override
    public void initPresenter() {
        // getExtras() must not be null here; a missing "type" reads as 0, which matches no mode.
        type = getIntent().getExtras().getInt("type");
        chapter_id = getIntent().getExtras().getString("chapter_id");
        isJiexi = getIntent().getExtras().getBoolean("isJiexi");
        // The subject, category and start page are only used by the favourites request and its
        // callback.
        if (getIntent().getStringExtra("subject_id") != null) {
            subject_id = getIntent().getStringExtra("subject_id");
            typeFl = getIntent().getStringExtra("typeFl");
            currentPageIndex = getIntent().getIntExtra("currentPageIndex", 0);
        }
        // Links the presenter to this view so its responses can reach the callbacks.
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        // The ask button starts hidden in every mode.
        rtv_dayi.setVisibility(View.GONE);
        // All three modes hide the correction button and the centre label, size the sheet icon to
        // 22dp, and turn the note button into a favourite toggle with the unfilled icon.
        switch (type) {
            case -1:
                setTitle("最新收藏");
                rtv_jiucuo.setVisibility(View.GONE);
                rtv_dtk.setIconWidth(DensityUtil.dp2px(this, 22));
                rtv_dtk.setIconHeight(DensityUtil.dp2px(this, 22));
                rtv_biji.setText("收藏");
                rtv_biji.setIconNormal(getResources().getDrawable(R.mipmap.img_shoucang1));
                tv_center.setVisibility(View.GONE);
                break;
            case 1:
            case 10:
                setTitle(type == 1 ? "最新错题" : "错题记录");
                rtv_jiucuo.setVisibility(View.GONE);
                rtv_dtk.setIconWidth(DensityUtil.dp2px(this, 22));
                rtv_dtk.setIconHeight(DensityUtil.dp2px(this, 22));
                rtv_biji.setText("收藏");
                rtv_biji.setIconNormal(getResources().getDrawable(R.mipmap.img_shoucang1));
                tv_center.setVisibility(View.GONE);
                break;
        }

        // The adapter starts over the empty initial list; content arrives with the load callback.
        adapter = new CommonAnswerAdapter2(lists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rc_answer.setLayoutManager(linearLayoutManager);
        rc_answer.setAdapter(adapter);
        pagerSnapHelper.attachToRecyclerView(rc_answer);

        // In mode 1 the current item's answer and correctness are submitted first, and the page is
        // rebound when setErrorsQuestion reports back; other modes rebind the page at once with
        // payload 0. The passed strings are not used.
        adapter.setOnClickChildListener(new CommonAnswerAdapter2.OnClickChildListener() {
            @Override
            public void onListener(String... strings) {
                if (type == 1) {
                    mPresenter.setErrorsQuestion(lists.get(currentPageIndex).question.user_answer, lists.get(currentPageIndex).id
                            , lists.get(currentPageIndex).question.user_answer_right);
                } else {
                    adapter.notifyItemChanged(currentPageIndex, 0);
                }
            }
        });

        // currentPage remembers the last page the counter was written for, so the counter only
        // changes when the page does.
        rc_answer.setOnScrollListener(new RecyclerView.OnScrollListener() {
            private int currentPage = -1;
            private int old_current = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only once scrolling has settled, when the snapped page is final.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //返回显示的snapview
                    View snapView = pagerSnapHelper.findSnapView(linearLayoutManager);
                    // No snap view exists when nothing is laid out, for example with an empty
                    // list.
                    if (snapView == null) return;
                    //得到当前页
                    old_current = currentPageIndex;
                    currentPageIndex = linearLayoutManager.getPosition(snapView);
                    if (currentPage != currentPageIndex) {
                        currentPage = currentPageIndex;
                        Log.e("当前页", "onScrollStateChanged: ========" + currentPageIndex);
                        // The counter is 1-based: position 2 of 5 items shows "3/5".
                        tv_right.setText(currentPageIndex + 1 + "/" + lists.size());
                    }
                    // The label and the favourite icon are refreshed on every idle state, even
                    // when the page has not changed, so they always match the visible question.
                    showQuestionInfo(currentPageIndex);

                    //释放之前的视频
                    adapter.notifyItemChanged(old_current);
                    // Stops any video still playing once the page has changed or settled.
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Each mode maps to one request; the result arrives at the callback of the same name.
        switch (type) {
            case 1:
                mPresenter.getErrorQuestion(chapter_id);
                break;
            case -1:
                // Favourites are filtered by the course column id stored in SPUtil plus the
                // subject and category from the intent.
                mPresenter.getUserCollectList(SPUtil.getString(this, "COURSE_COLUMN_ID"), subject_id, typeFl);
                break;
            case 10:
                mPresenter.viewPaperErrors(chapter_id);
                break;
        }
    }

    /**
     * Bound to the five toolbar buttons; each click goes through the base class's double-click
     * filter.
     */
    @Override
    @OnClick({R.id.rtv_dtk, R.id.rtv_biji, R.id.rtv_jiucuo, R.id.rtv_jiexi, R.id.rtv_dayi})
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.rtv_biji:
                // Guards the indexing below when nothing has loaded.
                if (lists.isEmpty())
                    break;
                // The favourite type argument is "0" in mode 1, the item's own type in mode -1,
                // and the mapped paper type in mode 10; mockColl flips the local flag when the
                // request succeeds.
                if (type == 1) {
                    mPresenter.mockColl(lists.get(currentPageIndex).question.id, "0");
                } else if (type == -1) {
                    mPresenter.mockColl(lists.get(currentPageIndex).question.id, lists.get(currentPageIndex).type);
                } else if (type == 10) {
                    mPresenter.mockColl(lists.get(currentPageIndex).question.id, jtype);
                }
                break;
            case R.id.rtv_dtk:
                // The sheet gets the starting number (1 in analysis mode, otherwise the current
                // 1-based page), the total count and the item numbers built from the list.
                dialog = DialogUtil.createChooseAnwserSheetDailog1(this, 2
                        , isJiexi ? 1 : currentPageIndex + 1, lists.size(), ItemBean.getChooseTiHao2(lists), new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... strings) {
                                // The sheet returns a 1-based question number as a string, so 1 is
                                // subtracted to get the list position. The counter and labels are set
                                // here because scrollToPosition does not pass through the snap
                                // listener's idle handling.
                                rc_answer.scrollToPosition(Integer.parseInt(strings[0]) - 1);
                                // Picking "4" scrolls to position 3, and the counter then shows
                                // "4/n".
                                currentPageIndex = Integer.parseInt(strings[0]) - 1;
                                tv_right.setText(currentPageIndex + 1 + "/" + lists.size());
                                showQuestionInfo(currentPageIndex);
                                dialog.dismiss();
                            }
                        }, s -> { }, s -> { }, s -> { }, s -> { });   // the sheet's counter calls the fifth
                break;
            case R.id.rtv_jiexi:
                // The analysis button only works in modes 1 and -1.
                if (type == 1 || type == -1) {
                    setJiexi();
                }
                break;
            case R.id.rtv_dayi:
                //答疑
                if (type == 1 || type == -1 || type == 10) {
                    setDayi();
                }
                break;
        }
    }

    //解析
    private void setJiexi() {
        // Changes "-1" (hidden) to "0" (revealed) for the current question only and rebinds just
        // that page; a question already at "0" is left alone, so in analysis mode this does
        // nothing.
        if (lists.get(currentPageIndex).question.user_answer_right.equals("-1")) {
            lists.get(currentPageIndex).question.user_answer_right = "0";
            adapter.notifyItemChanged(currentPageIndex, 0);
        }
    }

    /**
     * Shows the type label and favourite icon of the question at the given position. Question
     * type codes: "0" is true/false, "1" is single choice, "2" is multiple choice, and "4" defers
     * to type_id ("0" true/false, "1" single, anything else multiple). Any other code is shown as
     * material analysis. The same mapping is repeated in each list callback for the first
     * question.
     */
    private void showQuestionInfo(int index) {
        if (lists.get(index).question.type.equals("0")) {
            tv_left.setText("判断题");
        } else if (lists.get(index).question.type.equals("4")) {
            if (lists.get(index).question.type_id.equals("0")) {
                tv_left.setText("判断题");
            } else {
                tv_left.setText(lists.get(index).question.type_id.equals("1") ? "单选题" : "多选题");
            }
        } else {
            tv_left.setText(lists.get(index).question.type.equals("1") ? "单选题" : lists.get(index).question.type.equals("2") ? "多选题" : "材料分析题");
        }
        // The favourite icon follows is_coll: "1" shows the filled icon, and any other value shows
        // the unfilled one.
        if (type == 1 || type == -1 || type == 10) {
            rtv_biji.setIconNormal(lists.get(index).question.is_coll.equals("1") ?
                    getResources().getDrawable(R.mipmap.img_ysc) :
                    getResources().getDrawable(R.mipmap.img_shoucang1));
        }
    }

    /**
     * Opens a text-input dialog; on confirm it closes first, then sends the current item's
     * question_id, the typed text and a source code: "0" in mode 1, "3" in mode -1, or the mapped
     * paper type in mode 10.
     */
    private void setDayi() {
        dialog = DialogUtil.createTipDialog(this, true, "我要提问", "请输入你要提问的问题", "提交",
                new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... strings) {
                        dialog.dismiss();
                        if (type == 1) {
                            mPresenter.saveQuestionAsk(lists.get(currentPageIndex).question_id, strings[0], "0");
                        } else if (type == -1) {
                            mPresenter.saveQuestionAsk(lists.get(currentPageIndex).question_id, strings[0], "3");
                        } else if (type == 10) {
                            mPresenter.saveQuestionAsk(lists.get(currentPageIndex).question_id, strings[0], jtype);
                        }

                    }
                });
    }

    @Override
    public void saveQuestionAsk(BaseResponse response) {
        // Only confirms with a toast; the list is not changed.
        ToastUtil.showShort(this, "提交成功");
    }

    @Override
    public void mockColl(BaseResponse response) {
        // Flips the current item's flag locally without reading the response: "1" becomes "0", and
        // any other value becomes "1".
        lists.get(currentPageIndex).question.is_coll = lists.get(currentPageIndex).question.is_coll.equals("1") ? "0" : "1";
        ToastUtil.showShort(this, lists.get(currentPageIndex).question.is_coll.equals("1") ? "收藏成功" : "取消收藏成功");
        if (type == 1 || type == -1 || type == 10) {
            rtv_biji.setIconNormal(lists.get(currentPageIndex).question.is_coll.equals("1") ?
                    getResources().getDrawable(R.mipmap.img_ysc) :
                    getResources().getDrawable(R.mipmap.img_shoucang1));
        }
    }

    @Override
    public void getErrorQuestion(List<ErrorQuestionBean> errorQuestionBeans) {
        // Every question is marked revealed ("0") or hidden ("-1") depending on analysis mode. The
        // item-level answer is copied into the question so the adapter can show what was answered
        // before.
        lists = errorQuestionBeans;
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).question.user_answer_right = isJiexi ? "0" : "-1";
            lists.get(i).question.user_answer = lists.get(i).answer;
        }
        // The first question's label is set here with the same mapping as showQuestionInfo.
        if (!lists.isEmpty()) {
            if (lists.get(0).question.type.equals("0")) {
                tv_left.setText("判断题");
            } else {
                if (lists.get(0).question.type.equals("4")) {
                    if (lists.get(0).question.type_id.equals("0")) {
                        tv_left.setText("判断题");
                    } else {
                        tv_left.setText(lists.get(0).question.type_id.equals("1") ? "单选题" : "多选题");
                    }
                } else {
                    tv_left.setText(lists.get(0).question.type.equals("1") ? "单选题" : lists.get(0).question.type.equals("2") ? "多选题" : "材料分析题");
                }
            }
            // Here the favourite icon is only set in mode 1, the one mode whose request leads to
            // this callback.
            if (type == 1) {
                rtv_biji.setIconNormal(lists.get(0).question.is_coll.equals("1") ?
                        getResources().getDrawable(R.mipmap.img_ysc) :
                        getResources().getDrawable(R.mipmap.img_shoucang1));
            }
        }
        adapter.setNewData(lists);
        // The counter always starts at the first page, whatever currentPageIndex holds, and no
        // scroll is done.
        tv_right.setText("1/" + lists.size());

    }

    @Override
    public void getUserCollectList(List<ErrorQuestionBean> errorQuestionBeans) {
        // Unlike error questions, favourites do not copy a previous answer into the question.
        lists = errorQuestionBeans;
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).question.user_answer_right = isJiexi ? "0" : "-1";
        }
        if (!lists.isEmpty()) {
            if (lists.get(0).question.type.equals("0")) {
                tv_left.setText("判断题");
            } else {
                if (lists.get(0).question.type.equals("4")) {
                    if (lists.get(0).question.type_id.equals("0")) {
                        tv_left.setText("判断题");
                    } else {
                        tv_left.setText(lists.get(0).question.type_id.equals("1") ? "单选题" : "多选题");
                    }
                } else {
                    tv_left.setText(lists.get(0).question.type.equals("1") ? "单选题" : lists.get(0).question.type.equals("2") ? "多选题" : "材料分析题");
                }
            }
            rtv_biji.setIconNormal(lists.get(0).question.is_coll.equals("1") ?
                    getResources().getDrawable(R.mipmap.img_ysc) :
                    getResources().getDrawable(R.mipmap.img_shoucang1));
        }
        adapter.setNewData(lists);
        // Jumps to the start page taken from the intent. The label and icon are then recomputed
        // for that page when it is in range, replacing the first-item values; with page 2 and 7
        // items the counter reads "3/7".
        rc_answer.scrollToPosition(currentPageIndex);
        if (currentPageIndex < lists.size()) {
            showQuestionInfo(currentPageIndex);
        }
        tv_right.setText(currentPageIndex + 1 + "/" + lists.size());

    }

    @Override
    public void setErrorsQuestion(BaseResponse baseResponse) {
        // The answer was stored, so the current page is rebound with payload 0 to show the result.
        adapter.notifyItemChanged(currentPageIndex, 0);
    }

    @Override
    public void viewPaperErrors(ViewPaperErrorsBean viewPaperErrorsBean) {
        // A paper type of "0" is sent on as "3", the same code mode -1 uses for questions; other
        // codes pass through unchanged, so "2" stays "2".
        jtype = viewPaperErrorsBean.type.equals("0") ? "3" : viewPaperErrorsBean.type;
        lists = viewPaperErrorsBean.lists;
        for (int i = 0; i < lists.size(); i++) {
            lists.get(i).question.user_answer_right = isJiexi ? "0" : "-1";
        }
        if (!lists.isEmpty()) {
            if (lists.get(0).question.type.equals("0")) {
                tv_left.setText("判断题");
            } else {
                if (lists.get(0).question.type.equals("4")) {
                    if (lists.get(0).question.type_id.equals("0")) {
                        tv_left.setText("判断题");
                    } else {
                        tv_left.setText(lists.get(0).question.type_id.equals("1") ? "单选题" : "多选题");
                    }
                } else {
                    tv_left.setText(lists.get(0).question.type.equals("1") ? "单选题" : lists.get(0).question.type.equals("2") ? "多选题" : "材料分析题");
                }
            }
            rtv_biji.setIconNormal(lists.get(0).question.is_coll.equals("1") ?
                    getResources().getDrawable(R.mipmap.img_ysc) :
                    getResources().getDrawable(R.mipmap.img_shoucang1));
        }
        adapter.setNewData(lists);
        rc_answer.scrollToPosition(currentPageIndex);
        // Counts the response's list, which is the same list just assigned to lists.
        tv_right.setText(currentPageIndex + 1 + "/" + viewPaperErrorsBean.lists.size());
        if (currentPageIndex < lists.size()) {
            showQuestionInfo(currentPageIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHeadBack() {
        // In analysis mode back leaves at once; otherwise a two-button dialog asks first, and only
        // its confirm callback finishes the activity.
        if (isJiexi) {
            finish();
        } else {
            dialog = DialogUtil.create2BtnInfoDialog1(this, true, "提示", "您确定要结束答题？", "下次继续", "继续作答",
                    new DialogUtil.OnComfirmListening() {
                        @Override
                        public void confirm() {
                            finish();
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled. A full-screen video gets the press first;
        // otherwise the exit prompt runs, and true is returned so the default back handling never
        // finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {// 按下的如果是BACK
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
        // Layout the base class inflates and binds the views above from.
        return R.layout.activity_common_answer_layout;
    }

}
