/*
 * Builds the objects that fill CouponGiveActivity's injected members from a UIHelperModule and an
 * AppComponent. The Builder needs both of these before build, and build throws if either is
 * missing. inject sets four members: a newly created top-bar delegate, a lazy wrapper around the
 * app's user cache, and the user and coupon servers. The two servers are read from the
 * AppComponent right away and rejected if null. The user cache is read only when the activity
 * first asks the lazy wrapper for it.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.AppComponent;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory;
import com.dorsaro.intelligentlock.uidalegate.UIHelperModule_ProvideUnbinderManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCouponGiveActivity_Component implements CouponGiveActivity.Component {
  private UIHelperModule uIHelperModule;

  private AppComponent appComponent;

  private UserCacheProvider userCacheProvider;

  private DaggerCouponGiveActivity_Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new unbinder manager and top-bar delegate on every call, so each injected activity
   * gets its own pair and nothing is shared between injections.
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
    // The provider only holds the AppComponent; it does not read the user cache here.
    this.userCacheProvider = new UserCacheProvider(builder.appComponent);
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CouponGiveActivity information) {
    injectCouponGiveActivity(information);
  }

  private CouponGiveActivity injectCouponGiveActivity(
      CouponGiveActivity couponGiveActivity) {
    CouponGiveActivity_MembersInjector.injectTopBarUIDelegate(
        couponGiveActivity, getTopBarUIDelegate());
    // DoubleCheck.lazy calls the provider on first get and returns that same UserCache on every
    // later get from this wrapper.
    CouponGiveActivity_MembersInjector.injectUserinfoProvider(
        couponGiveActivity, DoubleCheck.lazy(userCacheProvider));
    // Unlike the user cache, this server is fetched at injection time, and a null from the
    // component throws a NullPointerException carrying the given message.
    CouponGiveActivity_MembersInjector.injectUserServerProvider(
        couponGiveActivity,
        Preconditions.checkNotNull(
            appComponent.userServer(),
            "Cannot return null from a non-@Nullable component method"));
    CouponGiveActivity_MembersInjector.injectCouponsServerProvider(
        couponGiveActivity,
        Preconditions.checkNotNull(
            appComponent.userCouponsServer(),
            "Cannot return null from a non-@Nullable component method"));
    return couponGiveActivity;
  }

  /**
   * Adapts the component's userCache() method to the Provider interface so it can be wrapped
   * lazily; each get reads the component again and rejects null.
   */
  private static class UserCacheProvider implements Provider<UserCache> {
    private final AppComponent appComponent;

    UserCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserCache get() {
      return Preconditions.checkNotNull(
          appComponent.userCache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private UIHelperModule uIHelperModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called.
     */
    public CouponGiveActivity.Component build() {
      if (uIHelperModule == null) {
        throw new IllegalStateException(
            UIHelperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponGiveActivity_Component(this);
    }

    public Builder uIHelperModule(UIHelperModule uIHelperModule) {
      // Null is refused here, so the checks in build only catch a setter that was skipped.
      this.uIHelperModule = Preconditions.checkNotNull(uIHelperModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
