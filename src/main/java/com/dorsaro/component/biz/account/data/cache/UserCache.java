/*
 * Holds the logged-in user's token wrapper behind a double-checked singleton. Every instance
 * method synchronizes on the cache, so lazy loading and writes through UserCacheManager never
 * interleave.
 */
package com.dorsaro.component.biz.account.data.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dorsaro.component.biz.account.dto.UserTokenWrapper;

/**
 * 登录用户的缓存 (进程内单例)。内存中保留一份, 首次读取时从 {@link UserCacheManager} 的加密文件加载,
 * 每次修改都同步写回文件。有缓存即视为已登录。
 */
public class UserCache {

    /**
     * Volatile lets the double-checked lock in getInstance publish a fully built instance. Only
     * the application context is stored, which is why the lint suppression is here.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile UserCache sInstance;

    private final Context mContext;
    private UserTokenWrapper mUserToken;
    /**
     * Tracked apart from mUserToken being null, so a logged-out (null) state is not re-read from
     * the file on every get.
     */
    private boolean mLoaded;

    private UserCache(Context context) {
        mContext = context.getApplicationContext();
    }

    public static UserCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UserCache.class) {
                if (sInstance == null) {
                    sInstance = new UserCache(context);
                }
            }
        }
        return sInstance;
    }

    public synchronized UserTokenWrapper get() {
        if (!mLoaded) {
            mUserToken = UserCacheManager.readUserInfo(mContext);
            mLoaded = true;
        }
        return mUserToken;
    }

    public synchronized boolean isCached() {
        return get() != null;
    }

    public synchronized void update(UserTokenWrapper userToken) {
        mUserToken = userToken;
        mLoaded = true;
        UserCacheManager.saveUserInfo(mContext, userToken);
    }

    public synchronized void clear() {
        update(null);
    }
}
