/*
 * Robolectric tests that drive the real account screens against TestApp.server, which records the
 * SMS codes it sends and keeps a users list that the tests read back. The helpers type into
 * EditTexts, click views and then let Screens.settle run pending work, while toast waits until the
 * latest toast text matches. Each test opens a screen through AccountService, ARouter or an
 * explicit Intent and acts through its views. It then checks the activity result or the next
 * started Intent, what UserCache holds, and the server's stored users.
 */
package com.dorsaro.component.biz.account.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorsaro.base.utils.EncryptUtil;
import com.dorsaro.component.biz.account.AccountServiceFactory;
import com.dorsaro.component.biz.account.R;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.base.router.RouteInfoHolder;
import com.dorsaro.intelligentlock.ui.MainActivity;
import com.dorsaro.intelligentlock.ui.user.info.UserMessageActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs against the server stand-in: SMS login, forgot password, third-party login with the bind
 * screen, login-gated pages (the login interceptor) and back from login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Built on the application context; isCached false means no one is logged in.
     */
    private static UserCache cache() {
        return UserCache.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The login screen the app opens when a page needs login (AccountService.launchLoginPage). */
    static LoginActivity openLogin() {
        // launchLoginPage only starts the activity, and Screens.next returns the LoginActivity it
        // started.
        AccountServiceFactory.getAccountService(RuntimeEnvironment.getApplication()).launchLoginPage(RuntimeEnvironment.getApplication());
        return Screens.next(LoginActivity.class);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        // Settling after the click lets the work the click started finish before the caller
        // asserts.
        root.findViewById(id).performClick();
        Screens.settle();
    }

    /** Asks for a code, reads it where the stand-in's SMS gateway sent it, types it and taps the button. */
    static void codeAndTap(View root, String mobile, int button) {
        type(root, R.id.mobile_et, mobile);
        tap(root, R.id.tv_send_auth_code);
        // Waiting for this toast first makes sure the send request finished, so lastSmsCode has a
        // code to return.
        toast("验证码已发送");
        // Reads the most recent code the server sent to this mobile.
        type(root, R.id.et_authcode, TestApp.server.lastSmsCode(mobile));
        tap(root, button);
    }

    static void toast(String text) {
        // Polls until the latest toast text equals the text exactly.
        Screens.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static JsonObject serverUser(String mobile) {
        // A linear scan of the server's users by mobile; it returns null when no user has it,
        // which the tests use to show an account does not exist yet.
        for (JsonElement u : TestApp.server.data("users").getAsJsonArray()) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aNewMobileLogsInWithItsSmsCodeFromTheRoomTabAndTheRoomTabOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle();
        ((LinearLayout) main.get().findViewById(com.dorsaro.intelligentlock.R.id.bottom_navigation_layout))
                .getChildAt(MainActivity.FRAGMENT_POSITION_ROOM).performClick();
        // Tapping the room tab while logged out starts LoginActivity instead of showing the tab.
        LoginActivity login = Screens.next(LoginActivity.class);
        // Paused and stopped the way it would be behind the login screen; it is brought back after
        // login.
        main.pause().stop();
        // The server has no user with this mobile yet, so login has to create one.
        assertNull(serverUser("13900000009"));

        codeAndTap(root(login), "13900000009", R.id.btn_login);
        Screens.waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result extra is 0 rather than the -1 default, so the extra is present in the result.
        assertEquals(0, shadowOf(login).getResultIntent().getLongExtra(LoginActivity.RESULT_DATA_LONG_EXTRA, -1));
        // the stand-in made the account; the app holds its token and user
        JsonObject account = serverUser("13900000009");
        assertNotNull(account);
        UserTokenWrapper cached = cache().get();
        assertEquals("13900000009", cached.getUserInfo().getMobile());
        assertEquals(account.get("userId").getAsLong(), cached.getUserInfo().getUserId());
        assertFalse(cached.getToken().isEmpty());

        // the main screen heard the login and shows the room tab it had held back
        main.restart().start().resume().postResume();
        Screens.settle();
        assertTrue(main.get().getSupportFragmentManager().getFragments().get(MainActivity.FRAGMENT_POSITION_ROOM).isVisible());
    }

    @Test
    public void aMissingOrWrongCodeOrNoAgreementLogsNobodyInAndTheRightCodeLogsTheKnownUserIn() {
        // The user count is kept so the last check can show that a known mobile logs in without
        // creating an account.
        int users = TestApp.server.data("users").getAsJsonArray().size();
        LoginActivity login = openLogin();
        View root = root(login);
        type(root, R.id.mobile_et, "13800000001");
        tap(root, R.id.btn_login);
        // An empty code is rejected, and the toast is checked straight after the tap with no wait.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        tap(root, R.id.tv_send_auth_code);
        toast("验证码已发送");
        String code = TestApp.server.lastSmsCode("13800000001");
        // Picks a code that always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(root, R.id.et_authcode, code.equals("000000") ? "111111" : "000000");
        tap(root, R.id.btn_login);
        toast("验证码错误");
        assertFalse(login.isFinishing());
        // A wrong code leaves the login screen open and nothing cached.
        assertFalse(cache().isCached());

        ((CheckBox) login.findViewById(R.id.account_cb_protocol)).setChecked(false);
        // The right code is typed, but with the agreement box unchecked the login is still
        // refused.
        type(root, R.id.et_authcode, code);
        tap(root, R.id.btn_login);
        assertEquals("请先阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        assertFalse(cache().isCached());

        ((CheckBox) login.findViewById(R.id.account_cb_protocol)).setChecked(true);
        tap(root, R.id.btn_login);
        Screens.waitUntil(login::isFinishing);
        // The nickname comes from the server's existing user, and the unchanged count shows no
        // account was added.
        assertEquals("小明", cache().get().getUserInfo().getNickName());
        assertEquals(users, TestApp.server.data("users").getAsJsonArray().size());
    }

    @Test
    public void forgotPasswordVerifiesThePhoneThenSetsTheNewPasswordAndGoesBackToLogin() {
        LoginActivity login = openLogin();
        // Forgot password shows ResetPasswordStepAuthPhoneFragment inside the same activity and
        // hides the third-party login row.
        tap(root(login), R.id.tv_forgot_password);
        View reset = login.getSupportFragmentManager()
                .findFragmentByTag(ResetPasswordStepAuthPhoneFragment.class.getCanonicalName()).getView();
        assertTrue(reset.isShown());
        assertEquals(View.GONE, login.findViewById(R.id.other_login_layout).getVisibility());

        codeAndTap(reset, "13800000002", R.id.next_btn);
        Screens.waitUntil(() -> reset.findViewById(R.id.step_next_layout).isShown());
        // abc12 is refused with a toast before the password is sent.
        type(reset, R.id.password_et, "abc12");
        tap(reset, R.id.confrim_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.password_et, "abc123456");
        tap(reset, R.id.confrim_btn);
        toast("密码已重置");
        // The server stores the password as EncryptUtil.encrypt32 of the plain text, so the check
        // compares against that.
        assertEquals(EncryptUtil.encrypt32("abc123456"), serverUser("13800000002").get("password").getAsString());

        // After the reset the fragment is gone, the third-party row is back and the user is still
        // logged out.
        assertFalse(reset.isShown());
        assertEquals(View.VISIBLE, login.findViewById(R.id.other_login_layout).getVisibility());
        assertFalse(cache().isCached());
    }

    @Test
    public void anUnboundQqAccountBindsAMobileOnceAndThenLogsStraightIn() {
        LoginActivity login = openLogin();
        // An unbound QQ account opens ThirdLoginBindActivity and finishes the login screen.
        tap(root(login), R.id.login_by_qq_imgbtn);
        ThirdLoginBindActivity bind = Screens.next(ThirdLoginBindActivity.class);
        assertTrue(login.isFinishing());
        codeAndTap(root(bind), "13800000003", R.id.btn_bind_mobile);
        Screens.waitUntil(bind::isFinishing);
        assertEquals("老张", cache().get().getUserInfo().getNickName());
        // Binding the mobile records one binding on the server's user.
        assertEquals(1, serverUser("13800000003").getAsJsonArray("bindings").size());

        // Clearing the cache logs out, so the second QQ login has to go through the server again;
        // now it finishes login with RESULT_OK and starts no bind screen.
        cache().clear();
        LoginActivity again = openLogin();
        tap(root(again), R.id.login_by_qq_imgbtn);
        Screens.waitUntil(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("老张", cache().get().getUserInfo().getNickName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // WeChat's button needs the WeChat app
        tap(root(openLogin()), R.id.login_by_wx_imgbtn);
        // Under Robolectric no WeChat app is installed, so the button only shows this toast.
        assertEquals("请先安装微信APP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginGatedPageOpensLoginFirstAndContinuesAfterIt() {
        // /user/edit_info needs login, so navigating while logged out yields an Intent for
        // LoginActivity instead.
        ARouter.getInstance().build("/user/edit_info").navigation(RuntimeEnvironment.getApplication());
        Intent intent = Screens.nextIntent();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from that intercepted Intent, so it carries the route to continue
        // to.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        Screens.settle();
        codeAndTap(root(login), "13800000001", R.id.btn_login);
        // After login the held route goes on to UserMessageActivity.
        assertEquals(UserMessageActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        // logged in, the page opens directly
        ARouter.getInstance().build("/user/edit_info").navigation(RuntimeEnvironment.getApplication());
        // Logged in now, the same navigation is not intercepted.
        assertEquals(UserMessageActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }

    @Test
    public void backFromLoginGoesToTheCancelRouteWhenOneIsSet() {
        // The cancel_route_info extra names /main/container, so back from login opens MainActivity
        // instead of only finishing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("cancel_route_info", new RouteInfoHolder(ARouter.getInstance().build("/main/container")));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.onBackPressed();
        assertEquals(MainActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());

        LoginActivity plain = openLogin();
        // Without that extra, the close button just finishes the screen.
        tap(root(plain), R.id.close_iv);
        assertTrue(plain.isFinishing());
    }
}
