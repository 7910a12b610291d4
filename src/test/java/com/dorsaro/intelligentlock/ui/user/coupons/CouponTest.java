/*
 * Robolectric tests that drive the coupon screens from the user tab and check both the screen and
 * TestApp.server's JSON store after each action. Most tests build MainActivity through userTab(),
 * open the coupon list with myCoupons(), then tap views and wait with Screens helpers until text,
 * a toast, a dialog or a started activity shows the result. Robolectric's shadows hold the latest
 * toast, the latest dialog and the queue of started activities for the whole process, so each
 * check reads them right after the tap that causes them. Rows are matched by the " | "-joined
 * visible text that rowTexts builds, and coupon records are read back through StoreAccess.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.intelligentlock.Payments;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.order.OrderContainerActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.InviteUserActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StoreAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons (点券) as a user runs them against the server stand-in: my coupons, use, give, buy and pay, coupon orders.
 * Seed: 小明 (13800000001) holds PT8X2K4M unused, PT3Q7R1D used and PT5M9W2C given to 小红; one paid coupon order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CouponTest {

    /** A tap, and what the main looper does right after it (ButterKnife takes one click per frame). */
    private static void tap(View view) {
        // performClick returns false when the view has no click listener, so asserting true makes
        // a tap on a dead view fail at once instead of making a later wait time out.
        assertTrue(view.performClick());
        // Idling runs what the click posted before the next tap, so two taps in a row are not
        // taken as one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs 小明 in the way LoginActivity does on success, opens the app and taps the "我的" tab. */
    private static MainActivity userTab() {
        TestApp.logIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        // Child index 2 of the bottom navigation is the user tab. Every test in this class depends
        // on that tab order.
        tap(((android.view.ViewGroup) main.findViewById(R.id.bottom_navigation_layout)).getChildAt(2));
        Screens.settle();
        // (the location permission request MainActivity starts)
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return main;
    }

    private static MyCouponsActivity myCoupons(MainActivity main) {
        tap(main.findViewById(R.id.tv_coupons_label));
        MyCouponsActivity page = Screens.next(MyCouponsActivity.class);
        // The list loads asynchronously, and row() reads only the children the RecyclerView has
        // now, so the tests wait for a known seed row before they look up any row.
        Screens.waitUntil(() -> Screens.texts(page).contains("(NO.PT8X2K4M)"));
        return page;
    }

    /** The row of the coupon with this code. */
    private static View row(MyCouponsActivity page, String code) {
        RecyclerView list = page.findViewById(R.id.rv_coupons);
        // Only the children that are laid out are scanned, so a row scrolled off screen is not
        // found and row() throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching the whole "(NO.code)" token, parentheses included, stops a code from
            // matching a longer code that starts with it.
            if (rowTexts(list.getChildAt(i)).contains("(NO." + code + ")")) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + code + " in " + Screens.texts(page));
    }

    /**
     * Walks the tree depth first and appends each visible TextView's text, buttons and edit fields
     * included, followed by " | ". A view that is not VISIBLE hides its whole subtree. Example: a
     * row whose visible texts are "已转赠" and "13800000002" yields "已转赠 | 13800000002 | ", which is
     * why assertions look for "已转赠 | 13800000002".
     */
    private static String rowTexts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append(" | ");
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    out.append(rowTexts(((android.view.ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    private static JsonObject coupon(long memberId) {
        // The tests pass 501, the member id of the PT8X2K4M record. Across the tests its useStatus
        // reads 0 unused, 1 used, 2 given and 3 selling.
        return StoreAccess.find(TestApp.server, "coupons", "pointTicketMemberId", memberId);
    }

    private static void waitToast(String text) {
        // Only the most recent toast is compared, so a later toast that replaces this one before
        // the poll sees it makes the wait fail.
        Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myCouponsShowTheCountAndEachCouponsStateAndSellingAnUnusedOne() {
        MainActivity main = userTab();
        // the user tab's assets row reaches the coupon service through the base-URL setting too
        Screens.waitUntil(() -> Screens.texts(main).contains("1张\n点券 | 120点\n点数"));
        MyCouponsActivity page = myCoupons(main);
        // the white title and back arrow are drawn on the header's dark colour
        View bar = page.findViewById(R.id.toolbar), root = page.getWindow().getDecorView();
        // Drawing the decor view into a bitmap needs the NATIVE graphics mode that this test
        // declares.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        // Samples the pixel 2 px in from the toolbar's left edge at half its height and expects
        // the gray_36 colour there.
        assertEquals(page.getResources().getColor(R.color.gray_36), screen.getPixel(at[0] + 2, at[1] + bar.getHeight() / 2));
        // The count shows only unused coupons: one seed coupon is unused, and the used and given
        // ones are not counted.
        Screens.waitUntil(() -> ((android.widget.TextView) page.findViewById(R.id.tv_coupon_count)).getText().toString().equals("1"));
        assertTrue(rowTexts(row(page, "PT3Q7R1D")).contains("已使用"));
        assertTrue(rowTexts(row(page, "PT5M9W2C")).contains("已转赠 | 13800000002"));
        View unused = row(page, "PT8X2K4M");
        assertTrue(unused.findViewById(R.id.btn_use).isShown());
        assertFalse(row(page, "PT3Q7R1D").findViewById(R.id.btn_use).isShown());

        tap(unused.findViewById(R.id.btn_sell));
        Screens.waitUntil(() -> rowTexts(row(page, "PT8X2K4M")).contains("出售中"));
        // 3 is the selling state.
        assertEquals(3, coupon(501).get("useStatus").getAsInt());
        // selling is open: no notice says otherwise
        assertFalse(page.getString(R.string.function_close).equals(ShadowToast.getTextOfLatestToast()));
        // the other rows keep their own coupons
        assertTrue(rowTexts(row(page, "PT5M9W2C")).contains("已转赠"));
        // Once a coupon is for sale its use button is hidden, just as it is for a used one.
        assertFalse(row(page, "PT8X2K4M").findViewById(R.id.btn_use).isShown());
    }

    @Test
    public void usingACouponAddsItsPointsAndGoesBackToTheUserTab() {
        MainActivity main = userTab();
        MyCouponsActivity page = myCoupons(main);
        tap(row(page, "PT8X2K4M").findViewById(R.id.btn_use));
        UseCouponActivity use = Screens.next(UseCouponActivity.class);
        Screens.assertShows(use, "PT8X2K4M");
        tap(use.findViewById(R.id.btnUse));
        // The dialog is read right after the tap, before any other dialog can become the latest.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(rowTexts(confirm.getWindow().getDecorView()).contains("是否使用点券"));
        tap(confirm.findViewById(R.id.confirm_btn));
        waitToast("使用成功");
        // On success the use screen starts MainActivity with the user tab's position as an extra,
        // instead of only finishing.
        android.content.Intent back = Screens.nextIntent();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(MainActivity.FRAGMENT_POSITION_USER, back.getIntExtra(MainActivity.EXTRA_INT_SELECTED_FRAGMENT_POSITION, -1));
        assertEquals(1, coupon(501).get("useStatus").getAsInt());
        // the points-changed event refreshes the user tab's points
        Screens.waitUntil(() -> Screens.texts(main).contains("0张\n点券 | 220点\n点数"));
    }

    @Test
    public void givingACouponRefusesOnesOwnNumberThenMovesTheCouponToTheFriend() {
        MyCouponsActivity page = myCoupons(userTab());
        tap(row(page, "PT8X2K4M").findViewById(R.id.btn_give_to));
        CouponGiveActivity give = Screens.next(CouponGiveActivity.class);
        EditText phone = give.findViewById(R.id.et_phone_input);
        View next = give.findViewById(R.id.btn_give_to_friend);
        // A ten-digit number keeps the next button disabled. The eleven-digit numbers below enable
        // it.
        phone.setText("1380000000");
        assertFalse(next.isEnabled());
        phone.setText("13800000001");
        tap(next);
        // The giver's own number is refused, and the coupon stays with the giver.
        waitToast("不能把点券赠送给自己");
        phone.setText("13800000002");
        tap(next);
        Screens.waitUntil(() -> Screens.texts(give).contains("小红 | 13800000002"));
        tap(give.findViewById(R.id.btn_confirm));
        // Confirming finishes the give screen. The record then shows status 2 and userId 2, the
        // friend's id.
        Screens.waitUntil(give::isFinishing);
        assertEquals(2, coupon(501).get("useStatus").getAsInt());
        // This matches raw serialized JSON, so it depends on userId being written right before
        // pointTicketCode.
        assertTrue(StoreAccess.all(TestApp.server, "coupons").contains("\"userId\":2,\"pointTicketCode\":\"PT8X2K4M\""));
        // the transfer event reloads my coupons
        Screens.waitUntil(() -> rowTexts(row(page, "PT8X2K4M")).contains("已转赠 | 13800000002"));
        // Only the unused coupon left, so the unused count drops to 0.
        Screens.waitUntil(() -> ((android.widget.TextView) page.findViewById(R.id.tv_coupon_count)).getText().toString().equals("0"));
    }

    @Test
    public void aMobileWithNoAccountShowsTheErrorPageWhoseButtonOpensTheInvitation() {
        MyCouponsActivity page = myCoupons(userTab());
        tap(row(page, "PT8X2K4M").findViewById(R.id.btn_give_to));
        CouponGiveActivity give = Screens.next(CouponGiveActivity.class);
        ((EditText) give.findViewById(R.id.et_phone_input)).setText("13900000000");
        // 13900000000 belongs to no seed account, so the screen shows the not-registered page
        // instead of the friend's details.
        tap(give.findViewById(R.id.btn_give_to_friend));
        Screens.waitUntil(() -> Screens.texts(give).contains("13900000000 | 该用户还未注册"));
        tap(give.findViewById(R.id.btn_invite_friend));
        assertEquals(InviteUserActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        // The invite button starts InviteUserActivity and also finishes the give screen, and the
        // coupon stays unused (status 0).
        assertTrue(give.isFinishing());
        assertEquals(0, coupon(501).get("useStatus").getAsInt());
    }

    /** Opens the buy page from my coupons, its web page loaded. */
    private static CouponActivity couponShop() {
        MyCouponsActivity page = myCoupons(userTab());
        tap(page.findViewById(R.id.imgb_add));
        CouponActivity shop = Screens.next(CouponActivity.class);
        // Reports a load of the URL the activity asked for, so the activity reacts as if its page
        // had finished opening.
        pageLoaded(shop, shadowOf((WebView) shop.findViewById(R.id.web_view)).getLastLoadedUrl());
        return shop;
    }

    /** What a WebView does as a page loads (the shadow WebView loads nothing): adds it to its history and tells its client. */
    private static void pageLoaded(CouponActivity shop, String url) {
        WebView webView = shop.findViewById(R.id.web_view);
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
    }

    @Test
    public void buyingACouponPaysThroughAlipayThenShowsItsKeyAndMyCoupons() {
        CouponActivity shop = couponShop();
        // The pay button becomes enabled only after the shop has loaded what it needs,
        // asynchronously, so the test waits for it.
        Screens.waitUntil(() -> shop.findViewById(R.id.btn_pay).isEnabled());
        assertTrue(shop.findViewById(R.id.ll_pay).isShown());
        Screens.assertShows(shop, "99.00元");
        tap(shop.findViewById(R.id.btn_pay));
        PayCouponActivity pay = Screens.next(PayCouponActivity.class);
        // The order number and the coupon key arrive as extras of the intent that started the pay
        // screen. The test uses them to report payment and to find the new coupon.
        String orderNo = pay.getIntent().getStringExtra("orderNo");
        String key = pay.getIntent().getStringExtra("key");
        // WeChat Pay is the default and the protocol is accepted; there is no WeChat on this device
        assertTrue(pay.findViewById(R.id.btnPay).isEnabled());
        // WeChat Pay is tried first and fails with the not-installed toast.
        tap(pay.findViewById(R.id.btnPay));
        waitToast("未安装微信或微信版本过低");
        // Switches to Alipay. Unchecking the protocol box disables pay, and the second tap checks
        // it again.
        tap(pay.findViewById(R.id.rlAliplay));
        tap(pay.findViewById(R.id.cbProtocol));
        assertFalse(pay.findViewById(R.id.btnPay).isEnabled());
        tap(pay.findViewById(R.id.cbProtocol));
        // the billing stand-in answers unpaid
        tap(pay.findViewById(R.id.btnPay));
        waitToast("支付错误:支付码支付失败");
        // The payment flag is global to the test process. Here it stays set after this test.
        Payments.setPaid(true);
        tap(pay.findViewById(R.id.btnPay));
        Screens.waitUntil(() -> Screens.texts(pay).contains("￥99免费住一晚点券\n KEY：" + key));
        // The server learns of the payment before my coupons opens, so the bought coupon's key is
        // in the list it loads.
        TestApp.server.notifyPaid(orderNo);
        tap(pay.findViewById(R.id.btnMyCoupon));
        MyCouponsActivity mine = Screens.next(MyCouponsActivity.class);
        Screens.waitUntil(() -> Screens.texts(mine).contains("(NO." + key + ")"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void backInTheCouponPageGoesBackThroughItsHistoryFirst() {
        CouponActivity shop = couponShop();
        WebView webView = shop.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        // getUrl returns the newest history entry, which pageLoaded pushed for the shop page.
        String couponPage = webView.getUrl();
        // a link in the page opens the next page in the same web view, without the pay bar
        String link = TestApp.server.baseUrl() + "coupon/rule.html";
        // The client loads the link in the same WebView instead of handing it to another app,
        // which the last loaded URL confirms.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, link);
        assertEquals(link, web.getLastLoadedUrl());
        pageLoaded(shop, link);
        assertFalse(shop.findViewById(R.id.ll_pay).isShown());
        // The first back steps back through the two-entry history, and only the second one
        // finishes the activity.
        pressBack(shop);
        assertEquals(couponPage, webView.getUrl());
        assertFalse(shop.isFinishing());
        pressBack(shop);
        assertTrue(shop.isFinishing());
    }

    private static void pressBack(Activity activity) {
        // Both key events are sent because Activity treats back as pressed on the key-up of a
        // tracked key-down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Screens.settle();
    }

    @Test
    public void couponOrdersListThePaidOrders() {
        MainActivity main = userTab();
        RecyclerView features = main.findViewById(R.id.rv_feature);
        // The feature list fills asynchronously, so the test waits before walking its rows.
        Screens.waitUntil(() -> rowTexts(features).contains("我的订单"));
        for (int i = 0; i < features.getChildCount(); i++) {
            // Every row whose text contains the label is tapped, so a second matching row would
            // start a second screen.
            if (rowTexts(features.getChildAt(i)).contains("我的订单")) tap(features.getChildAt(i));
        }
        OrderContainerActivity orders = Screens.next(OrderContainerActivity.class);
        ((android.support.v4.view.ViewPager) orders.findViewById(R.id.view_pager)).setCurrentItem(2);
        Screens.waitUntil(() -> Screens.texts(orders).contains("KEY：PT8X2K4M"));
        Screens.assertShows(orders, "已支付 | 免费住一晚点券 | ￥99");
    }
}
