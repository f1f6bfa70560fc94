/*
 * Walks the question-practice features screen by screen: chapter lists, answering a chapter, paper
 * lists and details, untimed and timed papers, results and analysis, past-paper lists, error
 * reports, favourites, other users' asks and a course's exercises tab. Each test starts screens
 * with start or buildActivity().setup(), waits with idleUntil for server answers, and checks both
 * the UI and what the server's QuestionApi area recorded for the session's uid. Some tests first
 * send app Api calls directly with send(), so a list opens with progress or a result already on
 * the server. The answer page is driven and read through the PracticeSupport helpers. Their
 * summaries read "答案 key | 你选择 choice | right/wrong", or "hidden" before a verdict is shown.
 */
package com.renvenia.jjxsw.module.home;

import static com.renvenia.jjxsw.TestSupport.awaitStarted;
import static com.renvenia.jjxsw.TestSupport.click;
import static com.renvenia.jjxsw.TestSupport.count;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.send;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.start;
import static com.renvenia.jjxsw.TestSupport.started;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.home.PracticeSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.utils.SPUtil;
import com.google.gson.Gson;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.JiaoJuanBean;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.CourseZJFragment;
import com.renvenia.jjxsw.module.mine.DownLoadVideoActivity;
import com.renvenia.jjxsw.module.question.QuestionAskActivity;
import com.renvenia.jjxsw.module.question.TestResultActivity;
import com.renvenia.jjxsw.network.Api;
import com.renvenia.jjxsw.stub.QuestionApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Question practice, job by job, through the screens as the app opens them. */
@RunWith(AppTestRunner.class)
public class PracticeJobsTest {
    private Context app;
    /**
     * The server's question area; tests read question ids by chapter from it and inspect the
     * records, mistakes, favourites and asks it keeps.
     */
    private QuestionApi bank;
    private String uid;

    @Before
    public void setUp() {
        bank = server().area(QuestionApi.class);
        app = RuntimeEnvironment.getApplication();
        storeSession(app);
        uid = uid();
    }

    /** The progress a chapter row shows ("done/total"). */
    private static String progress(RecyclerView rc, String section) {
        try {
            return text(rowWith(rc, R.id.tv_ml_title, section).findViewById(R.id.tv_ml_time));
        } catch (AssertionError notShown) {
            return "";
        }
    }

    // ---- chapter practice

    @Test
    public void chapterPracticeListsSubjectsChaptersAndProgressAndClearsToRedo() {
        // The seeded answer belongs to chapter 21211, which only appears under the second subject,
        // so the first subject still shows 0/3 and the second is expected to show 1/3.
        send(Api.getRxApi().recordLearning("A", bank.questionIds("21211").get(0), "21211", "0", "1", "0"));
        ActivityController<CourseZjActivity> list = Robolectric.buildActivity(CourseZjActivity.class).setup();
        CourseZjActivity screen = list.get();
        RecyclerView rc = screen.findViewById(R.id.rc_course);
        idleUntil("the first subject's chapters", () -> count(rc) == 4);
        assertEquals("建设工程经济", text(screen, R.id.tv_change));
        assertEquals("0/3", progress(rc, "第一节 基本概念"));

        click(screen.findViewById(R.id.rl_change));
        RecyclerView subjects = dialog(R.id.rc_choose).findViewById(R.id.rc_choose);
        click(row(subjects, 1));
        idleUntil("the second subject's progress", () -> progress(rc, "第一节 基本概念").equals("1/3"));
        // One joined string checks both the subject id stored in SharedPreferences and the subject
        // label on screen.
        assertEquals("212 建设工程项目管理", SPUtil.getString(app, "COURSE_SUBJECT_ID") + " " + text(screen, R.id.tv_change));
        View section = rowWith(rc, R.id.tv_ml_title, "第一节 基本概念");
        // A chapter that has progress offers 重做 in tv_status1 instead of starting directly.
        assertEquals("重做", text(section.findViewById(R.id.tv_status1)));

        click(section.findViewById(R.id.tv_status1));
        dialogButton(R.id.cancel_bt);   // 继续做题
        // Continuing keeps the progress and opens the list answer screen for the same chapter id.
        Intent go = started(CommonListAnswerActivity.class);
        assertEquals("21211", go.getStringExtra("chapter_id"));

        click(rowWith(rc, R.id.tv_ml_title, "第一节 基本概念").findViewById(R.id.tv_status1));
        dialogButton(R.id.confirm_bt);   // 清除重做
        go = awaitStarted(CommonAnswerActivity.class);
        assertEquals("21211", go.getStringExtra("chapter_id"));
        // Clearing opens CommonAnswerActivity with type 0, not the list answer screen used for
        // continuing.
        assertEquals(0, go.getIntExtra("type", -1));
        // Pausing and resuming makes the list reload on resume; the cleared progress only appears
        // after that reload.
        list.pause().resume();
        idleUntil("the cleared progress", () -> progress(rc, "第一节 基本概念").equals("0/3"));
    }

    // ---- answering a chapter's questions

    @Test
    public void answeringAChapterGradesRecordsJumpsAndClears() {
        CommonListAnswerActivity screen = start(CommonListAnswerActivity.class, intent(CommonListAnswerActivity.class, "type", 0, "chapter_id", "21111"));
        loaded(screen, "1/3");
        assertEquals("判断题", text(page(screen).findViewById(R.id.tv_answer_title)));
        // Before any choice the page shows no verdict.
        assertEquals("hidden", verdict(screen));

        // A single choice is graded as soon as it is chosen, with no commit step.
        choose(screen, "A");
        shows(screen, "答案 A | 你选择 A | right");
        sheet(screen, 3);
        // The options are picked in the order D, A, C, yet the summary after the commit reads ACD,
        // so the shown choice does not follow the tapping order.
        choose(screen, "DAC");
        tap(page(screen).findViewById(R.id.rtv_commit));
        shows(screen, "答案 ACD | 你选择 ACD | right");

        // A second chapter list is opened to check that both answers reached the server, giving
        // 2/3 for the chapter.
        ActivityController<CourseZjActivity> chapters = Robolectric.buildActivity(CourseZjActivity.class).setup();
        RecyclerView rc = chapters.get().findViewById(R.id.rc_course);
        idleUntil("the progress", () -> count(rc) == 4 && progress(rc, "第一节 基本概念").equals("2/3"));

        click(screen.findViewById(R.id.rtv_dtk));
        // rtv_count in the answer-sheet dialog starts the clear-all; after confirmation the
        // current page hides its verdict, and the resumed chapter list drops back to 0/3.
        click(dialog(R.id.rtv_count).findViewById(R.id.rtv_count));   // 清空重做
        dialogButton(R.id.confirm_bt);
        shows(screen, "hidden");
        chapters.pause().resume();
        idleUntil("no progress", () -> progress(rc, "第一节 基本概念").equals("0/3"));
    }

    // ---- past and mock papers, a paper's details

    @Test
    public void papersListByKindAndOpenTheirDetailsAndModes() {
        // The kind of paper list is passed as a string extra: "0" lists mock papers, "" lists past
        // papers.
        JianJiangActivity mock = start(JianJiangActivity.class, intent(JianJiangActivity.class, "type", "0"));
        RecyclerView mocks = mock.findViewById(R.id.rc_course);
        idleUntil("the mock papers", () -> count(mocks) == 1);
        assertEquals("建设工程经济建匠密卷（一）", text(row(mocks, 0, R.id.item_jj_title)));

        // One seeded answer to paper 21101 makes its row show 1人做过.
        send(Api.getRxApi().recordLearning("A", bank.questionIds("21101").get(0), "21101", "0", "1", "1"));
        JianJiangActivity past = start(JianJiangActivity.class, intent(JianJiangActivity.class, "type", ""));
        RecyclerView papers = past.findViewById(R.id.rc_course);
        idleUntil("the past papers", () -> count(papers) == 2);
        assertEquals("2024年建设工程经济真题", text(row(papers, 0, R.id.item_jj_title)));
        assertEquals("1人做过", text(row(papers, 0, R.id.item_jj_desc)));
        click(row(papers, 0));
        Intent go = started(TestDetailsActivity.class);
        assertEquals("21101", go.getStringExtra("id"));
        // Tapping a past paper passes its id and type 1 to the details screen.
        assertEquals(1, go.getIntExtra("type", 0));

        TestDetailsActivity details = start(TestDetailsActivity.class, go);
        idleUntil("the details", () -> text(details, R.id.tv_name).equals("2024年建设工程经济真题"));
        // The six detail labels are joined into one string and checked in one assertion.
        assertEquals("历年真题 一级建造师 建设工程经济 2024年 100分 60分", String.join(" ", text(details, R.id.rtv_kslx),
                text(details, R.id.rtv_sjzy), text(details, R.id.rtv_sskm), text(details, R.id.rtv_ksnf), text(details, R.id.rtv_sjzf),
                text(details, R.id.rtv_zdsj)));
        assertEquals("继续练习", text(details, R.id.rtv_lxms));
        assertEquals("考试模式", text(details, R.id.rtv_ksms));
        click(details.findViewById(R.id.rtv_ksms));
        go = started(CommonAnswerActivity.class);
        // Exam mode opens the answer screen with jType "4", the paper id and type 1; practice mode
        // below uses jType "3".
        assertEquals("4 21101 1", go.getStringExtra("jType") + " " + go.getStringExtra("chapter_id") + " " + go.getIntExtra("type", 0));
        click(details.findViewById(R.id.rtv_lxms));
        assertEquals("3", started(CommonAnswerActivity.class).getStringExtra("jType"));
    }

    // ---- a paper practised without a time limit

    @Test
    public void practisingAPaperRecordsEachAnswerRevealsAndRedoes() {
        // jType "3" is the untimed practice mode, in which rtv_dayi reads 解析 rather than 交卷.
        CommonAnswerActivity screen = start(CommonAnswerActivity.class, intent(CommonAnswerActivity.class, "type", 1, "jType", "3", "chapter_id", "21101"));
        loaded(screen, "1/5");
        assertEquals("解析", text(screen, R.id.rtv_dayi));

        choose(screen, "A");
        shows(screen, "答案 A | 你选择 A | right");
        QuestionApi.Record practice = bank.records(uid).get(0);
        // Each answer is saved at once as a record with status 0, ending 0 and a map from question
        // id to the chosen key.
        assertEquals("0 0 {" + bank.questionIds("21101").get(0) + "=A}", practice.status + " " + practice.ending + " " + practice.answers);

        sheet(screen, 3);
        choose(screen, "ABC");
        tap(page(screen).findViewById(R.id.rtv_commit));
        shows(screen, "答案 ABC | 你选择 ABC | right");

        sheet(screen, 2);
        // Showing the analysis on the unanswered question 2 reveals key B with 暂未作答, which counts
        // as wrong.
        click(screen.findViewById(R.id.rtv_dayi));
        shows(screen, "答案 B | 你选择 暂未作答 | wrong");

        click(screen.findViewById(R.id.rtv_dtk));
        click(dialog(R.id.tv_chongzuo).findViewById(R.id.tv_chongzuo));
        dialogButton(R.id.confirm_bt);
        // The redo deletes the server record and sets tv_right back to 1/5; both must hold before
        // the page is checked.
        idleUntil("the cleared practice", () -> bank.records(uid).isEmpty() && text(screen, R.id.tv_right).equals("1/5"));
        shows(screen, "hidden");
    }

    // ---- a timed exam, saved for next time, then handed in and scored

    @Test
    public void aTimedExamCountsDownSavesForNextTimeAndIsScoredWhenHandedIn() {
        // Question ids in paper order, used to build the expected answer maps.
        List<String> ids = bank.questionIds("21101");
        Intent exam = intent(CommonAnswerActivity.class, "type", 1, "jType", "4", "chapter_id", "21101");
        ActivityController<CommonAnswerActivity> first = Robolectric.buildActivity(CommonAnswerActivity.class, exam).setup();
        CommonAnswerActivity screen = first.get();
        // Waits first for the countdown to appear, then for its text to change, which shows the
        // timer is ticking.
        idleUntil("the countdown", () -> text(screen, R.id.tv_center).startsWith("倒计时 "));
        String shown = text(screen, R.id.tv_center);
        idleUntil("a tick", () -> !text(screen, R.id.tv_center).equals(shown));
        assertEquals("交卷", text(screen, R.id.rtv_dayi));

        choose(screen, "B");
        // The back key opens the leave dialog instead of closing the exam at once.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialogButton(R.id.cancel_bt);   // 下次继续
        idleUntil("the exam saved", screen::isFinishing);
        QuestionApi.Record saved = bank.records(uid).get(0);
        // Leaving with 下次继续 saves a record with status 1, ending 2 and the one answer given so
        // far.
        assertEquals("1 2 {" + ids.get(0) + "=B}", saved.status + " " + saved.ending + " " + saved.answers);
        // The first screen is destroyed before the same intent opens the exam again.
        first.destroy();

        ActivityController<CommonAnswerActivity> again = Robolectric.buildActivity(CommonAnswerActivity.class, exam).setup();
        CommonAnswerActivity resumed = again.get();
        // The reopened exam resumes at question 2, the one after the saved answer.
        loaded(resumed, "2/5");
        choose(resumed, "B");
        assertEquals("hidden", verdict(resumed));
        // In exam mode a choice is only marked: the chosen option turns green, the others stay
        // grey, and no verdict is shown.
        int[] colours = {optionColor(resumed, 0), optionColor(resumed, 1), optionColor(resumed, 2), optionColor(resumed, 3)};
        int green = resumed.getResources().getColor(R.color.color_10A673), grey = resumed.getResources().getColor(R.color.color_22);
        assertArrayEquals(new int[]{grey, green, grey, grey}, colours);   // the choice marked, ungraded
        sheet(resumed, 3);
        choose(resumed, "BA");   // two of the three right keys
        sheet(resumed, 4);
        choose(resumed, "B");    // a material sub-question
        click(resumed.findViewById(R.id.rtv_dayi));
        // Questions 1 to 4 are answered and question 5 is not, so the hand-in warning counts one
        // unanswered question.
        assertEquals("你还有1道题未作答，会影响您的结果和成绩，是否直接交卷？", text(dialog(R.id.content_tv).findViewById(R.id.content_tv)));
        dialogButton(R.id.confirm_bt);   // 直接交卷
        // Confirming hands in and opens the result screen with the id of the server record.
        Intent result = awaitStarted(TestResultActivity.class);
        again.destroy();
        QuestionApi.Record done = bank.records(uid).get(0);
        assertEquals(done.id, result.getStringExtra("id"));
        // The handed-in record has status 1, ending 1 and all four answers; ids.get(2)'s BA is
        // kept as AB.
        assertEquals("1 1 {" + ids.get(0) + "=B, " + ids.get(1) + "=B, " + ids.get(2) + "=AB, " + ids.get(3) + "=B}",
                done.status + " " + done.ending + " " + done.answers);

        // scored on the server: 2 of 5 right (the single choice and the sub-question) of 100 points; 50% of those answered
        Activity scored = start(TestResultActivity.class, result);
        idleUntil("the score", () -> text(scored, R.id.rtv_fs).equals("40\n得分"));
        assertEquals("5 2 2 1 50%", text(scored, R.id.tv_zts) + " " + text(scored, R.id.tv_zds) + " " + text(scored, R.id.tv_cts)
                + " " + text(scored, R.id.tv_wds) + " " + text(scored, R.id.tv_one_jd));
    }

    // ---- the analysis of a handed-in paper

    @Test
    public void aHandedInPaperOpensItsAnalysisWithTheAnswersGiven() {
        List<String> ids = bank.questionIds("21101");
        // Hands a paper in directly through examLearning with two answers, B for question 1 and
        // ABC for question 3; the returned value is the result id.
        String list = new Gson().toJson(List.of(new JiaoJuanBean(ids.get(0), "B"), new JiaoJuanBean(ids.get(2), new String[]{"A", "B", "C"})));
        String id = String.valueOf(send(Api.getRxApi().examLearning("1", list, "21101", "600", "1")));
        Activity result = start(TestResultActivity.class, intent(TestResultActivity.class, "type", 1, "id", id));
        idleUntil("the result", () -> text(result, R.id.tv_cts).equals("1"));
        click(result.findViewById(R.id.tv_qbjx));
        Intent go = started(CommonAnswerActivity.class);
        // Full analysis opens the answer screen with isJiexi true and jType "4", with the result
        // id as chapter_id.
        assertTrue(go.getBooleanExtra("isJiexi", false));
        assertEquals("4 " + id, go.getStringExtra("jType") + " " + go.getStringExtra("chapter_id"));

        CommonAnswerActivity review = start(CommonAnswerActivity.class, go);
        loaded(review, "1/5");
        assertEquals("答案 A | 你选择 B | wrong", verdict(review));
        // In analysis mode rtv_dayi is gone, so nothing can be handed in or revealed again.
        assertEquals(View.GONE, review.findViewById(R.id.rtv_dayi).getVisibility());
        sheet(review, 2);
        assertEquals("答案 B | 你选择 暂未作答 | wrong", verdict(review));
        sheet(review, 3);
        assertEquals("答案 ABC | 你选择 ABC | right", verdict(review));
        click(review.findViewById(R.id.rtv_dtk));
        click(dialog(R.id.tv_jixu).findViewById(R.id.tv_jixu));   // 返回
        // 返回 in the answer-sheet dialog finishes the analysis screen.
        assertTrue(review.isFinishing());
    }

    // ---- 真题解密

    @Test
    public void zhenTiJieMiListsThePastPapersWithProgressAndClearsToRedo() {
        ActivityController<ZhenTiJieMiActivity> list = Robolectric.buildActivity(ZhenTiJieMiActivity.class).setup();
        ZhenTiJieMiActivity screen = list.get();
        RecyclerView rc = screen.findViewById(R.id.rc_course);
        idleUntil("the papers", () -> count(rc) == 2);
        // The paper has five questions and none answered, so the row reads 0/5.
        assertEquals("0/5", progress(rc, "2024年建设工程经济真题"));
        click(rowWith(rc, R.id.tv_ml_title, "2024年建设工程经济真题").findViewById(R.id.tv_status1));
        Intent go = started(CommonAnswerActivity.class);
        // Without progress the row starts the answer screen directly, with type 4 and the paper
        // id.
        assertEquals("4 21101", go.getIntExtra("type", 0) + " " + go.getStringExtra("chapter_id"));

        CommonAnswerActivity answer = start(CommonAnswerActivity.class, go);
        loaded(answer, "1/5");
        choose(answer, "A");
        shows(answer, "答案 A | 你选择 A | right");
        assertEquals(View.VISIBLE, page(answer).findViewById(R.id.li_spjx).getVisibility());   // the video explanation

        // The resume reloads the list, which now counts the one answer given above.
        list.pause().resume();
        idleUntil("the progress", () -> progress(rc, "2024年建设工程经济真题").equals("1/5"));
        click(rowWith(rc, R.id.tv_ml_title, "2024年建设工程经济真题").findViewById(R.id.tv_status1));
        dialogButton(R.id.confirm_bt);   // 清除重做
        assertEquals("21101", awaitStarted(CommonAnswerActivity.class).getStringExtra("chapter_id"));
        list.pause().resume();
        idleUntil("no progress", () -> progress(rc, "2024年建设工程经济真题").equals("0/5"));
    }

    // ---- reporting an error in a question

    @Test
    public void anErrorReportNeedsContentAndIsRecordedForTheQuestion() {
        // A chapter answer screen opened with type 0 for chapter 21111.
        CommonListAnswerActivity answer = start(CommonListAnswerActivity.class, intent(CommonListAnswerActivity.class, "type", 0, "chapter_id", "21111"));
        loaded(answer, "1/3");
        sheet(answer, 2);
        click(answer.findViewById(R.id.rtv_jiucuo));
        Intent go = started(JiuCuoActivity.class);
        // The chapter_id extra carries the id of the question shown, question 2, not the chapter
        // id, together with jstype "0".
        assertEquals(bank.questionIds("21111").get(1) + " 0", go.getStringExtra("chapter_id") + " " + go.getStringExtra("jstype"));

        JiuCuoActivity report = start(JiuCuoActivity.class, go);
        click(report.findViewById(R.id.tv_tijiao));
        // With no reason ticked and no text typed, submitting only shows a toast and the server
        // gets no report.
        assertEquals("请选择或填写纠错内容", latestToast());
        assertTrue(bank.mistakes().isEmpty());

        // Ticks the second reason; its label 答案不正确 is what the server stores in names.
        click(row(report.findViewById(R.id.rc_jiucuo), 1, R.id.cb_jiucuo));
        ((EditText) report.findViewById(R.id.et_content)).setText("选项C应为1000克");
        click(report.findViewById(R.id.tv_tijiao));
        idleUntil("the report sent", report::isFinishing);
        QuestionApi.Mistake m = bank.mistakes().get(0);
        // The stored report holds the question id, the ticked reason, the typed text and type 0.
        assertEquals(go.getStringExtra("chapter_id") + " 答案不正确 选项C应为1000克 0", m.question_id + " " + m.names + " " + m.desc + " " + m.type);
        assertEquals("提交成功", latestToast());
    }

    // ---- favourites while answering

    @Test
    public void theStarFollowsTheFavouriteOfTheQuestionShown() {
        String q1 = bank.questionIds("21101").get(0);
        // Type 4 opens the past-paper answer screen, which is where the star's favourite type 4
        // comes from.
        Intent zhenTi = intent(CommonAnswerActivity.class, "type", 4, "chapter_id", "21101");
        CommonAnswerActivity screen = start(CommonAnswerActivity.class, zhenTi);
        loaded(screen, "1/5");
        View star = screen.findViewById(R.id.rtv_biji);
        assertEquals(R.mipmap.img_shoucang1, icon(star));

        click(star);
        // The toggle goes through the server, so the test waits for the icon to change before
        // checking the toast and the stored favourite.
        idleUntil("the favourite", () -> icon(star) == R.mipmap.img_ysc);
        assertEquals("收藏成功", latestToast());
        assertEquals(q1 + " 4", bank.favourites(uid).get(0).question_id + " " + bank.favourites(uid).get(0).type);
        // The star follows the page shown: question 2 is not a favourite, and going back to
        // question 1 shows it starred again.
        sheet(screen, 2);
        assertEquals(R.mipmap.img_shoucang1, icon(star));
        sheet(screen, 1);
        assertEquals(R.mipmap.img_ysc, icon(star));

        // A fresh screen reads the favourite from the server, so question 1 opens already starred.
        CommonAnswerActivity again = start(CommonAnswerActivity.class, zhenTi);
        loaded(again, "1/5");
        View star2 = again.findViewById(R.id.rtv_biji);
        assertEquals(R.mipmap.img_ysc, icon(star2));
        click(star2);
        idleUntil("no favourite", () -> icon(star2) == R.mipmap.img_shoucang1);
        assertEquals("取消收藏成功", latestToast());
        assertTrue(bank.favourites(uid).isEmpty());
    }

    // ---- reading the questions others asked about a question

    @Test
    public void anAnsweredQuestionShowsTheLatestAskAndOpensAllOfThem() {
        String q2 = bank.questionIds("21111").get(1);
        CommonListAnswerActivity answer = start(CommonListAnswerActivity.class, intent(CommonListAnswerActivity.class, "type", 0, "chapter_id", "21111"));
        loaded(answer, "1/3");
        sheet(answer, 2);
        // The asks section stays hidden until the question has been answered.
        assertEquals(View.GONE, page(answer).findViewById(R.id.li_wydy).getVisibility());
        choose(answer, "C");
        shows(answer, "答案 C | 你选择 C | right");
        View asked = page(answer);
        // After answering, the page shows the latest ask's author and question.
        assertEquals("学员小王 单位换算有什么记忆技巧？", text(asked.findViewById(R.id.tv_wydy_name)) + " " + text(asked.findViewById(R.id.tv_wydy_wd)));
        click(asked.findViewById(R.id.tv_more));
        Intent go = started(QuestionAskActivity.class);
        // tv_more opens the asks list for the question's id, with type "0".
        assertEquals(q2 + " 0", go.getStringExtra("examid") + " " + go.getStringExtra("type"));

        Activity asks = start(QuestionAskActivity.class, go);
        RecyclerView rc = asks.findViewById(R.id.rc_ask);
        idleUntil("the asks", () -> count(rc) == 1);
        View row = rowWith(rc, R.id.tv_wydy_name, "学员小王");
        // The list row shows the same reply the server holds for that ask.
        assertEquals(bank.asks(q2).get(0).reply, text(row.findViewById(R.id.tv_huida)));
    }

    // ---- a course's chapter exercises

    @Test
    public void aCoursesChapterExercisesOpenTheAnswerScreenAndShowProgress() {
        ActivityController<CourseDeailsActivity> host = Robolectric.buildActivity(CourseDeailsActivity.class,
                new Intent().putExtra("id", "1")).setup();
        ViewPager pager = host.get().findViewById(R.id.vp_child);
        // Waits for all five course pages; the chapter exercises are at index 4.
        idleUntil("the course's tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        assertEquals("章节练习", pager.getAdapter().getPageTitle(4));
        pager.setCurrentItem(4);
        // The test waits on this fragment's view, so it relies on getItem returning the instance
        // the pager has attached.
        Fragment chapters = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        idleUntil("the exercises tab", () -> chapters.getView() != null);
        assertTrue(chapters instanceof CourseZJFragment);
        RecyclerView rc = chapters.getView().findViewById(R.id.rc_course);
        idleUntil("the course's chapters", () -> count(rc) == 4);
        click(rowWith(rc, R.id.tv_ml_title, "第一节 基本概念").findViewById(R.id.tv_status1));
        Intent go = started(CommonAnswerActivity.class);
        // Inside a course the chapter has its own id, 90111, and opens with type 0.
        assertEquals("0 90111", go.getIntExtra("type", -1) + " " + go.getStringExtra("chapter_id"));

        CommonAnswerActivity answer = start(CommonAnswerActivity.class, go);
        loaded(answer, "1/3");
        choose(answer, "A");
        shows(answer, "答案 A | 你选择 A | right");
        // Resuming the course screen reloads the exercises tab, which then shows the new progress.
        host.pause().resume();
        idleUntil("the progress", () -> progress(rc, "第一节 基本概念").equals("1/3"));
        click(rowWith(rc, R.id.tv_ml_title, "第一节 基本概念").findViewById(R.id.tv_status1));
        dialogButton(R.id.confirm_bt);   // 清除重做
        assertEquals("90111", awaitStarted(CommonAnswerActivity.class).getStringExtra("chapter_id"));
        host.pause().resume();
        idleUntil("no progress", () -> progress(rc, "第一节 基本概念").equals("0/3"));

        // The tab's download button opens the video download screen, with course_id and tid both
        // "1".
        click(chapters.getView().findViewById(R.id.tv_xiazai_course));
        Intent download = started(DownLoadVideoActivity.class);
        assertEquals("1 1", download.getStringExtra("course_id") + " " + download.getStringExtra("tid"));
    }
}
