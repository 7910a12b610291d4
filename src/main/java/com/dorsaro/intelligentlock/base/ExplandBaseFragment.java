/*
 * Fragment base that tracks view lifetime and first visibility. onCreateView clears and
 * onDestroyView sets a destroyed-view flag. onViewCreated saves its state bundle and tries the
 * first-visible dispatch, and setUserVisibleHint tries it again when the fragment becomes visible
 * with a view present. The dispatch runs onFirstVisible once per instance, on whichever call first
 * finds the hint true. The unbinder registry is released in two steps: the view group in
 * onDestroyView, and everything in onDestroy after the lazily created loading dialog is dismissed.
 */
package com.dorsaro.intelligentlock.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorsaro.base.android.ActivityResultObservable;
import com.dorsaro.base.android.ActivityResultObservableHolder;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.base.component.BaseExplandFragment;
import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialog;
import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialogImp;
import com.dorsaro.intelligentlock.base.ui.UnbinderManager;
import com.dorsaro.intelligentlock.base.ui.UnbinderManagerImp;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;

/**
 * 应用内 Fragment 的基类：依赖注入用的 {@link AppComponent} 与 {@link UIHelperModule}、
 * 第一次对用户可见时的 {@link #onFirstVisible(View, Bundle)}、加载弹窗，
 * 以及 onActivityResult 结果的转发。
 */
public abstract class ExplandBaseFragment extends BaseExplandFragment implements ActivityResultObservableHolder {
    /**
     * UI 代理登记到 "view" 分组时随视图一起解绑，其余在 Fragment 销毁时解绑
     */
    private static final String UNBIND_KEY_VIEW = "view";

    /**
     * 宿主 Activity，onAttach 后可用
     */
    protected Activity mContext;

    protected UnbinderManager unbinderManager = new UnbinderManagerImp();

    private final ActivityResultObservable mActivityResultObservable = new ActivityResultObservable();
    private ILoadingProgressDialog mProgressDialog;
    private boolean mHasDestroyView;
    private boolean mHasFirstVisible;
    private Bundle mViewSavedInstanceState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity rather than the given context, so mContext is always the host
        // activity.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset here so a fragment whose view is recreated reports a live view again.
        mHasDestroyView = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for onFirstVisible, which may run later from setUserVisibleHint.
        mViewSavedInstanceState = savedInstanceState;
        dispatchFirstVisibleIfNeed();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager 中的页面在切换到它时才可见
        if (isVisibleToUser && getView() != null) {
            dispatchFirstVisibleIfNeed();
        }
    }

    private void dispatchFirstVisibleIfNeed() {
        // In a ViewPager the hint is false at onViewCreated, so nothing runs until a later
        // setUserVisibleHint(true); outside a pager the default hint is true, so it runs at
        // onViewCreated.
        if (mHasFirstVisible || !getUserVisibleHint()) {
            return;
        }
        // Set before the call, so a dispatch triggered from inside onFirstVisible cannot run it
        // twice.
        mHasFirstVisible = true;
        // The flag is never reset, so a recreated view does not get a second call.
        onFirstVisible(getView(), mViewSavedInstanceState);
    }

    /**
     * 第一次对用户可见，在 initView 之后调用，每个实例只调用一次；适合懒加载数据
     */
    protected void onFirstVisible(View rootView, Bundle savedInstanceState) {

    }

    /**
     * @return 视图是否已销毁；异步回调更新视图前先检查
     */
    protected boolean hasDestroyView() {
        return mHasDestroyView;
    }

    /**
     * @return 本 Fragment 的加载弹窗，每次返回同一个
     */
    protected ILoadingProgressDialog getProgressDialog() {
        if (mProgressDialog == null) {
            // getActivity is read on first use only, so the first call must happen while attached.
            mProgressDialog = new ILoadingProgressDialogImp(getActivity());
        }
        return mProgressDialog;
    }

    /**
     * @param message 弹窗显示的文字，为空时显示默认文字
     */
    protected ILoadingProgressDialog getProgressDialog(@Nullable String message) {
        ILoadingProgressDialog progressDialog = getProgressDialog();
        // Sets the message on the shared dialog, replacing any message from an earlier call.
        progressDialog.setMessage(message);
        return progressDialog;
    }

    protected AppComponent getApplicationComponent() {
        return DdzApplicationLike.getAppComponent();
    }

    /**
     * @return 绑定本 Fragment 的 UI 模块，它创建的 UI 代理登记到 {@link #unbinderManager}
     */
    protected UIHelperModule getUIModule() {
        return new UIHelperModule(this, unbinderManager);
    }

    @Override
    public ActivityResultObservable getActivityResultObservable() {
        return mActivityResultObservable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mActivityResultObservable.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        mHasDestroyView = true;
        // Only the view group is released here; other delegates stay bound until onDestroy.
        unbinderManager.unbind(UNBIND_KEY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed only if it was ever created.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        unbinderManager.unbindAll();
        super.onDestroy();
    }
}
