/*
 * Template Fragment. onCreate calls initData once per instance. onCreateView inflates getLayoutId
 * without attaching it and binds ButterKnife to the root, and onViewCreated then calls initView
 * each time the view is rebuilt. onDestroyView unbinds and clears the binder, so the next view is
 * bound afresh.
 */
package com.dorsaro.intelligentlock.base.component;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Fragment 模板：onCreate 中 {@link #initData(Bundle)}；创建视图时用 {@link #getLayoutId()} 填充并绑定，
 * 然后 {@link #initView(View, Bundle)}。
 */
public abstract class BaseExplandFragment extends RxFragment {

    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With false, the container supplies only layout params; the Fragment manager adds the
        // view itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // A new binder is made for each view; the previous one was released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 准备数据（注入、读取参数等），每个 Fragment 实例只调用一次
     */
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * 初始化视图，每次创建视图时调用，此时视图已绑定
     */
    protected void initView(View rootView, @Nullable Bundle savedInstanceState) {

    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return 参数 Bundle，没有时创建一个并设为参数；需在 Fragment 添加到页面之前写入
     */
    protected Bundle getArgs() {
        // Example: a new Fragment has no arguments, so the first call creates and sets an empty
        // Bundle, and later calls return that same Bundle.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        return args;
    }

    /**
     * 把参数 Bundle 中的值注入到 @Autowired 字段
     */
    protected void autoInjectParams() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Fragment 销毁时结束请求
     */
    protected <T> LifecycleTransformer<T> bindUntilDestroy() {
        // The stream ends at the Fragment's DESTROY, not at onDestroyView, so it can outlive the
        // views.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void onDestroyView() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so that a second onDestroyView without a new view does not unbind twice.
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
