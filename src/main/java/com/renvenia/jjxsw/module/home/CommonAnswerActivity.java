/*
 * Runs one question session, with one question per page in a horizontally snapping list, for a
 * mode chosen by the launch extras "type", "jType" and "isJiexi". initPresenter reads the mode,
 * initView sets the bottom buttons and list listeners, and initData asks the presenter for
 * questions. The presenter answers through getChapter, praquestion, examquestion or viewParsing,
 * which all fill lists and jump to the saved position. Buttons and the back key lead to
 * collecting, asking, reviewing, redoing or handing in answers. Hand-in calls examLearning, whose
 * callback checks ending to either just close or open the result screen.
 */
package com.renvenia.jjxsw.module.home;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ChapterQuestionBean;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.bean.JiaoJuanBean;
import com.renvenia.jjxsw.bean.QuestionChildBean;
import com.renvenia.jjxsw.component.BaseActivity;
import com.renvenia.jjxsw.module.home.adapter.CommonAnswerAdapter;
import com.renvenia.jjxsw.module.home.contract.CommonAnswerContract;
import com.renvenia.jjxsw.module.home.presenter.CommonAnswerPresenter;
import com.renvenia.jjxsw.module.question.QuestionAskActivity;
import com.renvenia.jjxsw.module.question.TestResultActivity;
import com.renvenia.jjxsw.util.DialogUtil;
import com.renvenia.jjxsw.util.TimeUtil;
import com.renvenia.jjxsw.widget.RTextView;
import com.google.gson.Gson;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonAnswerActivity extends BaseActivity<CommonAnswerPresenter> implements CommonAnswerContract.View {
    @BindView(R.id.rtv_dtk)
    RTextView rtv_dtk;
    @BindView(R.id.rtv_jiucuo)
    RTextView rtv_jiucuo;
    @BindView(R.id.rtv_dayi)
    RTextView rtv_dayi;
    @BindView(R.id.rtv_jiexi)
    RTextView rtv_jiexi;
    @BindView(R.id.rtv_biji)
    RTextView rtv_biji;
    @BindView(R.id.rc_answer)
    RecyclerView rc_answer;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_center)
    RTextView tv_center;
    /**
     * Snaps the horizontal list so one question fills the view; the scroll listener asks it for
     * the settled page through findSnapView.
     */
    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    /**
     * Set only when a timed exam starts its countdown, so onDestroy checks it for null before
     * disposing.
     */
    public Disposable countdownDisposable;
    /**
     * Starts empty for the adapter, then each load callback points it at the loaded bean's own
     * list, so changes through lists and chapterQuestionBean.lists reach the same question
     * objects.
     */
    public List<QuestionChildBean> lists = new ArrayList<>();
    private CommonAnswerAdapter adapter;
    /**
     * Mode from the launch extras; the code handles 0, 1, 3 and 4, and other values set no title
     * or buttons.
     */
    private int type = 0;
    private ChapterQuestionBean chapterQuestionBean;
    /**
     * Zero-based index of the question on screen, set by the scroll listener, the answer-sheet
     * jump and each load callback; most buttons act on lists.get(currentPageIndex).
     */
    private int currentPageIndex;
    private String chapter_id;
    /**
     * Read only when type is 1 or 3: "3" runs the paper as practice with analysis, and "4" runs it
     * as a timed exam with hand-in.
     */
    private String jType;
    /**
     * Seconds left in a timed exam, first taken from the bean's etime and then lowered by each
     * countdown tick.
     */
    private long aTimes;
    /**
     * Total exam length in seconds, from the bean's stime in minutes, so allTime - aTimes is the
     * elapsed time sent at hand-in.
     */
    private long allTime;
    private List<JiaoJuanBean> juanBeans = new ArrayList<>();
    /**
     * Sent as the answer for a multi-choice question with no answer, so an empty user_answer gives
     * an empty array and not [""].
     */
    private String[] strings = new String[0];
    private String times = "";
    /**
     * "2" means save and leave, "1" means final hand-in; examLearning(BaseResponse) checks it to
     * choose between closing and showing results.
     */
    private String ending = "2";
    /**
     * Review mode: answers from the server are shown and not taken, and unanswered questions are
     * marked "2" on load.
     */
    private boolean isJiexi = false;
    /**
     * Holds the latest dialog so callbacks such as the answer-sheet jump and the ask dialog can
     * dismiss it.
     */
    private Dialog dialog;

    @Override
    public int getLayoutId() {

        return R.layout.activity_common_answer_layout;
    }

    @Override
    public void initPresenter() {
        // Reads the mode before the presenter is bound, because initView and initData both branch
        // on these fields.
        type = getIntent().getExtras().getInt("type");
        chapter_id = getIntent().getExtras().getString("chapter_id");
        jType = getIntent().getExtras().getString("jType");
        isJiexi = getIntent().getExtras().getBoolean("isJiexi");
        mPresenter.setVM(this);
    }

    @Override
    public void initView() {
        setWhiteTitle();
        // The same bottom buttons change role by mode, and doClick follows the same branches to
        // decide what each one does.
        if (type == 0) {
            setTitle("章节练习");
            rtv_dayi.setVisibility(View.GONE);
            tv_center.setVisibility(View.GONE);
            rtv_biji.setIconNormal(getResources().getDrawable(R.mipmap.img_shoucang1));
            rtv_biji.setText("收藏");
        } else if (type == 1 || type == 3) {
            setTitle(type == 1 ? "历年真题" : "建匠密卷");
            rtv_jiexi.setVisibility(View.GONE);
            rtv_jiexi.setText("答疑");
            rtv_jiexi.setIconNormal(getResources().getDrawable(R.mipmap.img_dy));
            rtv_biji.setIconNormal(getResources().getDrawable(R.mipmap.img_shoucang1));
            rtv_biji.setText("收藏");
            rtv_dayi.setText(jType.equals("3") ? "解析" : "交卷");
            rtv_dayi.setVisibility(isJiexi ? View.GONE : View.VISIBLE);
            if (jType.equals("3")) {
                tv_center.setVisibility(View.GONE);
                rtv_dayi.setIconNormal(getResources().getDrawable(R.mipmap.img_jiexi));
            } else {
                tv_left.setVisibility(View.GONE);
                rtv_dayi.setIconNormal(getResources().getDrawable(R.mipmap.img_tj));
            }
        } else if (type == 4) {
            rtv_dayi.setVisibility(View.GONE);
            setTitle("真题解密");
            tv_center.setVisibility(View.GONE);
            rtv_biji.setIconNormal(getResources().getDrawable(R.mipmap.img_shoucang1));
            rtv_biji.setText("收藏");
        }

        // The adapter starts with the empty list; the load callbacks swap in real data through
        // setNewData.
        adapter = new CommonAnswerAdapter(lists);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rc_answer.setLayoutManager(linearLayoutManager);
        adapter.bindToRecyclerView(rc_answer);
        pagerSnapHelper.attachToRecyclerView(rc_answer);
        adapter.setOnClickChildListener(new CommonAnswerAdapter.OnClickChildListener() {
            @Override
            public void onListener(String... args) {
                // Runs when the adapter reports an action on the current question: practice modes
                // save it to the server, whose callback redraws the page.
                if (type == 0 || type == 4) {
                    mPresenter.recordLearning(chapterQuestionBean, currentPageIndex, "0", type + "");
                } else if (type == 1 || type == 3) {
                    // In a timed exam the answer is kept only in memory until hand-in, so the page
                    // is redrawn locally with payload 0 and nothing is recorded.
                    if (jType.equals("3"))
                        mPresenter.recordLearning(chapterQuestionBean, currentPageIndex, "0", type + "");
                    else
                        adapter.notifyItemChanged(currentPageIndex, 0);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes lists directly, so the question asked about is the
                // one on that page, not currentPageIndex.
                bundle.putString("examid", lists.get(position).id);
                bundle.putString("type", "" + type);
                startAct(CommonAnswerActivity.this, QuestionAskActivity.class, bundle);
            }
        });
        // Works out the current page only when scrolling stops, so pages passed during a fling do
        // not count.
        rc_answer.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Index of the page left behind, saved just before currentPageIndex moves.
            private int old_current = 0;
            // Starts at -1 so the first settled page, even page 0, always counts as a change.
            private int currentPage = -1;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    View snapView = pagerSnapHelper.findSnapView(linearLayoutManager);
                    if (snapView == null) return;
                    // Keep the old index so its video can be stopped once the new page is known.
                    old_current = currentPageIndex;
                    currentPageIndex = linearLayoutManager.getPosition(snapView);
                    // Settling back on the same page skips the counter, favourite and video
                    // updates.
                    if (currentPage != currentPageIndex) {
                        currentPage = currentPageIndex;
                        Log.e("当前页", "onScrollStateChanged: ========" + currentPageIndex);
                        if (chapterQuestionBean != null)
                            tv_right.setText((currentPageIndex + 1) + "/" + chapterQuestionBean.nums);
                        if ((type == 4 || type == 0 || type == 1 || type == 3) && chapterQuestionBean != null) {
                            // The favourite icon reflects the shown question's is_coll, "1"
                            // meaning collected.
                            rtv_biji.setIconNormal(lists.get(currentPageIndex).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
                        }
                        // stop the video on the page that was left
                        if (!TextUtils.isEmpty(lists.get(old_current).urls)) {
                            // Rebinding the old page and releasing all players stops a video that
                            // would keep playing off screen.
                            adapter.notifyItemChanged(old_current);
                            JCVideoPlayer.releaseAllVideos();
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Review always loads through viewParsing; otherwise the loader follows the mode, and both
        // paper types share examquestion.
        if (isJiexi) {
            mPresenter.viewParsing(chapter_id);
        } else {
            if (type == 0) {
                mPresenter.getChapter(chapter_id);
            } else if (type == 4) {
                mPresenter.praquestion(chapter_id);
            } else {
                // The second argument is "0" for practice papers (jType "3") and "1" for timed
                // exams.
                mPresenter.examquestion(chapter_id, jType.equals("3") ? "0" : "1");
            }
        }
    }

    @Override
    public void onHeadBack() {
        // Review closes at once; practice modes ask before closing; a timed exam asks and then
        // saves its answers before closing.
        if (isJiexi) {
            finish();
        } else {
            if (type == 4 || type == 0 || ((type == 1 || type == 3) && jType.equals("3"))) {
                dialog = DialogUtil.create2BtnInfoDialog1(this, true, "提示", "您确定要结束答题？", "下次继续", "继续作答", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        finish();
                    }
                });
            } else if ((type == 1 || type == 3) && jType.equals("4")) {
                dialog = DialogUtil.create2BtnInfoDialog1(this, true, "提示", "您确定要结束答题？", "下次继续", "继续作答", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        // ending "2" marks this as a save and leave, so the examLearning callback
                        // only closes the screen.
                        ending = "2";
                        juanBeans.clear();
                        for (int i = 0; i < lists.size(); i++) {
                            // The first test is checked first: && binds tighter, so type "4" with
                            // type_id "0", or type "1", "0", "3", or type_id "1" sends the answer
                            // as one string. Only what is left with type or type_id "2" is split
                            // on commas, and questions matching neither are left out.
                            if (lists.get(i).type.equals("4") && lists.get(i).type_id.equals("0") || lists.get(i).type.equals("1") || lists.get(i).type.equals("0") || lists.get(i).type_id.equals("1") || lists.get(i).type.equals("3")) {
                                JiaoJuanBean jiaoJuanBean = new JiaoJuanBean(lists.get(i).id, lists.get(i).user_answer);
                                juanBeans.add(jiaoJuanBean);
                            } else if (lists.get(i).type.equals("2") || lists.get(i).type_id.equals("2")) {
                                JiaoJuanBean jiaoJuanBean = new JiaoJuanBean(lists.get(i).id, lists.get(i).user_answer.isEmpty() ? strings : lists.get(i).user_answer.split(","));
                                juanBeans.add(jiaoJuanBean);
                            }
                        }

                        Log.e("ExampleSchool", "confirm: ===" + new Gson().toJson(juanBeans));
                        // Elapsed seconds: with allTime 5400 and aTimes 1800 left, "3600" is sent.
                        mPresenter.examLearning(ending, new Gson().toJson(juanBeans), chapter_id,
                                (allTime - aTimes) + "", type + "");
                    }
                });
            }
        }
    }

    @OnClick({R.id.rtv_dtk, R.id.rtv_biji, R.id.rtv_jiucuo, R.id.rtv_dayi, R.id.rtv_jiexi})
    @Override
    public void doubleClickFilter(View view) {
        // Goes through the base class first, which handles the repeat-click filter before doClick
        // runs.
        super.doubleClickFilter(view);
    }

    @Override
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_dtk:
                // Answer-sheet variant: 3 for review, 1 for a practice paper, 2 for chapter,
                // decrypted and timed-exam modes.
                int jdtype;
                if (isJiexi) {
                    jdtype = 3;
                } else if ((type == 1 || type == 3) && jType.equals("3")) {
                    jdtype = 1;
                } else {
                    jdtype = 2;
                }
                // Review opens the sheet at question 1; type 0 and 4 pass 0 as the count and the
                // other modes pass lists.size(), with ItemBean.getChooseTiHao(lists) giving the
                // per-question marks.
                dialog = DialogUtil.createChooseAnwserSheetDailog1(this, jdtype, isJiexi ? 1 : currentPageIndex + 1, type == 0 || type == 4 ? 0 : lists.size(), ItemBean.getChooseTiHao(lists), new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... text) {
                        // The sheet returns a one-based number in text[0]: "7" scrolls to index 6.
                        // The scroll does not go through the snap listener's idle path, so the
                        // index and counter are set here too.
                        rc_answer.scrollToPosition(Integer.parseInt(text[0]) - 1);

                        currentPageIndex = Integer.parseInt(text[0]) - 1;
                        tv_right.setText((currentPageIndex + 1) + "/" + chapterQuestionBean.nums);
                        // The favourite icon follows the question, as in the scroll handler.
                        if (type == 4 || type == 0 || type == 1 || type == 3) {
                            rtv_biji.setIconNormal(lists.get(currentPageIndex).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
                        }
                        dialog.dismiss();
                    }
                }, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... text) {
                        // Leaving from review just closes; otherwise JianJiangActivity is opened
                        // with an empty "type" before closing.
                        if (jdtype == 3) {
                            finish();
                        } else {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("type", "");
                            startAct(CommonAnswerActivity.this, JianJiangActivity.class, bundle1);
                            finish();
                        }
                    }
                }, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... text) {
                        // Asks before the presenter clears this chapter's records; clearDoexam
                        // then reloads.
                        setChongZuo("温馨提示", "是否清除做题记录重做试题", "继续做题", "确认重做");
                    }
                }, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... text) {
                        // Counts questions whose user_answer_right is still "-1" for the warning
                        // text.
                        int noDo = 0;
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).user_answer_right.equals("-1")) {
                                noDo++;
                            }
                        }
                        setJiaojuan("提示", "你还有" + noDo + "道题未作答，会影响您的结果和成绩，是否直接交卷？", "返回作答", "直接交卷");
                    }
                }, new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... text) {
                        setChongZuo("温馨提示", "是否清除做题记录重做试题", "继续做题", "确认重做");
                    }
                });
                break;
            case R.id.rtv_jiexi:
                // rtv_jiexi shows analysis in chapter modes and the ask dialog in paper modes, the
                // reverse of rtv_dayi below.
                if (type == 4 || type == 0) {
                    setJiexi();
                } else if (type == 1 || type == 3) {
                    setDayi();
                }
                break;
            case R.id.rtv_biji:
                // Only sends the request; the icon and is_coll flip in the mockColl callback once
                // the server answers.
                mPresenter.mockColl(lists.get(currentPageIndex).id, type + "");
                break;
            case R.id.rtv_jiucuo:
                Bundle bundle = new Bundle();
                // Uses the loaded bean's id, so chapterQuestionBean must be set by a load callback
                // first.
                bundle.putString("chapter_id", chapterQuestionBean.id);
                bundle.putString("jstype", "" + type);
                startAct(this, JiuCuoActivity.class, bundle);
                break;
            case R.id.rtv_dayi:
                // In paper modes rtv_dayi shows analysis for jType "3" and hand-in for jType "4";
                // other jType values do nothing.
                if (type == 4 || type == 0) {
                    setDayi();
                } else if (type == 1 || type == 3) {
                    if (jType.equals("3")) {
                        setJiexi();
                    } else if (jType.equals("4")) {
                        // Counts questions whose user_answer is empty, for the hand-in warning.
                        int done = 0;
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).user_answer.isEmpty()) {
                                done++;
                            }
                        }
                        setJiaojuan("提示", "你还有" + done + "道题未作答，会影响您的结果和成绩，是否直接交卷？", "返回作答", "直接交卷");
                    }
                }
                break;
        }
    }

    private void setJiexi() {
        // Acts only on a question still at "-1": it is marked "0" and its page is redrawn with
        // payload 0, and a question already marked is left as it is.
        if (chapterQuestionBean.lists.get(currentPageIndex).user_answer_right.equals("-1")) {
            chapterQuestionBean.lists.get(currentPageIndex).user_answer_right = "0";
            adapter.notifyItemChanged(currentPageIndex, 0);
        }

    }

    private void setJiaojuan(String title, String content, String left, String right) {
        // The first callback is empty, so that button only closes the dialog; the second builds
        // the answers and hands in.
        dialog = DialogUtil.create2BtnInfoDialog1(this, true, title, content, left, right, new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {

            }
        }, new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {
                juanBeans.clear();
                for (int i = 0; i < lists.size(); i++) {
                    if (lists.get(i).type.equals("4") && lists.get(i).type_id.equals("0") || lists.get(i).type.equals("1") || lists.get(i).type.equals("0") || lists.get(i).type_id.equals("1") || lists.get(i).type.equals("3")) {
                        JiaoJuanBean jiaoJuanBean = new JiaoJuanBean(lists.get(i).id, lists.get(i).user_answer);
                        juanBeans.add(jiaoJuanBean);
                    } else if (lists.get(i).type.equals("2") || lists.get(i).type_id.equals("2")) {
                        JiaoJuanBean jiaoJuanBean = new JiaoJuanBean(lists.get(i).id, lists.get(i).user_answer.isEmpty() ? strings : lists.get(i).user_answer.split(","));
                        juanBeans.add(jiaoJuanBean);
                    }
                }
                Log.e("ExampleSchool", "confirm: ===" + new Gson().toJson(juanBeans));
                // ending "1" makes the examLearning callback open the result screen; practice
                // papers (jType "3") send null instead of the time used.
                ending = "1";
                mPresenter.examLearning(ending, new Gson().toJson(juanBeans), chapter_id, jType.equals("3") ? null : (allTime - aTimes) + "",
                        type + "");
            }
        });
    }

    private void setChongZuo(String title, String content, String left, String right) {
        // Only the second callback acts, asking the presenter to clear records for this chapter
        // and type.
        dialog = DialogUtil.create2BtnInfoDialog1(this, true, title, content, left, right, new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {

            }
        }, new DialogUtil.OnComfirmListening() {
            @Override
            public void confirm() {
                mPresenter.clearDoexam(chapter_id, type + "");
            }
        });
    }

    /**
     * 提问
     */
    private void setDayi() {
        // The typed question is in text[0], and it is tied to the question shown when submitted.
        dialog = DialogUtil.createTipDialog(this, true, "我要提问", "请输入你要提问的问题",
                "提交", new DialogUtil.OnComfirmListening3() {
                    @Override
                    public void confirm(String... text) {
                        dialog.dismiss();
                        mPresenter.saveQuestionAsk(lists.get(currentPageIndex).id, text[0], type + "");

                    }
                });

    }

    @Override
    public void getChapter(ChapterQuestionBean bean) {
        // Chapter loader result; it also serves as the template for praquestion and examquestion.
        chapterQuestionBean = bean;
        // Review only: unanswered questions ("-1") become "2", so the "-1" checks in setJiexi and
        // the answer sheet never match while reviewing.
        if (isJiexi) {
            for (int i = 0; i < chapterQuestionBean.lists.size(); i++) {
                chapterQuestionBean.lists.get(i).user_answer_right = chapterQuestionBean.lists.get(i).user_answer_right
                        .equals("-1") ? "2" : chapterQuestionBean.lists.get(i).user_answer_right;
            }
        }
        lists = chapterQuestionBean.lists;
        tv_left.setText(bean.title);
        adapter.setNewData(lists);
        // Review stays at the first page, but in this loader currentPageIndex still takes last_id.
        if (!isJiexi) rc_answer.scrollToPosition(chapterQuestionBean.last_id);
        currentPageIndex = chapterQuestionBean.last_id;
        // With last_id 4 and nums 20 the counter shows "5/20", or "1/20" in review.
        tv_right.setText((isJiexi ? 1 : chapterQuestionBean.last_id + 1) + "/" + bean.nums);
        // Chapter mode sets the favourite icon here; other modes set it in their own loaders.
        if (type == 0)
            rtv_biji.setIconNormal(lists.get(chapterQuestionBean.last_id).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
    }

    @Override
    public void saveQuestionAsk(BaseResponse bean) {
        ToastUtil.showShort(this, "提交成功");
    }

    @Override
    public void mockColl(BaseResponse bean) {
        // Flipped locally only after the server call succeeds, so the icon and the stored flag
        // agree.
        lists.get(currentPageIndex).is_coll = lists.get(currentPageIndex).is_coll.equals("1") ? "0" : "1";
        ToastUtil.showShort(this, lists.get(currentPageIndex).is_coll.equals("1") ? "收藏成功" : "取消收藏成功");
        rtv_biji.setIconNormal(lists.get(currentPageIndex).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
    }

    @Override
    public void recordLearning(BaseResponse bean) {
        // Redraws the current page with payload 0 after the server accepts the answer.
        adapter.notifyItemChanged(currentPageIndex, 0);
    }

    @Override
    public void examquestion(ChapterQuestionBean bean) {
        chapterQuestionBean = bean;
        if (isJiexi) {
            for (int i = 0; i < chapterQuestionBean.lists.size(); i++) {
                chapterQuestionBean.lists.get(i).user_answer_right = chapterQuestionBean.lists.get(i).user_answer_right
                        .equals("-1") ? "2" : chapterQuestionBean.lists.get(i).user_answer_right;
            }
        }
        lists = chapterQuestionBean.lists;
        tv_left.setText(bean.title);
        adapter.setNewData(lists);
        if (!isJiexi) rc_answer.scrollToPosition(chapterQuestionBean.last_id);
        currentPageIndex = chapterQuestionBean.last_id;
        tv_right.setText((isJiexi ? 1 : chapterQuestionBean.last_id + 1) + "/" + bean.nums);
        // etime is taken as seconds left and stime as minutes, so stime 90 gives allTime 5400.
        aTimes = chapterQuestionBean.etime;
        allTime = chapterQuestionBean.stime * 60L;
        rtv_dayi.setVisibility(isJiexi ? View.GONE : View.VISIBLE);
        // Only a timed exam outside review swaps the title for a live countdown that starts from
        // etime.
        if ((type == 1 || type == 3) && jType.equals("4") && !isJiexi) {
            tv_left.setVisibility(View.GONE);
            tv_center.setVisibility(View.VISIBLE);
            startCountDown1(tv_center, chapterQuestionBean.etime);
        }
        if (type == 1 || type == 3) {
            rtv_biji.setIconNormal(lists.get(chapterQuestionBean.last_id).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
        }
    }

    @Override
    public void examLearning(BaseResponse bean) {
        // "2" comes from save and leave, so the screen just closes; any other value opens results.
        if (ending.equals("2")) {
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            // The response's data, turned into a string, is passed as the result id.
            bundle.putString("id", bean.getData().toString());

            startAct(this, TestResultActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void clearDoexam(BaseResponse bean) {
        // Clearing records ends review, so initData reloads through the mode's normal loader and
        // answering starts again.
        isJiexi = false;
        initData();
    }

    @Override
    public void praquestion(ChapterQuestionBean bean) {
        chapterQuestionBean = bean;
        if (isJiexi) {
            for (int i = 0; i < chapterQuestionBean.lists.size(); i++) {
                chapterQuestionBean.lists.get(i).user_answer_right = chapterQuestionBean.lists.get(i).user_answer_right
                        .equals("-1") ? "2" : chapterQuestionBean.lists.get(i).user_answer_right;
            }
        }
        lists = chapterQuestionBean.lists;
        tv_left.setText(bean.title);
        adapter.setNewData(lists);
        if (!isJiexi) rc_answer.scrollToPosition(chapterQuestionBean.last_id);
        currentPageIndex = chapterQuestionBean.last_id;
        tv_right.setText((isJiexi ? 1 : chapterQuestionBean.last_id + 1) + "/" + bean.nums);
        if (type == 4)
            rtv_biji.setIconNormal(lists.get(chapterQuestionBean.last_id).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
    }

    @Override
    public void viewParsing(ChapterQuestionBean bean) {
        // Review may be started without a bean id in hand; the loaded bean's id replaces
        // chapter_id for later redo and hand-in calls.
        chapter_id = bean.id;
        chapterQuestionBean = bean;
        if (isJiexi) {
            for (int i = 0; i < chapterQuestionBean.lists.size(); i++) {
                chapterQuestionBean.lists.get(i).user_answer_right = chapterQuestionBean.lists.get(i).user_answer_right
                        .equals("-1") ? "2" : chapterQuestionBean.lists.get(i).user_answer_right;
            }
        }
        lists = chapterQuestionBean.lists;
        tv_left.setText(bean.title);
        tv_left.setVisibility(View.VISIBLE);
        tv_center.setVisibility(View.GONE);
        adapter.setNewData(lists);
        if (!isJiexi) rc_answer.scrollToPosition(chapterQuestionBean.last_id);
        // In review the list is not scrolled, so the index is set to 0 to match the first page
        // shown.
        currentPageIndex = isJiexi ? 0 : chapterQuestionBean.last_id;
        tv_right.setText((isJiexi ? 1 : chapterQuestionBean.last_id + 1) + "/" + bean.nums);
        if (type == 1 || type == 3)
            rtv_biji.setIconNormal(lists.get(currentPageIndex).is_coll.equals("1") ? getResources().getDrawable(R.mipmap.img_ysc) : getResources().getDrawable(R.mipmap.img_shoucang1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no ticks or hand-in dialog run after the screen is gone.
        if (countdownDisposable != null) countdownDisposable.dispose();
    }

    public void startCountDown1(TextView tv_Content, long time) {
        // Emits 0 to time-1, one per second from now, on the main thread; completion comes after
        // the last tick.
        countdownDisposable = Flowable.intervalRange(0, time, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Seconds left: with time 3 the ticks 0, 1, 2 show 3, 2, 1.
                        aTimes = time - aLong;
                        Log.e("ceshishuju", "accept: ===" + aTimes);
                        tv_Content.setText("倒计时 " + TimeUtil.secondToTime(aTimes, 1));
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Not cancelable and with an empty first callback, so the only way on is
                        // the hand-in button, which sends the same answers as setJiaojuan.
                        dialog = DialogUtil.create2BtnInfoDialog1(CommonAnswerActivity.this, false, "提示", "考试已结束,请交卷", "", "直接交卷", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {

                            }
                        }, new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                juanBeans.clear();
                                for (int i = 0; i < lists.size(); i++) {
                                    if (lists.get(i).type.equals("4") && lists.get(i).type_id.equals("0") || lists.get(i).type.equals("1") || lists.get(i).type.equals("0") || lists.get(i).type_id.equals("1") || lists.get(i).type.equals("3")) {
                                        JiaoJuanBean jiaoJuanBean = new JiaoJuanBean(lists.get(i).id, lists.get(i).user_answer);
                                        juanBeans.add(jiaoJuanBean);
                                    } else if (lists.get(i).type.equals("2") || lists.get(i).type_id.equals("2")) {
                                        JiaoJuanBean jiaoJuanBean = new JiaoJuanBean(lists.get(i).id, lists.get(i).user_answer.isEmpty() ? strings : lists.get(i).user_answer.split(","));
                                        juanBeans.add(jiaoJuanBean);
                                    }
                                }
                                Log.e("ExampleSchool", "confirm: ===" + new Gson().toJson(juanBeans));
                                ending = "1";
                                mPresenter.examLearning(ending, new Gson().toJson(juanBeans), chapter_id, jType.equals("3") ? null : (allTime - aTimes) + "",
                                        type + "");
                            }
                        });
                    }
                })
                .subscribe();
    }

    @Override
    public void onBackPressed() {
        // A playing full-screen video takes the back press first.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing players on pause keeps video from playing while the screen is hidden.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware back press goes to the video player first, then to onHeadBack, so exam modes
        // ask before leaving. Returning true stops onBackPressed from running for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (JCVideoPlayer.backPress()) {
                return true;
            }
            onHeadBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
