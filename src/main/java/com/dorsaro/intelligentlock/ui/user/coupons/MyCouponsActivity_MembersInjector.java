/*
 * Fills the three injected fields of MyCouponsActivity from Dagger providers. injectMembers asks
 * each provider once per call, in the order top bar delegate, user cache, coupon server, and
 * passes each value to a static setter that writes the field directly. The static setters also let
 * a caller set one field on its own. Because the setters assign the fields from another class,
 * those fields in MyCouponsActivity must stay non-private and in this package.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCouponsActivity_MembersInjector implements MembersInjector<MyCouponsActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<UserCouponsServer> userCouponsServerProvider;

  public MyCouponsActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserCache> userCacheProvider,
      Provider<UserCouponsServer> userCouponsServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.userCacheProvider = userCacheProvider;
    this.userCouponsServerProvider = userCouponsServerProvider;
  }

  public static MembersInjector<MyCouponsActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserCache> userCacheProvider,
      Provider<UserCouponsServer> userCouponsServerProvider) {
    return new MyCouponsActivity_MembersInjector(
        topBarUIDelegateProvider, userCacheProvider, userCouponsServerProvider);
  }

  /**
   * Each call takes new values from the providers, so whether two injections share an instance
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(MyCouponsActivity instance) {
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectUserCache(instance, userCacheProvider.get());
    injectUserCouponsServer(instance, userCouponsServerProvider.get());
  }

  public static void injectTopBarUIDelegate(
      MyCouponsActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectUserCache(MyCouponsActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectUserCouponsServer(
      MyCouponsActivity instance, UserCouponsServer userCouponsServer) {
    instance.userCouponsServer = userCouponsServer;
  }
}
