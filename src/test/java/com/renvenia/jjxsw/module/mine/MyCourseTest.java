/*
 * Drives the my-courses screens against the stub server. Each test signs in, seeds the server
 * through CourseApi and posted requests, starts the screen through the BuyingSupport rule, and
 * checks what the lists and tabs show. The first test gets one course by activation code and one
 * package through a paid order. It then walks from the column tabs into the package's course list
 * and checks the intents sent by that list's two row buttons. The second test covers a user with
 * nothing bought. All seeding happens before ui.start, so the screen's first load already sees it.
 */
package com.renvenia.jjxsw.module.mine;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.post;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.column;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.shows;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.signIn;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.shop.BuyingSupport;
import com.renvenia.jjxsw.stub.CourseApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** My courses by column, and one of my packages. */
@RunWith(AppTestRunner.class)
public class MyCourseTest {
    /**
     * The rule starts screens (start), takes the activity a screen launched (next) and is used by
     * every UI step after signing in.
     */
    @Rule
    public final BuyingSupport ui = new BuyingSupport();

    @Test
    public void showsMyCoursesPerColumnAndAPackagesCourses() throws Exception {
        StubServer server = server();
        CourseApi courses = server.area(CourseApi.class);
        String token = signIn();
        String uid = uid();
        courses.browse(uid, "11");
        // The code is issued for course "2", the same id that the package's 考前冲刺班 row sends later.
        // It is redeemed just below with the user's token.
        courses.issueActivationCode("JH2025B001", "2");
        post(token, "m/activeCourse", "code", "JH2025B001");
        courses.browse(uid, "21");
        // Orders package "1". The order stays unpaid until markPaid below.
        post(token, "m/app/packpays", "pack_id", "1", "address_id", "1");
        // This is the user's only order, so get(0) is the package order. assertTrue requires
        // markPaid to report success.
        assertTrue(courses.markPaid(courses.orders(uid).get(0).id));   // WeChat's notice

        // The screen opens on the first column, which holds only the activated course.
        MyCourseActivity mine = ui.start(MyCourseActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_list);
        shows(list, R.id.tv_stydy_titile, List.of("考前冲刺班"));
        SlidingTabLayout tabs = mine.findViewById(R.id.cus_tab);
        // Exactly two columns are expected, in this order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("初级会计", tabs.getTitleView(0).getText().toString());
        assertEquals("一级建造师", tabs.getTitleView(1).getText().toString());
        // The tap goes to the title's parent view, the tab itself, to switch to the second column.
        tap((View) tabs.getTitleView(1).getParent());
        shows(list, R.id.tv_stydy_titile, List.of("全程通关套餐"));
        // The package was just bought, so its progress reads 0%.
        assertEquals(List.of("已学0%"), column(list, R.id.tv_study_jindu));

        tap(row(list, "全程通关套餐"));
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the intent queued, so
        // ui.next on the next line still finds it.
        assertEquals("全程通关套餐", shadowOf(mine).peekNextStartedActivity().getStringExtra("title"));
        MyCourseDetailsActivity pack = ui.next(mine, MyCourseDetailsActivity.class);
        assertEquals("全程通关套餐", text(pack, R.id.tv_title_header));
        RecyclerView rows = pack.findViewById(R.id.rv_list);
        shows(rows, R.id.tv_stydy_titile, List.of("基础精讲班", "考前冲刺班"));
        // The teacher column follows the same row order as the titles.
        assertEquals(List.of("老师:李明", "老师:张华"), column(rows, R.id.tv_study_count));
        // textView11 opens course details with the row's course id as a string extra: "2" for
        // 考前冲刺班.
        tap(row(rows, "考前冲刺班").findViewById(R.id.textView11));
        // getNextStartedActivity removes the intent it returns, so the read after the next tap
        // gets that tap's intent and not this one.
        Intent course = shadowOf(pack).getNextStartedActivity();
        assertEquals(CourseDeailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("id"));
        // tv_tkjl opens TkjvActivity with its own row's id: "1" for 基础精讲班.
        tap(row(rows, "基础精讲班").findViewById(R.id.tv_tkjl));
        Intent record = shadowOf(pack).getNextStartedActivity();
        assertEquals(TkjvActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("1", record.getStringExtra("id"));
    }

    @Test
    public void withNoCoursesTheColumnTabsHide() {
        // The stub server runs with nothing seeded for this user.
        server();
        signIn();
        MyCourseActivity mine = ui.start(MyCourseActivity.class);
        // rl_top holds the column tabs, and with no courses it leaves the screen.
        idleUntil("the columns", () -> !mine.findViewById(R.id.rl_top).isShown());
        // The return value is unused; finding the row with the empty-list text is the final check.
        row(mine.findViewById(R.id.rv_list), "暂无课程~");
    }
}
