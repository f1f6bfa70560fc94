/*
 * Binds each item of a question list into one of two layouts, picked by the item's view type. Type
 * 0 shows a choice question whose options go into a nested CommonAnswerChildAdapter; type 1 shows
 * a written question with a text box. Answers are written straight into item.question
 * (user_answer, user_answer_right) and then onClickChildListener.onListener() is called, so a
 * listener must be set before any answer can be given. A user_answer_right of "-1" marks an
 * unanswered question and is the only state in which input is accepted. The view fields are
 * reassigned on every convert call, so they refer only to the row being bound.
 */
package com.renvenia.jjxsw.module.home.adapter;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ErrorQuestionBean;
import com.renvenia.jjxsw.bean.QuestionChildBean;
import com.renvenia.jjxsw.util.FontUtils;
import com.renvenia.jjxsw.util.ImageGetterUtils;
import com.renvenia.jjxsw.util.ImageLoadUtil;
import com.renvenia.jjxsw.util.ToolUtils;
import com.renvenia.jjxsw.util.ViewWrapper;
import com.renvenia.jjxsw.widget.RTextView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

/**
 * The view fields below are shared by all rows and each convert call overwrites them. Read them
 * only inside the bind that set them, or inside callbacks of that bind that capture local copies.
 */
public class CommonAnswerAdapter2 extends BaseMultiItemQuickAdapter<ErrorQuestionBean, BaseViewHolder> {
    TextView answer_title0;
    TextView answer_title;
    RelativeLayout rl_answer;
    LinearLayout li_spjx;
    LinearLayout li_kckd;
    LinearLayout li_jtsl;
    LinearLayout li_lstx;
    LinearLayout li_stxj;
    RelativeLayout rl_wd;
    LinearLayout li_wydy;
    RTextView rtv_commit;
    RTextView item_rtv_dt;
    LinearLayout li_sc_dt;
    RTextView rtv_zw;
    ImageView iv_wydy_img;
    TextView tv_more;

    //解析页面控件
    RTextView rtv_jx;
    WebView web_result;
    WebView web_answer;
    LinearLayout li_jxxq;
    RTextView rtv_tj;
    RTextView rtv_jx1;
    /**
     * The label strings are rebuilt on each bind. The colouring applied at the setText calls
     * starts at index 4, which is just after each four-character label.
     */
    String answer;
    String myAnswer;
    String zql;
    OnClickChildListener onClickChildListener;

    /**
     * The item type read from each ErrorQuestionBean selects the layout: 0 gives the
     * choice-question layout and 1 gives the written-answer layout.
     */
    public CommonAnswerAdapter2(List<ErrorQuestionBean> data) {
        super(data);
        addItemType(0, R.layout.item_common_answer_layout);
        addItemType(1, R.layout.item_jiexiti_layout);
    }

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ErrorQuestionBean item) {
        // These lookups run for both layouts. rl_wd, tv_more, iv_wydy_img and rtv_zw are used
        // after the switch, so both layouts must contain those ids.
        rl_wd = helper.getView(R.id.rl_wd);
        tv_more = helper.getView(R.id.tv_more);
        iv_wydy_img = helper.getView(R.id.iv_wydy_img);
        rtv_zw = helper.getView(R.id.rtv_zw);
        final JCVideoPlayerStandard playerListVideo = helper.getView(R.id.player_list_video);
        rtv_jx1 = helper.getView(R.id.rtv_jx1);
        item_rtv_dt = helper.getView(R.id.item_rtv_dt);
        switch (helper.getItemViewType()) {
            case 0:
                helper.setVisible(R.id.tv_answer_title, false);
                li_sc_dt = helper.getView(R.id.li_sc_dt);
                rl_answer = helper.getView(R.id.rl_answer);
                li_spjx = helper.getView(R.id.li_spjx);
                li_kckd = helper.getView(R.id.li_kckd);
                li_jtsl = helper.getView(R.id.li_jtsl);
                li_lstx = helper.getView(R.id.li_lstx);
                li_stxj = helper.getView(R.id.li_stxj);
                li_wydy = helper.getView(R.id.li_wydy);
                answer_title0 = helper.getView(R.id.answer_title0);
                // The material block is shown only for question type "4".
                answer_title0.setVisibility(item.question.type.equals("4") ? View.VISIBLE : View.GONE);
                answer_title = helper.getView(R.id.answer_title);
                rtv_commit = helper.getView(R.id.rtv_commit);
                Log.e("测试法神发生", "convert: ======" + item.urls);
                // The video player is set up only when the question has a video; otherwise the
                // player keeps whatever state this recycled view had.
                if (!TextUtils.isEmpty(item.question.urls)) {
                    playerListVideo.setUp(item.question.urls
                            , JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                    ImageLoadUtil.loadthumbImage(mContext, R.mipmap.img_spjx, playerListVideo.thumbImageView);
                    // A paused player has its start button clicked programmatically on rebind.
                    if (playerListVideo.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE) {
                        playerListVideo.startButton.performClick();
                    }
                }

                // Must stay after the lookups above, because setVisible reads rl_answer, li_spjx
                // and the other fields fetched in this case.
                setVisible(item);
                RecyclerView rcAnswerChild = helper.getView(R.id.rc_answer_child);
                rcAnswerChild.setLayoutManager(new LinearLayoutManager(mContext));
                // A new child adapter is built on every bind, so its click listener captures this
                // bind's item.
                final CommonAnswerChildAdapter mAdapter = new CommonAnswerChildAdapter();
                rcAnswerChild.setAdapter(mAdapter);
                // getTi rewrites each option's type, isChoose, isRight and status in place, from
                // the question's state, before the list is shown.
                mAdapter.setNewData(getTi(item));
                rcAnswerChild.setNestedScrollingEnabled(false);
                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Taps are ignored once the question has been answered, meaning any value
                        // other than "-1".
                        if (!item.question.user_answer_right.equals("-1"))
                            return;
                        // A single-choice tap answers at once. For example, key "B" against answer
                        // "B" sets user_answer_right to "1", and any other key sets "0".
                        if (item.question.select_list.get(position).type.equals("1")) { //单选题
                            item.question.user_answer = item.question.select_list.get(position).key;
                            item.question.user_answer_right = item.question.user_answer.equals(item.question.answer) ? "1" : "0";
                            onClickChildListener.onListener();
                        } else if (item.question.select_list.get(position).type.equals("2")) {
                            item.question.select_list.get(position).isChoose = !item.question.select_list.get(position).isChoose;
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
                rtv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chosen keys are joined in list order with commas. With A and C chosen
                        // the answer is "A,C"; the commas are then removed and "AC" is compared
                        // with answer. The check therefore passes only if answer lists keys in
                        // option order without separators. With nothing chosen, an empty string is
                        // compared.
                        if (item.question.type.equals("2") || (item.question.type.equals("4") && item.question.type_id.equals("2"))) {//多选
                            String str = "";
                            for (int i = 0; i < item.question.select_list.size(); i++) {
                                if (item.question.select_list.get(i).isChoose) {
                                    if (str.isEmpty()) str = item.question.select_list.get(i).key;
                                    else
                                        str += ("," + item.question.select_list.get(i).key);
                                }
                            }
                            item.question.user_answer = str;
                            item.question.user_answer_right = item.question.user_answer.replace(",", "").equals(item.question.answer) ? "1" : "0";
                            onClickChildListener.onListener();
                        }
                    }
                });
                final TextView textView = helper.getView(R.id.answer_title);
                // The title is split at the first "<img", and the image part is wrapped in <p> so
                // it starts a new paragraph. The number in front is adapter position + 1, so
                // position 2 shows "3.".
                if (item.question.title.contains("<img")) {
                    textView.setText(Html.fromHtml(
                            (helper.getAdapterPosition() + 1) + "." + item.question.title.substring(0, item.question.title.indexOf("<img")) + "<p>" + item.question.title.substring(item.question.title.indexOf("<img")) + "</p>",
                            new ImageGetterUtils.MyImageGetter(mContext, textView),
                            null));
                } else {
                    textView.setText(Html.fromHtml(
                            (helper.getAdapterPosition() + 1) + "." + item.question.title,
                            new ImageGetterUtils.MyImageGetter(mContext, textView),
                            null));
                }
                // material must not be null. When it is empty, answer_title0 keeps whatever text
                // it already had.
                if (!item.question.material.isEmpty()) {
                    if (item.question.material.contains("<img")) {
                        answer_title0.setText(Html.fromHtml(
                                item.question.material.substring(0, item.question.material.indexOf("<img")) + "<p>" + item.question.material.substring(item.question.material.indexOf("<img")) + "</p>",
                                new ImageGetterUtils.MyImageGetter(mContext, answer_title0),
                                null));
                    } else {
                        answer_title0.setText(Html.fromHtml(item.question.material,
                                new ImageGetterUtils.MyImageGetter(mContext, answer_title0),
                                null));
                    }
                }
                answer = "正确答案 " + (item.question.answer);
                // Commas are stripped for display, so "A,C" shows as "AC". An empty answer shows
                // the not-answered text instead.
                myAnswer = "你的答案 " + (item.question.user_answer.isEmpty() ? "暂未作答" : item.question.user_answer.replace(",", ""));

                // Accuracy is (total - error) * 100 / total, so total 8 with error 2 gives 600 / 8
                // = 75%. The "0" check avoids dividing by zero. Both fields must parse as
                // integers, or Integer.parseInt throws.
                if (item.question.total.equals("0"))
                    zql = "正确率: 0%";
                else
                    zql = "正确率: " + ToolUtils.division((Integer.parseInt(item.question.total) - Integer.parseInt(item.question.error)) * 100,
                            Integer.parseInt(item.question.total), 0) + "%";

                helper.setText(R.id.tv_answer, FontUtils.setTextColor(answer, mContext.getResources().getColor(R.color.color_FF302F), 4, answer.length()));
                helper.setText(R.id.tv_my_answer, FontUtils.setTextColor(myAnswer, mContext.getResources().getColor(R.color.color_5579FD), 4, myAnswer.length()));
                helper.setText(R.id.tv_zql, FontUtils.setTextColor(zql, mContext.getResources().getColor(R.color.color_10A673), 4, zql.length()));

                // An unanswered question also gets the wrong-answer background, but setVisible
                // hides rl_answer in that case.
                helper.setBackgroundRes(R.id.rl_answer, item.question.user_answer_right.equals("1") ? R.mipmap.img_zhengque : R.mipmap.img_cuowu);

                WebView webKckd = helper.getView(R.id.tv_kckd);
                WebView webJtsl = helper.getView(R.id.tv_jtsl);
                WebView webLstx = helper.getView(R.id.tv_lstx);
                // Each section's HTML is wrapped by FontUtils.getHtmlData at size 15 and loaded
                // with no base URL. setVisible hides the section when its text is empty.
                webKckd.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.question.desc, 15), "text/html", "utf-8", null);
                webJtsl.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.question.content, 15), "text/html", "utf-8", null);
                webLstx.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.question.testing, 15), "text/html", "utf-8", null);
                break;
            case 1:
                final JCVideoPlayerStandard playerJxVideo = helper.getView(R.id.player_jx_video);
                LinearLayout li_jx_spjx = helper.getView(R.id.li_jx_spjx); //视频解析
                web_answer = helper.getView(R.id.web_answer);
                web_result = helper.getView(R.id.web_result);
                final ScrollView sc_bottom = helper.getView(R.id.sc_bottom);
                li_jxxq = helper.getView(R.id.li_jxxq);
                rtv_jx = helper.getView(R.id.rtv_jx);
                rtv_tj = helper.getView(R.id.rtv_tj);
                final EditText et_content = helper.getView(R.id.et_content);
                // The previous bind's watcher is taken off before setText below. Otherwise setText
                // would fire it and overwrite the user_answer of the item this view showed before.
                if (et_content.getTag(R.id.et_content) instanceof TextWatcher) {
                    et_content.removeTextChangedListener((TextWatcher) et_content.getTag(R.id.et_content));
                }
                // The text box is editable only while unanswered. An unanswered question starts
                // empty, and an answered one shows the saved answer.
                et_content.setEnabled(item.question.user_answer_right.equals("-1"));
                et_content.setText(item.question.user_answer_right.equals("-1") ? "" : item.question.user_answer);
                rtv_tj.setTextColorNormal(item.question.user_answer_right.equals("-1") ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_5579FD));
                rtv_tj.setBackgroundColorNormal(item.question.user_answer_right.equals("-1") ? mContext.getResources().getColor(R.color.color_5579FD) : mContext.getResources().getColor(R.color.f7));
                rtv_tj.setText(item.question.user_answer_right.equals("-1") ? "作答完毕" : "已作答");

                // The analysis section is shown only after answering, and never in exam mode.
                li_jxxq.setVisibility(item.question.isKaoShi || item.question.user_answer_right.equals("-1") ? View.GONE : View.VISIBLE);

                // The answer label and answer WebView are hidden when the question has no answer
                // text.
                rtv_jx.setVisibility(TextUtils.isEmpty(item.question.answer) ? View.GONE : View.VISIBLE);
                web_result.setVisibility(TextUtils.isEmpty(item.question.answer) ? View.GONE : View.VISIBLE);
                rtv_tj.setVisibility(item.question.isKaoShi ? View.GONE : View.VISIBLE);

                web_answer.loadDataWithBaseURL(null, FontUtils.getHtmlData((helper.getAdapterPosition() + 1) + "." + item.question.title, 15), "text/html", "utf-8", null);
                web_result.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.question.answer, 15), "text/html", "utf-8", null);

                final CheckBox c_box = helper.getView(R.id.c_box);
                li_jx_spjx.setVisibility(TextUtils.isEmpty(item.question.urls) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(item.question.urls)) {
                    playerJxVideo.setUp(item.question.urls
                            , JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                    ImageLoadUtil.loadthumbImage(mContext, R.mipmap.img_spjx, playerJxVideo.thumbImageView);
                    if (playerJxVideo.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE) {
                        playerJxVideo.startButton.performClick();
                    }
                }

                // The checkbox animates the height of sc_bottom: checked shrinks it from 300dp to
                // 100dp and unchecked grows it back, over 300 ms. ObjectAnimator drives the
                // "height" property through ViewWrapper, which must provide a matching setHeight.
                helper.setOnClickListener(R.id.c_box, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewWrapper viewWrapper = new ViewWrapper(sc_bottom);
                        ObjectAnimator oa;
                        if (c_box.isChecked()) {
                            oa = ObjectAnimator.ofInt(viewWrapper, "height",
                                    DensityUtil.dp2px(mContext, 300), DensityUtil.dp2px(mContext, 100));
                        } else {
                            oa = ObjectAnimator.ofInt(viewWrapper, "height",
                                    DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 300));
                        }
                        oa.setDuration(300);
                        oa.setInterpolator(new AccelerateDecelerateInterpolator());
                        oa.start();
                    }
                });

                // An empty or whitespace-only entry is rejected with a toast. Otherwise the
                // trimmed text is stored. Outside exam mode the question is marked "0", meaning
                // answered, and the listener is told; written answers are never marked "1" here.
                // In exam mode the text is only stored.
                helper.setOnClickListener(R.id.rtv_tj, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (et_content.getText().toString().trim().isEmpty()) {
                            ToastUtil.showShort(mContext, "请输入答案");
                            return;
                        }
                        item.question.user_answer = et_content.getText().toString().trim();
                        if (!item.question.isKaoShi) {
                            item.question.user_answer_right = "0";
                            onClickChildListener.onListener();
                        }
                    }
                });

                // The watcher of the previous bind is removed above, so a recycled view only
                // writes into the item bound most recently.
                TextWatcher contentWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Keeps user_answer in step with typing, so the text is stored even if the
                        // submit button is never pressed.
                        item.question.user_answer = et_content.getText().toString().trim();
                    }
                };
                et_content.addTextChangedListener(contentWatcher);
                // The watcher is stored under the et_content id so that the next bind of this view
                // can find and remove it.
                et_content.setTag(R.id.et_content, contentWatcher);
                break;
        }
        // question_list must not be null. Only its last entry is shown; an empty list shows rtv_zw
        // instead of the question block.
        if (!item.question.question_list.isEmpty()) {
            ImageLoadUtil.loadAvatar(mContext, item.question.question_list.get(item.question.question_list.size() - 1).header, iv_wydy_img, R.mipmap.img_default_header);
            helper.setText(R.id.tv_wydy_name, item.question.question_list.get(item.question.question_list.size() - 1).username);
            helper.setText(R.id.tv_wydy_time, item.question.question_list.get(item.question.question_list.size() - 1).created_at);
            helper.setText(R.id.tv_wydy_wd, item.question.question_list.get(item.question.question_list.size() - 1).desc);
            helper.setText(R.id.tv_huida, item.question.question_list.get(item.question.question_list.size() - 1).reply);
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
     * Sets each option's type to drive the child adapter: "1" for a single tap and "2" for
     * toggling. Question type "0" maps to "1". Type "4" takes type_id, with "0" mapped to "1". Any
     * other type is copied as is.
     */
    private List<QuestionChildBean.SelectBean> getTi(ErrorQuestionBean item) {
        for (int i = 0; i < item.question.select_list.size(); i++) {
            if (item.question.type.equals("0")) {
                item.question.select_list.get(i).type = "1";
            } else if (item.question.type.equals("4")) {
                if (item.question.type_id.equals("0")) item.question.select_list.get(i).type = "1";
                else
                    item.question.select_list.get(i).type = item.question.type_id;
            } else
                item.question.select_list.get(i).type = item.question.type;

            // Once answered, an option is marked chosen if its key appears in user_answer or in
            // answer. For example, user "A" with answer "C" marks both A and C, so the child
            // adapter can show the picked option and the correct one. Matching uses contains, so a
            // key that is a substring of another key would also match.
            if (!item.question.user_answer_right.equals("-1"))
                item.question.select_list.get(i).isChoose = (item.question.user_answer + item.question.answer).contains(item.question.select_list.get(i).key);

            // isRight is only updated when answer is non-empty; otherwise the option keeps its
            // previous value.
            if (!TextUtils.isEmpty(item.question.answer))
                item.question.select_list.get(i).isRight = item.question.answer.contains(item.question.select_list.get(i).key);

            // status carries user_answer_right to the child adapter, which uses it to choose
            // between selection display and right/wrong display.
            item.question.select_list.get(i).status = item.question.user_answer_right;
        }
        return item.question.select_list;
    }

    /**
     * Uses the fields convert fetched for the current row, so it must be called only from convert
     * after those lookups.
     */
    private void setVisible(ErrorQuestionBean item) {
        // The answer summary and the last-question block are hidden in exam mode and while
        // unanswered.
        rl_answer.setVisibility(item.question.isKaoShi || item.question.user_answer_right.equals("-1") ? View.GONE : View.VISIBLE);
        li_spjx.setVisibility(TextUtils.isEmpty(item.question.urls) ? View.GONE : View.VISIBLE);
        li_kckd.setVisibility(TextUtils.isEmpty(item.question.desc) ? View.GONE : View.VISIBLE);
        li_jtsl.setVisibility(TextUtils.isEmpty(item.question.content) ? View.GONE : View.VISIBLE);
        li_lstx.setVisibility(TextUtils.isEmpty(item.question.testing) ? View.GONE : View.VISIBLE);
        // The section holding the video and the three text sections is hidden while unanswered, or
        // when all four sources are empty.
        if (item.question.user_answer_right.equals("-1")) {
            li_stxj.setVisibility(View.GONE);
        } else {
            li_stxj.setVisibility(TextUtils.isEmpty(item.question.urls) && TextUtils.isEmpty(item.question.desc)
                    && TextUtils.isEmpty(item.question.content) && TextUtils.isEmpty(item.question.testing) ? View.GONE : View.VISIBLE);
        }
        li_wydy.setVisibility(item.question.isKaoShi || item.question.user_answer_right.equals("-1") ? View.GONE : View.VISIBLE);
        // There is no submit button for types 0 and 1, for type 4 with type_id 0 or 1, or in exam
        // mode, since those answer on tap. Other types show it only while unanswered.
        if (item.question.type.equals("0") || item.question.type.equals("1") || (item.question.type.equals("4") && item.question.type_id.equals("1")) || (item.question.type.equals("4") && item.question.type_id.equals("0")) || item.question.isKaoShi) //单选，判断，全是单选
            rtv_commit.setVisibility(View.GONE);
        else
            rtv_commit.setVisibility(item.question.isKaoShi || !item.question.user_answer_right.equals("-1") ? View.GONE : View.VISIBLE);
    }

    /**
     * convert calls onListener with no arguments after each answer is stored.
     */
    public interface OnClickChildListener {
        void onListener(String... params);
    }
}
