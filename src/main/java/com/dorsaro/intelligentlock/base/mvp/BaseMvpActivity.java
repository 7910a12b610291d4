/*
 * Base Activity that ties the MVP pieces together. It takes its presenter from getPresenter()
 * during initData and forwards each lifecycle callback to at most one registered
 * ActivityLifecyleDelegate. On destroy it detaches the presenter. It acts as its own view wrapper,
 * so presenters reach it through getWrapperImp().getWrapper(), and it shows toasts and the loading
 * dialog for IBaseView.
 */
package com.dorsaro.intelligentlock.base.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.dorsaro.intelligentlock.base.ExplandBaseActivity;

/**
 * 基础的Activity所有的Activity一定要继承此类
 * 统一的处理 mvp
 * 如果需要生命周期回调 注册 {@link ActivityLifecyleDelegate}
 *
 */
public abstract class BaseMvpActivity extends ExplandBaseActivity implements IBaseView, IBaseMvpViewActivityWrapper {

    protected IBasePresenter presenter;

    /**
     * Only one delegate is held, and every callback checks it for null, so leaving it unset is
     * allowed.
     */
    protected ActivityLifecyleDelegate lifecyleDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate gets onActivityCreate only if it was registered before this point.
        if (lifecyleDelegate != null) {
            lifecyleDelegate.onActivityCreate();
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = getPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (lifecyleDelegate != null) {
            lifecyleDelegate.onActivityStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lifecyleDelegate != null) {
            lifecyleDelegate.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (lifecyleDelegate != null) {
            lifecyleDelegate.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (lifecyleDelegate != null) {
            lifecyleDelegate.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        // The delegate runs first, while the presenter is still attached, then release() detaches
        // the presenter, then the framework's onDestroy runs.
        if (lifecyleDelegate != null) {
            lifecyleDelegate.onActivityDestroy();
        }
        release();
        super.onDestroy();
    }

    @Override
    public void registerActivityLifecyleDelegate(ActivityLifecyleDelegate lifecyleDelegate) {
        this.lifecyleDelegate = lifecyleDelegate;
    }

    @Override
    public void clearActivityLifecyDelegate() {
        this.lifecyleDelegate = null;
    }

    @Override
    public void showToast(String mssg) {
        Toast.makeText(getApplicationContext(), mssg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Detaches the presenter and drops the reference, so a second call does nothing.
     */
    protected void release() {
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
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
    public Activity getWrapper() {
        // getWrapper and getWrapperImp both return this. BasePresenter checks the getWrapperImp
        // type to choose between casting to Activity and to Fragment.
        return this;
    }

    @Override
    public IBaseMvpViewWrapper getWrapperImp() {
        return this;
    }
}
