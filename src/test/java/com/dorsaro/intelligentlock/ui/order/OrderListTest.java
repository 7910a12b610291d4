/*
 * Checks the room-order tabs of the my-orders screen against the server's orders table. It covers
 * which orders each state tab lists, which buttons each row shows, and what cancel, refund,
 * delete, pay, choose room, buy again and a row tap do. Each list is reached through roomOrders,
 * which finds the tab's RoomOrderFragmentNew and waits for rows. Actions go through tap, which
 * clicks a button inside a row and settles so dialogs and started intents can be read. Server
 * effects are read back by orderStatus, reloads are awaited with Screens.waitUntil, and one test
 * shows that a logged-out user is sent to login and sees an empty list.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorsaro.component.biz.account.ui.LoginActivity;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.helper.EventHelper;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.order.process.chooseroom.ChooseRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.confirmDialog;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.row;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My orders by state, and the actions on a listed order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderListTest {

    /**
     * Indexes into the RoomOrderFragmentNew instances that fragment() finds while walking the
     * fragment tree, so they match the tabs only while those fragments are listed as all, unpaid,
     * paid, completed.
     */
    private static final int ALL = 0, NO_PAY = 1, PAID = 2, COMPLETED = 3;

    /**
     * Current orderStatus of a room order in the server's orders table; after a delete,
     * serverOrder returns null and this line throws.
     */
    private static int status(String orderNo) {
        return OrderTestSupport.serverOrder("orders", orderNo).get("orderStatus").getAsInt();
    }

    @Before
    public void setUp() {
        // Each test starts logged in; aLoggedOutUserSeesNoOrders undoes this with logout().
        TestApp.logIn("13800000001");
    }

    private OrderContainerActivity open() {
        OrderContainerActivity.start(RuntimeEnvironment.getApplication());
        return Screens.next(OrderContainerActivity.class);
    }

    private RecyclerView roomOrders(OrderContainerActivity screen, int tab) {
        // Finds the tab's list and waits until some row shows the order-number label, meaning the
        // load has filled it; settle then lets the rows finish binding.
        RecyclerView list = OrderTestSupport.list(OrderTestSupport.fragment(screen, RoomOrderFragmentNew.class, tab),
                R.id.recent_order_recycler_view);
        Screens.waitUntil(() -> rows(list).contains("订单号"));
        Screens.settle();
        return list;
    }

    private void tap(RecyclerView list, String orderNo, int button) {
        // Clicks a button inside the row found by its order number, then settles so any dialog or
        // started intent is ready to read.
        row(list, orderNo).findViewById(button).performClick();
        Screens.settle();
    }

    @Test
    public void myOrdersShowsEachStateInItsTabWithItsActions() {
        OrderContainerActivity screen = open();
        Screens.assertShows(screen, "房费");
        Screens.assertShows(screen, "消费");
        // The all tab must hold every one of the five seed orders.
        String all = rows(roomOrders(screen, ALL));
        for (String no : new String[]{"D20000001", "D20000002", "D20000003", "D20000004", "D20000005"}) {
            assertTrue(no + " in " + all, all.contains(no));
        }
        String noPay = rows(roomOrders(screen, NO_PAY));
        // The unpaid row carries its pay-deadline note and pay button, and the paid D20000001 is
        // kept off this tab.
        assertTrue(noPay, noPay.contains("D20000002") && noPay.contains("未能在") && noPay.contains("去支付"));
        assertFalse(noPay, noPay.contains("D20000001"));
        // D20000001 has its room: no "choose room"; D20000005 has none yet
        RecyclerView paid = roomOrders(screen, PAID);
        // D20000003 is completed, so the paid tab lists D20000005 but not D20000003.
        assertTrue(rows(paid), rows(paid).contains("D20000005") && !rows(paid).contains("D20000003"));
        assertEquals(View.GONE, row(paid, "D20000001").findViewById(R.id.btn_choose_room).getVisibility());
        assertEquals(View.VISIBLE, row(paid, "D20000005").findViewById(R.id.btn_choose_room).getVisibility());
        String done = rows(roomOrders(screen, COMPLETED));
        // D20000004 also sits on the completed tab; it is the order that the cancel, refund and
        // delete test removes.
        assertTrue(done, done.contains("D20000003") && done.contains("已完成") && done.contains("D20000004"));
    }

    @Test
    public void aLoggedOutUserSeesNoOrders() {
        // Clearing the user cache logs the user out, so starting the screen redirects to
        // LoginActivity instead.
        OrderTestSupport.logout();
        OrderContainerActivity.start(RuntimeEnvironment.getApplication());
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // the screen itself (e.g. left open after logging out) lists nothing
        OrderContainerActivity screen = Robolectric.buildActivity(OrderContainerActivity.class).setup().get();
        Screens.settle();
        RecyclerView list = OrderTestSupport.list(OrderTestSupport.fragment(screen, RoomOrderFragmentNew.class, ALL),
                R.id.recent_order_recycler_view);
        // No row shows the order-number label, and the empty-state text appears instead.
        assertFalse(rows(list), rows(list).contains("订单号"));
        assertTrue(rows(list), rows(list).contains("暂无数据"));
    }

    @Test
    public void cancelRefundAndDeleteChangeTheOrderOnTheServerAndReloadTheList() {
        OrderContainerActivity screen = open();
        RecyclerView noPay = roomOrders(screen, NO_PAY);
        // Cancelling asks first; confirmDialog returns the dialog's message after tapping confirm,
        // and the order then leaves the unpaid tab with status 3.
        tap(noPay, "D20000002", R.id.btn_cancel_order);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel_order_confirm), confirmDialog());
        Screens.waitUntil(() -> !rows(noPay).contains("D20000002"));
        assertEquals(3, status("D20000002"));

        // no room chosen: refunded at once; a room chosen: asked first, then refunding
        RecyclerView paid = roomOrders(screen, PAID);
        // D20000005 has no room chosen, so one tap refunds it: the only dialog is the success
        // message, and the status becomes 5.
        tap(paid, "D20000005", R.id.btn_refund_order);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_order_refund_success), confirmDialog());
        assertEquals(5, status("D20000005"));
        // D20000001 has a room, so two dialogs follow in turn, the confirm question and then the
        // refunding note, and the status becomes 4 rather than 5.
        tap(paid, "D20000001", R.id.btn_refund_order);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_confirm_refund_order_after_choose_room),
                confirmDialog());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_order_refunding), confirmDialog());
        assertEquals(4, status("D20000001"));
        // Waits for the paid list to reload without the refunded D20000005.
        Screens.waitUntil(() -> !rows(paid).contains("D20000005"));

        RecyclerView done = roomOrders(screen, COMPLETED);
        // Deleting confirms with a note; the row then leaves the list and serverOrder finds no
        // entry, so the server removed the order instead of changing its status.
        tap(done, "D20000004", R.id.btn_delete_order);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_confirm_delete_order_note), confirmDialog());
        Screens.waitUntil(() -> !rows(done).contains("D20000004"));
        assertNull(OrderTestSupport.serverOrder("orders", "D20000004"));
    }

    @Test
    public void payChooseRoomBuyAgainAndTheRowOpenTheirScreensForThatOrder() {
        OrderContainerActivity screen = open();
        tap(roomOrders(screen, NO_PAY), "D20000002", R.id.btn_pay_order);
        Intent pay = Screens.nextIntent();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay intent carries the order number, room type 201 and hotel 10002 in one
        // serializable entity.
        PayActivity.IntentEntity entity = (PayActivity.IntentEntity) pay.getSerializableExtra(PayActivity.EXTRA_S_INTENT_ENTITY);
        assertEquals("D20000002", entity.orderNumb);
        assertEquals(201, entity.roomTypeId);
        assertEquals(10002, entity.hotelCode);

        tap(roomOrders(screen, PAID), "D20000005", R.id.btn_choose_room);
        Intent choose = Screens.nextIntent();
        // Choose room gets its own entity under this key, holding the order number.
        ChooseRoomActivity.IntentEntity room = (ChooseRoomActivity.IntentEntity) choose.getSerializableExtra("_intent_entity");
        assertEquals(ChooseRoomActivity.class.getName(), choose.getComponent().getClassName());
        assertEquals("D20000005", room.orderNo);

        tap(roomOrders(screen, COMPLETED), "D20000003", R.id.btn_order_again);
        // Buy again passes only the hotel, as a long extra; a missing extra reads as the default 0
        // and fails.
        assertEquals(10003, Screens.nextIntent().getLongExtra("hotelCode", 0));

        row(roomOrders(screen, ALL), "D20000003").performClick();
        // Tapping the row itself opens the order's detail, with the number under extra_order_no.
        assertEquals("D20000003", Screens.nextIntent().getStringExtra("extra_order_no"));
    }

    @Test
    public void theListsReloadAfterTheOrderEventsTheyListenTo() {
        OrderContainerActivity screen = open();
        RecyclerView noPay = roomOrders(screen, NO_PAY);
        // Both lists are fetched before the events, so their rows can be compared after the
        // reload.
        RecyclerView paid = roomOrders(screen, PAID);
        // just created, then paid: the unpaid tab still reloads, as the order is on it
        EventHelper.sendOrderCreateEvent("D20000002");
        // D20000002 paid elsewhere (the gateway told the server), then its pay event
        OrderTestSupport.serverOrder("orders", "D20000002").addProperty("orderStatus", 2);
        EventHelper.notifyOrderHasPayed("D20000002");
        // showAgain runs pause through resume, so reloads tied to the screen showing again also
        // run; the wait passes once D20000002 has moved from the unpaid tab to the paid one.
        OrderTestSupport.showAgain(screen);
        Screens.waitUntil(() -> !rows(noPay).contains("D20000002") && rows(paid).contains("D20000002"));
    }
}
