/*
 * Drives the study-material screens end to end under Robolectric. Each test starts a screen, waits
 * with idleUntil until its list rows are bound, and taps a row's tv_xiazai button. It then checks
 * what the tap left behind: the toast, the started LookPdfActivity and its DownloadBean, the bytes
 * on disk against the file the server serves, the button label and the download dialog. All tests
 * share the application and the MaterialApi area set up before each test, so expected paths and
 * titles come from the same material records the screens load. Local copies live under the app's
 * external files dir in xinsiweiwangxiaopdf, named by title, so a test can prepare or inspect one
 * directly.
 */
package com.renvenia.jjxsw.module.home;

import static com.renvenia.jjxsw.TestSupport.awaitStarted;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.start;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.base.utils.SPUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.DownloadBean;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.KeJianFragment;
import com.renvenia.jjxsw.module.learn.ZiLiaoActivity;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.module.mine.ZiLiaoBaoActivity;
import com.renvenia.jjxsw.stub.MaterialApi;
import com.renvenia.jjxsw.stub.StubServer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Study materials: download and open PDFs from the home list, the material pack, my materials and a course's
 * handouts; read one and share it to WeChat. The WeChat SDK is instrumented so that its class files (without
 * stack maps) load on the JVM, and its sendReq is watched.
 */
@RunWith(AppTestRunner.class)
public class MaterialJobsTest {
    private Application app;
    private StubServer server;
    /**
     * The server's material area; tests read titles from it, and change a material's urls or a
     * user's download records before starting a screen so the screen loads the changed data.
     */
    private MaterialApi materials;
    /**
     * Read after storeSession so it is the signed-in user's id, the key under which the server
     * keeps download records.
     */
    private String uid;

    @Before
    public void setUp() {
        server = server();
        materials = server.area(MaterialApi.class);
        app = RuntimeEnvironment.getApplication();
        storeSession(app);
        uid = uid();
        // Both storage permissions are granted before any screen starts, so the download paths run
        // instead of stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void homeListDownloadsAFreeFileAndOpensItThenItsLocalCopyDeletesItOnLongPressAndRefusesAnUnboughtOne() throws Exception {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rc_ziliao);
        // Waits for six items and for row 5 to be bound, because button(list, 1) and later rows
        // would hit a null view holder for an unbound position.
        idleUntil("the home materials", () -> list.getAdapter().getItemCount() == 6 && row(list, 5) != null);
        // Clears anything started while the screen loaded, so the peekNextStartedActivity check
        // below sees only what the tap started.
        shadowOf(app).clearNextStartedActivities();

        button(list, 1).performClick();   // 2102: paid, course 1 not bought
        assertEquals("无下载权限，您还未购买此课程！", latestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        TextView free = button(list, 0);   // 2101: free
        // The expected path is worked out from the title before the tap, so the assertion checks
        // the app's naming of the local copy against pdf().
        File local = pdf(materials.material("2101").title);
        assertEquals("下载", free.getText().toString());
        free.performClick();
        // opened() waits for LookPdfActivity to start, which happens only after the download
        // completes.
        assertEquals(local, opened().file);
        assertArrayEquals(served("material.pdf"), Files.readAllBytes(local.toPath()));
        assertEquals("查看", free.getText().toString());
        // The progress dialog stays in ShadowDialog's shown list after it is dismissed, so its
        // final 100% text can still be read.
        Dialog progress = downloadDialog();
        assertFalse(progress.isShowing());
        assertEquals("100%", text(progress.findViewById(R.id.tv_progress)));

        // An old modification time makes a second download visible: rewriting the file would move
        // lastModified away from 1000.
        local.setLastModified(1000);
        // Counts shown dialogs before the second tap; the same count afterwards means no new
        // progress dialog opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        free.performClick();
        assertEquals(local, opened().file);
        assertEquals(1000, local.lastModified());   // not downloaded again
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // A long press asks for confirmation; confirm_bt deletes the local copy, and the label
        // goes back to 下载.
        row(list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
        assertFalse(local.exists());
        assertEquals("下载", free.getText().toString());
    }

    @Test
    public void aDownloadTheServerRefusesKeepsNoFileAndLeavesTheButtonToTryAgain() {
        // The URL is changed before the screen starts, so the list the screen loads already
        // carries the failing address.
        materials.material("2101").urls = server.url("gone.pdf");   // answered 404
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rc_ziliao);
        idleUntil("the home materials", () -> list.getAdapter().getItemCount() == 6 && row(list, 0) != null);
        shadowOf(app).clearNextStartedActivities();

        TextView free = button(list, 0);
        free.performClick();
        // The failure toast arrives asynchronously, so the test waits for it instead of asserting
        // right after the click.
        idleUntil("the failure", () -> "下载失败".equals(latestToast()));
        assertFalse(pdf(materials.material("2101").title).exists());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(downloadDialog().isShowing());
        // An enabled button still labelled 下载 lets the user try the download again.
        assertTrue(free.isEnabled());
        assertEquals("下载", free.getText().toString());
    }

    @Test
    public void aPdfLoadsShowsItsPagesAndTheShareDialogAndShareHandsTheFileToWechat() throws Exception {
        // Builds the bean LookPdfActivity reads from the "pdfBean" extra and writes the served PDF
        // to its path, so the reader opens without any download.
        DownloadBean bean = new DownloadBean();
        bean.title = materials.material("2101").title;
        bean.file = pdf(bean.title);
        bean.file.getParentFile().mkdirs();
        Files.write(bean.file.toPath(), served("material.pdf"));
        LookPdfActivity pdf = start(LookPdfActivity.class, new Intent(app, LookPdfActivity.class).putExtra("pdfBean", bean));
        // The share popup only appears after the PDF has loaded, so its presence is the signal to
        // go on.
        idleUntil("the pdf to load", () -> shadowOf(app).getLatestPopupWindow() != null);
        assertEquals("1 / 2", text(pdf.findViewById(R.id.tv_current)));
        PopupWindow share = shadowOf(app).getLatestPopupWindow();
        assertTrue(share.isShowing());

        List<BaseReq> sent = new ArrayList<>();   // what the screen hands to the OpenSDK, which then goes on
        // Takes the screen's own IWXAPI from its private "api" field and puts in a dynamic proxy
        // that records every sendReq argument and forwards all calls to the original SDK object.
        IWXAPI sdk = ReflectionHelpers.getField(pdf, "api");
        ReflectionHelpers.setField(pdf, "api", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.invoke(sdk, args);
                }));
        pdf.findViewById(R.id.rtv_xiazai).performClick();
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(bean.title, req.message.title);
        // WeChat is absent, so it reports no file-sharing support and the file goes by its path
        assertEquals(bean.file.getPath(), ((WXFileObject) req.message.mediaObject).filePath);
        // checkArgs is the SDK's own check of the request, so the built message would pass the
        // SDK's validation.
        assertTrue(req.checkArgs());
    }

    @Test
    public void materialPackPicksASubjectThenDownloadsRecordsAndOpensAFile() throws Exception {
        ZiLiaoBaoActivity bao = start(ZiLiaoBaoActivity.class);
        RecyclerView list = bao.findViewById(R.id.rc_view);
        idleUntil("two pages", () -> titles(list).size() == 3);
        assertEquals("当前科目:建设工程经济", text(bao.findViewById(R.id.tv_change)));
        assertEquals(titles("2101", "2102", "2103"), titles(list));

        bao.findViewById(R.id.rl_change).performClick();
        // The subject chooser is the most recent dialog; its rc_choose list fills asynchronously,
        // hence the wait for row 1.
        RecyclerView subjects = ShadowDialog.getLatestDialog().findViewById(R.id.rc_choose);
        idleUntil("the subjects", () -> row(subjects, 1) != null);
        row(subjects, 1).performClick();
        idleUntil("the second subject", () -> titles(list).equals(titles("2104", "2105", "2106")));
        String title = materials.material("2104").title;
        // Picking a subject stores its id in SharedPreferences under COURSE_SUBJECT_ID; the second
        // subject here is "212".
        assertEquals("212", SPUtil.getString(app, "COURSE_SUBJECT_ID"));

        button(list, 0).performClick();
        assertEquals(pdf(title), opened().file);
        assertArrayEquals(served("material.pdf"), Files.readAllBytes(pdf(title).toPath()));
        // The download is reported to the server asynchronously after the file opens; the list
        // must equal exactly ["2104"], so a duplicate record would fail.
        idleUntil("the download record", () -> materials.downloaded(uid).equals(List.of("2104")));
        assertEquals("查看", button(list, 0).getText().toString());
    }

    @Test
    public void myMaterialsListWhatIDownloadedBySubjectAndOpenAndDeleteIt() throws Exception {
        // Three download records are seeded for this user before the screen opens: 2101 falls
        // under the first subject, 2104 and 2106 under the second.
        materials.record(uid, materials.material("2101"));
        materials.record(uid, materials.material("2104"));
        materials.record(uid, materials.material("2106"));
        ZiLiaoActivity mine = start(ZiLiaoActivity.class);
        RecyclerView list = mine.findViewById(R.id.rc_view);
        idleUntil("my first subject", () -> titles(list).size() == 1 && row(list, 0) != null);
        assertEquals(List.of(materials.material("2101").title), titles(list));

        mine.findViewById(R.id.rtv_change).performClick();
        RecyclerView subjects = ShadowDialog.getLatestDialog().findViewById(R.id.rc_choose);
        idleUntil("the subjects", () -> row(subjects, 1) != null);
        row(subjects, 1).performClick();
        idleUntil("my second subject", () -> titles(list).size() == 2 && row(list, 1) != null);
        String title = materials.material("2106").title;   // newest first
        assertEquals(List.of(title, materials.material("2104").title), titles(list));

        // The row-0 button belongs to 2106, whose local file does not exist yet, so this tap
        // downloads before opening.
        TextView button = button(list, 0);
        button.performClick();
        assertEquals(pdf(title), opened().file);
        assertArrayEquals(served("material.pdf"), Files.readAllBytes(pdf(title).toPath()));
        assertEquals("查看", button.getText().toString());

        row(list, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
        assertFalse(pdf(title).exists());
        assertEquals("下载", button.getText().toString());
    }

    @Test
    public void courseHandoutsDownloadAndOpen() throws Exception {
        CourseDeailsActivity course = start(CourseDeailsActivity.class, new Intent(app, CourseDeailsActivity.class).putExtra("id", "1"));
        SlidingTabLayout tabs = course.findViewById(R.id.tab_child);
        // Waits for more than two tabs; tab 2 holds the handouts, and its title view's parent is
        // the clickable tab container.
        idleUntil("the tabs", () -> tabs.getTabCount() > 2);
        ((View) tabs.getTitleView(2).getParent()).performClick();
        idleUntil("the handouts", () -> handouts(course) != null && row(handouts(course), 0) != null);
        RecyclerView list = handouts(course);
        List<String> titles = new ArrayList<>();
        // Titles are read from the adapter's data, not from bound rows, so both handouts count
        // even if the second row is not laid out.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) titles.add(((DownloadBean) o).title);
        assertEquals(List.of("基础精讲班讲义.pdf", "基础精讲班习题.pdf"), titles);

        TextView button = button(list, 0);
        button.performClick();
        File local = pdf("基础精讲班讲义.pdf");
        assertEquals(local, opened().file);
        assertArrayEquals(served("course-handout.pdf"), Files.readAllBytes(local.toPath()));
        assertEquals("查看", button.getText().toString());
    }

    // ---- helpers

    private File pdf(String title) {
        return new File(app.getExternalFilesDir(null), "xinsiweiwangxiaopdf/" + title);
    }

    private static byte[] served(String name) throws Exception {
        // Reads the same resource the server answers with from the /stub-data/files classpath
        // folder; try-with-resources closes the stream even when reading fails.
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data/files/" + name)) {
            return in.readAllBytes();
        }
    }

    /** The PDF screen the last tap opened (once its download is done), and the bean it got. */
    private DownloadBean opened() {
        // Waits until LookPdfActivity is started and returns the DownloadBean the screen was
        // given, so callers can compare its file with pdf(title).
        return (DownloadBean) awaitStarted(LookPdfActivity.class).getSerializableExtra("pdfBean");
    }

    private static Dialog downloadDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog counts only if it has a progress view and no title_tv view; dialogs with
            // title_tv are skipped, and if none match the test fails here.
            if (d.findViewById(R.id.progress) != null && d.findViewById(R.id.title_tv) == null) return d;
        }
        throw new AssertionError("no download dialog was shown");
    }

    /**
     * Returns null for a position with no bound view holder, which lets idleUntil conditions poll
     * until the row appears.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static TextView button(RecyclerView list, int position) {
        // Throws NullPointerException if the row is not bound yet, so callers wait for the row
        // first.
        return row(list, position).findViewById(R.id.tv_xiazai);
    }

    /**
     * Collects titles from bound rows only, skipping unbound positions and rows without
     * tv_ziliao_title, so the size grows as rows bind; tests wait on that size.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null && row.findViewById(R.id.tv_ziliao_title) != null) {
                titles.add(text(row.findViewById(R.id.tv_ziliao_title)));
            }
        }
        return titles;
    }

    private List<String> titles(String... ids) {
        List<String> titles = new ArrayList<>();
        // Maps material ids to the titles the server holds, in the given order, for comparison
        // with titles(list).
        for (String id : ids) titles.add(materials.material(id).title);
        return titles;
    }

    private static RecyclerView handouts(CourseDeailsActivity course) {
        // Returns the handouts list once a KeJianFragment has a view, and null before that, which
        // the idleUntil loop above polls.
        for (Fragment f : course.getSupportFragmentManager().getFragments()) {
            if (f instanceof KeJianFragment && f.getView() != null) return f.getView().findViewById(R.id.rc_course);
        }
        return null;
    }
}
