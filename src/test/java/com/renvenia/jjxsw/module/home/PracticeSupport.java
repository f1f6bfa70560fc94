package com.renvenia.jjxsw.module.home;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.utils.DoubleClickUtils;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.TestSupport;
import com.renvenia.jjxsw.stub.AccountApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** What the practice tests share: clicks, laid-out rows, dialogs, the answer pages and their options. */
final class PracticeSupport {
    private PracticeSupport() {
    }

    static String uid() {
        return StubServer.get().area(AccountApi.class).byMobile(TestSupport.MOBILE).id;
    }

    /** An intent with the extras its callers put: name, value (an int or a string), ... */
    static Intent intent(Class<?> type, Object... extras) {
        Bundle b = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) b.putInt((String) extras[i], (Integer) v);
            else b.putString((String) extras[i], (String) v);
        }
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtras(b);
    }

    static void click(View v) {
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
    }

    /** The rows of data a list holds (an empty view not counted). */
    static int count(RecyclerView rc) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rc.getAdapter()).getData().size();
    }

    /** The laid-out row at the adapter position. */
    static View row(RecyclerView rc, int position) {
        layout(rc);
        RecyclerView.ViewHolder h = rc.findViewHolderForAdapterPosition(position);
        if (h == null) fail("no row at " + position);
        return h.itemView;
    }

    static View row(RecyclerView rc, int position, int id) {
        return row(rc, position).findViewById(id);
    }

    /** The first laid-out row of a list whose view id shows the text. */
    static View rowWith(RecyclerView rc, int id, String text) {
        layout(rc);
        for (int i = 0; i < rc.getChildCount(); i++) {
            View v = rc.getChildAt(i).findViewById(id);
            if (v instanceof TextView && text.equals(text(v))) return rc.getChildAt(i);
        }
        fail("no row showing " + text);
        return null;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    /** The newest showing dialog that holds the view. */
    static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        fail("no dialog with the view");
        return null;
    }

    static void dialogButton(int id) {
        click(dialog(id).findViewById(id));
    }

    static int icon(View rtv) {
        Drawable d = ((TextView) rtv).getCompoundDrawables()[0];
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static int background(View v) {
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    // ---- the answer screens (CommonListAnswerActivity, CommonAnswerActivity)

    /** The question page the screen shows now (its counter "n/total" names it). */
    static View page(Activity a) {
        String counter = text(a, R.id.tv_right);
        int n = Integer.parseInt(counter.substring(0, counter.indexOf('/')));
        return row(a.findViewById(R.id.rc_answer), n - 1);
    }

    /** Waits until the answer screen shows its counter and the page it names, filled in. */
    static void loaded(Activity a, String counter) {
        RecyclerView rc = a.findViewById(R.id.rc_answer);
        idleUntil("question " + counter, () -> counter.equals(text(a, R.id.tv_right)) && rc.getAdapter().getItemCount() > 0
                && shown(() -> !text(page(a).findViewById(R.id.answer_title)).isEmpty()));
    }

    /** Option i (from 0) of the page shown now. */
    static View option(Activity a, int i) {
        return row(page(a).findViewById(R.id.rc_answer_child), i);
    }

    /** Taps the options with these keys ("A" is option 0). */
    static void choose(Activity a, String keys) {
        for (char k : keys.toCharArray()) click(option(a, k - 'A'));
    }

    static int optionColor(Activity a, int i) {
        return ((TextView) option(a, i).findViewById(R.id.web_item_content)).getCurrentTextColor();
    }

    /** Opens the answer sheet and taps question number n. */
    static void sheet(Activity a, int n) {
        click(a.findViewById(R.id.rtv_dtk));
        RecyclerView groups = dialog(R.id.rc_dati).findViewById(R.id.rc_dati);
        layout(groups);
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView cells = groups.getChildAt(g).findViewById(R.id.rc_anwser_child);
            layout(cells);
            for (int c = 0; c < cells.getChildCount(); c++) {
                if (text(cells.getChildAt(c).findViewById(R.id.rtv_xuanxiang)).equals(String.valueOf(n))) {
                    click(cells.getChildAt(c));
                    assertEquals(n + "/", text(a, R.id.tv_right).substring(0, String.valueOf(n).length() + 1));
                    return;
                }
            }
        }
        fail("no number " + n + " on the answer sheet");
    }

    /** Waits until the page shown now shows the verdict (answers reach the page after the server's reply). */
    static void shows(Activity a, String verdict) {
        idleUntil("the page to show " + verdict, () -> shown(() -> verdict.equals(verdict(a))));
    }

    /** The condition, false while the page is not laid out yet. */
    private static boolean shown(java.util.function.BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** Whether the page shown now reveals its answer ("答案 A", "你选择 B"), with the right or wrong mark. */
    static String verdict(Activity a) {
        View p = page(a);
        if (p.findViewById(R.id.rl_answer).getVisibility() != View.VISIBLE) return "hidden";
        return text(p.findViewById(R.id.tv_answer)) + " | " + text(p.findViewById(R.id.tv_my_answer)) + " | "
                + (background(p.findViewById(R.id.rl_answer)) == R.mipmap.img_zhengque ? "right" : "wrong");
    }
}
