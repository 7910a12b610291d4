/*
 * Stores a UserTokenWrapper as encrypted JSON through CacheManager and reads it back, swallowing
 * any failure so callers get either a value or null.
 */
package com.dorsaro.component.biz.account.data.cache;

import android.content.Context;
import android.text.TextUtils;

import com.dorsaro.base.cache.CacheManager;
import com.dorsaro.base.utils.JSONUtils;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;

public class UserCacheManager {
    private static final String TAG = "UserCacheManager";

    /**
     * 缓存在本地的存储文件名称
     */
    private static final String CACHE_KEY = "online_cache";
    private static final String CACHE_KEY_USERINFO = "userinfo";
    private static final String CACHE_KEY_TOKEN = "nekot";


    /** save common user info to cache */
    public static void saveUserInfo(Context context, UserTokenWrapper userInfo) {
        try {
            // A null wrapper is written as an empty string, which readUserInfo treats as absent
            // and turns into null.
            String json = userInfo != null ? JSONUtils.toJson(userInfo, false) : "";
            CacheManager.getInstance(context).writeEncrypted(json, CACHE_KEY_USERINFO, CACHE_KEY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** load common user info from cache */
    public static UserTokenWrapper readUserInfo(Context context) {
        try {
            String json = CacheManager.getInstance(context).readStringEncrypted(CACHE_KEY_USERINFO, CACHE_KEY);
            if (!TextUtils.isEmpty(json)) {
               // Nothing stored, an empty string, or an exception while reading or parsing all end
               // in the null below.
               return JSONUtils.fromJson(json, UserTokenWrapper.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
