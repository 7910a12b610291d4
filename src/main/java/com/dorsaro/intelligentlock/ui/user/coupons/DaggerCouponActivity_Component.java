/*
 * Builds the Dagger graph for the coupon screen from an AppComponent and a UIHelperModule. inject
 * sets three CouponActivity fields: a top bar delegate made from the UI module, plus the account
 * service and coupon server taken from the AppComponent.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerCouponActivity_Component implements CouponActivity.Component {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  /**
   * Private; instances come only from Builder.build after its checks.
   */
  private DaggerCouponActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes a delegate on each call from the module and an unbinder manager obtained from that same
   * module; nothing is cached.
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
  public void inject(CouponActivity couponActivity) {
    injectCouponActivity(couponActivity);
  }

  /**
   * Values are set in order; a null from either AppComponent method throws NullPointerException
   * with the message shown, after the delegate has already been set.
   */
  private CouponActivity injectCouponActivity(CouponActivity instance) {
    CouponActivity_MembersInjector.injectTopBarUIDelegate(instance, getTopBarUIDelegate());
    CouponActivity_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    CouponActivity_MembersInjector.injectUserCouponsServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.userCouponsServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one throws IllegalStateException with that class's
     * canonical name.
     */
    public CouponActivity.Component build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponActivity_Component(this);
    }

    /**
     * Setters throw on null straight away, so build only ever sees unset or non-null values.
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
