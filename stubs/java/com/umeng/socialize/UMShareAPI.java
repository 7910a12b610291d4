/*
 * Stand-in for Umeng share's UMShareAPI: no sign-in service is reachable here, so
 * getPlatformInfo reports to the listener that third-party sign-in is not available. isInstall
 * asks Android's PackageManager whether the platform's app is installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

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

    /** Reports onError to the listener: third-party sign-in is not available. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_GET_PROFILE, new UnsupportedOperationException("第三方登录不可用"));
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
