/*
 * Fills the dependency fields of a CouponGiveActivity from four providers. create builds the
 * injector. injectMembers then calls get() on three of the providers during injection. The user
 * cache provider is instead wrapped in a DoubleCheck lazy handle, so the cache is resolved only
 * when the activity first asks for it. Each static inject method assigns one activity field
 * directly, so those fields must stay accessible from this package.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CouponGiveActivity_MembersInjector implements MembersInjector<CouponGiveActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  /**
   * Never read eagerly. injectMembers wraps this in DoubleCheck.lazy, so the first get() on the
   * activity's Lazy field resolves the cache and later calls reuse that same instance.
   */
  private final Provider<UserCache> userinfoProvider;

  private final Provider<UserServer> userServerProvider;

  private final Provider<UserCouponsServer> couponsServerProvider;

  public CouponGiveActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserCache> userinfoProvider,
      Provider<UserServer> userServerProvider,
      Provider<UserCouponsServer> couponsServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.userinfoProvider = userinfoProvider;
    this.userServerProvider = userServerProvider;
    this.couponsServerProvider = couponsServerProvider;
  }

  public static MembersInjector<CouponGiveActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserCache> userinfoProvider,
      Provider<UserServer> userServerProvider,
      Provider<UserCouponsServer> couponsServerProvider) {
    return new CouponGiveActivity_MembersInjector(
        topBarUIDelegateProvider,
        userinfoProvider,
        userServerProvider,
        couponsServerProvider);
  }

  @Override
  public void injectMembers(CouponGiveActivity instance) {
    // Each call to injectMembers asks the three eager providers once more, so two activities
    // injected in turn each get whatever those providers hand out per request.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectUserinfoProvider(instance, DoubleCheck.lazy(userinfoProvider));
    injectUserServerProvider(instance, userServerProvider.get());
    injectCouponsServerProvider(instance, couponsServerProvider.get());
  }

  public static void injectTopBarUIDelegate(CouponGiveActivity instance,
      TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  /**
   * Stores the Lazy handle itself, not a UserCache. Code in the activity must call get() on the
   * field to reach the cache.
   */
  public static void injectUserinfoProvider(CouponGiveActivity instance,
      Lazy<UserCache> userinfoProvider) {
    instance.userinfoProvider = userinfoProvider;
  }

  public static void injectUserServerProvider(CouponGiveActivity instance,
      UserServer userServerProvider) {
    instance.userServerProvider = userServerProvider;
  }

  public static void injectCouponsServerProvider(CouponGiveActivity instance,
      UserCouponsServer couponsServerProvider) {
    instance.couponsServerProvider = couponsServerProvider;
  }
}
