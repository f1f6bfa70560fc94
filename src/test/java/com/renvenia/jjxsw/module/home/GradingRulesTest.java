/*
 * Robolectric tests of how the chapter-practice answer screens grade each kind of question, and of
 * what the stub's wrong book keeps afterwards. Each test opens a section, answers with
 * PracticeSupport's helpers, and checks the verdict line, the option icons and the wrong book.
 */
package com.renvenia.jjxsw.module.home;

import static com.renvenia.jjxsw.TestSupport.click;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.start;
import static com.renvenia.jjxsw.TestSupport.storeSession;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.home.PracticeSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.stub.QuestionApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** How an answer is graded on the answer screens, one kind of question at a time, and what the server keeps of it. */
@RunWith(AppTestRunner.class)
public class GradingRulesTest {
    private QuestionApi bank;
    private String uid;

    @Before
    public void setUp() {
        bank = server().area(QuestionApi.class);
        storeSession(RuntimeEnvironment.getApplication());
        uid = uid();
    }

    /** A section's questions on a chapter-practice screen (section 21112: 5 questions, one of them with 3 sub-questions). */
    private static Activity chapter(Class<? extends Activity> screen, String section) {
        Activity a = start(screen, intent(screen, "type", 0, "chapter_id", section));
        loaded(a, "1/" + (section.equals("21112") ? 5 : 3));
        return a;
    }

    /**
     * Formats the wrong book as "id=answer" pairs separated by spaces, giving "" when nothing was
     * answered wrongly.
     */
    private String wrongBook() {
        StringBuilder sb = new StringBuilder();
        for (QuestionApi.Wrong w : bank.wrongs(uid)) sb.append(w.question_id).append('=').append(w.answer).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void trueFalseIsGradedOnOneTapThenLockedAndAWrongAnswerGoesToTheWrongBook() {
        Activity screen = chapter(CommonListAnswerActivity.class, "21111");
        // A true/false question has no submit button; one tap grades it.
        assertEquals(View.GONE, page(screen).findViewById(R.id.rtv_commit).getVisibility());
        choose(screen, "B");
        shows(screen, "答案 A | 你选择 B | wrong");
        assertEquals(R.mipmap.img_lugou, background(option(screen, 0).findViewById(R.id.iv_status)));    // the right one
        assertEquals(R.mipmap.img_hongcha, background(option(screen, 1).findViewById(R.id.iv_status)));  // the wrong choice
        // A second tap changes neither the verdict nor what the wrong book holds, so the answer is
        // locked.
        choose(screen, "A");
        shows(screen, "答案 A | 你选择 B | wrong");
        assertEquals(bank.questionIds("21111").get(0) + "=B", wrongBook());
    }

    @Test
    public void aSingleChoiceIsRightOnlyWithTheAnswersKey() {
        Activity screen = chapter(CommonAnswerActivity.class, "21112");
        choose(screen, "B");
        shows(screen, "答案 B | 你选择 B | right");
        assertEquals(R.mipmap.img_lugou, background(option(screen, 1).findViewById(R.id.iv_status)));
        // A right single choice colours its option with color_10A673 and adds nothing to the wrong
        // book.
        assertEquals(screen.getResources().getColor(R.color.color_10A673), optionColor(screen, 1));
        assertEquals("", wrongBook());
    }

    @Test
    public void aMultipleChoiceIsGradedOnSubmitAndNeedsEveryRightKey() {
        Activity screen = chapter(CommonListAnswerActivity.class, "21121");
        // sheet numbers are one-based, so sheet 3 is questionIds index 2, as the wrong book check
        // shows.
        sheet(screen, 3);
        choose(screen, "CA");
        // Choices stay ungraded until submit; the chosen option only shows the img_lfg icon.
        assertEquals("hidden", verdict(screen));
        assertEquals(R.mipmap.img_lfg, background(option(screen, 2).findViewById(R.id.iv_status)));
        click(page(screen).findViewById(R.id.rtv_commit));
        // The choice made in the order C, A is graded and stored sorted as AC, and missing B makes
        // it wrong.
        shows(screen, "答案 ABC | 你选择 AC | wrong");
        assertEquals(bank.questionIds("21121").get(2) + "=AC", wrongBook());
    }

    @Test
    public void materialSubQuestionsShowTheMaterialAndAreGradedByTheirOwnKind() {
        Activity screen = chapter(CommonAnswerActivity.class, "21112");   // the material's own entry is no question
        List<String> ids = bank.questionIds("21112");
        // Sheet 2 is the first sub-question, whose page shows the material's text as its title.
        sheet(screen, 2);
        View sub = page(screen);
        assertEquals("不定项选择", text(sub.findViewById(R.id.tv_answer_title)));
        assertTrue(text(sub.findViewById(R.id.answer_title0)).startsWith("某企业2024年营业收入为100万元"));
        assertEquals(View.GONE, sub.findViewById(R.id.rtv_commit).getVisibility());
        choose(screen, "B");   // a single choice
        shows(screen, "答案 B | 你选择 B | right");
        sheet(screen, 3);      // a multiple choice
        // Chosen in the order D, B, A, it is graded as ABD.
        choose(screen, "DBA");
        click(page(screen).findViewById(R.id.rtv_commit));
        shows(screen, "答案 ABD | 你选择 ABD | right");
        sheet(screen, 4);      // a true/false
        choose(screen, "B");
        shows(screen, "答案 A | 你选择 B | wrong");
        // Only the true/false sub-question, sheet 4 (index 3), was answered wrongly.
        assertEquals(ids.get(3) + "=B", wrongBook());
    }
}
