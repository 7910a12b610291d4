/*
 * Shows whether a gesture password is set and opens DrawGesturePasswordActivity to set, clear or
 * change it. State comes only from SPCache and is read again in every onResume, so after the
 * drawing screen finishes, the switch and the reset row match whatever was stored. A switch click
 * picks the mode from the switch's new checked state.
 */
package com.dorsaro.intelligentlock.ui.user.account.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity;
import com.dorsaro.intelligentlock.data.cache.SPCache;

@Deprecated
public class GesturePasswordActivity extends BaseTopBarActivity {
    @BindView(R.id.lock_switch)
    SwitchCompat lockSwitch;
    @BindView(R.id.reset_gesture_password)
    ViewGroup resetGesturePassword;


    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        topBarUIDelegate.setTitle(getResources().getString(R.string._gesture_pwd)).setColorMode(1);

        // Hidden until onResume finds a stored password.
        resetGesturePassword.setVisibility(View.GONE);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_gesture_password;
    }


    @Override
    protected void onResume() {
        super.onResume();

        String pwd = SPCache.getGesturePassword(mContext);

        // A non-empty stored pattern means the lock is on; for example an empty string saved by
        // clear mode unchecks the switch.
        lockSwitch.setChecked(!TextUtils.isEmpty(pwd));
        if (TextUtils.isEmpty(pwd)) {
            resetGesturePassword.setVisibility(View.GONE);
        } else {
            resetGesturePassword.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Invoked through the click listeners set in GesturePasswordActivity_ViewBinding.
     */
    @OnClick({R.id.reset_gesture_password, R.id.lock_switch})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_gesture_password:
                Intent intent = new Intent(GesturePasswordActivity.this, DrawGesturePasswordActivity.class);
                // Edit mode makes the drawing screen pass the stored pattern to the lock view as
                // the old password.
                intent.putExtra(DrawGesturePasswordActivity.EXTRA_LOCK_MODE, DrawGesturePasswordActivity.MODE_EDIT_PASSWORD);
                startActivity(intent);
                break;
            case R.id.lock_switch:
                intent = new Intent(GesturePasswordActivity.this, DrawGesturePasswordActivity.class);
                // The switch has already toggled when the click arrives, so unchecked means the
                // user is turning the lock off (clear) and checked means turning it on (setting);
                // if drawing is abandoned, onResume restores the stored state.
                if (!lockSwitch.isChecked()) {
                    intent.putExtra(DrawGesturePasswordActivity.EXTRA_LOCK_MODE, DrawGesturePasswordActivity.MODE_CLEAR_PASSWORD);
                } else {
                    intent.putExtra(DrawGesturePasswordActivity.EXTRA_LOCK_MODE, DrawGesturePasswordActivity.MODE_SETTING_PASSWORD);
                }
                startActivity(intent);
                break;
        }
    }
}
