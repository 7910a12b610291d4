/*
 * Stores three server-provided strings in one private SharedPreferences file, each under its own
 * key. Writes use apply, so the disk write is queued while the in-memory value changes at once.
 * Reads return the empty string until a value has been saved. JSON values are stored as raw text
 * and are parsed by the callers.
 */
package com.dorsaro.intelligentlock.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 服务器下发的应用配置 (AppConfigServer), 未缓存时读到空字符串
 */
public class AppConfigCache {

    private static final String PREFERENCE_NAME = "app_config_cache";
    private static final String KEY_LOCK_OUTLINE_TEXT = "lock_outline_text";
    private static final String KEY_CHECKING_IN_DIALOG_BEAN = "checking_in_dialog_bean";
    private static final String KEY_USER_MODULE_FEATURE_LIST = "user_module_feature_list";

    /**
     * 门锁离线时的提示文字
     */
    public static void saveLockOutlineText(String text, Context context) {
        // A read straight after this sees the new text even before it reaches disk.
        preferences(context).edit().putString(KEY_LOCK_OUTLINE_TEXT, text).apply();
    }

    public static String getLockOutlineText(Context context) {
        // The empty string, not null, is returned when nothing is stored, so callers check for
        // emptiness.
        return preferences(context).getString(KEY_LOCK_OUTLINE_TEXT, "");
    }

    /**
     * 入住提示弹窗内容 (CheckingInDialogBean 的 JSON)
     */
    public static void saveCheckingInDialogBean(String json, Context context) {
        preferences(context).edit().putString(KEY_CHECKING_IN_DIALOG_BEAN, json).apply();
    }

    public static String getCheckingInDialogBean(Context context) {
        return preferences(context).getString(KEY_CHECKING_IN_DIALOG_BEAN, "");
    }

    /**
     * 个人中心功能列表 (UserModuleFeatureListEntity 列表的 JSON)
     */
    public static void saveUserModuleFeatureList(String json, Context context) {
        preferences(context).edit().putString(KEY_USER_MODULE_FEATURE_LIST, json).apply();
    }

    public static String getUserModuleFeatureList(Context context) {
        return preferences(context).getString(KEY_USER_MODULE_FEATURE_LIST, "");
    }

    /**
     * Looked up on each call; the platform returns the same instance for the same file name.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
