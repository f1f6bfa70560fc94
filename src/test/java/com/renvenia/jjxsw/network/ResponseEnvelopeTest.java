/*
 * Checks how the code in a server reply decides which subscriber callback runs. Each test starts a
 * NetBiz request and subscribes a Probe, which records whichever callback fires. It then waits
 * with idleUntil until the expected field or side effect appears, and only then asserts. setUp
 * calls server() before every test and takes the Robolectric application as the context for both
 * the probes and the account store. A 200 reply must deliver data. A 401 must clear the account,
 * post the token event and toast instead of erroring. Any other code must reach _onError carrying
 * the server's message.
 */
package com.renvenia.jjxsw.network;

import static com.renvenia.jjxsw.TestSupport.MOBILE;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.common.base.rx.BaseResponse;
import com.common.base.rx.RxManager;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.bean.AccountBean;
import com.renvenia.jjxsw.bean.AgreementBean;
import com.renvenia.jjxsw.module.account.AccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The server envelope as ResponseConverterFactory and RxSubscriber handle it. */
@RunWith(AppTestRunner.class)
public class ResponseEnvelopeTest {
    private Context app;

    /**
     * Records what RxSubscriber passes on instead of acting on it. data stays null until _onNext
     * runs, and code and msg stay null until _onError runs, so each test can tell which path was
     * taken.
     */
    static class Probe<T> extends RxSubscriber<T> {
        T data;
        /**
         * Boxed so that null can mean _onError never ran, which the 401 test relies on.
         */
        Integer code;
        String msg;

        Probe(Context context) {
            super(context, false);
        }

        @Override
        protected void _onNext(T t) {
            data = t;
        }

        @Override
        protected void _onError(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Before
    public void setUp() {
        server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void code200HandsTheDataOn() {
        // subscribeWith returns the probe itself, so the test keeps a handle on what the reply
        // delivered.
        Probe<AgreementBean> probe = NetBiz.getAgreement("14").subscribeWith(new Probe<>(app));
        // The callback arrives asynchronously, so wait for data before asserting on it.
        idleUntil("the agreement", () -> probe.data != null);
        assertEquals("14", probe.data.id);
        assertFalse(probe.data.content.isEmpty());
    }

    @Test
    public void code401ClearsTheAccountAndPostsTheTokenEventInsteadOfAnError() {
        AccountBean account = new AccountBean();
        account.nickname = "old";
        // A stored account with a nickname lets the test see it cleared afterwards; a null
        // nickname is what marks the clear.
        AccountManager.getInstance().saveAccount(app, account);
        List<Object> events = new ArrayList<>();
        // Listen before the request starts, so an event posted during it is not missed.
        new RxManager().on("EVENT_ERROR_TOKEN", events::add);

        Probe<AccountBean> probe = NetBiz.userInfo().subscribeWith(new Probe<>(app));
        // The converter posts the event on the network thread; the subscriber clears the account on the main one.
        idleUntil("the token event and the cleared account", () -> !events.isEmpty() && AccountManager.getInstance().getAccount(app).nickname == null);

        // A 401 must never reach _onError.
        assertNull(probe.code);
        assertNull(AccountManager.getInstance().getAccount(app).nickname);
        // The 401 path also shows a toast, and this is the text it must carry.
        assertEquals("登录过期，请重新登录", latestToast());
    }

    @Test
    public void anotherCodeReachesOnErrorWithTheServersMessage() {
        // A wrong password makes the server answer with a code other than 200 or 401.
        Probe<BaseResponse> probe = NetBiz.login(MOBILE, "wrong").subscribeWith(new Probe<>(app));
        idleUntil("the error", () -> probe.msg != null);
        // The probe sees the server's own code, -1 here, and its message text rather than a
        // generic one.
        assertEquals(-1, (int) probe.code);
        assertEquals("手机号或密码错误", probe.msg);
    }
}
