/*
 * Builds the CheckOrderActivity component from an AppComponent and a UIHelperModule and uses them
 * to inject the activity. The Builder requires both before build succeeds, and initialize copies
 * them into this component's fields. inject takes the order server from the app component, failing
 * with NullPointerException if it returns null. It then asks the module for a top-bar delegate,
 * built around an unbinder manager that also comes from the module.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerCheckOrderActivity_CheckOrderComponent
    implements CheckOrderActivity.CheckOrderComponent {
  private AppComponent appComponent;

  private UIHelperModule uIHelperModule;

  private DaggerCheckOrderActivity_CheckOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached. Each call asks the module again for an unbinder manager and a delegate, so
   * two injections share a delegate only if the module returns the same one.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
    this.uIHelperModule = builder.uIHelperModule;
  }

  @Override
  public void inject(CheckOrderActivity activity) {
    injectCheckOrderActivity(activity);
  }

  private CheckOrderActivity injectCheckOrderActivity(CheckOrderActivity instance) {
    // orderServer() must not return null. Preconditions turns a null into a NullPointerException
    // carrying this message instead of storing it.
    CheckOrderActivity_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    CheckOrderActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called. The module is checked first, so if neither was set the
     * error names UIHelperModule.
     */
    public CheckOrderActivity.CheckOrderComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckOrderActivity_CheckOrderComponent(this);
    }

    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      // Rejects null immediately, so the checks in build only catch setters that were never
      // called.
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
