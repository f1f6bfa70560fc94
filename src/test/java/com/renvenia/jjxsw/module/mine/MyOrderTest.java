/*
 * Checks the order list screens against the stub server. Two unpaid orders are placed by posting
 * coursepay for courses "1" and "2", and the screen started with type "1" lists them. One order is
 * cancelled through a confirm dialog and the other is sent to pay; a payment result is then pushed
 * through the rule. The screen started with type "2" then lists the paid order, and its button
 * opens my courses. The Order objects read once from CourseApi are checked again after each step,
 * so the test needs them to follow the server's current state.
 */
package com.renvenia.jjxsw.module.mine;

import static com.renvenia.jjxsw.TestSupport.idleUntil;
import static com.renvenia.jjxsw.TestSupport.latestToast;
import static com.renvenia.jjxsw.TestSupport.post;
import static com.renvenia.jjxsw.TestSupport.server;
import static com.renvenia.jjxsw.TestSupport.tap;
import static com.renvenia.jjxsw.TestSupport.uid;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.column;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.shows;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.signIn;
import static com.renvenia.jjxsw.module.shop.BuyingSupport.row;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenia.jjxsw.AppTestRunner;
import com.renvenia.jjxsw.R;
import com.renvenia.jjxsw.module.shop.BuyingSupport;
import com.renvenia.jjxsw.stub.CourseApi;
import com.renvenia.jjxsw.stub.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/** My unpaid and paid orders; cancelling an unpaid order, paying it. */
@RunWith(AppTestRunner.class)
public class MyOrderTest {
    @Rule
    public final BuyingSupport ui = new BuyingSupport();

    @Test
    public void cancelsOneUnpaidOrderAndPaysTheOther() throws Exception {
        StubServer server = server();
        CourseApi courses = server.area(CourseApi.class);
        String token = signIn();
        String uid = uid();
        post(token, "m/app/coursepay", "vid", "1", "address_id", "1");
        post(token, "m/app/coursepay", "vid", "2", "address_id", "1");
        // orders(uid) keeps placing order: first is course 1's order (基础精讲班) and second is course
        // 2's (考前冲刺班).
        CourseApi.Order first = courses.orders(uid).get(0), second = courses.orders(uid).get(1);

        MyOrderActivity unpaid = ui.start(MyOrderActivity.class, "type", "1");
        RecyclerView list = unpaid.findViewById(R.id.rc_order);
        // The list shows the newest order first, so second comes before first.
        shows(list, R.id.tv_order, List.of("订单编号:" + second.order_sn, "订单编号:" + first.order_sn));
        assertEquals(List.of("未支付", "未支付"), column(list, R.id.tv_status));
        assertEquals(List.of("去支付", "去支付"), column(list, R.id.tv_zf));

        tap(row(list, "基础精讲班").findViewById(R.id.tv_cancel));
        // Accepts the cancel dialog; without it the order stays.
        ui.confirm();
        shows(list, R.id.tv_order, List.of("订单编号:" + second.order_sn));
        assertEquals("取消订单成功！", latestToast());
        // A cancelled order carries status "3" on the server and drops out of the unpaid list.
        assertEquals("3", first.status);

        // Each pay tap makes the server issue a new prepayId, so a changed value shows the pay
        // request got through.
        String before = second.prepayId;
        tap(row(list, "考前冲刺班").findViewById(R.id.tv_zf));
        idleUntil("a new pay request", () -> !before.equals(second.prepayId));
        // Lets any remaining replies finish before the status is read.
        idleUntil("pending replies", () -> true);
        // Nothing in the test completes the payment, so the order is still "0", unpaid.
        assertEquals("0", second.status);   // no WeChat app to pay it

        // Result code 0 for the latest prepayId is what moves the order into the paid list checked
        // next.
        ui.payResult(server, second.prepayId, 0);
        MyOrderActivity paid = ui.start(MyOrderActivity.class, "type", "2");
        RecyclerView paidList = paid.findViewById(R.id.rc_order);
        shows(paidList, R.id.tv_order, List.of("订单编号:" + second.order_sn));
        assertEquals(List.of("已支付"), column(paidList, R.id.tv_status));
        // On a paid order the same tv_zf button opens MyCourseActivity instead of paying.
        tap(row(paidList, "考前冲刺班").findViewById(R.id.tv_zf));
        ui.next(paid, MyCourseActivity.class);
    }
}
