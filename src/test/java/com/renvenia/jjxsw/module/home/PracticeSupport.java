/*
 * Helpers the answer-screen tests share: they build launch intents, find list rows and dialogs by
 * what they show, read the resource ids behind icons and backgrounds, and drive the question
 * pages. The counter in tv_right, written "n/total", is what ties the page helpers together. page
 * parses n from it and takes row n-1 of rc_answer, and option, choose, optionColor and verdict all
 * read from that page. The waiting helpers (loaded, shows) poll through idleUntil and run page
 * lookups inside shown, so a page not yet laid out reads as "not yet" instead of failing the test.
 * sheet jumps to a question through the answer-sheet dialog and checks that the counter moved.
 */
package com.renvenia.jjxsw.module.home;

import static com.renvenia.jjxsw.TestSupport.click;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.layout;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.jjxsw.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** What the practice tests share: intents, rows found by text, dialogs, the answer pages and their options. */
public final class PracticeSupport {
    /**
     * Every member is static, so the class is never instantiated.
     */
    private PracticeSupport() {
    }

    /** An intent with the extras its callers put: name, value (an int or a string), ... */
    static Intent intent(Class<?> type, Object... extras) {
        Bundle b = new Bundle();
        // Extras come in name/value pairs, so the loop steps by two; an odd count makes extras[i +
        // 1] throw. Any value that is not an Integer is cast to String, so a Long would throw
        // ClassCastException. Example: intent(X.class, "type", 2, "id", "7") puts the int type=2
        // and the string id="7".
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) b.putInt((String) extras[i], (Integer) v);
            else b.putString((String) extras[i], (String) v);
        }
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtras(b);
    }

    /** The first laid-out row of a list whose view id shows the text. */
    static View rowWith(RecyclerView rc, int id, String text) {
        // The list is laid out first because getChildCount counts only laid-out children; rows
        // scrolled out of view are never matched.
        layout(rc);
        for (int i = 0; i < rc.getChildCount(); i++) {
            View v = rc.getChildAt(i).findViewById(id);
            // Rows without the id, or whose view is not a TextView, are skipped.
            if (v instanceof TextView && text.equals(text(v))) return rc.getChildAt(i);
        }
        // fail throws, so the null below only satisfies the compiler.
        fail("no row showing " + text);
        return null;
    }

    /** The newest showing dialog that holds the view. */
    static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the end so the most recently shown dialog wins; isShowing leaves out dialogs
        // that were shown and later dismissed.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        fail("no dialog with the view");
        return null;
    }

    /**
     * The view is looked up in the dialog that holds it, so the newest showing dialog is the one
     * tapped.
     */
    static void dialogButton(int id) {
        click(dialog(id).findViewById(id));
    }

    static int icon(View rtv) {
        // getCompoundDrawables returns left, top, right, bottom, so index 0 is the left icon; the
        // cast fails if the view is not a TextView.
        Drawable d = ((TextView) rtv).getCompoundDrawables()[0];
        // 0 means no left icon; otherwise it is the resource id the drawable was created from.
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    static int background(View v) {
        // 0 means no background.
        return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId();
    }

    // ---- the answer screens (CommonListAnswerActivity, CommonAnswerActivity)

    /** The question page the screen shows now (its counter "n/total" names it). */
    static View page(Activity a) {
        String counter = text(a, R.id.tv_right);
        // Example: "3/10" gives substring(0, 1) = "3", so n = 3 and row index 2. A counter without
        // a slash makes indexOf return -1, and substring throws.
        int n = Integer.parseInt(counter.substring(0, counter.indexOf('/')));
        return row(a.findViewById(R.id.rc_answer), n - 1);
    }

    /** Waits until the answer screen shows its counter and the page it names, filled in. */
    static void loaded(Activity a, String counter) {
        RecyclerView rc = a.findViewById(R.id.rc_answer);
        // All three must hold at once: the expected counter, a non-empty adapter, and a non-empty
        // title on the page the counter names.
        idleUntil("question " + counter, () -> counter.equals(text(a, R.id.tv_right)) && rc.getAdapter().getItemCount() > 0
                && shown(() -> !text(page(a).findViewById(R.id.answer_title)).isEmpty()));
    }

    /** Option i (from 0) of the page shown now. */
    static View option(Activity a, int i) {
        // Options are rows of the page's nested rc_answer_child list.
        return row(page(a).findViewById(R.id.rc_answer_child), i);
    }

    /** Taps the options with these keys ("A" is option 0). */
    static void choose(Activity a, String keys) {
        // k - 'A' maps 'A' to 0 and 'C' to 2, so "AC" taps options 0 and 2 in that order.
        for (char k : keys.toCharArray()) click(option(a, k - 'A'));
    }

    static int optionColor(Activity a, int i) {
        return ((TextView) option(a, i).findViewById(R.id.web_item_content)).getCurrentTextColor();
    }

    /** Opens the answer sheet and taps question number n. */
    public static void sheet(Activity a, int n) {
        // The tap opens the sheet; the dialog holding rc_dati is then found among the showing
        // ones.
        click(a.findViewById(R.id.rtv_dtk));
        RecyclerView groups = dialog(R.id.rc_dati).findViewById(R.id.rc_dati);
        layout(groups);
        // Each group row holds its own grid of number cells, which is laid out before its children
        // are read.
        for (int g = 0; g < groups.getChildCount(); g++) {
            RecyclerView cells = groups.getChildAt(g).findViewById(R.id.rc_anwser_child);
            layout(cells);
            for (int c = 0; c < cells.getChildCount(); c++) {
                if (text(cells.getChildAt(c).findViewById(R.id.rtv_xuanxiang)).equals(String.valueOf(n))) {
                    click(cells.getChildAt(c));
                    // Example: for n = 12 the prefix length is 2 + 1 = 3, and the counter must
                    // start "12/". Including the slash keeps a tap on 1 from passing when the
                    // screen shows "12/...".
                    assertEquals(n + "/", text(a, R.id.tv_right).substring(0, String.valueOf(n).length() + 1));
                    return;
                }
            }
        }
        fail("no number " + n + " on the answer sheet");
    }

    /** Waits until the page shown now shows the verdict (answers reach the page after the server's reply). */
    static void shows(Activity a, String verdict) {
        // verdict returns "hidden" until the page shows its answer, so this waits through the
        // server's reply.
        idleUntil("the page to show " + verdict, () -> shown(() -> verdict.equals(verdict(a))));
    }

    /** The condition, false while the page is not laid out yet. */
    private static boolean shown(java.util.function.BooleanSupplier condition) {
        // Only AssertionError, which fail and the asserts throw, is turned into false; any other
        // exception still propagates.
        try {
            return condition.getAsBoolean();
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** Whether the page shown now reveals its answer ("答案 A", "你选择 B"), with the right or wrong mark. */
    static String verdict(Activity a) {
        View p = page(a);
        // When rl_answer is not visible the page has not revealed its answer yet.
        if (p.findViewById(R.id.rl_answer).getVisibility() != View.VISIBLE) return "hidden";
        // The verdict reads "right" only when rl_answer's background came from img_zhengque; any
        // other background, or none, reads "wrong".
        return text(p.findViewById(R.id.tv_answer)) + " | " + text(p.findViewById(R.id.tv_my_answer)) + " | "
                + (background(p.findViewById(R.id.rl_answer)) == R.mipmap.img_zhengque ? "right" : "wrong");
    }
}
