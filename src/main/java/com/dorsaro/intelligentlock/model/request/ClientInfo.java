/*
 * Collects device and app details for the client report. The phone brand, model and OS release
 * come from Build, and the app's version name and code come from the package manager.
 */
package com.dorsaro.intelligentlock.model.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * 客户端设备信息，首次启动时上报一次
 */
public class ClientInfo {

    /**
     * platform : 平台，固定为 android
     * deviceBrand : 手机品牌
     * deviceModel : 手机型号
     * osVersion : 系统版本
     * appVersionName : 应用版本名称
     * appVersionCode : 应用版本号
     */
    private String platform = "android";
    private String deviceBrand;
    private String deviceModel;
    private String osVersion;
    private String appVersionName;
    private int appVersionCode;

    public ClientInfo(Context context) {
        deviceBrand = Build.BRAND;
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        try {
            // Looks up this app's own package with flags 0. If NameNotFoundException is thrown,
            // the stack trace is printed, appVersionName stays null and appVersionCode stays 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
            appVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
