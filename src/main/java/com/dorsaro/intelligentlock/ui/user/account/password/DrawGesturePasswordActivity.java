/*
 * Shows a gesture lock view so the user can set, change, verify or clear the gesture password kept
 * in SPCache. initView reads the stored pattern and the requested mode from the launching intent,
 * configures the lock view for that mode and registers this activity as its listener. The lock
 * view then reports progress through the listener callbacks, which only change the hint text,
 * except onComplete. onComplete writes an empty string on clear, writes the drawn pattern on set
 * or edit and writes nothing on verify, then returns RESULT_OK and closes. In verify mode, key
 * events are kept from the default dispatch.
 */
package com.dorsaro.intelligentlock.ui.user.account.password;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.data.cache.SPCache;
import com.leo.gesturelibray.enums.LockMode;
import com.leo.gesturelibray.view.CustomLockView;

@Deprecated
public class DrawGesturePasswordActivity extends BaseTopBarActivity implements CustomLockView.OnCompleteListener {
    public static final String EXTRA_LOCK_MODE = "extra_lock_mode";
    public static final int MODE_SETTING_PASSWORD = 1;
    public static final int MODE_EDIT_PASSWORD = 2;
    public static final int MODE_VERIFY_PASSWORD = 3;
    public static final int MODE_CLEAR_PASSWORD = 4;
    @BindView(R.id.lv_lock)
    CustomLockView lvLock;
    @BindView(R.id.tv_msg)
    TextView tvHint;
    /**
     * Stored pattern read once in initView; it is handed to the lock view as the old password for
     * clear, edit and verify, while setting passes null.
     */
    String gesturePwd;

    /**
     * Integer mode from the intent, kept for dispatchKeyEvent; the lock view separately holds the
     * matching LockMode.
     */
    private int mode;


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
    }

    @Override
    protected void initView(@Nullable final Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        topBarUIDelegate.setTitle("设置手势密码").setColorMode(1);

        // Must be read before the mode is applied, because setLockMode(LockMode) passes this value
        // to the lock view.
        gesturePwd = SPCache.getGesturePassword(mContext);

        // A missing extra falls back to setting; a value other than 1 to 4 matches no case below,
        // so no LockMode is applied to the view.
        mode = getIntent().getIntExtra(EXTRA_LOCK_MODE, MODE_SETTING_PASSWORD);

        lvLock.setShow(false);
        // Four is also the number onPasswordIsShort receives and shows in its hint.
        lvLock.setPasswordMinLength(4);
        if (mode == -1) {
            finish();
        }

        switch (mode) {
            case MODE_CLEAR_PASSWORD:
                setLockMode(LockMode.CLEAR_PASSWORD);
                break;
            case MODE_EDIT_PASSWORD:
                setLockMode(LockMode.EDIT_PASSWORD);
                break;
            case MODE_SETTING_PASSWORD:
                setLockMode(LockMode.SETTING_PASSWORD);
                break;
            case MODE_VERIFY_PASSWORD:
                setLockMode(LockMode.VERIFY_PASSWORD);
                break;
        }

        lvLock.setOnCompleteListener(this);
    }

    /**
     * The hint set inside the if/else is replaced by msg at the end, so msg is the text that
     * remains; only the old-password branch has a lasting effect.
     */
    private void setLockMode(LockMode mode, String password, String msg) {
        lvLock.setMode(mode);
        lvLock.setErrorNumber(10);// 设置密码最大错误数
        lvLock.setClearPasssword(false);// 第一次输入错误后，是否清除之前的输入
        if (mode == LockMode.SETTING_PASSWORD) {
            tvHint.setText("请输入要设置的密码");
        } else {
            tvHint.setText("请输入已经设置过的密码");
            lvLock.setOldPassword(password);
        }
        tvHint.setText(msg);
    }

    /**
     * Passes the stored pattern for every mode except setting, then sets the label again; a mode
     * not listed leaves msg empty and blanks the hint.
     */
    private void setLockMode(LockMode mode) {
        String msg = "";
        switch (mode) {
            case CLEAR_PASSWORD:
                setLockMode(LockMode.CLEAR_PASSWORD, gesturePwd, "清除密码");
                msg = "清除密码";
                break;
            case EDIT_PASSWORD:
                setLockMode(LockMode.EDIT_PASSWORD, gesturePwd, "修改密码");
                msg = "修改密码";
                break;
            case SETTING_PASSWORD:
                setLockMode(LockMode.SETTING_PASSWORD, null, "设置密码");
                msg = "设置密码";
                break;
            case VERIFY_PASSWORD:
                setLockMode(LockMode.VERIFY_PASSWORD, gesturePwd, "验证密码");
                msg = "验证密码";
                break;
            default:
                break;
        }
        tvHint.setText(msg);
    }

    /**
     * 手势操作完成回调
     * 回传密码和点数，由自己判断处理逻辑
     */
    @Override
    public void onComplete(String password, int[] points) {
        // Shows the outcome text for the current mode just before the screen closes.
        tvHint.setText(getPassWordHint());
        if (lvLock.getMode() == LockMode.CLEAR_PASSWORD) {
            // An empty string counts as no password: GesturePasswordActivity checks it with
            // TextUtils.isEmpty and turns its switch off.
            SPCache.saveGesturePassword(mContext, "");
        } else if (lvLock.getMode() == LockMode.SETTING_PASSWORD || lvLock.getMode() == LockMode.EDIT_PASSWORD) {
            SPCache.saveGesturePassword(mContext, password);
        }

        // Every mode that completes returns RESULT_OK, so the result alone does not tell the
        // caller which mode ran.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String errorNumber) {
        tvHint.setText("密码错误，还可以输入" + errorNumber + "次");
    }

    @Override
    public void onPasswordIsShort(int passwordMinLength) {
        tvHint.setText("密码不能少于" + passwordMinLength + "个点");
    }

    @Override
    public void onAginInputPassword(LockMode mode, String password, int[] points) {
        tvHint.setText("请再次输入密码");
    }

    @Override
    public void onInputNewPassword() {
        tvHint.setText("请输入新密码");
    }

    @Override
    public void onEnteredPasswordsDiffer() {
        tvHint.setText("两次输入的密码不一致");

    }

    @Override
    public void onErrorNumberMany() {
        tvHint.setText("密码错误次数超过限制，不能再输入");
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_draw_gesture_password;
    }

    /**
     * Gives the success text for onComplete, or null for a mode outside the four cases.
     */
    private String getPassWordHint() {
        String hint = null;
        switch (lvLock.getMode()) {
            case VERIFY_PASSWORD:
                hint = "密码正确";
                break;
            case SETTING_PASSWORD:
                hint = "密码设置成功";
                break;
            case CLEAR_PASSWORD:
                hint = "密码已经清除";
                break;
            case EDIT_PASSWORD:
                hint = "密码修改成功";
                break;
        }
        return hint;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In verify mode no event reaches super; a back key-down returns false and every other
        // event returns true, so back cannot close the screen.
        if (mode == DrawGesturePasswordActivity.MODE_VERIFY_PASSWORD) {
            return !(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN);
        }
        return super.dispatchKeyEvent(event);
    }
}
