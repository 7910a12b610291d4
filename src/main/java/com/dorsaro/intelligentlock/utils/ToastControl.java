/*
 * Keeps one static Toast that each call reuses, changing its text and then showing it again.
 */
package com.dorsaro.intelligentlock.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示：全应用共用一个 Toast，新的提示直接替换正在显示的那条，连续提示不会排队
 */
public class ToastControl {

    private static Toast sToast;

    /**
     * 在主线程调用
     */
    public static void showToast(Context context, String msg) {
        if (sToast == null) {
            // The Toast is built from the application context so the shared static Toast does not
            // keep the calling Activity referenced.
            sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(msg);
        }
        sToast.show();
    }
}
