/*
 * Drives SMS-code login: the user enters a mobile number, requests a code, then submits the number
 * and code. On success the returned token wrapper is stored in the shared UserCache before the
 * host's success listener is called. Services come from the app component in initData, and the
 * agreement flag comes from the activity-scoped LoginViewModel. A countdown delegate is bound to
 * the send-code view in initView and unbound in onDestroyView.
 */
package com.dorsaro.component.biz.account.ui;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.utils.InputUtil;
import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.component.biz.account.AccountServiceFactory;
import com.dorsaro.component.biz.account.R;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.base.component.BaseExplandFragment;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.CountDownDelegateImp;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.model.bean.SmsAutoLoginBean;
import com.dorsaro.messager.MessageServiceManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录表单: 手机号 + 短信验证码登录 (未注册的手机号由服务端直接注册)。
 * 登录成功后令牌和用户信息写入 {@link UserCache}, 再通过 {@link LoginContract.LoginSuccessListener} 通知宿主页面;
 * 忘记密码、注册交给 {@link LoginContract.SuperEventListener}。
 */
public class LoginFragmentContainer extends BaseExplandFragment {

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.et_authcode)
    EditText authCodeEt;
    @BindView(R.id.tv_send_auth_code)
    TextView sendAuthCodeTv;
    @BindView(R.id.btn_login)
    Button loginBtn;

    /**
     * Both listeners are optional and set by the host. Every use checks for null, so an unset
     * listener simply drops the event.
     */
    private LoginContract.SuperEventListener mEventListener;
    private LoginContract.LoginSuccessListener mLoginSuccessListener;

    private CommonServer commonServer;
    private UserServer userServer;
    private UserCache userCache;
    private LoginViewModel loginVM;
    /**
     * Created in initView, handed to each SMS-code subscriber, and unbound in onDestroyView, so
     * its life matches the view's.
     */
    private CountDownDelegateImp mCountDownDelegate;

    public void setEventListener(LoginContract.SuperEventListener eventListener) {
        this.mEventListener = eventListener;
    }

    public void setLoginSuccessListener(LoginContract.LoginSuccessListener loginSuccessListener) {
        this.mLoginSuccessListener = loginSuccessListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_fragment_login;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        commonServer = DdzApplicationLike.getAppComponent().commonServer();
        userServer = DdzApplicationLike.getAppComponent().userServer();
        userCache = AccountServiceFactory.getAccountService(getActivity()).getUserCache();
        // 与 LoginActivity 共用同一个 ViewModel, 读取用户协议的勾选状态
        loginVM = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        // Caps the mobile input at 11 characters and the code at 6, which matches the
        // 1-plus-10-digit mobile pattern.
        mobileEt.setFilters(InputUtil.lenghtFilter(11));
        authCodeEt.setFilters(InputUtil.lenghtFilter(6));
        mCountDownDelegate = new CountDownDelegateImp(null);
        mCountDownDelegate.bind(sendAuthCodeTv);
    }

    @OnClick({R.id.tv_send_auth_code, R.id.btn_login, R.id.tv_forgot_password})
    public void onClick(View view) {
        // One handler serves the three bound views. Register is not wired here; only
        // forgot-password is forwarded to the host.
        int id = view.getId();
        if (id == R.id.tv_send_auth_code) {
            sendAuthCode();
        } else if (id == R.id.btn_login) {
            requestLogin();
        } else if (id == R.id.tv_forgot_password) {
            if (mEventListener != null) {
                mEventListener.onClickForgotPassword();
            }
        }
    }

    /**
     * 发送登录验证码, 服务端接受后才开始倒计时
     */
    private void sendAuthCode() {
        // Trimmed before checking, so surrounding spaces do not fail the 1-plus-10-digit pattern.
        String mobile = mobileEt.getText().toString().trim();
        if (!RegularUtils.isMobileSimple(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // Same call as the reset-password form, except for the login request-type constant.
        commonServer.sendCodeSMS("v3", mobile, CommonServer.REQUEST_SMS_CODE_TYPE_LOGIN)
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .compose(bindUntilDestroy())
                .subscribe(new SmsCodeSubscriber(getActivity(), mCountDownDelegate));
    }

    /**
     * 验证码登录: 须先同意用户协议
     */
    private void requestLogin() {
        // The agreement check comes first, so an unchecked box blocks login even when the mobile
        // and code are valid.
        if (!loginVM.isProtocalAgreement()) {
            showToast("请先阅读并同意《用户协议》");
            return;
        }
        String mobile = mobileEt.getText().toString().trim();
        if (!RegularUtils.isMobileSimple(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // Only emptiness is checked here. The code's correctness is left to the server, and the
        // length filter already caps it at 6.
        String authCode = authCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            showToast(getString(R.string.hint_authcode_input_empty));
            return;
        }
        // pushId 与第三方登录一样随登录请求发送, 服务端据此向该用户推送消息
        String pushId = String.valueOf(MessageServiceManager.getPushMessageService(getActivity()).getUniqueTag());
        // The chain unwraps the response to its data before subscribing, so onNext receives the
        // UserTokenWrapper itself rather than the envelope.
        userServer.smsAuthLogin("v3", new SmsAutoLoginBean(mobile, authCode, pushId))
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<UserTokenWrapper>(getActivity()) {
                    @Override
                    public void onNext(@NonNull UserTokenWrapper userToken) {
                        super.onNext(userToken);
                        // userInfo may be null; in that case the analytics sign-in is skipped, but
                        // the token is still cached.
                        if (userToken.getUserInfo() != null) {
                            MobclickAgent.onProfileSignIn(String.valueOf(userToken.getUserInfo().getMemberNo()));
                        }
                        // 先写缓存再通知, 收到登录事件时 isLogined 和 getToken 已是新用户
                        userCache.update(userToken);
                        if (mLoginSuccessListener != null) {
                            // The host decides what follows a successful login. Without a
                            // listener, the form stays as it is with the user cached.
                            mLoginSuccessListener.onLoginSuccess();
                        }
                    }

                    @Override
                    public void exception(int code, String msg) {
                        // The base subscriber's handling runs first, then the server's message is
                        // shown as a toast.
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super detaches the countdown from the send-code view while that view
        // still exists.
        mCountDownDelegate.unbind();
        super.onDestroyView();
    }
}
