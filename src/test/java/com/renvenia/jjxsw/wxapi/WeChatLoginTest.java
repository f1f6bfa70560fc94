/*
 * Drives WeChat login against the stub server. authorize registers an auth code for a unionid in
 * the WechatApi area and starts WXEntryActivity. It then hands the activity a successful
 * SendAuth.Resp carrying that code and waits until another screen is started. One test binds the
 * unionid to an existing account and expects ChooseColumnActivity, with that account's token
 * stored. The other expects a new unionid to pass through PhoneLoginActivity, where captcha and
 * SMS codes read back from the server bind a mobile, and a second authorization to skip that step.
 * userOfStoredToken maps the "APP_TOKEN" preference back to a server user id, so tests can check
 * who is logged in.
 */
package com.renvenia.jjxsw.wxapi;

import static com.renvenia.jjxsw.TestSupport.MOBILE;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.next;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.start;
import static com.renvenia.jjxsw.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.login.ChooseColumnActivity;
import com.renvenia.jjxsw.module.login.PhoneLoginActivity;
import com.renvenia.jjxsw.stub.AccountApi;
import com.renvenia.jjxsw.stub.StubServer;
import com.renvenia.jjxsw.stub.WechatApi;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** WeChat login: the WeChat app's answer is delivered to WXEntryActivity as the OpenSDK would hand it on. */
@RunWith(AppTestRunner.class)
public class WeChatLoginTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() {
        server = server();
        app = RuntimeEnvironment.getApplication();
    }

    private WXEntryActivity authorize(String unionid) {
        // nanoTime makes each call's code distinct, so the two authorizations in the bind test
        // register different codes.
        String code = "code-" + System.nanoTime();
        // The server must know the code before the activity exchanges it for a login.
        server.area(WechatApi.class).wechatAuthCode(code, unionid, "微信用户");
        WXEntryActivity entry = start(WXEntryActivity.class);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // onResp is called directly on the started activity, and ERR_OK sends it down the success
        // path.
        entry.onResp(resp);
        // The exchange runs asynchronously, so the helper returns only once some next activity has
        // been started, whichever one it is.
        idleUntil("the next screen", () -> shadowOf(entry).peekNextStartedActivity() != null);
        return entry;
    }

    private String userOfStoredToken() {
        String token = SPUtil.getString(app, "APP_TOKEN");
        // The bind test sets the token to empty before its second authorization, so this check
        // also proves that a new token was stored.
        assertTrue(!token.isEmpty());
        // StubServer maps the token back to the id of the user it was issued for.
        return server.userOf(token);
    }

    @Test
    public void aKnownUnionidLogsInAndGoesOnToTheColumnChoice() {
        AccountApi.Account account = server.area(AccountApi.class).byMobile(MOBILE);
        // Binding the unionid onto the account found by MOBILE makes it a known unionid before
        // authorization.
        account.unionid = "union-known";

        WXEntryActivity entry = authorize("union-known");

        next(entry, ChooseColumnActivity.class);
        // WXEntryActivity finishes itself once it has moved on.
        assertTrue(entry.isFinishing());
        assertEquals(account.id, userOfStoredToken());
    }

    @Test
    public void aFirstLoginBindsAMobileAndALaterOneGoesStraightIn() {
        WXEntryActivity entry = authorize("union-new");
        PhoneLoginActivity phone = next(entry, PhoneLoginActivity.class);
        // The captcha key is a private field of PhoneLoginActivity, read by reflection. It is set
        // once the captcha request returns, and the server needs it to give back the matching
        // captcha text.
        idleUntil("the captcha", () -> ReflectionHelpers.getField(phone, "key") != null);
        // A number other than MOBILE, used both to request the SMS code and later to find the
        // bound account.
        String mobile = "13900000001";
        ((TextView) phone.findViewById(R.id.ct_phone)).setText(mobile);
        ((TextView) phone.findViewById(R.id.ct_tuxing_code)).setText(
                server.area(AccountApi.class).captchaCode(ReflectionHelpers.getField(phone, "key")));
        phone.findViewById(R.id.cb_box).performClick();
        phone.findViewById(R.id.tv_get_code).performClick();
        // Asking for the SMS code makes the server record one for this mobile, so wait until it
        // exists before typing it in.
        idleUntil("the SMS code", () -> server.area(AccountApi.class).lastSmsCode(mobile) != null);
        ((TextView) phone.findViewById(R.id.ct_dongtai_code)).setText(server.area(AccountApi.class).lastSmsCode(mobile));
        tap(phone.findViewById(R.id.tv_denglu));
        // The login is done when PhoneLoginActivity finishes itself.
        idleUntil("the login", phone::isFinishing);

        next(phone, ChooseColumnActivity.class);
        AccountApi.Account bound = server.area(AccountApi.class).byMobile(mobile);
        // The phone login bound the WeChat unionid onto the account for that mobile.
        assertEquals("union-new", bound.unionid);
        assertEquals(bound.id, userOfStoredToken());

        // Clearing the stored token forces the second authorization to store a fresh one for the
        // check below.
        SPUtil.putString(app, "APP_TOKEN", "");
        // The same unionid again: this time it must skip PhoneLoginActivity and go straight to the
        // column choice.
        Activity later = authorize("union-new");
        next(later, ChooseColumnActivity.class);
        assertEquals(bound.id, userOfStoredToken());
    }
}
