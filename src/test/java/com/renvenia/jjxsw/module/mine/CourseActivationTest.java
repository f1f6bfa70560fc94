/*
 * Exercises the course activation screen against the stub server's course area. Each test signs
 * in, issues a code for a course id on the stub, types the code and taps the activate button, then
 * waits for a given toast. The success case checks three things: the screen finishes, the stub
 * records that the user owns the course, and the course detail screen then shows its owned state.
 * The reuse case checks that a second use of the same code shows the refusal toast and leaves the
 * screen open.
 */
package com.renvenia.jjxsw.module.mine;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.shop.BuyingSupport;
import com.renvenia.jjxsw.stub.CourseApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Activating a course with a code. */
@RunWith(AppTestRunner.class)
public class CourseActivationTest {
    @Rule
    public final BuyingSupport ui = new BuyingSupport();
    private CourseApi courses;
    private String uid;

    @Before
    public void setUp() {
        StubServer server = server();
        // The course area lets tests issue codes and query ownership directly on the stub,
        // bypassing the app.
        courses = server.area(CourseApi.class);
        signIn();
        uid = uid();
    }

    /**
     * Types the code, taps activate and loops the looper until the newest toast equals answer.
     */
    private void activate(CourseActivationActivity screen, String code, String answer) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        // Clearing toasts first keeps latestToast from returning an earlier step's toast, such as
        // the first activation's success in the reuse test.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.rtv_jh));
        idleUntil(answer, () -> answer.equals(latestToast()));
    }

    @Test
    public void aValidCodeGivesTheCourseWhichThenCountsAsBought() {
        courses.issueActivationCode("JH2025A001", "1");
        CourseActivationActivity screen = ui.start(CourseActivationActivity.class);
        // The spaces around the code are deliberate: activation must still succeed with them
        // present.
        activate(screen, " JH2025A001 ", "激活成功");
        assertTrue(screen.isFinishing());
        assertTrue(courses.owns(uid, "1"));

        // The id extra "1" is the course the code was issued for, so the detail screen must show
        // the learn button and hide the cart button.
        CourseDeailsActivity course = ui.start(CourseDeailsActivity.class, "id", "1");
        idleUntil("the course", () -> text(course, R.id.tv_course_title).equals("基础精讲班"));
        assertEquals("开始学习", text(course, R.id.tv_buy));
        assertFalse(course.findViewById(R.id.tv_add_car).isShown());
    }

    @Test
    public void aUsedCodeIsRefusedAndTheScreenStays() {
        courses.issueActivationCode("JH2025B001", "2");
        CourseActivationActivity screen = ui.start(CourseActivationActivity.class);
        activate(screen, "JH2025B001", "激活成功");
        // A fresh screen is needed because the first one finished after its success.
        screen = ui.start(CourseActivationActivity.class);
        activate(screen, "JH2025B001", "激活码已被使用");
        assertFalse(screen.isFinishing());
    }
}
