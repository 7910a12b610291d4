/*
 * Screen for binding a mobile number after a third-party sign-in. launch packs the third-party
 * authorization data into intent extras; initData reads them back and fetches the servers and user
 * cache; initView limits the inputs and attaches the countdown to the send-code view. Clicks are
 * dispatched by view id. Sending a code and binding both check the mobile format first, and the
 * bind request combines the inputs, the saved extras and a push id into one bean. On success the
 * returned token is cached, a login event is posted and the screen closes; on failure the server
 * message is toasted.
 */
package com.dorsaro.component.biz.account.ui;

import android.content.Context;
import android.content.Intent;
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
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.utils.InputUtil;
import com.dorsaro.base.utils.RegularUtils;
import com.dorsaro.component.biz.account.AccountServiceFactory;
import com.dorsaro.component.biz.account.R;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.component.biz.account.dto.OtherPlatformLoginBindMobileRequestBean;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.base.component.BaseExplandActivity;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.intelligentlock.base.ui.CountDownDelegateImp;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;
import com.dorsaro.messager.MessageServiceManager;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 第三方登录后绑定手机号: 第三方账号尚未绑定手机号时由 {@link LoginActivity} 打开。
 * 手机号 + 短信验证码连同第三方授权信息提交, 成功后与登录成功一样写入 UserCache 并发送 {@link LoginStateChangeEvent}。
 */
public class ThirdLoginBindActivity extends BaseExplandActivity {

    /**
     * Intent extra keys: launch writes them and initData reads them, so a key must change in both
     * places together.
     */
    private static final String EXTRA_ACCESS_TOKEN = "extra_access_token";
    private static final String EXTRA_OPEN_ID = "extra_open_id";
    private static final String EXTRA_UID = "extra_uid";
    private static final String EXTRA_NAME = "extra_name";
    private static final String EXTRA_ICON_URL = "extra_icon_url";
    private static final String EXTRA_GENDER = "extra_gender";
    private static final String EXTRA_PLATFORM = "extra_platform";

    /**
     * 登录页打开本页时不传 actionTag, 登录事件使用默认的 0 (同 AccountService.launchLoginPage)
     */
    private static final long DEFAULT_ACTION_TAG = 0;

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.et_authcode)
    EditText authCodeEt;
    @BindView(R.id.tv_send_auth_code)
    TextView sendAuthCodeTv;

    private String accessToken;
    private String openId;
    private String uid;
    private String name;
    private String iconUrl;
    private String gender;
    /**
     * Read with a default of 0 when the extra is absent, a value outside the documented 1 to 4.
     */
    private int platform;

    private CommonServer commonServer;
    private UserServer userServer;
    private UserCache userCache;
    /**
     * Created in initView, so it is still null if the activity is destroyed before that; onDestroy
     * checks for this.
     */
    private CountDownDelegateImp mCountDownDelegate;

    /**
     * @param openId   仅微信有, 其他平台为空字符串
     * @param platform 1 微信, 2 QQ, 3 新浪, 4 支付宝
     */
    public static void launch(Context context, String accessToken, String openId, String uid, String name,
                              String iconUrl, String gender, int platform) {
        Intent intent = new Intent(context, ThirdLoginBindActivity.class);
        intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
        intent.putExtra(EXTRA_OPEN_ID, openId);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_ICON_URL, iconUrl);
        intent.putExtra(EXTRA_GENDER, gender);
        intent.putExtra(EXTRA_PLATFORM, platform);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.account_activity_third_login_bind;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN);
        openId = intent.getStringExtra(EXTRA_OPEN_ID);
        uid = intent.getStringExtra(EXTRA_UID);
        name = intent.getStringExtra(EXTRA_NAME);
        iconUrl = intent.getStringExtra(EXTRA_ICON_URL);
        gender = intent.getStringExtra(EXTRA_GENDER);
        platform = intent.getIntExtra(EXTRA_PLATFORM, 0);
        // The app component is a static set in DdzApplicationLike.onCreate, so it is available
        // once the application has started.
        commonServer = DdzApplicationLike.getAppComponent().commonServer();
        userServer = DdzApplicationLike.getAppComponent().userServer();
        userCache = AccountServiceFactory.getAccountService(this).getUserCache();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStatusBarLightModeDefault();
        // The mobile field is filtered with length 11 and the code field with 6; the mobile format
        // is still checked on each click.
        mobileEt.setFilters(InputUtil.lenghtFilter(11));
        authCodeEt.setFilters(InputUtil.lenghtFilter(6));
        // The same instance is handed to every SmsCodeSubscriber, so a successful send starts this
        // countdown on the bound view; it is unbound in onDestroy.
        mCountDownDelegate = new CountDownDelegateImp(null);
        mCountDownDelegate.bind(sendAuthCodeTv);
    }

    /**
     * The three ids match the click bindings set up in the generated view binding, which all
     * forward here.
     */
    @OnClick({R.id.close_iv, R.id.tv_send_auth_code, R.id.btn_bind_mobile})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {
            onBackPressed();
        } else if (id == R.id.tv_send_auth_code) {
            sendAuthCode();
        } else if (id == R.id.btn_bind_mobile) {
            requestBindMobile();
        }
    }

    /**
     * Validates the trimmed mobile before any request; bindUntilDestroy ties the request to this
     * activity's lifetime.
     */
    private void sendAuthCode() {
        String mobile = mobileEt.getText().toString().trim();
        if (!RegularUtils.isMobileSimple(mobile)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // 绑定的手机号可能尚未注册, 使用注册登录类型的验证码
        commonServer.sendCodeSMS("v3", mobile, CommonServer.REQUEST_SMS_CODE_TYPE_LOGIN)
                .compose(new NetworkRequestTransformer<BaseResponse>())
                .compose(bindUntilDestroy())
                .subscribe(new SmsCodeSubscriber(mContext, mCountDownDelegate));
    }

    /**
     * Checks the mobile format and that the code is not empty; the code's length is not checked
     * here, so a shorter code is still sent as typed.
     */
    private void requestBindMobile() {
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
        // The push service tag is converted with String.valueOf and sent inside the bind bean.
        String pushId = String.valueOf(MessageServiceManager.getPushMessageService(this).getUniqueTag());
        OtherPlatformLoginBindMobileRequestBean bean = new OtherPlatformLoginBindMobileRequestBean(mobile, authCode,
                accessToken, openId, uid, platform, name, iconUrl, gender, pushId);
        // After the network transformer and lifetime binding, each response is unwrapped to its
        // data, the token wrapper, before it reaches the subscriber.
        userServer.thirdLoginBind("v3", bean)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<UserTokenWrapper>(mContext) {
                    @Override
                    public void onNext(@NonNull UserTokenWrapper userToken) {
                        super.onNext(userToken);
                        // With no user info the sign-in is not reported to analytics, but the
                        // token is still cached and the event still posted.
                        if (userToken.getUserInfo() != null) {
                            MobclickAgent.onProfileSignIn("THIRD", String.valueOf(userToken.getUserInfo().getMemberNo()));
                        }
                        // 缓存先于事件写入, 收到事件时已是登录状态
                        userCache.update(userToken);
                        EventBus.getDefault().post(new LoginStateChangeEvent(true, DEFAULT_ACTION_TAG));
                        // The screen closes only on success; on failure it stays open with the
                        // inputs kept for another try.
                        finish();
                    }

                    @Override
                    public void exception(int code, String msg) {
                        super.exception(code, msg);
                        showToast(msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when initView never ran.
        if (mCountDownDelegate != null) {
            mCountDownDelegate.unbind();
        }
        super.onDestroy();
    }
}
