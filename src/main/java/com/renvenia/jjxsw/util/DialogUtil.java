/*
 * Static factory methods that build, configure and show modal dialogs and drop-down popups, then
 * return them so callers can keep a handle and close them later. Every factory follows the same
 * path: inflate a layout, fill its views from the arguments, wire clicks to caller-supplied
 * callbacks, size and place the window, and show it before returning. Several pickers write
 * selection flags straight into the list the caller passed in, so that list reflects the last tap
 * even after the window closes. The only state this class keeps between calls is the static id and
 * name pair used by the teacher picker; the course column picker also reads and writes values
 * through SPUtil. Where listeners arrive as a varargs array, each button indexes that array
 * directly, so callers must supply an entry for every button that can be tapped.
 */
package com.renvenia.jjxsw.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.utils.DensityUtil;
import com.common.base.utils.SPUtil;
import com.common.base.utils.ToastUtil;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.ColumnListBean;
import com.renvenia.jjxsw.bean.CommonBean;
import com.renvenia.jjxsw.bean.CommonTypeBean;
import com.renvenia.jjxsw.bean.HomeBean;
import com.renvenia.jjxsw.bean.ItemBean;
import com.renvenia.jjxsw.bean.SquareCateBean;
import com.renvenia.jjxsw.bean.SubjectBean;
import com.renvenia.jjxsw.bean.TeachersBean;
import com.renvenia.jjxsw.bean.YearsBean;
import com.renvenia.jjxsw.module.home.adapter.ChooseTeacher1Adapter;
import com.renvenia.jjxsw.module.home.adapter.SheetChildAdapter;
import com.renvenia.jjxsw.widget.DividerDecoration;
import com.renvenia.jjxsw.widget.RTextView;
import com.renvenia.jjxsw.widget.SpaceDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 功能 ：弹窗
 */

public class DialogUtil {

    /**
     * Callback with no arguments. Factories take it either singly or as a varargs array, where the
     * array index decides which button or link fires it.
     */
    public interface OnComfirmListening {
        void confirm();
    }

    /**
     * Callback that carries a single int, such as a position or a current index.
     */
    public interface OnComfirmListening2 {
        void confirm(int current);
    }


    /**
     * Callback that delivers an array of chosen ids.
     */
    public interface OnSelectCompleteListening1 {
        void onSelectComplete(String[] idArr);
    }

    /**
     * Callback that delivers chosen ids together with a second array of names.
     */
    public interface OnSelectCompleteListening2 {
        void onSelectComplete(String[] idArr, String[] nameArr);
    }


    /**
     * Varargs string callback. Each factory fixes its own argument order: the subject and type
     * pickers send (id, title or name), the course column pickers send (title, id), and the answer
     * sheet sends (name, id). Check the factory before reading value[0].
     */
    public interface OnComfirmListening3 {
        void confirm(String... value);
    }

    /**
     * Hands the caller the id chosen in the left list together with the right-hand adapter, so the
     * caller can load matching rows and push them into the right list with setNewData.
     */
    public interface OnComfirmListening4 {
        void confirm(String id, BaseQuickAdapter mRightAdapter);
    }

    /**
     * Shows a small 170 by 90 dp popup under the anchor view. The one wired button only closes it,
     * and the popup is returned so the caller can also dismiss it.
     */
    public static PopupWindow createPdfShareDialog(Context mContext, View view) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pdf_share_layout, null);
        RTextView zdlBtn = dialogView.findViewById(R.id.rtv_zdl);
        // The final true makes the popup focusable, so it takes touch and back-key events.
        // Combined with setOutsideTouchable, this lets a tap outside close it.
        final PopupWindow pdfShareDialog = new PopupWindow(dialogView, DensityUtil.dp2px(mContext, 170),
                DensityUtil.dp2px(mContext, 90), true);
        pdfShareDialog.setOutsideTouchable(true);
        zdlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdfShareDialog.dismiss();
            }
        });
        // With no offsets, showAsDropDown places the popup's top-left corner at the anchor's
        // bottom-left corner.
        pdfShareDialog.showAsDropDown(view);
        return pdfShareDialog;
    }

    /**
     * 用户协议与隐私政策
     * listener[0] 取消，listener[1] 用户协议，listener[2] 隐私政策，listener[3] 确认
     */
    public static Dialog createYinSiDialog(Context mContext, String title, String contentStart, String contentEnd, String cancelBtText,
                                           String confirmBtText, OnComfirmListening... listener) {
        // The body text is assembled as contentStart, the first bracketed title, a joining
        // character, the second bracketed title, then contentEnd. The two titles are made tappable
        // by spans whose bounds come from the lengths of the growing prefixes.
        View contentV = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_yinsi, null);
        TextView titleTv = contentV.findViewById(R.id.title_tv);
        TextView contentTv = contentV.findViewById(R.id.content_tv);
        titleTv.setText(title);
        Dialog yinSiDialog = new Dialog(mContext, R.style.mDialogStyle_black);

        // Each prefix's length marks one span boundary. With a 5-character contentStart, the
        // 6-character first title occupies [5,11) and the joining character sits at 11. The second
        // title then occupies [12,18), and contentEnd starts at 18.
        String userAgreementEnd = contentStart + "《用户协议》";
        String privacyStart = userAgreementEnd + "和";
        String privacyEnd = privacyStart + "《隐私政策》";
        SpannableString spannableString = new SpannableString(privacyEnd + contentEnd);
        // Two separate NoUnderlineSpan objects are needed because setSpan on an object already
        // attached to the same Spannable moves it rather than adding a copy.
        NoUnderlineSpan userNoUnderline = new NoUnderlineSpan();
        NoUnderlineSpan privacyNoUnderline = new NoUnderlineSpan();
        // Each link closes the dialog first and then runs its own callback, index 1 for the first
        // title and index 2 for the second.
        ClickableSpan userSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                yinSiDialog.dismiss();
                listener[1].confirm();
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                yinSiDialog.dismiss();
                listener[2].confirm();
            }
        };
        // The clickable and no-underline spans share exactly the same range, so the tappable area
        // and the un-underlined area match. The text of a SpannableString cannot change, so the
        // EXCLUSIVE versus INCLUSIVE flags have no visible effect here.
        spannableString.setSpan(userSpan, contentStart.length(), userAgreementEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userNoUnderline, contentStart.length(), userAgreementEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, privacyStart.length(), privacyEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyNoUnderline, privacyStart.length(), privacyEnd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both titles get the same highlight colour, over the same ranges as their clickable
        // spans.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_F63A0F)),
                contentStart.length(), userAgreementEnd.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_F63A0F)),
                privacyStart.length(), privacyEnd.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        contentTv.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpans, so
        // neither title would respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        // The back key closes the dialog, but taps outside it do not, so the user has to use a
        // button, a link or back.
        yinSiDialog.setCancelable(true);
        yinSiDialog.setCanceledOnTouchOutside(false);
        // The width is 90% of the screen width, truncated to an int; for example, 1080 px gives
        // 972 px. The height wraps the content.
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        yinSiDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirmBt = contentV.findViewById(R.id.confirm_bt);
        TextView cancelBt = contentV.findViewById(R.id.cancel_bt);
        cancelBt.setText(cancelBtText);
        confirmBt.setText(confirmBtText);

        // Cancel uses slot 0 and confirm uses slot 3. Together with the two links, the listener
        // array must therefore hold four non-null entries.
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yinSiDialog.dismiss();
                if (listener != null) {
                    listener[0].confirm();
                }
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yinSiDialog.dismiss();
                listener[3].confirm();
            }
        });
        yinSiDialog.show();
        return yinSiDialog;
    }


    /**
     * Two-button info dialog whose callbacks come as a varargs array: index 0 runs after the
     * cancel button and index 1 after the confirm button. An empty title hides the title row, and
     * empty content leaves the layout's own text in place. An empty cancel text hides the cancel
     * button.
     */
    public static Dialog create2BtnInfoDialog1(Context mContext, boolean cancelable, String title, String content, String cancelBtText,
                                               String confirmBtText, OnComfirmListening... listener) {

        View contentV = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_info1, null);
        TextView titleTv = contentV.findViewById(R.id.title_tv);

        // The divider below the title is shown only when a title is actually set.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
            contentV.findViewById(R.id.line_space).setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // When content is empty, content_tv keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            TextView contentTv = contentV.findViewById(R.id.content_tv);
            contentTv.setText(content);
        }

        Dialog infoDialog = new Dialog(mContext, R.style.mDialogStyle_black);
        // The back key always closes the dialog, while the cancelable flag controls only whether
        // an outside tap closes it.
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(cancelable);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        infoDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirmBt = contentV.findViewById(R.id.confirm_bt);
        TextView cancelBt = contentV.findViewById(R.id.cancel_bt);
        // An empty confirm text hides the confirm button. The next branch still gives the hidden
        // button the default label, so making it visible later would show that default.
        confirmBt.setVisibility(TextUtils.isEmpty(confirmBtText) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(cancelBtText)) {
            cancelBt.setVisibility(View.GONE);
        } else {
            cancelBt.setText(cancelBtText);
        }
        if (TextUtils.isEmpty(confirmBtText)) {
            confirmBt.setText("确定");
        } else {
            confirmBt.setText(confirmBtText);
        }

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss() also fires any OnCancelListener the caller sets
                // on the returned dialog, and then dismisses it.
                infoDialog.cancel();
                if (listener != null) {
                    listener[0].confirm();
                }
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.cancel();
                // A null entry at index 1 is skipped. Index 0 is called whenever the array itself
                // is non-null, so that slot must hold a listener if the cancel button is visible.
                if (listener[1] != null) {
                    listener[1].confirm();
                }
            }
        });
        infoDialog.show();
        return infoDialog;
    }

    /**
     * Drops a two-column grid of subjects below the anchor. Tapping an item marks it as the only
     * chosen entry in the caller's list, redraws the grid, and reports (id, title) without
     * closing. The separate view from the layout is the tap target that closes the popup.
     */
    public static PopupWindow createChooseKeMuDailog(Context mContext, View view, List<SubjectBean> data, OnComfirmListening3 listener) {
        View myView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_type_layout1, null);
        RecyclerView rcChoose = myView.findViewById(R.id.rc_choose);
        // This extra view is made visible here, and its click handler further down dismisses the
        // popup.
        View mView = myView.findViewById(R.id.view);
        mView.setVisibility(View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        rcChoose.setLayoutManager(gridLayoutManager);
        rcChoose.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext, 10)));
        // The popup is full width with wrapped height. Being focusable, it closes on outside taps
        // once setOutsideTouchable is on.
        final PopupWindow popupWindow = new PopupWindow(myView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.item_right_child_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, SubjectBean item) {
                helper.setText(R.id.item_child_right, item.title);
                helper.getView(R.id.item_child_right).setSelected(item.isChoose);
            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-selection rule: only the tapped index ends up true. Tapping position 2 in
                // a list of four gives false, false, true, false.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isChoose = i == position;
                }
                // Every row is redrawn because the previously chosen row can be anywhere in the
                // list.
                adapter.notifyDataSetChanged();
                listener.confirm(data.get(position).id, data.get(position).title);

            }
        });
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        rcChoose.setAdapter(mAdapter);
        popupWindow.setOutsideTouchable(true);
        // The 1 dp vertical offset starts the popup just below the anchor's bottom edge.
        popupWindow.showAsDropDown(view, 0, DensityUtil.dp2px(mContext, 1));
        return popupWindow;
    }

    /**
     * Same flow as the subject grid, but as a vertical list of CommonTypeBean. Colours are set in
     * code from isChoose, and a tap reports (id, name). The popup stays open until the extra view
     * is tapped or an outside touch closes it.
     */
    public static PopupWindow createChooseCourseTypeDailog1(Context mContext, View view, List<CommonTypeBean> data, OnComfirmListening3 listener) {
        View myView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_type_layout1, null);
        RecyclerView rcChoose = myView.findViewById(R.id.rc_choose);
        View mView = myView.findViewById(R.id.view);
        mView.setVisibility(View.VISIBLE);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        rcChoose.setLayoutManager(gridLayoutManager);
        rcChoose.addItemDecoration(new DividerDecoration(mContext.getResources().getColor(R.color.white), DensityUtil.dp2px(mContext, 12)));
        final PopupWindow popupWindow = new PopupWindow(myView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<CommonTypeBean, BaseViewHolder>(R.layout.item_choose_type_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, CommonTypeBean item) {
                RTextView rtvContent = helper.getView(R.id.rtv_content);
                rtvContent.setText(item.name);
                // The chosen row gets white text on the accent background; every other row gets
                // dark text on the light background. Both are re-evaluated on each bind, so
                // notifyDataSetChanged is enough to move the highlight.
                rtvContent.setTextColorNormal(item.isChoose ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_33));
                rtvContent.setBackgroundColorNormal(item.isChoose ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.f7));


            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < data.size(); i++) {
                    // The same single-selection rule: only position equals i stays true after the
                    // loop.
                    data.get(i).isChoose = position == i;
                }
                adapter.notifyDataSetChanged();
                listener.confirm(data.get(position).id, data.get(position).name);
            }
        });
        rcChoose.setAdapter(mAdapter);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, DensityUtil.dp2px(mContext, 1));
        // The dismiss handler is attached after the popup is shown. This still works because taps
        // are dispatched on this thread only after the method returns.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        return popupWindow;
    }


    //刷题
    public static Dialog createChooseAnwserSheetDailog1(Context mContext, int mode, int mCurrentPostion, int count, List<ItemBean> answerSheet, OnComfirmListening3... listener) {
        // Bottom sheet listing answer groups, each with a nested six-column grid of
        // SheetChildAdapter items. The listener array needs five entries: 0 for a grid item, 1 to
        // 3 for the three bottom buttons, and 4 for the counter button. A grid tap leaves the
        // sheet open, while every button closes it first.
        View myView = LayoutInflater.from(mContext).inflate(R.layout.dialog_answer_sheet_layout, null);
        RecyclerView rcDati = myView.findViewById(R.id.rc_dati);
        LinearLayout liBottom = myView.findViewById(R.id.li_bottom);
        TextView tvJixu = myView.findViewById(R.id.tv_jixu);
        TextView tvChongzuo = myView.findViewById(R.id.tv_chongzuo);
        TextView tvZuoda = myView.findViewById(R.id.tv_zuoda);
        RTextView rtvCount = myView.findViewById(R.id.rtv_count);
        // A count of 0 turns the counter into a reset button with an icon. Otherwise it shows
        // progress as current/count; for example, 3 and 50 give "3/50", with mCurrentPostion used
        // exactly as passed.
        if (count == 0) {
            rtvCount.setText("清空重做");
            rtvCount.setIconNormal(mContext.getResources().getDrawable(R.mipmap.img_delete));
        } else {
            rtvCount.setText(mCurrentPostion + "/" + count);
        }
        // Mode 1 hides tvZuoda and shows the bottom bar. Mode 2 hides the whole bar. Mode 3 shows
        // the bar, hides tvZuoda and relabels the other two buttons. Any other mode keeps the
        // layout's defaults.
        if (mode == 1) {//顺序

            tvZuoda.setVisibility(View.GONE);
            liBottom.setVisibility(View.VISIBLE);

        } else if (mode == 2) {//模拟

            liBottom.setVisibility(View.GONE);
        } else if (mode == 3) {//错题
            liBottom.setVisibility(View.VISIBLE);
            tvZuoda.setVisibility(View.GONE);
            tvJixu.setText("返回");
            tvChongzuo.setText("重做");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcDati.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_anwser_sheet_child_layout, answerSheet) {
            @Override
            protected void convert(BaseViewHolder helper, ItemBean item1) {
                TextView tv_name = helper.getView(R.id.tv_name);
                tv_name.setText(item1.name);
                // A group with an empty name hides its heading, so the grid appears without a
                // label.
                tv_name.setVisibility(TextUtils.isEmpty(item1.name) ? View.GONE : View.VISIBLE);
                RecyclerView rcAnwserChild = helper.getView(R.id.rc_anwser_child);
                // convert runs on every bind, so a new child adapter and layout manager are
                // created each time a row is bound or rebound.
                SheetChildAdapter mChildAdapter = new SheetChildAdapter();
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 6);
                rcAnwserChild.setLayoutManager(gridLayoutManager);
                // Recycled row views keep their item decorations. The count check stops another 18
                // dp spacing from being stacked on every rebind.
                if (rcAnwserChild.getItemDecorationCount() == 0) {
                    rcAnwserChild.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext, 18)));
                }
                // bindToRecyclerView attaches the child adapter to this row's grid, and setNewData
                // then fills it with the group's own list.
                mChildAdapter.bindToRecyclerView(rcAnwserChild);
                mChildAdapter.setNewData(item1.mlists);

                mChildAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // item1 is captured per bind, so a tap reports the child from the group
                        // this row currently shows. The id is turned into a string by
                        // concatenation.
                        listener[0].confirm(item1.mlists.get(position).name, item1.mlists.get(position).id + "");
                    }
                });
            }
        };
        // The dialog is created before the button handlers because each handler must close it.
        Dialog dialogBottom = new Dialog(mContext, R.style.DialogTheme);
        tvJixu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
                listener[1].confirm();
            }
        });
        tvChongzuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
                listener[2].confirm();
            }
        });
        tvZuoda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
                listener[3].confirm();
            }
        });
        rtvCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBottom.dismiss();
                listener[4].confirm();
            }
        });
        rcDati.setAdapter(mAdapter);
        dialogBottom.setCancelable(true);
        dialogBottom.setCanceledOnTouchOutside(true);
        // Gravity, animation and layout are set after setContentView so they apply to the window
        // that now holds the content. The sheet sits at the bottom, spans the full width and wraps
        // its height.
        dialogBottom.setContentView(myView);
        Window win = dialogBottom.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogBottom);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBottom.show();
        return dialogBottom;
    }

    /**
     * Same layout and visibility rules as the varargs info dialog, but with one listener that only
     * the confirm button fires. The cancel button just cancels. An empty confirm text hides the
     * confirm button, while it still gets the default label.
     */
    public static Dialog create2BtnInfoDialog2(Context mContext, boolean cancelable, String title, String content, String cancelBtText,
                                               String confirmBtText, OnComfirmListening listener) {

        View contentV = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_info1, null);
        TextView titleTv = contentV.findViewById(R.id.title_tv);

        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
            contentV.findViewById(R.id.line_space).setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentTv = contentV.findViewById(R.id.content_tv);
            contentTv.setText(content);
        }

        Dialog infoDialog = new Dialog(mContext, R.style.mDialogStyle_black);
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(cancelable);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        infoDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirmBt = contentV.findViewById(R.id.confirm_bt);
        TextView cancelBt = contentV.findViewById(R.id.cancel_bt);
        confirmBt.setVisibility(TextUtils.isEmpty(confirmBtText) ? View.GONE : View.VISIBLE);

        if (TextUtils.isEmpty(cancelBtText)) {
            cancelBt.setVisibility(View.GONE);
        } else {
            cancelBt.setText(cancelBtText);
        }
        if (TextUtils.isEmpty(confirmBtText)) {
            confirmBt.setText("确定");
        } else {
            confirmBt.setText(confirmBtText);
        }

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() also triggers any OnCancelListener set on the returned dialog; no
                // callback from this method runs here.
                infoDialog.cancel();
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.cancel();
                // The null check lets callers pass no listener and use the dialog purely as a
                // notice.
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        infoDialog.show();
        return infoDialog;
    }


    /**
     * Bottom sheet with two lists side by side. A left tap marks one category, redraws the left
     * list, and hands its id plus the right adapter to the first listener so the caller can fill
     * the right list. A right tap reports (id, title) of the tapped topic to the second listener,
     * and neither tap closes the sheet.
     */
    public static Dialog createChooseHuaTiDailog(Context mContext, List<SubjectBean> data, List<SquareCateBean> data1, OnComfirmListening4 listener, OnComfirmListening3 listener2) {
        View myView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_huati_layout, null);
        RecyclerView rcLeft = myView.findViewById(R.id.rc_left);
        RecyclerView rcRight = myView.findViewById(R.id.rc_right);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        rcLeft.setLayoutManager(gridLayoutManager);
        LinearLayoutManager gridLayoutManager1 = new LinearLayoutManager(mContext);
        rcRight.setLayoutManager(gridLayoutManager1);
        BaseQuickAdapter mLeftAdapter = new BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.item_left_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, SubjectBean item) {
                TextView leftTitle = helper.getView(R.id.tv_left_title);
                // Left rows show ntitle rather than title. The chosen row gets accent text on
                // white, and the others muted text on the light background.
                leftTitle.setText(item.ntitle);
                leftTitle.setTextColor(item.isChoose ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.color_66));
                leftTitle.setBackgroundColor(item.isChoose ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.f7));
            }
        };
        BaseQuickAdapter mRightAdapter = new BaseQuickAdapter<SquareCateBean, BaseViewHolder>(R.layout.item_right_layout, data1) {
            @Override
            protected void convert(BaseViewHolder helper, SquareCateBean item) {
                // The subtitle combines two counts; for example, cate_nums 12 and cate_view 300
                // give "12条讨论·300人围观".
                helper.setText(R.id.item_right_title, item.title)
                        .setText(R.id.item_right_desc, item.cate_nums + "条讨论·" + item.cate_view + "人围观");

            }
        };

        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-selection rule on the caller's list: only the tapped index stays true.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isChoose = i == position;
                }
                mLeftAdapter.notifyDataSetChanged();
                listener.confirm(data.get(position).id, mRightAdapter);
            }
        });
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from adapter.getData() rather than data1. Rows the caller later
                // pushes through setNewData are then reported correctly.
                SquareCateBean item = (SquareCateBean) adapter.getData().get(position);
                listener2.confirm(item.id, item.title);
            }
        });
        rcLeft.setAdapter(mLeftAdapter);
        rcRight.setAdapter(mRightAdapter);
        // Both adapters are given the same lists they were built with.
        mLeftAdapter.setNewData(data);
        mRightAdapter.setNewData(data1);
        Dialog dialogBottom = new Dialog(mContext, R.style.DialogTheme);
        dialogBottom.setCancelable(true);
        dialogBottom.setCanceledOnTouchOutside(true);
        dialogBottom.setContentView(myView);
        Window win = dialogBottom.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogBottom);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBottom.show();
        return dialogBottom;
    }

    /**
     * Year picker bottom sheet. The highlighted year is the one whose text equals the years
     * argument, not a stored flag, so the highlight never moves on tap. A tap only reports the
     * tapped year and leaves the sheet open.
     */
    public static Dialog createChooseYearDailog(Context mContext, String years, List<YearsBean> data, OnComfirmListening3 listener) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_type_layout1, null);
        RecyclerView rcChoose = dialogView.findViewById(R.id.rc_choose);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        // The title view is made visible here; the other pickers that use this layout leave it as
        // the layout defines it.
        tvTitle.setVisibility(View.VISIBLE);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        rcChoose.setLayoutManager(gridLayoutManager);
        rcChoose.addItemDecoration(new DividerDecoration(mContext.getResources().getColor(R.color.white), DensityUtil.dp2px(mContext, 12)));
        BaseQuickAdapter mChooseAdapter = new BaseQuickAdapter<YearsBean, BaseViewHolder>(R.layout.item_choose_type_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, YearsBean item1) {
                RTextView rtvContent = helper.getView(R.id.rtv_content);
                rtvContent.setText(item1.years);
                // equals is called on item1.years, so every year entry must be non-null. Matching
                // rows get white text on the accent background, and the rest accent text on the
                // light background.
                rtvContent.setTextColorNormal(item1.years.equals(years) ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_F54F29));
                rtvContent.setBackgroundColorNormal(item1.years.equals(years) ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.f7));

            }
        };
        mChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.confirm(data.get(position).years);
            }
        });

        rcChoose.setAdapter(mChooseAdapter);
        Dialog dialogBottom = new Dialog(mContext, R.style.DialogTheme);
        dialogBottom.setCancelable(true);
        dialogBottom.setCanceledOnTouchOutside(true);
        dialogBottom.setContentView(dialogView);
        Window win = dialogBottom.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogBottom);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBottom.show();
        return dialogBottom;
    }


    public static Dialog createChooseSubjectDailog(Context mContext, List<SubjectBean> data1, OnComfirmListening3 listener) {
        // The dialog is created first because the item click handler below closes it.
        Dialog dialogBottom = new Dialog(mContext, R.style.DialogTheme);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_type_layout1, null);
        RecyclerView rcChoose = dialogView.findViewById(R.id.rc_choose);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        rcChoose.setLayoutManager(gridLayoutManager);
        rcChoose.addItemDecoration(new DividerDecoration(mContext.getResources().getColor(R.color.white), DensityUtil.dp2px(mContext, 12)));
        BaseQuickAdapter mSubjectAdapter = new BaseQuickAdapter<SubjectBean, BaseViewHolder>(R.layout.item_choose_type_layout, data1) {
            @Override
            protected void convert(BaseViewHolder helper, SubjectBean item1) {
                RTextView rtvContent = helper.getView(R.id.rtv_content);
                rtvContent.setText(item1.title);
                rtvContent.setTextColorNormal(item1.isChoose ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_999));
                rtvContent.setBackgroundColorNormal(item1.isChoose ? mContext.getResources().getColor(R.color.color_F54F29) : mContext.getResources().getColor(R.color.f7));

            }
        };

        mSubjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rewrites isChoose on the caller's list so only the tapped subject is true. There
                // is no redraw because the sheet closes right after reporting (id, title).
                for (int i = 0; i < data1.size(); i++) {

                    data1.get(i).isChoose = position == i;
                }
                listener.confirm(data1.get(position).id, data1.get(position).title);
                dialogBottom.dismiss();
            }
        });
        rcChoose.setAdapter(mSubjectAdapter);
        dialogBottom.setCancelable(true);
        dialogBottom.setCanceledOnTouchOutside(true);
        dialogBottom.setContentView(dialogView);
        Window win = dialogBottom.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogBottom);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogBottom.show();
        return dialogBottom;
    }

    /**
     * Text input dialog. comtent becomes the input hint and confimBt the button label. Confirming
     * with empty input shows a toast and keeps the dialog open; otherwise the text goes to the
     * listener and the dialog closes. The close icon closes without any callback.
     */
    public static Dialog createTipDialog(Context mContext, boolean cancelable
            , String title, String comtent, String confimBt, OnComfirmListening3 listener) {

        View contentV = LayoutInflater.from(mContext).inflate(R.layout.dialog_tiwen_layout, null);

        // The title view is shown only when a non-empty title is passed; otherwise it keeps the
        // layout's own visibility.
        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = contentV.findViewById(R.id.tv_title);
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }

        Dialog tipDialog = new Dialog(mContext, R.style.mDialogStyle_black);
        tipDialog.setCancelable(true);
        // The back key always closes the dialog, and cancelable decides whether an outside tap
        // does too.
        tipDialog.setCanceledOnTouchOutside(cancelable);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        tipDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirmBt = contentV.findViewById(R.id.rtv_confirm);
        ImageView iv_close = contentV.findViewById(R.id.iv_close);
        EditText et_content = contentV.findViewById(R.id.et_content);
        et_content.setHint(comtent);
        confirmBt.setText(confimBt);


        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length text is rejected. Input made only of spaces passes and is
                // delivered unchanged.
                if (et_content.getText().toString().isEmpty()) {
                    ToastUtil.showShort(mContext, "请输入内容");
                    return;
                }
                if (listener != null) {
                    listener.confirm(et_content.getText().toString());
                }

                // The dialog closes after the listener returns, so the listener can still read the
                // dialog's views if it needs to.
                tipDialog.dismiss();

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();

            }
        });
        tipDialog.show();
        return tipDialog;
    }


    /**
     * 相机，图库
     *
     * @param mContext
     * @param listener
     * @param listener2
     * @return
     */
    public static Dialog createCamaraDialog(Context mContext, OnComfirmListening listener, OnComfirmListening listener2) {
        // Bottom-placed choice dialog at 90% of screen width with three buttons. Each of the two
        // action buttons closes the dialog first and then calls its own listener if that listener
        // is non-null. The cancel button only closes.
        View contentV = LayoutInflater.from(mContext).inflate(R.layout.dialog_camera_tip, null);

        final Dialog cameraDialog = new Dialog(mContext, R.style.mDialogStyle_black);
        cameraDialog.setCancelable(true);
        cameraDialog.setCanceledOnTouchOutside(true);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        cameraDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT));

        // Gravity and animation are applied after setContentView, which moves the sized dialog to
        // the bottom edge with a slide animation.
        cameraDialog.getWindow().setGravity(Gravity.BOTTOM);
        cameraDialog.getWindow().setWindowAnimations(R.style.DialogBottom);

        contentV.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraDialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }

            }
        });
        contentV.findViewById(R.id.btn_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraDialog.dismiss();
                if (listener2 != null) {
                    listener2.confirm();
                }

            }
        });
        contentV.findViewById(R.id.btn_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraDialog.dismiss();
            }
        });
        cameraDialog.show();
        return cameraDialog;
    }


    /**
     * Dialog with no buttons that blocks input. Both the back key and outside taps are disabled,
     * so it stays on screen until the caller dismisses the returned dialog, for example through
     * dismiss(Dialog). Its width is 80% of the screen.
     */
    public static Dialog createDownLoadZiliao(Activity mActivity) {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_download_layout, null);
        Dialog dialog = new Dialog(mActivity, R.style.mDialogStyle_black);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams((int) (screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
        return dialog;
    }

    /**
     * Update prompt at 80% of screen width, where the cancelable flag controls both the back key
     * and outside taps. The update button calls the listener but leaves the dialog open, so the
     * caller decides when it closes. The other button only closes it.
     */
    public static Dialog versionCheck(Activity mContext, boolean cancelable, String title, String content, OnComfirmListening listener) {

        View contentV = LayoutInflater.from(mContext).inflate(R.layout.dialog_version_update, null);

        final Dialog infoDialog = new Dialog(mContext, R.style.mDialogStyle_black);
        infoDialog.setCanceledOnTouchOutside(cancelable);
        infoDialog.setCancelable(cancelable);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        infoDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleTv = contentV.findViewById(R.id.title_tv);
        TextView contentTv = contentV.findViewById(R.id.content_tv);

        RTextView updateBt = contentV.findViewById(R.id.rtv_update);
        RTextView noUpdateBt = contentV.findViewById(R.id.rtv_no_update);
        titleTv.setText(title);

        // content is parsed as HTML with no image getter and no tag handler, so markup such as
        // line breaks and bold text is rendered in the body.
        contentTv.setText(Html.fromHtml(content, null, null));
        updateBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.confirm();
                }

            }
        });

        noUpdateBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });

        infoDialog.show();
        return infoDialog;

    }


    /**
     * 切换老师弹窗
     *
     * @param mContext
     * @return
     */

    // 默认选中的id,name
    static String id, name;

    /**
     * Teacher picker sheet: a header shows one teacher, with a four-column grid of names below. A
     * tap marks only that teacher, refreshes the header and stores the teacher's id and name in
     * the static fields. Confirm closes the sheet and reports (id, name). The static fields are
     * shared by every picker this method opens and keep their values after the sheet closes.
     */
    public static Dialog createChangeTeacherDailog(Context mContext, TeachersBean teacherbean, List<TeachersBean> data, OnComfirmListening3 listener) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_teacher_layout, null);
        RecyclerView rcTeacher = dialogView.findViewById(R.id.rc_teacher);
        TextView tv_teacher_des = dialogView.findViewById(R.id.tv_teacher_des);

        TextView tv_teacher_name = dialogView.findViewById(R.id.tv_teacher_name);


        TextView tv_teacher_zj = dialogView.findViewById(R.id.tv_teacher_zj);

        ImageView iv_teacher = dialogView.findViewById(R.id.iv_teacher);


        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        rcTeacher.setLayoutManager(manager);
        rcTeacher.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext, 8)));
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<TeachersBean, BaseViewHolder>(R.layout.item_choose_teacher_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, TeachersBean item) {
                // Selection comes from each item's flag: the chosen name gets accent text and the
                // selected background drawable, and the others dark text and the unselected
                // drawable.
                helper.setText(R.id.item_teacher_name, item.truename)
                        .setTextColor(R.id.item_teacher_name, mContext.getResources().getColor(item.flag ? R.color.color_F54F29 : R.color.color_33))
                        .setBackgroundRes(R.id.item_teacher_name, item.flag ? R.drawable.selector_drawable_teacher : R.drawable.unselector_drawable_teacher);
            }
        };
        BaseQuickAdapter.OnItemClickListener clickListener;
        mAdapter.setOnItemClickListener(clickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Single-selection rule on flag, applied to the caller's list so the choice
                // persists in it.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).flag = i == position;
                }
                id = data.get(position).id;
                name = data.get(position).truename;
                tv_teacher_name.setText(data.get(position).truename);
                tv_teacher_zj.setText(data.get(position).speaker);
                // A tap loads the photo with 0 as the placeholder argument, while the initial load
                // below passes the default teacher image.
                ImageLoadUtil.loadImg(mContext, data.get(position).thumb, iv_teacher, 0);
                tv_teacher_des.setText(data.get(position).desc);
                mAdapter.notifyDataSetChanged();

            }
        });
        // Initial choice: start from teacherbean, then let every flagged entry override it, so the
        // last flagged entry wins. For example, flags at positions 1 and 3 select position 3. The
        // header still shows teacherbean even when a different entry was flagged.
        id = teacherbean.id;
        name = teacherbean.truename;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).flag) {
                id = data.get(i).id;
                name = data.get(i).truename;
            }
        }

        tv_teacher_name.setText(teacherbean.truename);
        tv_teacher_zj.setText(teacherbean.speaker);
        ImageLoadUtil.loadImg(mContext, teacherbean.thumb, iv_teacher, R.mipmap.img_default_teacher);
        tv_teacher_des.setText(teacherbean.desc);

        rcTeacher.setAdapter(mAdapter);
        // Uses the centred dialog style, but the window settings below pin it to the bottom at
        // full width like the other sheets.
        Dialog dialogBottom = new Dialog(mContext, R.style.mDialogStyle_black);

        dialogBottom.setCancelable(true);
        dialogBottom.setContentView(dialogView);
        dialogBottom.setCanceledOnTouchOutside(true);

        Window win = dialogBottom.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DialogBottom);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogBottom.dismiss();
                // Reports the current static values: the last tap, the initial pass, or writes
                // made by another teacher picker opened later.
                listener.confirm(id, name);

            }
        });
        dialogBottom.show();
        return dialogBottom;
    }


    /**
     * Course column popup: an outer list of columns, each with a three-column grid of children. A
     * child tap makes that child the only flagged one, clears two stored subject values, reports
     * (title, id) and closes. The extra view or an outside tap also closes it.
     */
    public static PopupWindow createChooseCoureseTypeDailog(Context mContext, View view, List<ColumnListBean> data, OnComfirmListening3 listener) {
        // Preselection happens before the adapter exists. With no stored column id, the first
        // child of the first column is flagged, so that column must have at least one child.
        // Otherwise every child whose id equals the stored id is flagged and all others cleared.
        // Empty data skips both branches.
        if (!data.isEmpty()) {
            if (TextUtils.isEmpty(SPUtil.getString(mContext, "COURSE_COLUMN_ID"))) {
                //默认选中第一个大类的第一个小类
                data.get(0).childs.get(0).flag = true;
            } else {
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < data.get(i).childs.size(); j++) {
                        // The stored value is read again for every child, and each child id must
                        // be non-null because equals is called on it.
                        data.get(i).childs.get(j).flag = data.get(i).childs.get(j).id.equals(SPUtil.getString(mContext, "COURSE_COLUMN_ID"));
                    }
                }
            }
        }
        View myView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_type_layout, null);
        RecyclerView rcTeacher = myView.findViewById(R.id.rc_teacher);
        View mView = myView.findViewById(R.id.view);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        rcTeacher.setLayoutManager(gridLayoutManager);
        final PopupWindow popupWindow = new PopupWindow(myView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);


        BaseQuickAdapter columnAdapter = new BaseQuickAdapter<ColumnListBean, BaseViewHolder>(R.layout.dialog_choose_teacher_type_layout, data) {

            @Override
            protected void convert(BaseViewHolder helper, ColumnListBean item) {
                helper.setText(R.id.tv_title, item.title);
                RecyclerView rcTeacher = helper.getView(R.id.rc_teacher);
                // As in the answer sheet, each bind creates a fresh child adapter and grid, and
                // the decoration count check stops 10 dp spacings from stacking on recycled rows.
                ChooseTeacher1Adapter teacherAdapter = new ChooseTeacher1Adapter();
                GridLayoutManager manager = new GridLayoutManager(mContext, 3);
                rcTeacher.setLayoutManager(manager);
                if (rcTeacher.getItemDecorationCount() == 0) {
                    rcTeacher.addItemDecoration(new SpaceDecoration(DensityUtil.dp2px(mContext, 10)));
                }
                teacherAdapter.bindToRecyclerView(rcTeacher);
                teacherAdapter.setNewData(item.childs);
                teacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //选中一个之后，其他的都置为false
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < data.get(i).childs.size(); j++) {
                                // Matching is by id across all columns, not by position. A child
                                // whose id appears in two columns stays flagged in both.
                                data.get(i).childs.get(j).flag = data.get(i).childs.get(j).id.equals(item.childs.get(position).id);
                            }
                        }
                        // The two subject keys are reset to empty strings. COURSE_COLUMN_ID is not
                        // written here, so the preselection above changes only if the caller
                        // stores the new id.
                        SPUtil.putString(mContext, "COURSE_SUBJECT_ID", "");
                        SPUtil.putString(mContext, "COURSE_SUBJECT_NAME", "");
                        // Argument order is (title, id), the reverse of the subject pickers.
                        listener.confirm(item.childs.get(position).title, item.childs.get(position).id);
                        // Flags change without a redraw because the popup closes immediately.
                        popupWindow.dismiss();
                    }
                });
            }
        };
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        rcTeacher.setAdapter(columnAdapter);

        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, DensityUtil.dp2px(mContext, 1));
        return popupWindow;
    }

    /**
     * Course type popup. Rows are coloured by each item's falg. A tap reports (title, id) but
     * neither changes falg nor closes the popup. dismissListener runs on every dismissal, whether
     * from the extra view, an outside tap or the returned handle, so it must be non-null.
     */
    public static PopupWindow createChooseCourseTypeDailog(Context mContext, View view, List<CommonBean> data, OnComfirmListening3 listener, OnComfirmListening dismissListener) {
        View myView = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_type_layout, null);
        RecyclerView rcTeacher = myView.findViewById(R.id.rc_teacher);
        View mView = myView.findViewById(R.id.view);
        mView.setVisibility(View.VISIBLE);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        rcTeacher.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter cAdapter = new BaseQuickAdapter<CommonBean, BaseViewHolder>(R.layout.dialog_item_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, CommonBean item2) {
                // Rows whose falg is true get the accent colour and the rest the default text
                // colour. Since taps never change falg, the highlight only reflects what the
                // caller set before opening.
                helper.setText(R.id.tv_title, item2.title)
                        .setTextColor(R.id.tv_title, mContext.getResources().getColor(item2.falg ? R.color.color_F54F29 : R.color.color_45));
            }
        };

        cAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listener.confirm(data.get(position).title, data.get(position).id);
            }
        });
        rcTeacher.setAdapter(cAdapter);
        // Unlike the other drop-downs, the popup is created after the adapter is attached; it is
        // focusable, full width and wraps its height.
        final PopupWindow popupWindow = new PopupWindow(myView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, DensityUtil.dp2px(mContext, 1));
        // The dismiss callback is attached after showAsDropDown, which still catches every close
        // because a dismissal can only be processed after this method returns.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissListener.confirm();
            }
        });
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        return popupWindow;
    }

    /**
     * Overload of the varargs info dialog above. A call with exactly one listener binds here,
     * because Java tries non-varargs methods first, while two or more listeners go to the varargs
     * version. Here the cancel button cancels and then runs the listener, while the confirm button
     * and close icon only dismiss. Empty button texts fall back to default labels, and both
     * buttons stay visible.
     */
    public static Dialog create2BtnInfoDialog1(Context mContext, boolean cancelable, String title
            , String content, String cancelBtText, String confirmBtText, OnComfirmListening listener) {

        View contentV = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_info2, null);

        TextView titleTv = contentV.findViewById(R.id.title_tv);
        ImageView iv_close = contentV.findViewById(R.id.iv_close);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
            contentV.findViewById(R.id.line_space).setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentTv = contentV.findViewById(R.id.content_tv);
            contentTv.setText(content);
        }

        Dialog infoDialog = new Dialog(mContext, R.style.mDialogStyle_black);
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(cancelable);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        infoDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirmBt = contentV.findViewById(R.id.confirm_bt);
        TextView cancelBt = contentV.findViewById(R.id.cancel_bt);

        if (TextUtils.isEmpty(cancelBtText)) {
            cancelBt.setText("取消");
        } else {
            cancelBt.setText(cancelBtText);
        }
        if (TextUtils.isEmpty(confirmBtText)) {
            confirmBt.setText("确定");
        } else {
            confirmBt.setText(confirmBtText);
        }

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() fires any OnCancelListener set on the returned dialog before this
                // listener runs.
                infoDialog.cancel();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
        infoDialog.show();
        return infoDialog;
    }

    /**
     * Info dialog on its own layout. The title is shown only when non-empty, and the layout's
     * visibility is otherwise kept. The cancel button only cancels; confirm dismisses and then
     * runs the listener if one is given. Empty button texts fall back to default labels.
     */
    public static Dialog create2BtnInfoDialog(Context mContext, boolean cancelable, String title
            , String content, String cancelBtText, String confirmBtText, OnComfirmListening listener) {

        View contentV = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_info, null);
        if (!TextUtils.isEmpty(title)) {
            TextView titleTv = contentV.findViewById(R.id.title_tv);
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
            contentV.findViewById(R.id.line_space).setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(content)) {
            TextView contentTv = contentV.findViewById(R.id.content_tv);
            contentTv.setText(content);
        }

        Dialog infoDialog = new Dialog(mContext, R.style.mDialogStyle_black);
        infoDialog.setCancelable(true);
        infoDialog.setCanceledOnTouchOutside(cancelable);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        infoDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirmBt = contentV.findViewById(R.id.confirm_bt);
        TextView cancelBt = contentV.findViewById(R.id.cancel_bt);


        if (TextUtils.isEmpty(cancelBtText)) {
            cancelBt.setText("取消");
        } else {
            cancelBt.setText(cancelBtText);
        }
        if (TextUtils.isEmpty(confirmBtText)) {
            confirmBt.setText("确定");
        } else {
            confirmBt.setText(confirmBtText);
        }

        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No callback runs on cancel, so callers that need to react should set an
                // OnCancelListener on the returned dialog.
                infoDialog.cancel();
            }
        });
        confirmBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        infoDialog.show();
        return infoDialog;
    }

    public static Dialog createBannerDialog(Context mContext, boolean cancelable, List<HomeBean.AdvertBean> data, OnComfirmListening listener) {
        // Image carousel dialog at 70% of screen width. Tapping any page closes it and runs the
        // listener without saying which page was tapped; the close icon only closes.
        Dialog bannerDialog = new Dialog(mContext, R.style.mDialogStyle_black);
        View contentV = LayoutInflater.from(mContext).inflate(R.layout.dialog_banner_layout, null);
        Banner banner = contentV.findViewById(R.id.banner);
        ImageView iv_close = contentV.findViewById(R.id.iv_close);
        banner.setAdapter(new BannerImageAdapter<HomeBean.AdvertBean>(data) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeBean.AdvertBean data, int position, int size) {
                // Each page loads thumb, shows the default banner image as a thumbnail until the
                // real image arrives, and clips corners with a 30 px radius. Glide.with(view) ties
                // the request to the lifecycle of the view's host.
                Glide.with(holder.itemView)
                        .load(data.thumb)
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.img_default_banner))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        });
        // The circle indicator draws one dot per item in data.
        banner.setIndicator(new CircleIndicator(mContext));
        bannerDialog.setCancelable(true);
        // The back key always closes the dialog; the cancelable flag decides whether an outside
        // tap does too.
        bannerDialog.setCanceledOnTouchOutside(cancelable);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        bannerDialog.setContentView(contentV, new ViewGroup.LayoutParams((int) (screenWidth * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT));

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data1, int position) {
                bannerDialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerDialog.dismiss();
            }
        });


        bannerDialog.show();
        return bannerDialog;
    }

    /**
     * Null-tolerant close helper, so callers can pass a dialog field that may never have been
     * created.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
