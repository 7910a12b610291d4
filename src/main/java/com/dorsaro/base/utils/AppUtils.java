/*
 * Static Android helpers that query running processes, manifest meta-data and package version info
 * through the system ActivityManager and PackageManager, and that bring an app's launch activity
 * to the front. Failed lookups return false, the caller's default, -1 or an empty string instead
 * of throwing.
 */
package com.dorsaro.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class AppUtils {
  /**
   * 判断进程是否存活
   *
   * @param context
   * @param processName 进程名
   * @return
   */
  public static boolean isProcessAlive(Context context, String processName) {
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null) return false;
    List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
    for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
      // Any process with this name counts, whatever its pid.
      if (info.processName.equals(processName)) {
        return true;
      }
    }
    return false;
  }

  public static Object getMetaValue(Context context, String key, Object defaultValue) {
    try {
      ApplicationInfo appInfo = context.getPackageManager()
              .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      // The branch follows the runtime type of defaultValue. Passing 0 autoboxes to Integer and
      // reads getInt(key, 0), which also returns 0 when the key holds another type.
      switch (defaultValue.getClass().getSimpleName()) {
        case "String":
          return appInfo.metaData.getString(key, (String) defaultValue);
        case "Integer":
          return appInfo.metaData.getInt(key, (Integer) defaultValue);
        case "Boolean":
          return appInfo.metaData.getBoolean(key, (Boolean) defaultValue);
        case "Float":
          return appInfo.metaData.getFloat(key, (Float) defaultValue);
        case "Long":
          return appInfo.metaData.getLong(key, (Long) defaultValue);
        case "Double":
          return appInfo.metaData.getDouble(key, (Double) defaultValue);
        default:
          // For any other default type, the stored value is returned as is, or null if the key is
          // absent, and defaultValue is not used.
          return appInfo.metaData.get(key);
      }
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      // Only a missing package falls back to the default.
      return defaultValue;
    }
  }

  public static boolean isInProcess(Context context) {
    // The package name is the default process name. This is therefore true in the main process and
    // false in a process such as pkg:remote.
    return isInProcess(context.getPackageName(), context);
  }

  /**
   * 判断当前进程是否为指定进程
   *
   * @param processName 进程名
   * @param context
   * @return 当前进程是否为该进程
   */
  public static boolean isInProcess(String processName, Context context) {
    ActivityManager activityManager
            = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (activityManager == null) {
      return false;
    }
    // 判断当前进程
    List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
    int thisProcessPid = android.os.Process.myPid();
    for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
      // Both the pid and the name must match, so another running process with the same name does
      // not count.
      if (appProcessInfo.pid == thisProcessPid && processName.equals(appProcessInfo.processName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * 将此进程移动到最前面,后台切换到前台
   *
   * @param context
   * @param packageName
   * @return
   */
  public static boolean moveAppToFront(Context context, String packageName) {
    final PackageManager packageManager = context.getPackageManager();
    Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
    // The intent is null when the package is not installed or has no launcher activity. In that
    // case nothing is started and false is returned.
    if (launchIntent != null) {
      context.startActivity(launchIntent);
      return true;
    }
    return false;
  }

  /**
   * 获取App版本号
   *
   * @param context
   * @return
   */
  public static int getAppVersionCode(Context context) {
    // -1 is the failure value for a blank package name, missing package info or an unknown
    // package.
    if (isSpace(context.getPackageName())) {
      return -1;
    }
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return pi == null ? -1 : pi.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * Return the application's version name.
   *
   * @param context The context.
   * @return the application's version name
   */
  public static String getAppVersionName(Context context) {
    // Mirrors getAppVersionCode, with an empty string as the failure value.
    if (isSpace(context.getPackageName())) {
      return "";
    }
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return pi == null ? "" : pi.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return "";
    }
  }


  private static boolean isSpace(final String s) {
    // Null, empty and all-whitespace strings count as blank. For "" the loop never runs and true
    // is returned, while " a " returns false on reaching 'a'.
    if (s == null) return true;
    for (int i = 0, len = s.length(); i < len; ++i) {
      if (!Character.isWhitespace(s.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
