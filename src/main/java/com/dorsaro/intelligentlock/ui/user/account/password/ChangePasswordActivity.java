/*
 * Lets a signed-in user reset the account password with an SMS code. Dagger injects the top bar
 * delegate, servers and user cache in initData before the base setup. Then initView fills the
 * phone field from the cached user, caps field lengths and hands the send-code label to a
 * countdown delegate. The send-code tap checks the number and requests an SMS, starting the
 * countdown only after the server accepts. The confirm tap checks number, code and password and
 * sends the password through EncryptUtil.encrypt32. Both requests end when the activity reaches
 * DESTROY.
 */
package com.dorsaro.intelligentlock.ui.user.account.password;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.utils.EncryptUtil;
import com.dorsaro.base.utils.InputUtil;
import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ExplandBaseActivity;
import com.dorsaro.intelligentlock.base.di.ActivityScope;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.CountDownDelegateImp;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.utils.AppInnerUtil;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Component;

import javax.inject.Inject;

public class ChangePasswordActivity extends ExplandBaseActivity {
    @BindView(R.id.mobile_et)
    EditText                   mobileEt;
    @BindView(R.id.et_authcode)
    EditText                   authCodeEt;
    @BindView(R.id.tv_send_auth_code)
    TextView                   getAuthCodeTv;
    @BindView(R.id.password_et)
    EditText                   passwordEt;
    @BindView(R.id.confrim_btn)
    Button                     confrimBtn;
    @BindView(R.id.step_first_layout)
    LinearLayout               stepFirstLayout;
    @BindView(R.id.step_next_layout)
    RelativeLayout             stepNextLayout;
    @Inject
    TopBarUIDelegate           topBarUIDelegate;
    @Inject
    UserServer                 userServer;
    @Inject
    UserCache                  userCache;
    @Inject
    CommonServer               commonServer;

    /**
     * Created in initData and bound to the send-code label in initView; start() is called only
     * after an SMS request succeeds.
     */
    private CountDownDelegateImp downDelegateImp;



    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.initData, so the injected fields are set before any
        // base-class setup or initView uses them.
        DaggerChangePasswordActivity_ChangePasswordComponent.builder()
                .appComponent(getApplicationComponent())
                .uIHelperModule(getUIModule())
                .build()
                .inject(this);
        super.initData(savedInstanceState);
        setStatusBarLightModeDefault();
        // Created here so it exists before initView binds it to the label.
        downDelegateImp = new CountDownDelegateImp(unbinderManager);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binds the injected delegate to this activity before its title and colour mode are set.
        topBarUIDelegate.bind(this);
        topBarUIDelegate.setTitle(getString(R.string.change_pwd))
                .setColorMode(1);

        // Needs the cache to hold a user with user info; if either call returns null, this chain
        // throws a NullPointerException.
        mobileEt.setText(userCache.get().getUserInfo().getMobile());
        downDelegateImp.bind(getAuthCodeTv);
        confrimBtn.setText(getString(R.string.confirm));

        // Each input gets a filter from InputUtil.lenghtFilter, with 11 for the phone, 6 for the
        // code and 16 for the password.
        mobileEt.setFilters(InputUtil.lenghtFilter(11));

        authCodeEt.setFilters(InputUtil.lenghtFilter(6));

        passwordEt.setFilters(InputUtil.lenghtFilter(16));

    }

    @OnClick({R.id.tv_send_auth_code, R.id.confrim_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_auth_code:
                sendAuthcode();
                break;
            case R.id.confrim_btn:
                requestResetPassword();
                break;
        }
    }


    /**
     * The number is validated locally first, so no request goes out for a malformed one.
     */
    private void sendAuthcode() {
        String mobile = mobileEt.getText().toString();
        if (!RegularUtils.isMobileSimple(mobile)) {
            showToast("手机号输入不符合");
            return;
        }
        // Arguments are passed as they stand; bindUntilEvent ends the stream at DESTROY, so a late
        // response can't reach a destroyed screen.
        commonServer.sendCodeSMS("v3", mobile, 3)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .subscribe(new ResponseProgressSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void exception(int code, String msg) {
                        // Shows the server or network message after the base subscriber has
                        // handled the error.
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse httpResult) {
                        super.onNext(httpResult);
                        showToast("验证码已发送");
                        // The countdown starts only here, so a failed request leaves it idle.
                        downDelegateImp.start();
                    }
                });
    }

    /**
     * 提交新密码，发起重置密码的网络请求，成功后延迟关闭页面
     */
    public void requestResetPassword() {
        // Checks run in the order phone, code, password, and the first failure shows its toast and
        // stops. For example, a valid number with an empty code shows the code prompt, and the
        // password is never checked.
        String mobile = mobileEt.getText().toString().trim();
        if (!RegularUtils.isMobileSimple(mobile)) {
            showToast("手机号不相符");
            return;
        }
        String authCode = authCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            showToast("请先输入验证码");
            return;
        }
        String password = passwordEt.getText().toString().trim();
        if (!AppInnerUtil.authPasswordInput(password)) {
            showToast(getString(R.string.hint_password_input));
            return;
        }
        // Only the encrypt32 output of the password is sent; the code and number go as entered,
        // trimmed.
        userServer.setNewPassowrd("v3", mobile, EncryptUtil.encrypt32(password), authCode, 3)
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .safeSubscribe(new ResponseProgressSubscriber<BaseResponse>(mContext) {

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse httpResult) {
                        // The base subscriber's handling runs first, then the confirmation toast
                        // and delayFinish.
                        super.onNext(httpResult);
                        showToast("密码已重置");
                        delayFinish();
                    }
                });

    }

    /**
     * Activity-scoped Dagger component that takes app-wide bindings from AppComponent and UI
     * helpers from UIHelperModule. The DaggerChangePasswordActivity_ChangePasswordComponent
     * builder used in initData comes from this interface.
     */
    @ActivityScope
    @Component(
            dependencies = AppComponent.class,
            modules = UIHelperModule.class
    )
    interface ChangePasswordComponent {
        void inject(ChangePasswordActivity activity);
    }
}
