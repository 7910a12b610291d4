/*
 * Template Activity. onCreate sets mContext and then, unless enableLayoutIdMethod returns false,
 * sets getContentLayout and binds ButterKnife views. After that it calls initData, then initView.
 * The class also holds a lazily created loading dialog, a main-thread Handler for delayed work,
 * and lifecycle helpers. onDestroy drops pending Handler tasks, dismisses the dialog and unbinds
 * views before the superclass runs.
 */
package com.dorsaro.intelligentlock.base.component;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialog;
import com.dorsaro.intelligentlock.base.ui.ILoadingProgressDialogImp;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 页面模板：onCreate 中依次 设置布局并绑定视图 -> {@link #initData(Bundle)} -> {@link #initView(Bundle)}，
 * 并提供页面常用的方法。
 */
public abstract class BaseExplandActivity extends BaseActivity {
    /**
     * {@link #delayFinish()} 的默认延迟
     */
    private static final long DEFAULT_FINISH_DELAY = 1000L;

    protected Context mContext;
    private Unbinder mUnbinder;
    private ILoadingProgressDialog mProgressDialog;
    /**
     * Bound to the main looper, so delayed tasks run on the UI thread; onDestroy clears it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // When this returns false, mUnbinder stays null and the subclass sets its own layout;
        // onDestroy then skips unbinding.
        if (enableLayoutIdMethod()) {
            setContentView(getContentLayout());
            mUnbinder = ButterKnife.bind(this);
        }
        // initData runs after views are bound and before initView, so initView can use the
        // prepared data.
        initData(savedInstanceState);
        initView(savedInstanceState);
    }

    /**
     * @return 是否由 {@link #getContentLayout()} 设置布局；返回 false 时子类自己设置布局
     */
    protected boolean enableLayoutIdMethod() {
        return true;
    }

    @LayoutRes
    protected abstract int getContentLayout();

    /**
     * 准备数据（注入、读取参数等），在 {@link #initView(Bundle)} 之前调用
     */
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 初始化视图，此时布局已设置、视图已绑定
     */
    protected void initView(@Nullable Bundle savedInstanceState) {

    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return 本页面的加载弹窗，每次返回同一个
     */
    protected ILoadingProgressDialog getProgressDialog() {
        if (mProgressDialog == null) {
            // Created on first use; onDestroy dismisses it only if it was ever created.
            mProgressDialog = new ILoadingProgressDialogImp(this);
        }
        return mProgressDialog;
    }

    /**
     * @param message 弹窗显示的文字，为空时显示默认文字
     */
    protected ILoadingProgressDialog getProgressDialog(@Nullable String message) {
        ILoadingProgressDialog progressDialog = getProgressDialog();
        // This changes the text of the shared dialog, so later callers of getProgressDialog() see
        // this message too.
        progressDialog.setMessage(message);
        return progressDialog;
    }

    /**
     * 把 ARouter 传入的参数注入到 @Autowired 字段
     */
    protected void autoInjectParams() {
        ARouter.getInstance().inject(this);
    }

    /**
     * 页面销毁时结束请求
     */
    protected <T> LifecycleTransformer<T> bindUntilDestroy() {
        // The stream is ended when the Activity reaches DESTROY, so callbacks never arrive at a
        // destroyed screen.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * 在主线程延迟执行，页面销毁后不再执行
     */
    protected void delayRun(Runnable runnable, long delayMillis) {
        mHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 稍后关闭页面，让提示留给用户看到
     */
    protected void delayFinish() {
        // Example: finish() runs 1000 ms from now.
        delayFinish(DEFAULT_FINISH_DELAY);
    }

    protected void delayFinish(long delayMillis) {
        // finish goes through delayRun, so it is dropped if the Activity is destroyed first.
        delayRun(this::finish, delayMillis);
    }

    protected int getResourceColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    protected int getDimenPx(@DimenRes int dimenRes) {
        return getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, which is what stops delayRun
        // tasks after destroy.
        mHandler.removeCallbacksAndMessages(null);
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
