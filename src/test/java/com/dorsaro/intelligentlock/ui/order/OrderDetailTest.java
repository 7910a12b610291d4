/*
 * Opens an order's detail screen by its route, for room orders in different states, and checks
 * what each state shows, hides and allows. An unpaid order lowers its room count and pays. A paid
 * one removes a roomer and opens its map, roomer list and invoice. A completed one opens its
 * consumption order, and an unknown number opens nothing from the top-bar menus. Changes are
 * confirmed both on screen and in the server's orders table through serverOrder, and each step
 * waits for the screen's loads before asserting.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.hotel.HotelMapActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.image;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.root;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.serverOrder;
import static com.dorsaro.intelligentlock.ui.order.OrderTestSupport.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's detail in its states, with what it opens and changes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderDetailTest {

    @Before
    public void setUp() {
        TestApp.logIn("13800000001");
    }

    /**
     * Returns only once the order number is on screen, meaning the load has filled the page, so
     * callers can assert on loaded content at once.
     */
    static OrderDetailActivity open(String orderNo) {
        // the order's route, as a notice or the pay result opens it
        Navigator.orderDetailActivity(orderNo).navigation(RuntimeEnvironment.getApplication());
        OrderDetailActivity screen = Screens.next(OrderDetailActivity.class);
        Screens.waitUntil(() -> Screens.texts(screen).contains(orderNo));
        return screen;
    }

    /**
     * Class name of the next started activity, taken from the intent that Robolectric recorded.
     */
    private static String nextActivity() {
        return Screens.nextIntent().getComponent().getClassName();
    }

    /**
     * Room count of the order's first room entry on the server; the tests compare it with
     * room_count2_tv to check that the UI and the server agree.
     */
    private static int rooms(String orderNo) {
        return serverOrder("orders", orderNo).getAsJsonArray("rooms").get(0).getAsJsonObject().get("number").getAsInt();
    }

    @Test
    public void anUnpaidOrderChangesItsRoomCountAndPays() {
        OrderDetailActivity screen = open("D20000002");
        Screens.assertShows(screen, "待付款");
        Screens.assertShows(screen, "福田中心酒店");
        Screens.assertShows(screen, "王小明");
        // image() skips views that are not VISIBLE, so null means the roomer menu is hidden or
        // absent while the order is unpaid.
        assertNull("no roomer menu while unpaid", image(root(screen), R.drawable.ic_menu_white));
        // The order starts with 2 rooms, as moreRoomsThanAreFreeIsRefusedAndTheCountStays asserts;
        // one reduce takes the server to 1 first, and the count text then follows.
        screen.findViewById(R.id.reduce_iv).performClick();
        Screens.waitUntil(() -> rooms("D20000002") == 1);
        Screens.waitUntil(() -> count(screen).equals("1"));
        // At 1 the reduce button is disabled, so the count cannot go to 0.
        assertFalse("never below one", screen.findViewById(R.id.reduce_iv).isEnabled());

        screen.findViewById(R.id.pay_order_btn).performClick();
        Intent pay = Screens.nextIntent();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Room orders pay as ORDER_TYPE_ROOM; a missing extra reads as the default 0 and fails.
        assertEquals(PayActivity.ORDER_TYPE_ROOM, pay.getIntExtra(PayActivity.EXTRA_INT_ORDER_TYPE, 0));
        assertEquals("D20000002", ((PayActivity.IntentEntity) pay.getSerializableExtra(PayActivity.EXTRA_S_INTENT_ENTITY)).orderNumb);
    }

    @Test
    public void aPaidOrderShowsItsRoomersRemovesOneAndOpensItsMenus() {
        OrderDetailActivity screen = open("D20000001");
        Screens.assertShows(screen, "已支付");
        Screens.assertShows(screen, "801");
        Screens.assertShows(screen, "小红");
        // While the order is paid, the consumption-list icon is not shown; it appears once the
        // order is completed, as the completed-order test checks.
        assertNull("no consumption menu while paid", image(root(screen), R.drawable.ic_list_page_white));

        // Tapping a roomer's name asks for confirmation; the positive button of that AlertDialog
        // performs the removal.
        tapText(root(screen), "小红");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits until the name leaves the screen, then checks that the server's first assigned
        // entry no longer holds the removed roomer's phone number.
        Screens.waitUntil(() -> !Screens.texts(screen).contains("小红"));
        JsonObject room = serverOrder("orders", "D20000001").getAsJsonArray("rooms").get(0).getAsJsonObject()
                .getAsJsonArray("assigned").get(0).getAsJsonObject();
        assertFalse(room.toString(), room.toString().contains("13800000002"));

        image(root(screen), R.drawable.ic_location_white).performClick();
        Intent map = Screens.nextIntent();
        assertEquals(HotelMapActivity.class.getName(), map.getComponent().getClassName());
        // The map receives the hotel as a serializable extra under this key.
        assertNotNull(map.getSerializableExtra("_hotel_BEAN"));
        image(root(screen), R.drawable.ic_menu_white).performClick();
        // nextActivity() reads the recorded intents in turn, so the roomer-list and invoice starts
        // are checked in the order they were tapped.
        assertEquals(RoomerListActivity.class.getName(), nextActivity());
        screen.findViewById(R.id.goto_invoice_layout).performClick();
        assertEquals(InvoiceActivity.class.getName(), nextActivity());
    }

    @Test
    public void aCompletedOrderOpensItsConsumptionOrder() {
        OrderDetailActivity screen = open("D20000003");
        Screens.assertShows(screen, "已完成");
        // Both the list icon and the goods-cost row lead to the same consumption order X30000002,
        // passed as the orderNo extra.
        image(root(screen), R.drawable.ic_list_page_white).performClick();
        Intent consume = Screens.nextIntent();
        assertEquals(RoomConsumeOrderDetailActivity.class.getName(), consume.getComponent().getClassName());
        assertEquals("X30000002", consume.getStringExtra("orderNo"));
        screen.findViewById(R.id.room_goods_cost_layout).performClick();
        assertEquals("X30000002", Screens.nextIntent().getStringExtra("orderNo"));
    }

    @Test
    public void anOrderThatDidNotLoadOpensNothingFromItsMenus() {
        // D29999999 is not on the server, so the detail shows the not-exist toast and holds no
        // order; tapping both menus must then start no activity at all.
        Navigator.orderDetailActivity("D29999999").navigation(RuntimeEnvironment.getApplication());
        OrderDetailActivity screen = Screens.next(OrderDetailActivity.class);
        Screens.waitUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        image(root(screen), R.drawable.ic_menu_white).performClick();
        image(root(screen), R.drawable.ic_list_page_white).performClick();
        // getNextStartedActivity returns null when no further start has been recorded.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * The shown room count, read from room_count2_tv.
     */
    private static String count(Activity screen) {
        return ((TextView) screen.findViewById(R.id.room_count2_tv)).getText().toString();
    }

    @Test
    public void moreRoomsThanAreFreeIsRefusedAndTheCountStays() {
        OrderDetailActivity screen = open("D20000002");
        // Adding a room beyond what is free brings a toast containing the shortage text, and the
        // server keeps 2 rooms.
        screen.findViewById(R.id.add_iv).performClick();
        Screens.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("房间不足"));
        assertEquals(2, rooms("D20000002"));
        // Settles pending UI work, so a wrongly applied increase would already show before the
        // count is read.
        Screens.settle();
        assertEquals("2", count(screen));
        // the order kept 2 too: one less is 1
        screen.findViewById(R.id.reduce_iv).performClick();
        Screens.waitUntil(() -> count(screen).equals("1"));
        assertEquals(1, rooms("D20000002"));
    }
}
