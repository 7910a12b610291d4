/*
 * Contract for pull-to-refresh and load-more on a bound view. Callers install a RefreshListener,
 * may start either action from code, and end whichever one is running with
 * refreshOrLoadmoreComplete.
 */
package com.dorsaro.intelligentlock.base.ui;

import android.view.View;

/**
 * 下拉刷新与上拉加载的 UI 代理
 */
public interface RefreshDelegate extends UIDelegate {

    /**
     * 刷新头部的样式，1 为深色页面上的浅色头部
     */
    void setHeaderRefreshStyle(int mode);

    void setFooterLoadMoreStyle(int styleMode);

    void setListener(RefreshListener listener);

    /**
     * 自动开始刷新，会回调 {@link RefreshListener#onRefreshBegin(View)}
     */
    void beginRefresh();

    void beginLoadmore();

    /**
     * 结束正在进行的刷新或加载
     */
    void refreshOrLoadmoreComplete();

    boolean isRefreshingOrLoading();

    void setRefreshEnable(boolean enable);

    void setLoadMoreEnable(boolean enable);

    /**
     * Each callback receives the refresh control that started the action.
     */
    interface RefreshListener {
        /**
         * @param refreshView 触发刷新的刷新控件
         */
        boolean onRefreshBegin(View refreshView);

        boolean onLoadMoreBegin(View refreshView);
    }
}
