/*
 * ARouter interceptor that lets every route through unless its extras equal EXTRA_NEED_LOGIN and
 * the account service reports no login. In that case it opens the login page with the blocked
 * route saved as a RouteInfoHolder. It then interrupts the original navigation.
 */
package com.dorsaro.intelligentlock.base.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.component.biz.account.AccountServiceFactory;
import com.dorsaro.component.biz.account.Consts;
import com.dorsaro.component.biz.account.ui.LoginActivity;
import com.dorsaro.intelligentlock.Constants;

/**
 * 登录拦截: @Route 的 extras 为 {@link #EXTRA_NEED_LOGIN} 的页面需要登录。
 * 未登录时中断这次跳转并打开登录页, 原路由以 {@link RouteInfoHolder} 交给登录页, 登录成功后由登录页重新发起。
 */
@Interceptor(priority = Constants.RouteIntecepterPriority.LOGIN, name = "登录拦截")
public class LoginInterceptor implements IInterceptor {

    /**
     * 需要登录的页面在 @Route 中标记的 extras
     */
    public static final int EXTRA_NEED_LOGIN = 1;

    private Context mContext;

    @Override
    public void init(Context context) {
        // Context received from ARouter's init, used to reach the account service.
        mContext = context;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Example: a route with extras 0 always continues; a route with extras 1 continues only
        // when the user is logged in.
        if (postcard.getExtra() != EXTRA_NEED_LOGIN
                || AccountServiceFactory.getAccountService(mContext).isLogined()) {
            callback.onContinue(postcard);
            return;
        }
        // 登录页的路由 extras 不是 1, 不会再被拦截; 没有页面上下文时 ARouter 用应用上下文并加 NEW_TASK
        ARouter.getInstance()
                .build(Consts.ROUTE_PATH_LOGIN)
                .withLong(LoginActivity.EXTRA_ACTION_TAG, 0)
                .withParcelable(LoginActivity.EXTRA_ROUTE_INFO_HOLDER, new RouteInfoHolder(postcard))
                .navigation(postcard.getContext());
        // The login page is already started, so the user sees it even though the caller's
        // navigation is reported as interrupted.
        callback.onInterrupt(new IllegalStateException("需要登录: " + postcard.getPath()));
    }
}
