/*
 * Binds question rows in a multi-type RecyclerView list. View type 0 shows choice questions
 * (judgement, single, multiple and indefinite choice) with a nested option list, and view type 1
 * shows written-answer questions with a text editor. Answer state lives on each QuestionChildBean:
 * user_answer_right "-1" means not yet answered, and the tap and submit handlers write user_answer
 * and user_answer_right, then pass the verdict to OnClickChildListener. View references are
 * adapter fields that convert reassigns for the row being bound before setVisible and the end of
 * convert read them. Exam mode (isKaoShi) records choices without judging them and hides the
 * result sections.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.QuestionChildBean;
import com.renvenia.jjxsw.util.FontUtils;
import com.renvenia.jjxsw.util.ImageGetterUtils;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.util.ViewWrapper;
import com.renvenia.jjxsw.widget.MaxRecycleview;
import com.renvenia.jjxsw.widget.RTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

/**
 * As a BaseMultiItemQuickAdapter, each bean's item type picks a layout registered in the
 * constructor, and convert runs on every bind of a visible row, recycled rows included.
 */
public class CommonAnswerAdapter extends BaseMultiItemQuickAdapter<QuestionChildBean, BaseViewHolder> {

    /**
     * Shared view references that each convert call overwrites with the current row's views, so
     * they only point at the right row during that call and the helpers it calls.
     */
    LinearLayout li_sc_dt, li_spjx, li_kckd, li_jtsl, li_lstx, li_stxj, li_wydy, li_jxxq;
    RelativeLayout rl_answer, rl_wd;
    TextView tv_more;
    ImageView iv_wydy_img;
    RTextView rtv_zw;
    RTextView tv_answer_title, rtv_tj, rtv_jx, rtv_lstx, rtv_commit;
    TextView answer_title, answer_title0;
    int end = 0;
    /**
     * Display strings built in convert just before they are coloured and set on their text views.
     */
    String answer, myAnswer, zql;
    WebView web_answer, web_result, web_lstx_result;
    /**
     * The click handlers call this directly without a null check, so it must be set before any
     * answer is judged or submitted.
     */
    OnClickChildListener onClickChildListener;

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    public interface OnClickChildListener {
        /**
         * The handlers pass the question's new user_answer_right value, "1" or "0", as the first
         * argument.
         */
        void onListener(String... args);
    }

    /**
     * Type 0 uses the choice-question layout and type 1 the written-answer layout; a bean with any
     * other item type has no registered layout.
     */
    public CommonAnswerAdapter(List<QuestionChildBean> data) {
        super(data);
        addItemType(0, R.layout.item_common_answer_layout);
        addItemType(1, R.layout.item_jiexiti_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QuestionChildBean item) {
        // These views exist in both layouts and are used after the switch for the latest-question
        // block, so they are fetched before branching.
        rl_wd = helper.getView(R.id.rl_wd);
        tv_more = helper.getView(R.id.tv_more);
        iv_wydy_img = helper.getView(R.id.iv_wydy_img);
        rtv_zw = helper.getView(R.id.rtv_zw);
        // Sends tv_more taps to the adapter's item child click listener with this row's position,
        // rather than to a listener created here.
        helper.addOnClickListener(R.id.tv_more);
        final JCVideoPlayerStandard videoPlayerStandard = helper.getView(R.id.player_list_video);
        switch (helper.getItemViewType()) {
            case 0:
                li_sc_dt = helper.getView(R.id.li_sc_dt);
                rl_answer = helper.getView(R.id.rl_answer);
                li_spjx = helper.getView(R.id.li_spjx);
                li_kckd = helper.getView(R.id.li_kckd);
                li_jtsl = helper.getView(R.id.li_jtsl);
                li_lstx = helper.getView(R.id.li_lstx);
                li_stxj = helper.getView(R.id.li_stxj);
                li_wydy = helper.getView(R.id.li_wydy);
                rtv_commit = helper.getView(R.id.rtv_commit);
                answer_title = helper.getView(R.id.answer_title);
                answer_title0 = helper.getView(R.id.answer_title0);
                // The material block shows only for type "4" questions.
                answer_title0.setVisibility(item.type.equals("4") ? View.VISIBLE : View.GONE);
                tv_answer_title = helper.getView(R.id.tv_answer_title);

                if (!TextUtils.isEmpty(item.urls)) {
                    videoPlayerStandard.setUp(item.urls, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                    ImageLoadUtil.loadthumbImage(mContext, R.mipmap.img_spjx, videoPlayerStandard.thumbImageView);
                    // After setUp, a player that reports the paused state is started by simulating
                    // a tap on its start button.
                    if (videoPlayerStandard.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE) {
                        videoPlayerStandard.startButton.performClick();
                    }
                }
                // Must run after the fields above are assigned, because setVisible reads them.
                setVisible(item);
                MaxRecycleview rc_answer_child = helper.getView(R.id.rc_answer_child);
                rc_answer_child.setLayoutManager(new LinearLayoutManager(mContext));
                // A new child adapter is made on each bind, but its data is the bean's own
                // select_list, so the flags set on options stay with the bean.
                final CommonAnswerChildAdapter mAdapter = new CommonAnswerChildAdapter();
                rc_answer_child.setAdapter(mAdapter);

                // getTi rewrites each option's type, isChoose, isRight and status from the
                // question before they are shown.
                mAdapter.setNewData(getTi(item));
                rc_answer_child.setNestedScrollingEnabled(false);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Any value other than "-1" means the question is already answered, so
                        // taps are ignored.
                        if (!item.user_answer_right.equals("-1"))
                            return;
                        // Exam mode only records the selection; user_answer_right stays "-1", so
                        // the choice can still be changed.
                        if (item.isKaoShi) {
                            // Option type "1" acts as a radio group: tapping index 2 of four
                            // options clears indexes 0, 1 and 3 and sets only index 2.
                            if (item.select_list.get(position).type.equals("1")) {
                                for (int i = 0; i < item.select_list.size(); i++) {
                                    item.select_list.get(i).isChoose = i == position;
                                }
                                item.user_answer = item.select_list.get(position).key;
                            } else if (item.select_list.get(position).type.equals("2")) {
                                item.select_list.get(position).isChoose = !item.select_list.get(position).isChoose;
                                String answer = "";
                                for (int i = 0; i < item.select_list.size(); i++) {
                                    if (item.select_list.get(i).isChoose) {
                                        if (answer.isEmpty())
                                            answer = item.select_list.get(i).key;
                                        else
                                            answer = answer + "," + item.select_list.get(i).key;
                                    }
                                }
                                item.user_answer = answer;
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Practice single choice is judged at once by exact match, so key "B"
                            // against answer "B" gives "1". The listener then gets the result.
                            if (item.select_list.get(position).type.equals("1")) {
                                item.user_answer = item.select_list.get(position).key;
                                item.user_answer_right = item.user_answer.equals(item.answer) ? "1" : "0";
                                onClickChildListener.onListener(item.user_answer_right);
                            } else if (item.select_list.get(position).type.equals("2")) {
                                item.select_list.get(position).isChoose = !item.select_list.get(position).isChoose;
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                //多选提交
                rtv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Runs for type "2" and for type "4" with type_id "2", the cases where
                        // getTi gives the options type "2".
                        if (item.type.equals("2") || (item.type.equals("4") && item.type_id.equals("2"))) {
                            String answer = "";
                            for (int i = 0; i < item.select_list.size(); i++) {
                                if (item.select_list.get(i).isChoose) {
                                    if (TextUtils.isEmpty(answer))
                                        answer = item.select_list.get(i).key;
                                    else
                                        answer = answer + "," + item.select_list.get(i).key;
                                }
                            }
                            item.user_answer = answer;
                            // Commas are removed before the exact comparison: chosen A and C
                            // become "A,C" and are compared as "AC" against item.answer, and
                            // choosing nothing gives an empty answer.
                            item.user_answer_right = item.user_answer.replace(",", "").equals(item.answer) ? "1" : "0";
                            onClickChildListener.onListener(item.user_answer_right);
                        }
                    }
                });
                // The label follows the question type; any type other than "0", "1", "2" or "4"
                // leaves it empty.
                String str = "";
                if (item.type.equals("0")) {
                    end = 3;
                    str = "判断题";
                } else if (item.type.equals("1")) {
                    end = 3;
                    str = "单选题";
                } else if (item.type.equals("2")) {
                    end = 3;
                    str = "多选题";
                } else if (item.type.equals("4")) {
                    end = 3;
                    str = "不定项选择";
                }
                tv_answer_title.setText(str);
                // When the title holds an image, the part from the first "<img" onward is wrapped
                // in a paragraph so it renders as its own block. For example, row index 2 with
                // "Find x<img ...>" becomes "3.Find x<p><img ...></p>".
                if (item.title.contains("<img")) {
                    answer_title.setText(Html.fromHtml(helper.getAdapterPosition() + 1 + "." + item.title.substring(0, item.title.indexOf("<img")) + "<p>" + item.title.substring(item.title.indexOf("<img")) + "</p>", new ImageGetterUtils.MyImageGetter(mContext, answer_title), null));
                } else {
                    answer_title.setText(Html.fromHtml(helper.getAdapterPosition() + 1 + "." + item.title, new ImageGetterUtils.MyImageGetter(mContext, answer_title), null));
                }
                // Material is wrapped the same way as the title but carries no number.
                if (!item.material.isEmpty()) {
                    if (item.material.contains("<img")) {
                        answer_title0.setText(Html.fromHtml(item.material.substring(0, item.material.indexOf("<img")) + "<p>" + item.material.substring(item.material.indexOf("<img")) + "</p>", new ImageGetterUtils.MyImageGetter(mContext, answer_title0), null));
                    } else {
                        answer_title0.setText(Html.fromHtml(item.material, new ImageGetterUtils.MyImageGetter(mContext, answer_title0), null));
                    }
                }
                answer = "答案 " + item.answer;
                // The user's answer is shown without commas, or with a not-answered text when it
                // is empty.
                myAnswer = "你选择 " + (TextUtils.isEmpty(item.user_answer) ? "暂未作答" : item.user_answer.replace(",", ""));
                // A total of "0" is handled on its own to avoid dividing by zero. Otherwise a
                // total of "10" and an error count of "3" pass 700 and 10 to ToolUtils.division,
                // with 0 as its last argument.
                if (item.total.equals("0")) {
                    zql = "正确率: 0%";
                } else {
                    zql = "正确率: " + ToolUtils.division((Integer.parseInt(item.total) - Integer.parseInt(item.error)) * 100, Integer.parseInt(item.total), 0) + "%";
                }

                helper.setText(R.id.tv_answer, FontUtils.setTextColor(answer, mContext.getResources().getColor(R.color.color_FF302F), 4, answer.length()));
                helper.setText(R.id.tv_my_answer, FontUtils.setTextColor(myAnswer, mContext.getResources().getColor(R.color.color_F54F29), 4, myAnswer.length()));
                helper.setText(R.id.tv_zql, FontUtils.setTextColor(zql, mContext.getResources().getColor(R.color.color_10A673), 4, zql.length()));
                // The result banner uses the correct image only for "1"; "0" and "-1" both get the
                // wrong image, though setVisible hides the banner while the value is "-1".
                helper.setBackgroundRes(R.id.rl_answer, item.user_answer_right.equals("1") ? R.mipmap.img_zhengque : R.mipmap.img_cuowu);
                WebView kckd = helper.getView(R.id.tv_kckd);
                WebView jtsl = helper.getView(R.id.tv_jtsl);
                WebView lstx = helper.getView(R.id.tv_lstx);
                // Each WebView loads its HTML with a null base URL after FontUtils.getHtmlData
                // wraps it with size 14.
                kckd.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.desc,14), "text/html", "utf-8", null);
                jtsl.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.content,14), "text/html", "utf-8", null);
                lstx.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.testing,14), "text/html", "utf-8", null);

                break;
            case 1:
                final JCVideoPlayerStandard videoJx = helper.getView(R.id.player_jx_video);
                LinearLayout li_jx_spjx = helper.getView(R.id.li_jx_spjx);
                web_answer = helper.getView(R.id.web_answer);
                web_result = helper.getView(R.id.web_result);
                web_lstx_result = helper.getView(R.id.web_lstx_result);
                rtv_lstx = helper.getView(R.id.rtv_lstx);
                final ScrollView sc_bottom = helper.getView(R.id.sc_bottom);
                li_jxxq = helper.getView(R.id.li_jxxq);
                rtv_jx = helper.getView(R.id.rtv_jx);
                rtv_tj = helper.getView(R.id.rtv_tj);
                final EditText et_content = helper.getView(R.id.et_content);
                // The previous bind's watcher is kept as a tag on the EditText. Removing it before
                // setText stops a recycled field from writing this row's text into an earlier
                // row's bean. A new watcher is added and tagged at the end of this case.
                if (et_content.getTag(R.id.et_content) instanceof TextWatcher) {
                    et_content.removeTextChangedListener((TextWatcher) et_content.getTag(R.id.et_content));
                }
                // The field is editable and empty only while the question is unanswered. After
                // that it shows the stored answer read-only, and the submit button switches to its
                // answered colours and text.
                et_content.setEnabled(item.user_answer_right.equals("-1"));
                et_content.setText(item.user_answer_right.equals("-1") ? "" : item.user_answer);
                rtv_tj.setTextColorNormal(item.user_answer_right.equals("-1") ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_F54F29));
                rtv_tj.setBackgroundColorNormal(item.user_answer_right.equals("-1") ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.f7));
                rtv_tj.setText(item.user_answer_right.equals("-1") ? "作答完毕" : "已作答");
                // The analysis details show only in practice mode after answering.
                li_jxxq.setVisibility((item.isKaoShi || item.user_answer_right.equals("-1")) ? View.GONE : View.VISIBLE);

                // The reference answer and test-point sections, each with its label, show only
                // when their text is not empty.
                rtv_jx.setVisibility(TextUtils.isEmpty(item.answer) ? View.GONE : View.VISIBLE);
                web_result.setVisibility(TextUtils.isEmpty(item.answer) ? View.GONE : View.VISIBLE);
                web_lstx_result.setVisibility(TextUtils.isEmpty(item.testing) ? View.GONE : View.VISIBLE);
                rtv_lstx.setVisibility(TextUtils.isEmpty(item.testing) ? View.GONE : View.VISIBLE);
                // Written answers have no submit button in exam mode, so there the text watcher
                // alone records the answer.
                rtv_tj.setVisibility(item.isKaoShi ? View.GONE : View.VISIBLE);
                // The question is numbered as adapter position plus one, the same as in the choice
                // layout.
                web_answer.loadDataWithBaseURL(null, FontUtils.getHtmlData(helper.getAdapterPosition() + 1 + "." + item.title,14), "text/html", "utf-8", null);
                web_result.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.answer,14), "text/html", "utf-8", null);
                web_lstx_result.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.testing,14), "text/html", "utf-8", null);
                li_jx_spjx.setVisibility(TextUtils.isEmpty(item.urls) ? View.GONE : View.VISIBLE);
                final CheckBox c_box = helper.getView(R.id.c_box);
                if (!TextUtils.isEmpty(item.urls)) {
                    videoJx.setUp(item.urls, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                    ImageLoadUtil.loadthumbImage(mContext, R.mipmap.img_spjx, videoJx.thumbImageView);
                    if (videoJx.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE) {
                        videoJx.startButton.performClick();
                    }
                }
                // A checked c_box shrinks sc_bottom from 300dp to 100dp and an unchecked one grows
                // it back, over 300 ms. ObjectAnimator sets the "height" property through the
                // wrapper's setter.
                helper.setOnClickListener(R.id.c_box, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ObjectAnimator animator;
                        ViewWrapper wrapper = new ViewWrapper(sc_bottom);
                        if (c_box.isChecked()) {
                            animator = ObjectAnimator.ofInt(wrapper, "height", new int[]{DensityUtil.dp2px(mContext, 300), DensityUtil.dp2px(mContext, 100)});
                        } else {
                            animator = ObjectAnimator.ofInt(wrapper, "height", new int[]{DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 300)});
                        }
                        animator.setDuration(300);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                    }
                });
                //提交解析题目
                helper.setOnClickListener(R.id.rtv_tj, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Blank or whitespace-only input is refused with a toast and leaves the
                        // bean unchanged.
                        if (et_content.getText().toString().trim().isEmpty()) {
                            ToastUtil.showShort(mContext, "请输入答案");
                            return;
                        }
                        item.user_answer = et_content.getText().toString().trim();
                        // In practice mode the written answer is not compared with item.answer. It
                        // is always marked "0" and reported, and the next bind then shows the row
                        // as answered.
                        if (!item.isKaoShi) {
                            item.user_answer_right = "0";
                            onClickChildListener.onListener(item.user_answer_right);
                        }
                    }
                });
                //记录解析题目
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps user_answer in step with each edit, so typed text survives
                        // scrolling and is saved even in exam mode, where no submit button shows.
                        item.user_answer = et_content.getText().toString().trim();
                    }
                };
                et_content.addTextChangedListener(watcher);
                et_content.setTag(R.id.et_content, watcher);
                break;
        }
        // The last entry of question_list fills the question-and-reply block; an empty list shows
        // the rtv_zw placeholder instead.
        if (!item.question_list.isEmpty()) {
            ImageLoadUtil.loadAvatar(mContext, item.question_list.get(item.question_list.size() - 1).header, iv_wydy_img, R.mipmap.img_default_header);
            helper.setText(R.id.tv_wydy_name, item.question_list.get(item.question_list.size() - 1).username);
            helper.setText(R.id.tv_wydy_time, item.question_list.get(item.question_list.size() - 1).created_at);
            helper.setText(R.id.tv_wydy_wd, item.question_list.get(item.question_list.size() - 1).desc);
            helper.setText(R.id.tv_huida, item.question_list.get(item.question_list.size() - 1).reply);
            rtv_zw.setVisibility(View.GONE);
            rl_wd.setVisibility(View.VISIBLE);
            tv_more.setVisibility(View.VISIBLE);
        } else {
            rl_wd.setVisibility(View.GONE);
            tv_more.setVisibility(View.GONE);
            rtv_zw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills in the options and returns the same list it changed. Type "0", and type "4" with
     * type_id "0", give option type "1"; any other type "4" takes its type_id; all other questions
     * copy their own type.
     */
    private List<QuestionChildBean.SelectBean> getTi(QuestionChildBean item) {
        for (int i = 0; i < item.select_list.size(); i++) {
            if (item.type.equals("0"))
                item.select_list.get(i).type = "1";
            else if (item.type.equals("4")) {
                if (item.type_id.equals("0"))
                    item.select_list.get(i).type = "1";
                else
                    item.select_list.get(i).type = item.type_id;
            } else
                item.select_list.get(i).type = item.type;
            // For answered questions, options are marked chosen by substring match. In practice
            // mode the user's and the correct keys are joined: user "B" and answer "AC" give
            // "BAC", which marks A, B and C chosen while isRight marks only A and C.
            if (!item.user_answer_right.equals("-1")) {
                if (item.isKaoShi) {
                    // Exam mode marks only the keys found in the user's own answer.
                    item.select_list.get(i).isChoose = item.user_answer.contains(item.select_list.get(i).key);
                } else {
                    item.select_list.get(i).isChoose = (item.user_answer + item.answer).contains(item.select_list.get(i).key);
                }
            }
            item.select_list.get(i).isKaoShi = item.isKaoShi;
            if (!TextUtils.isEmpty(item.answer))
                item.select_list.get(i).isRight = item.answer.contains(item.select_list.get(i).key);
            // Each option gets the question's verdict code, so "-1" still marks it unanswered.
            item.select_list.get(i).status = item.user_answer_right;
        }
        return item.select_list;
    }

    /**
     * Reads the case-0 fields assigned in convert, so it only works during a type-0 bind. Each
     * content section shows only when its text is not empty, and the result, ask-a-question and
     * summary sections stay hidden until the question is answered.
     */
    private void setVisible(QuestionChildBean item) {
        li_sc_dt.setVisibility(TextUtils.isEmpty(item.reads) ? View.GONE : View.VISIBLE);
        // The result banner is hidden in exam mode and before answering.
        rl_answer.setVisibility((item.isKaoShi || item.user_answer_right.equals("-1")) ? View.GONE : View.VISIBLE);
        li_spjx.setVisibility(TextUtils.isEmpty(item.urls) ? View.GONE : View.VISIBLE);
        li_kckd.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        li_jtsl.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        li_lstx.setVisibility(TextUtils.isEmpty(item.testing) ? View.GONE : View.VISIBLE);
        if (item.user_answer_right.equals("-1")) {
            li_stxj.setVisibility(View.GONE);
        } else {
            // Once answered, the summary section shows if any of the video, desc, content or
            // testing is present.
            li_stxj.setVisibility(TextUtils.isEmpty(item.urls) && TextUtils.isEmpty(item.desc) && TextUtils.isEmpty(item.content) && TextUtils.isEmpty(item.testing) ? View.GONE : View.VISIBLE);
        }
        li_wydy.setVisibility((item.isKaoShi || item.user_answer_right.equals("-1")) ? View.GONE : View.VISIBLE);
        // The submit button never shows for judgement, single choice, exam mode, or type "4" with
        // type_id "0" or "1". Otherwise it shows only until the question is judged.
        if (item.type.equals("0") || item.type.equals("1") || (item.type.equals("4")) && item.type_id.equals("1") || (item.type.equals("4")) && item.type_id.equals("0") || item.isKaoShi) {
            rtv_commit.setVisibility(View.GONE);
        } else {
            rtv_commit.setVisibility((item.isKaoShi || !item.user_answer_right.equals("-1")) ? View.GONE : View.VISIBLE);
        }
    }

}
