/*
 * Builds the ConfirmOrderActivity component from an AppComponent and a UIHelperModule and injects
 * the activity's six fields through the static setters of ConfirmOrderActivity_MembersInjector.
 * Five values come from the app component, in this order: JSON service, order server, account
 * service, common server, user server. Each is checked for null, and a null aborts injection with
 * a NullPointerException. The top-bar delegate is requested from the module on every injection,
 * built around an unbinder manager from the same module, and the Builder must receive both
 * dependencies before build.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerConfirmOrderActivity_ConfirmOrderComponent
    implements ConfirmOrderActivity.ConfirmOrderComponent {
  private AppComponent appComponent;

  private UIHelperModule uIHelperModule;

  private DaggerConfirmOrderActivity_ConfirmOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached between calls. Every injection asks the module for a new unbinder manager and
   * delegate.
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
  public void inject(ConfirmOrderActivity activity) {
    injectConfirmOrderActivity(activity);
  }

  private ConfirmOrderActivity injectConfirmOrderActivity(ConfirmOrderActivity instance) {
    // The checks run one at a time. For example, if commonServer() returns null, then jsonService,
    // orderServer and accountService are already assigned, but userServer and the delegate are
    // not.
    ConfirmOrderActivity_MembersInjector.injectJsonService(
        instance,
        Preconditions.checkNotNull(
            appComponent.jsonService(),
            "Cannot return null from a non-@Nullable component method"));
    ConfirmOrderActivity_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    ConfirmOrderActivity_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    ConfirmOrderActivity_MembersInjector.injectCommonServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.commonServer(),
            "Cannot return null from a non-@Nullable component method"));
    ConfirmOrderActivity_MembersInjector.injectUserServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.userServer(), "Cannot return null from a non-@Nullable component method"));
    // Set last, so a null from any app-component method stops injection before the module is ever
    // asked for a delegate.
    ConfirmOrderActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing dependency, checking the module before
     * the app component.
     */
    public ConfirmOrderActivity.ConfirmOrderComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerConfirmOrderActivity_ConfirmOrderComponent(this);
    }

    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null here, so the checks in build fire only when this setter was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
