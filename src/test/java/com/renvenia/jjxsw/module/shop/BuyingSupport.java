/*
 * Helpers for the course and buying tests, used as a JUnit rule through TestSupport.Screens:
 * reading and finding the rows a RecyclerView shows, picking from a drop-down, confirming a
 * dialog, playing WeChat's pay reply and signing in the seed account. The list helpers look only
 * at attached, visible row views, so they see what is on screen rather than the adapter's data.
 * The pay helper updates the stub server before starting the entry activity, so the order is
 * already paid by the time that screen runs.
 */
package com.renvenia.jjxsw.module.shop;

import static com.renvenia.jjxsw.TestSupport.dialog;
import static com.renvenia.jjxsw.TestSupport.idle;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.post;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.TestSupport;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.stub.StubServer;
import com.renvenia.jjxsw.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** What the course and buying tests share: screens they destroy afterwards, shown list rows, WeChat's pay result. */
public final class BuyingSupport extends TestSupport.Screens {

    /** The texts of the view with this id in each shown row, top to bottom. */
    public static List<String> column(RecyclerView list, int id) {
        // Only shown TextViews count, so a row whose view is hidden or absent adds nothing, and
        // the result can be shorter than the row count.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.isShown()) texts.add(text(v));
        }
        return texts;
    }

    /** Waits until the list's rows show these texts in the view with this id. */
    public static void shows(RecyclerView list, int id, List<String> expected) {
        idleUntil(expected + " in the list", () -> column(list, id).equals(expected));
    }

    /** The shown row holding this text. */
    public static View row(RecyclerView list, String text) {
        // Returns the first attached row, in child order, that holds an exact match anywhere
        // inside it; no match throws AssertionError naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + list);
    }

    private static boolean holds(View v, String text) {
        // Searches depth first through nested groups; children of a hidden group are still
        // visited, but they fail isShown and so never match.
        if (v instanceof TextView && v.isShown() && text(v).equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Picks the entry with this title in the drop-down just opened. */
    public void choose(String title) {
        // The latest popup the application showed must be showing, and its teacher list must have
        // bound rows before a title can be matched.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        idleUntil("the drop-down", () -> ((RecyclerView) popup.getContentView().findViewById(R.id.rc_teacher)).getChildCount() > 0);
        tap(row(popup.getContentView().findViewById(R.id.rc_teacher), title));
    }

    /** Confirms the two-button dialog just shown. */
    public void confirm() {
        // Clicks confirm directly, then idles so the dialog's action and anything it posts finish
        // before the test goes on.
        dialog().findViewById(R.id.confirm_bt).performClick();
        idle();
    }

    /**
     * WeChat's answer to a pay request: errCode 0 also tells the server the order with this prepay id was paid
     * (WeChat's notice). WeChat opens WXPayEntryActivity, whose IWXAPI hands the PayResp to onResp; the SDK's own
     * intent check can't run here (its checksum class fails Robolectric's bytecode verifier), so onResp gets it.
     */
    public WXPayEntryActivity payResult(StubServer server, String prepayId, int errCode) {
        // The stub is marked paid first, and the assertion fails if no order has this prepay id.
        if (errCode == 0) {
            assertTrue(server.area(com.renvenia.jjxsw.stub.CourseApi.class).markPaidByPrepayId(prepayId));
        }
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        // The same extras fill the start intent and rebuild the PayResp given to onResp, so both
        // see the same errCode and prepay id.
        resp.toBundle(extras);
        WXPayEntryActivity entry = start(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras));
        entry.onResp(new PayResp(extras));
        return entry;
    }

    /** The seed account signed in as the main screen leaves it: the session stored, m/userInfo's account saved. */
    public static String signIn() {
        Context app = RuntimeEnvironment.getApplication();
        String token = TestSupport.storeSession(app);
        // The data of m/userInfo is parsed with Gson into an AccountBean and saved; the stored
        // token is returned for direct posts.
        AccountManager.getInstance().saveAccount(app, new Gson().fromJson(post(token, "m/userInfo").get("data"), AccountBean.class));
        return token;
    }
}
