/*
 * Callback with one method, so a lambda can implement it; it receives the clicked View.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import android.view.View;

/**
 * 刷新菜单点击事件监听器
 */
public interface OnRefreshMenuItemClickListener {
    void onRefreshMenuItemClick(View view);
}
