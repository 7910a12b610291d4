/*
 * Implements AccountService as a process-wide singleton over one UserCache: login state, token, id
 * and profile fields are all read from that cache, and both launch methods start LoginActivity
 * with an actionTag of 0.
 */
package com.dorsaro.component.biz.account.internal;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.ui.LoginActivity;

public class AccountServiceImpl implements AccountService{
    private static volatile AccountServiceImpl instance;
    private UserCache userCache;
    private AccountServiceImpl(@NonNull UserCache userCache) {
        this.userCache = userCache;
    }

    /**
     * Double-checked locking on the volatile instance; only the first call's userCache is kept,
     * and later arguments are ignored once the instance exists.
     */
    public static AccountServiceImpl getInstance(@NonNull UserCache userCache) {
        if (instance == null) {
            synchronized (AccountServiceImpl.class) {
                if (instance == null) {
                    instance = new AccountServiceImpl(userCache);
                }
            }
        }
        return instance;
    }

    @Override
    public void launchLoginPage(Activity activity, int requestCode) {
        LoginActivity.start(activity, requestCode, 0);
    }

    @Override
    public void launchLoginPage(Context context) {
        LoginActivity.start(context, 0);
    }

    @Override
    public boolean isLogined() {
        // Logged in means the cache holds data; resetLoginState clears it, so this becomes false.
        return userCache.isCached();
    }

    @Override
    public void resetLoginState() {
        userCache.clear();
    }

    @Nullable
    @Override
    public String getUserMobile() {
        return UserInfoHelper.getMobile(userCache);
    }

    @Nullable
    @Override
    public String getUserRealName() {
        return UserInfoHelper.getRealName(userCache);
    }

    /**
     * 获取token, 如果未登录则为空字符串
     */
    @Nullable
    @Override
    public String getToken() {
        // Not logged in, or a cache with no wrapper, both yield an empty string rather than null.
        if (isLogined() && userCache.get() != null) {
            return userCache.get().getToken();
        }
        return "";
    }

    @Override
    public long getUserId() {
        // Returns -1 as the not-logged-in value, and also when the wrapper or its user info is
        // missing.
        if (isLogined() && userCache.get() != null && userCache.get().getUserInfo() != null) {
            return userCache.get().getUserInfo().getUserId();
        } else {
            return -1;
        }
    }

    @Override
    public UserCache getUserCache() {
        return userCache;
    }
}
