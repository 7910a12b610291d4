/*
 * Activity base shared by app pages. Each page gets one unbinder registry, hands it to every
 * UIHelperModule it creates, and calls unbindAll on it in onDestroy before the parent's destroy
 * runs. Activity results go to the parent first and then to the page's observable, so listeners
 * registered there see every result. The component getter reads the static set up by
 * DdzApplicationLike, so it returns null before application startup.
 */
package com.dorsaro.intelligentlock.base;

import android.content.Intent;

import com.dorsaro.base.android.ActivityResultObservable;
import com.dorsaro.base.android.ActivityResultObservableHolder;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.DdzApplicationLike;
import com.dorsaro.intelligentlock.base.component.BaseExplandActivity;
import com.dorsaro.intelligentlock.base.ui.UnbinderManager;
import com.dorsaro.intelligentlock.base.ui.UnbinderManagerImp;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;

/**
 * 应用内页面的基类：提供依赖注入用的 {@link AppComponent} 与 {@link UIHelperModule}，
 * 页面销毁时统一解绑 {@link #unbinderManager} 中的 UI 代理，
 * 并把 onActivityResult 的结果转发给 {@link ActivityResultObservable}。
 */
public abstract class ExplandBaseActivity extends BaseExplandActivity implements ActivityResultObservableHolder {

    /**
     * 页面里的 UI 代理登记在这里，页面销毁时统一解绑
     */
    protected UnbinderManager unbinderManager = new UnbinderManagerImp();

    private final ActivityResultObservable mActivityResultObservable = new ActivityResultObservable();

    protected AppComponent getApplicationComponent() {
        return DdzApplicationLike.getAppComponent();
    }

    /**
     * @return 绑定本页面的 UI 模块，它创建的 UI 代理登记到 {@link #unbinderManager}
     */
    protected UIHelperModule getUIModule() {
        // A new module on each call, but every one shares this page's registry.
        return new UIHelperModule(this, unbinderManager);
    }

    @Override
    public ActivityResultObservable getActivityResultObservable() {
        return mActivityResultObservable;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, whatever the request code.
        mActivityResultObservable.dispatchActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        unbinderManager.unbindAll();
        super.onDestroy();
    }
}
