/*
 * Checks the record, review, wrong-question, favourite, my-question and assessment screens against
 * data made the way the practice screens make it: through the app's own client (Api.getRxApi),
 * with send waiting for each reply. Each test first builds records with exam, practise, collect or
 * saveQuestionAsk. It then starts a screen, waits with idleUntil for its list, taps rows, and
 * checks the intents that are started or the stub's stored state through the QuestionApi area.
 * setUp stores the session before anything is sent, and uid names that same user when records are
 * read back from the stub.
 */
package com.renvenia.jjxsw.module.question;

import static com.renvenia.jjxsw.TestSupport.click;
import static com.renvenia.jjxsw.TestSupport.count;
import static com.renvenia.jjxsw.TestSupport.dialog;
import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.next;
import static com.renvenia.jjxsw.TestSupport.row;
import static com.renvenia.jjxsw.TestSupport.send;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.start;
import static com.renvenia.jjxsw.TestSupport.started;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.home.PracticeSupport.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.utils.SPUtil;
import com.google.gson.Gson;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.bean.JiaoJuanBean;
import com.renvenia.jjxsw.module.home.AnswerQuestionActivity;
import com.renvenia.jjxsw.module.home.CommonAnswerActivity;
import com.renvenia.jjxsw.module.home.CommonAnswerActivity2;
import com.renvenia.jjxsw.module.home.CommonCollectAnswerActivity;
import com.renvenia.jjxsw.module.home.PingGuActivity;
import com.renvenia.jjxsw.network.Api;
import com.renvenia.jjxsw.stub.QuestionApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Records and reviews: what practice recorded, as the record screens show it. */
@RunWith(AppTestRunner.class)
public class RecordJobsTest {
    /**
     * The Robolectric application, which holds the stored session and the SPUtil preferences read
     * at the end of the report test.
     */
    private Context app;
    /**
     * The stub's question bank: question ids per paper or section, each question's right answer,
     * and the records, wrongs and favourites kept per user.
     */
    private QuestionApi bank;
    private String uid;

    @Before
    public void setUp() {
        bank = server().area(QuestionApi.class);
        app = RuntimeEnvironment.getApplication();
        // Stored before any helper sends, so every record made below belongs to the user named by
        // uid.
        storeSession(app);
        uid = uid();
    }

    // ---- records made as the practice screens make them, through the app's own client

    /** Sends a paper's answer sheet (question place from 0 -> answer) with m/examLearning; the record id. */
    private String exam(String paper, String type, String ending, Map<Integer, String> answers) {
        List<JiaoJuanBean> list = new ArrayList<>();
        List<String> ids = bank.questionIds(paper);
        // Each place becomes a JiaoJuanBean of the question id at that place plus the answer;
        // answers(0, "A", 1, "C") on paper 21101 sends its first two question ids with A and C as
        // the JSON sheet.
        answers.forEach((i, a) -> list.add(new JiaoJuanBean(ids.get(i), a)));
        // The time spent is always 600 seconds, which the result screen shows as 10分0秒. The tests
        // send ending "2" for a paper saved part-way (shown with 继续) and "1" for one handed in
        // (shown with 重做).
        Object id = send(Api.getRxApi().examLearning(ending, new Gson().toJson(list), paper, "600", type));
        return String.valueOf(id);
    }

    private static Map<Integer, String> answers(Object... placeAnswer) {
        Map<Integer, String> m = new LinkedHashMap<>();
        // Arguments are read as place/answer pairs in order, and the LinkedHashMap keeps that
        // order for the sheet; an odd count throws ArrayIndexOutOfBoundsException, and a mistyped
        // value throws ClassCastException.
        for (int i = 0; i < placeAnswer.length; i += 2) m.put((Integer) placeAnswer[i], (String) placeAnswer[i + 1]);
        return m;
    }

    // ---- screen helpers

    private static View popup(Activity a) {
        // The filter popup is read from the activity's private popupWindow field by reflection.
        PopupWindow w = ReflectionHelpers.getField(a, "popupWindow");
        return w.getContentView();
    }

    // ---- the mock-exam records

    @Test
    public void recordsOpenToContinueReviewOrReportAndClearUnderTheFilter() {
        // Paper 21101 (type 1) is saved part-way with one answer; paper 21103 (type 3) is handed
        // in with two.
        String saved = exam("21101", "1", "2", answers(0, "A"));
        String done = exam("21103", "3", "1", answers(0, "B", 1, "A"));
        QuestionRecordActivity screen = start(QuestionRecordActivity.class);
        RecyclerView rc = screen.findViewById(R.id.rc_jilu);
        idleUntil("two records", () -> count(rc) == 2);

        // The handed-in record comes first and offers 重做; the saved one offers 继续, and its review
        // button (rl_2) is hidden.
        assertEquals("重做", text(row(rc, 0, R.id.rtv_1)));
        assertEquals("继续", text(row(rc, 1, R.id.rtv_1)));
        assertEquals(View.GONE, row(rc, 1, R.id.rl_2).getVisibility());

        // Continuing reopens CommonAnswerActivity on the paper id with jType 4 and the paper's
        // type 1, whereas reviewing the handed-in record passes the record id instead.
        click(row(rc, 1, R.id.rl_1));
        Intent go = started(CommonAnswerActivity.class);
        assertEquals("4", go.getStringExtra("jType"));
        assertEquals("21101", go.getStringExtra("chapter_id"));
        assertEquals(1, go.getIntExtra("type", 0));

        click(row(rc, 0, R.id.rl_2));
        go = started(CommonAnswerActivity.class);
        assertTrue(go.getBooleanExtra("isJiexi", false));
        assertEquals(done, go.getStringExtra("chapter_id"));

        // On a handed-in record, rl_3 opens its result directly; on a saved one, it first asks for
        // confirmation and then reopens the paper.
        click(row(rc, 0, R.id.rl_3));
        assertEquals(done, started(TestResultActivity.class).getStringExtra("id"));
        click(row(rc, 1, R.id.rl_3));
        click(dialog().findViewById(R.id.confirm_bt));
        assertEquals("21101", started(CommonAnswerActivity.class).getStringExtra("chapter_id"));

        // The third filter entry leaves only the type 3 record. Clearing then removes only what
        // the filter shows, so the stub keeps the saved 21101 record.
        click(screen.findViewById(R.id.rtv_type));
        RecyclerView types = popup(screen).findViewById(R.id.rc_choose);
        click(row(types, 2));
        idleUntil("the 密卷 record only", () -> count(rc) == 1);
        click(screen.findViewById(R.id.right_image));
        click(dialog().findViewById(R.id.confirm_bt));
        idleUntil("an empty list", () -> count(rc) == 0);
        assertEquals(1, bank.records(uid).size());
        assertEquals(saved, bank.records(uid).get(0).id);
    }

    // ---- a test result, its explanations and its wrong questions

    @Test
    public void aResultShowsScoreAndCountsAndOpensItsWrongQuestions() {
        // Paper 21101 has five questions, three of them answered; the expected counts are 2 right,
        // 1 wrong and 2 unanswered, a score of 40, and 600 seconds out of a 60-minute paper shown
        // as 10分0秒.
        String id = exam("21101", "1", "1", answers(0, "A", 1, "C", 2, "A,C,B"));
        Intent intent = new Intent(app, TestResultActivity.class).putExtra("type", 1).putExtra("id", id)
                .putExtra("column_id", "21").putExtra("subject_id", "0").putExtra("date", "");
        TestResultActivity result = start(TestResultActivity.class, intent);
        idleUntil("the counts", () -> text(result.findViewById(R.id.tv_zts)).equals("5"));

        assertEquals("2", text(result.findViewById(R.id.tv_zds)));
        assertEquals("1", text(result.findViewById(R.id.tv_cts)));
        assertEquals("2", text(result.findViewById(R.id.tv_wds)));
        assertEquals("40\n得分", text(result.findViewById(R.id.rtv_fs)));
        assertTrue(text(result.findViewById(R.id.rtv_all_desc)).endsWith("10分0秒/60分钟"));

        // All explanations open CommonAnswerActivity in review mode on the record id; the
        // wrong-question button instead opens CommonAnswerActivity2 holding only the single-choice
        // question answered C.
        click(result.findViewById(R.id.tv_qbjx));
        Intent all = started(CommonAnswerActivity.class);
        assertEquals(id, all.getStringExtra("chapter_id"));
        assertEquals("4", all.getStringExtra("jType"));
        assertTrue(all.getBooleanExtra("isJiexi", false));

        click(result.findViewById(R.id.tv_ckct));
        CommonAnswerActivity2 wrong = next(result, CommonAnswerActivity2.class);
        TextView counter = wrong.findViewById(R.id.tv_right);
        idleUntil("the one wrong question", () -> text(counter).equals("1/1"));
        assertEquals("单选题", text(wrong.findViewById(R.id.tv_left)));
        RecyclerView rc = wrong.findViewById(R.id.rc_answer);
        assertEquals("你的答案 C", text(row(rc, 0, R.id.tv_my_answer)));

        // Tapping the count on the answer sheet closes the sheet but leaves the question screen
        // open.
        click(wrong.findViewById(R.id.rtv_dtk));
        Dialog sheet = dialog();
        click(sheet.findViewById(R.id.rtv_count));
        assertTrue(!sheet.isShowing() && !wrong.isFinishing());
    }

    // ---- chapter wrong questions

    /** Answers a section's question (place from 0) with m/recordLearning as chapter practice does. */
    private void practise(String section, int place, String answer) {
        // The right flag comes from the bank's own answer check, so a wrong answer is recorded
        // with "0" just as chapter practice would send it.
        String q = bank.questionIds(section).get(place);
        send(Api.getRxApi().recordLearning(answer, q, section, "", bank.isRight(q, answer) ? "1" : "0", "0"));
    }

    @Test
    public void wrongQuestionsByChapterAreRedoneAndARightAnswerLeavesTheBook() {
        // Section 21111 gets two wrong answers and 21121 gets one. CuoTiActivity is built through
        // a controller so that it can be paused and resumed later.
        practise("21111", 0, "B");
        practise("21111", 1, "A");
        practise("21111", 2, "ACD");
        practise("21121", 0, "A");
        ActivityController<CuoTiActivity> controller = Robolectric.buildActivity(CuoTiActivity.class).setup();
        CuoTiActivity screen = controller.get();
        RecyclerView rc = screen.findViewById(R.id.rc_jilu);
        // The first chapter starts expanded, which gives three rows: its header, its section
        // 21111, and the second chapter's header.
        idleUntil("two chapters, the first open", () -> count(rc) == 3);
        assertEquals("错题数:2", text(row(rc, 0, R.id.item_module_dec)));
        assertEquals("错题数:2", text(row(rc, 1, R.id.tv_count)));
        assertEquals("错题数:1", text(row(rc, 2, R.id.item_module_dec)));

        click(row(rc, 1, R.id.tv_jiexi));
        Intent jiexi = started(CommonAnswerActivity2.class);
        assertTrue(jiexi.getBooleanExtra("isJiexi", false));
        // Redo opens CommonAnswerActivity2 with type 1 on the section id; starting that same
        // intent shows the section's two wrong questions.
        click(row(rc, 1, R.id.tv_chongzuo));
        Intent redo = started(CommonAnswerActivity2.class);
        assertEquals(1, redo.getIntExtra("type", 0));
        assertEquals("21111", redo.getStringExtra("chapter_id"));

        CommonAnswerActivity2 answer = start(CommonAnswerActivity2.class, redo);
        idleUntil("the two wrong questions", () -> text(answer.findViewById(R.id.tv_right)).equals("1/2"));
        assertEquals("判断题", text(answer.findViewById(R.id.tv_left)));
        // The sheet moves between questions: place 2 is the single-choice one, and back at place 1
        // the first option of the true-false question is the right answer, so the stub's wrong
        // book drops from three to two.
        sheet(answer, 2);
        assertEquals("单选题", text(answer.findViewById(R.id.tv_left)));
        sheet(answer, 1);
        RecyclerView options = row(answer.findViewById(R.id.rc_answer), 0, R.id.rc_answer_child);
        click(row(options, 0));
        idleUntil("the right answer sent", () -> bank.wrongs(uid).size() == 2);

        // After a pause and resume, the screen is expected to load its counts again, now with one
        // wrong question left in 21111.
        controller.pause().resume();
        idleUntil("one wrong question left in the section", () -> text(row(rc, 1, R.id.tv_count)).equals("错题数:1"));
    }

    // ---- collected questions

    /** Favourites a question as the answer screens do (m/mockColl with the screen's type). */
    private void collect(String question, String type) {
        // The type is the answer screen's type; the tests collect with types 0, 1 and 3.
        send(Api.getRxApi().mockColl(question, type));
    }

    @Test
    public void favouritesFilteredByTypeOpenTheirOwnQuestionAndClearUnderTheFilter() {
        // One favourite of each type 0, 1 and 3, taken from a practice section and two papers.
        collect(bank.questionIds("21111").get(0), "0");
        collect(bank.questionIds("21101").get(1), "1");
        collect(bank.questionIds("21103").get(0), "3");
        MyCollectActivity screen = start(MyCollectActivity.class);
        RecyclerView rc = screen.findViewById(R.id.rc_jilu);
        idleUntil("three favourites", () -> count(rc) == 3);

        click(screen.findViewById(R.id.rtv_type));
        // The third filter entry leaves the type 1 favourite, which opens
        // CommonCollectAnswerActivity with typeFl 1, either as a question or, from rtv_collect_jx,
        // in review mode.
        click(row(popup(screen).findViewById(R.id.rc_choose), 2));
        idleUntil("the 真题 favourite only", () -> count(rc) == 1);
        String title = text(row(rc, 0, R.id.tv_sc_name));
        click(row(rc, 0, R.id.rtv_collect_zt));
        assertEquals("1", started(CommonCollectAnswerActivity.class).getStringExtra("typeFl"));
        click(row(rc, 0, R.id.rtv_collect_jx));
        Intent jiexi = started(CommonCollectAnswerActivity.class);
        assertTrue(jiexi.getBooleanExtra("isJiexi", false));

        CommonCollectAnswerActivity review = start(CommonCollectAnswerActivity.class, jiexi);
        idleUntil("the one 真题 favourite", () -> text(review.findViewById(R.id.tv_right)).equals("1/1"));
        RecyclerView pages = review.findViewById(R.id.rc_answer);
        // The review page titles its question with its place followed by the title shown in the
        // list.
        assertEquals("1." + title, text(row(pages, 0, R.id.answer_title)));
        click(review.findViewById(R.id.rtv_dtk));
        Dialog sheet = dialog();
        click(sheet.findViewById(R.id.rtv_count));
        assertTrue(!sheet.isShowing() && !review.isFinishing());

        // Clearing under the filter removes only the shown type 1 favourite, so two remain in the
        // stub.
        click(screen.findViewById(R.id.right_image));
        click(dialog().findViewById(R.id.confirm_bt));
        idleUntil("an empty list", () -> count(rc) == 0);
        assertEquals(2, bank.favourites(uid).size());
    }

    /** Past the first page: the answer screen pre-sizes its list and fills the tapped slot from its own page. */
    @Test
    public void aFavouriteOnTheSecondPageOpensOnItsOwnQuestion() {
        List<String> qs = new ArrayList<>();
        // Questions from four sections are pooled, so that eleven different ones can be collected:
        // one more than the first page of ten.
        for (String b : new String[]{"21111", "21112", "21121", "21122"}) qs.addAll(bank.questionIds(b));
        for (int i = 0; i < 11; i++) collect(qs.get(i), "0");
        MyCollectActivity screen = start(MyCollectActivity.class);
        RecyclerView rc = screen.findViewById(R.id.rc_jilu);
        idleUntil("the first page", () -> count(rc) == 10);
        // Reaching row 9, the last row of the first page, is followed by the second page with the
        // eleventh favourite.
        row(rc, 9);
        idleUntil("the second page", () -> count(rc) == 11);
        String title = text(row(rc, 10, R.id.tv_sc_name));

        click(row(rc, 10, R.id.rtv_collect_zt));
        CommonCollectAnswerActivity answer = next(screen, CommonCollectAnswerActivity.class);
        RecyclerView pages = answer.findViewById(R.id.rc_answer);
        // The counter shows 11/11 once the list is sized; the question's own page arrives after it.
        idleUntil("the eleventh question", () -> text(answer.findViewById(R.id.tv_right)).equals("11/11")
                && !text(row(pages, 10, R.id.answer_title)).equals("11."));
        assertEquals("11." + title, text(row(pages, 10, R.id.answer_title)));
    }

    // ---- my questions and their replies

    @Test
    public void myQuestionsShowNewestFirstWithTheTeachersReply() {
        // saveQuestionAsk replies with a map holding the new question's id, which lets the
        // teacher's reply go to the first question only.
        String first = String.valueOf(((Map<?, ?>) send(Api.getRxApi().saveQuestionAsk(bank.questionIds("21111").get(0), "为什么选A？", "0"))).get("id"));
        send(Api.getRxApi().saveQuestionAsk(bank.questionIds("21101").get(1), "这题怎么算？", "1"));
        bank.reply(first, "因为题干已说明。");
        AnswerQuestionActivity screen = start(AnswerQuestionActivity.class);
        RecyclerView rc = screen.findViewById(R.id.rc_answer);
        idleUntil("two questions", () -> count(rc) == 2);

        // The newest question comes first; with no reply its reply view is empty, and the answered
        // one also shows its section title.
        assertEquals("这题怎么算？", text(row(rc, 0, R.id.tv_name)));
        assertEquals("", text(row(rc, 0, R.id.rtv_reply)));
        assertEquals("为什么选A？", text(row(rc, 1, R.id.tv_name)));
        assertEquals("因为题干已说明。", text(row(rc, 1, R.id.rtv_reply)));
        assertEquals("第一节 基本概念", text(row(rc, 1, R.id.tv_desc)));
    }

    // ---- the assessment report

    @Test
    public void theReportCountsTheSubjectsAnswersAndFollowsTheSubjectChosen() {
        // Three answers in 21111 and one in 21211 fall under two subjects; the first report
        // expects 3 answered and 67%, which matches 2 of 3 right, rounded.
        practise("21111", 0, "A");
        practise("21111", 1, "C");
        practise("21111", 2, "AB");
        practise("21211", 0, "A");
        PingGuActivity screen = start(PingGuActivity.class);
        TextView total = screen.findViewById(R.id.tv0);
        idleUntil("the first subject's report", () -> text(total).equals("3"));
        assertEquals("3", text(screen.findViewById(R.id.tv1)));
        assertEquals("67%", text(screen.findViewById(R.id.tv3)));
        assertEquals("67%", text(screen.findViewById(R.id.tv_4)));

        // The subject picker is a dialog. Its second entry switches the report to 100%, saves 212
        // under COURSE_SUBJECT_ID, and a fresh PingGuActivity opens on that saved subject.
        click(screen.findViewById(R.id.rl_change));
        click(row(dialog().findViewById(R.id.rc_choose), 1));
        idleUntil("the second subject's report", () -> text(total).equals("1"));
        assertEquals("100%", text(screen.findViewById(R.id.tv3)));
        assertEquals("建设工程项目管理", text(screen.findViewById(R.id.tv_change)));
        assertEquals("212", SPUtil.getString(app, "COURSE_SUBJECT_ID"));
        PingGuActivity again = start(PingGuActivity.class);
        idleUntil("the chosen subject's report on the next visit", () -> text(again.findViewById(R.id.tv0)).equals("1"));
    }
}
