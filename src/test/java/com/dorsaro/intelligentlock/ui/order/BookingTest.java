/*
 * Walks a booking from the hotel detail to a paid order: the confirm screen, room count changes,
 * the deposit or credit choice, payment and the pay-result screen. reserving logs a user in,
 * reserves the first room type and builds the confirm screen from the recorded intent, returning
 * its controller so a test can still drive its lifecycle. Outcomes are checked three ways: the
 * order service answers, the server's stored data, and the order events a Listener collects from
 * EventBus. Payments.setPaid switches whether a payment succeeds, and the server only treats a
 * payment as done after notifyPaid.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.Payments;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.base.router.SchameFilterActivity;
import com.dorsaro.intelligentlock.model.OrderDetailEntity;
import com.dorsaro.intelligentlock.model.PayOrderEntity;
import com.dorsaro.intelligentlock.model.event.OrderCreatedEvent;
import com.dorsaro.intelligentlock.model.event.OrderPayEvent;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.hotel.HotelDetailActivity;
import com.dorsaro.intelligentlock.ui.order.process.chooseroom.ChooseRoomActivity;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.StoreAccess;

import static com.dorsaro.intelligentlock.ui.hotel.HotelDetailTest.child;
import static com.dorsaro.intelligentlock.ui.hotel.HotelDetailTest.tap;
import static com.dorsaro.intelligentlock.ui.hotel.HotelDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a room type on the hotel detail to a paid order: confirm, deposit or credit, pay, pay result.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /** Events as the app's listeners receive them. */
    public static class Listener {
        /**
         * Order numbers from OrderCreatedEvent, in arrival order; the tests expect one entry after
         * one order is created.
         */
        final List<String> created = new ArrayList<>();
        /**
         * Order numbers from OrderPayEvent; empty while no payment has succeeded.
         */
        final List<String> paid = new ArrayList<>();

        @Subscribe
        public void onCreated(OrderCreatedEvent e) {
            created.add(e.getOrderNo());
        }

        @Subscribe
        public void onPaid(OrderPayEvent e) {
            paid.add(e.getOrderNo());
        }
    }

    /**
     * JUnit builds a new test instance for each test, so each test starts with empty lists;
     * registration happens inside the tests that read them.
     */
    private final Listener listener = new Listener();

    /** Logged in as this user, reserve the hotel's first room type for the default stay. */
    private static ActivityController<ConfirmOrderActivity> reserving(String mobile, long hotelCode) {
        TestApp.logIn(mobile);
        HotelDetailActivity.start(RuntimeEnvironment.getApplication(), hotelCode);
        HotelDetailActivity detail = Screens.next(HotelDetailActivity.class);
        RecyclerView rooms = detail.findViewById(R.id.selectable_room_recycler_view);
        // Unlike openDetail, this waits only for rooms, so a failed load makes the test time out
        // here.
        Screens.waitUntil(() -> rooms.getAdapter().getItemCount() > 0);
        // Taps the reserve control inside row 0, not the row itself, which would open the room
        // type detail.
        tap(child(rooms, 0).findViewById(R.id.reserve_tv));
        Intent confirm = Screens.nextIntent();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The intent is only recorded, so the confirm screen is built from it and set up by hand;
        // keeping the controller allows pause, stop and a new intent later.
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, confirm).setup();
        Screens.settle();
        return controller;
    }

    private static ConfirmOrderActivity reserve(String mobile, long hotelCode) {
        return reserving(mobile, hotelCode).get();
    }

    static View withText(View view, String text) {
        // contentEquals compares against the CharSequence directly, so styled text matches as long
        // as its characters are equal.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int myOrderCount() {
        // Blocks on the order service's list and counts it; tests compare it before and after an
        // action to see whether an order was created.
        return DdzApplicationLike.getAppComponent().orderServer().myOrder("v3", 0, 1, 100).blockingFirst().getData().size();
    }

    private static OrderDetailEntity order(String orderNo) {
        // Reads the server's record of one order, used to check its status and price.
        return DdzApplicationLike.getAppComponent().orderServer().orderDetail("v3", orderNo).blockingFirst().getData();
    }

    /** Confirm order through pay: returns the PayActivity opened for the new order. */
    private PayActivity confirmAndCreate() {
        // Registers the listener for this test; the tests that call this method do not register it
        // a second time.
        EventBus.getDefault().register(listener);
        ConfirmOrderActivity confirm = reserve("13800000001", 10002);
        tap(confirm.findViewById(R.id.pay_order_btn));
        return Screens.next(PayActivity.class);
    }

    @Test
    public void reserveShowsTheOrderToConfirmRepricesCountsAndPayCreatesIt() {
        EventBus.getDefault().register(listener);
        ConfirmOrderActivity confirm = reserve("13800000001", 10002);
        Screens.assertShows(confirm, "福田中心酒店");
        Screens.assertShows(confirm, "商务大床房");
        Screens.assertShows(confirm, "入住时间：");
        // Contact name and phone come from the logged-in user's data.
        assertEquals("王小明", text(confirm, R.id.order_contact_name_tv));
        assertEquals("13800000001", text(confirm, R.id.order_contact_phone_tv));
        assertEquals("待付款", text(confirm, R.id.order_state_tv));
        // One room for one night costs 258.00 元 at this hotel.
        assertEquals("258.00元", text(confirm, R.id.actual_money_tv));

        RecyclerView rooms = confirm.findViewById(R.id.rv_rooms);
        tap(child(rooms, 0).findViewById(R.id.add_iv));
        // A second room doubles the total: 2 × 258.00 = 516.00 元.
        Screens.waitUntil(() -> text(confirm, R.id.actual_money_tv).equals("516.00元"));
        assertEquals("2", ((TextView) child(rooms, 0).findViewById(R.id.room_count2_tv)).getText().toString());
        tap(child(rooms, 0).findViewById(R.id.reduce_iv));
        Screens.waitUntil(() -> text(confirm, R.id.actual_money_tv).equals("258.00元"));
        // Reducing at one room leaves the count at 1; it does not go to zero.
        tap(child(rooms, 0).findViewById(R.id.reduce_iv));
        Screens.settle();
        assertEquals("1", ((TextView) child(rooms, 0).findViewById(R.id.room_count2_tv)).getText().toString());

        tap(confirm.findViewById(R.id.pay_order_btn));
        Intent pay = Screens.nextIntent();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen receives the new order under the "_pay_order_entiry" extra.
        String orderNo = ((PayOrderEntity) pay.getSerializableExtra("_pay_order_entiry")).getOrderNumber();
        assertEquals(1, order(orderNo).getOrderStatus());
        // Status 1 is the unpaid state this order starts in; the pay price is stored as 25800 for
        // the 258.00 元 shown.
        assertEquals(25800, order(orderNo).getPayPrice());
        assertEquals(1, listener.created.size());
        assertEquals(orderNo, listener.created.get(0));
        // Creating the order closes the confirm screen and announces the order exactly once.
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aCountTheHotelCannotGiveRollsBackAndABadMobileCreatesNothing() {
        // 智能大床房 has one room free today
        ConfirmOrderActivity confirm = reserve("13800000001", 10001);
        RecyclerView rooms = confirm.findViewById(R.id.rv_rooms);
        tap(child(rooms, 0).findViewById(R.id.add_iv));
        Screens.waitUntil(() -> "智能大床房房间不足".equals(ShadowToast.getTextOfLatestToast()));
        Screens.settle();
        // After the refusal the count goes back to 1 and the price to one room's 399.00 元.
        assertEquals("1", ((TextView) child(rooms, 0).findViewById(R.id.room_count2_tv)).getText().toString());
        assertEquals("399.00元", text(confirm, R.id.actual_money_tv));

        int before = myOrderCount();
        ((TextView) confirm.findViewById(R.id.order_contact_phone_tv)).setText("1380000");
        tap(confirm.findViewById(R.id.pay_order_btn));
        Screens.settle();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(before, myOrderCount());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aDepositIsAskedForCreditNeedsAlipayAndOnlyAPaidDepositCreatesTheOrder() {
        // 老张 has neither Zhima credit nor a deposit balance
        ConfirmOrderActivity confirm = reserve("13800000003", 10002);
        int before = myOrderCount();
        tap(confirm.findViewById(R.id.pay_order_btn));
        Screens.waitUntil(() -> confirm.getSupportFragmentManager().findFragmentByTag(CheckingInDepositFragmentDialog.FRAGMENT_TAG) != null);
        CheckingInDepositFragmentDialog dialog = (CheckingInDepositFragmentDialog) confirm.getSupportFragmentManager()
                .findFragmentByTag(CheckingInDepositFragmentDialog.FRAGMENT_TAG);
        // Confirming the default option starts credit authorisation, which stops at once because
        // no Alipay app is installed.
        tap(dialog.getView().findViewById(R.id.btn_confirm));
        Screens.waitUntil(() -> "没有安装支付宝，无法进行认证".equals(ShadowToast.getTextOfLatestToast()));

        tap(confirm.findViewById(R.id.pay_order_btn));
        Screens.waitUntil(() -> dialog.isAdded() && dialog.getView() != null);
        // Chooses the deposit option before confirming; while payments are set to fail the order
        // is still not created.
        tap(dialog.getView().findViewById(R.id.rl_checking_in_queckly));
        tap(dialog.getView().findViewById(R.id.btn_confirm));
        Screens.waitUntil(() -> "支付错误:支付码支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, myOrderCount());
        assertFalse(confirm.isFinishing());

        // paid this time; the server holds the deposit once the gateway's notice comes, and pay then creates the order
        Payments.setPaid(true);
        tap(confirm.findViewById(R.id.pay_order_btn));
        Screens.waitUntil(() -> dialog.isAdded() && dialog.getView() != null);
        tap(dialog.getView().findViewById(R.id.rl_checking_in_queckly));
        tap(dialog.getView().findViewById(R.id.btn_confirm));
        // Alipay says paid before the server has the notice: the order is refused again and the dialog comes back
        Screens.waitUntil(() -> openDeposit() != null && dialog.isAdded());
        assertEquals(100000, openDeposit().get("amount").getAsInt());
        // Marks that trade paid on the server; the next pay tap then gets past the deposit and
        // opens payment.
        TestApp.server.notifyPaid(openDeposit().get("tradeNo").getAsString());
        tap(confirm.findViewById(R.id.pay_order_btn));
        Screens.next(PayActivity.class);
        assertEquals(before + 1, myOrderCount());
    }

    @Test
    public void aNewUserBacksTheOrderWithZhimaCreditAndTheOpenConfirmScreenCreatesIt() throws Exception {
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.example.alipay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        // a new user: no real name for the contact, no deposit, and Zhima's score for this person
        ActivityController<ConfirmOrderActivity> confirm = reserving("13900000077", 10002);
        // The user record is changed on the server after login, so the credit check sees this
        // score.
        StoreAccess.find(TestApp.server, "users", "mobile", "13900000077").addProperty("zhimaScore", 700);
        // This user has no contact name, so the field starts empty.
        assertEquals("", text(confirm.get(), R.id.order_contact_name_tv));
        int before = myOrderCount();
        tap(confirm.get().findViewById(R.id.pay_order_btn));
        Screens.waitUntil(() -> confirm.get().getSupportFragmentManager().findFragmentByTag(CheckingInDepositFragmentDialog.FRAGMENT_TAG) != null);
        tap(((CheckingInDepositFragmentDialog) confirm.get().getSupportFragmentManager()
                .findFragmentByTag(CheckingInDepositFragmentDialog.FRAGMENT_TAG)).getView().findViewById(R.id.btn_confirm));

        // Alipay's authorisation page answers with the app's link, which comes back through the link filter
        String page = Screens.nextIntent().getDataString();
        // Pausing and stopping matches the confirm screen going to the background while the user
        // is in Alipay.
        confirm.pause().stop();
        // The page answers with JSON whose "data" field holds the link back into the app.
        String link = new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder().url(page).build()).execute()
                .body().string()).getAsJsonObject().get("data").getAsString();
        // The link enters through SchameFilterActivity, which starts the confirm screen.
        Robolectric.buildActivity(SchameFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent back = Screens.nextIntent();
        assertEquals(ConfirmOrderActivity.class.getName(), back.getComponent().getClassName());
        // its launch mode hands the link to the open confirm screen, which still has its order
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        confirm.newIntent(back).restart().resume();
        Screens.next(PayActivity.class);
        assertEquals(before + 1, myOrderCount());
    }

    /** The server's unpaid deposit payment, or null. */
    private static com.google.gson.JsonObject openDeposit() {
        com.google.gson.JsonElement trades = TestApp.server.data("trades");
        com.google.gson.JsonObject open = null;
        // A missing "trades" entry returns null; when several deposit trades are unpaid, the loop
        // keeps going and returns the last.
        for (int i = 0; trades != null && i < trades.getAsJsonArray().size(); i++) {
            com.google.gson.JsonObject t = trades.getAsJsonArray().get(i).getAsJsonObject();
            if ("deposit".equals(t.get("kind").getAsString()) && !t.get("paid").getAsBoolean()) {
                open = t;
            }
        }
        return open;
    }

    @Test
    public void payFailsWhileThePaymentServiceAnswersUnpaidAndTheOrderStaysUnpaid() {
        PayActivity pay = confirmAndCreate();
        String orderNo = text(pay, R.id.order_number_tv);
        tap(pay.findViewById(R.id.pay_btn));
        // The default pay method is WeChat, which is reported as missing; the Alipay option is
        // then chosen and fails because payments are set to fail.
        Screens.waitUntil(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        tap(pay.findViewById(R.id.aliplay_layout));
        tap(pay.findViewById(R.id.pay_btn));
        Screens.waitUntil(() -> "支付错误:支付码支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // The order stays at status 1 and no payment event is sent.
        assertEquals(1, order(orderNo).getOrderStatus());
        assertTrue(listener.paid.isEmpty());
    }

    @Test
    public void aPaidOrderIsRecordedByTheServerTellsItsListenersAndOpensThePayResult() {
        PayActivity pay = confirmAndCreate();
        String orderNo = text(pay, R.id.order_number_tv);
        // Set before paying, so Alipay reports success and the result screen opens.
        Payments.setPaid(true);
        tap(pay.findViewById(R.id.aliplay_layout));
        tap(pay.findViewById(R.id.pay_btn));
        OrderPayResultActivity result = Screens.next(OrderPayResultActivity.class);
        // The server updates the order only once notified; the order then moves to status 2, the
        // paid event carries its number and the pay screen has closed.
        TestApp.server.notifyPaid(orderNo);
        assertEquals(2, order(orderNo).getOrderStatus());
        assertEquals(orderNo, listener.paid.get(0));
        assertTrue(pay.isFinishing());
        Screens.assertShows(result, "支付结果");
    }

    @Test
    public void payResultOpensTheOrderTheRoomChoiceOrTheMainScreen() {
        PayActivity pay = confirmAndCreate();
        String orderNo = text(pay, R.id.order_number_tv);
        Payments.setPaid(true);
        tap(pay.findViewById(R.id.aliplay_layout));
        tap(pay.findViewById(R.id.pay_btn));
        // The result intent is kept and used to build three separate result screens, one for each
        // button.
        Intent resultIntent = Screens.nextIntent();
        TestApp.server.notifyPaid(orderNo);

        OrderPayResultActivity result = Robolectric.buildActivity(OrderPayResultActivity.class, resultIntent).setup().get();
        // "Go to order" opens the order detail for this order number and closes the result screen.
        tap(result.findViewById(R.id.btn_goto_order));
        Intent detail = Screens.nextIntent();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNo, detail.getStringExtra(OrderDetailActivity.EXTRA_ORDER_NO_STRING));
        assertTrue(result.isFinishing());

        result = Robolectric.buildActivity(OrderPayResultActivity.class, resultIntent).setup().get();
        // "Select room" opens the room choice carrying the same order number in its intent entity.
        tap(result.findViewById(R.id.select_room_btn));
        ChooseRoomActivity choose = Screens.next(ChooseRoomActivity.class);
        assertEquals(orderNo, ((ChooseRoomActivity.IntentEntity) choose.getIntent().getSerializableExtra("_intent_entity")).orderNo);

        result = Robolectric.buildActivity(OrderPayResultActivity.class, resultIntent).setup().get();
        // The home button is found by its text and returns to the main screen.
        withText(result.getWindow().getDecorView(), "返回首页").performClick();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
