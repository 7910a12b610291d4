/*
 * Implements the earnings screen's injection component, which fills only the activity's top bar
 * delegate. A caller gets a Builder, supplies both a UI helper module and the app component, and
 * calls build, then inject. On each inject call, the component asks the stored module for an
 * unbinder manager and passes it into the module's top bar delegate provider. No instance is
 * cached here.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerEarningsActivity_EarningsComponent implements EarningsActivity.EarningsComponent {
  private UIHelperModule uIHelperModule;

  private DaggerEarningsActivity_EarningsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: the constructor is private, so components are made only through this builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  private TopBarUIDelegate getTopBarUIDelegate() {
    // Both module methods are called afresh on every call, so each injection gets whatever new
    // objects the module returns. The unbinder manager is built first because it is an argument to
    // the delegate provider.
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory.proxyProvideTopBarDelegateImpForUITarget(uIHelperModule, UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(uIHelperModule));
  }

  private void initialize(final Builder builder) {
    // Only the module is copied from the builder; the component keeps no reference to the app
    // component.
    this.uIHelperModule = builder.uIHelperModule;
  }

  @Override
  public void inject(EarningsActivity activity) {
    injectEarningsActivity(activity);
  }

  private EarningsActivity injectEarningsActivity(EarningsActivity instance) {
    // The result goes into the field declared by the base top bar activity, via that class's
    // injector.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called, or this throws IllegalStateException naming the missing
     * type. Calling a setter with null fails earlier, inside checkNotNull.
     */
    public EarningsActivity.EarningsComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEarningsActivity_EarningsComponent(this);
    }

    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
