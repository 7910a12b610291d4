/*
 * Wires the checking-in settlement screen. The Builder gathers a UIHelperModule and an
 * AppComponent, and build refuses to run without both. inject then sets the base activity's top
 * bar delegate, followed by the order server, the account service and the JSON service from the
 * AppComponent. No objects are kept between inject calls.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerCheckingInSettleActivity_CheckingInSettleComponent implements CheckingInSettleActivity.CheckingInSettleComponent {
  /**
   * Both references come from the Builder in initialize and stay fixed for the life of the
   * component.
   */
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerCheckingInSettleActivity_CheckingInSettleComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the delegate from an unbinder manager that the same module provides; both provide calls
   * run on every call to this method.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory.proxyProvideTopBarDelegateImpForUITarget(
        uIHelperModule, UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(uIHelperModule));
  }

  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CheckingInSettleActivity activity) {
    injectCheckingInSettleActivity(activity);
  }

  /**
   * Order of injection is top bar delegate, order server, account service, JSON service. A null
   * from any AppComponent getter throws a NullPointerException carrying the message and leaves the
   * later fields unset.
   */
  private CheckingInSettleActivity injectCheckingInSettleActivity(CheckingInSettleActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    CheckingInSettleActivity_MembersInjector.injectOrderServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.orderServer(),
            "Cannot return null from a non-@Nullable component method"));
    CheckingInSettleActivity_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    CheckingInSettleActivity_MembersInjector.injectJsonService(
        instance,
        Preconditions.checkNotNull(
            appComponent.jsonService(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Checks run in a fixed order, so when both dependencies are missing the error names
     * UIHelperModule.
     */
    public CheckingInSettleActivity.CheckingInSettleComponent build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckingInSettleActivity_CheckingInSettleComponent(this);
    }

    /**
     * Null fails here with a NullPointerException instead of reaching the component; a later call
     * replaces an earlier value.
     */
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
