/*
 * Sets UserMessageActivity's three injected fields (user cache, top bar delegate and user server)
 * from one provider each. injectMembers asks every provider for a value and assigns it. The static
 * setters write the package-visible fields directly, so a component can call them without this
 * injector.
 */
package com.dorsaro.intelligentlock.ui.user.info;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMessageActivity_MembersInjector
    implements MembersInjector<UserMessageActivity> {
  private final Provider<UserCache> userCacheProvider;

  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<UserServer> userServerProvider;

  /**
   * The providers are only stored here; values are fetched later through get() in injectMembers.
   */
  public UserMessageActivity_MembersInjector(
      Provider<UserCache> userCacheProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserServer> userServerProvider) {
    this.userCacheProvider = userCacheProvider;
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.userServerProvider = userServerProvider;
  }

  public static MembersInjector<UserMessageActivity> create(
      Provider<UserCache> userCacheProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserServer> userServerProvider) {
    return new UserMessageActivity_MembersInjector(
        userCacheProvider, topBarUIDelegateProvider, userServerProvider);
  }

  @Override
  public void injectMembers(UserMessageActivity instance) {
    // Assignment order matches the component: user cache, top bar delegate, user server.
    injectUserCache(instance, userCacheProvider.get());
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectUserServer(instance, userServerProvider.get());
  }

  /**
   * Plain field writes with no null check; callers check nulls themselves, as the component does.
   */
  public static void injectUserCache(UserMessageActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectTopBarUIDelegate(
      UserMessageActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectUserServer(UserMessageActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }
}
