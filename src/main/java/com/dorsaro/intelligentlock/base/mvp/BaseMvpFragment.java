/*
 * Fragment counterpart of the MVP base. The presenter comes from getPresenter() in initData and is
 * detached and cleared in onDestroyView, so it lives with the view rather than the whole fragment.
 * Each callback, including onHiddenChanged and onActivityResult, is forwarded to an optional
 * FragmentLifecycleDelegate after the super call. The fragment is its own view wrapper, so
 * presenters reach it through getWrapperImp().
 */
package com.dorsaro.intelligentlock.base.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorsaro.base.android.ActivityResultObservableHolder;
import com.dorsaro.intelligentlock.base.ExplandBaseFragment;

/**
 * 基础的Fragment SDK中的所有Frament一定要继承基础包的BaseFragment
 * 内部默认处理了mvp，外部需要监听生命周期 可以注册 {@link FragmentLifecycleDelegate}
 *
 */

public abstract class BaseMvpFragment extends ExplandBaseFragment implements IBaseView, IBaseMvpViewFragmentWrapper, ActivityResultObservableHolder {

    /**
     * Null until initData runs, and set back to null in onDestroyView.
     */
    protected IBasePresenter iBasePresenter;

    /**
     * A single optional delegate, and null means callbacks are not forwarded.
     */
    protected FragmentLifecycleDelegate lifecycleDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onFragmentCreate();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Forwarded after the super call, so the delegate sees a created view.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onFragmentViewCreate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // The delegate runs while the presenter is still attached, and only then is the presenter
        // detached and cleared before the view goes away.
        if (lifecycleDelegate != null) {
            lifecycleDelegate.onDestroyView();
        }
        if (iBasePresenter != null) {
            iBasePresenter.detach();
            iBasePresenter=null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (lifecycleDelegate != null) {
            // Same order as onDestroyView: the delegate first, then release(), then the framework
            // call.
            lifecycleDelegate.onDestroy();
        }
        release();
        super.onDestroy();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is obtained here rather than in onCreate, so it stays null until
        // ExplandBaseFragment calls initData.
        iBasePresenter = getPresenter();
    }

    /**
     * Subclasses can override this to free other resources, keeping the super call so a presenter
     * still set gets detached.
     */
    protected void release() {
        // onDestroyView has already detached the presenter and cleared iBasePresenter
        if (iBasePresenter != null) {
            iBasePresenter.detach();
        }
    }

    @Override
    public void registerFragmentLifecycleDelegate(FragmentLifecycleDelegate lifecycleDelegate) {
        // Replaces any earlier delegate, since no list of delegates is kept.
        this.lifecycleDelegate = lifecycleDelegate;
    }

    @Override
    public void clearFragmentLifecycleDelegate() {
        this.lifecycleDelegate = null;
    }

    @Override
    public void showLoadingView() {
        getProgressDialog().show();
    }

    @Override
    public void showLoadingView(@Nullable String mesg) {
        getProgressDialog(mesg).show();
    }

    @Override
    public void dismissLoaddingView() {
        getProgressDialog().dismiss();
    }

    @Override
    public Fragment getWrapper() {
        // Returns the Fragment itself, which BasePresenter casts to Fragment to reach its host
        // Activity.
        return this;
    }

    @Override
    public IBaseMvpViewWrapper getWrapperImp() {
        return this;
    }


}
