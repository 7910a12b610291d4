/*
 * One Robolectric test of logging out from Settings. Cancelling the confirm dialog keeps the
 * session and the screen. Confirming it shows a toast, closes Settings, clears the account
 * service's login and resets the user tab's name label. Tapping the room tab afterwards starts
 * LoginActivity instead of showing the tab.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorsaro.component.biz.account.AccountServiceFactory;
import com.dorsaro.component.biz.account.ui.LoginActivity;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Log out from Settings: after the confirm dialog the user is gone and the tabs ask for login again.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logOutFromSettingsLeavesTheUserTabLoggedOutAndTheRoomTabAsksForLogin() {
        TestApp.logIn("13800000001");
        MainActivity main = UserTabTest.userTab();
        // The user tab fills its name from the server, so the test waits for the logged-in user's
        // name before going to Settings.
        Screens.waitUntil(() -> UserTabTest.text(main, R.id.tv_user_name).equals("小明"));
        main.findViewById(R.id.imgbTopbarSetting).performClick();
        SettingActivity settings = Screens.next(SettingActivity.class);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_toolbar_title)).getText().toString());

        settings.findViewById(R.id.btn_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button dismisses the dialog only: Settings stays open and the user is still
        // logged in.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.settle();
        assertFalse(settings.isFinishing());
        assertTrue(AccountServiceFactory.getAccountService(main).isLogined());

        settings.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        // After the positive button the toast is shown, Settings finishes and the account service
        // reports no login.
        assertTrue(settings.isFinishing());
        assertFalse(AccountServiceFactory.getAccountService(main).isLogined());
        // The user tab, still alive underneath, switches its name label back to the login prompt.
        assertEquals("登录/注册", UserTabTest.text(main, R.id.tv_user_name));

        ((ViewGroup) main.findViewById(R.id.bottom_navigation_layout)).getChildAt(MainActivity.FRAGMENT_POSITION_ROOM).performClick();
        // While logged out, the room tab starts LoginActivity instead of showing its content.
        assertEquals(LoginActivity.class.getName(), Screens.nextIntent().getComponent().getClassName());
    }
}
