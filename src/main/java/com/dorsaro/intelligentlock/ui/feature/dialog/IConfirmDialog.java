/*
 * Groups the two no-argument callbacks of a confirm dialog, one for each button.
 */
package com.dorsaro.intelligentlock.ui.feature.dialog;

/**
 * 确认对话框的按钮回调
 */
public interface IConfirmDialog {

    /**
     * 取消按钮点击
     */
    interface OnNegativeClickListener {
        void onNegativeClick();
    }

    /**
     * 确定按钮点击
     */
    interface OnPositiveClickListener {
        void onPositiveClick();
    }
}
