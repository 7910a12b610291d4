/*
 * Assigns the top bar delegate, generalize server and user cache to an InviteUserActivity.
 * injectMembers pulls each value from the provider given at construction.
 * DaggerInviteUserActivity_Component calls the three static inject methods directly, passing
 * values from its module and app component.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteUserActivity_MembersInjector
    implements MembersInjector<InviteUserActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<GeneralizeServer> generalizeServerProvider;

  private final Provider<UserCache> userCacheProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public InviteUserActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<GeneralizeServer> generalizeServerProvider,
      Provider<UserCache> userCacheProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.generalizeServerProvider = generalizeServerProvider;
    this.userCacheProvider = userCacheProvider;
  }

  public static MembersInjector<InviteUserActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<GeneralizeServer> generalizeServerProvider,
      Provider<UserCache> userCacheProvider) {
    return new InviteUserActivity_MembersInjector(
        topBarUIDelegateProvider, generalizeServerProvider, userCacheProvider);
  }

  @Override
  public void injectMembers(InviteUserActivity instance) {
    // Order is delegate, generalize server, user cache, with one get() on each provider per call.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectGeneralizeServer(instance, generalizeServerProvider.get());
    injectUserCache(instance, userCacheProvider.get());
  }

  public static void injectTopBarUIDelegate(
      InviteUserActivity instance, TopBarUIDelegate topBarUIDelegate) {
    // No null check: whatever value is passed, null included, replaces the field.
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectGeneralizeServer(
      InviteUserActivity instance, GeneralizeServer generalizeServer) {
    instance.generalizeServer = generalizeServer;
  }

  public static void injectUserCache(InviteUserActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }
}
