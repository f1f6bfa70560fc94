/*
 * Runs the mine tab's tool screens under Robolectric against a stub server seeded with one
 * account, two addresses and agreement texts. Each test stores a session, builds MainActivity on
 * the mine tab and usually opens a screen from the tool grid, then asserts both the views and the
 * stub's MineApi or AccountApi records. Network work is awaited with settle, which loops the main
 * looper until no loading dialog is showing; idle only advances it 100 ms. Login checks after
 * password changes post straight to the stub over HTTP, bypassing the app.
 */
package com.renvenia.jjxsw.module.mine;

import static com.renvenia.jjxsw.TestSupport.MOBILE;
import static com.renvenia.jjxsw.TestSupport.PASSWORD;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.next;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.start;
import static com.renvenia.jjxsw.TestSupport.started;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.utils.SPUtil;
import com.google.gson.JsonParser;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.PicBean;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.circle.adapter.ChoosePicAdapter;
import com.renvenia.jjxsw.module.login.PasswordLoginActivity;
import com.renvenia.jjxsw.module.login.SplashActivity;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.stub.AccountApi;
import com.renvenia.jjxsw.stub.MineApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The mine tab's jobs: addresses, logistics, coupons, feedback, agreements, profile edits, log out, cancelling. */
@RunWith(AppTestRunner.class)
public class MineJobsTest {
    private Context app;
    private StubServer server;
    private MineApi mine;
    private String uid;
    /**
     * Set only by mineTab; tapGrid and fromGrid read it, so they must run after mineTab.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = server();
        mine = server.area(MineApi.class);
        app = RuntimeEnvironment.getApplication();
        // The stored session signs the tests in; uid is read afterwards.
        storeSession(app);
        uid = uid();
        // Already the newest version, so the main screen's update check asks for nothing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
    }

    // ---- addresses

    @Test
    public void addressesListSetTheDefaultEditAndDeleteAfterTheDialog() {
        ActivityController<MyAddressActivity> list = fromGrid("收货地址", MyAddressActivity.class);
        RecyclerView rows = list.get().findViewById(R.id.rc_address);
        assertEquals("张三", text(row(rows, 0), R.id.tv_adderss_name));
        assertEquals("建国路8号", text(row(rows, 1), R.id.tv_address_desc));

        // Ticking the second row's box makes it the only default: the first address drops to "0".
        tap(row(rows, 1).findViewById(R.id.cb_choose));
        settle();
        assertEquals("0", mine.addresses(uid).get(0).is_default);
        assertEquals("1", mine.addresses(uid).get(1).is_default);

        // The edit screen opens prefilled from the row, and saving keeps the region code and the
        // default flag.
        tap(row(rows, 1).findViewById(R.id.rtv_bj));
        AddAddressActivity edit = next(list.get(), AddAddressActivity.class);
        assertEquals("李四", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        assertEquals("北京市北京市朝阳区", text(edit, R.id.rtv_address));
        ((EditText) edit.findViewById(R.id.et_name)).setText("李四海");
        tap(edit.findViewById(R.id.tv_confirm));
        settle();
        assertTrue(edit.isFinishing());
        MineApi.Address edited = mine.addresses(uid).get(1);
        assertEquals("李四海", edited.truename);
        assertEquals("110105", edited.area_id);
        assertEquals("1", edited.is_default);

        // Cycling the list through pause and resume, then settling, lets it reload before the
        // delete.
        list.pause().resume();
        settle();
        // The delete button only opens a confirm dialog, so the stub still holds two addresses
        // until confirm_bt is clicked.
        tap(row(rows, 0).findViewById(R.id.rtv_detele));
        assertEquals(2, mine.addresses(uid).size());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
        settle();
        assertEquals(1, mine.addresses(uid).size());
        assertEquals("李四海", mine.addresses(uid).get(0).truename);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("删除地址成功！", latestToast());
    }

    @Test
    public void addingChecksNamePhoneAndRegionThenSavesThePickedRegionUpToThreeAddresses() {
        ActivityController<MyAddressActivity> list = fromGrid("收货地址", MyAddressActivity.class);
        tap(list.get().findViewById(R.id.tv_address));
        // A new address is started with an empty "id" extra.
        assertEquals("", shadowOf(list.get()).peekNextStartedActivity().getStringExtra("id"));
        AddAddressActivity add = next(list.get(), AddAddressActivity.class);
        View save = add.findViewById(R.id.tv_confirm);

        // Validation runs in order: name, then phone, then region. Each missing field stops the
        // save with its own toast, so the stub still holds two addresses.
        tap(save);
        assertEquals("请输入联系人姓名", latestToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        tap(save);
        assertEquals("请输入联系人手机号", latestToast());
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000000");
        ((EditText) add.findViewById(R.id.et_address)).setText("科技园1栋");
        tap(save);
        assertEquals("请选择收货地址", latestToast());
        assertEquals(2, mine.addresses(uid).size());

        tap(add.findViewById(R.id.li_choose_city));
        // Picks province, city and county by name. Saving then stores city name and county code
        // from that pick.
        pick("广东省", "深圳市", "南山区");
        assertEquals("广东省深圳市南山区", text(add, R.id.rtv_address));
        ((CheckBox) add.findViewById(R.id.cb_box)).setChecked(true);
        tap(save);
        settle();
        assertTrue(add.isFinishing());
        List<MineApi.Address> all = mine.addresses(uid);
        assertEquals(3, all.size());
        MineApi.Address added = all.get(2);
        assertEquals("王五", added.truename);
        assertEquals("深圳市", added.city_name);
        assertEquals("440305", added.area_id);
        assertEquals("科技园1栋", added.address);
        assertEquals("1", added.is_default);
        assertEquals("0", all.get(0).is_default);

        // After the reload three addresses exist, so the add button shows the limit toast and
        // starts nothing.
        list.pause().resume();
        settle();
        tap(list.get().findViewById(R.id.tv_address));
        assertEquals("地址最多填写三个！", latestToast());
        assertNull(shadowOf(list.get()).getNextStartedActivity());
    }

    // ---- logistics

    @Test
    public void logisticsListsTheAddressesDeletesThemAndItsEmptyViewAddsOne() {
        // Logistics is opened from a button on the mine tab itself, not from the grid.
        mineTab();
        tap(main.get().findViewById(R.id.rtv_wl));
        LogisticsInformationActivity logistics = next(main.get(), LogisticsInformationActivity.class);
        settle();
        RecyclerView rows = logistics.findViewById(R.id.rc_address);
        assertEquals("张三", text(row(rows, 0), R.id.tv_adderss_name));
        assertEquals("建国路8号", text(row(rows, 1), R.id.tv_address_desc));
        // Deletes the top row twice, each through the confirm dialog. The stub count goes 1 and
        // then 0.
        for (int left = 1; left >= 0; left--) {
            tap(row(rows, 0).findViewById(R.id.rtv_detele));
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
            settle();
            assertEquals(left, mine.addresses(uid).size());
        }
        // With no addresses left, row 0 of the list is the empty view with its own add button.
        View empty = row(rows, 0);
        assertEquals("暂无物流信息~", text(empty, R.id.rtv_text));

        tap(empty.findViewById(R.id.tv_click));
        Intent started = shadowOf(logistics).peekNextStartedActivity();
        // Unlike the address list, this add path starts the editor with no extras at all.
        assertNull(started.getExtras());
        AddAddressActivity add = next(logistics, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13600000000");
        ((EditText) add.findViewById(R.id.et_address)).setText("长岭北路2号");
        tap(add.findViewById(R.id.li_choose_city));
        // No names confirms the picker's preset region; the county name asserted below comes from
        // that preset.
        pick();
        tap(add.findViewById(R.id.tv_confirm));
        settle();
        assertEquals(1, mine.addresses(uid).size());
        MineApi.Address added = mine.addresses(uid).get(0);
        assertEquals("赵六", added.truename);
        assertEquals("观山湖区", added.area_name);
    }

    // ---- coupons

    @Test
    public void couponsListTheCodesRowsAndAFilterButtonOnlyRestylesItself() {
        CouponActivity coupons = fromGrid("优惠券", CouponActivity.class).get();
        RecyclerView rows = coupons.findViewById(R.id.rc_kecheng);
        // The stub serves 30 coupon rows.
        assertEquals(30, rows.getAdapter().getItemCount());
        assertEquals("满400减50", text(row(rows, 0), R.id.tv_mj));

        // Tapping a filter only recolours that button orange; the row count stays at 30.
        tap(coupons.findViewById(R.id.rtv_ysy));
        int orange = app.getResources().getColor(R.color.color_F54F29);
        assertEquals(orange, ((TextView) coupons.findViewById(R.id.rtv_ysy)).getCurrentTextColor());
        assertNotEquals(orange, ((TextView) coupons.findViewById(R.id.rtv_wsy)).getCurrentTextColor());
        assertEquals(30, rows.getAdapter().getItemCount());
    }

    // ---- feedback

    @Test
    public void feedbackUploadsUpToThreePicturesAndSubmits() throws Exception {
        // Granting these up front lets a slot tap go straight to the chooser intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SuggestionActivity feedback = fromGrid("意见反馈", SuggestionActivity.class).get();
        RecyclerView pics = feedback.findViewById(R.id.choose_pic);
        List<PicBean> chosen = ((ChoosePicAdapter) pics.getAdapter()).getData();
        // For each slot, the test writes a file of 2048+i bytes and returns its path as the
        // chooser result under "extra_result_selection_path". It then waits until the stub holds
        // i+1 uploads and that slot has a url.
        for (int i = 0; i < 3; i++) {
            tap(row(pics, i).findViewById(R.id.iv_goods));
            Intent pick = shadowOf(feedback).getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            File picture = new File(app.getCacheDir(), "pic" + i + ".jpg");
            try (OutputStream out = new FileOutputStream(picture)) {
                out.write(new byte[2048 + i]);
            }
            shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                    "extra_result_selection_path", new ArrayList<>(Collections.singletonList(picture.getPath()))));
            // A final copy of i+1 for the lambda.
            int n = i + 1;
            idleUntil("upload " + n, () -> mine.uploads(uid).size() == n && chosen.get(n - 1).url != null);
            assertEquals(picture.getPath(), chosen.get(i).path);
            assertEquals(mine.uploads(uid).get(i), chosen.get(i).url);
        }
        // The third picture's url serves 2050 bytes, the size written for i = 2, so the uploaded
        // content is what the stub returns.
        assertEquals(2048 + 2, fetch(chosen.get(2).url).length);

        // Slot 3 is tapped after three pictures: it shows the limit toast and starts no chooser.
        tap(row(pics, 3).findViewById(R.id.iv_goods));
        assertEquals("最多只能上传3张图片", latestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        // Ticking the second category's box satisfies the category check.
        row(feedback.findViewById(R.id.rc_jiucuo), 1).findViewById(R.id.cb_jiucuo).performClick();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("题目加载慢");
        tap(feedback.findViewById(R.id.tv_tijiao));
        assertEquals("您的反馈已提交,谢谢反馈！", latestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackNeedsACategoryAndText() {
        SuggestionActivity feedback = fromGrid("意见反馈", SuggestionActivity.class).get();
        View submit = feedback.findViewById(R.id.tv_tijiao);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("题目加载慢");
        // With text but no category, the category toast comes first.
        tap(submit);
        assertEquals("请选择类别", latestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("  ");
        row(feedback.findViewById(R.id.rc_jiucuo), 0).findViewById(R.id.cb_jiucuo).performClick();
        tap(submit);
        assertEquals("请填写您的反馈意见", latestToast());
        assertFalse(feedback.isFinishing());
    }

    // ---- agreements

    @Test
    public void agreementsFromSettingsAndTheGridShowTheServersTexts() {
        SettingActivity settings = fromGrid("设置", SettingActivity.class).get();
        // Parallel arrays hold, per settings row, the row view, the "id" extra, the screen title
        // and the heading expected in the served text.
        int[] rows = {R.id.rl_xieyi, R.id.rl_about, R.id.rl_yh_xieyi};
        String[] ids = {"2", "1", "14"};
        String[] titles = {"我的协议", "关于我们", "用户协议"};
        String[] headings = {"隐私政策", "关于我们", "用户协议"};
        for (int i = 0; i < 3; i++) {
            tap(settings.findViewById(rows[i]));
            assertEquals(ids[i], shadowOf(settings).peekNextStartedActivity().getStringExtra("id"));
            assertAgreement(next(settings, AgreementActivity.class), titles[i], headings[i]);
        }
        // The grid's agreement item sends "14", the same text as the settings user agreement row.
        tapGrid("我的协议");
        assertEquals("14", shadowOf(main.get()).peekNextStartedActivity().getStringExtra("id"));
        assertAgreement(next(main.get(), AgreementActivity.class), "用户协议", "用户协议");
    }

    // ---- my info: nickname and password

    @Test
    public void myInfoEditsTheNicknameShownOnTheMineTabAndChangesThePassword() throws Exception {
        SettingActivity settings = fromGrid("设置", SettingActivity.class).get();
        assertEquals("示例学员", text(main.get(), R.id.my_tv_title));
        tap(settings.findViewById(R.id.rl_info));
        ActivityController<MyInfoActivity> info = open(settings, MyInfoActivity.class);
        assertEquals("示例学员", text(info.get(), R.id.tv_info_nick));

        tap(info.get().findViewById(R.id.rl_info_nick));
        ModifyPasswordActivity nick = next(info.get(), ModifyPasswordActivity.class);
        EditText field = nick.findViewById(R.id.et_nick);
        assertEquals("示例学员", field.getText().toString());
        // The padded nickname is stored trimmed on the stub.
        field.setText(" 学霸小王 ");
        tap(nick.findViewById(R.id.tv_save));
        settle();
        assertTrue(nick.isFinishing());
        assertEquals("学霸小王", server.area(AccountApi.class).byMobile(MOBILE).nickname);
        // Pause and resume make the info screen show the stored nickname.
        info.pause().resume();
        assertEquals("学霸小王", text(info.get(), R.id.tv_info_nick));

        tap(info.get().findViewById(R.id.rl_info_pwd));
        ModifyPasswordActivity pwd = next(info.get(), ModifyPasswordActivity.class);
        fill(pwd, PASSWORD, "abc12345", "abc12345");
        tap(pwd.findViewById(R.id.tv_save));
        settle();
        assertEquals("修改成功", latestToast());
        assertTrue(pwd.isFinishing());
        // After the change, the old password gets code 400 and the new one gets 200.
        assertEquals(400, loginCode(PASSWORD));
        assertEquals(200, loginCode("abc12345"));
    }

    @Test
    public void passwordChangeRefusesAWrongOldOneAndMismatchedNewOnesAndNicknameABlankOne() throws Exception {
        // Type "2" opens the password form; type "1" below opens the nickname form of the same
        // activity.
        Intent type2 = new Intent(app, ModifyPasswordActivity.class).putExtra("type", "2");
        ModifyPasswordActivity pwd = Robolectric.buildActivity(ModifyPasswordActivity.class, type2).setup().get();
        // Mismatched new passwords are refused locally, with no request to settle.
        fill(pwd, PASSWORD, "abc12345", "abc1234");
        tap(pwd.findViewById(R.id.tv_save));
        assertEquals("请确认两次输入的新密码是否一致", latestToast());

        // A wrong old password reaches the stub, which refuses it. The screen stays open and the
        // original password still logs in.
        fill(pwd, "654321", "abc12345", "abc12345");
        tap(pwd.findViewById(R.id.tv_save));
        settle();
        assertEquals("原密码错误", latestToast());
        assertFalse(pwd.isFinishing());
        assertEquals(200, loginCode(PASSWORD));

        Intent type1 = new Intent(app, ModifyPasswordActivity.class).putExtra("type", "1");
        ModifyPasswordActivity nick = Robolectric.buildActivity(ModifyPasswordActivity.class, type1).setup().get();
        ((EditText) nick.findViewById(R.id.et_nick)).setText("   ");
        tap(nick.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", latestToast());
        // A nickname of blanks is refused before any request, so the stub keeps the seed nickname.
        assertEquals("示例学员", server.area(AccountApi.class).byMobile(MOBILE).nickname);
    }

    // ---- log out

    @Test
    public void logOutClearsTheSessionAndTheNextLaunchAsksForALogin() {
        SettingActivity settings = fromGrid("设置", SettingActivity.class).get();
        assertEquals(MOBILE, text(settings, R.id.rtv_phone));
        // Logging out finishes both settings and main, empties APP_TOKEN and clears the stored
        // mobile. It also starts login with FLAG_ACTIVITY_NEW_TASK.
        tap(settings.findViewById(R.id.tv_logint_out));

        assertTrue(settings.isFinishing());
        assertTrue(main.get().isFinishing());
        assertEquals("", SPUtil.getString(app, "APP_TOKEN"));
        assertNull(AccountManager.getInstance().getAccount(app).mobile);
        Intent login = shadowOf(settings).peekNextStartedActivity();
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(next(settings, PasswordLoginActivity.class).isFinishing());

        // A fresh launch from the splash lands on login and goes nowhere further after idling.
        SplashActivity splash = start(SplashActivity.class);
        PasswordLoginActivity again = next(splash, PasswordLoginActivity.class);
        idle();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    // ---- cancel the account

    @Test
    public void cancellingNeedsTheBoxThenFreezesTheAccountWhoseLoginIsRefused() {
        SettingActivity settings = fromGrid("设置", SettingActivity.class).get();
        tap(settings.findViewById(R.id.rl_yh_zhuxiao));
        AccountCancelLationActivity cancel = next(settings, AccountCancelLationActivity.class);
        assertEquals(MOBILE, text(cancel, R.id.tv_account));
        // Kept to show that an unticked box opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(cancel.findViewById(R.id.rtv_zhuxiao));
        assertEquals("您还没有同意确认注销", latestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        ((CheckBox) cancel.findViewById(R.id.cb_box)).setChecked(true);
        // With the box ticked, a confirm dialog opens; the account stays at status "1" until
        // confirm_bt is clicked.
        tap(cancel.findViewById(R.id.rtv_zhuxiao));
        AccountApi.Account account = server.area(AccountApi.class).byMobile(MOBILE);
        assertEquals("1", account.status);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
        settle();
        assertEquals("0", account.status);
        assertTrue(cancel.isFinishing());
        assertTrue(main.get().isFinishing());
        assertEquals("", SPUtil.getString(app, "APP_TOKEN"));

        // Logging in again with the seed credentials gets the frozen-account toast and no token.
        PasswordLoginActivity login = next(cancel, PasswordLoginActivity.class);
        ((EditText) login.findViewById(R.id.ct_account)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.ct_password)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_box)).setChecked(true);
        tap(login.findViewById(R.id.tv_denglu));
        settle();
        assertEquals("该账号已注销", latestToast());
        assertFalse(login.isFinishing());
        assertEquals("", SPUtil.getString(app, "APP_TOKEN"));
    }

    // ---- helpers

    /** MainActivity on the mine tab, once the profile has arrived. */
    private MainActivity mineTab() {
        // Builds MainActivity, then waits until the profile request has filled the stored
        // account's mobile.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil("the profile", () -> MOBILE.equals(AccountManager.getInstance().getAccount(app).mobile));
        ((TabHost) main.get().findViewById(R.id.tabhost)).setCurrentTab(3);
        idle();
        // Drops what the main screen's start asked for (the update check's permission requests).
        while (shadowOf(main.get()).getNextStartedActivity() != null) ;
        while (shadowOf(main.get()).getNextStartedActivityForResult() != null) ;
        return main.get();
    }

    /**
     * Linear search of the tool grid for the item whose title matches. It taps that item's li_back
     * view and fails the test if no item matches.
     */
    private void tapGrid(String title) {
        RecyclerView grid = main.get().findViewById(R.id.rc_gongju);
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = row(grid, i);
            if (title.equals(text(item, R.id.tv_title))) {
                tap(item.findViewById(R.id.li_back));
                return;
            }
        }
        fail("no grid item " + title);
    }

    /** Opens a screen from the mine tab's tool grid. */
    private <T extends Activity> ActivityController<T> fromGrid(String title, Class<T> type) {
        mineTab();
        tapGrid(title);
        return open(main.get(), type);
    }

    /** Like TestSupport.next, keeping the controller to drive the screen's lifecycle. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Builds the started screen through setup, then settles so its first requests have
        // finished.
        ActivityController<T> controller = Robolectric.buildActivity(type, started(from, type)).setup();
        settle();
        return controller;
    }

    /** Picks province, city and county by name in the open region picker (none: its preset) and confirms. */
    private static void pick(String... names) {
        // The picker's view is a LinearLayout holding one ListView per level: province, city,
        // county. Each name must be present in its list.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout lists = (LinearLayout) shadowOf(dialog).getView();
        for (int i = 0; i < names.length; i++) {
            ListView list = (ListView) lists.getChildAt(i);
            int at = ((ArrayAdapter<String>) list.getAdapter()).getPosition(names[i]);
            list.performItemClick(null, at, at);
        }
        // Confirming applies the selection; idle lets the screen update its region text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Fills the old, new and repeated-new password fields, in that order.
     */
    private static void fill(ModifyPasswordActivity screen, String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.ct_old_mima)).setText(old);
        ((EditText) screen.findViewById(R.id.ct_new_mima)).setText(password);
        ((EditText) screen.findViewById(R.id.ct_new_mima1)).setText(again);
    }

    /** The screen's title, and the text of the server's agreement whose heading is given. */
    private static void assertAgreement(AgreementActivity screen, String title, String heading) {
        assertEquals(title, text(screen, R.id.tv_title_header));
        WebView web = screen.findViewById(R.id.web_content);
        // Waits until the WebView has been given HTML, then checks that it contains the heading as
        // an h3.
        idleUntil("agreement " + heading, () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + heading + "</h3>"));
    }

    /** The code of the server's answer to a password login of the seed account. */
    private int loginCode(String password) throws Exception {
        // Posts a form login for the seed mobile with the given password.
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "api/m/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("mobile=" + MOBILE + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Status codes of 400 and up send the body to the error stream, so it is read from there.
        // That way the JSON "code" can be returned either way.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt();
        }
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void idle() {
        // Advances the main looper by 100 ms of virtual time, running what falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Loops the main looper until no request is in flight (no loading dialog shows). */
    private static void settle() {
        // The loading dialog is recognised by the common base library's text view id. Dialogs that
        // are not showing are ignored.
        idleUntil("the requests", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d.isShowing() && d.findViewById(com.common.base.R.id.id_tv_loading_dialog_text) != null));
        // The extra idle lets callbacks posted after the dialog closed run.
        idle();
    }
}
