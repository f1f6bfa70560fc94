/*
 * One test walks the course column screen and then the package list and the single-course list it
 * opens. It checks titles, prices and the free-trial label, then narrows the lists by subject
 * (rtv_km) and class type (rtv_bc). The picks replace one another: choosing "全部" brings both
 * packages back. A filter also outlives a refresh. Each test starts the server before signing in,
 * so the screens load from it.
 */
package com.renvenia.jjxsw.module.kecheng;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.column;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.shows;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.home.TaoCanMoreActivity;
import com.renvenia.jjxsw.module.shop.BuyingSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** A column's packages and classes, then all packages and all single courses, filtered, refreshed, paged. */
@RunWith(AppTestRunner.class)
public class CourseBrowseTest {
    @Rule
    public final BuyingSupport ui = new BuyingSupport();

    @Before
    public void setUp() {
        server();
        signIn();
    }

    @Test
    public void browsesTheColumnThenAllPackagesAndCoursesBySubjectAndPattern() {
        TaoCanMoreActivity more = ui.start(TaoCanMoreActivity.class);
        shows(more.findViewById(R.id.rc_taocan), R.id.tv_shijuan_title, List.of("全程通关套餐", "冲刺提分套餐"));
        shows(more.findViewById(R.id.rc_banji), R.id.tv_banji_title, List.of("基础精讲班", "考前冲刺班", "备考指导公开课"));
        // Only the third entry of the free-trial column is checked, through subList(2, 3).
        assertEquals(List.of("免费试听"), column(more.findViewById(R.id.rc_banji), R.id.tv_shiting).subList(2, 3));

        tap(more.findViewById(R.id.rl_tcb));
        CourseTaoCanActivity packs = ui.next(more, CourseTaoCanActivity.class);
        RecyclerView packList = packs.findViewById(R.id.rc_view);
        shows(packList, R.id.tv_shijuan_title, List.of("全程通关套餐", "冲刺提分套餐"));
        assertEquals(List.of("￥399.00", "￥259.00"), column(packList, R.id.tv_money));
        // rtv_km opens the subject picker and ui.choose picks an entry by its text; this subject
        // leaves only the second package.
        tap(packs.findViewById(R.id.rtv_km));
        ui.choose("建设工程项目管理");
        shows(packList, R.id.tv_shijuan_title, List.of("冲刺提分套餐"));
        tap(packs.findViewById(R.id.rtv_km));
        ui.choose("全部");
        shows(packList, R.id.tv_shijuan_title, List.of("全程通关套餐", "冲刺提分套餐"));
        // Class type is narrowed after the subject was set back to "全部", so only that filter
        // applies.
        tap(packs.findViewById(R.id.rtv_bc));
        ui.choose("精讲班");
        shows(packList, R.id.tv_shijuan_title, List.of("全程通关套餐"));
        SwipeRefreshLayout refresh = packs.findViewById(R.id.refresh);
        // Refreshing is set by hand the way a pull would set it. The wait ends when the screen
        // clears it, and the list must still show the filtered result.
        refresh.setRefreshing(true);
        packs.onRefresh();   // what a pull on the list calls
        idleUntil("the refresh to end", () -> !refresh.isRefreshing());
        shows(packList, R.id.tv_shijuan_title, List.of("全程通关套餐"));

        // The tap goes back to the column screen, which is still held while the package screen
        // stays open; ui.next picks up the single-course screen started from it.
        tap(more.findViewById(R.id.rl_jcbj));
        DanCourseActivity single = ui.next(more, DanCourseActivity.class);
        RecyclerView courseList = single.findViewById(R.id.rc_view);
        // two to a page: the second page comes as the list's end shows
        shows(courseList, R.id.tv_banji_title, List.of("基础精讲班", "考前冲刺班", "备考指导公开课"));
        tap(single.findViewById(R.id.rtv_bc));
        ui.choose("冲刺班");
        shows(courseList, R.id.tv_banji_title, List.of("考前冲刺班"));
        tap(single.findViewById(R.id.rtv_km));
        ui.choose("建设工程经济");
        // This subject combined with the "冲刺班" class type matches no course, so the list ends
        // empty.
        shows(courseList, R.id.tv_banji_title, List.of());
        // An empty result must still stop the refresh indicator.
        assertFalse(((SwipeRefreshLayout) single.findViewById(R.id.refresh)).isRefreshing());
    }
}
