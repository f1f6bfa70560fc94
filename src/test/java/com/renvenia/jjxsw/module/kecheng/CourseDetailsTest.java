/*
 * Covers a package's details screen, reached from the package list: its title, price, contents,
 * course list and teachers. From there, a course row opens the course screen and the buy button
 * opens order confirmation. Each screen launched is checked through its intent, taken with
 * getNextStartedActivity, rather than started. The course tests read the details, walk the five
 * tabs, add the course to the cart twice and check that the second add is refused. A free course
 * shows no cart button and starts the player. The h1000dp qualifier makes the screen tall enough
 * that every tab row is laid out and can be read.
 */
package com.renvenia.jjxsw.module.kecheng;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.column;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.shows;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.signIn;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.shop.BuyingSupport;
import com.renvenia.jjxsw.module.shop.ConfirmOrderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Jobs 2 and 3: a package's details; a course's details, its tabs and the cart. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1000dp")   // tall enough for every row of the tabs
public class CourseDetailsTest {
    /**
     * Both teachers' descriptions, in list order; the package test and the course's teacher tab
     * expect the same pair.
     */
    private static final String DESC1 = "十年考培经验，讲解清晰，重在打牢基础。", DESC2 = "擅长归纳高频考点，帮助学员考前提分。";
    @Rule
    public final BuyingSupport ui = new BuyingSupport();

    @Before
    public void setUp() {
        server();
        signIn();
    }

    @Test
    public void aPackageShowsPriceContentCoursesAndTeachers() {
        CourseTaoCanActivity packs = ui.start(CourseTaoCanActivity.class);
        RecyclerView packList = packs.findViewById(R.id.rc_view);
        shows(packList, R.id.tv_shijuan_title, List.of("全程通关套餐", "冲刺提分套餐"));
        // row finds the package row by its title text.
        tap(row(packList, "全程通关套餐"));
        CourseBaoDeailsActivity pack = ui.next(packs, CourseBaoDeailsActivity.class);
        RecyclerView courses = pack.findViewById(R.id.rc_course_list);
        shows(courses, R.id.tv_shijuan_title, List.of("基础精讲班", "考前冲刺班"));
        assertEquals("全程通关套餐", text(pack, R.id.tv_bao_title));
        assertEquals("￥399.00", text(pack, R.id.tv_bao_price));
        assertEquals("基础精讲班与考前冲刺班，一次购买全程学习。", text(pack, R.id.tv_bao_content));
        assertEquals("立即购买", text(pack, R.id.tv_bao_buy));
        RecyclerView team = pack.findViewById(R.id.rc_team);
        shows(team, R.id.tv_adderss_name, List.of("李明", "张华"));
        assertEquals(List.of("主讲课程:基础精讲", "主讲课程:考点串讲"), column(team, R.id.tv_course_name));
        assertEquals(List.of(DESC1, DESC2), column(team, R.id.tv_course_count));

        tap(row(courses, "考前冲刺班"));
        // getNextStartedActivity removes the intent it returns, so the later call sees the buy
        // tap's intent and not this one.
        Intent course = shadowOf(pack).getNextStartedActivity();
        assertEquals(CourseDeailsActivity.class.getName(), course.getComponent().getClassName());
        // The course id travels as a string extra.
        assertEquals("2", course.getStringExtra("id"));
        tap(pack.findViewById(R.id.tv_bao_buy));
        Intent order = shadowOf(pack).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen gets both its type and the package id as strings.
        assertEquals("2", order.getStringExtra("type"));
        assertEquals("1", order.getStringExtra("id"));
    }

    /** Opens a tab as a tap on its title does; returns the pager's page of that tab. */
    private View tab(CourseDeailsActivity course, String title) {
        // Matches the tab by its title text and taps the title's parent view, which is what a
        // finger on the tab hits.
        SlidingTabLayout tabs = course.findViewById(R.id.tab_child);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tabs.getTitleView(i).getText().toString().equals(title)) {
                tap((View) tabs.getTitleView(i).getParent());
                idleUntil("the tab " + title, () -> true);
                ViewPager pager = course.findViewById(R.id.vp_child);
                // Returns the view of the fragment the adapter gives for position i, the same
                // index as the tab.
                return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            }
        }
        // An unknown title fails the test, the same way fail would.
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void aCourseShowsItsTabsAndGoesIntoTheCartOnce() {
        CourseDeailsActivity course = ui.start(CourseDeailsActivity.class, "id", "1");
        // The title appearing is the sign that the course has loaded from the server.
        idleUntil("the course", () -> text(course, R.id.tv_course_title).equals("基础精讲班"));
        assertEquals("已有128人参与", text(course, R.id.tv_course_desc));
        assertEquals("￥199.00", text(course, R.id.tv_course_price));
        assertEquals("立即购买", text(course, R.id.tv_buy));
        SlidingTabLayout tabs = course.findViewById(R.id.tab_child);
        List<String> titles = new ArrayList<>();
        // Tab titles are collected in order, so the assert checks their order as well as their
        // text.
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleView(i).getText().toString());
        assertEquals(List.of("目录", "老师", "课件", "评价", "章节练习"), titles);

        shows(tab(course, "目录").findViewById(R.id.rc_course), R.id.tv_ml_title, List.of("第1讲 课程导学", "第2讲 核心概念", "第3讲 综合案例"));
        RecyclerView team = tab(course, "老师").findViewById(R.id.rc_team);
        shows(team, R.id.tv_adderss_name, List.of("李明", "张华"));
        assertEquals(List.of(DESC1, DESC2), column(team, R.id.tv_course_count));
        shows(tab(course, "课件").findViewById(R.id.rc_course), R.id.tv_ziliao_title, List.of("基础精讲班讲义.pdf", "基础精讲班习题.pdf"));
        RecyclerView remarks = tab(course, "评价").findViewById(R.id.rc_fuwu);
        // Waits for exactly three laid-out rows in the reviews list.
        idleUntil("the reviews", () -> remarks.getChildCount() == 3);

        // The first add succeeds; the second tap on the same course must be refused with the
        // already-in-cart message.
        tap(course.findViewById(R.id.tv_add_car));
        idleUntil("the cart's answer", () -> "加入购物车成功！".equals(latestToast()));
        tap(course.findViewById(R.id.tv_add_car));
        idleUntil("the second answer", () -> "该课程已在购物车中".equals(latestToast()));
    }

    @Test
    public void aFreeCourseHasNoCartAndStartsStudying() {
        CourseDeailsActivity course = ui.start(CourseDeailsActivity.class, "id", "3");
        idleUntil("the course", () -> text(course, R.id.tv_course_title).equals("备考指导公开课"));
        assertEquals("免费", text(course, R.id.tv_course_price));
        // A free course hides the cart button and relabels the buy button.
        assertFalse(course.findViewById(R.id.tv_add_car).isShown());
        assertEquals("开始学习", text(course, R.id.tv_buy));
        tap(course.findViewById(R.id.tv_buy));
        Intent play = shadowOf(course).getNextStartedActivity();
        assertEquals(SpeedPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the course id and a video id as string extras.
        assertEquals("3", play.getStringExtra("course_id"));
        assertEquals("3101", play.getStringExtra("video_id"));
    }
}
