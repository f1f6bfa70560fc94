/*
 * Runs the order flow from course and package pages through ConfirmOrderActivity to a WeChat Pay
 * result, against the stub server. Each test signs in the seed account, opens screens through the
 * BuyingSupport rule, and reads both the screens and the stub's CourseApi records for the same
 * uid. With no WeChat app present, a pay request leaves the order at status 0 until payResult
 * plays WeChat's answer. The tests also cover removing a cart row, choosing another address, a
 * user with no address, and failed or cancelled payments.
 */
package com.renvenia.jjxsw.module.shop;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.text;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.signIn;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.column;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.row;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.kecheng.CourseBaoDeailsActivity;
import com.renvenia.jjxsw.module.kecheng.CourseDeailsActivity;
import com.renvenia.jjxsw.module.mine.MyAddressActivity;
import com.renvenia.jjxsw.module.mine.MyOrderActivity;
import com.renvenia.jjxsw.module.mine.ZhiFuSeccussActivity;
import com.renvenia.jjxsw.stub.AccountApi;
import com.renvenia.jjxsw.stub.CourseApi;
import com.renvenia.jjxsw.stub.StubServer;
import com.renvenia.jjxsw.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The order screen for a course or a package, its address, the cart, WeChat Pay and its result. */
@RunWith(AppTestRunner.class)
public class ConfirmOrderTest {
    @Rule
    public final BuyingSupport ui = new BuyingSupport();
    /**
     * The application whose preferences hold the token; the no-address test replaces that token
     * with another account's.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private CourseApi courses;
    private String uid;

    @Before
    public void setUp() {
        // signIn runs before any screen opens, because it stores the session and the account; uid
        // then names that user in the stub's orders.
        server = server();
        courses = server.area(CourseApi.class);
        signIn();
        uid = uid();
    }

    private CourseDeailsActivity course(String id, String title) {
        // Opens a course page by id and waits for its title, so its data has arrived before its
        // buttons are tapped.
        CourseDeailsActivity course = ui.start(CourseDeailsActivity.class, "id", id);
        idleUntil(title, () -> text(course, R.id.tv_course_title).equals(title));
        return course;
    }

    @Test
    public void buysACourseWithTheCartAndAChosenAddressThenWeChatsSuccessShowsThePaidOrder() {
        // Course 2 goes into the cart first, so buying course 1 shows both on the order screen:
        // 299.00 + 199.00 = 498.00.
        tap(course("2", "考前冲刺班").findViewById(R.id.tv_add_car));
        idleUntil("the cart", () -> "加入购物车成功！".equals(latestToast()));
        CourseDeailsActivity course = course("1", "基础精讲班");
        tap(course.findViewById(R.id.tv_buy));
        ConfirmOrderActivity order = ui.next(course, ConfirmOrderActivity.class);
        RecyclerView rows = order.findViewById(R.id.rc_order);
        shows(rows, R.id.item_tv_order_title, List.of("考前冲刺班", "基础精讲班"));
        assertEquals("合计：￥498.00", text(order, R.id.tv_total_price));
        assertEquals("张三  13800000000", text(order, R.id.tv_address_name));
        assertEquals("贵州省贵阳市观山湖区长岭北路1号", text(order, R.id.tv_address_detail));

        // Deleting a cart row asks for confirmation; afterwards only course 1 remains and the
        // total drops to 199.00.
        tap(row(rows, "考前冲刺班").findViewById(R.id.item_tv_delete));
        ui.confirm();
        shows(rows, R.id.item_tv_order_title, List.of("基础精讲班"));
        assertEquals("合计：￥199.00", text(order, R.id.tv_total_price));

        // The address list is opened with type 2, and in that mode tapping an address closes the
        // list and hands the choice back to the order screen.
        tap(order.findViewById(R.id.ll_choose_address));
        assertEquals(2, shadowOf(order).peekNextStartedActivity().getIntExtra("type", 0));
        MyAddressActivity addresses = ui.next(order, MyAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.rc_address);
        shows(list, R.id.tv_adderss_name, List.of("张三", "李四"));
        tap(row(list, "李四"));
        idleUntil("the picker to close", addresses::isFinishing);
        idleUntil("the chosen address", () -> text(order, R.id.tv_address_name).equals("李四  13900000000"));

        // Paying makes one order carrying the chosen address id 2 and course 1's title, and the
        // order gets a prepay id once the pay request is made.
        tap(order.findViewById(R.id.tv_pay));
        idleUntil("the order", () -> courses.orders(uid).size() == 1);
        CourseApi.Order o = courses.orders(uid).get(0);
        assertEquals("2", o.address_id);
        assertEquals("基础精讲班", o.title);
        idleUntil("the pay request", () -> o.prepayId != null);
        // no WeChat app: nothing answers, the order stays unpaid
        idleUntil("pending replies", () -> true);
        assertEquals("0", o.status);
        assertFalse(courses.owns(uid, "1"));

        // With errCode 0 the stub marks the order paid; the entry screen then finishes and opens
        // the success screen.
        WXPayEntryActivity entry = ui.payResult(server, o.prepayId, 0);
        assertTrue(entry.isFinishing());
        ZhiFuSeccussActivity result = ui.next(entry, ZhiFuSeccussActivity.class);
        // Leaving the success screen closes it and the order screen, then opens the order list on
        // the paid order, whose button offers 去学习 and whose child list names the course.
        tap(result.findViewById(R.id.tv_success));
        assertTrue(result.isFinishing());
        idleUntil("the order screen to close", order::isFinishing);
        MyOrderActivity paid = ui.next(result, MyOrderActivity.class);
        RecyclerView orders = paid.findViewById(R.id.rc_order);
        shows(orders, R.id.tv_status, List.of("已支付"));
        assertEquals(List.of("去学习"), column(orders, R.id.tv_zf));
        assertEquals(List.of("基础精讲班"), column(orders.getChildAt(0).findViewById(R.id.rc_child), R.id.item_tv_order_title));
        assertTrue(courses.owns(uid, "1"));
    }

    @Test
    public void aPackageOrderListsItsCoursesAndStaysUnpaidWithoutWeChat() {
        // Package 1 lists courses 1 and 2 at 199.00 and 299.00, but the total is the package's own
        // 399.00, and its rows have no delete button.
        CourseBaoDeailsActivity pack = ui.start(CourseBaoDeailsActivity.class, "id", "1");
        idleUntil("the package", () -> text(pack, R.id.tv_bao_title).equals("全程通关套餐"));
        tap(pack.findViewById(R.id.tv_bao_buy));
        ConfirmOrderActivity order = ui.next(pack, ConfirmOrderActivity.class);
        RecyclerView rows = order.findViewById(R.id.rc_order);
        shows(rows, R.id.item_tv_order_title, List.of("基础精讲班", "考前冲刺班"));
        assertEquals(List.of("￥199.00", "￥299.00"), column(rows, R.id.item_tv_money));
        assertEquals(List.of(), column(rows, R.id.item_tv_delete));
        assertEquals("合计：￥399.00", text(order, R.id.tv_total_price));
        assertEquals("张三  13800000000", text(order, R.id.tv_address_name));

        tap(order.findViewById(R.id.tv_pay));
        idleUntil("the order", () -> courses.orders(uid).size() == 1 && courses.orders(uid).get(0).prepayId != null);
        CourseApi.Order o = courses.orders(uid).get(0);
        // The package order is stored with type 2 and the package price as its money.
        assertEquals("2", o.type);
        assertEquals("399.00", o.money);
        // An always-true condition still idles, so any replies already queued are handled before
        // the status is read.
        idleUntil("pending replies", () -> true);
        assertEquals("0", o.status);
        assertFalse(courses.owns(uid, "2"));
    }

    @Test
    public void withoutAnAddressThePayButtonAsksForOneAndNoOrderIsMade() {
        // A new account with no address replaces the stored token; the order rows still load, but
        // the address part shows tv_no_address.
        String other = server.area(AccountApi.class).addAccount("13900000009", "123456", "新学员");
        SPUtil.putString(app, "APP_TOKEN", server.issueToken(other));
        ConfirmOrderActivity order = ui.start(ConfirmOrderActivity.class, "type", "1", "id", "1");
        shows(order.findViewById(R.id.rc_order), R.id.item_tv_order_title, List.of("基础精讲班"));
        assertTrue(order.findViewById(R.id.tv_no_address).isShown());
        assertFalse(order.findViewById(R.id.tv_address_name).isShown());
        // Paying without an address only shows the 请选择地址 toast, and after idling the stub holds no
        // order for that user.
        tap(order.findViewById(R.id.tv_pay));
        assertEquals("请选择地址", latestToast());
        idleUntil("pending replies", () -> true);
        assertTrue(courses.orders(other).isEmpty());
    }

    @Test
    public void aFailedOrCancelledPayResultOnlyClosesTheEntry() {
        // Started directly with type 1 and course id 1; the seed account's default address fills
        // in before paying.
        ConfirmOrderActivity order = ui.start(ConfirmOrderActivity.class, "type", "1", "id", "1");
        idleUntil("the address", () -> text(order, R.id.tv_address_name).startsWith("张三"));
        tap(order.findViewById(R.id.tv_pay));
        idleUntil("the order", () -> courses.orders(uid).size() == 1 && courses.orders(uid).get(0).prepayId != null);
        CourseApi.Order o = courses.orders(uid).get(0);
        // Each failing code closes the entry screen without starting anything, so the order stays
        // unpaid and the order screen is still open at the end.
        for (int errCode : new int[]{-2, -1, -3}) {   // cancelled, failed, not sent
            WXPayEntryActivity entry = ui.payResult(server, o.prepayId, errCode);
            assertTrue("errCode " + errCode, entry.isFinishing());
            assertNull(shadowOf(entry).getNextStartedActivity());
        }
        assertEquals("0", o.status);
        assertFalse(order.isFinishing());
    }
}
