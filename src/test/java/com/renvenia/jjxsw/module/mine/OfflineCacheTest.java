/*
 * Exercises course video downloads end to end: the download screen for one course and teacher, the
 * DownloadService bound to it, the download manager, the DataSet records of kept downloads, and
 * the cache screens that list, play and delete them. setUp signs in, grants storage, opens the
 * main screen so the store exists, and wipes stored downloads and teachers; tests are skipped when
 * no store opens. Each test then checks one state three ways: the rows on screen, the DataSet
 * records for course, teacher and user, and the .mp4 files named by file(). Downloads run in the
 * background, so every wait is a condition polled by idleUntil or passUntil.
 */
package com.renvenia.jjxsw.module.mine;

import static com.renvenia.jjxsw.TestSupport.dialog;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.LESSON_MS;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.column;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.longTap;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.page;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.passUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.download.VodDownloadManager;
import com.hjq.permissions.Permission;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.box.data.DataSet;
import com.renvenia.jjxsw.module.MyApp;
import com.renvenia.jjxsw.module.ccvideo.download.DownloadService;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.LiXianPlayActivity;
import com.renvenia.jjxsw.module.kecheng.StudySupport;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

/** Downloading course videos and the offline cache. These need the ObjectBox store, which opens only on x86_64. */
@RunWith(AppTestRunner.class)
public class OfflineCacheTest {
    /**
     * FREE is the course id used throughout and TEACHER its teacher id. Both go into the intent
     * extras, the DataSet queries and the file names.
     */
    private static final String FREE = "3", TEACHER = "1";
    /**
     * Not a rule here: setUp and tearDown call its session, start and cleanup steps themselves.
     */
    private final StudySupport ui = new StudySupport();
    private StubServer server;
    private Application app;
    private String uid;
    /**
     * Kept so later tests can open the offline cache from the main screen's button.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = server();
        app = RuntimeEnvironment.getApplication();
        StudySupport.session();
        uid = uid();
        // Storage is granted before any download screen starts.
        shadowOf(app).grantPermissions(Permission.Group.STORAGE);
        main = ui.learnTab();   // the main screen opens the store
        // assumeTrue marks the test skipped, not failed, when the store is null.
        assumeTrue("no ObjectBox store on this machine", MyApp.getBoxStore() != null);
        // The store and the download manager outlive a test: start as a fresh install does.
        DataSet.removeDownloadAll();
        DataSet.removeTeacherAll();
        // The manager is reached through getInstance, one shared object, so it is initialised
        // again for every test.
        VodDownloadManager.getInstance().init(app);
    }

    @After
    public void tearDown() {
        // Screens are destroyed first, before their stored data is removed.
        ui.destroyAll();
        // @After runs even when setUp stopped at assumeTrue, so the store may be null here.
        if (MyApp.getBoxStore() != null) {
            DataSet.removeDownloadAll();
            DataSet.removeTeacherAll();
        }
    }

    /** The file a download is kept in: <app files>/xinsiweiwangxiao/<task name>.mp4. */
    private File file(String courseId, String courseName, String videoId, String title) {
        // For example, file("3", "备考指导公开课", "3101", "第1讲 考试介绍") gives "3&备考指导公开课&1&李明&3101&第1讲
        // 考试介绍&00-10&" followed by the user id.
        String name = courseId + "&" + courseName + "&" + TEACHER + "&李明&" + videoId + "&" + title + "&00-10&" + uid;
        return new File(app.getExternalFilesDir(null), "xinsiweiwangxiao/" + name + ".mp4");
    }

    /** The download list of the free course as its directory opens it, with the download service running. */
    private DownLoadVideoActivity downloads() {
        DownLoadVideoActivity screen = ui.start(DownLoadVideoActivity.class, "course_id", FREE, "tid", TEACHER);
        // Downloads go through DownloadService, so it is started and bound to this screen.
        ui.service(screen, DownloadService.class);
        RecyclerView list = screen.findViewById(R.id.rc_video);
        // The free course has two videos; the rows load asynchronously.
        idleUntil("the videos", () -> list.getAdapter().getItemCount() == 2);
        return screen;
    }

    /** Both videos of the free course, downloaded and stored as the download screen does it. */
    private void downloadBoth() {
        DownLoadVideoActivity screen = downloads();
        RecyclerView list = screen.findViewById(R.id.rc_video);
        // Each row's own button queues just that video.
        tap(row(list, 0).findViewById(R.id.tv_xiazai));
        tap(row(list, 1).findViewById(R.id.tv_xiazai));
        // Done when DataSet holds two records for FREE, TEACHER and this user.
        passUntil("the stored downloads", () -> DataSet.getDownloadInfosByCourseAndTeacher(FREE, TEACHER, uid).size() == 2);
    }

    @Test
    public void videosChosenInTheDirectoryDownloadAndShowAsFinished() {
        // A connected mobile network, not wifi, makes the download button ask before going on.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        CourseDeailsActivity course = ui.start(CourseDeailsActivity.class, "id", FREE);
        idleUntil("the course's directory", () -> course.findViewById(R.id.tv_xiazai_course) != null);
        tap(course.findViewById(R.id.tv_xiazai_course));
        // On mobile data the user is asked first.
        tap(dialog().findViewById(R.id.cancel_bt));   // 继续下载
        DownLoadVideoActivity screen = ui.next(course, DownLoadVideoActivity.class);
        ui.service(screen, DownloadService.class);
        RecyclerView list = screen.findViewById(R.id.rc_video);
        idleUntil("the videos", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("第1讲 考试介绍", "第2讲 学习规划"), column(list, R.id.tv_video_title));
        // Neither video is kept yet, so both rows offer the download label.
        assertEquals(List.of("下    载", "下    载"), column(list, R.id.tv_xiazai));

        // A look at the (empty) cache screen first: downloads go on after the user has left it.
        tap(screen.findViewById(R.id.right_image1));
        // The cache screen is closed while empty; the downloads started afterwards must run
        // without it.
        ui.close(ui.next(screen, CacheVideoActivity.class));

        tap(screen.findViewById(R.id.right_image));        // choose several
        tap(screen.findViewById(R.id.tv_right_header));    // all
        tap(screen.findViewById(R.id.tv_confirm));
        // The toast confirms both chosen videos were queued.
        assertEquals("文件已加入下载队列", latestToast());
        passUntil("the stored downloads", () -> DataSet.getDownloadInfosByCourseAndTeacher(FREE, TEACHER, uid).size() == 2);

        tap(screen.findViewById(R.id.right_image1));
        CacheVideoActivity cache = ui.next(screen, CacheVideoActivity.class);
        // Page 1 of the cache screen holds finished downloads and page 0 those still running.
        RecyclerView finished = page(cache, 1).getView().findViewById(R.id.rc_video);
        RecyclerView loading = page(cache, 0).getView().findViewById(R.id.rc_video);
        assertEquals(List.of("第1讲 考试介绍", "第2讲 学习规划"), column(finished, R.id.tv_video_title));
        assertEquals(List.of("暂无下载~"), column(loading, R.id.rtv_empty));
        // A non-empty file shows the content was written, not just the record stored.
        assertTrue(file(FREE, "备考指导公开课", "3101", "第1讲 考试介绍").length() > 0);
        assertTrue(file(FREE, "备考指导公开课", "3102", "第2讲 学习规划").length() > 0);

        // Back on the list, both show as kept.
        ui.back(screen);
        // The list refreshes on return and marks both rows with the kept label.
        idleUntil("the list again", () -> column(list, R.id.tv_xiazai).equals(List.of("已缓存", "已缓存")));
    }

    @Test
    public void aVideosOwnButtonDownloadsItAloneAfterTicksLeftFromChoosingSeveral() {
        DownLoadVideoActivity screen = downloads();
        RecyclerView list = screen.findViewById(R.id.rc_video);
        tap(screen.findViewById(R.id.right_image));          // choose several
        // Ticks only the second video before leaving choose-several mode.
        tap(row(list, 1).findViewById(R.id.cb_choose));
        tap(screen.findViewById(R.id.btn_back_header));       // and leave it
        // Row 0's own button must download only its video and ignore the tick left on row 1.
        tap(row(list, 0).findViewById(R.id.tv_xiazai));
        // Waits until nothing is downloading and exactly one record is stored.
        passUntil("the download", () -> VodDownloadManager.getInstance().getDownloadingCount() == 0
                && DataSet.getDownloadInfosByCourseAndTeacher(FREE, TEACHER, uid).size() == 1);
        assertTrue(file(FREE, "备考指导公开课", "3101", "第1讲 考试介绍").length() > 0);
        // The ticked video was never fetched.
        assertFalse(file(FREE, "备考指导公开课", "3102", "第2讲 学习规划").exists());
    }

    @Test
    public void aDownloadThatFailsWaitsPausedResumesAndCanBeDeleted() throws Exception {
        // No room for downloads: the folder's name is taken by a file.
        File folder = new File(app.getExternalFilesDir(null), "xinsiweiwangxiao");
        // Clears whatever an earlier test left at that path. createNewFile then returns true only
        // if no file was there, so the assert proves the blocker is fresh.
        deleteAll(folder);
        assertTrue(folder.createNewFile());
        DownLoadVideoActivity screen = downloads();
        RecyclerView list = screen.findViewById(R.id.rc_video);
        tap(row(list, 0).findViewById(R.id.tv_xiazai));
        tap(row(list, 1).findViewById(R.id.tv_xiazai));
        tap(screen.findViewById(R.id.right_image1));
        CacheVideoActivity cache = ui.next(screen, CacheVideoActivity.class);
        RecyclerView loading = page(cache, 0).getView().findViewById(R.id.rc_video);
        // Failed tasks are shown as paused (已暂停), not dropped.
        passUntil("both paused", () -> column(loading, R.id.tv_speed).equals(List.of("已暂停", "已暂停")));
        // With every task paused, the button still reads 全部暂停.
        assertEquals("全部暂停", text(page(cache, 0).getView(), R.id.tv_confirm));

        // Delete the second task.
        tap(cache.findViewById(R.id.right_delete));
        // Ticks the second task in delete mode; confirm removes it.
        tap(row(loading, 1).findViewById(R.id.cb_choose));
        tap(page(cache, 0).getView().findViewById(R.id.tv_confirm));
        assertEquals(List.of("第1讲 考试介绍"), column(loading, R.id.tv_video_title));
        // Leaves delete mode so the next row tap acts on the task itself.
        tap(cache.findViewById(R.id.btn_back_header));

        // With room again, a tap on the task resumes it and it finishes.
        assertTrue(folder.delete());
        // A tap on a paused row resumes it.
        tap(row(loading, 0));
        RecyclerView finished = page(cache, 1).getView().findViewById(R.id.rc_video);
        passUntil("the download finished", () -> column(finished, R.id.tv_video_title).equals(List.of("第1讲 考试介绍")));
        // With its only task finished, the downloading page shows its empty text.
        assertEquals(List.of("暂无下载~"), column(loading, R.id.rtv_empty));
        assertTrue(file(FREE, "备考指导公开课", "3101", "第1讲 考试介绍").length() > 0);
        // The deleted task never wrote its file.
        assertFalse(file(FREE, "备考指导公开课", "3102", "第2讲 学习规划").exists());
    }

    @Test
    public void theCacheListsDownloadsByCourseAndTeacherPlaysThemOfflineAndDeletesThem() {
        downloadBoth();
        File first = file(FREE, "备考指导公开课", "3101", "第1讲 考试介绍");
        File second = file(FREE, "备考指导公开课", "3102", "第2讲 学习规划");
        for (File f : new File[]{first, second}) {
            // Gives each file a duration of LESSON_MS, so the player can load it; the 00:00:10
            // checked below is that duration.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(LESSON_MS, 0));
        }

        // This button on the main screen opens the cache grouped by course.
        tap(main.findViewById(R.id.rtv_lxkc));
        CacheActivity groups = ui.next(main, CacheActivity.class);
        RecyclerView courses = groups.findViewById(R.id.rc_video);
        assertEquals(List.of("备考指导公开课"), column(courses, R.id.item_hc_title));
        // item_hc_time shows the teacher's name here, not a time.
        assertEquals(List.of("李明"), column(courses, R.id.item_hc_time));
        tap(row(courses, 0));
        CacheActivity1 videos = ui.next(groups, CacheActivity1.class);
        RecyclerView list = videos.findViewById(R.id.rc_video);
        assertEquals(List.of("第1讲 考试介绍", "第2讲 学习规划"), column(list, R.id.tv_video_title));
        assertEquals(List.of("00:10", "00:10"), column(list, R.id.tv_video_time));

        tap(row(list, 0));
        LiXianPlayActivity player = ui.next(videos, LiXianPlayActivity.class);
        passUntil("the file playing", () -> text(player, R.id.tv_video_time).equals("00:00:10"));
        assertEquals("第1讲 考试介绍", text(player, R.id.tv_video_title));
        // The next button moves the player on to the second file.
        tap(player.findViewById(R.id.iv_next_video));
        passUntil("the next file playing", () -> text(player, R.id.tv_video_title).equals("第2讲 学习规划")
                && text(player, R.id.tv_video_time).equals("00:00:10"));

        // A long press asks to delete just that video; confirming removes its row and its file.
        longTap(row(list, 0));
        tap(dialog().findViewById(R.id.confirm_bt));
        assertEquals(List.of("第2讲 学习规划"), column(list, R.id.tv_video_title));
        assertFalse(first.exists());
        assertTrue(second.exists());
        tap(videos.findViewById(R.id.right_image));     // delete all
        tap(dialog().findViewById(R.id.confirm_bt));
        assertFalse(second.exists());
        // Back on the group list, the course is gone because it has no files left.
        ui.back(groups);
        assertEquals(List.of("暂无缓存~"), column(courses, R.id.rtv_empty));
    }

    @Test
    public void deletingTheLastFinishedDownloadDropsTheCourseFromTheCache() {
        downloadBoth();
        DownLoadVideoActivity screen = downloads();
        tap(screen.findViewById(R.id.right_image1));
        CacheVideoActivity cache = ui.next(screen, CacheVideoActivity.class);
        RecyclerView finished = page(cache, 1).getView().findViewById(R.id.rc_video);
        // The two finished downloads load asynchronously.
        idleUntil("the finished downloads", () -> finished.getAdapter().getItemCount() == 2);
        // With no row chosen, confirm only shows a toast and deletes nothing, as the count check
        // shows.
        tap(page(cache, 1).getView().findViewById(R.id.tv_confirm));   // no row chosen yet
        assertEquals("请至少选择一项", latestToast());
        assertEquals(2, finished.getAdapter().getItemCount());
        tap(cache.findViewById(R.id.right_delete));   // delete mode, every row chosen
        tap(cache.findViewById(R.id.right_delete));
        tap(page(cache, 1).getView().findViewById(R.id.tv_confirm));
        assertEquals(List.of("暂无下载~"), column(finished, R.id.rtv_empty));
        // Deleting a finished download also deletes its file.
        assertFalse(file(FREE, "备考指导公开课", "3101", "第1讲 考试介绍").exists());

        tap(main.findViewById(R.id.rtv_lxkc));
        CacheActivity groups = ui.next(main, CacheActivity.class);
        // The course had no finished downloads left, so the cache groups are empty.
        assertEquals(List.of("暂无缓存~"), column(groups.findViewById(R.id.rc_video), R.id.rtv_empty));
    }

    /**
     * Deletes depth-first, because a folder can only go once it is empty. listFiles is null for a
     * plain file or a missing path, so this also handles the blocker file and a path that is
     * absent. The result of delete is ignored, so a missing path is not an error.
     */
    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        f.delete();
    }
}
