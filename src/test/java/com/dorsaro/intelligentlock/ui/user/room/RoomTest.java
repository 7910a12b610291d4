/*
 * Robolectric tests for the room tab: the stay list, check-in and its errors, the room screen, the
 * lock and power, room services, extending the stay, check-out, Wi-Fi, the door beacon and the
 * WeChat identity-check answer. openRoomTab logs a seed user in and keeps the MainActivity
 * controller in a static field, which leaveAndComeBack then stops and restarts. leaveAndComeBack
 * therefore acts only on the screen opened most recently. The seeds the tests use are 13800000003,
 * checked in to 803 on order D20000006, 13800000001, not yet checked in to 801 on order D20000001,
 * and 13800000002, not yet verified. Tests change the JsonObjects that record() returns and then
 * expect later server answers to reflect those changes.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.Payments;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.data.cache.AppConfigCache;
import com.dorsaro.intelligentlock.feature.beacon.BeaconService;
import com.dorsaro.intelligentlock.model.event.UserRealNameVerifyChangeEvent;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.common.PayActivity;
import com.dorsaro.intelligentlock.ui.order.ConfirmOrderActivity;
import com.dorsaro.intelligentlock.ui.order.process.CheckOutResultActivity;
import com.dorsaro.intelligentlock.ui.order.process.chooseroom.ChooseRoomActivity;
import com.dorsaro.intelligentlock.ui.user.verify.VerifyStepUploadIdcardImgActivity;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.dorsaro.intelligentlock.wxapi.WXEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import stubs.server.StoreAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The room tab as a guest uses it: my rooms, check-in, the room, the lock, room services and check-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RoomTest {

    /**
     * Set by each openRoomTab call and used by leaveAndComeBack. Every test opens the tab first,
     * so the field always holds the current test's screen.
     */
    private static ActivityController<MainActivity> controller;

    /** Logs a seed user in the way LoginActivity does on success, then opens the main screen (room tab). */
    static MainActivity openRoomTab(String mobile) {
        TestApp.logIn(mobile);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // the check-in dialog shows the app configuration the start loads
        Screens.waitUntil(() -> !AppConfigCache.getCheckingInDialogBean(controller.get()).isEmpty());
        // what the start asked for (Bluetooth for the door's beacon) is not this test's business
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Screens.settle();
        }
        return controller.get();
    }

    static Dialog dialogShowing(String text) {
        // Waits for the latest dialog to be showing and to contain the text. An empty text matches
        // any showing dialog.
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits, letting the screen's timers run too, until the screen shows this text. */
    static void waitShown(MainActivity main, String text) {
        Screens.waitUntil(() -> {
            // Moving the clock 500 ms per poll lets the room screen's timers and polls fire while
            // the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
            return Screens.texts(main).contains(text);
        });
    }

    /**
     * Depth-first join of the text of each visible TextView, each followed by " | ". A view that
     * is not VISIBLE hides its whole subtree.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append(" | ");
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    /** 老张 (checked in to 803): the room tab opens his room by itself. */
    static MainActivity openMyRoom() {
        MainActivity main = openRoomTab("13800000003");
        waitShown(main, "803房");
        return main;
    }

    static RoomContainerFragment roomTab(MainActivity main) {
        // Only the activity's top-level fragments are searched. The room detail is a child
        // fragment of this one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomContainerFragment) {
                return (RoomContainerFragment) f;
            }
        }
        throw new AssertionError("no room tab");
    }

    /** The top bar's back arrow on the room tab. */
    static void back(MainActivity main) {
        roomTab(main).getView().findViewById(R.id.iv_toolbar_back).performClick();
    }

    /** The user goes to another screen and comes back to this one. */
    static void leaveAndComeBack(Runnable meanwhile) {
        // Stopping and restarting runs the screen's onStop, onRestart, onStart and onResume. This
        // is where work queued while the user was away shows up.
        controller.pause().stop();
        meanwhile.run();
        controller.restart().resume();
        Screens.settle();
    }

    static void waitToast(String text) {
        try {
            Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast '" + text + "' not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static JsonObject record(String table, String key, Object value) {
        return StoreAccess.find(TestApp.server, table, key, value);
    }

    /** Taps the row of this list that shows this text. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Taps the first row whose text contains the given text, so "801" taps whichever
            // matching row comes first.
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row '" + text + "' in: " + texts(list));
    }

    static void tapFeature(MainActivity main, String label) {
        // The feature list comes from the loaded configuration, so the test waits for the label
        // before tapping it.
        waitShown(main, label);
        tapRow(main.findViewById(R.id.rv_room_feature), label);
    }

    static Intent nextDial() {
        Intent dial = Screens.nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial;
    }

    @Test
    public void myRoomsListTheStayAndOpenTheRoomTheGuestIsIn() {
        MainActivity main = openMyRoom();
        // the room: hotel, number, end of stay, lock online, Wi-Fi count, services from the configuration
        Screens.assertShows(main, "深圳湾智能酒店");
        Screens.assertShows(main, "我的房间");
        Screens.assertShows(main, "到期时间：");
        assertEquals(View.GONE, main.findViewById(R.id.network_error_ll).getVisibility());
        waitShown(main, "共有2个可连接");
        waitShown(main, "申请清洁");
        // back to the list: the stay with its dates and state
        back(main);
        waitShown(main, "(智能双床房803)");
        Screens.assertShows(main, "已入住");
        Screens.assertShows(main, "入：");
        // pull to refresh shows what the server has now
        record("hotels", "hotelCode", 10001).addProperty("name", "深圳湾智能酒店(南山)");
        ((BridgeRefreshLayout) roomTab(main).getView().findViewById(R.id.smart_refresh_layout)).autoRefresh();
        waitShown(main, "深圳湾智能酒店(南山)");
    }

    @Test
    public void nearTheDoorTheBeaconScanTellsTheRoomScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = openMyRoom();
        // Opening the room started BeaconService. The test runs it with that intent because
        // Robolectric does not run started services by itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BeaconService.class.getName(), start.getComponent().getClassName());
        BeaconService service = Robolectric.buildService(BeaconService.class, start).create().startCommand(0, 1).get();
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The service's LE scan callback, which the test calls with frames it builds.
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getLeScanCallbacks().iterator().next();
        // isNear is private, so it is read through reflection. Renaming the field breaks this
        // test.
        Field near = MyRoomDetailFragment.class.getDeclaredField("isNear");
        near.setAccessible(true);
        Object room = roomTab(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyRoomDetailFragment).findFirst().get();
        // another device's advertisement (manufacturer data of another company) is no door
        byte[] frame = new byte[30];
        byte[] head = {2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, frame, 0, head.length);
        frame[5] = 0x06;
        scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, frame);
        Screens.settle();
        assertFalse((Boolean) near.get(room));
        // the hotel's iBeacon
        frame[5] = 0x4C;
        scan.onLeScan(adapter.getRemoteDevice("00:11:22:33:44:55"), -60, frame);
        Screens.settle();
        assertTrue((Boolean) near.get(room));
        // Once the door is found, the service stops itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void checkInAsksForConfirmationThenOpensTheRoom() {
        MainActivity main = openRoomTab("13800000001");
        Screens.waitUntil(() -> Screens.texts(main).contains("(智能大床房801)"));
        // not checked in: the list does not open it by itself
        Screens.assertShows(main, "未入住");
        tapRow(main.findViewById(R.id.my_room_recyler_view), "801");
        Dialog confirm = dialogShowing("旅馆业治安管理信息系统");
        confirm.findViewById(R.id.confirm_btn).performClick();
        // After confirming, the screen shows that the ID data is uploading before the room opens.
        Screens.waitUntil(() -> Screens.texts(main).contains("身份证信息正在上传"));
        waitShown(main, "801房");
        // The regex depends on the field order in the stored JSON and needs memberCheckInTime to
        // start with a non-zero digit, so a time must have been set.
        assertTrue(record("orders", "orderNo", "D20000001").toString()
                .matches(".*\"phone\":\"13800000001\",\"nickName\":\"小明\",\"memberCheckInTime\":[1-9].*"));
    }

    @Test
    public void checkInErrorsOfferTheHotelsNumberTheFrontDeskQrCodeOrVerification() {
        // too early (a mistake the server checks): the error dialog offers the hotel's number
        JsonObject order = record("orders", "orderNo", "D20000001");
        long start = order.get("startTime").getAsLong();
        // Moves the stay to start 24 × 3600000 ms, one day, from now, so check-in comes too early.
        order.addProperty("startTime", System.currentTimeMillis() + 24 * 3600000L);
        MainActivity main = openRoomTab("13800000001");
        Screens.waitUntil(() -> Screens.texts(main).contains("(智能大床房801)"));
        tapRow(main.findViewById(R.id.my_room_recyler_view), "801");
        dialogShowing("旅馆业治安管理信息系统").findViewById(R.id.confirm_btn).performClick();
        dialogShowing("还未到入住时间").findViewById(R.id.confirm_btn).performClick();
        // Confirming the error dialog dials the hotel's number.
        assertEquals("tel:0755-86000001", nextDial().getDataString());
        waitShown(main, "(智能大床房801)");

        // a room type that can't check in online: the registration QR code, until the front desk scans it
        order.addProperty("startTime", start);
        // With the start time put back, the room type refuses online check-in, so the QR code is
        // shown instead.
        record("roomTypes", "id", 101).addProperty("onlineCheckIn", false);
        tapRow(main.findViewById(R.id.my_room_recyler_view), "801");
        dialogShowing("旅馆业治安管理信息系统").findViewById(R.id.confirm_btn).performClick();
        // An empty text matches any showing dialog. The QR view is then waited for on its own.
        Dialog qr = dialogShowing("");
        Screens.waitUntil(() -> qr.findViewById(R.id.iv_qrcode) != null);
        // If checkInCode is missing, replaceAll returns the whole record and the length check
        // fails.
        String code = record("orders", "orderNo", "D20000001").toString().replaceAll(".*\"checkInCode\":\"([0-9a-f]+)\".*", "$1");
        assertEquals(12, code.length());
        // Checks in by code through the server's HTTP endpoint, as the front desk would. The room
        // screen's poll then notices it.
        frontDeskScans(code);
        waitShown(main, "801房");
        assertFalse(qr.isShowing());
    }

    private static void frontDeskScans(String code) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(TestApp.server.baseUrl()
                    + "hotel/check_in?code=" + code).openConnection();
            // Anything but 200 fails the test, and an IO error is rethrown as an AssertionError.
            assertEquals(200, c.getResponseCode());
            c.getInputStream().close();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aGuestNotYetWithThePoliceSystemSeesItsQrAndTheRoomOnceRegistered() {
        // publicSecurity 0 puts the hotel in the state where the guest sees the QR content instead
        // of the check-in confirmation.
        record("hotels", "hotelCode", 10001).addProperty("publicSecurity", 0);
        MainActivity main = openRoomTab("13800000001");
        Screens.waitUntil(() -> Screens.texts(main).contains("(智能大床房801)"));
        tapRow(main.findViewById(R.id.my_room_recyler_view), "801");
        Screens.waitUntil(() -> main.findViewById(R.id.sv_not_access_content) != null
                && main.findViewById(R.id.sv_not_access_content).isShown());
        // registered at the front desk: the poll finds it checked in
        JsonObject member = record("orders", "orderNo", "D20000001").getAsJsonArray("rooms").get(0).getAsJsonObject()
                .getAsJsonArray("assigned").get(0).getAsJsonObject().getAsJsonArray("members").get(0).getAsJsonObject();
        // Setting a check-in time on the first member of the first assigned room is what the
        // screen's poll finds.
        member.addProperty("memberCheckInTime", System.currentTimeMillis());
        waitShown(main, "801房");
        assertFalse(main.findViewById(R.id.sv_not_access_content).isShown());
    }

    @Test
    public void anUnverifiedGuestIsSentToVerificationFirst() {
        MainActivity main = openRoomTab("13800000002");
        Screens.waitUntil(() -> Screens.texts(main).contains("(智能大床房801)"));
        tapRow(main.findViewById(R.id.my_room_recyler_view), "801");
        // An unverified guest's tap starts the ID-card upload screen instead of check-in.
        assertEquals(VerifyStepUploadIdcardImgActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // verification succeeds while its screen is up; back on the room tab the room opens
        leaveAndComeBack(() -> {
            // Verifies the user on the server and posts the change event while the room tab is
            // stopped. The tab acts on it when it comes back, showing the check-in confirmation.
            record("users", "userId", 2).addProperty("isAliyunFace", System.currentTimeMillis());
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserRealNameVerifyChangeEvent(true));
        });
        dialogShowing("旅馆业治安管理信息系统");
    }

    @Test
    public void theRoomShowsAnOfflineLocksTextOrAPasswordLocksPassword() {
        JsonObject room = record("rooms", "roomNo", "803");
        // With the lock offline, the room shows the offline text.
        room.addProperty("lockOnline", false);
        MainActivity main = openMyRoom();
        Screens.assertShows(main, "门锁暂时离线，请使用房内密码或联系前台开门");
        back(main);
        waitShown(main, "(智能双床房803)");
        // lockType 2 with a password makes the room show that password and hide the open-door
        // button.
        room.addProperty("lockType", 2);
        room.addProperty("password", "736251");
        tapRow(main.findViewById(R.id.my_room_recyler_view), "803");
        waitShown(main, "736251");
        assertFalse(main.findViewById(R.id.tv_open_door).isShown());
    }

    @Test
    public void theLockOpensTheDoorAndSwitchesThePowerWhereTheGuestIs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // A GPS fix is simulated before the room opens. The door and power commands below are
        // expected to succeed with it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5226);
        here.setLongitude(113.9442);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
        MainActivity main = openMyRoom();
        main.findViewById(R.id.tv_open_door).performClick();
        waitToast("开门成功");
        main.findViewById(R.id.tv_power_off).performClick();
        waitToast("已断电");
        // Power off and on are checked in the stored room, not only by their toasts.
        assertFalse(record("rooms", "roomNo", "803").get("power").getAsBoolean());
        main.findViewById(R.id.tv_power_on).performClick();
        waitToast("已通电");
        assertTrue(record("rooms", "roomNo", "803").get("power").getAsBoolean());
    }

    @Test
    public void roomServicesCleanCallTheFrontDeskAndChangeRoomByPhone() {
        MainActivity main = openMyRoom();
        tapFeature(main, "申请清洁");
        dialogShowing("申请清洁房间").findViewById(R.id.confirm_btn).performClick();
        dialogShowing("申请成功");
        // The serialized match depends on roomNo coming right before type in the stored service
        // record.
        assertTrue(StoreAccess.all(TestApp.server, "services").contains("\"roomNo\":\"803\",\"type\":\"clean\""));
        // The success dialog is dismissed so it does not stay the latest dialog for the next
        // checks.
        ShadowDialog.getLatestDialog().dismiss();
        tapFeature(main, "联系前台");
        assertEquals("tel:0755-86000001", nextDial().getDataString());
        tapFeature(main, "换房");
        dialogShowing("拨打酒店前台进行换房？").findViewById(R.id.confirm_btn).performClick();
        assertEquals("tel:0755-86000001", nextDial().getDataString());
    }

    @Test
    public void extendTheStayPayAndSeeItsRecord() {
        MainActivity main = openMyRoom();
        tapFeature(main, "续住");
        RoomExtensionActivity extension = Screens.next(RoomExtensionActivity.class);
        Screens.waitUntil(() -> Screens.texts(extension).contains("该房间可续住"));
        extension.findViewById(R.id.btn_confirm).performClick();
        ConfirmOrderActivity confirm = Screens.next(ConfirmOrderActivity.class);
        confirm.findViewById(R.id.pay_order_btn).performClick();
        PayActivity pay = Screens.next(PayActivity.class);
        String orderNo = ((TextView) pay.findViewById(R.id.order_number_tv)).getText().toString();
        // the billing service answers unpaid: no success
        pay.findViewById(R.id.aliplay_layout).performClick();
        Screens.settle();
        pay.findViewById(R.id.pay_btn).performClick();
        waitToast("支付错误:支付码支付失败");
        Payments.setPaid(true);
        // The finally block puts the global payment flag back to unpaid even when a check inside
        // fails, so later tests start unpaid.
        try {
            Screens.settle();
            pay.findViewById(R.id.pay_btn).performClick();
            RoomExtensionSuccessActivity success = Screens.next(RoomExtensionSuccessActivity.class);
            TestApp.server.notifyPaid(orderNo);
            Screens.assertShows(success, "803房");
        } finally {
            Payments.setPaid(false);
        }
        // Status 2 is what the paid extension order reaches here.
        assertEquals(2, record("orders", "orderNo", orderNo).get("orderStatus").getAsInt());
        // the extension event sends the room screen back to the list
        leaveAndComeBack(() -> {
        });
        waitShown(main, "(智能双床房803)");

        // its record, from the default services (the configured list has no records entry)
        StoreAccess.root(TestApp.server).getAsJsonObject("features").remove("1");
        tapRow(main.findViewById(R.id.my_room_recyler_view), "803");
        waitShown(main, "803房");
        tapFeature(main, "续房记录");
        RoomExtensionRecordActivity records = Screens.next(RoomExtensionRecordActivity.class);
        Screens.waitUntil(() -> Screens.texts(records).contains("续住时间："));
        Screens.assertShows(records, "智能双床房  803");
    }

    @Test
    public void aRoomBookedAfterTheStayIsExtendedByChangingRooms() {
        // someone else has booked 803 from the day 老张 leaves
        JsonObject stay = record("orders", "orderNo", "D20000006");
        // Copies the stay into a new order for user 1 that starts when the stay ends and lasts 2 ×
        // 86400000 ms, two days. Its room has no members, so it is booked but not checked in.
        JsonObject next = stay.deepCopy();
        next.addProperty("orderNo", "D29999999");
        next.addProperty("userId", 1);
        next.addProperty("startTime", stay.get("endTime").getAsLong());
        next.addProperty("endTime", stay.get("endTime").getAsLong() + 2 * 86400000L);
        next.getAsJsonArray("rooms").get(0).getAsJsonObject().getAsJsonArray("assigned").get(0).getAsJsonObject()
                .add("members", new JsonArray());
        StoreAccess.root(TestApp.server).getAsJsonArray("orders").add(next);
        MainActivity main = openMyRoom();
        tapFeature(main, "续住");
        RoomExtensionActivity extension = Screens.next(RoomExtensionActivity.class);
        Screens.waitUntil(() -> Screens.texts(extension).contains("当前房间已经被预定，需更换房间续住。"));
        assertFalse(extension.findViewById(R.id.btn_confirm).isShown());
        extension.findViewById(R.id.btn_change_room).performClick();
        Intent choose = Screens.nextIntent();
        assertEquals(ChooseRoomActivity.class.getName(), choose.getComponent().getClassName());
        // the guest picks 902 for 2 nights
        shadowOf(extension).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("room_no", "902").putExtra("day_num", 2));
        ConfirmOrderActivity confirm = Screens.next(ConfirmOrderActivity.class);
        confirm.findViewById(R.id.pay_order_btn).performClick();
        Screens.next(PayActivity.class);
        String created = StoreAccess.all(TestApp.server, "orders");
        // The new order must name the new room and then, in this field order, the old order and
        // the old room.
        assertTrue(created, created.matches(".*\"roomNo\":\"902\".*\"oldOrderNo\":\"D20000006\",\"oldRoomNo\":\"803\".*"));
    }

    @Test
    public void checkOutEndsTheStayAndTheRoomLeavesTheList() {
        MainActivity main = openMyRoom();
        main.findViewById(R.id.btn_check_out).performClick();
        dialogShowing("退房后将不能再打开房门哦").findViewById(R.id.confirm_btn).performClick();
        assertEquals(CheckOutResultActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // Checking out marks the stay as checked out on the server.
        assertTrue(record("orders", "orderNo", "D20000006").toString().contains("\"checkOut\":true"));
        Screens.waitUntil(() -> main.findViewById(R.id.btn_goto_reserva_room) != null
                && main.findViewById(R.id.btn_goto_reserva_room).isShown());
        // With the only stay gone, 803 no longer appears anywhere on the tab.
        assertFalse(Screens.texts(main).contains("803"));
        // no rooms: "去预订" goes to the explore tab
        main.findViewById(R.id.btn_goto_reserva_room).performClick();
        assertEquals(MainActivity.FRAGMENT_POSITION_EXPLORE,
                Screens.nextIntent().getIntExtra(MainActivity.EXTRA_INT_SELECTED_FRAGMENT_POSITION, -1));
    }

    @Test
    public void theHotelsWifiIsListedAndATapConnectsItUnlessItNeedsAPassword() {
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // One open network ("[ESS]") and one WPA2 network. Only the open one is joined from the
        // app.
        shadowOf(manager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("SZB-Guest", "02:00:00:00:00:01", "[ESS]", -50, 2437),
                ShadowScanResult.newInstance("SZB-5G", "02:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -50, 5180)));
        MainActivity main = openMyRoom();
        main.findViewById(R.id.ll_connect_wifi).performClick();
        WifiConnectionActivity wifi = Screens.next(WifiConnectionActivity.class);
        Screens.waitUntil(() -> Screens.texts(wifi).contains("SZB-5G"));
        tapRow(wifi.findViewById(R.id.recycler_view), "SZB-Guest");
        waitToast("已连接SZB-Guest");
        // WifiConfiguration keeps the SSID in double quotes. The same network's id must be the one
        // enabled last.
        WifiConfiguration saved = manager.getConfiguredNetworks().get(0);
        assertEquals("\"SZB-Guest\"", saved.SSID);
        assertEquals(Integer.valueOf(saved.networkId), shadowOf(manager).getLastEnabledNetwork().first);

        // A secured network opens the system Wi-Fi settings instead, and no second configuration
        // is added.
        tapRow(wifi.findViewById(R.id.recycler_view), "SZB-5G");
        waitToast("请在WiFi设置中连接SZB-5G");
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, Screens.nextIntent().getAction());
        assertEquals(1, manager.getConfiguredNetworks().size());
    }

    @Test
    public void theWechatIdentityCheckAnswerSavesTheAuthorisationAndOpensTheRoom() {
        MainActivity main = openRoomTab("13800000001");
        Screens.waitUntil(() -> Screens.texts(main).contains("(智能大床房801)"));
        tapRow(main.findViewById(R.id.my_room_recyler_view), "801");
        // Cancelling the check-in dialog leaves the list showing. The WeChat answers below then
        // come in while it is up.
        dialogShowing("旅馆业治安管理信息系统").findViewById(R.id.cancel_btn).performClick();
        waitShown(main, "(智能大床房801)");

        // result "01" gives the error toast, and result "00" leads to the check-in dialog and
        // saves webCardAuth 1 on the order.
        wechatAnswers("{\"result\":\"01\",\"result_detail\":\"0104001\"}");
        waitToast("认证错误");
        wechatAnswers("{\"result\":\"00\",\"result_detail\":\"\"}");
        dialogShowing("旅馆业治安管理信息系统");
        Screens.waitUntil(() -> record("orders", "orderNo", "D20000001").toString().contains("\"webCardAuth\":1"));
    }

    /** WeChat returns from the mini program to its entry activity with this answer. */
    private static void wechatAnswers(String extMsg) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = extMsg;
        // Hands the answer straight to the entry activity's callback, which finishes the activity
        // after handling it.
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        Screens.settle();
    }
}
