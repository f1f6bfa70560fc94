/*
 * Tests the update offer that MainActivity makes on start and SettingActivity makes on request,
 * against a server whose newest version is 1.1.0 while the app reports 1.0.0 unless a test raises
 * versionName. updateDialog waits for the dialog and checks its title and notes; update taps
 * upgrade, waits for the installer intent and compares the bytes behind its content URI with the
 * APK resource the server serves. setUp clears the FileProvider cache before any screen builds a
 * URI, then stores a session and grants storage permission so both screens run as logged in.
 */
package com.renvenia.jjxsw.module.main;

import static com.renvenia.jjxsw.TestSupport.idleRealTime;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.start;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.hjq.permissions.Permission;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.mine.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** The update check against the stand-in server (newest version 1.1.0; the app is 1.0.0): on start and from Settings. */
@RunWith(AppTestRunner.class)
public class AppUpdateTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache, but each Robolectric test has its own data dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so reflection opens it; a stale entry would resolve
        // URIs against an earlier test's data directory.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server();
        app = RuntimeEnvironment.getApplication();
        // A stored session lets MainActivity and SettingActivity send their requests as a
        // logged-in user.
        storeSession(app);
        // Granting storage up front keeps the download from waiting on a permission request.
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
    }

    private static boolean dialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rtv_update button tells the update dialog apart from any other dialog that may be
        // latest.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.rtv_update) != null;
    }

    private Dialog updateDialog() {
        idleUntil("the update dialog", AppUpdateTest::dialogShown);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本,请点击升级", text(dialog.findViewById(R.id.title_tv)));
        assertTrue(text(dialog.findViewById(R.id.content_tv)).contains("题库练习支持错题重做"));
        return dialog;
    }

    /** Taps "update": the file downloads with its progress shown, then the installer is asked to open it. */
    private void update(Dialog dialog) throws Exception {
        dialog.findViewById(R.id.rtv_update).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.li_progress).getVisibility());
        // peek leaves the intent queued; the next line consumes it.
        idleUntil("the installer", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer reads the APK through a content URI, so the intent must grant read
        // permission on it.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        assertEquals("100%", text(dialog.findViewById(R.id.tv_progress)));
        // The dialog closes once the download reaches 100%.
        assertFalse(dialog.isShowing());
        try (InputStream got = app.getContentResolver().openInputStream(install.getData());
             InputStream served = getClass().getResourceAsStream("/stub-data/files/jjxsw-1.1.0.apk")) {
            // Byte-for-byte equality shows the installer gets exactly the file the server served.
            assertArrayEquals(served.readAllBytes(), got.readAllBytes());
        }
    }

    @Test
    public void onStartANewerVersionIsOfferedAndUpdateDownloadsAndInstallsIt() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = updateDialog();
        // Offered on start the dialog cannot be cancelled; offered from Settings it can.
        assertFalse(shadowOf(dialog).isCancelable());
        update(dialog);
    }

    @Test
    public void theNewestVersionIsOfferedNothingOnStartAndSettingsSaysSo() throws Exception {
        // Raising the reported version to 1.1.0 makes the app match the server's newest.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil("the profile", () -> AccountManager.getInstance().getAccount(app).id != null);
        // Absence of a dialog has no event to wait on, so a fixed real-time wait gives the version
        // answer time to arrive.
        idleRealTime(500);   // the version check answers alongside the profile
        assertFalse(dialogShown());

        SettingActivity setting = start(SettingActivity.class);
        // The label is "V" followed by the reported version name.
        assertEquals("V1.1.0", text(setting.findViewById(R.id.rtv_version)));
        tap(setting.findViewById(R.id.rl_version));
        idleUntil("the answer", () -> "当前已是最新版本".equals(latestToast()));
        assertFalse(dialogShown());
    }

    @Test
    public void fromSettingsANewerVersionIsOfferedAndUpdateDownloadsAndInstallsIt() throws Exception {
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("V1.0.0", text(setting.findViewById(R.id.rtv_version)));
        tap(setting.findViewById(R.id.rl_version));
        Dialog dialog = updateDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        update(dialog);
    }
}
