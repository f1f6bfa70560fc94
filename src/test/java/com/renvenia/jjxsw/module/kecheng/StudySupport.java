/*
 * Screen and clock helpers for the studying tests, built on TestSupport.Screens, whose screens
 * list holds the ActivityControllers of started screens. back and close find a screen by its
 * activity instance and move it through the lifecycle; service builds the service an activity
 * asked to start and tracks it, so destroyAll can tear down both screens and services. session
 * stores a logged-in account before any screen starts. pass and passUntil move the main looper's
 * clock, which drives the media player's playback and delayed work, so call them rather than
 * sleeping. playable registers lesson videos under the same URL form the server gives.
 */
package com.renvenia.jjxsw.module.kecheng;

import static com.renvenia.jjxsw.TestSupport.MOBILE;
import static com.renvenia.jjxsw.TestSupport.idle;
import static com.renvenia.jjxsw.TestSupport.idleRealTime;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.text;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.TestSupport;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the studying tests share: screens closed afterwards, services, the clock, playable lessons. */
public final class StudySupport extends TestSupport.Screens {
    /** Length of the stand-in server's lesson videos (courses.json video_seconds). */
    public static final int LESSON_MS = 10_000;
    /**
     * Services built by service(), destroyed and cleared in destroyAll.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();

    /** Back on this screen from one opened above it: it pauses and resumes. */
    public void back(Activity screen) {
        // Screens are matched by identity against the controllers in the inherited screens list.
        for (ActivityController<?> c : screens) {
            if (c.get() == screen) {
                // Pause then resume is what a screen goes through when the one above it closes.
                c.pause().resume();
                idle();
                return;
            }
        }
        fail("not started here: " + screen);
    }

    /** The user leaves this screen (back): it is destroyed. */
    public void close(Activity screen) {
        for (ActivityController<?> c : screens) {
            if (c.get() == screen) {
                // The controller leaves screens so destroyAll does not destroy it again; the
                // return right after the removal ends the loop before the iterator moves on.
                c.pause().stop().destroy();
                screens.remove(c);
                idle();
                return;
            }
        }
        fail("not started here: " + screen);
    }

    /** Creates and starts the service that from started last, as the system would. */
    public <T extends Service> T service(Activity from, Class<T> type) {
        // getNextStartedService removes the intent it returns; the test fails when none was
        // started or it names another class.
        Intent intent = shadowOf(from).getNextStartedService();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ServiceController<T> c = Robolectric.buildService(type, intent);
        services.add(c);
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as one start from the
        // system would.
        return c.create().startCommand(0, 1).get();
    }

    /**
     * Closes every screen and service started here, and lets what they send on closing (the player's progress)
     * reach the server before the next test resets it.
     */
    @Override
    public void destroyAll() {
        // Screens close before services.
        super.destroyAll();
        for (ServiceController<?> c : services) c.destroy();
        services.clear();
        idleRealTime(300);
    }

    /**
     * The logged-in start (TestSupport.storeSession) plus the profile MainActivity keeps once it arrives, which
     * the download records are keyed by; gives the token.
     */
    public static String session() {
        Context app = RuntimeEnvironment.getApplication();
        String token = storeSession(app);
        AccountBean account = new AccountBean();
        // The account carries the same uid the tests read records by, together with the test
        // mobile number.
        account.id = TestSupport.uid();
        account.mobile = MOBILE;
        AccountManager.getInstance().saveAccount(app, account);
        return token;
    }

    /** The main screen on its learn tab, once the user's profile has arrived. */
    public MainActivity learnTab() {
        MainActivity main = start(MainActivity.class);
        // The saved account has no nickname, so a non-null one means the profile has arrived.
        idleUntil("the profile", () -> AccountManager.getInstance().getAccount(main).nickname != null);
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        idle();
        // Drops what the main screen's start asked for (the update check's permission requests).
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** The lesson video the server gives for this video id, made playable for the framework's MediaPlayer. */
    public static void playable(StubServer server, String... videoIds) {
        for (String id : videoIds) {
            // Each id gets its own URL through the v query parameter. MediaInfo gives a 10 000 ms
            // duration and no preparation delay, so a video is ready as soon as it is prepared.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url("course-lesson.mp4?v=" + id)),
                    new ShadowMediaPlayer.MediaInfo(LESSON_MS, 0));
        }
    }

    public static void longTap(View view) {
        // Fails instead of long-tapping a view the user could not see.
        assertTrue("long-tapped view is not shown: " + view, view.isShown());
        view.performLongClick();
        idle();
    }

    /** Lets time pass on the main looper (playback, delayed work). */
    public static void pass(long ms) {
        // Runs every main-looper task that falls due within the given milliseconds of the fake
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, moving the clock 100 ms a turn, until done holds; fails after 10 s. */
    public static void passUntil(String what, BooleanSupplier done) {
        // The deadline is in real time, 10 s. Each turn moves the fake clock 100 ms and sleeps 5
        // ms so other threads can progress. A condition that holds after 3 s of fake time takes 30
        // turns.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) fail("timed out waiting for " + what);
            pass(100);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the list row (or the view) that shows this text, somewhere under root. */
    public static void tapText(View root, String text) {
        // Measures at 480 px wide and up to 4 000 px high so that list rows are laid out before
        // the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 480, root.getMeasuredHeight());
        View v = find(root, text);
        if (v == null) fail("nothing shows " + text);
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static View find(View v, String text) {
        // Depth-first in child order; the first match wins.
        if (v instanceof TextView && text(v).equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the view with this id in each row, top to bottom. */
    public static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // A list without an adapter gives an empty result; rows whose view is missing or not a
        // TextView are skipped, so the result can be shorter than the item count.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int i = 0; i < n; i++) {
            View v = row(list, i).findViewById(id);
            if (v instanceof TextView) texts.add(text(v));
        }
        return texts;
    }

    /** Shows the pager's page at index, as a tap on its tab does, and gives that page's fragment. */
    public static Fragment page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.vp_child);
        // false switches to the page at once, with no smooth scroll.
        pager.setCurrentItem(index, false);
        idle();
        // The fragment comes from the adapter's getItem for that same index.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }
}
