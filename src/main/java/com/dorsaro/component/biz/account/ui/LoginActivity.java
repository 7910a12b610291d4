/*
 * Hosts the login screen and the reset-password step as two fragments swapped in one container,
 * plus third-party sign-in through UMShareAPI. initData wires the account server, the shared
 * UserCache and the view model; initView then builds the fragments and sets up the agreement
 * checkbox. A third-party tap asks the SDK for platform info, and mUMAuthListener turns the result
 * into thirdLogin. The server reply either opens ThirdLoginBindActivity or updates UserCache and
 * runs mOnLoginSuccessListener. That listener, also given to the login fragment, posts a
 * LoginStateChangeEvent, returns actionTag as the result, follows the optional route and finishes.
 */
package com.dorsaro.component.biz.account.ui;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.base.function.Fragments;
import com.dorsaro.base.net.NetworkRequestTransformer;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.AccountServiceFactory;
import com.dorsaro.component.biz.account.Consts;
import com.dorsaro.component.biz.account.R;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.data.remote.AccountServer;
import com.dorsaro.component.biz.account.data.remote.AccountServerFactory;
import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;
import com.dorsaro.intelligentlock.base.component.BaseExplandActivity;
import com.dorsaro.intelligentlock.base.router.RouteInfoHolder;
import com.dorsaro.intelligentlock.base.rx.ResponseProgressSubscriber;
import com.dorsaro.messager.MessageServiceManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录、重置密码
 * 传递意图参数 或者 RouteInfoHolder
 * 登录成功后通过 EventBus 发送 {@link LoginStateChangeEvent}，并以 {@link #RESULT_DATA_LONG_EXTRA} 返回 actionTag
 */
@Route(path = Consts.ROUTE_PATH_LOGIN)
public class LoginActivity extends BaseExplandActivity {

    /**
     * Size of mFragments: one slot per view type, index 0 for the login container and 1 for the
     * reset-password step.
     */
    private static final int FRAGMENTS_COUNT = 2;
    public int mLastFragmentIndex = 0;
    private Fragment[] mFragments = null;
    private static final int VIEW_TYPE_INDEX_LOGIN = 0;
    private static final int VIEW_TYPE_INDEX_RESET_PASSWORD = 1;

    /**
     * Source-only list of the two valid slot indices for mFragments and toggleViewType.
     */
    @IntDef({
            VIEW_TYPE_INDEX_LOGIN,
            VIEW_TYPE_INDEX_RESET_PASSWORD
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewTypeIndex {
    }

    /**
     * Result key under which onLoginSuccess returns intentExtra to a caller that started this page
     * for a result.
     */
    @Deprecated
    public static final String RESULT_DATA_LONG_EXTRA = "extra_intent_extra";
    @Deprecated
    public static final String EXTRA_ROUTE_INFO_HOLDER = "extra_route_info_holder";
    /**
     * The actionTag written by both start methods; it defaults to -1 and is echoed back unchanged
     * in the LoginStateChangeEvent and the result Intent.
     */
    @Autowired(name = "actionTag", required = true)
    long intentExtra = -1;
    /**
     * When present, onLoginSuccess navigates to this route before finishing.
     */
    @Deprecated
    @Autowired(name = EXTRA_ROUTE_INFO_HOLDER)
    RouteInfoHolder routePostcardHolder;

    /**
     * When present, back navigation goes to this route instead of the default back handling.
     */
    @Deprecated
    @Autowired(name = "cancel_route_info")
    RouteInfoHolder cancelPostcardHolder;

    /**
     * The three views below are shown on the login view and hidden on the reset-password view by
     * toggleViewType.
     */
    @BindView(R.id.other_login_layout)
    View otherLoginLayout;
    @BindView(R.id.agreement_tv)
    TextView registerAgreementTv;

    @BindView(R.id.net_agreement_ll)
    View netAgreementLayout;

    @BindView(R.id.account_cb_protocol)
    CheckBox protocalCb;

    public static final String EXTRA_ACTION_TAG = "actionTag";

    AccountServer accountServer;

    UserCache userCache;

    private LoginViewModel loginVM;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Everything here has to be set before initView runs initializeFragments, which writes
        // into mFragments, and before a third-party login reads pushId, accountServer or
        // userCache.
        super.initData(savedInstanceState);
        autoInjectParams();
        pushId = String.valueOf(MessageServiceManager.getPushMessageService(this).getUniqueTag());
        accountServer = AccountServerFactory.getAccountServer();
        // Reads the UserCache through the account service; thirdLogin updates this instance on
        // success.
        userCache = AccountServiceFactory.getAccountService(this).getUserCache();
        mFragments = new Fragment[FRAGMENTS_COUNT];
        loginVM = ViewModelProviders.of(this).get(LoginViewModel.class);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setStatusBarInvade();
        initializeFragments();
        // The listener is attached before setChecked so that, if the box starts unchecked,
        // checking it here also reports agreement to loginVM; if it is already checked, no change
        // fires.
        protocalCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            loginVM.setProtocalAgreement(isChecked);
        });
        protocalCb.setChecked(true);
    }

    private void initializeFragments() {
        // Each slot is filled only while it is empty; the login container is wired with
        // mSuperEventListner and mOnLoginSuccessListener before being stored.
        if (mFragments[VIEW_TYPE_INDEX_LOGIN] == null) {
            LoginFragmentContainer fragment = Fragments.findOrCreateFragment(this, LoginFragmentContainer.class);
            fragment.setEventListener(mSuperEventListner);
            fragment.setLoginSuccessListener(mOnLoginSuccessListener);
            mFragments[VIEW_TYPE_INDEX_LOGIN] = fragment;
        }
        if (mFragments[VIEW_TYPE_INDEX_RESET_PASSWORD] == null) {
            mFragments[VIEW_TYPE_INDEX_RESET_PASSWORD] = Fragments.findOrCreateFragment(this, ResetPasswordStepAuthPhoneFragment.class);
        }
        // Only the login fragment is placed in the container at start; the reset-password fragment
        // is added later by toggleViewType.
        Fragments.add(this, R.id.fragment_container, mFragments[VIEW_TYPE_INDEX_LOGIN]);
    }

    /**
     * 切换Fragment
     *
     * @param position
     */
    public void toggleViewType(int position) {
        // position must be 0 or 1: any other value skips both cases and then fails with
        // ArrayIndexOutOfBoundsException at mFragments[position]. Each case refills its slot the
        // same way initializeFragments does, in case it is still empty.
        switch (position) {
            case VIEW_TYPE_INDEX_LOGIN:
                if (mFragments[position] == null) {
                    LoginFragmentContainer fragment = Fragments.findOrCreateFragment(this, LoginFragmentContainer.class);
                    fragment.setEventListener(mSuperEventListner);
                    fragment.setLoginSuccessListener(mOnLoginSuccessListener);
                    mFragments[position] = fragment;
                }
                break;
            case VIEW_TYPE_INDEX_RESET_PASSWORD:
                if (mFragments[position] == null) {
                    mFragments[position] = Fragments.findOrCreateFragment(this, ResetPasswordStepAuthPhoneFragment.class);
                }
                break;
            default:
                break;
        }
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        // The fragment is added once, tagged with its class's canonical name; later calls only
        // change its visibility.
        if (!mFragments[position].isAdded()) {
            trx.add(R.id.fragment_container, mFragments[position], mFragments[position].getClass().getCanonicalName());
        }

        // Shows the chosen slot and hides every other one in the same transaction, so only one
        // page is visible. For example, toggleViewType(1) adds the reset-password fragment if
        // needed, shows it and hides the login container.
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == position) {
                trx.show(fragment);
            } else {
                trx.hide(fragment);
            }
        }
        trx.commit();
        switch (position) {
            case VIEW_TYPE_INDEX_LOGIN:
                otherLoginLayout.setVisibility(View.VISIBLE);
                registerAgreementTv.setVisibility(View.VISIBLE);
                netAgreementLayout.setVisibility(View.VISIBLE);
                break;
            case VIEW_TYPE_INDEX_RESET_PASSWORD:
                // INVISIBLE keeps the agreement row's space in the layout, while GONE removes the
                // third-party row and the agreement text.
                netAgreementLayout.setVisibility(View.INVISIBLE);
                otherLoginLayout.setVisibility(View.GONE);
                registerAgreementTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 界面动作监听
     */
    private LoginContract.SuperEventListener mSuperEventListner = new LoginContract.SuperEventListener() {
        @Override
        public void onClickRegister() {

        }

        @Override
        public void onClickForgotPassword() {
            toggleViewType(VIEW_TYPE_INDEX_RESET_PASSWORD);
        }

    };

    /**
     * 登录成功: 发送event(login success), 返回结果, 有路由信息时跳转
     */
    private LoginContract.LoginSuccessListener mOnLoginSuccessListener = new LoginContract.LoginSuccessListener() {

        @Override
        public void onLoginSuccess() {
            // intentExtra is sent back both ways: in the event for subscribers and in the result
            // Intent for a caller waiting in onActivityResult.
            LoginStateChangeEvent loginEvent = new LoginStateChangeEvent(true, intentExtra);
            EventBus.getDefault().post(loginEvent);
            Intent data = new Intent();
            data.putExtra(LoginActivity.RESULT_DATA_LONG_EXTRA, intentExtra);
            setResult(Activity.RESULT_OK, data);
            // Navigation to the stored route happens before finish, so the next page is started
            // from this activity.
            if (routePostcardHolder != null) {
                routePostcardHolder.toPostcard().navigation(LoginActivity.this);
            }

            finish();
        }
    };

    /*
     * 控件点击事件
     * */

    @OnClick({R.id.close_iv, R.id.agreement_tv, R.id.login_alipay_imgbtn, R.id.login_by_qq_imgbtn, R.id.login_by_sinablog_imgbtn, R.id.login_by_wx_imgbtn})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close_iv) {
            onBackPressed();
        } else if (i == R.id.agreement_tv) {
            ARouter.getInstance()
                    .build("/common/web_detail")
                    .withString("url", Consts.URL_USER_AGREEMENT)
                    .navigation(LoginActivity.this);
        } else if (i == R.id.login_alipay_imgbtn) {
            requestOtherWayLogin(SHARE_MEDIA.ALIPAY);
        } else if (i == R.id.login_by_qq_imgbtn) {
            requestOtherWayLogin(SHARE_MEDIA.QQ);
        } else if (i == R.id.login_by_sinablog_imgbtn) {
            requestOtherWayLogin(SHARE_MEDIA.SINA);
        } else if (i == R.id.login_by_wx_imgbtn) {
            // Only WeChat is checked for installation first; without it a toast is shown and no
            // login request is made.
            if (hasInstallWeixinAndNote()) {
                requestOtherWayLogin(SHARE_MEDIA.WEIXIN);
            }
        }

    }

    private boolean hasInstallWeixinAndNote() {
        boolean hasInstall = UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!hasInstall) {
            showToast("请先安装微信APP");
        }
        return hasInstall;
    }

    private void requestOtherWayLogin(SHARE_MEDIA shareMedia) {
        // The SDK reports back through mUMAuthListener, which depends on onActivityResult
        // forwarding results to the SDK.
        UMShareAPI.get(mContext).getPlatformInfo(this, shareMedia, mUMAuthListener);
    }

    /**
     * Set in initData from the push service's unique tag and sent as pushId with each third-party
     * login.
     */
    String pushId;

    private UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Reads the profile keys shared by all four platforms; openid is read only for WeChat.
            String accessToken = data.get("accessToken");
            String uid = data.get("uid");
            String iconUrl = data.get("iconurl");
            String name = data.get("name");
            String gender = data.get("gender");
            // Platform codes sent to the server: WeChat 1, QQ 2, Sina 3, Alipay 4. Only WeChat
            // passes an openId; the others pass an empty string.
            if (platform == SHARE_MEDIA.ALIPAY) {
                thirdLogin(accessToken, "", uid, name, iconUrl, gender, 4, pushId);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                String openId = data.get("openid");
                thirdLogin(accessToken, openId, uid, name, iconUrl, gender, 1, pushId);
            } else if (platform == SHARE_MEDIA.QQ) {
                thirdLogin(accessToken, "", uid, name, iconUrl, gender, 2, pushId);
            } else if (platform == SHARE_MEDIA.SINA) {
                thirdLogin(accessToken, "", uid, name, iconUrl, gender, 3, pushId);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    /*
     * 第三方登录
     * @param accessToken
     * @param openId    微信专用
     * @param uid
     * @param tName     名字
     * @param iconUrl   头像url
     * @param gender    性别
     * @param i         登陆平台枚举
     * */
    private void thirdLogin(@NonNull final String accessToken, @NonNull final String openId,
                            @NonNull final String uid, @NonNull final String tName,
                            @Nullable final String iconUrl, @Nullable final String gender, final int i, String pushId) {
        // Only accessToken, openId, uid, platform and pushId go to the server; tName, iconUrl and
        // gender are kept for ThirdLoginBindActivity.
        Map<String, Object> params = new ArrayMap<String, Object>();
        params.put("accessToken", accessToken);
        params.put("openId", openId);
        params.put("uid", uid);
        params.put("platform", i);
        params.put("pushId", pushId);
        // The reply passes through NetworkRequestTransformer and then bindUntilDestroy. It is
        // unwrapped to its UserTokenWrapper data before the subscriber sees it.
        accountServer.thirdLogin(params)
                .compose(new NetworkRequestTransformer<>())
                .compose(bindUntilDestroy())
                .map(BaseObjectResponse::getData)
                .subscribe(new ResponseProgressSubscriber<UserTokenWrapper>(mContext) {
                    @Override
                    public void onNext(@NonNull UserTokenWrapper userToken) {
                        super.onNext(userToken);
                        // A wrapper without user info means the account still needs binding: the
                        // bind page gets all third-party details, and this page closes without a
                        // login-success event.
                        if (userToken.getUserInfo() == null) {
                            ThirdLoginBindActivity.launch(mContext, accessToken, openId, uid, tName, iconUrl, gender, i);
                            LoginActivity.this.finish();
                        } else {
                            // With user info, the sign-in is recorded under the member number and
                            // the cache is updated. The shared success path then posts the event,
                            // sets the result and finishes.
                            MobclickAgent.onProfileSignIn("THIRD", String.valueOf(userToken.getUserInfo().getMemberNo()));
                            userCache.update(userToken);
                            mOnLoginSuccessListener.onLoginSuccess();
                        }
                    }

                    @Override
                    public void exception(int code, String message, Throwable t) {
                        super.exception(code, message);
                        // The server can also report the unbound case as an error with code
                        // 120009, which leads to the same bind page. Any other error only shows
                        // its message.
                        if (code == Consts.OTHER_WAY_LOGIN_HAS_NOT_BIND_MOBILE) {
                            ThirdLoginBindActivity.launch(mContext, accessToken, openId, uid, tName, iconUrl, gender, i);
                            LoginActivity.this.finish();
                        } else {
                            showToast(message);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to UMShareAPI so that third-party authorization started by
        // requestOtherWayLogin reaches mUMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    /**
     * Starts this page through the router with the given actionTag and no result expected.
     */
    public static void start(Context mContext, long actionTag) {
        ARouter.getInstance()
                .build(Consts.ROUTE_PATH_LOGIN)
                .withLong(EXTRA_ACTION_TAG, actionTag)
                .navigation(mContext);
    }

    /**
     * Same route, but started for a result with requstCode, so after a login the caller receives
     * RESULT_OK and RESULT_DATA_LONG_EXTRA.
     */
    public static void start(Activity mContext, int requstCode, long actionTag) {
        ARouter.getInstance()
                .build(Consts.ROUTE_PATH_LOGIN)
                .withLong(EXTRA_ACTION_TAG, actionTag)
                .navigation(mContext, requstCode);
    }

    @Override
    public void onBackPressed() {
        // With a cancel route, back navigates there and does not call super.onBackPressed, so this
        // activity is not finished here.
        if (this.cancelPostcardHolder != null) {
            this.cancelPostcardHolder.toPostcard().navigation(this);
        } else {
            super.onBackPressed();
        }
    }
}
