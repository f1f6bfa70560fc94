/*
 * Drives the learning screens against the stub server: study progress is posted straight to
 * m/saveListen, then the course record and the study report are opened and their texts, chart
 * points and progress ring are checked. Before each test, setUp fetches the stub server and a
 * session token, and the rule opens the screens. Every check first waits with idleUntil for a
 * screen text, because the screens fill only after their requests are answered.
 */
package com.renvenia.jjxsw.module.mine;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.post;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.column;
import static com.renvenia.jjxsw.module.kecheng.StudySupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.utils.SPUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.kecheng.StudySupport;
import com.renvenia.jjxsw.module.main.MainActivity;
import com.renvenia.jjxsw.stub.CourseApi;
import com.renvenia.jjxsw.stub.StubServer;
import com.renvenia.jjxsw.widget.ProgressBarView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** What the user has studied: a course's listening record and the study report. */
@RunWith(AppTestRunner.class)
public class StudyRecordTest {
    /**
     * The rule opens the screens (learnTab, start, next) that the tests use, and as a JUnit rule
     * it wraps each test.
     */
    @Rule
    public final StudySupport ui = new StudySupport();
    private StubServer server;
    private String token;

    @Before
    public void setUp() {
        // Fetched again before each test; listened posts with this token, so all records belong to
        // the session's user.
        server = server();
        token = StudySupport.session();
    }

    /** Progress on a video as the player sends it: position and seconds heard, "1" when watched to the end. */
    private void listened(String courseId, String videoId, int seconds, String ended) {
        // The seconds go out twice, as the position (time) and as the amount heard (num), so
        // listened(..., 4, "0") means position 4 and 4 seconds heard, not yet ended.
        post(token, "m/saveListen", "course_id", courseId, "video_id", videoId,
                "time", String.valueOf(seconds), "num", String.valueOf(seconds), "type", ended);
    }

    @Test
    public void aCoursesRecordShowsItsTotalsItsVideosAndTheWeeksChart() {
        // At 4 and 6 seconds, the rows below expect 40% and 60%, which makes each version ten
        // seconds long.
        listened("1", "1101", 4, "0");
        listened("1", "1201", 6, "0");   // the same chapter by the other teacher: the better one counts
        MainActivity main = ui.learnTab();
        RecyclerView recent = main.findViewById(R.id.rc_study);
        idleUntil("the recent course", () -> column(recent, R.id.tv_stydy_titile).equals(List.of("基础精讲班")));
        tap(row(recent, 0).findViewById(R.id.tv_tkjl));
        TkjvActivity record = ui.next(main, TkjvActivity.class);

        // Only the better of the two versions counts toward the totals: 6 of the 30 seconds gives
        // 20%, and 30 - 6 leaves the 24 seconds shown as remaining.
        idleUntil("the record", () -> text(record, R.id.tv_all_time).equals("20%"));
        assertEquals("00:00:30", text(record, R.id.tv_zong_time));
        assertEquals("00:00:06", text(record, R.id.tv_yx_time));
        assertEquals("00:00:24", text(record, R.id.tv_sy_time));
        RecyclerView videos = record.findViewById(R.id.rc_view);
        assertEquals(List.of("第1讲 课程导学（李明）", "第1讲 课程导学（张华）"), column(videos, R.id.tv_ml_title));
        assertEquals(List.of("已学40%", "已学60%"), column(videos, R.id.tv_ml_jiesuo));
        // The last 7 days' seconds heard, today last, after the chart's starting point.
        LineDataSet line = (LineDataSet) ((LineChart) record.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
        List<Float> heard = new ArrayList<>();
        for (Entry e : line.getValues()) heard.add(e.getY());
        // The chart counts everything heard today, 4 + 6 = 10 seconds, unlike the totals above,
        // which take only the better version.
        assertEquals(List.of(0f, 0f, 0f, 0f, 0f, 0f, 0f, 10f), heard);
    }

    @Test
    public void theReportShowsTheColumnsStudyAndChangesColumn() throws Exception {
        String uid = uid();
        // Column 21 is browsed, and a stub-issued code activates a course, so the report has a
        // bought course to show; 1101 and 1102 are then heard for 4 and 10 seconds, the second to
        // its end.
        server.area(CourseApi.class).browse(uid, "21");
        server.area(CourseApi.class).issueActivationCode("JH2025A001", "1");
        post(token, "m/activeCourse", "code", "JH2025A001");
        listened("1", "1101", 4, "0");
        listened("1", "1102", 10, "1");
        StudyReportActivity report = ui.start(StudyReportActivity.class);

        // 14 of 30 seconds heard gives 46.67% to two places; the ring holds the same value scaled
        // by 100 (4667 of 10000), while the course row shows 46%, cut rather than rounded.
        idleUntil("the report", () -> text(report, R.id.tv_progress).equals("46.67%"));
        assertEquals("一级建造师", text(report, R.id.tv_change));
        RecyclerView tiles = report.findViewById(R.id.rc_top);
        assertEquals(List.of("已学习天数", "开始学习时间", "听课时长", "过期时间"), column(tiles, R.id.tv_desc));
        String today = LocalDate.now().toString();
        // The tiles are days studied, start date, time heard and expiry; study began today, and
        // the activated course runs until one year from today.
        assertEquals(List.of("1", today, "0分钟14秒", LocalDate.now().plusYears(1).toString()), column(tiles, R.id.tv_content));
        assertEquals(4667, ring(report, "progress"));
        assertEquals(10000, ring(report, "max"));
        RecyclerView courses = report.findViewById(R.id.rc_list);
        assertEquals(List.of("基础精讲班"), column(courses, R.id.item_title));
        assertEquals(List.of("46%"), column(courses, R.id.tv_progress));

        // Changing column opens a popup, and the shadow application's latest popup window is the
        // one just shown.
        tap(report.findViewById(R.id.rl_change));
        PopupWindow columns = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(columns.isShowing());
        tapText(columns.getContentView(), "二级建造师");
        idleUntil("the other column's report", () -> text(report, R.id.tv_progress).equals("0.0%"));
        assertEquals("二级建造师", text(report, R.id.tv_change));
        // The chosen column is saved under COURSE_COLUMN_ID as 22, and because that column has no
        // study, its tiles fall back to 0, -- and zero time and its course list is empty.
        assertEquals("22", SPUtil.getString(report, "COURSE_COLUMN_ID"));
        assertEquals(List.of("0", "--", "0分钟0秒", "--"), column(tiles, R.id.tv_content));
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.rc_list)).getAdapter().getItemCount());
    }

    /** What the progress ring draws. */
    private static int ring(StudyReportActivity report, String name) throws ReflectiveOperationException {
        // Reads a private int field of ProgressBarView by reflection; a wrong name throws
        // NoSuchFieldException and fails the test.
        Field f = ProgressBarView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.getInt(report.findViewById(R.id.progress_circle));
    }
}
