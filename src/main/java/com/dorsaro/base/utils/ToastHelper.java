/*
 * Shows a short toast built from the application context rather than the caller's own context.
 */
package com.dorsaro.base.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * 短时间显示
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
