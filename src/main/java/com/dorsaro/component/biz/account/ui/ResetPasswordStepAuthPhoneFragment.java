/*
 * Runs password recovery in one fragment. Step one sends a reset-type SMS code, verifies the
 * mobile and code with the server, saves both on success and switches layouts. Step two validates
 * the new password, encrypts it and submits it with the saved mobile and code. A successful reset
 * or the back link clears the saved values and inputs, returns to step one, and asks the hosting
 * LoginActivity to show its login form.
 */
package com.dorsaro.component.biz.account.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.utils.EncryptUtil;
import com.dorsaro.base.utils.InputUtil;
import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.component.biz.account.R;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.base.component.BaseExplandFragment;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.CountDownDelegateImp;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

/**
 * 找回密码: 第一步验证手机号 (短信验证码), 第二步设置新密码。
 * 两步在同一个布局中切换显示; 重置成功后回到 {@link LoginActivity} 的登录表单。
 */
public class ResetPasswordStepAuthPhoneFragment extends BaseExplandFragment {

    /**
     * LoginActivity 中登录表单的位置, 见 {@link LoginActivity#toggleViewType(int)}
     */
    private static final int VIEW_TYPE_INDEX_LOGIN = 0;

    @BindView(R.id.step_first_layout)
    View stepAuthPhoneLayout;
    @BindView(R.id.step_next_layout)
    View stepNewPasswordLayout;
    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.et_authcode)
    EditText authCodeEt;
    @BindView(R.id.tv_send_auth_code)
    TextView sendAuthCodeTv;
    @BindView(R.id.password_et)
    EditText passwordEt;

    private CommonServer commonServer;
    private UserServer userServer;
    private CountDownDelegateImp mCountDownDelegate;

    /**
     * 第一步验证通过的手机号和验证码, 设置新密码时一并提交
     */
    private String mVerifiedMobile;
    /**
     * Null until step one succeeds and reset to null by backToLogin; step two sends whatever they
     * hold.
     */
    private String mVerifiedAuthCode;

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_reset_password;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        commonServer = DdzApplicationLike.getAppComponent().commonServer();
        userServer = DdzApplicationLike.getAppComponent().userServer();
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Password input is capped at 16 here; any further rule comes from
        // AppInnerUtil.authPasswordInput at submit time.
        mobileEt.setFilters(InputUtil.lenghtFilter(11));
        authCodeEt.setFilters(InputUtil.lenghtFilter(6));
        passwordEt.setFilters(InputUtil.lenghtFilter(16));
        mCountDownDelegate = new CountDownDelegateImp(null);
        mCountDownDelegate.bind(sendAuthCodeTv);
        // Each newly created view starts on the mobile-verification step.
        showStep(false);
    }

    @OnClick({R.id.tv_send_auth_code, R.id.next_btn, R.id.confrim_btn, R.id.tv_back_to_login})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_send_auth_code) {
            sendAuthCode();
        } else if (id == R.id.next_btn) {
            verifyMobile();
        } else if (id == R.id.confrim_btn) {
            requestResetPassword();
        } else if (id == R.id.tv_back_to_login) {
            backToLogin();
        }
    }

    /**
     * @param isNewPasswordStep true 显示设置新密码, false 显示验证手机号
     */
    private void showStep(boolean isNewPasswordStep) {
        // The two layouts are always set to opposite visibility, so only one step is shown at a
        // time.
        stepAuthPhoneLayout.setVisibility(isNewPasswordStep ? View.GONE : View.VISIBLE);
        stepNewPasswordLayout.setVisibility(isNewPasswordStep ? View.VISIBLE : View.GONE);
    }

    private void sendAuthCode() {
        // Same mobile check as verifyMobile, but the code is requested with the reset-password
        // request type.
        String mobile = mobileEt.getText().toString().trim();
        if (!RegularUtils.isMobileSimple(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // The shared countdown delegate is handed to SmsCodeSubscriber, the same subscriber class
        // the login form uses.
        commonServer.sendCodeSMS("v3", mobile, CommonServer.REQUEST_SMS_CODE_TYPE_RESET_PASSWORD)
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .compose(bindUntilDestroy())
                .subscribe(new SmsCodeSubscriber(getActivity(), mCountDownDelegate));
    }

    /**
     * 第一步: 校验手机号与验证码, 通过后进入设置新密码
     */
    private void verifyMobile() {
        String mobile = mobileEt.getText().toString().trim();
        if (!RegularUtils.isMobileSimple(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        String authCode = authCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            showToast(getString(R.string.hint_authcode_input_empty));
            return;
        }
        // The code is checked with the server using the same reset type it was sent with, and
        // nothing is saved unless this call succeeds.
        commonServer.verifyMobile("v3", mobile, authCode, CommonServer.REQUEST_SMS_CODE_TYPE_RESET_PASSWORD)
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .compose(bindUntilDestroy())
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(getActivity()) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        // The captured local values are stored, so later edits to the inputs do
                        // not change what step two submits.
                        mVerifiedMobile = mobile;
                        mVerifiedAuthCode = authCode;
                        showStep(true);
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * 第二步: 提交新密码 (只有密码经过 encrypt32)
     */
    private void requestResetPassword() {
        // Only the password is read from the form here; the mobile and code come from step one,
        // not from the inputs.
        String password = passwordEt.getText().toString().trim();
        if (!AppInnerUtil.authPasswordInput(password)) {
            showToast(getString(R.string.hint_password_input));
            return;
        }
        // If step one has not succeeded, the saved mobile and code are still null and are passed
        // as null.
        userServer.setNewPassowrd("v3", mVerifiedMobile, EncryptUtil.encrypt32(password), mVerifiedAuthCode, UserServer.FIND_PSD)
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .compose(bindUntilDestroy())
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(getActivity()) {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        super.onNext(response);
                        // After success the form resets and the host switches to the login form;
                        // no login is attempted here.
                        showToast("密码已重置");
                        backToLogin();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * 清空表单回到第一步, 宿主页面切回登录表单
     */
    private void backToLogin() {
        // Clearing the saved pair first means a later step two cannot reuse an old verification.
        mVerifiedMobile = null;
        mVerifiedAuthCode = null;
        // The mobile input is left as typed, so it stays filled if the user returns to this form.
        authCodeEt.setText("");
        passwordEt.setText("");
        // Resets to step one before the host swaps forms. The cast that follows requires
        // LoginActivity as this fragment's host.
        showStep(false);
        ((LoginActivity) getActivity()).toggleViewType(VIEW_TYPE_INDEX_LOGIN);
    }

    @Override
    public void onDestroyView() {
        // Unbound before super, so the countdown stops referencing the send-code view while that
        // view still exists.
        mCountDownDelegate.unbind();
        super.onDestroyView();
    }
}
