/*
 * Robolectric tests that drive the main activity's user tab as a user would. userTab grants
 * Bluetooth and location permissions, builds MainActivity, taps the third bottom-navigation child
 * and waits until the feature grid has rows. rows and collect flatten a RecyclerView's laid-out
 * children into one string, so a whole list is checked with a single comparison; tapGridItem finds
 * a grid row by that same text. Each test logs in through TestApp, changes data on TestApp.server
 * through StoreAccess or posts an EventBus event, and waits with Screens.waitUntil before it
 * asserts texts or the class names of the intents Screens.nextIntent hands back. userTab is public
 * so other test classes open the tab the same way.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.data.cache.AppConfigCache;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.user.contact.MyContactsActivity;
import com.dorsaro.intelligentlock.ui.user.coupons.MyCouponsActivity;
import com.dorsaro.intelligentlock.ui.user.guide.AppProfileGuideActivity;
import com.dorsaro.intelligentlock.ui.user.info.UserMessageActivity;
import com.dorsaro.intelligentlock.ui.user.points.UserPointsActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dorsaro.intelligentlock.ui.common.WebDetailActivity;
import com.dorsaro.intelligentlock.ui.hotel.HotelDetailActivity;
import com.dorsaro.intelligentlock.ui.setting.AboutUsActivity;
import com.dorsaro.intelligentlock.ui.setting.FeedbackActivity;
import com.dorsaro.intelligentlock.ui.user.account.AccountSecurityActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import com.dorsaro.intelligentlock.model.event.UserPointsChangeEvent;
import com.dorsaro.intelligentlock.model.event.UserRealNameVerifyChangeEvent;
import com.dorsaro.intelligentlock.ui.user.verify.VerifyStepUploadIdcardImgActivity;
import com.google.gson.JsonObject;
import stubs.server.StoreAccess;

import com.dorsaro.intelligentlock.ui.order.OrderContainerActivity;
import com.dorsaro.intelligentlock.ui.user.distribution.InviteUserActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user tab (我的) as a user sees it against the server stand-in: profile, feature grid, verification rows,
 * assets, and where each of them leads.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    /** Opens the app and taps the "我的" tab. */
    public static MainActivity userTab() {
        // The permissions are granted before the activity is built, so any check the activity
        // makes while starting up already finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling before the tap lets the startup work queued by setup() finish first.
        Screens.settle();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_layout)).getChildAt(2).performClick();
        Screens.settle();
        // A non-empty feature grid is the sign that the tab's data has arrived; callers read rows
        // right after this returns.
        Screens.waitUntil(() -> ((RecyclerView) main.findViewById(R.id.rv_feature)).getChildCount() > 0);
        return main;
    }

    /**
     * Casts whatever view has this id to TextView, so the id must belong to a TextView or the cast
     * throws.
     */
    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows, "|" between views. */
    static String rows(RecyclerView list) {
        // Only children that are laid out are counted, not every adapter item. Each child adds one
        // line even when it holds no TextView, so line i of the result matches child i.
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), out);
            out.append("\n");
        }
        return out.toString();
    }

    /**
     * Walks the tree depth first in child order, so texts come out in layout order. A row holding
     * "身份认证" and then "已认证" yields "身份认证|已认证|".
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append("|");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void tapGridItem(MainActivity main, String name) {
        RecyclerView grid = main.findViewById(R.id.rv_feature);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Matching on the name plus "|" needs the whole first text to equal the name, not just
            // begin with it. rows is rebuilt on every pass, and its line i is child i.
            if (rows(grid).split("\n")[i].startsWith(name + "|")) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        // The failure message lists the whole grid so a missing or renamed entry can be seen.
        throw new AssertionError(name + " not in " + rows(grid));
    }

    /**
     * Covers the logged-in user with number 13800000001, whose profile and assets the tab loads
     * from the server.
     */
    @Test
    public void loggedInTheTabShowsTheProfileGridVerificationsAndAssetsAndEachEntryOpensItsPage() {
        TestApp.logIn("13800000001");
        MainActivity main = userTab();
        // The profile arrives asynchronously, so the test waits on the name before reading the
        // other fields.
        Screens.waitUntil(() -> text(main, R.id.tv_user_name).equals("小明"));
        assertEquals("小明", text(main, R.id.tvTopbarUserName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_user_avatar).getVisibility());
        assertEquals("身份认证|已认证|\n实名认证|已认证|\n人脸认证|已认证|\n支付认证|未认证|\n",
                rows(main.findViewById(R.id.rv_verify)));
        // Six grid entries come from the server here; without it the default list has four (see
        // the cache test).
        assertEquals("我的订单|\n邀请好友|\n收藏|\n我的联系人|\n新手指南|\n环保公益|\n", rows(main.findViewById(R.id.rv_feature)));
        // Points are waited for on their own because they may arrive after the profile.
        Screens.waitUntil(() -> text(main, R.id.tv_points_label).equals("120点\n点数"));
        assertEquals("1张\n点券", text(main, R.id.tv_coupons_label));

        // Each tap starts one activity, and Screens.nextIntent takes the next started intent, so
        // every tap must be followed by exactly one nextIntent to keep taps and intents paired.
        tapGridItem(main, "我的订单");
        assertEquals(OrderContainerActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        tapGridItem(main, "邀请好友");
        assertEquals(InviteUserActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        tapGridItem(main, "我的联系人");
        assertEquals(MyContactsActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        tapGridItem(main, "收藏");
        assertEquals(MyCollectionActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        tapGridItem(main, "新手指南");
        assertEquals(AppProfileGuideActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        main.findViewById(R.id.tv_user_name).performClick();
        assertEquals(UserMessageActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        main.findViewById(R.id.tv_coupons_label).performClick();
        assertEquals(MyCouponsActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        main.findViewById(R.id.tv_points_label).performClick();
        assertEquals(UserPointsActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        main.findViewById(R.id.tv_earning_label).performClick();
        assertEquals(EarningsActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
        main.findViewById(R.id.imgb_my_setting).performClick();
        assertEquals(SettingActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // logged out (the account screen posts this), the tab asks to log in
        UserCache.getInstance(main).clear();
        // The cache is cleared before the event is posted, so the tab finds no user when it reacts
        // to the logout.
        EventBus.getDefault().post(new LoginStateChangeEvent(false, -1));
        Screens.settle();
        assertEquals("登录/注册", text(main, R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.iv_user_avatar).getVisibility());
        assertEquals("0点\n点数", text(main, R.id.tv_points_label));
        // Only the first row is checked; a logged-out tab shows it as unverified.
        assertTrue(rows(main.findViewById(R.id.rv_verify)).startsWith("身份认证|未认证|"));
    }

    @Test
    public void theTabFollowsLoginPointsAndVerificationEventsAndUnverifiedRowsLeadToVerifying() {
        // Clearing the cache first makes the tab open logged out.
        UserCache.getInstance(RuntimeEnvironment.getApplication()).clear();
        MainActivity main = userTab();
        assertEquals("登录/注册", text(main, R.id.tv_user_name));
        TestApp.logIn("13800000002");
        // Posted by hand because nothing else tells the already open tab about the login; 2 is
        // this user's id.
        EventBus.getDefault().post(new LoginStateChangeEvent(true, 2));
        Screens.waitUntil(() -> text(main, R.id.tv_user_name).equals("小红"));
        RecyclerView verify = main.findViewById(R.id.rv_verify);
        assertEquals("身份认证|未认证|\n实名认证|未认证|\n人脸认证|未认证|\n支付认证|未认证|\n", rows(verify));
        // Rows 0 and 3 only show a toast, while row 1 (real name) starts the ID-card upload step.
        verify.getChildAt(0).performClick();
        assertEquals("请到酒店前台办理身份认证", ShadowToast.getTextOfLatestToast());
        verify.getChildAt(3).performClick();
        assertEquals("请先完成实名认证", ShadowToast.getTextOfLatestToast());
        verify.getChildAt(1).performClick();
        assertEquals(VerifyStepUploadIdcardImgActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // The server record is changed in place; the tab shows the new value only after the event
        // below makes it fetch again.
        JsonObject user = StoreAccess.find(TestApp.server, "users", "userId", 2);
        user.addProperty("points", 30);
        EventBus.getDefault().post(new UserPointsChangeEvent());
        Screens.waitUntil(() -> text(main, R.id.tv_points_label).equals("30点\n点数"));

        // the verification steps (another screen) post this once they are done on the server
        user.addProperty("isIdcard", System.currentTimeMillis());
        // Both fields get a current timestamp, and after the event the first three rows read as
        // verified.
        user.addProperty("isAliyunFace", System.currentTimeMillis());
        EventBus.getDefault().post(new UserRealNameVerifyChangeEvent(true));
        Screens.waitUntil(() -> rows(verify).equals("身份认证|已认证|\n实名认证|已认证|\n人脸认证|已认证|\n支付认证|未认证|\n"));
    }

    @Test
    public void withoutTheServerTheGridComesFromTheCacheElseTheDefaultList() {
        // With the server stopped the feature list cannot be fetched, and with nothing cached the
        // tab falls back to its built-in four entries.
        TestApp.server.stop();
        MainActivity main = userTab();
        assertEquals("我的订单|\n邀请好友|\n收藏|\n新手指南|\n", rows(main.findViewById(R.id.rv_feature)));

        // Stores a one-entry feature list as JSON; a freshly built activity then shows that list
        // instead of the defaults.
        AppConfigCache.saveUserModuleFeatureList("[{\"name\":\"我的联系人\",\"scheme\":\"lock://myContacts\"}]", main);
        MainActivity again = userTab();
        assertEquals("我的联系人|\n", rows(again.findViewById(R.id.rv_feature)));
    }

    @Test
    public void settingsRowsOpenTheirPagesAndClearCacheEmptiesTheCache() throws Exception {
        TestApp.logIn("13800000001");
        MainActivity main = userTab();
        // A 3 KB file under the cache directory's glide folder gives the "clear cache" row a
        // non-zero size before clearing.
        File cached = new File(main.getCacheDir(), "glide/cached.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 * 1024]);
        main.findViewById(R.id.imgbTopbarSetting).performClick();
        SettingActivity settings = Screens.next(SettingActivity.class);
        RecyclerView list = settings.findViewById(R.id.rv_feature);
        String before = rows(list);
        // The message argument prints the whole list when the prefix does not match.
        assertTrue(before, before.startsWith("个人信息||\n帐户与安全||\n关于||\n服务协议||\n常见问题||\n意见反馈||\n清空缓存|"));
        assertTrue(before, !before.endsWith("清空缓存|0M|\n"));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());

        // Indexed by row: rows 3 and 4 both open WebDetailActivity, and only row 3's url is
        // checked.
        String[] pages = {UserMessageActivity.class.getName(), AccountSecurityActivity.class.getName(),
                AboutUsActivity.class.getName(), WebDetailActivity.class.getName(), WebDetailActivity.class.getName(),
                FeedbackActivity.class.getName()};
        for (int i = 0; i < pages.length; i++) {
            list.getChildAt(i).performClick();
            Intent started = Screens.nextIntent();
            assertEquals(pages[i], started.getComponent().getClassName());
            if (i == 3) assertTrue(started.getStringExtra("url").contains("user-agreement"));
            // The About page is built from the intent it was started with so its version text can
            // be checked.
            if (i == 2) Screens.assertShows(Robolectric.buildActivity(AboutUsActivity.class, started).setup().get(), "当前版本:1.0.0");
        }
        // Row 6 is the clear-cache row; after it the size reads 0M and the file is gone.
        list.getChildAt(6).performClick();
        Screens.settle();
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(list).endsWith("清空缓存|0M|\n"));
        assertFalse(cached.exists());
    }

    @Test
    public void collectionListsTheFavouriteHotelsAndOpensOne() {
        TestApp.logIn("13800000001");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5226);
        here.setLongitude(113.9542);
        here.setTime(System.currentTimeMillis());
        // The location is set before the tab opens so the collection page can work out each
        // hotel's distance from it.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        MainActivity main = userTab();
        tapGridItem(main, "收藏");
        MyCollectionActivity page = Screens.next(MyCollectionActivity.class);
        RecyclerView list = page.findViewById(R.id.my_collection_recycler_view);
        // The user has two favourite hotels on the server.
        Screens.waitUntil(() -> list.getChildCount() == 2);
        String shown = rows(list);
        assertTrue(shown, shown.contains("深圳湾智能酒店") && shown.contains("珠江畔酒店") && shown.contains("高档型"));
        assertTrue(shown, shown.contains("￥399.0起"));
        // 深圳湾智能酒店 is about 1 km from here
        assertTrue(shown, shown.contains("|1.0") && shown.contains("km|"));
        // The second row is expected to open hotel 10003, passed as a long extra named hotelCode.
        list.getChildAt(1).performClick();
        Intent detail = Screens.nextIntent();
        assertEquals(HotelDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10003, detail.getLongExtra("hotelCode", 0));
    }

    @Test
    public void newbieGuideShowsTheLongImageAcrossTheWidthAndADoubleTapZoomsIn() {
        MainActivity main = userTab();
        tapGridItem(main, "新手指南");
        AppProfileGuideActivity guide = Screens.next(AppProfileGuideActivity.class);
        Screens.assertShows(guide, "新手指南");
        SubsamplingScaleImageView image = guide.findViewById(R.id.display_iv);
        // the view loads and animates as it draws
        Canvas canvas = new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
        Screens.waitUntil(() -> {
            image.draw(canvas);
            return image.isReady();
        });
        // The scale once ready is the fit scale; scale times source width must equal the view
        // width to within one pixel.
        float fit = image.getScale();
        assertEquals(image.getWidth(), fit * image.getSWidth(), 1);

        // Two 50 ms taps 100 ms apart at the same point make a double tap.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            image.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
            image.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        // The zoom animates, so the view is drawn on each poll until the scale passes three times
        // the fit scale.
        Screens.waitUntil(() -> {
            image.draw(canvas);
            return image.getScale() > fit * 3;
        });
    }
}
