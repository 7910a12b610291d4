/*
 * Activity base that makes sure a top-bar delegate exists and is bound before the subclass sets up
 * its views. An injected delegate is used as is; otherwise a default one is created and given the
 * page's unbinderManager.
 */
package com.dorsaro.intelligentlock.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.ToolBarUIDelegateImp;

import javax.inject.Inject;

/**
 * 带标题栏（布局中包含 include_basetoolbar）的页面。
 * 子类可以在 initData 中注入 {@link #topBarUIDelegate}；没有注入时使用默认的
 * {@link ToolBarUIDelegateImp}。标题栏在子类的 initView 之前绑定好，子类直接设置即可。
 */
public abstract class BaseTopBarActivity extends ExplandBaseActivity {

    @Inject
    protected TopBarUIDelegate topBarUIDelegate;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        if (topBarUIDelegate == null) {
            topBarUIDelegate = new ToolBarUIDelegateImp(unbinderManager);
        }
        // Binding before super.initView is what lets subclasses use the bar in their own initView.
        topBarUIDelegate.bind(this);
        super.initView(savedInstanceState);
    }
}
