/*
 * Sets the three injected fields of a UserPointsActivity (a user server client, a user cache and a
 * top bar delegate) from Dagger providers. injectMembers takes one value from each provider on
 * every call and passes it to the matching static setter, always in the same order. A component
 * that already holds the values can call those static setters directly instead.
 */
package com.dorsaro.intelligentlock.ui.user.points;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPointsActivity_MembersInjector
    implements MembersInjector<UserPointsActivity> {
  private final Provider<UserServer> userServerProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public UserPointsActivity_MembersInjector(
      Provider<UserServer> userServerProvider,
      Provider<UserCache> userCacheProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.userServerProvider = userServerProvider;
    this.userCacheProvider = userCacheProvider;
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  /**
   * Only wraps the constructor. The injector keeps no state except the three providers.
   */
  public static MembersInjector<UserPointsActivity> create(
      Provider<UserServer> userServerProvider,
      Provider<UserCache> userCacheProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new UserPointsActivity_MembersInjector(
        userServerProvider, userCacheProvider, topBarUIDelegateProvider);
  }

  @Override
  public void injectMembers(UserPointsActivity instance) {
    // Each injection asks every provider again. Whether two activities share an instance is
    // decided by each provider's scope, not by this class.
    injectUserServer(instance, userServerProvider.get());
    injectUserCache(instance, userCacheProvider.get());
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
  }

  public static void injectUserServer(UserPointsActivity instance, UserServer userServer) {
    // The setters assign the field directly, so the activity's fields must stay non-private and
    // reachable from this package.
    instance.userServer = userServer;
  }

  public static void injectUserCache(UserPointsActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectTopBarUIDelegate(
      UserPointsActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }
}
