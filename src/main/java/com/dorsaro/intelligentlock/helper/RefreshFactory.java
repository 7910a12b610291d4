/*
 * Adapts a BridgeRefreshLayout to the app's RefreshDelegate interface. convert wraps the layout in
 * a delegate that installs, once at construction, refresh and load-more listeners, a classic
 * header and footer, and the default colors. The layout's pull gestures call whatever
 * RefreshListener is set at that moment. The delegate's methods turn start, finish, enable and
 * style requests into layout calls. bind does no work and returns the delegate itself, and unbind
 * only clears the listener.
 */
package com.dorsaro.intelligentlock.helper;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.UITarget;
import com.dorsaro.intelligentlock.base.ui.Unbindable;
import com.dorsaro.intelligentlock.widget.refresh.BridgeRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 把布局里的 {@link BridgeRefreshLayout} 转成 {@link RefreshDelegate}
 */
public class RefreshFactory {

    private RefreshFactory() {
    }

    /**
     * 控件已经从布局中取得，返回的代理不需要再 bind
     */
    public static RefreshDelegate convert(@NonNull BridgeRefreshLayout refreshLayout) {
        return new BridgeRefreshDelegate(refreshLayout);
    }

    /**
     * Implements Unbindable itself so each bind overload can hand back the same object for a later
     * unbind.
     */
    private static class BridgeRefreshDelegate implements RefreshDelegate, Unbindable {
        /**
         * 深色页面上的浅色刷新头部
         */
        private static final int HEADER_STYLE_LIGHT = 1;

        private final BridgeRefreshLayout refreshLayout;
        /**
         * Null until setListener and again after unbind; both layout callbacks check it before
         * calling, so gestures in those periods are ignored.
         */
        private RefreshListener mListener;

        BridgeRefreshDelegate(BridgeRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            // 监听在回调时才读取 mListener，所以 setListener 早晚都可以
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    if (mListener != null) {
                        mListener.onRefreshBegin(BridgeRefreshDelegate.this.refreshLayout);
                    }
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    if (mListener != null) {
                        mListener.onLoadMoreBegin(BridgeRefreshDelegate.this.refreshLayout);
                    }
                }
            });
            refreshLayout.setRefreshHeader(new ClassicsHeader(refreshLayout.getContext()));
            refreshLayout.setRefreshFooter(new ClassicsFooter(refreshLayout.getContext()));
            // Default gray background; setHeaderRefreshStyle restores this same color for every
            // mode other than the light one.
            refreshLayout.setPrimaryColors(refreshLayout.getContext().getResources().getColor(R.color.gray_main_2));
        }

        @Override
        public void setHeaderRefreshStyle(int mode) {
            // Any mode other than 1, including unknown values, falls back to the default gray.
            if (mode == HEADER_STYLE_LIGHT) {
                // 透明背景、白色文字，露出页面自己的深色背景
                refreshLayout.setPrimaryColors(Color.TRANSPARENT, Color.WHITE);
            } else {
                refreshLayout.setPrimaryColors(refreshLayout.getContext().getResources().getColor(R.color.gray_main_2));
            }
        }

        @Override
        public void setFooterLoadMoreStyle(int styleMode) {
            // 加载更多只有默认的一种样式
        }

        @Override
        public void setListener(RefreshListener listener) {
            this.mListener = listener;
        }

        @Override
        public void beginRefresh() {
            // autoRefresh shows the header and fires the layout's refresh listener as a pull
            // would, so the page's onRefreshBegin runs.
            refreshLayout.autoRefresh();
        }

        @Override
        public void beginLoadmore() {
            refreshLayout.autoLoadMore();
        }

        @Override
        public void refreshOrLoadmoreComplete() {
            // Only the operation in progress is finished; a refresh takes precedence, and when
            // neither is running the call does nothing.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }

        @Override
        public boolean isRefreshingOrLoading() {
            return refreshLayout.isRefreshing() || refreshLayout.isLoading();
        }

        @Override
        public void setRefreshEnable(boolean enable) {
            refreshLayout.setEnableRefresh(enable);
        }

        @Override
        public void setLoadMoreEnable(boolean enable) {
            refreshLayout.setEnableLoadMore(enable);
        }

        /**
         * The delegate holds no page reference, so there is nothing to attach; all three overloads
         * return the delegate unchanged.
         */
        @Override
        public Unbindable bind(@NonNull Activity activity) {
            return this;
        }

        @Override
        public Unbindable bind(@NonNull Fragment fragment) {
            return this;
        }

        @Override
        public Unbindable bind(@NonNull UITarget<?> target) {
            return this;
        }

        /**
         * 之后的刷新回调不再到达页面
         */
        @Override
        public void unbind() {
            mListener = null;
        }
    }
}
