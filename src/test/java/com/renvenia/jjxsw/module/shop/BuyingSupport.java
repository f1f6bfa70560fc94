package com.renvenia.jjxsw.module.shop;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.utils.DoubleClickUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.TestSupport;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.stub.StubServer;
import com.renvenia.jjxsw.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** What the course and buying tests share: screens they destroy afterwards, taps, list rows, WeChat's pay result. */
public final class BuyingSupport {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        screens.add(c);
        return c.setup().get();
    }

    public <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return start(type, intent);
    }

    /** Starts the activity that from started last, as the system would. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return start(type, intent);
    }

    /** Closes every screen started here, so none keeps listening to the app's event bus. */
    public void destroyAll() {
        for (ActivityController<?> c : screens) {
            for (Runnable step : new Runnable[]{c::pause, c::stop, c::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException ignored) {
                    // already past that state
                }
            }
        }
        screens.clear();
    }

    /** A user's tap: the app drops taps less than 500 ms after the last one it took (DoubleClickUtils), so this waits. */
    public void tap(View view) {
        try {
            Field last = DoubleClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            long wait = last.getLong(null) + 600 - System.currentTimeMillis();
            if (wait > 0) Thread.sleep(wait);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue("tapped view is not shown", view.isShown());
        view.performClick();
        idleUntil("the tap", () -> true);
    }

    /** The texts of the view with this id in each shown row, top to bottom. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && v.isShown()) texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    /** Waits until the list's rows show these texts in the view with this id. */
    public static void shows(RecyclerView list, int id, List<String> expected) {
        idleUntil(expected + " in the list", () -> column(list, id).equals(expected));
    }

    /** The shown row holding this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + list);
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the entry with this title in the drop-down just opened. */
    public void choose(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        idleUntil("the drop-down", () -> ((RecyclerView) popup.getContentView().findViewById(R.id.rc_teacher)).getChildCount() > 0);
        tap(row(popup.getContentView().findViewById(R.id.rc_teacher), title));
    }

    /** Confirms the two-button dialog just shown. */
    public void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        dialog.findViewById(R.id.confirm_bt).performClick();
        idleUntil("the dialog", () -> true);
    }

    /**
     * WeChat's answer to a pay request: errCode 0 also tells the server the order with this prepay id was paid
     * (WeChat's notice). WeChat opens WXPayEntryActivity, whose IWXAPI hands the PayResp to onResp; the SDK's own
     * intent check can't run here (its checksum class fails Robolectric's bytecode verifier), so onResp gets it.
     */
    public WXPayEntryActivity payResult(StubServer server, String prepayId, int errCode) {
        if (errCode == 0) {
            assertTrue(server.area(com.renvenia.jjxsw.stub.CourseApi.class).markPaidByPrepayId(prepayId));
        }
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        WXPayEntryActivity entry = start(WXPayEntryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras));
        entry.onResp(new PayResp(extras));
        return entry;
    }

    /** The seed account signed in as the main screen leaves it: the session stored, m/userInfo's account saved. */
    public static String signIn(StubServer server) {
        Context app = RuntimeEnvironment.getApplication();
        String token = TestSupport.storeSession(app);
        try {
            AccountManager.getInstance().saveAccount(app, new Gson().fromJson(post(server, token, "m/userInfo"), AccountBean.class));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return token;
    }

    /** A form POST to the stand-in server as the app would send it (for setting up state); gives the reply's data. */
    public static JsonElement post(StubServer server, String token, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("authorization", "Bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reply, reply.contains("\"code\":200"));
        return new JsonParser().parse(reply).getAsJsonObject().get("data");
    }
}
