/*
 * Builds the objects that fill MyCouponsActivity's injected members from a UIHelperModule and an
 * AppComponent. The Builder requires both of these before build. inject sets three members, all
 * eagerly: a newly created top-bar delegate, the user cache and the coupon server. The last two
 * are read from the AppComponent during injection, and null from either is rejected. Nothing here
 * is wrapped lazily, so the user cache must be available from the component when inject runs.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.Preconditions;

public final class DaggerMyCouponsActivity_Component implements MyCouponsActivity.Component {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private DaggerMyCouponsActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh unbinder manager and top-bar delegate on each call; nothing is cached between
   * injections.
   */
  private TopBarUIDelegate getTopBarUIDelegate() {
    return UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory
        .proxyProvideTopBarDelegateImpForUITarget(
            uIHelperModule,
            UIHelperModule_ProvideUnbinderManagerFactory.proxyProvideUnbinderManager(
                uIHelperModule));
  }

  /**
   * Only stores the builder's inputs; no dependency is read from the component until inject runs.
   */
  private void initialize(final Builder builder) {
    this.uIHelperModule = builder.uIHelperModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MyCouponsActivity information) {
    injectMyCouponsActivity(information);
  }

  private MyCouponsActivity injectMyCouponsActivity(
      MyCouponsActivity myCouponsActivity) {
    MyCouponsActivity_MembersInjector.injectTopBarUIDelegate(
        myCouponsActivity, getTopBarUIDelegate());
    // A null user cache from the component throws at once, so injection fails rather than leaving
    // the field unset.
    MyCouponsActivity_MembersInjector.injectUserCache(
        myCouponsActivity,
        Preconditions.checkNotNull(
            appComponent.userCache(),
            "Cannot return null from a non-@Nullable component method"));
    MyCouponsActivity_MembersInjector.injectUserCouponsServer(
        myCouponsActivity,
        Preconditions.checkNotNull(
            appComponent.userCouponsServer(),
            "Cannot return null from a non-@Nullable component method"));
    return myCouponsActivity;
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either setter was skipped; the setters themselves already
     * refuse null.
     */
    public MyCouponsActivity.Component build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(
            UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyCouponsActivity_Component(this);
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
