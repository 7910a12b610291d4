/*
 * Holds a view reference from the constructor or attach() until detach(). It resolves the hosting
 * Context or Activity from the view's wrapper. A Fragment wrapper yields the fragment's activity,
 * and an Activity wrapper yields itself. Activity-result observing is forwarded to the view.
 */
package com.dorsaro.intelligentlock.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.dorsaro.base.android.ActivityResultObservable;
import com.dorsaro.base.android.ActivityResultObservableHolder;

public class BasePresenter<T extends IBaseView> implements IBasePresenter<T>,
        ActivityResultObservableHolder {

    /**
     * Null after detach(), and the helpers below dereference it, so they work only while a view is
     * attached.
     */
    protected T mvpView;

    public BasePresenter(T view) {
        this.mvpView = view;
    }

    protected T getTargetView() {
        return mvpView;
    }

    @Override
    public void detach() {
        mvpView = null;
    }

    @Override
    public void attach(T view) {
        mvpView = view;
    }

    protected Context getContext() {
        // A Fragment wrapper gives the host activity, which is null when the fragment is not
        // attached. Any other wrapper is cast straight to Context.
        if (getTargetView().getWrapperImp() instanceof IBaseMvpViewFragmentWrapper) {
            return ((Fragment) getTargetView().getWrapperImp().getWrapper()).getActivity();
        } else {
            return (Context) getTargetView().getWrapperImp().getWrapper();
        }
    }

    protected Activity getActivity() {
        if (getTargetView().getWrapperImp() instanceof IBaseMvpViewFragmentWrapper) {
            return ((Fragment) getTargetView().getWrapperImp().getWrapper()).getActivity();
        } else if (getTargetView().getWrapperImp() instanceof IBaseMvpViewActivityWrapper) {
            return ((Activity) getTargetView().getWrapperImp().getWrapper());
        }
        // Reached when the wrapper is neither a Fragment wrapper nor an Activity wrapper.
        return null;
    }

    @Override
    public ActivityResultObservable getActivityResultObservable() {
        return mvpView.getActivityResultObservable();
    }

}
