/*
 * Tests MainActivity after login: its FragmentTabHost with four tabs tagged by TABS, each tab's
 * page, and the screens its buttons and grids start, including column switches from the Mine tab
 * and from the home and question titles, plus the double-back exit. startMain builds Main and
 * waits for home data; tab switches tabs and idles; view finds a view inside a tab's fragment by
 * its tag, so that tab must have been shown before; homeData reads a home list adapter's items.
 * Expected values come from the stub-data JSON read through data, and some tests record answers or
 * listening through NetBiz directly so the summaries change.
 */
package com.renvenia.jjxsw.module.main;

import static com.renvenia.jjxsw.TestSupport.MOBILE;
import static com.renvenia.jjxsw.TestSupport.click;
import static com.renvenia.jjxsw.TestSupport.idle;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.started;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.bean.HomeBean;
import com.renvenia.jjxsw.module.account.AccountManager;
import com.renvenia.jjxsw.module.circle.MyCircleActivity;
import com.renvenia.jjxsw.module.home.AnswerQuestionActivity;
import com.renvenia.jjxsw.module.home.CourseZjActivity;
import com.renvenia.jjxsw.module.home.HomeFragment;
import com.renvenia.jjxsw.module.home.JianJiangActivity;
import com.renvenia.jjxsw.module.home.PingGuActivity;
import com.renvenia.jjxsw.module.home.TaoCanMoreActivity;
import com.renvenia.jjxsw.module.home.ZhenTiJieMiActivity;
import com.renvenia.jjxsw.module.kecheng.CourseBaoDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.SpeedPlayActivity;
import com.renvenia.jjxsw.module.learn.LearnFragment;
import com.renvenia.jjxsw.module.learn.ZiLiaoActivity;
import com.renvenia.jjxsw.module.login.ChooseColumnActivity;
import com.renvenia.jjxsw.module.mine.AgreementActivity;
import com.renvenia.jjxsw.module.mine.CacheActivity;
import com.renvenia.jjxsw.module.mine.CouponActivity;
import com.renvenia.jjxsw.module.mine.CourseActivationActivity;
import com.renvenia.jjxsw.module.mine.LogisticsInformationActivity;
import com.renvenia.jjxsw.module.mine.MineFragment;
import com.renvenia.jjxsw.module.mine.MyAddressActivity;
import com.renvenia.jjxsw.module.mine.MyCourseActivity;
import com.renvenia.jjxsw.module.mine.MyOrderActivity;
import com.renvenia.jjxsw.module.mine.SettingActivity;
import com.renvenia.jjxsw.module.mine.StudyReportActivity;
import com.renvenia.jjxsw.module.mine.SuggestionActivity;
import com.renvenia.jjxsw.module.mine.TkjvActivity;
import com.renvenia.jjxsw.module.mine.ZiLiaoBaoActivity;
import com.renvenia.jjxsw.module.question.CuoTiActivity;
import com.renvenia.jjxsw.module.question.MyCollectActivity;
import com.renvenia.jjxsw.module.question.QuestionFragment;
import com.renvenia.jjxsw.module.question.QuestionRecordActivity;
import com.renvenia.jjxsw.network.NetBiz;
import com.renvenia.jjxsw.stub.AccountApi;
import com.renvenia.jjxsw.stub.StubServer;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/** MainActivity after login, against the stand-in server: its four tabs and what each tab opens. */
@RunWith(AppTestRunner.class)
public class MainTabsTest {
    /**
     * Tab tags in tab order; each is also the tab's indicator text.
     */
    private static final String[] TABS = {"首页", "题库", "学习", "我的"};
    private StubServer server;
    private Context app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        server = server();
        app = RuntimeEnvironment.getApplication();
        storeSession(app);
        // Already the newest version, so no update is offered (AppUpdateTest's part).
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
    }

    /** Starts MainActivity as login does and waits for the home page's data. */
    private void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // rc_bj holds the course package cards, so a non-empty list means the home data arrived.
        idleUntil("the home page", () -> !homeData(R.id.rc_bj).isEmpty());
    }

    private Fragment tab(int index) {
        // idle runs the fragment transaction the switch queued, so the fragment exists when looked
        // up by tag.
        main.fragmentTabHost.setCurrentTab(index);
        idle();
        return main.getSupportFragmentManager().findFragmentByTag(TABS[index]);
    }

    private View view(int index, int id) {
        return main.getSupportFragmentManager().findFragmentByTag(TABS[index]).requireView().findViewById(id);
    }

    private List<?> homeData(int list) {
        // Assumes the list's adapter is a BaseQuickAdapter, whose getData gives the bound items.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(0, list)).getAdapter()).getData();
    }

    /** A stub-data file, read here (the server's own Gson types live in another class loader). */
    private static JsonObject data(String name) {
        return new Gson().fromJson(new InputStreamReader(MainTabsTest.class.getResourceAsStream("/stub-data/" + name),
                StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Clicks each cell of the grid (name, screen it opens; null: not a screen); gives what each started. */
    private List<Intent> assertGridOpens(RecyclerView grid, Object... nameAndScreen) {
        // Arguments come in name and screen pairs, so the grid must hold half as many cells; 16
        // arguments mean 8 cells.
        assertEquals(nameAndScreen.length / 2, grid.getAdapter().getItemCount());
        List<Intent> started = new ArrayList<>();
        for (int i = 0; i < nameAndScreen.length; i += 2) {
            View row = row(grid, i / 2);
            assertEquals(nameAndScreen[i], text(row.findViewById(
                    row.findViewById(R.id.tv_title) != null ? R.id.tv_title : R.id.item_tv_title)));
            // li_back is the clickable cell root.
            row.findViewById(R.id.li_back).performClick();
            // For a null screen the next started intent is taken without a class check, as for the
            // customer-service dial.
            started.add(nameAndScreen[i + 1] == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                    : started((Class<?>) nameAndScreen[i + 1]));
        }
        return started;
    }

    private static int createdFrom(Drawable drawable) {
        // The resource id the drawable was created from, so icons are compared by resource rather
        // than by drawable object.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void eachTabShowsItsPageWithItsIconAndHearsItsRefreshWhenShownAgain() {
        startMain();
        int[] icons = {R.drawable.selector_hometab_home, R.drawable.selector_hometab_tiku,
                R.drawable.selector_hometab_xuexi, R.drawable.selector_hometab_my};
        Class<?>[] pages = {HomeFragment.class, QuestionFragment.class, LearnFragment.class, MineFragment.class};
        ShadowTabHost tabHost = shadowOf(main.fragmentTabHost);
        for (int i = 0; i < TABS.length; i++) {
            View indicator = shadowOf(tabHost.getSpecByTag(TABS[i])).getIndicatorAsView();
            assertEquals(TABS[i], text(indicator.findViewById(R.id.tv_tab_home)));
            assertEquals(icons[i], createdFrom(((ImageView) indicator.findViewById(R.id.iv_tab_home)).getDrawable()));
            Fragment shown = tab(i);
            assertTrue(pages[i].isInstance(shown));
            // Only tabs up to i have fragments yet; the current one must be visible and the rest
            // hidden.
            for (int j = 0; j <= i; j++) {
                assertEquals(i == j, !main.getSupportFragmentManager().findFragmentByTag(TABS[j]).isHidden());
            }
        }

        // From the Mine tab the column is changed on its own screen, which comes back to Main's home tab.
        click(view(3, R.id.my_tv_zhiwei));
        Intent choose = started(ChooseColumnActivity.class);
        // The Mine tab passes type 1 to the chooser.
        assertEquals(1, choose.getIntExtra("type", 0));
        ChooseColumnActivity chooser = Robolectric.buildActivity(ChooseColumnActivity.class, choose).setup().get();
        RecyclerView groups = chooser.findViewById(R.id.rc_choose);
        idleUntil("the columns", () -> groups.getAdapter().getItemCount() == 3);
        row(row(groups, 0).findViewById(R.id.rc_teacher), 0).performClick();   // 会计职称 / 初级会计
        // The chooser starts MainActivity; delivering that intent to the existing Main as a new
        // intent is what brings it back to the home tab.
        controller.newIntent(started(MainActivity.class));
        idle();

        assertEquals(0, main.fragmentTabHost.getCurrentTab());
        assertEquals("初级会计", text(view(0, R.id.rtv_header_home_title)));
        // Material ids begin with the column id, so an id starting with "11" shows the home page
        // reloaded for the new column.
        idleUntil("the home page of 初级会计", () -> ((DownloadBean) homeData(R.id.rc_ziliao).get(0)).id.startsWith("11"));
        tab(1);
        assertEquals("初级会计", text(view(1, R.id.rtv_header_home_title)));
        tab(3);
        // All three titles now name the new column.
        assertEquals("初级会计", text(view(3, R.id.my_tv_zhiwei)));
    }

    @Test
    public void backOnceShowsTheHintAndTwiceWithinOneAndAHalfSecondsLeaves() throws InterruptedException {
        startMain();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);

        main.dispatchKeyEvent(down);
        main.dispatchKeyEvent(up);
        Toast hint = ShadowToast.getLatestToast();
        assertNotNull(hint);
        assertEquals("再按一次退出程序", text(((android.view.ViewGroup) hint.getView()).getChildAt(0)));
        assertFalse(main.isFinishing());

        // The exit window is timed on a real clock, so a real 1.6 s sleep passes the 1.5 s limit
        // and the next press starts over with a new hint.
        Thread.sleep(1600);   // too late: a new hint
        main.dispatchKeyEvent(down);
        main.dispatchKeyEvent(up);
        // The second press after the wait shows the second hint and does not leave.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        main.dispatchKeyEvent(down);
        main.dispatchKeyEvent(up);
        // A press within the window finishes Main without a third toast.
        assertTrue(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void theMineTabShowsTheStoredProfileAndItsButtonsOpenTheirScreens() {
        // The avatar URL is set on the server's account record before Main loads the profile.
        server.area(AccountApi.class).byMobile(MOBILE).headImgUrl = server.url("avatar.png");
        startMain();
        // Waiting until the stored profile carries that URL shows Main saved the loaded profile.
        idleUntil("the stored profile", () -> server.url("avatar.png").equals(AccountManager.getInstance().getAccount(app).headImgUrl));
        assertEquals(MOBILE, AccountManager.getInstance().getAccount(app).mobile);

        tab(3);
        assertEquals("示例学员", text(view(3, R.id.my_tv_title)));
        assertEquals(MOBILE, text(view(3, R.id.my_phone)));
        assertEquals("一级建造师", text(view(3, R.id.my_tv_zhiwei)));
        ImageView head = (ImageView) view(3, R.id.iv_my_head);
        // The avatar counts as loaded once the image is no longer the default img_head.
        idleUntil("the avatar", () -> head.getDrawable() != null && createdFrom(head.getDrawable()) != R.mipmap.img_head);

        assertGridOpens((RecyclerView) view(3, R.id.rc_xuexi),
                "我的课程", MyCourseActivity.class, "听课记录", StudyReportActivity.class, "我的资料", ZiLiaoActivity.class,
                "离线课程", CacheActivity.class, "做题记录", QuestionRecordActivity.class, "试题收藏", MyCollectActivity.class,
                "做题报告", PingGuActivity.class, "错题库", CuoTiActivity.class);
        RecyclerView tools = (RecyclerView) view(3, R.id.rc_gongju);
        List<Intent> started = assertGridOpens(tools, "资料包", ZiLiaoBaoActivity.class, "优惠券", CouponActivity.class,
                "收货地址", MyAddressActivity.class, "我的协议", AgreementActivity.class, "意见反馈", SuggestionActivity.class,
                "客服中心", null, "设置", SettingActivity.class);
        // The address cell passes type 1 and the agreement cell id "14", the same id the consent
        // dialog's first link uses.
        assertEquals(1, started.get(2).getIntExtra("type", 0));
        assertEquals("14", started.get(3).getStringExtra("id"));

        click(view(3, R.id.rtv_dzf));
        // The unpaid and paid buttons open the same order screen with types "1" and "2".
        assertEquals("1", started(MyOrderActivity.class).getStringExtra("type"));
        click(view(3, R.id.rtv_yzf));
        assertEquals("2", started(MyOrderActivity.class).getStringExtra("type"));
        click(view(3, R.id.rtv_jh));
        started(CourseActivationActivity.class);
        click(view(3, R.id.rtv_wl));
        started(LogisticsInformationActivity.class);
    }

    @Test
    public void theHomePageShowsTheColumnsDataAndItsTapsOpenTheirScreens() {
        startMain();
        JsonObject home = data("home.json");
        Banner<?, ?> banner = (Banner<?, ?>) view(0, R.id.banner);
        // The banner shows one slide per carousel entry in home.json.
        assertEquals(home.getAsJsonArray("carousel").size(), banner.getRealCount());
        List<String> packages = new ArrayList<>();
        for (JsonElement p : data("courses.json").getAsJsonArray("packages")) {
            packages.add(p.getAsJsonObject().get("title").getAsString());
        }
        List<String> cards = new ArrayList<>();
        for (Object p : homeData(R.id.rc_bj)) cards.add(((HomeBean.PackageBean) p).title);
        assertEquals(packages, cards);
        List<String> materials = new ArrayList<>(), shown = new ArrayList<>();
        // Material ids are "21" plus a two-digit index from 1; three materials give 2101, 2102,
        // 2103.
        for (int i = 1; i <= data("materials.json").getAsJsonArray("materials").size(); i++) materials.add(String.format("21%02d", i));
        for (Object m : homeData(R.id.rc_ziliao)) shown.add(((DownloadBean) m).id);
        assertEquals(materials, shown);
        LocalDate today = LocalDate.now();
        // The exam date under key "21" is month and day; prefixing "--" lets MonthDay parse it,
        // and a date already past this year counts toward next year's.
        LocalDate exam = MonthDay.parse("--" + home.getAsJsonObject("exam_dates").get("21").getAsString()).atYear(today.getYear());
        long days = ChronoUnit.DAYS.between(today, exam.isBefore(today) ? exam.plusYears(1) : exam);
        assertEquals(":距离一级建造师还有 " + days + " 天", text(view(0, R.id.tv_sy_time)));
        ImageView first = (ImageView) view(0, R.id.iv_one);
        idleUntil("the activity images", () -> first.getDrawable() != null && ((ImageView) view(0, R.id.iv_three)).getDrawable() != null);

        // The slide is created and bound by hand so its click listener can be tapped directly.
        RecyclerView.ViewHolder slide = banner.getAdapter().createViewHolder(banner.getViewPager2(), 0);
        banner.getAdapter().bindViewHolder(slide, 3);   // the third entry: app "6", a course package
        slide.itemView.performClick();
        assertEquals("1", started(CourseBaoDeailsActivity.class).getStringExtra("id"));
        click(first);   // app "5": a course
        assertEquals("1", started(CourseDeailsActivity.class).getStringExtra("id"));
        click(view(0, R.id.iv_two));   // app "0": chapter practice
        started(CourseZjActivity.class);
        row((RecyclerView) view(0, R.id.rc_bj), 1).performClick();
        // A package card opens the package details with that card's id.
        assertEquals(((HomeBean.PackageBean) homeData(R.id.rc_bj).get(1)).id, started(CourseBaoDeailsActivity.class).getStringExtra("id"));

        List<Intent> started = assertGridOpens((RecyclerView) view(0, R.id.rc_view),
                "选课试听", TaoCanMoreActivity.class, "资料下载", ZiLiaoBaoActivity.class, "我的课程", MyCourseActivity.class,
                "历年真题", JianJiangActivity.class, "章节练习", CourseZjActivity.class, "真题解密", ZhenTiJieMiActivity.class,
                "建匠密卷", JianJiangActivity.class, "做题记录", QuestionRecordActivity.class);
        // Both cells open JianJiangActivity, one with type "" and the other with type "0".
        assertEquals("", started.get(3).getStringExtra("type"));
        assertEquals("0", started.get(6).getStringExtra("type"));
    }

    @Test
    public void aColumnChosenFromTheHomeOrQuestionTitleIsStoredAndThePageReloadsForIt() {
        startMain();
        RecyclerView groups = columnPopup(0);
        assertEquals(3, groups.getAdapter().getItemCount());
        row(row(groups, 2).findViewById(R.id.rc_teacher), 1).performClick();   // 卫生资格 / 初级药师

        // Choosing a column dismisses the popup, then stores its id and name.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("32", SPUtil.getString(app, "COURSE_COLUMN_ID"));
        assertEquals("初级药师", SPUtil.getString(app, "COURSE_COLUMN_NAME"));
        assertEquals("初级药师", text(view(0, R.id.rtv_header_home_title)));
        // Material ids starting with "32" show the home page reloaded for the new column.
        idleUntil("the home page of 初级药师", () -> ((DownloadBean) homeData(R.id.rc_ziliao).get(0)).id.startsWith("32"));
        assertTrue(text(view(0, R.id.tv_sy_time)).startsWith(":距离初级药师还有"));

        // Recorded while another column is selected; the switch back to column 21 below must pick
        // them up.
        answer("2111101", "A");   // two answers in 一级建造师: one right, one wrong
        answer("2111102", "A");
        tab(1);
        row(row(columnPopup(1), 1).findViewById(R.id.rc_teacher), 0).performClick();   // 建造师 / 一级建造师
        assertEquals("21", SPUtil.getString(app, "COURSE_COLUMN_ID"));
        assertEquals("一级建造师", text(view(1, R.id.rtv_header_home_title)));
        idleUntil("the summary of 一级建造师", () -> text(view(1, R.id.tv_all_count)).equals("2"));
        // One right answer out of two shows as 50 %.
        assertEquals("50 %", text(view(1, R.id.tv_zql)));
    }

    /** The column popup of the tab's title; tapped again while it opens empty (before m/getColumnList has answered). */
    private RecyclerView columnPopup(int tab) {
        // A one-element array lets the polling lambda hand back the list it found.
        RecyclerView[] groups = new RecyclerView[1];
        // Each poll taps the title; an empty popup is dismissed so the next tap opens a fresh one
        // after the list answers.
        idleUntil("the column list", () -> {
            click(view(tab, R.id.rtv_header_home_title));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            groups[0] = popup.getContentView().findViewById(R.id.rc_teacher);
            if (groups[0].getAdapter().getItemCount() == 0) popup.dismiss();
            return groups[0].getAdapter().getItemCount() > 0;
        });
        return groups[0];
    }

    /** Answers a chapter question as the practice screen does (m/recordLearning). */
    private void answer(String question, String choice) {
        List<Object> done = new ArrayList<>();
        // Both handlers add to done, so the wait ends on success or error; the third argument is
        // the id's first five characters, "21111" for "2111101".
        NetBiz.recordLearning(choice, question, question.substring(0, 5), "", "", "0").subscribe(done::add, done::add);
        idleUntil("the answer", () -> !done.isEmpty());
    }

    @Test
    public void theQuestionTabShowsTheColumnsSummaryAndItsGridsOpenTheirScreens() {
        startMain();
        tab(1);
        // Before any answer the summary shows 0 % and a count of 0.
        idleUntil("the summary", () -> text(view(1, R.id.tv_zql)).equals("0 %"));
        assertEquals("0", text(view(1, R.id.tv_all_count)));
        answer("2111101", "A");
        tab(0);
        tab(1);   // shown again: REFRESH_TIKU_DATA reloads it
        idleUntil("the new summary", () -> text(view(1, R.id.tv_all_count)).equals("1"));
        // One right answer out of one shows as 100 %.
        assertEquals("100 %", text(view(1, R.id.tv_zql)));

        assertGridOpens((RecyclerView) view(1, R.id.rc_one),
                "模考记录", QuestionRecordActivity.class, "章节错题", CuoTiActivity.class, "我的收藏", MyCollectActivity.class,
                "做题答疑", AnswerQuestionActivity.class, "评估报告", PingGuActivity.class);
        RecyclerView practice = (RecyclerView) view(1, R.id.rc_two);
        List<Intent> started = assertGridOpens(practice, "章节练习", CourseZjActivity.class, "真题解密", ZhenTiJieMiActivity.class,
                "历年真题", JianJiangActivity.class, "建匠密卷", JianJiangActivity.class);
        assertEquals("", started.get(2).getStringExtra("type"));
        assertEquals("0", started.get(3).getStringExtra("type"));
    }

    @Test
    public void theLearnTabShowsRecentStudyAndItsShortcutsOpenTheirScreens() {
        List<Object> saved = new ArrayList<>();
        NetBiz.saveListen("1", "1101", "10", "10", "1").subscribe(saved::add, saved::add);   // lesson 1 of 基础精讲班 heard
        idleUntil("the listening record", () -> !saved.isEmpty());
        startMain();
        tab(2);
        RecyclerView recent = (RecyclerView) view(2, R.id.rc_study);
        // Waits until the single row is bound with its title view, not just counted.
        idleUntil("recent study", () -> recent.getAdapter().getItemCount() == 1 && row(recent, 0).findViewById(R.id.tv_stydy_titile) != null);
        View course = row(recent, 0);
        assertEquals("基础精讲班", text(course.findViewById(R.id.tv_stydy_titile)));
        assertEquals("33%", text(course.findViewById(R.id.tv_study_jindu)));
        assertEquals(View.GONE, view(2, R.id.rt).getVisibility());

        course.findViewById(R.id.textView11).performClick();
        Intent play = started(SpeedPlayActivity.class);
        assertEquals("1", play.getStringExtra("course_id"));
        assertEquals("1101", play.getStringExtra("video_id"));   // the lesson to go on with
        course.findViewById(R.id.tv_tkjl).performClick();
        assertEquals("1", started(TkjvActivity.class).getStringExtra("id"));

        click(view(2, R.id.rtv_zl));
        started(ZiLiaoActivity.class);
        click(view(2, R.id.rtv_lxkc));
        started(CacheActivity.class);
        click(view(2, R.id.rtv_jh));
        started(CourseActivationActivity.class);
        click(view(2, R.id.rtv_dy));
        // The circle button passes the logged-in user's id as my_id.
        assertEquals(uid(), started(MyCircleActivity.class).getStringExtra("my_id"));
        click(view(2, R.id.tv_click));
        started(MyCourseActivity.class);
    }

    @Test
    public void customerServiceDialsFromTheHomeQuestionAndMineHeaders() {
        startMain();
        // Every customer-service button dials the same number from the service_phone string.
        String tel = "tel:" + app.getString(R.string.service_phone);
        // Pairs of tab index and button id; the Mine tab's button is iv_message.
        int[][] buttons = {{0, R.id.iv_header_home_kf}, {1, R.id.iv_header_home_kf}, {3, R.id.iv_message}};
        for (int[] b : buttons) {
            tab(b[0]);
            click(view(b[0], b[1]));
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(tel, dial.getDataString());
        }
        // Cell 5 of the tools grid is customer service, the cell the grid test maps to null.
        row((RecyclerView) view(3, R.id.rc_gongju), 5).findViewById(R.id.li_back).performClick();   // 客服中心
        assertEquals(tel, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // Nothing else was started, so each tap started exactly one dial.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
