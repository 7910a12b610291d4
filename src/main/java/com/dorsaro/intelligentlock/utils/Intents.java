/*
 * Starts external activities for dialing, viewing a URL, and opening a verification page through
 * the alipays scheme handler. Every launch goes through start, which adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity. isAlipayAppInstalled lets a caller check for a handler
 * before launching.
 */
package com.dorsaro.intelligentlock.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * 打开其它应用的页面：拨号、浏览器下载、支付宝
 */
public class Intents {

    /**
     * 支付宝打开网页的入口，url 参数是要打开的页面（需 URL 编码）
     */
    private static final String ALIPAY_OPEN_URL = "alipays://platformapi/startapp?appId=20000067&url=";

    /**
     * 打开拨号界面并填好号码，由用户确认拨出
     */
    public static void launchPhoneCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        start(context, intent);
    }

    /**
     * 用浏览器打开下载地址
     */
    public static void launchDownload(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        start(context, intent);
    }

    /**
     * 是否装有能处理 alipays:// 的支付宝客户端
     */
    public static boolean isAlipayAppInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://"));
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which are
        // the ones startActivity would pick.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && !list.isEmpty();
    }

    /**
     * 在支付宝里打开芝麻认证（刷脸）页面
     *
     * @param verifyUri 服务端给出的认证页面地址
     */
    public static void launchAlipayFaceVerify(Context context, String verifyUri) {
        // The page address is URL-encoded so its own ? and & stay inside the url parameter. For
        // example, a=1&b=2 becomes a%3D1%26b%3D2.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ALIPAY_OPEN_URL + Uri.encode(verifyUri)));
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // 不是从 Activity 启动时需要新任务栈
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
