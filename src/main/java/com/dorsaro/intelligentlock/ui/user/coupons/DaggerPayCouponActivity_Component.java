/*
 * Builds the Dagger graph for the coupon payment screen from an AppComponent alone; it needs no UI
 * module and injects no top bar delegate. inject copies the account service and coupon server from
 * the AppComponent into PayCouponActivity.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.intelligentlock.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerPayCouponActivity_Component implements PayCouponActivity.Component {
  private AppComponent appComponent;

  private DaggerPayCouponActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PayCouponActivity activity) {
    injectPayCouponActivity(activity);
  }

  /**
   * The account service is set first; if userCouponsServer() returns null, the
   * NullPointerException comes after that field has already been assigned.
   */
  private PayCouponActivity injectPayCouponActivity(PayCouponActivity instance) {
    PayCouponActivity_MembersInjector.injectAccountService(
        instance,
        Preconditions.checkNotNull(
            appComponent.getAccountService(),
            "Cannot return null from a non-@Nullable component method"));
    PayCouponActivity_MembersInjector.injectUserCouponsServer(
        instance,
        Preconditions.checkNotNull(
            appComponent.userCouponsServer(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The AppComponent is the only required part; build throws IllegalStateException without it.
     */
    public PayCouponActivity.Component build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayCouponActivity_Component(this);
    }

    /**
     * Null is rejected immediately rather than at build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
