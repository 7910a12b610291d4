package com.dorsaro.intelligentlock.ui.user;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;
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
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user tab (我的) as a user sees it against the server stand-in: profile, feature grid, verification rows,
 * assets, and where each of them leads.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTabTest {

    /** Puts a seed user into the app's UserCache the way LoginActivity does on success. */
    public static void logIn(String mobile, long userId) {
        UserTokenWrapper user = new Gson().fromJson("{\"token\":\"seed-token-" + mobile + "\",\"userInfo\":{\"userId\":"
                + userId + ",\"mobile\":\"" + mobile + "\"}}", UserTokenWrapper.class);
        UserCache.getInstance(RuntimeEnvironment.getApplication()).update(user);
    }

    /** Opens the app and taps the "我的" tab. */
    public static MainActivity userTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_layout)).getChildAt(2).performClick();
        Screens.settle();
        return main;
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The texts of a list's rows, "|" between views. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), out);
            out.append("\n");
        }
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append("|");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void tapGridItem(MainActivity main, String name) {
        RecyclerView grid = main.findViewById(R.id.rv_feature);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (rows(grid).split("\n")[i].startsWith(name + "|")) {
                grid.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not in " + rows(grid));
    }

    @Test
    public void loggedInTheTabShowsTheProfileGridVerificationsAndAssetsAndEachEntryOpensItsPage() {
        logIn("13800000001", 1);
        MainActivity main = userTab();
        Screens.waitUntil(() -> text(main, R.id.tv_user_name).equals("小明"));
        assertEquals("小明", text(main, R.id.tvTopbarUserName));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_user_avatar).getVisibility());
        assertEquals("身份认证|已认证|\n实名认证|已认证|\n人脸认证|已认证|\n支付认证|未认证|\n",
                rows(main.findViewById(R.id.rv_verify)));
        assertEquals("我的订单|\n邀请好友|\n收藏|\n我的联系人|\n新手指南|\n", rows(main.findViewById(R.id.rv_feature)));
        Screens.waitUntil(() -> text(main, R.id.tv_points_label).equals("120点\n点数"));
        assertEquals("1张\n点券", text(main, R.id.tv_coupons_label));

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
        EventBus.getDefault().post(new LoginStateChangeEvent(false, -1));
        Screens.settle();
        assertEquals("登录/注册", text(main, R.id.tv_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.iv_user_avatar).getVisibility());
        assertEquals("0点\n点数", text(main, R.id.tv_points_label));
        assertTrue(rows(main.findViewById(R.id.rv_verify)).startsWith("身份认证|未认证|"));
    }

    @Test
    public void withoutTheServerTheGridComesFromTheCacheElseTheDefaultList() {
        TestApp.server.stop();
        MainActivity main = userTab();
        assertEquals("我的订单|\n邀请好友|\n收藏|\n新手指南|\n", rows(main.findViewById(R.id.rv_feature)));

        AppConfigCache.saveUserModuleFeatureList("[{\"name\":\"我的联系人\",\"scheme\":\"lock://myContacts\"}]", main);
        MainActivity again = userTab();
        assertEquals("我的联系人|\n", rows(again.findViewById(R.id.rv_feature)));
    }
}
