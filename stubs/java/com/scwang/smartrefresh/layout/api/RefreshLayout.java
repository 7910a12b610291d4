/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what a refresh/load-more layout offers its
 * listeners, who receive it in onRefresh/onLoadMore (SmartRefreshLayout implements it).
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    void autoRefresh();

    void autoLoadMore();

    void finishRefresh();

    void finishLoadMore();

    boolean isRefreshing();

    boolean isLoading();

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);
}
