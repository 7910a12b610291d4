/*
 * Declares the account component's public contract: opening the login page, checking or clearing
 * login state, and reading the signed-in user's mobile, real name, token, id and the underlying
 * UserCache.
 */
package com.dorsaro.component.biz.account;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import com.dorsaro.component.biz.account.data.cache.UserCache;

public interface AccountService {

    void launchLoginPage(Activity activity, int requestCode);

    void launchLoginPage(Context context);

    boolean isLogined();

    void resetLoginState();

    @Nullable
    String getUserMobile();
    @Nullable
    String getUserRealName();

    @Nullable
    String getToken();

    long getUserId();

    /**
     * 尽量不要用
     */
    @Deprecated
    UserCache getUserCache();
}
