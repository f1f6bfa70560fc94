/*
 * Static helpers the Robolectric tests build on. The tests drive the main looper by hand: idle
 * runs what is due now, and idleUntil keeps idling on the real clock until a condition holds,
 * because replies come from other threads. Screens and taps go through these helpers so each tap
 * resets the tap filter and idles afterwards, and Screens, used as a rule, tears down what a test
 * started. Session setup writes the stored account and preferences directly, with a token issued
 * by StubServer, so a test can start logged in without running a login.
 */
package com.renvenia.jjxsw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.rx.BaseResponse;
import com.common.base.utils.DoubleClickUtils;
import com.common.base.utils.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.stub.AccountApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

/** What the tests share: the stand-in server, the main looper, the stored session, screens, taps, views, toasts. */
public final class TestSupport {
    /**
     * The seed account's login; the account is looked up on StubServer by this mobile.
     */
    public static final String MOBILE = "13800000000";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** The stand-in server, its state back to its data files. */
    public static StubServer server() {
        StubServer server = StubServer.get();
        // reset runs on every call, so tests share one server but not its changes.
        server.reset();
        return server;
    }

    /** Runs the main looper (where network results arrive) until done holds; fails after 20 s. */
    public static void idleUntil(String what, BooleanSupplier done) {
        // The deadline uses the real clock, not Robolectric's, because replies arrive from real
        // threads.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                // fail throws, so this ends the loop.
                fail("timed out waiting for " + what);
            }
            try {
                // The short sleep gives other threads time to post their results before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what is due on the main looper, without moving the clock. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for this long on the real clock, so that answers still in flight arrive. */
    public static void idleRealTime(long millis) {
        long until = System.currentTimeMillis() + millis;
        // Reuses idleUntil with a condition that stays false until the time has passed, so posted
        // work keeps running meanwhile; pauses of 20 s or more hit the timeout and fail.
        idleUntil("a pause of " + millis + " ms", () -> System.currentTimeMillis() > until);
    }

    /** The session the app keeps after a login of the seed account with column 21 chosen, its profile loaded. */
    public static String storeSession(Context context) {
        StubServer server = StubServer.get();
        AccountApi.Account seed = server.area(AccountApi.class).byMobile(MOBILE);
        // The server issues the token for the seed account's id; the same value is stored as
        // APP_TOKEN below and returned.
        String token = server.issueToken(seed.id);
        AccountBean profile = new AccountBean();
        profile.id = seed.id;
        profile.mobile = seed.mobile;
        profile.nickname = seed.nickname;
        // Written straight into the account store and preferences, so no login has to run; the key
        // names must match those the app reads.
        AccountManager.getInstance().saveAccount(context, profile);
        SPUtil.putBoolean(context, "APP_IS_FIRST_INSTALL", true);
        SPUtil.putString(context, "APP_TOKEN", token);
        SPUtil.putBoolean(context, "APP_IS_FIRST_CHOOSE", false);
        SPUtil.putString(context, "COURSE_COLUMN_ID", "21");
        SPUtil.putString(context, "COURSE_COLUMN_NAME", "一级建造师");
        return token;
    }

    /** The seed account's user id on the stand-in server. */
    public static String uid() {
        return StubServer.get().area(AccountApi.class).byMobile(MOBILE).id;
    }

    /** Sends a request through the app's own client, as an earlier session of the app did; gives the reply's data. */
    public static Object send(Observable<? extends BaseResponse> call) {
        // blockingFirst waits on the calling thread for the first reply, so the request runs
        // synchronously, and an error from the call is rethrown here.
        BaseResponse reply = call.blockingFirst();
        // Any code other than 200 fails the test with the server's message.
        assertEquals(reply.getMessage(), 200, reply.getCode());
        return reply.getData();
    }

    /** A form POST to the stand-in server as the app sends it (to set up or read its state); the reply's envelope. */
    public static JsonObject post(String token, String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            // fields are name/value pairs, and only the values are URL-encoded; an odd count
            // throws at the missing value.
            for (int i = 0; i < fields.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            // Paths are relative to api/ under the server's base URL.
            HttpURLConnection c = (HttpURLConnection) new URL(StubServer.get().base() + "api/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.setRequestProperty("authorization", "Bearer " + token);
            // Writing the body makes this a POST, as setDoOutput(true) does for HttpURLConnection.
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws an IOException for an HTTP error status, which becomes the
            // AssertionError below.
            JsonObject reply = new JsonParser().parse(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            // The envelope's code must be 200, and the whole reply serves as the failure message.
            assertTrue(reply.toString(), reply.get("code").getAsInt() == 200);
            return reply;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ---- screens

    /** Launches the activity the manifest names as the launcher activity. */
    public static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the match to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        // The resolved name is loaded and checked to be an Activity; any other class throws
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when it is returned.
        return Robolectric.buildActivity(type, main).setup().get();
    }

    /** Starts the activity with an intent that names only it. */
    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Unlike Screens.start, this keeps no controller, so nothing destroys the activity at the
     * test's end.
     */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return start(type, started(from, type));
    }

    /** The intent of the activity that from started last, which must be type. */
    public static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity consumes the intent it returns, so a later call won't see it
        // again.
        return expected(shadowOf(from).getNextStartedActivity(), type);
    }

    /** The intent of the activity started last (by any screen), which must be type. */
    public static Intent started(Class<?> type) {
        return expected(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), type);
    }

    /** Waits until an activity is started (after an answer of the server, say), then as started(type). */
    public static Intent awaitStarted(Class<?> type) {
        // peek leaves the intent queued, so started(type) can then take it and check it.
        idleUntil(type.getSimpleName() + " to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return started(type);
    }

    private static Intent expected(Intent intent, Class<?> type) {
        // A null intent or one for another class fails the test and reports what was started
        // instead.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** The screens a test starts; as a @Rule, destroyed at its end so that none keeps listening to the app's event bus. */
    public static class Screens extends ExternalResource {
        /**
         * Every controller started through this rule, in start order; the list is cleared by
         * destroyAll.
         */
        protected final List<ActivityController<?>> screens = new ArrayList<>();

        public <T extends Activity> T start(Class<T> type, Intent intent) {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            screens.add(controller);
            // The controller is added before setup, so even a screen whose setup throws is still
            // torn down.
            return controller.setup().get();
        }

        /** Starts the activity with these string extras: name, value, ... */
        public <T extends Activity> T start(Class<T> type, String... extras) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
            // extras come as name/value pairs; an odd count throws at the missing value.
            for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
            return start(type, intent);
        }

        /** Starts the activity that from started last, as the system would. */
        public <T extends Activity> T next(Activity from, Class<T> type) {
            // Goes through this rule's start, so the next screen is tracked too.
            return start(type, started(from, type));
        }

        /** Pauses, stops and destroys every screen started here (a step a screen is already past is skipped). */
        public void destroyAll() {
            for (ActivityController<?> controller : screens) {
                // Each step runs on its own, so one that throws doesn't stop the later steps or
                // the other screens.
                for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
                    try {
                        step.run();
                    } catch (RuntimeException ignored) {
                        // already past that state
                    }
                }
            }
            screens.clear();
        }

        @Override
        protected void after() {
            destroyAll();
        }
    }

    // ---- taps and views

    /** A user's tap on a view, which must be shown (the tap as performTap makes it). */
    public static void tap(View view) {
        // isShown requires this view and every ancestor to be visible and the view to be attached
        // to a window.
        assertTrue("tapped view is not shown: " + view, view.isShown());
        performTap(view);
    }

    /** A tap (as performTap makes it) that a click listener of the view must take; the view need not be shown. */
    public static void click(View view) {
        assertTrue("no click listener took the tap: " + view, performTap(view));
    }

    /**
     * The click, past the app's tap filter (DoubleClickUtils drops taps less than 500 ms of the real clock after the
     * last one, so its time is reset first), then the main looper idled; whether a click listener took it.
     */
    private static boolean performTap(View view) {
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        // performClick returns whether a click listener was set and called. The looper is then
        // idled so work the click posted runs before the caller checks.
        boolean taken = view.performClick();
        idle();
        return taken;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    /** Lays the view out 1080 px wide and 20000 px tall, so that a list lays out every row. */
    public static void layout(View view) {
        // Both specs are EXACTLY, so the view's own layout params play no part.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The row at the adapter position, the list laid out first; fails if there is none. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        // findViewHolderForAdapterPosition only finds rows that are laid out, which is why layout
        // runs first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) fail("no row " + position + " in " + list);
        return holder.itemView;
    }

    /** The view with this id in the row at the adapter position. */
    public static <V extends View> V row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /** The rows of data a list holds (an empty view not counted). */
    public static int count(RecyclerView list) {
        // Counts the adapter's data list, so headers, footers and an empty view are left out; any
        // adapter other than a BaseQuickAdapter throws here.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The dialog on top, which must be showing. */
    public static Dialog dialog() {
        // ShadowDialog keeps the last dialog even after it is dismissed, hence the isShowing
        // check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shows", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Types into the text dialog on top and taps its confirm button. */
    public static void submit(String text) {
        // The dialog must hold an EditText with id et_content and a view with id rtv_confirm;
        // without either, the setText or the tap throws.
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        tap(dialog.findViewById(R.id.rtv_confirm));
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // With no toast shown yet, this gives null rather than failing.
        if (toast == null) {
            return null;
        }
        // Reads the label from the toast's view by a library id, so a toast view without that id
        // makes text throw.
        return text(toast.getView(), com.common.base.R.id.tv_content_default);
    }
}
