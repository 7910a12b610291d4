/*
 * Robolectric tests for the account security screen reached from settings. openFromSettings logs
 * in, builds SettingActivity, taps its second row and takes the AccountSecurityActivity that
 * starts; the tests branch out from there. The password test follows the SMS-code path and checks
 * both the server's stdout log and the stored hash. The fingerprint test answers through
 * ShadowFingerprintManager, and the gesture test uses draw, which turns a digit string into touch
 * events on the 3×3 lock view, to set, change and clear a pattern stored in SPCache.
 */
package com.dorsaro.intelligentlock.ui.user.account;

import android.app.Dialog;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorsaro.base.utils.EncryptUtil;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.Screens;
import com.dorsaro.intelligentlock.TestApp;
import com.dorsaro.intelligentlock.data.cache.SPCache;
import com.dorsaro.intelligentlock.ui.user.SettingActivity;
import com.dorsaro.intelligentlock.ui.user.UserTabTest;
import com.dorsaro.intelligentlock.ui.user.account.password.ChangePasswordActivity;
import com.dorsaro.intelligentlock.ui.user.account.password.DrawGesturePasswordActivity;
import com.dorsaro.intelligentlock.ui.user.account.password.GesturePasswordActivity;
import com.leo.gesturelibray.view.CustomLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.TimeUnit;

import stubs.server.StoreAccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account security (帐户与安全) from Settings: changing the password with an SMS code, the fingerprint switch and
 * the gesture password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    private static AccountSecurityActivity openFromSettings() {
        TestApp.logIn("13800000001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.settle();
        ((RecyclerView) settings.findViewById(R.id.rv_feature)).getChildAt(1).performClick();
        // Screens.next is expected to build the activity that the row's click started.
        AccountSecurityActivity security = Screens.next(AccountSecurityActivity.class);
        assertEquals("帐户与安全", ((TextView) security.findViewById(R.id.tv_toolbar_title)).getText().toString());
        return security;
    }

    private static String hint(DrawGesturePasswordActivity page) {
        return ((TextView) page.findViewById(R.id.tv_msg)).getText().toString();
    }

    /** Draws a pattern through these points (0-8, row by row) with one finger. */
    private static void draw(DrawGesturePasswordActivity page, String points) {
        CustomLockView lock = page.findViewById(R.id.lv_lock);
        // The grid is taken as a square of three cells on the shorter side, centred in the view.
        // For a 300×400 view: cell 100, left 0, top 50, so point 5 (row 1, column 2) is touched at
        // x 250, y 200.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        float left = (lock.getWidth() - cell * 3) / 2, top = (lock.getHeight() - cell * 3) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '0';
            // The first point is a down and the rest are moves, all sharing the down time t with
            // event times t+i so they read as one stroke.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, left + cell * (p % 3 + 0.5f), top + cell * (p / 3 + 0.5f), 0));
        }
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling the main looper for a second lets any delayed work that follows a finished
        // pattern run before the hint is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    @Test
    public void passwordIsChangedWithTheSmsCode() {
        AccountSecurityActivity security = openFromSettings();
        security.findViewById(R.id.change_password_layout).performClick();
        ChangePasswordActivity page = Screens.next(ChangePasswordActivity.class);
        assertEquals("13800000001", ((EditText) page.findViewById(R.id.mobile_et)).getText().toString());
        ((EditText) page.findViewById(R.id.password_et)).setText("abc12345");
        // Tapping confirm before a code has been fetched must stop at the missing-code toast.
        page.findViewById(R.id.confrim_btn).performClick();
        assertEquals("请先输入验证码", ShadowToast.getTextOfLatestToast());
        Screens.settle();

        page.findViewById(R.id.tv_send_auth_code).performClick();
        Screens.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code the server last sent to this number, read straight from the server.
        String code = TestApp.server.lastSmsCode("13800000001");
        ((EditText) page.findViewById(R.id.et_authcode)).setText(code);
        // the server logs each request line: the new password and the code travel in the body, not in it
        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped for an auto-flushing buffer to catch the server's request log; the
        // finally block restores it even if the wait fails, so later tests print normally.
        System.setOut(new PrintStream(serverLog, true));
        try {
            page.findViewById(R.id.confrim_btn).performClick();
            Screens.waitUntil(() -> "密码已重置".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setOut(out);
        }
        // The request must show up in the log, while neither the hashed password nor the code may
        // appear there.
        assertTrue(serverLog.toString().contains("find_password"));
        assertFalse(serverLog.toString().contains(EncryptUtil.encrypt32("abc12345")));
        assertFalse(serverLog.toString().contains(code));
        // The server keeps EncryptUtil.encrypt32 of the new password for user 1.
        assertEquals(EncryptUtil.encrypt32("abc12345"),
                StoreAccess.find(TestApp.server, "users", "userId", 1).get("password").getAsString());
    }

    @Test
    public void fingerprintSwitchKeepsOnlyTheStateTheReaderConfirmed() {
        FingerprintManager manager = (FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE);
        ShadowFingerprintManager reader = Shadow.extract(manager);
        // Hardware present and one enrolled fingerprint make the fingerprint row visible.
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        AccountSecurityActivity security = openFromSettings();
        assertEquals(View.VISIBLE, security.findViewById(R.id.rl_finger_printer).getVisibility());
        SwitchCompat fingerprint = security.findViewById(R.id.switch_finger_printer);
        assertFalse(fingerprint.isChecked());

        // Turning the switch on opens a dialog that waits for the reader.
        fingerprint.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A confirmed finger turns the switch on and saves the setting.
        reader.authenticationSucceeds();
        Screens.settle();
        assertTrue(fingerprint.isChecked());
        assertTrue(SPCache.getFingerprinterPassword(security));

        // turning it off with a finger that does not match, three times: it stays on
        fingerprint.performClick();
        // The click flips the switch straight away; the reader's answer decides whether it stays
        // off.
        assertFalse(fingerprint.isChecked());
        // After three failed reads the page gives up with a toast and puts the switch back on.
        for (int i = 0; i < 3; i++) reader.authenticationFails();
        Screens.settle();
        assertEquals("指纹验证失败", ShadowToast.getTextOfLatestToast());
        assertTrue(fingerprint.isChecked());
        assertTrue(SPCache.getFingerprinterPassword(security));
    }

    @Test
    public void gesturePasswordIsSetDrawnTwiceChangedWithTheOldOneAndTurnedOff() {
        AccountSecurityActivity security = openFromSettings();
        security.findViewById(R.id.enable_gesture_lock_layout).performClick();
        // The started intent is consumed, and the page is built with its own controller so pause
        // and resume can be driven later.
        Screens.nextIntent();
        ActivityController<GesturePasswordActivity> gesture = Robolectric.buildActivity(GesturePasswordActivity.class).setup();
        SwitchCompat lock = gesture.get().findViewById(R.id.lock_switch);
        assertFalse(lock.isChecked());
        assertEquals(View.GONE, gesture.get().findViewById(R.id.reset_gesture_password).getVisibility());

        // Turning the lock on opens the drawing page.
        lock.performClick();
        DrawGesturePasswordActivity page = Screens.next(DrawGesturePasswordActivity.class);
        draw(page, "012");
        // Three points are refused: a pattern needs at least four.
        assertEquals("密码不能少于4个点", hint(page));
        draw(page, "0125");
        assertEquals("请再次输入密码", hint(page));
        // The second matching draw finishes the page and stores the pattern as its digits.
        draw(page, "0125");
        assertTrue(page.isFinishing());
        assertEquals("0125", SPCache.getGesturePassword(page));
        // Pausing and resuming makes the page show the lock and the reset row as on.
        gesture.pause().resume();
        assertTrue(lock.isChecked());
        assertEquals(View.VISIBLE, gesture.get().findViewById(R.id.reset_gesture_password).getVisibility());

        gesture.get().findViewById(R.id.reset_gesture_password).performClick();
        page = Screens.next(DrawGesturePasswordActivity.class);
        draw(page, "3456");
        // A wrong old pattern is refused, and the hint gives the tries left.
        assertEquals("密码错误，还可以输入9次", hint(page));
        // The right old pattern unlocks entering a new one, which is then drawn twice.
        draw(page, "0125");
        assertEquals("请输入新密码", hint(page));
        draw(page, "2587");
        draw(page, "2587");
        assertTrue(page.isFinishing());
        assertEquals("2587", SPCache.getGesturePassword(page));

        // Turning the lock off asks for the current pattern; once it is drawn the stored pattern
        // becomes empty.
        lock.performClick();
        page = Screens.next(DrawGesturePasswordActivity.class);
        draw(page, "2587");
        assertTrue(page.isFinishing());
        assertEquals("", SPCache.getGesturePassword(page));
        gesture.pause().resume();
        assertFalse(lock.isChecked());
    }
}
