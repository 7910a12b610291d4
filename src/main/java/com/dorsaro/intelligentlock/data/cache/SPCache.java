/*
 * Reads and writes four settings in one private SharedPreferences file. Unset strings read as
 * empty and unset booleans as false. Every write uses apply except the server address, which uses
 * commit, so that value is on disk before the method returns.
 */
package com.dorsaro.intelligentlock.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置: 服务器地址 (测试用)、手势密码、指纹解锁开关、导入联系人提醒
 */
public class SPCache {

    private static final String PREFERENCE_NAME = "sp_cache";
    private static final String KEY_TEST_URL = "test_url";
    private static final String KEY_GESTURE_PASSWORD = "gesture_password";
    private static final String KEY_FINGERPRINTER_PASSWORD = "fingerprinter_password";
    private static final String KEY_HAS_REMINDER_IMPORT_CONTACTS = "has_reminder_import_contacts";

    /**
     * 保存的服务器地址, 未设置时为空字符串; 应用启动时用它作为 Constants.BASE_URL
     */
    public static String getTestUrl(Context context) {
        return preferences(context).getString(KEY_TEST_URL, "");
    }

    /**
     * 同步写入: InitBaseUrlActivity 保存后会立即结束进程
     */
    public static void testSaveCurrentUrl(Context context, String url) {
        // commit blocks the calling thread until the disk write finishes.
        preferences(context).edit().putString(KEY_TEST_URL, url).commit();
    }

    /**
     * 手势密码, 未设置时为空字符串
     */
    public static String getGesturePassword(Context context) {
        // An empty return means either never set or saved as empty; the two cases cannot be told
        // apart.
        return preferences(context).getString(KEY_GESTURE_PASSWORD, "");
    }

    public static void saveGesturePassword(Context context, String password) {
        // Stored as given, with no check on its content or length.
        preferences(context).edit().putString(KEY_GESTURE_PASSWORD, password).apply();
    }

    /**
     * 是否开启指纹解锁
     */
    public static boolean getFingerprinterPassword(Context context) {
        // Reads false when the key is absent, so fingerprint unlock is off by default.
        return preferences(context).getBoolean(KEY_FINGERPRINTER_PASSWORD, false);
    }

    public static void saveFingerprinterPassword(Context context, boolean open) {
        preferences(context).edit().putBoolean(KEY_FINGERPRINTER_PASSWORD, open).apply();
    }

    /**
     * Queued with apply like the other setters.
     */
    public static void updateHasReminderImportContacts(Context context, boolean hasReminder) {
        preferences(context).edit().putBoolean(KEY_HAS_REMINDER_IMPORT_CONTACTS, hasReminder).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
