/*
 * A SmartRefreshLayout that is also a RefreshDelegate: every interface method forwards to a
 * delegate that RefreshFactory.convert builds from this same layout. The delegate is made on the
 * first interface call and cached, so a page that binds the layout directly and one that converts
 * it through RefreshFactory end up driving the same kind of object. The listener, enable flags and
 * refresh state are set and read through that one cached delegate.
 */
package com.dorsaro.intelligentlock.widget.refresh;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.UITarget;
import com.dorsaro.intelligentlock.base.ui.Unbindable;
import com.dorsaro.intelligentlock.helper.RefreshFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 布局里使用的刷新控件。页面通过 {@link com.dorsaro.intelligentlock.helper.RefreshFactory}
 * 转成的 RefreshDelegate 操作它，也可以直接把它当作 RefreshDelegate 绑定 (转交给同一个代理)，
 * 底层的刷新库换掉时只需改这里和 RefreshFactory。
 */
public class BridgeRefreshLayout extends SmartRefreshLayout implements RefreshDelegate {

    /**
     * Stays null until the first interface call and is never cleared afterwards, so later calls
     * reach the delegate that already holds the listener and flags.
     */
    private RefreshDelegate mDelegate;

    public BridgeRefreshLayout(Context context) {
        super(context);
    }

    public BridgeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every overriding method goes through here, and once the field is set it is returned
     * unchanged.
     */
    private RefreshDelegate delegate() {
        if (mDelegate == null) {
            mDelegate = RefreshFactory.convert(this);
        }
        return mDelegate;
    }

    @Override
    public void setHeaderRefreshStyle(int mode) {
        delegate().setHeaderRefreshStyle(mode);
    }

    @Override
    public void setFooterLoadMoreStyle(int styleMode) {
        delegate().setFooterLoadMoreStyle(styleMode);
    }

    @Override
    public void setListener(RefreshListener listener) {
        delegate().setListener(listener);
    }

    @Override
    public void beginRefresh() {
        delegate().beginRefresh();
    }

    @Override
    public void beginLoadmore() {
        delegate().beginLoadmore();
    }

    @Override
    public void refreshOrLoadmoreComplete() {
        delegate().refreshOrLoadmoreComplete();
    }

    @Override
    public boolean isRefreshingOrLoading() {
        return delegate().isRefreshingOrLoading();
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        delegate().setRefreshEnable(enable);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        delegate().setLoadMoreEnable(enable);
    }

    /**
     * The returned Unbindable comes from the delegate; calling it undoes the delegate's own
     * binding.
     */
    @Override
    public Unbindable bind(@NonNull Activity activity) {
        return delegate().bind(activity);
    }

    @Override
    public Unbindable bind(@NonNull Fragment fragment) {
        return delegate().bind(fragment);
    }

    @Override
    public Unbindable bind(@NonNull UITarget<?> target) {
        return delegate().bind(target);
    }
}
