/*
 * Studies course 1 in the player. Each test starts from a fresh server, a logged-in session and
 * the user's uid. It makes chosen lesson video ids playable through ShadowMediaPlayer, then opens
 * the player from the course page's directory. Time only moves through pass, which advances the
 * main looper's clock, so positions are exact: 4.3 s of play shows "00:00:04". Saved progress is
 * read back from the server with courses.listen(uid, videoId), which is null until the player has
 * sent it. An activation code, issued and redeemed by a direct post, buys the course and unlocks
 * chapters after the first.
 */
package com.renvenia.jjxsw.module.kecheng;

import static com.renvenia.jjxsw.TestSupport.dialog;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.post;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.submit;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.column;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.page;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.pass;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.playable;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.stub.CourseApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** Studying a course online: the player, its directory, class notes and video Q&A. */
@RunWith(AppTestRunner.class)
public class StudyJobsTest {
    @Rule
    public final StudySupport ui = new StudySupport();
    /**
     * Set in setUp before every test.
     */
    private StubServer server;
    private CourseApi courses;
    private String uid, token;

    @Before
    public void setUp() {
        server = server();
        // The course side of the server: the tests issue activation codes through it and read
        // listening records from it.
        courses = server.area(CourseApi.class);
        // The token signs direct posts to the server; uid is the user whose records are read back.
        token = StudySupport.session();
        uid = uid();
    }

    /** Course 1 (unless bought, only chapter 1 is free), opened at chapter 1 of its course page's directory. */
    private SpeedPlayActivity player() {
        CourseDeailsActivity course = ui.start(CourseDeailsActivity.class, "id", "1");
        // The directory may not exist until its tab's content is created, hence the null check
        // before counting its three chapters.
        idleUntil("the course's directory", () -> course.findViewById(R.id.rc_course) != null
                && ((RecyclerView) course.findViewById(R.id.rc_course)).getAdapter().getItemCount() == 3);
        tap(row(course.findViewById(R.id.rc_course), 0));
        SpeedPlayActivity player = ui.next(course, SpeedPlayActivity.class);
        // The player loads its own copy of the directory, which must also list the three chapters.
        idleUntil("the player's directory", () -> directory(player).getAdapter().getItemCount() == 3);
        return player;
    }

    private static RecyclerView directory(SpeedPlayActivity player) {
        return player.findViewById(R.id.rc_course);
    }

    private static boolean playing(SpeedPlayActivity player, String title) {
        // Every call moves the clock by 50 ms, so polling on playing also advances playback.
        pass(50);
        // "00:00:10" is the 10 s length that playable gives each video.
        return text(player, R.id.tv_video_title).equals(title) && text(player, R.id.tv_video_time).equals("00:00:10");
    }

    @Test
    public void aChapterPlaysPausesSeeksAndSavesItsProgressAndALockedOneIsRefused() {
        playable(server, "1101");
        SpeedPlayActivity player = player();
        idleUntil("chapter 1 playing", () -> playing(player, "第1讲 课程导学"));

        // 4 300 ms of play shows whole seconds only: "00:00:04".
        pass(4_300);
        assertEquals("00:00:04", text(player, R.id.tv_current_time));
        tap(player.findViewById(R.id.iv_play_pause));
        idleUntil("the saved progress", () -> courses.listen(uid, "1101") != null);
        // After 4 s of play and a pause, the server's pair for the video reads {4, 4}.
        assertArrayEquals(new int[]{4, 4}, courses.listen(uid, "1101"));

        // Paused, time does not move; play goes on from there; a seek moves it.
        pass(2_000);
        // Two seconds passed while paused, and the time still reads 4 s.
        assertEquals("00:00:04", text(player, R.id.tv_current_time));
        tap(player.findViewById(R.id.iv_play_pause));
        SeekBar bar = player.findViewById(R.id.sb_portrait_progress);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // Between start and stop of tracking the bar moves to 8 000; after 1 000 ms more of play,
        // 8 + 1 gives "00:00:09".
        bar.setProgress(8_000);
        drag.onStopTrackingTouch(bar);
        pass(1_000);
        assertEquals("00:00:09", text(player, R.id.tv_current_time));
        // One tap on the speed button moves to 1.25x.
        tap(player.findViewById(R.id.tv_play_speed));
        assertEquals("1.25x", text(player, R.id.tv_play_speed));

        // Chapter 2 is locked: neither the directory nor "next" plays it.
        tap(row(directory(player), 1));
        // The directory and the next button refuse with the same message.
        assertEquals("需要购买才可以观看更多章节", latestToast());
        tap(player.findViewById(R.id.iv_next_video));
        assertEquals("需要购买才可以观看更多章节", latestToast());
        assertEquals("第1讲 课程导学", text(player, R.id.tv_video_title));
        // The locked chapter never played, so no record exists for it.
        assertNull(courses.listen(uid, "1102"));
    }

    @Test
    public void theDirectoryPlaysAChapterInPlaceAndAnotherTeacherReloadsIt() {
        // Issuing the code and redeeming it as this user buys course 1, which unlocks every
        // chapter.
        courses.issueActivationCode("JH2025A001", "1");
        post(token, "m/activeCourse", "code", "JH2025A001");
        // 1201 is the other teacher's recording of chapter 1, which plays after the switch below.
        playable(server, "1101", "1103", "1201");
        SpeedPlayActivity player = player();
        idleUntil("chapter 1 playing", () -> playing(player, "第1讲 课程导学"));
        assertEquals("李明", text(player, R.id.tv_mingshi));

        tap(row(directory(player), 2));
        idleUntil("chapter 3 playing", () -> playing(player, "第3讲 综合案例"));
        // The third row plays in this player: playIndex becomes 2 and no new screen is started.
        assertEquals(2, player.playIndex);
        assertNull(shadowOf(player).getNextStartedActivity());

        tap(player.findViewById(R.id.tv_change));
        Dialog teachers = dialog();
        RecyclerView grid = teachers.findViewById(R.id.rc_teacher);
        assertEquals(List.of("李明", "张华"), column(grid, R.id.item_teacher_name));
        // Row 1 picks the second teacher, and confirm reloads the directory for that teacher.
        tap(row(grid, 1));
        tap(teachers.findViewById(R.id.tv_confirm));
        assertEquals("张华", text(player, R.id.tv_mingshi));
        // 张华's recording of chapter 1 (video 1201) plays from the new list.
        idleUntil("张华's chapter 1 playing", () -> playing(player, "第1讲 课程导学") && player.playIndex == 0);
        pass(2_300);
        tap(player.findViewById(R.id.iv_play_pause));
        idleUntil("the saved progress", () -> courses.listen(uid, "1201") != null);
        // 2.3 s of play, then a pause, is saved as {2, 2}.
        assertArrayEquals(new int[]{2, 2}, courses.listen(uid, "1201"));
    }

    @Test
    public void aNoteIsKeptAtThePlayingSecondAndAnEmptyOneIsCaught() {
        playable(server, "1101");
        SpeedPlayActivity player = player();
        idleUntil("chapter 1 playing", () -> playing(player, "第1讲 课程导学"));
        pass(3_300);
        // Pager page 1 holds the notes.
        View notes = page(player, 1).getView();
        RecyclerView list = notes.findViewById(R.id.rc_team);
        idleUntil("the notes", () -> list.getAdapter().getItemCount() == 1);   // the empty view

        tap(notes.findViewById(R.id.rtv_pj));
        // An empty note is refused with a toast and the input dialog stays open.
        submit("");
        assertEquals("请输入内容", latestToast());
        assertTrue(dialog().isShowing());
        submit("现金流量表要结合案例记");
        idleUntil("the saved note", () -> "评价成功".equals(latestToast()));
        idleUntil("the note listed", () -> column(list, R.id.textView8).equals(List.of("现金流量表要结合案例记")));
        assertEquals(List.of("第1讲 课程导学"), column(list, R.id.tv_ktbj_title));
        JsonObject note = post(token, "m/getCourseNote", "course_id", "1", "video_id", "1101")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // The note keeps the second at which it was taken: the clock stood at 3.3 s of play,
        // stored as 3.
        assertEquals(3, note.get("jump_time").getAsInt());
    }

    @Test
    public void aQuestionOnTheVideoIsAskedAndListedWithTheOthers() {
        playable(server, "1101");
        SpeedPlayActivity player = player();
        // Pager page 2 holds the video's questions and answers; this test does not wait for
        // playback.
        View qa = page(player, 2).getView();
        RecyclerView list = qa.findViewById(R.id.rc_team);
        idleUntil("the questions", () -> column(list, R.id.tv_wenda_name).equals(List.of("学员小王")));
        assertTrue(text(row(list, 0), R.id.tv_wenda_wen1).contains("导学里说的学习顺序可以调整吗？"));
        assertTrue(text(row(list, 0), R.id.tv_wenda_da).contains("可以，先学薄弱科目也没问题。"));

        tap(qa.findViewById(R.id.rtv_pj));
        submit("第1讲的讲义在哪里下载？");
        // The new question is listed first, ahead of the existing one.
        idleUntil("the question listed", () -> column(list, R.id.tv_wenda_name).equals(List.of("示例学员", "学员小王")));
        assertTrue(text(row(list, 0), R.id.tv_wenda_wen1).contains("第1讲的讲义在哪里下载？"));
        // The new question has no answer yet, so its answer box is hidden.
        assertFalse(row(list, 0).findViewById(R.id.fl_wenda_da).isShown());
    }

    @Test
    public void theLearnTabShowsTheProgressAndContinuesWhereTheUserStopped() {
        playable(server, "1101");
        SpeedPlayActivity player = player();
        idleUntil("chapter 1 playing", () -> playing(player, "第1讲 课程导学"));
        pass(4_300);
        tap(player.findViewById(R.id.iv_play_pause));
        idleUntil("the saved progress", () -> courses.listen(uid, "1101") != null);
        // Closes the player and course screens so the main screen starts on its own.
        ui.destroyAll();

        MainActivity main = ui.learnTab();
        RecyclerView recent = main.findViewById(R.id.rc_study);
        idleUntil("the recent course", () -> column(recent, R.id.tv_stydy_titile).equals(List.of("基础精讲班")));
        // 4 s of a 30 s course (three 10 s chapters) is 13.3%, shown as "13%".
        assertEquals("13%", text(row(recent, 0), R.id.tv_study_jindu));   // 4 s of 3 chapters of 10 s
        tap(row(recent, 0).findViewById(R.id.textView11));
        SpeedPlayActivity again = ui.next(main, SpeedPlayActivity.class);
        idleUntil("chapter 1 again", () -> playing(again, "第1讲 课程导学"));
        pass(300);
        // Only 300 ms of play has passed, yet the time reads 4 s, so playback resumed from the
        // saved position.
        assertEquals("00:00:04", text(again, R.id.tv_current_time));
    }

    @Test
    public void aBoughtCourseGoesOnToTheNextChapterAndAnEndedVideoCountsWhole() {
        courses.issueActivationCode("JH2025A001", "1");
        post(token, "m/activeCourse", "code", "JH2025A001");
        playable(server, "1101", "1102");
        SpeedPlayActivity player = player();
        idleUntil("chapter 1 playing", () -> playing(player, "第1讲 课程导学"));
        // 10.3 s runs past the 10 s length, so the video ends.
        pass(10_300);
        idleUntil("the ended video saved", () -> courses.listen(uid, "1101") != null);
        // An ended video is saved as {0, 10}, unlike a pause, which saves {4, 4} after 4 s.
        assertArrayEquals(new int[]{0, 10}, courses.listen(uid, "1101"));

        // The course is bought, so next moves on to chapter 2 at playIndex 1.
        tap(player.findViewById(R.id.iv_next_video));
        idleUntil("chapter 2 playing", () -> playing(player, "第2讲 核心概念"));
        assertEquals(1, player.playIndex);
    }

    @Test
    public void aVideoThatCannotLoadShowsAnErrorAndPlaysOnRetry() {
        // No video was made playable yet, so chapter 1 cannot load and the error view shows.
        SpeedPlayActivity player = player();
        idleUntil("the error", () -> player.findViewById(R.id.ll_play_error).isShown());
        assertEquals("视频加载失败，请重试", text(player, R.id.tv_error_info));

        // The video becomes playable only now, so the retry button plays it.
        playable(server, "1101");
        tap(player.findViewById(R.id.iv_research));
        idleUntil("chapter 1 playing", () -> playing(player, "第1讲 课程导学"));
        assertFalse(player.findViewById(R.id.ll_play_error).isShown());
    }
}
