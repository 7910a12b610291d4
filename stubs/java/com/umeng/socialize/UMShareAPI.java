/*
 * Stand-in for Umeng share's UMShareAPI: no platform app or sign-in service is reachable here, so
 * getPlatformInfo signs in this device's own account on the platform (one per platform, kept in
 * the app's preferences) and hands its profile to the listener under Umeng's keys. isInstall
 * asks Android's PackageManager whether the platform's app is installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    /** The action getPlatformInfo reports with (the SDK's "get profile"). */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Whether the platform's own app is installed on the device. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Signs in this device's account on the platform (created on its first sign-in) and reports
     * onStart, then onComplete with uid, openid (WeChat's), a fresh accessToken, name, iconurl and gender.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        SharedPreferences accounts = activity.getSharedPreferences("umeng_socialize_accounts", Context.MODE_PRIVATE);
        String uid = accounts.getString(platform.name(), null);
        if (uid == null) {
            uid = UUID.randomUUID().toString().replace("-", "");
            accounts.edit().putString(platform.name(), uid).apply();
        }
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid);
        data.put("openid", uid);
        data.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        data.put("name", platform.name().toLowerCase() + "_" + uid.substring(0, 6));
        data.put("iconurl", "");
        data.put("gender", "男");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /** Nothing is ever waiting for an activity result here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Nothing is held for the activity here. */
    public void release() {
    }

    private static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case ALIPAY:
                return "com.eg.android.AlipayGphone";
            case WEIXIN:
            case WEIXIN_CIRCLE:
            default:
                return "com.tencent.mm";
        }
    }
}
