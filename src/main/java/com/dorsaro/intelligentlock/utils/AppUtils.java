/*
 * Reads the app's own version code from the package manager.
 */
package com.dorsaro.intelligentlock.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * 获取App版本号
     *
     * @return 版本号，读取失败时为 -1
     */
    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns -1 both when the package info is null and when the package is not found, so
            // callers cannot tell these cases apart.
            return pi == null ? -1 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
