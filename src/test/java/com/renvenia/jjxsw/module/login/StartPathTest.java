/*
 * Tests SplashActivity's first-launch path: the consent dialog, what refusing and agreeing store
 * under APP_IS_FIRST_INSTALL, and the two agreement links inside the dialog's text. launch starts
 * the launcher, dialog returns the latest shown dialog, and next follows the activity a screen
 * started. The last test pauses and resumes the splash to act out returning from an agreement
 * screen, and checks that this does not stack a second dialog.
 */
package com.renvenia.jjxsw.module.login;

import static com.renvenia.jjxsw.TestSupport.dialog;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.launch;
import static com.renvenia.jjxsw.TestSupport.next;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.mine.AgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: the launcher activity, the consent dialog, its agreements, on to login. */
@RunWith(AppTestRunner.class)
public class StartPathTest {
    private Context app;

    @Before
    public void setUp() {
        // The returned server is not kept here, but the call readies it for the agreement screens,
        // which load their text from it.
        server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void refusingClosesTheAppStoresNothingAndTheNextLaunchAsksAgain() throws Exception {
        Activity splash = launch();
        Dialog consent = dialog();
        assertEquals(app.getString(R.string.app_yinsi1_title), text(consent.findViewById(R.id.title_tv)));
        assertTrue(text(consent.findViewById(R.id.content_tv)).contains("《隐私政策》"));

        // Refusing must finish the splash, store no consent and start no other activity.
        consent.findViewById(R.id.cancel_bt).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(SPUtil.getBoolean(app, "APP_IS_FIRST_INSTALL"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        launch();
        // A fresh dialog on the next launch shows that the refusal was not remembered.
        assertNotSame(consent, dialog());
    }

    @Test
    public void agreeingStoresConsentAndOpensLogin() throws Exception {
        Activity splash = launch();
        dialog().findViewById(R.id.confirm_bt).performClick();

        assertTrue(SPUtil.getBoolean(app, "APP_IS_FIRST_INSTALL"));
        assertTrue(splash.isFinishing());
        next(splash, PasswordLoginActivity.class);
    }

    @Test
    public void aLaterLaunchSkipsTheDialog() throws Exception {
        SPUtil.putBoolean(app, "APP_IS_FIRST_INSTALL", true);
        Activity splash = launch();
        // With consent already stored no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        next(splash, PasswordLoginActivity.class);
    }

    @Test
    public void theAgreementLinksShowTheServersTextsAndTheDialogShowsOnceOnReturn() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Activity splash = controller.get();
        Dialog consent = dialog();
        // A pause and resume while the dialog is open keeps the same dialog rather than showing
        // another.
        controller.pause().resume();
        assertSame(consent, dialog());
        // The id each link passes, in the order its span appears in the text; "14" is also the id
        // the Mine tab's agreement cell passes.
        String[] ids = {"14", "2"};
        for (int i = 0; i < 2; i++) {
            TextView content = dialog().findViewById(R.id.content_tv);
            // Spans are taken from the whole text in order, so links[0] is the one whose page
            // contains the user-agreement text and links[1] the privacy one.
            ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
            links[i].onClick(content);
            Intent intent = shadowOf(splash).peekNextStartedActivity();
            assertEquals(ids[i], intent.getStringExtra("id"));
            AgreementActivity agreement = next(splash, AgreementActivity.class);
            WebView web = agreement.findViewById(R.id.web_content);
            idleUntil("the agreement text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(i == 0 ? "用户协议" : "隐私"));

            // Acts out coming back from the agreement screen: nothing new may start and the dialog
            // must still be showing.
            controller.pause().resume();
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(dialog().isShowing());
        }
        // Across both rounds only one dialog is showing at the end.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }
}
