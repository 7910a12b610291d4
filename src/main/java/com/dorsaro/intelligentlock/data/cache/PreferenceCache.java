/*
 * Holds two boolean flags in their own SharedPreferences file; both read false until written.
 */
package com.dorsaro.intelligentlock.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用状态标记: 是否已看过引导页、设备信息是否已上报
 */
public class PreferenceCache {

    private static final String PREFERENCE_NAME = "preference_cache";
    private static final String KEY_HAS_GUIDE_USER = "has_guide_user";
    private static final String KEY_HAS_POST_CLIENT_INFO = "has_post_client_info";

    public static boolean hasGuideUser(Context context) {
        return preferences(context).getBoolean(KEY_HAS_GUIDE_USER, false);
    }

    public static void cacheHasGuideUser(boolean hasGuideUser, Context context) {
        // Takes the value as given, so the guide flag can also be set back to false.
        preferences(context).edit().putBoolean(KEY_HAS_GUIDE_USER, hasGuideUser).apply();
    }

    public static boolean hasPostClientInfo(Context context) {
        return preferences(context).getBoolean(KEY_HAS_POST_CLIENT_INFO, false);
    }

    public static void cacheHasPostClientInfo(Context context) {
        // Only ever writes true; no method here sets it back to false.
        preferences(context).edit().putBoolean(KEY_HAS_POST_CLIENT_INFO, true).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
