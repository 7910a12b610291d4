package com.dorsaro.intelligentlock.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.component.biz.account.ui.LoginActivity;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.data.cache.AppConfigCache;
import com.dorsaro.intelligentlock.data.cache.PreferenceCache;
import com.dorsaro.intelligentlock.model.bean.CheckingInDialogBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's tab jobs beyond its start, and what it does at start: update prompt, device
 * registration, app configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Opens the main screen for a user who already allowed what it asks for at start (Bluetooth, location). */
    public static ActivityController<MainActivity> open(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Screens.settle();
        return c;
    }

    private static boolean shown(MainActivity main, int tab) {
        return main.getSupportFragmentManager().getFragments().get(tab).isVisible();
    }

    @Test
    public void roomTabOpensAfterLoginAndTheTabSurvivesRecreate() {
        ActivityController<MainActivity> main0 = open(new Intent());
        MainActivity main = main0.get();
        assertTrue(shown(main, MainActivity.FRAGMENT_POSITION_EXPLORE));
        LinearLayout tabs = main.findViewById(R.id.bottom_navigation_layout);
        tabs.getChildAt(MainActivity.FRAGMENT_POSITION_ROOM).performClick();
        Intent login = Screens.nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(shown(main, MainActivity.FRAGMENT_POSITION_EXPLORE));
        main0.pause().stop();
        // what LoginActivity does on success, then it finishes and the main screen comes back
        TestApp.logIn("13800000001");
        EventBus.getDefault().post(new LoginStateChangeEvent(true, login.getLongExtra(LoginActivity.EXTRA_ACTION_TAG, -1)));
        main0.restart().start().resume().postResume();
        Screens.settle();
        assertTrue(shown(main, MainActivity.FRAGMENT_POSITION_ROOM));

        ActivityController<MainActivity> c = open(new Intent());
        ((LinearLayout) c.get().findViewById(R.id.bottom_navigation_layout)).getChildAt(MainActivity.FRAGMENT_POSITION_USER).performClick();
        Bundle state = new Bundle();
        c.pause().saveInstanceState(state).stop();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        Screens.settle();
        assertTrue(shown(again, MainActivity.FRAGMENT_POSITION_USER));
    }

    @Test
    public void startUserTabReachesARunningMainScreenAndBackTwiceLeaves() {
        ActivityController<MainActivity> c = open(new Intent());
        MainActivity.startUserTab(c.get());
        Intent intent = Screens.nextIntent();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        c.newIntent(intent).pause().resume();
        Screens.settle();
        assertTrue(shown(c.get(), MainActivity.FRAGMENT_POSITION_USER));
        assertFalse(shown(c.get(), MainActivity.FRAGMENT_POSITION_EXPLORE));

        c.get().onBackPressed();
        assertFalse(c.get().isFinishing());
        c.get().onBackPressed();
        assertTrue(c.get().isFinishing());
    }

    /** The update prompt, once the version check has answered. */
    static Dialog updateDialog() {
        Screens.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.title_tv) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionIsOfferedAndUpdateNowOpensItsDownload() {
        MainActivity main = open(new Intent()).get();
        Dialog dialog = updateDialog();
        assertEquals("发现新版本 1.1.0", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.message_tv)).getText().toString().contains("优化开门速度"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel_btn).getVisibility());
        dialog.findViewById(R.id.confirm_btn).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(TestApp.server.baseUrl() + "files/app-1.1.0.apk", download.getDataString());
        // an optional update is put off by its update: the prompt goes away
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aMustUpdateCannotBePutOffAndTheSameVersionIsNotOffered() {
        JsonObject version = TestApp.server.data("version").getAsJsonObject();
        version.addProperty("mustUpdate", true);
        open(new Intent());
        Dialog dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_btn).getVisibility());
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        ShadowDialog.reset();
        version.addProperty("versionCode", 1);
        open(new Intent());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDeviceIsRegisteredOnceAndTheAppConfigIsKept() {
        open(new Intent());
        Screens.waitUntil(() -> PreferenceCache.hasPostClientInfo(RuntimeEnvironment.getApplication())
                && !AppConfigCache.getLockOutlineText(RuntimeEnvironment.getApplication()).isEmpty());
        open(new Intent());
        assertEquals(1, TestApp.server.data("devices").getAsJsonArray().size());
        JsonObject device = TestApp.server.data("devices").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("android", device.get("platform").getAsString());
        assertEquals("1.0.0", device.get("appVersionName").getAsString());

        assertEquals("门锁暂时离线，请使用房内密码或联系前台开门", AppConfigCache.getLockOutlineText(RuntimeEnvironment.getApplication()));
        CheckingInDialogBean dialog = new Gson().fromJson(AppConfigCache.getCheckingInDialogBean(RuntimeEnvironment.getApplication()), CheckingInDialogBean.class);
        assertEquals("入住登记", dialog.getTitle());
        assertTrue(dialog.getMessage().startsWith("根据公安部门规定"));
        assertEquals(TestApp.server.baseUrl() + "files/police.png", dialog.getIcon());
    }
}
