/*
 * Binds a RecyclerView list of quiz questions that uses two row layouts: choice questions (view
 * type 0) and written-answer questions (view type 1). For a choice row, convert fills the header,
 * material and video, builds a nested CommonAnswerChildAdapter over the options prepared by getTi,
 * and turns option taps or the commit button into an answer. For a written row, it binds an
 * EditText, a submit button and an expandable explanation panel. When an answer is settled,
 * item.user_answer_right becomes "1" or "0" and is passed to OnClickChildListener. The shared view
 * fields are refilled on every bind, and setVisible reads them afterwards.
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
 * Writes answers and option states straight into the bound QuestionChildBean, so the state
 * survives recycling. In that state, user_answer_right "-1" means not yet answered.
 */
public class CommonListAnswerAdapter extends BaseMultiItemQuickAdapter<QuestionChildBean, BaseViewHolder> {


    /**
     * These view fields are shared by all rows and hold only the views of the row bound most
     * recently. convert must assign them before setVisible or the question-list block at its end
     * reads them.
     */
    LinearLayout li_stxj,
            li_wydy;
    LinearLayout li_spjx;
    TextView tv_more,
            answer_title0;
    RelativeLayout rl_wd,
            rl_answer;
    TextView answer_title;
    RTextView tv_answer_title,
            rtv_zw,
            rtv_commit;
    LinearLayout li_kckd;
    LinearLayout li_jtsl;
    LinearLayout li_lstx;
    WebView web_result,
            web_lstx_result;
    RTextView rtv_lstx,
            rtv_jx,
            rtv_tj;
    LinearLayout li_sc_dt,
            li_jxxq;
    ImageView iv_wydy_img;
    String answer,
            myAnswer,
            zql;
    WebView web_answer;

    /**
     * Each bean's reported item type picks the layout: 0 is the choice layout and 1 is the
     * written-answer layout.
     */
    public CommonListAnswerAdapter(List<QuestionChildBean> data) {
        super(data);
        addItemType(0, R.layout.item_common_answer_layout);
        addItemType(1, R.layout.item_jiexiti_layout);
    }

    /**
     * Receives item.user_answer_right, "1" or "0", once a non-exam answer is settled. The handlers
     * call it without a null check, so it must be set before any answer can be given.
     */
    public interface OnClickChildListener {
        void onListener(String... strings);
    }

    OnClickChildListener onClickChildListener;

    public void setOnClickChildListener(OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionChildBean item) {
        rl_wd = helper.getView(R.id.rl_wd);
        tv_more = helper.getView(R.id.tv_more);
        iv_wydy_img = helper.getView(R.id.iv_wydy_img);
        rtv_zw = helper.getView(R.id.rtv_zw);
        helper.addOnClickListener(R.id.tv_more);
        JCVideoPlayerStandard player_list_video = helper.getView(R.id.player_list_video);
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
                // Material text is shown only for type "4" questions.
                answer_title0.setVisibility(item.type.equals("4")?View.VISIBLE:View.GONE);
                tv_answer_title = helper.getView(R.id.tv_answer_title);
                if (!TextUtils.isEmpty(item.urls)) {
                    player_list_video.setUp(item.urls, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                    ImageLoadUtil.loadthumbImage(mContext, R.mipmap.img_spjx, player_list_video.thumbImageView);
                    // resume a paused player
                    if (player_list_video.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE) {
                        player_list_video.startButton.performClick();
                    }
                }
                // Must run after the case-0 view fields above are assigned, because setVisible
                // reads them.
                setVisible(item);
                MaxRecycleview rcChild = helper.getView(R.id.rc_answer_child);
                rcChild.setLayoutManager(new LinearLayoutManager(mContext));
                // A new child adapter is built on each bind, so option state lives only in
                // item.select_list and not in the adapter.
                CommonAnswerChildAdapter childAdapter = new CommonAnswerChildAdapter();
                rcChild.setAdapter(childAdapter);
                // getTi changes the options in place before they are shown.
                childAdapter.setNewData(getTi(item));
                // Nested scrolling is turned off so the inner list does not scroll separately from
                // the outer list.
                rcChild.setNestedScrollingEnabled(false);
                //条目选中
                childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        {
                            // Once the question is answered ("1" or "0"), option taps are ignored.
                            if (!item.user_answer_right.equals("-1")) {
                                return;
                            }
                            // In exam mode the code only records the choice and redraws. It
                            // neither grades the answer nor calls the listener.
                            if (item.isKaoShi) {
                                //选择答案
                                if (item.select_list.get(position).type.equals("1")) {
                                    //单选
                                    for (int i = 0; i < item.select_list.size(); i++) {
                                        // Single choice: only the tapped option stays chosen, and
                                        // every other option is cleared.
                                        item.select_list.get(i).isChoose = i == position;
                                    }
                                    item.user_answer = item.select_list.get(position).key;
                                } else if (item.select_list.get(position).type.equals("2")) {
                                    //多选
                                    item.select_list.get(position).isChoose = !item.select_list.get(position).isChoose;
                                    // Multi choice: the user's answer is rebuilt from the chosen
                                    // options in list order. For example, with A and C chosen it
                                    // becomes "A,C".
                                    String str = "";
                                    for (int i = 0; i < item.select_list.size(); i++) {
                                        if (item.select_list.get(i).isChoose) {
                                            if (str.isEmpty()) {
                                                str = item.select_list.get(i).key;
                                            } else {
                                                str += "," + item.select_list.get(i).key;
                                            }
                                        }
                                    }
                                    item.user_answer = str;
                                }
                                childAdapter.notifyDataSetChanged();
                                return;
                            }
                            //选择答案
                            if (item.select_list.get(position).type.equals("1")) {
                                //单选
                                item.user_answer = item.select_list.get(position).key;
                                // Practice single choice is graded on the first tap by matching
                                // the key to item.answer exactly.
                                item.user_answer_right = item.user_answer.equals(item.answer) ? "1" : "0";
                                onClickChildListener.onListener(item.user_answer_right);
                            } else if (item.select_list.get(position).type.equals("2")) {
                                // Practice multi choice only toggles the option here. Grading
                                // waits for rtv_commit.
                                item.select_list.get(position).isChoose = !item.select_list.get(position).isChoose;
                                childAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                rtv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These are the same cases in which setVisible shows rtv_commit: type "2",
                        // or type "4" with type_id "2".
                        if (item.type.equals("2") || (item.type.equals("4") && item.type_id.equals("2"))) {
                            String str = "";
                            for (int i = 0; i < item.select_list.size(); i++) {
                                if (item.select_list.get(i).isChoose) {
                                    if (TextUtils.isEmpty(str)) {
                                        str = item.select_list.get(i).key;
                                    } else {
                                        str += "," + item.select_list.get(i).key;
                                    }
                                }
                            }
                            item.user_answer = str;
                            // Commas are removed before the exact match, so "A,C" becomes "AC" and
                            // must equal item.answer. Keys are joined in list order, not in tap
                            // order.
                            item.user_answer_right = item.user_answer.replace(",", "").equals(item.answer) ? "1" : "0";
                            onClickChildListener.onListener(item.user_answer_right);
                        }
                    }
                });
                // The label depends on item.type. Any other type leaves the label empty.
                String title = "";
                if (item.type.equals("0")) {
                    title = "判断题";
                    end = 3;
                } else if (item.type.equals("1")) {
                    title = "单选题";
                    end = 3;
                } else if (item.type.equals("2")) {
                    title = "多选题";
                    end = 3;
                } else if (item.type.equals("4")) {
                    title = "不定项选择";
                    end = 3;
                }
                tv_answer_title.setText(title);
                // The title is split at its first "<img". The image part is wrapped in <p> so it
                // starts on its own line, and the number adapterPosition + 1 is put in front. For
                // example, position 2 with "Pick one<img ...>" renders as "3.Pick one" followed by
                // the image paragraph.
                if (item.title.contains("<img")) {
                    String str_title = item.title.substring(0, item.title.indexOf("<img"));
                    String str_img = item.title.substring(item.title.indexOf("<img"));
                    answer_title.setText(Html.fromHtml(helper.getAdapterPosition() + 1 + "." + str_title + "<p>" + str_img + "</p>", new ImageGetterUtils.MyImageGetter(mContext, answer_title), null));
                } else {
                    answer_title.setText(Html.fromHtml(helper.getAdapterPosition() + 1 + "." + item.title, new ImageGetterUtils.MyImageGetter(mContext, answer_title), null));
                }
                // item.material must not be null. When it is empty, answer_title0 keeps whatever
                // text it had before.
                if (!item.material.isEmpty()) {
                    if (item.material.contains("<img")) {
                        String str_title = item.material.substring(0, item.material.indexOf("<img"));
                        String str_img = item.material.substring(item.material.indexOf("<img"));
                        answer_title0.setText(Html.fromHtml( str_title + "<p>" + str_img + "</p>", new ImageGetterUtils.MyImageGetter(mContext, answer_title0), null));
                    } else {
                        answer_title0.setText(Html.fromHtml(item.material, new ImageGetterUtils.MyImageGetter(mContext, answer_title0), null));
                    }
                }
                answer = "答案 " + item.answer;
                myAnswer = "你选择 " + (TextUtils.isEmpty(item.user_answer) ? "暂未作答" : item.user_answer.replace(",", ""));
                // A total of "0" is a special case so that the division below cannot divide by
                // zero. A non-numeric total or error would throw NumberFormatException.
                if (item.total.equals("0")) {
                    zql = "正确率: 0%";

                } else {
                    // The accuracy is ((total - error) * 100) / total with scale 0. For example,
                    // total 20 and error 5 pass 1500 and 20.
                    zql = "正确率: " + ToolUtils.division((Integer.parseInt(item.total) - Integer.parseInt(item.error)) * 100, Integer.parseInt(item.total), 0) + "%";
                }
                // Each label is coloured from offset 4 to its end.
                helper.setText(R.id.tv_answer, FontUtils.setTextColor(answer, mContext.getResources().getColor(R.color.color_FF302F), 4, answer.length()));
                helper.setText(R.id.tv_my_answer, FontUtils.setTextColor(myAnswer, mContext.getResources().getColor(R.color.color_F54F29), 4, myAnswer.length()));
                helper.setText(R.id.tv_zql, FontUtils.setTextColor(zql, mContext.getResources().getColor(R.color.color_10A673), 4, zql.length()));
                // The background is picked even for unanswered items, but setVisible hides
                // rl_answer in that case.
                helper.setBackgroundRes(R.id.rl_answer, item.user_answer_right.equals("1") ? R.mipmap.img_zhengque : R.mipmap.img_cuowu);
                WebView tv_kckd = (WebView) helper.getView(R.id.tv_kckd);
                WebView tv_jtsl = (WebView) helper.getView(R.id.tv_jtsl);
                WebView tv_lstx = (WebView) helper.getView(R.id.tv_lstx);
                // Each explanation WebView loads its field wrapped by FontUtils.getHtmlData as
                // UTF-8 HTML with no base URL.
                tv_kckd.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.desc, 14), "text/html", "utf-8", null);
                tv_jtsl.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.content, 14), "text/html", "utf-8", null);
                tv_lstx.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.testing, 14), "text/html", "utf-8", null);
                break;
            case 1:
                JCVideoPlayerStandard player_jx_video = helper.getView(R.id.player_jx_video);
                LinearLayout li_jx_spjx = helper.getView(R.id.li_jx_spjx);
                web_answer = helper.getView(R.id.web_answer);
                web_result = helper.getView(R.id.web_result);
                web_lstx_result = helper.getView(R.id.web_lstx_result);
                rtv_lstx = helper.getView(R.id.rtv_lstx);
                ScrollView sc_bottom = helper.getView(R.id.sc_bottom);
                li_jxxq = helper.getView(R.id.li_jxxq);
                rtv_jx = helper.getView(R.id.rtv_jx);
                rtv_tj = helper.getView(R.id.rtv_tj);
                EditText et_content = helper.getView(R.id.et_content);
                // The watcher from the previous bind is stored as a view tag under
                // R.id.et_content, and it is removed here before the text is reset. Without this,
                // setText would run the old watcher and overwrite the previous item's answer.
                Object oldWatcher = et_content.getTag(R.id.et_content);
                if (oldWatcher instanceof TextWatcher) {
                    et_content.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // The input is editable only while the question is unanswered. After that it shows
                // the saved answer read-only.
                et_content.setEnabled(item.user_answer_right.equals("-1"));
                et_content.setText(item.user_answer_right.equals("-1") ? "" : item.user_answer);
                rtv_tj.setTextColorNormal(item.user_answer_right.equals("-1") ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_F54F29));
                rtv_tj.setBackgroundColorNormal(item.user_answer_right.equals("-1") ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.f7));
                rtv_tj.setText(item.user_answer_right.equals("-1") ? "作答完毕" : "已作答");
                // The explanation area stays hidden in exam mode and before the question is
                // answered.
                li_jxxq.setVisibility(item.isKaoShi||item.user_answer_right.equals("-1") ? View.GONE : View.VISIBLE);
                rtv_jx.setVisibility(android.text.TextUtils.isEmpty(item.answer) ? View.GONE : View.VISIBLE);
                web_result.setVisibility(android.text.TextUtils.isEmpty(item.answer) ? View.GONE : View.VISIBLE);
                web_lstx_result.setVisibility(android.text.TextUtils.isEmpty(item.testing) ? View.GONE : View.VISIBLE);
                rtv_lstx.setVisibility(android.text.TextUtils.isEmpty(item.testing) ? View.GONE : View.VISIBLE);
                rtv_tj.setVisibility(item.isKaoShi?View.GONE:View.VISIBLE);
                // The question number comes from the adapter position, as in the choice layout.
                web_answer.loadDataWithBaseURL(null, FontUtils.getHtmlData(helper.getAdapterPosition() + 1 + "." + item.title, 14), "text/html", "utf-8", null);
                web_result.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.answer, 14), "text/html", "utf-8", null);
                web_lstx_result.loadDataWithBaseURL(null, FontUtils.getHtmlData(item.testing, 14), "text/html", "utf-8", null);
                li_jx_spjx.setVisibility(TextUtils.isEmpty(item.urls) ? View.GONE : View.VISIBLE);
                CheckBox c_box = helper.getView(R.id.c_box);
                // A recycled row with no URL keeps its player as it was, but li_jx_spjx is already
                // hidden above.
                if (!TextUtils.isEmpty(item.urls)) {
                    player_jx_video.setUp(item.urls, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");
                    ImageLoadUtil.loadthumbImage(mContext, R.mipmap.img_spjx, player_jx_video.thumbImageView);
                    // resume a paused player
                    if (player_jx_video.currentState == JCVideoPlayer.CURRENT_STATE_PAUSE) {
                        player_jx_video.startButton.performClick();
                    }
                }
                // Animates the height of sc_bottom through ViewWrapper over 300 ms. When checked
                // it shrinks from 300dp to 100dp, and when unchecked it grows from 100dp to 300dp.
                // ObjectAnimator drives the "height" property by calling a setHeight(int) on the
                // wrapper.
                helper.setOnClickListener(R.id.c_box, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewWrapper viewWrapper = new ViewWrapper(sc_bottom);
                        ObjectAnimator animator;
                        if (c_box.isChecked()) {
                            animator = ObjectAnimator.ofInt(viewWrapper, "height", new int[]{DensityUtil.dp2px(mContext, 300), DensityUtil.dp2px(mContext, 100)});
                        } else {
                            animator = ObjectAnimator.ofInt(viewWrapper, "height", new int[]{DensityUtil.dp2px(mContext, 100), DensityUtil.dp2px(mContext, 300)});
                        }
                        animator.setDuration(300);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                    }
                });
                helper.setOnClickListener(R.id.rtv_tj, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank or whitespace-only answer is rejected with a toast and does not
                        // change the item.
                        if (et_content.getText().toString().trim().isEmpty()) {
                            ToastUtil.showShort(mContext, "请输入答案");
                            return;
                        }
                        item.user_answer = et_content.getText().toString().trim();
                        // Written answers outside exam mode are always graded "0". In exam mode
                        // the answer is stored without notifying the listener.
                        if (!item.isKaoShi) {
                            item.user_answer_right = "0";
                            onClickChildListener.onListener(item.user_answer_right);
                        }
                    }
                });
                // A new watcher is added on every bind and the previous one is removed first, so
                // a recycled EditText only writes into the item it is currently bound with.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Reads the captured EditText, not the Editable, and trims it. Every
                        // keystroke therefore updates item.user_answer while the row is bound to
                        // this item.
                        item.user_answer = et_content.getText().toString().trim();
                    }
                };
                et_content.addTextChangedListener(watcher);
                // The watcher is saved under the view's id as a key so that the next bind can find
                // and remove it.
                et_content.setTag(R.id.et_content, watcher);
                break;
        }

        // Runs for both layouts, so both must contain these views. Only the last entry of
        // question_list is shown. When the list is empty, the placeholder rtv_zw is shown instead
        // of the question block.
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
     * Prepares each option in place and returns the same list it changed. The type is "1" (single)
     * for type "0", and for type "4" it is "1" when type_id is "0", otherwise type_id. Every other
     * type keeps its own value, so type "4" with type_id "2" becomes "2". Once answered, an option
     * is chosen when its key appears as a substring of user_answer in exam mode, or of user_answer
     * + answer otherwise. In practice mode this marks the correct keys too.
     */
    private List<QuestionChildBean.SelectBean> getTi(QuestionChildBean item) {
        for (int i = 0; i < item.select_list.size(); i++) {
            item.select_list.get(i).type = item.type.equals("0") ? "1" : item.type.equals("4") ? item.type_id.equals("0") ? "1" : item.type_id : item.type;
            if (!item.user_answer_right.equals("-1")) {
                if (item.isKaoShi) {
                    item.select_list.get(i).isChoose = item.user_answer.contains(item.select_list.get(i).key);
                } else {
                    item.select_list.get(i).isChoose = (item.user_answer + item.answer).contains(item.select_list.get(i).key);
                }
            }
            item.select_list.get(i).isKaoShi = item.isKaoShi;
            if (!TextUtils.isEmpty(item.answer)) {
                // isRight is set only when an answer exists. When answer is empty, the option
                // keeps its previous isRight.
                item.select_list.get(i).isRight = item.answer.contains(item.select_list.get(i).key);
            }
            // The answered state is copied to each option so the child adapter can draw it.
            item.select_list.get(i).status = item.user_answer_right;
        }
        return item.select_list;
    }

    int end = 0;

    /**
     * Sets visibility for the choice layout using the view fields that convert assigned just
     * before the call. Sections with empty content are hidden.
     */
    private void setVisible(QuestionChildBean item) {

        li_sc_dt.setVisibility(TextUtils.isEmpty(item.reads) ? View.GONE : View.VISIBLE);
        //答题
        rl_answer.setVisibility(item.isKaoShi || item.user_answer_right.equals("-1") ? View.GONE : View.VISIBLE);
        //视频讲解
        li_spjx.setVisibility(TextUtils.isEmpty(item.urls) ? View.GONE : View.VISIBLE);
        //考查考点
        li_kckd.setVisibility(TextUtils.isEmpty(item.desc) ? View.GONE : View.VISIBLE);
        //解题思路
        li_jtsl.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        //拉升提醒
        li_lstx.setVisibility(TextUtils.isEmpty(item.testing) ? View.GONE : View.VISIBLE);
        //试题详解
        if (item.user_answer_right.equals("-1")) {
            li_stxj.setVisibility(View.GONE);
        } else {
            // Once answered, the detail block is hidden only when the video, desc, content and
            // testing are all empty.
            li_stxj.setVisibility(TextUtils.isEmpty(item.urls) && TextUtils.isEmpty(item.desc) && TextUtils.isEmpty(item.content) && TextUtils.isEmpty(item.testing) ? View.GONE : View.VISIBLE);
        }
        //我要提问
        li_wydy.setVisibility(item.isKaoShi || item.user_answer_right.equals("-1") ? View.GONE : View.VISIBLE);
        //提交
        rtv_commit.setVisibility(item.type.equals("0") || item.type.equals("1") || (item.type.equals("4")&&item.type_id.equals("1")) || (item.type.equals("4")&&item.type_id.equals("0"))|| item.isKaoShi ? View.GONE : item.isKaoShi || !item.user_answer_right.equals("-1") ? View.GONE : View.VISIBLE);
    }
}
