/*
 * Runs a chapter-practice screen that shows one question per page in a horizontal RecyclerView
 * snapped by a PagerSnapHelper. initData asks the presenter for the chapter summary.
 * getChapterQuestionDetails then installs the full numbered list, picks a start position and
 * requests the page of question bodies that holds it. getChapterQuestionLists copies each fetched
 * question into its slot by number. Scrolling, the answer-sheet dialog and collect, answer and
 * reset actions each read currentPageIndex, which selects the question in lists they act on.
 */
package com.renvenia.jjxsw.module.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ChapterQuestionBean;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.bean.QuestionChildBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.CommonListAnswerAdapter;
import com.renvenia.jjxsw.module.home.contract.CommonListAnswerContract;
import com.renvenia.jjxsw.module.home.presenter.CommonListAnswerPresenter;
import com.renvenia.jjxsw.module.question.QuestionAskActivity;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.widget.RTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class CommonListAnswerActivity extends BaseActivity<CommonListAnswerPresenter> implements CommonListAnswerContract.View {

    @BindView(R.id.rc_answer)
    RecyclerView rc_answer;
    @BindView(R.id.rtv_dayi)
    RTextView rtv_dayi;
    @BindView(R.id.rtv_biji)
    RTextView rtv_biji;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_center)
    RTextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Snaps the horizontal list so exactly one question fills the screen; the scroll listener asks
     * it which child is showing.
     */
    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    private CommonListAnswerAdapter adapter;
    /**
     * Holds one entry per question in chapter order; an entry with an empty title has not had its
     * page fetched yet.
     */
    public List<QuestionChildBean> lists = new ArrayList<>();

    /**
     * Sent to the presenter as a string with every request and passed to the ask and error-report
     * screens.
     */
    private int type = 0;
    private String chapter_id;
    private boolean isJiexi = false; // 是否是解析模式
    /**
     * Keeps the most recently opened dialog so a callback, such as the answer-sheet confirm, can
     * dismiss it.
     */
    private Dialog dialog;
    //答题卡集合
    public List<QuestionChildBean> dtkLists = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Requires the starting Intent to carry extras; getExtras() returning null would throw
        // here.
        type = getIntent().getExtras().getInt("type");
        chapter_id = getIntent().getExtras().getString("chapter_id");// 章节id
        isJiexi = getIntent().getExtras().getBoolean("isJiexi");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setWhiteTitle();
        setTitle("章节练习");
        rtv_dayi.setVisibility(View.GONE);
        tv_center.setVisibility(View.GONE);
        rtv_biji.setIconNormal(getResources().getDrawable(R.mipmap.img_shoucang1));
        rtv_biji.setText("收藏");
        // The adapter starts on the empty initial list and is switched to the loaded list by
        // setNewData in getChapterQuestionLists.
        adapter = new CommonListAnswerAdapter(lists);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommonListAnswerActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rc_answer.setLayoutManager(linearLayoutManager);
        adapter.bindToRecyclerView(rc_answer);
        pagerSnapHelper.attachToRecyclerView(rc_answer);
        // values[0] is the answer result the adapter reports; it is written into the answer-sheet
        // slot number - 1, then the attempt is reported, and recordLearning refreshes that page
        // when the server replies.
        adapter.setOnClickChildListener(new CommonListAnswerAdapter.OnClickChildListener() {
            @Override
            public void onListener(String... values) {
                // 同步答题卡中该题的作答结果
                dtkLists.get(lists.get(currentPageIndex).number - 1).user_answer_right = values[0];
                // 上报做题记录
                mPresenter.recordLearning(lists.get(currentPageIndex), chapter_id, "0", type + "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                //提问
                Bundle bundle = new Bundle();
                bundle.putString("examid", lists.get(position).id);
                bundle.putString("type", type + "");
                startAct(CommonListAnswerActivity.this, QuestionAskActivity.class, bundle);
            }
        });
        // 左右滑动切换试题时更新题号与收藏状态
        rc_answer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Index of the page shown before the current scroll settled, used to reset that page's
            // video.
            private int old_current = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (lists.isEmpty()) return;
                // Once the list has stopped scrolling, the snapped child is final.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns null when no child is centred, for example while the list is still
                    // empty, so the update is skipped.
                    View snapView = pagerSnapHelper.findSnapView(linearLayoutManager);
                    if (snapView == null) return;
                    // 当前正在查看的试题的下标
                    old_current = currentPageIndex;
                    // The snapped child's adapter position becomes the index every button and
                    // callback works on.
                    currentPageIndex = linearLayoutManager.getPosition(snapView);
                    if (chapterQuestionBean != null)
                        tv_right.setText((currentPageIndex + 1) + "/" + chapterQuestionBean.nums);
                    if (chapterQuestionBean != null)
                        rtv_biji.setIconNormal(lists.get(currentPageIndex).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
                    // Rebinding the page just left and releasing all players stops a video that
                    // was playing on it.
                    if (!TextUtils.isEmpty(lists.get(old_current).urls)) {
                        adapter.notifyItemChanged(old_current);
                        JCVideoPlayer.releaseAllVideos();
                    }

                    // Pages are assumed to hold 20 questions here: index 45 gives page 45 / 20 + 1
                    // = 3. A blank title means that page is not loaded yet, so it is fetched.
                    page = (currentPageIndex / 20) + 1;
                    if (TextUtils.isEmpty(lists.get(currentPageIndex).title)) {
                        // 章节练习
                        mPresenter.getChapterQuestionLists(chapter_id, page);// 分页请求
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the load chain; the reply arrives in getChapterQuestionDetails, which then
        // requests a page of bodies.
        mPresenter.getChapterQuestionDetails(chapter_id);// 首次请求数据
    }

    @Override
    public void onHeadBack() {
        // In analysis mode there is nothing to lose, so the screen closes at once; otherwise the
        // user must confirm in a dialog.
        if (isJiexi) {
            finish();
        } else {
            dialog = DialogUtil.create2BtnInfoDialog1(
                    CommonListAnswerActivity.this,
                    true,
                    "提示",
                    "您确定要结束答题？",
                    "下次继续",
                    "继续作答",
                    new DialogUtil.OnComfirmListening() {
                        @Override
                        public void confirm() {
                            finish();
                        }
                    });
        }
    }

    @Override
    @OnClick({R.id.rtv_dayi, R.id.rtv_biji, R.id.rtv_jiexi, R.id.rtv_jiucuo, R.id.rtv_dtk})
    public void doubleClickFilter(View view) {
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_dayi:
                setDayi();
                break;
            case R.id.rtv_biji:
                // The collect toggle goes to the server first; the local flag and icon change only
                // in the mockColl callback.
                if (!lists.isEmpty())
                    mPresenter.mockColl(lists.get(currentPageIndex).id, type + "");
                break;
            case R.id.rtv_jiexi:
                setJiexi();
                break;
            case R.id.rtv_jiucuo:
                Bundle bundle = new Bundle();
                // The current question's id is sent under the key chapter_id, together with the
                // type as jstype.
                bundle.putString("chapter_id", lists.get(currentPageIndex).id);
                bundle.putString("jstype", type + "");
                startAct(CommonListAnswerActivity.this, JiuCuoActivity.class, bundle);
                break;
            case R.id.rtv_dtk:// 答题卡
                // Opens the answer sheet built from dtkLists, highlighting question 1 in analysis
                // mode or else the current question number; only the first and last callbacks act.
                dialog = DialogUtil.createChooseAnwserSheetDailog1(
                        this,
                        2,
                        isJiexi ? 1 : currentPageIndex + 1,// 当前高亮题序
                        0,
                        ItemBean.getChooseTiHao(dtkLists),
                        new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... values) {
                                // values[0] 为所选题号（从1开始）
                                page = (Integer.parseInt(values[0]) - 1) / chapterQuestionBean.per_page + 1;
                                currentPageIndex = Integer.parseInt(values[0]) - 1;

                                // A blank title means the chosen question's page is not loaded, so
                                // the list scrolls there now and the page is fetched;
                                // getChapterQuestionLists then updates the icon.
                                if (TextUtils.isEmpty(lists.get(currentPageIndex).title)) {
                                    rc_answer.scrollToPosition(currentPageIndex);
                                    // 请求数据问题标题等
                                    mPresenter.getChapterQuestionLists(chapter_id, page);// 分页请求
                                } else {
                                    // 更新题号显示
                                    tv_right.setText(lists.get(currentPageIndex).number + "/" + chapterQuestionBean.nums);
                                    // 定位到所选题目
                                    rc_answer.scrollToPosition(currentPageIndex);
                                    rtv_biji.setIconNormal(lists.get(currentPageIndex).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
                                }
                                dialog.dismiss();
                            }
                        },
                        new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... values) {

                            }
                        },
                        new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... values) {

                            }
                        },
                        new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... values) {

                            }
                        },
                        new DialogUtil.OnComfirmListening3() {
                            @Override
                            public void confirm(String... values) {
                                setChongZuo("温馨提示", "是否清除做题记录重做试题", "继续做题", "确认重做");
                            }
                        });
                break;
            default:
                break;
        }

    }

    private void setJiexi() {
        // Only a value of "-1" is changed to "0", the same conversion analysis mode applies to
        // every item; the payload 0 rebinds just that page.
        if (lists.get(currentPageIndex).user_answer_right.equals("-1")) {
            lists.get(currentPageIndex).user_answer_right = "0";
            adapter.notifyItemChanged(currentPageIndex, 0);
        }
    }

    private void setChongZuo(String titie, String hinit, String left, String right) {
        //清除做题记录
        dialog = DialogUtil.create2BtnInfoDialog1(
                CommonListAnswerActivity.this,
                true,
                titie,
                hinit,
                left,
                right,
                new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {

                    }
                }, new DialogUtil.OnComfirmListening() {
                    // Only the second button triggers the reset; the presenter's reply arrives in
                    // clearDoexam.
                    @Override
                    public void confirm() {
                        //清除做题记录重新做题
                        mPresenter.clearDoexam(chapter_id, type + "");
                    }
                });
    }

    private void setDayi() {
        dialog = DialogUtil.createTipDialog(
                CommonListAnswerActivity.this,
                true,
                "我要提问",
                "请输入你要提问的问题",
                "提交",
                new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... values) {
                        dialog.dismiss();
                        // values[0]:问题
                        // 发布提问
                        mPresenter.saveQuestionAsk(lists.get(currentPageIndex).id, values[0], type + "");
                    }
                });
    }

    @Override
    public void saveQuestionAsk(BaseResponse response) {
        ToastUtil.showShort(CommonListAnswerActivity.this, "提交成功");
    }

    @Override
    public void mockColl(BaseResponse response) {
        // Flips the current question's flag between "1" and "0" once the server has answered, then
        // updates the toast and icon to match.
        lists.get(currentPageIndex).is_coll = lists.get(currentPageIndex).is_coll.equals("1") ? "0" : "1";
        ToastUtil.showShort(CommonListAnswerActivity.this, lists.get(currentPageIndex).is_coll.equals("1") ? "收藏成功" : "取消收藏成功");
        rtv_biji.setIconNormal(lists.get(currentPageIndex).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
    }

    /**
     * The server reply for an answered question triggers a partial rebind of the current page with
     * payload 0.
     */
    @Override
    public void recordLearning(BaseResponse response) {
        // 此时选择选项后服务器已记录
        adapter.notifyItemChanged(currentPageIndex, 0);
    }

    @Override
    public void clearDoexam(BaseResponse response) {
        // Leaving analysis mode and rerunning initData reloads the chapter summary and its
        // questions from scratch.
        isJiexi = false;
        initData();
    }

    private ChapterQuestionBean chapterQuestionBean;

    @Override
    public void getChapterQuestionDetails(ChapterQuestionBean bean) {
        // Clearing the stored bean makes the next getChapterQuestionLists reply act as the first
        // one, storing it and scrolling to the start position.
        chapterQuestionBean = null;
        // An empty chapter stops the load chain here, so no page is requested and the list stays
        // as it was.
        if (bean.lists.isEmpty()) {
            return;
        }
        // 刷新答题卡
        dtkLists = bean.lists;
        // The answer-sheet list and the page list now refer to the same list object, so an answer
        // written through either one is visible in both.
        lists = bean.lists;
        // In analysis mode every "-1" answer value becomes "0" before the answer sheet and pages
        // are built.
        if (isJiexi) {
            for (int i = 0; i < dtkLists.size(); i++) {
                dtkLists.get(i).user_answer_right = dtkLists.get(i).user_answer_right.equals("-1") ? "0" : dtkLists.get(i).user_answer_right;
            }
        }
        tv_left.setText(bean.title);// 标题
        // Analysis mode always starts at the first question; practice resumes at the server's
        // last_id index.
        currentPageIndex = isJiexi ? 0 : bean.last_id;// 默认定位
        // Same fixed 20-per-page rule as the scroll listener: last_id 45 gives page 3 and a
        // counter of "46/" plus the total.
        page = ((currentPageIndex) / 20) + 1;
        tv_right.setText((currentPageIndex + 1) + "/" + bean.nums);

        // Fetches the page that contains the start position; its reply arrives in
        // getChapterQuestionLists.
        mPresenter.getChapterQuestionLists(chapter_id, page);// 首次请求数据
    }

    @Override
    public void getChapterQuestionLists(ChapterQuestionBean chapterQuestionBean) {
        // Applies the same "-1" to "0" conversion to the newly fetched page.
        if (isJiexi) {
            for (int i = 0; i < chapterQuestionBean.lists.size(); i++) {
                chapterQuestionBean.lists.get(i).user_answer_right = chapterQuestionBean.lists.get(i).user_answer_right.equals("-1") ? "0" : chapterQuestionBean.lists.get(i).user_answer_right;
            }
        }
        if (!chapterQuestionBean.lists.isEmpty())
            for (int i = 0; i < chapterQuestionBean.lists.size(); i++) {
                // Each fetched question replaces the placeholder at index number - 1, so numbers
                // must fall within 1 and the list size or set throws.
                lists.set(chapterQuestionBean.lists.get(i).number - 1, chapterQuestionBean.lists.get(i));
            }
        // Hands the updated list to the adapter; after getChapterQuestionDetails this is the new
        // list object, not the one the adapter was built with.
        adapter.setNewData(lists);
        // Only the first page reply after a details load is stored, since later replies reuse its
        // nums and per_page; it also triggers the single scroll to the resume position.
        if (this.chapterQuestionBean == null) {
            this.chapterQuestionBean = chapterQuestionBean;
            this.chapterQuestionBean.id = chapter_id;
            if (!isJiexi)
                rc_answer.scrollToPosition(currentPageIndex);
        }
        // Refreshes the collect icon for the current question, since its page may only just have
        // arrived.
        rtv_biji.setIconNormal(lists.get(currentPageIndex).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_answer_layout;
    }

    @Override
    public void onBackPressed() {
        // Lets a fullscreen video player consume the back press before the activity handles it.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops every video player so none keeps playing in the background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key first lets a fullscreen video leave fullscreen, then goes through the same
        // confirm-to-quit path as the title back button.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (JCVideoPlayer.backPress()) {
                return true;
            }
            onHeadBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set from the snapped page, the answer sheet or last_id, and read by every button and
     * presenter callback.
     */
    private int currentPageIndex; // 当前显示试题在列表中的下标
    private int page = 1;// 请求页码
}
