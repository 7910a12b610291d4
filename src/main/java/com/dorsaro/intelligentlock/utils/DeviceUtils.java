/*
 * Keeps a per-install device id in the device_info preferences file.
 */
package com.dorsaro.intelligentlock.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    private static final String PREFS_NAME = "device_info";
    private static final String KEY_UTDID = "utdid";

    /**
     * 本机的设备标识：第一次调用时生成一个随机 UUID 并保存，以后一直返回它（卸载应用后会变）
     */
    public static synchronized String getUtdid(Context context) {
        // synchronized makes concurrent first calls in this process read the same stored id
        // instead of each generating a new one.
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String utdid = preferences.getString(KEY_UTDID, null);
        if (utdid == null) {
            // Produces 32 hex characters: a random UUID with its four hyphens removed.
            utdid = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_UTDID, utdid).apply();
        }
        return utdid;
    }
}
