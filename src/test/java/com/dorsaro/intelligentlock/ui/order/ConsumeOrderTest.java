/*
 * Drives the consumption side of the orders screens under Robolectric, logged in as a seed user,
 * and checks both the UI and the consumeOrders records held by TestApp.server. One test lists
 * unpaid and paid consumption orders, expands a room in the detail and checks the intent that
 * paying builds. Another pays from the list: the first attempt fails, a second succeeds once
 * Payments reports paid, and the order leaves the unpaid list after the screen shows again. A
 * third opens the older consumption screen by its route. Fragments, rows and texts are found
 * through OrderTestSupport, and Screens.waitUntil waits because lists and details fill in only
 * after their loads.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.Payments;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.ui.common.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.row;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.rows;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.serverOrder;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Consumption orders, their detail, paying one and the pay-success page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class ConsumeOrderTest {

    @Before
    public void setUp() {
        // Every test here starts logged in as this number, which the order screens need;
        // OrderListTest shows that without a login the screen redirects to LoginActivity.
        TestApp.logIn("13800000001");
    }

    /**
     * Reads the order's current orderStatus from the server data, so asserts check what the server
     * holds rather than what the screen shows; an unknown number makes serverOrder return null and
     * this line throw.
     */
    private static int status(String orderNo) {
        return serverOrder("consumeOrders", orderNo).get("orderStatus").getAsInt();
    }

    /** The consumption tab of my orders, with its unpaid (0) or paid (1) list shown. */
    private static RecyclerView consumeList(OrderContainerActivity screen, int tab) {
        // Switches the container to its consumption tab first, so the consumption container
        // fragment exists before it is looked up as the first of its kind.
        tapText(OrderTestSupport.root(screen), "消费");
        RoomConsumeOrderContainerFragment container = OrderTestSupport.fragment(screen, RoomConsumeOrderContainerFragment.class, 0);
        ((ViewPager) container.getView().findViewById(R.id.view_pager)).setCurrentItem(tab);
        RecyclerView list = OrderTestSupport.list(OrderTestSupport.fragment(screen, RoomConsumeOrderFragment.class, tab),
                R.id.recent_order_recycler_view);
        // "X3000000" is the prefix shared by X30000001 and X30000002, so this wait ends as soon as
        // the chosen list shows any consumption order, whichever tab it is.
        Screens.waitUntil(() -> rows(list).contains("X3000000"));
        return list;
    }

    private static OrderContainerActivity myOrders() {
        // Starts the screen from the application context; Screens.next then yields the activity
        // that this start launched.
        OrderContainerActivity.start(RuntimeEnvironment.getApplication());
        return Screens.next(OrderContainerActivity.class);
    }

    @Test
    public void theConsumptionTabListsUnpaidAndPaidOrdersAndTheDetailExpandsARoom() {
        OrderContainerActivity screen = myOrders();
        RecyclerView unpaid = consumeList(screen, 0);
        String text = rows(unpaid);
        // The unpaid list must hold X30000001 with its goods, and must never hold X30000002, which
        // belongs on the paid list checked next.
        assertTrue(text, text.contains("X30000001") && text.contains("矿泉水") && !text.contains("X30000002"));
        String paid = rows(consumeList(screen, 1));
        assertTrue(paid, paid.contains("X30000002") && paid.contains("啤酒"));

        row(unpaid, "X30000001").performClick();
        RoomConsumeOrderDetailActivity detail = Screens.next(RoomConsumeOrderDetailActivity.class);
        // Waits for room 801 because the detail fills in only after its load; without this wait,
        // the hotel and total checks below would run before the data arrives.
        Screens.waitUntil(() -> Screens.texts(detail).contains("801"));
        Screens.assertShows(detail, "深圳湾智能酒店");
        // 2 × 3.00 + 8.00 + 20.00 laundry
        Screens.assertShows(detail, "合计：￥34.00");
        // The goods stay collapsed until the room row is tapped; settle lets the expansion lay out
        // before the goods are looked for.
        assertFalse(Screens.texts(detail).contains("矿泉水"));
        detail.findViewById(R.id.ll_room_info).performClick();
        Screens.settle();
        Screens.assertShows(detail, "矿泉水");
        Screens.assertShows(detail, "洗衣服务");

        detail.findViewById(R.id.pay_order_btn).performClick();
        Intent pay = Screens.nextIntent();
        // A missing extra reads as the default 0 and fails this check; consumption orders pay as
        // ORDER_TYPE_GOODS, while room orders in OrderDetailTest pay as ORDER_TYPE_ROOM.
        assertEquals(PayActivity.ORDER_TYPE_GOODS, pay.getIntExtra(PayActivity.EXTRA_INT_ORDER_TYPE, 0));
        PayActivity.IntentEntity entity = (PayActivity.IntentEntity) pay.getSerializableExtra(PayActivity.EXTRA_S_INTENT_ENTITY);
        assertEquals("X30000001", entity.orderNumb);
        assertEquals(PayActivity.IntentEntity.INTENT_FROM_ROOM_CONSUME, entity.intentFrom);
    }

    @Test
    public void payingFromTheListFailsUnpaidThenSucceedsAndTheListMovesIt() {
        OrderContainerActivity screen = myOrders();
        RecyclerView unpaid = consumeList(screen, 0);
        row(unpaid, "X30000001").findViewById(R.id.btn_pay_order).performClick();
        PayActivity pay = Screens.next(PayActivity.class);
        // Chooses the Alipay method and lets the choice settle before the first pay tap.
        pay.findViewById(R.id.aliplay_layout).performClick();
        Screens.settle();
        pay.findViewById(R.id.pay_btn).performClick();
        // With Payments not yet set paid, the first attempt ends in a toast mentioning payment;
        // the order stays at status 1 and the pay screen stays open.
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("支付"));
        assertEquals(1, status("X30000001"));
        assertFalse(pay.isFinishing());

        // paid at Alipay, and its notice reaches the server
        Payments.setPaid(true);
        pay.findViewById(R.id.pay_btn).performClick();
        // The success page opens on the client side, but the server status becomes 2 only after
        // notifyPaid delivers the notice.
        ConsumeOrderPaySuccessActivity success = Screens.next(ConsumeOrderPaySuccessActivity.class);
        TestApp.server.notifyPaid("X30000001");
        assertEquals(2, status("X30000001"));
        Screens.assertShows(success, "返回消费订单");
        // Leaving the success page finishes it, which returns to the list screen underneath.
        success.findViewById(R.id.back_btn).performClick();
        assertTrue(success.isFinishing());

        // back on the list, which reloads once it shows again
        OrderTestSupport.showAgain(screen);
        // The reload drops X30000001 from the unpaid list; with that list now empty, its
        // empty-state text shows instead.
        Screens.waitUntil(() -> !rows(unpaid).contains("X30000001"));
        assertTrue(rows(unpaid), rows(unpaid).contains("暂无数据"));
    }

    @Test
    public void theOlderConsumptionScreenShowsTheSameTwoLists() {
        // Opens the older screen by its route rather than by a start method, then checks that it
        // lists the unpaid orders and shows both tab titles from resources.
        Navigator.roomConsumeOrderActivity().navigation(RuntimeEnvironment.getApplication());
        RoomConsumeOrderActivity screen = Screens.next(RoomConsumeOrderActivity.class);
        RecyclerView unpaid = OrderTestSupport.list(OrderTestSupport.fragment(screen, RoomConsumeOrderFragment.class, 0),
                R.id.recent_order_recycler_view);
        Screens.waitUntil(() -> rows(unpaid).contains("X30000001"));
        Screens.assertShows(screen, RuntimeEnvironment.getApplication().getString(R.string.wait_to_pay));
        Screens.assertShows(screen, RuntimeEnvironment.getApplication().getString(R.string.has_pay));
    }
}
