/*
 * Wraps one platform Dialog, built in the constructor from a fixed layout, and passes every
 * interface call on to it. show and dismiss check isShowing first, so repeated calls do nothing.
 * setMessage writes into the TextView looked up once at construction, and puts a default label in
 * place of null or empty text.
 */
package com.dorsaro.intelligentlock.base.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import com.dorsaro.intelligentlock.R;

/**
 * {@link ILoadingProgressDialog} 的默认实现：不可点外部取消的居中加载弹窗
 */
public class ILoadingProgressDialogImp implements ILoadingProgressDialog {
    private static final String DEFAULT_MESSAGE = "加载中...";

    private final Dialog mDialog;
    private final TextView mMessageTv;

    /**
     * @param context 需要是 Activity，弹窗依附在它的窗口上
     */
    public ILoadingProgressDialogImp(Context context) {
        mDialog = new Dialog(context);
        // The title feature has to be removed before setContentView; the platform throws if the
        // order is reversed.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.base_dialog_loading_progress);
        // 透明窗口背景，只显示布局里的圆角框
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside touches are turned off here; setCancelable is left at its default.
        mDialog.setCanceledOnTouchOutside(false);
        mMessageTv = (TextView) mDialog.findViewById(R.id.base_loading_message_tv);
    }

    @Override
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void setMessage(String message) {
        // Example: setMessage(null) and setMessage("") both show DEFAULT_MESSAGE, and any other
        // text is shown as given.
        mMessageTv.setText(TextUtils.isEmpty(message) ? DEFAULT_MESSAGE : message);
    }
}
