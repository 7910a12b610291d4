/*
 * Shows the account-and-security screen: two rows open the password-change and gesture-password
 * screens, and a switch turns fingerprint unlock on or off. The fingerprint row appears only when
 * the device reports fingerprint support, and the switch starts from the flag stored in SPCache. A
 * tap flips the switch first, then openFingerprint asks for a matching fingerprint. Only a
 * successful match writes the switch's new state to SPCache; cancelling or failing resets the
 * switch from the stored flag, so the switch and the stored flag agree after every outcome.
 */
package com.dorsaro.intelligentlock.ui.user.account;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.data.cache.SPCache;
import com.dorsaro.intelligentlock.main.Navigator;
import com.dorsaro.intelligentlock.ui.user.account.password.ChangePasswordActivity;
import com.dorsaro.intelligentlock.ui.user.account.password.GesturePasswordActivity;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

/**
 * Registered under this router path so start() can open the screen by path; the extras value is
 * passed as it stands.
 */
@Route(path = "/user/account_security", extras = 1)
public class AccountSecurityActivity extends BaseTopBarActivity {
    @BindView(R.id.rl_finger_printer)
    RelativeLayout rlFingerPrinter;
    @BindView(R.id.switch_finger_printer)
    SwitchCompat      fingerPrinterSwitch;
    /**
     * Created in initView and used by openFingerprint to start and cancel matching.
     */
    private FingerprintIdentify mFingerprintIdentify;
    /**
     * Opens the screen through Navigator's route builder instead of an explicit Intent.
     */
    public static void start(Context context) {
        Navigator.accountSecurityActivity().navigation(context);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        topBarUIDelegate.setColorMode(1).setTitle("帐户与安全");
        mFingerprintIdentify = new FingerprintIdentify(this);
        // When fingerprint support is missing, the whole row is hidden, so the switch can't be
        // tapped and openFingerprint is never reached from it.
        if (mFingerprintIdentify.isFingerprintEnable()){
            rlFingerPrinter.setVisibility(View.VISIBLE);
            // Mirrors the stored preference; openFingerprint later reads the same flag to undo a
            // tap that isn't confirmed.
            if (SPCache.getFingerprinterPassword(mContext)) {
                fingerPrinterSwitch.setChecked(true);
            } else {
                fingerPrinterSwitch.setChecked(false);
            }
        }else {
            rlFingerPrinter.setVisibility(View.GONE);
        }
    }

    /**
     * By the time this runs the switch already shows the requested state, so success stores that
     * state and every other exit puts the switch back to the stored flag. The dialog stays up
     * while matching runs, and whichever callback ends the attempt dismisses it.
     */
    private void openFingerprint(){

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("验证指纹");
        builder.setMessage("验证已有手机指纹");

        // Although it is the positive button, it is labelled as cancel: it stops matching and
        // restores the switch from SPCache, e.g. a switch just turned on over a stored false goes
        // back off.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mFingerprintIdentify.cancelIdentify();
                if (SPCache.getFingerprinterPassword(mContext)) {
                    fingerPrinterSwitch.setChecked(true);
                } else {
                    fingerPrinterSwitch.setChecked(false);
                }
            }
        });

        final AlertDialog alertDialog = builder.show();
        // With outside touches disabled, the dialog ends only through the button, the back key
        // (handled by the cancel listener below) or a fingerprint callback.
        alertDialog.setCanceledOnTouchOutside(false);
        // A back-key cancel takes the same rollback path as the button.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mFingerprintIdentify.cancelIdentify();
                if (SPCache.getFingerprinterPassword(mContext)) {
                    fingerPrinterSwitch.setChecked(true);
                } else {
                    fingerPrinterSwitch.setChecked(false);
                }
            }
        });

        // Matching starts only after the dialog exists, because every callback below dismisses or
        // updates alertDialog.
        mFingerprintIdentify.startIdentify(3, new BaseFingerprint.FingerprintIdentifyListener() {
            @Override
            public void onSucceed() {
                alertDialog.dismiss();
                // The switch toggled before onClick ran, so isChecked is the state the user asked
                // for; that value is saved and set again unchanged.
                if (fingerPrinterSwitch.isChecked()) {
                    SPCache.saveFingerprinterPassword(mContext,true);
                    fingerPrinterSwitch.setChecked(true);
                }else {
                    SPCache.saveFingerprinterPassword(mContext,false);
                    fingerPrinterSwitch.setChecked(false);
                }
            }

            @Override
            public void onNotMatch(int availableTimes) {
                // Keeps the dialog open and shows the remaining count passed in by the library.
                alertDialog.setMessage(String.format("指纹不匹配，剩余%s次机会", availableTimes));
            }

            @Override
            public void onFailed(boolean isDeviceLocked) {
                // Matching ended without success: close the dialog, tell the user and undo the tap
                // from the stored flag.
                alertDialog.dismiss();
                Toast.makeText(mContext, "指纹验证失败", Toast.LENGTH_SHORT).show();
                if (SPCache.getFingerprinterPassword(mContext)) {
                    fingerPrinterSwitch.setChecked(true);
                } else {
                    fingerPrinterSwitch.setChecked(false);
                }
            }

            @Override
            public void onStartFailedByDeviceLocked() {
                // Matching could not start because of repeated earlier errors; the rollback is the
                // same as for a failure.
                alertDialog.dismiss();
                Toast.makeText(mContext, "连续多次错误，请稍候再试", Toast.LENGTH_SHORT).show();
                if (SPCache.getFingerprinterPassword(mContext)) {
                    fingerPrinterSwitch.setChecked(true);
                } else {
                    fingerPrinterSwitch.setChecked(false);
                }
            }
        });
    }

    /**
     * Handles taps from all three bound views; clicks arrive through the binding's debouncing
     * listeners.
     */
    @OnClick({R.id.switch_finger_printer, R.id.change_password_layout, R.id.enable_gesture_lock_layout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_password_layout:
                gotoChangePassword();
                break;
            case R.id.enable_gesture_lock_layout:
                gotoEnableGestureLock();
                break;
            case R.id.switch_finger_printer:
                if (fingerPrinterSwitch.isChecked()) {
                }else {
                }
                // Any tap on the switch, turning it on or off, needs a fingerprint match before
                // the change is stored.
                openFingerprint();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the password screen with an explicit Intent, unlike start(), which goes through the
     * router.
     */
    public void gotoChangePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    public void gotoEnableGestureLock() {
        startActivity(new Intent(this, GesturePasswordActivity.class));
    }

}
