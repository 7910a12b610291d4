/*
 * Checks runtime permissions through ContextCompat.
 */
package com.dorsaro.intelligentlock.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限检查
 */
public class PermissionUtils {

    /**
     * 是否已授予全部权限
     */
    public static boolean checkAllGranted(Context context, String... permissions) {
        // Stops at the first permission that is not granted. If no permissions are passed, the
        // loop is skipped and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
