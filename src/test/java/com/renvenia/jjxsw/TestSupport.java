package com.renvenia.jjxsw;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.stub.AccountApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the tests share: the stand-in server, the main looper, the stored session, toasts. */
public final class TestSupport {
    public static final String MOBILE = "13800000000";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** The stand-in server, its state back to its data files. */
    public static StubServer server() {
        StubServer server = StubServer.get();
        server.reset();
        return server;
    }

    /** Runs the main looper (where network results arrive) until done holds; fails after 20 s. */
    public static void idleUntil(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The session the app keeps after a login of the seed account with column 21 chosen, its profile loaded. */
    public static String storeSession(Context context) {
        StubServer server = StubServer.get();
        AccountApi.Account seed = server.area(AccountApi.class).byMobile(MOBILE);
        String token = server.issueToken(seed.id);
        AccountBean profile = new AccountBean();
        profile.id = seed.id;
        profile.mobile = seed.mobile;
        profile.nickname = seed.nickname;
        AccountManager.getInstance().saveAccount(context, profile);
        SPUtil.putBoolean(context, "APP_IS_FIRST_INSTALL", true);
        SPUtil.putString(context, "APP_TOKEN", token);
        SPUtil.putBoolean(context, "APP_IS_FIRST_CHOOSE", false);
        SPUtil.putString(context, "COURSE_COLUMN_ID", "21");
        SPUtil.putString(context, "COURSE_COLUMN_NAME", "一级建造师");
        return token;
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView().findViewById(com.common.base.R.id.tv_content_default);
        return text.getText().toString();
    }
}
