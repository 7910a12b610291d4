/*
 * Static lookups over UserCache that return null, -1 or false when no user is cached or the cached
 * login lacks user info. Callers therefore need not check both levels.
 */
package com.dorsaro.component.biz.account.internal;

import android.support.annotation.Nullable;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.component.biz.account.dto.UserInfo;

/**
 * 从 UserCache 中读取用户信息; 未登录或没有用户信息时返回空值 (id 为 -1)。
 */
public class UserInfoHelper {

    public static boolean isLogin(UserCache userCache) {
        return userCache.isCached();
    }

    @Nullable
    public static UserInfo getUserInfo(UserCache userCache) {
        // isCached loads the cache on first use, so the get() that follows returns the in-memory
        // value.
        return userCache.isCached() ? userCache.get().getUserInfo() : null;
    }

    public static long getUserId(UserCache userCache) {
        UserInfo userInfo = getUserInfo(userCache);
        // For example, when logged out, or when userInfo is null, this returns -1 rather than
        // throwing.
        return userInfo != null ? userInfo.getUserId() : -1;
    }

    @Nullable
    public static String getMobile(UserCache userCache) {
        UserInfo userInfo = getUserInfo(userCache);
        return userInfo != null ? userInfo.getMobile() : null;
    }

    @Nullable
    public static String getRealName(UserCache userCache) {
        UserInfo userInfo = getUserInfo(userCache);
        return userInfo != null ? userInfo.getRealName() : null;
    }

    public static boolean isRealNameVerify(UserCache userCache) {
        UserInfo userInfo = getUserInfo(userCache);
        // A missing user counts as not verified, so being logged out gives false rather than an
        // exception.
        return userInfo != null && userInfo.isRealNameVerify();
    }
}
