/*
 * Takes a friend's phone number and forwards it to a listener. The input is limited to 11
 * characters. A text watcher re-checks the text with RegularUtils.isMobileSimple on every change,
 * so the give button is enabled only while the current text passes that check, and it starts
 * disabled. The listener is cleared in onDestroy.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;
import com.dorsaro.intelligentlock.widget.SimpleTextWatcher;

public class CouponGiveStepInputFriendPhoneFragment extends ExplandBaseFragment {
    @BindView(R.id.et_phone_input)
    EditText etPhoneInput;
    @BindView(R.id.btn_give_to_friend)
    Button btnGiveToFriend;

    private OnFriendPhoneInputConfirmListener mConfirmListener;

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);

        // LengthFilter truncates typed or pasted text to 11 characters, so the watcher and the
        // check never see longer input.
        etPhoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // Runs the check after each edit, including deletions. For example, removing one digit
        // from a passing 11-digit number disables the button again if the shorter text fails.
        etPhoneInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                checkPhoneInputMatch();
            }
        });

        //默认设置手机号不匹配
        btnGiveToFriend.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_give_step_input_friend_phone;
    }

    @OnClick(R.id.btn_give_to_friend)
    public void onViewClicked() {
        // Reads the text at click time. A disabled button delivers no clicks, so this is text that
        // passed the most recent check.
        if (mConfirmListener != null) mConfirmListener.onConfirm(etPhoneInput.getText().toString());
    }

    //检测手机号输入是否正确
    private void checkPhoneInputMatch() {
        // The button state is recomputed from the whole current text, not from the change range,
        // so the order of edits does not matter.
        btnGiveToFriend.setEnabled(RegularUtils.isMobileSimple
        (etPhoneInput.getText().toString()));
    }

    public void setConfirmListener(OnFriendPhoneInputConfirmListener confirmListener) {
        this.mConfirmListener = confirmListener;
    }

    //确认好友手机号的回调监听
    public interface OnFriendPhoneInputConfirmListener {
        void onConfirm(String friendPhone);
    }

    @Override
    public void onDestroy() {
        // Cleared before base teardown so a late callback cannot reach the host.
        mConfirmListener = null;
        super.onDestroy();
    }
}
