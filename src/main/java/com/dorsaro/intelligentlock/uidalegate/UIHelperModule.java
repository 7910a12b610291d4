/*
 * Dagger module that supplies UI delegates and the host object for one screen. Each constructor
 * records one host (an activity, a fragment or a UITarget) and an optional UnbinderManager; the
 * other host fields stay null. The delegate providers take an UnbinderManager, which this module
 * supplies from provideUnbinderManager.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.ui.UITarget;
import com.dorsaro.intelligentlock.base.ui.UnbinderManager;
import com.dorsaro.intelligentlock.base.ui.UnbinderManagerImp;

import dagger.Module;
import dagger.Provides;

/**
 * UI 设计模块
 */
@Module
public class UIHelperModule {
    private Fragment mFragment;
    private Activity mActivity;
    private UITarget<?> mUiTarget;
    private UnbinderManager mUnbinderManager;

    public UIHelperModule(Fragment fragment) {
        this(fragment, null);
    }

    public UIHelperModule(Fragment mFragment, UnbinderManager mUnbinderManager) {
        this.mFragment = mFragment;
        this.mUnbinderManager = mUnbinderManager;
    }

    public UIHelperModule(Activity activity) {
        this(activity, null);
    }

    public UIHelperModule(Activity activity, UnbinderManager unbinderManager) {
        this.mActivity = activity;
        this.mUnbinderManager = unbinderManager;
    }

    public UIHelperModule(UITarget<?> target) {
        this(target, null);
    }

    public UIHelperModule(UITarget<?> target, UnbinderManager unbinderManager) {
        this.mUiTarget = target;
        this.mUnbinderManager = unbinderManager;
    }

    /**
     * This provider has no scope annotation, so each injection builds a new delegate.
     */
    @Provides
    TopBarUIDelegate provideTopBarDelegateImpForUITarget(UnbinderManager unbinderManager) {
        return new ToolBarUIDelegateImp(unbinderManager);
    }

    @Provides
    RefreshDelegate provideRefreshDelegateImpForUITarget(UnbinderManager unbinderManager) {
        return new RefreshDelegateSmartRefreshLayoutImp(unbinderManager);
    }

    @Provides
    HolderListViewDelegate provideHolderListView(UnbinderManager unbinderManager) {
        return new HolderListViewDelegate(unbinderManager);
    }

    @Provides
    Activity provideActivity() {
        // Null unless the module was built with an activity; the fragment and UITarget providers
        // follow the same rule for their hosts.
        return mActivity;
    }

    @Provides
    Fragment provideFragment() {
        return mFragment;
    }

    @Provides
    UITarget<?> provideUITarget() {
        return mUiTarget;
    }

    @Provides
    UnbinderManager provideUnbinderManager() {
        // Creates the manager on first request and caches it in the module, so later requests to
        // the same module return the same instance.
        if (mUnbinderManager == null) {
            mUnbinderManager = new UnbinderManagerImp();
        }
        return mUnbinderManager;
    }
}
