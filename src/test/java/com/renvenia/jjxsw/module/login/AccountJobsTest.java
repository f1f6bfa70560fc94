/*
 * Drives the login, registration, password reset, stored-session and column-choice flows through
 * the real activities under Robolectric, with a StubServer answering their requests and SPUtil
 * holding the stored token and flags. Each test reaches a screen through the Screens rule, fills
 * fields with type, taps with click, then polls with idleUntil, because server answers arrive
 * asynchronously. The helpers read the captcha and SMS codes the server issued from its AccountApi
 * area, so a test can enter the right code without reading the image. Order matters: a captcha
 * must be shown before askSms reads lastCaptchaKey, and an SMS code must be requested before
 * lastSmsCode has a value.
 */
package com.renvenia.jjxsw.module.login;

import static com.renvenia.jjxsw.TestSupport.MOBILE;
import static com.renvenia.jjxsw.TestSupport.PASSWORD;
import static com.renvenia.jjxsw.TestSupport.click;
import static com.renvenia.jjxsw.TestSupport.idleRealTime;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.TestSupport.Screens;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.stub.AccountApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;


/** The account jobs through the real screens against the stand-in server, and the code rules they rest on. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {
    /**
     * A number first registered in the register test; registering it a second time in the same
     * test is expected to be refused.
     */
    private static final String NEW_MOBILE = "13900000001";
    private Context app;
    private StubServer server;
    private AccountApi accounts;
    /**
     * The Screens rule starts activities and, through next, follows the activity a screen started.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        server = server();
        accounts = server.area(AccountApi.class);
        app = RuntimeEnvironment.getApplication();
        // With consent stored, SplashActivity skips its consent dialog and goes straight to login;
        // StartPathTest covers the dialog itself.
        SPUtil.putBoolean(app, "APP_IS_FIRST_INSTALL", true);   // consent given
    }

    @Test
    public void job1_passwordLoginStoresTheTokenFirstToTheColumnChoiceLaterToMain() {
        PasswordLoginActivity login = openLogin();
        passwordLogin(login, MOBILE, PASSWORD);
        // A finishing login screen means the login succeeded; APP_IS_FIRST_CHOOSE has not been set
        // false yet, so the first login leads to the column choice.
        assertTrue(login.isFinishing());
        screens.next(login, ChooseColumnActivity.class);
        String first = SPUtil.getString(app, "APP_TOKEN");

        // Emptying the token sends the second launch to the login screen again, and marking the
        // column as chosen makes that login lead to MainActivity instead.
        SPUtil.putString(app, "APP_TOKEN", "");
        SPUtil.putBoolean(app, "APP_IS_FIRST_CHOOSE", false);
        login = openLogin();
        passwordLogin(login, MOBILE, PASSWORD);
        screens.next(login, MainActivity.class);
        // The server issues a new token per login, so a changed value proves the second login
        // stored its own token.
        assertNotEquals(first, SPUtil.getString(app, "APP_TOKEN"));
        // Main loads the profile after it opens, so a matching mobile shows the new token was
        // accepted.
        idleUntil("the profile the token opens", () -> MOBILE.equals(AccountManager.getInstance().getAccount(app).mobile));
    }

    @Test
    public void job1_theScreensChecksAndAWrongPasswordKeepItOpen() {
        PasswordLoginActivity login = openLogin();
        // The taps show the checks in order: agreement checkbox, then mobile, then password; each
        // tap stops at the first failing check and toasts it.
        click(login.findViewById(R.id.tv_denglu));
        assertEquals("您还未同意协议！", latestToast());
        ((CheckBox) login.findViewById(R.id.cb_box)).setChecked(true);
        click(login.findViewById(R.id.tv_denglu));
        assertEquals("请输入正确的手机号", latestToast());
        type(login, R.id.ct_account, MOBILE);
        click(login.findViewById(R.id.tv_denglu));
        assertEquals("请输入密码", latestToast());

        type(login, R.id.ct_password, "wrong");
        click(login.findViewById(R.id.tv_denglu));
        // This refusal comes from the server rather than a local check, so it is polled; the
        // screen must stay open and no token may be stored.
        idleUntil("the server's refusal", () -> "手机号或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", SPUtil.getString(app, "APP_TOKEN"));
    }

    @Test
    public void job2_smsLoginWithTheColumnChosenGoesToMain() {
        SPUtil.putBoolean(app, "APP_IS_FIRST_CHOOSE", false);
        PasswordLoginActivity login = openLogin();
        // tv_kj switches the screen to the SMS form, whose li_phone block becomes visible.
        click(login.findViewById(R.id.tv_kj));
        assertEquals(View.VISIBLE, login.findViewById(R.id.li_phone).getVisibility());
        ((CheckBox) login.findViewById(R.id.cb_box)).setChecked(true);
        type(login, R.id.ct_phone, MOBILE);
        askSms(login, R.id.tv_get_code);

        // askSms has already waited for the countdown, so the server has issued the code for this
        // mobile.
        type(login, R.id.ct_dongtai_code, accounts.lastSmsCode(MOBILE));
        click(login.findViewById(R.id.tv_denglu));
        idleUntil("the login", () -> login.isFinishing());
        screens.next(login, MainActivity.class);
        assertFalse(SPUtil.getString(app, "APP_TOKEN").isEmpty());
    }

    @Test
    public void job2_aWrongCaptchaIsRefusedAndANewOneShown() {
        PasswordLoginActivity login = openLogin();
        // The key and drawable shown before the attempt are kept so the test can prove that both
        // change after the refusal.
        String shown = accounts.lastCaptchaKey();
        Drawable image = ((ImageView) login.findViewById(R.id.iv_code)).getDrawable();
        click(login.findViewById(R.id.tv_kj));
        ((CheckBox) login.findViewById(R.id.cb_box)).setChecked(true);
        type(login, R.id.ct_phone, MOBILE);
        // wrong gives a code that always differs from the right one.
        type(login, R.id.ct_tuxing_code, wrong(accounts.captchaCode(shown)));
        click(login.findViewById(R.id.tv_get_code));

        idleUntil("the refusal", () -> "图形验证码错误".equals(latestToast()));
        newCaptchaShown(login, image);
        assertNotEquals(shown, accounts.lastCaptchaKey());
        // No SMS code was issued, and the button stays enabled because its countdown never
        // started.
        assertNull(accounts.lastSmsCode(MOBILE));
        assertTrue(login.findViewById(R.id.tv_get_code).isEnabled());
    }

    @Test
    public void job3_registerThenLogInWithTheNewAccountAndRegisteringTwiceIsRefused() {
        PasswordLoginActivity login = openLogin();
        // tv_right_header opens RegisterActivity in register mode; tv_forget opens the same
        // activity in reset mode, as the reset test shows.
        RegisterActivity register = openRegister(login, R.id.tv_right_header);
        assertEquals("注册", text(register.findViewById(R.id.tv)));
        fillRegister(register, NEW_MOBILE, "abc123");
        idleUntil("the registration", () -> register.isFinishing());
        assertEquals("恭喜注册成功，快去登录吧", latestToast());

        // The same number again: the screen must stay open with the refusal toast.
        RegisterActivity again = openRegister(login, R.id.tv_right_header);
        fillRegister(again, NEW_MOBILE, "other1");
        idleUntil("the refusal", () -> "该手机号已注册".equals(latestToast()));
        assertFalse(again.isFinishing());

        // The login screen behind the register screens is still usable; a new account's first
        // login leads to the column choice.
        passwordLogin(login, NEW_MOBILE, "abc123");
        screens.next(login, ChooseColumnActivity.class);
    }

    @Test
    public void job4_resetThePasswordThenOnlyTheNewOneLogsIn() {
        PasswordLoginActivity login = openLogin();
        RegisterActivity forget = openRegister(login, R.id.tv_forget);
        assertEquals("修改密码", text(forget.findViewById(R.id.tv_denglu)));
        fillRegister(forget, MOBILE, "654321");
        idleUntil("the reset", () -> forget.isFinishing());
        assertEquals("恭喜修改成功，快去登录吧", latestToast());

        passwordLogin(login, MOBILE, PASSWORD);
        // passwordLogin returns once a new toast appears, so the old password's refusal is already
        // showing here.
        assertEquals("手机号或密码错误", latestToast());
        passwordLogin(login, MOBILE, "654321");
        screens.next(login, ChooseColumnActivity.class);
    }

    @Test
    public void job5_aStoredSessionGoesStraightFromLoginToMain() {
        storeSession(app);
        Activity splash = screens.start(SplashActivity.class);
        PasswordLoginActivity login = screens.next(splash, PasswordLoginActivity.class);
        // With a stored session the login screen finishes at once, and a null captcha key shows it
        // never asked the server for a captcha.
        assertTrue(login.isFinishing());
        screens.next(login, MainActivity.class);
        assertNull(accounts.lastCaptchaKey());
    }

    @Test
    public void job6_theChosenColumnIsStoredForItsReadersAndMainOpens() {
        // A token freshly issued for the test user lets the column list load; the subject id is
        // set so the test can show that choosing a column clears it.
        SPUtil.putString(app, "APP_TOKEN", server.issueToken(uid()));
        SPUtil.putString(app, "COURSE_SUBJECT_ID", "5");
        ChooseColumnActivity choose = screens.start(ChooseColumnActivity.class);
        RecyclerView groups = choose.findViewById(R.id.rc_choose);
        // A RecyclerView creates child views only while laid out, so laidOut measures and lays it
        // out before counting its rows.
        idleUntil("the columns", () -> laidOut(groups) == 3);
        RecyclerView builders = groups.getChildAt(1).findViewById(R.id.rc_teacher);
        idleUntil("the columns of a group", () -> laidOut(builders) == 2);
        // The second column of the second group, which the assertions below expect to have id 22.
        click(builders.getChildAt(1));

        assertEquals("22", SPUtil.getString(app, "COURSE_COLUMN_ID"));
        assertTrue(SPUtil.getString(app, "COURSE_COLUMN_URL").endsWith("column-22.png"));
        assertEquals("", SPUtil.getString(app, "COURSE_SUBJECT_ID"));
        assertFalse(SPUtil.getBoolean(app, "APP_IS_FIRST_CHOOSE", true));
        assertTrue(choose.isFinishing());
        MainActivity main = screens.next(choose, MainActivity.class);
        TextView title = main.findViewById(R.id.rtv_header_home_title);
        // Main's home title shows the name of the column just chosen.
        assertEquals("二级建造师", title.getText().toString());
    }

    @Test
    public void job7_a401OnALoggedInScreenClearsTheSessionAndOpensLoginOnce() {
        storeSession(app);
        // After revoking, the server refuses the stored token, so every request Main sends on
        // start gets a 401.
        server.revokeTokens(uid());
        MainActivity main = screens.start(MainActivity.class);

        idleUntil("the expiry", () -> main.isFinishing());
        // Main sent several requests; this wait lets their 401 answers arrive too, so the count
        // below covers all of them.
        idleRealTime(300);   // answers still in flight (the other requests the screen sent)
        assertEquals("登录过期，请重新登录", latestToast());
        assertEquals("", SPUtil.getString(app, "APP_TOKEN"));
        assertNull(AccountManager.getInstance().getAccount(app).id);
        // The expiry clears only the session; the stored consent survives.
        assertTrue(SPUtil.getBoolean(app, "APP_IS_FIRST_INSTALL"));
        List<Intent> logins = new ArrayList<>();
        // Drains every intent Main started and keeps those for PasswordLoginActivity; exactly one
        // must remain although several requests failed.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(PasswordLoginActivity.class.getName())) {
                logins.add(i);
            }
        }
        assertEquals(1, logins.size());
        PasswordLoginActivity login = screens.start(PasswordLoginActivity.class, logins.get(0));
        // This login screen loads a captcha and stays open, unlike the stored-session case,
        // because the session is gone.
        newCaptchaShown(login, null);
        assertFalse(login.isFinishing());
    }

    // ---- helpers

    /** The login screen as the launcher reaches it, its captcha loaded. */
    private PasswordLoginActivity openLogin() {
        // The path the launcher takes: splash, then login, then the captcha load the login screen
        // starts on opening.
        Activity splash = screens.start(SplashActivity.class);
        PasswordLoginActivity login = screens.next(splash, PasswordLoginActivity.class);
        newCaptchaShown(login, null);
        return login;
    }

    private void passwordLogin(PasswordLoginActivity login, String mobile, String password) {
        ((CheckBox) login.findViewById(R.id.cb_box)).setChecked(true);
        type(login, R.id.ct_account, mobile);
        type(login, R.id.ct_password, password);
        // The toast shown before the tap is kept so the wait ends on a new toast rather than a
        // stale one; a finishing screen ends it too.
        String toast = latestToast();
        click(login.findViewById(R.id.tv_denglu));
        idleUntil("the login answer", () -> login.isFinishing() || latestToast() != null && !latestToast().equals(toast));
    }

    private RegisterActivity openRegister(PasswordLoginActivity login, int link) {
        click(login.findViewById(link));
        RegisterActivity register = screens.next(login, RegisterActivity.class);
        // The register screen loads its own captcha, which askSms needs before it can read the
        // code.
        newCaptchaShown(register, null);
        return register;
    }

    /** Waits until the screen shows a captcha image other than old (its key the server's newest). */
    private static void newCaptchaShown(Activity screen, Drawable old) {
        ImageView image = screen.findViewById(R.id.iv_code);
        // Compared by reference: with old null any image counts, otherwise it must be a different
        // drawable object.
        idleUntil("a new captcha", () -> image.getDrawable() != null && image.getDrawable() != old);
    }

    /** Fills the register / reset form, with the SMS code the server sent, and sends it. */
    private void fillRegister(RegisterActivity register, String mobile, String password) {
        ((CheckBox) register.findViewById(R.id.cb_box)).setChecked(true);
        type(register, R.id.ct_phone, mobile);
        askSms(register, R.id.tv_code);
        // The SMS code is read only after askSms saw the countdown start, so the server has issued
        // it for this mobile.
        type(register, R.id.ct_code, accounts.lastSmsCode(mobile));
        type(register, R.id.ct_password, password);
        click(register.findViewById(R.id.tv_denglu));
    }

    /** Types the shown captcha's text and asks for an SMS code; the screen counts down to the next one. */
    private void askSms(Activity screen, int button) {
        // After newCaptchaShown the screen's captcha is the server's newest, so lastCaptchaKey
        // identifies the one on screen.
        type(screen, R.id.ct_tuxing_code, accounts.captchaCode(accounts.lastCaptchaKey()));
        View ask = screen.findViewById(button);
        click(ask);
        // The button disables itself when its countdown starts, which marks the success answer
        // having arrived.
        idleUntil("the countdown", () -> !ask.isEnabled());
        assertEquals("获取验证码成功", latestToast());
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static int laidOut(RecyclerView list) {
        // Width is fixed at 1080 px and height allowed up to 1920 px, so only rows that fit in
        // that height become children and are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    private static String wrong(String code) {
        // Gives "1111" when the right code is "0000" and "0000" otherwise, so the result never
        // equals the right code.
        return code.equals("0000") ? "1111" : "0000";
    }
}
