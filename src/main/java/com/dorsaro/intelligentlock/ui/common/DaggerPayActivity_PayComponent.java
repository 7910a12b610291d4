/*
 * Builds PayActivity's injector from a UIHelperModule and an AppComponent, both given through
 * Builder and both required. inject sets three members: a top bar delegate made from the module,
 * plus orderServer and jsonService taken from AppComponent. Nothing is cached, so each inject call
 * asks the module and AppComponent again.
 */
package com.dorsaro.intelligentlock.ui.common;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerPayActivity_PayComponent implements PayActivity.PayComponent {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerPayActivity_PayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Asks the module for an unbinder manager and passes it to the module's top bar delegate
   * provider. The result is not stored.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PayActivity activity) {
    injectPayActivity(activity);
  }

  private PayActivity injectPayActivity(PayActivity instance) {
    PayActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    // A null from appComponent.orderServer() or jsonService() throws NullPointerException with
    // this message instead of being injected.
    PayActivity_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    PayActivity_MembersInjector.injectJsonService(
        instance,
        Preconditions.checkNotNull(
            appComponent.jsonService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    public PayActivity.PayComponent build() {
      // build checks both inputs, so if either setter was never called this fails here with an
      // IllegalStateException naming the class, not later during inject.
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayActivity_PayComponent(this);
    }

    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      // The setters reject null at once with NullPointerException, so the check in build only
      // catches setters that were never called.
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
