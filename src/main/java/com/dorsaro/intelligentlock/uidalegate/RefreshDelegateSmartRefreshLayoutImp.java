/*
 * Adapts a SmartRefreshLayout, found by id in an activity, fragment or UITarget view, to the
 * RefreshDelegate interface. A bind call fills refreshLayout and then calls initRreshLayout. That
 * method installs classic header and footer views and routes the layout's refresh and load-more
 * callbacks to the current RefreshListener, passing the layout as the View. Methods that act on
 * the layout return without effect while it is null, as before binding. If a manager was given,
 * binding registers the delegate with it under the "view" key.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorsaro.intelligentlock.R;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.UITarget;
import com.dorsaro.intelligentlock.base.ui.Unbindable;
import com.dorsaro.intelligentlock.base.ui.UnbinderManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 相应的布局文件需要扩展
 *
 */
@Deprecated
public class RefreshDelegateSmartRefreshLayoutImp implements RefreshDelegate, Unbindable {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Unbinder mUnbinder;
    private RefreshListener mListener;
    private UnbinderManager mUnbinderManager;

    @Override
    public void setHeaderRefreshStyle(int mode) {

    }

    @Override
    public void setFooterLoadMoreStyle(int styleMode) {

    }

    @Override
    public void setListener(RefreshListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void beginRefresh() {
        if (refreshLayout == null) {
            return;
        }
        // autoRefresh starts a refresh that reaches the OnRefreshListener installed in
        // initRreshLayout, so onRefreshBegin runs as if the user had pulled.
        refreshLayout.autoRefresh();
    }

    @Override
    public void beginLoadmore() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.autoLoadMore();
    }

    @Override
    public void refreshOrLoadmoreComplete() {
        if (refreshLayout == null) {
            return;
        }
        // Only one state is finished per call. If the layout is refreshing, a load running at the
        // same time is left alone; if neither is active, nothing happens.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public boolean isRefreshingOrLoading() {
        return false;
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableRefresh(enable);
    }

    @Override
    public void setLoadMoreEnable(boolean enable) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableLoadMore(enable);
    }

    @NonNull
    @Override
    public Unbindable bind(@NonNull Activity target) {
        mUnbinder = ButterKnife.bind(this, target);
        initRreshLayout();
        // The manager is optional; when it is null, calling unbind is left to the caller.
        if (mUnbinderManager != null) {
            mUnbinderManager.add("view", this);
        }
        return this;
    }

    public RefreshDelegateSmartRefreshLayoutImp(UnbinderManager unbinderManager) {
        mUnbinderManager = unbinderManager;
    }

    @NonNull
    @Override
    public Unbindable bind(@NonNull Fragment target) {
        // A fragment without a root view is rejected with an exception before any binding happens.
        if (target.getView() == null) {
            throw new NullPointerException("rootView for fragment is null,on call fragment.getView()");
        }
        mUnbinder = ButterKnife.bind(this, target.getView());
        if (mUnbinderManager != null) {
            mUnbinderManager.add("view", this);
        }
        initRreshLayout();
        return this;
    }

    @Override
    public Unbindable bind(@NonNull UITarget<?> target) {
        // Binds against the target's view container, which must hold smart_refresh_layout.
        mUnbinder = ButterKnife.bind(this, target.getViewContainer());
        if (mUnbinderManager != null) {
            mUnbinderManager.add("view", this);
        }
        initRreshLayout();
        return this;
    }

    @Override
    public void unbind() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Dropping the listener keeps late refresh or load callbacks from reaching the old owner,
        // since both callbacks check mListener for null.
        mListener = null;
    }

    private void initRreshLayout() {
        // Both callbacks read mListener when they fire, so setListener may be called before or
        // after bind.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mListener != null) {
                    mListener.onLoadMoreBegin((View) refreshLayout);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mListener != null) {
                    mListener.onRefreshBegin((View) refreshLayout);
                }
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(refreshLayout.getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(refreshLayout.getContext()));
        // The gray_main_2 color resource is resolved here and applied as the primary color for the
        // header and footer.
        refreshLayout.setPrimaryColors(refreshLayout.getContext().getResources().getColor(R.color.gray_main_2));
    }
}
