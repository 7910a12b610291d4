/*
 * Fills four fields of a ChangePasswordActivity: top bar delegate, user server, user cache and
 * common server. injectMembers pulls each from its own provider.
 * DaggerChangePasswordActivity_ChangePasswordComponent skips the providers and calls the static
 * setters with values it has already null-checked. Unlike MyCollectionActivity's injector, the top
 * bar field is set by this class's own setter, not the base activity's.
 */
package com.dorsaro.intelligentlock.ui.user.account.password;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector
    implements MembersInjector<ChangePasswordActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<UserServer> userServerProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<CommonServer> commonServerProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserServer> userServerProvider,
      Provider<UserCache> userCacheProvider,
      Provider<CommonServer> commonServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.userServerProvider = userServerProvider;
    this.userCacheProvider = userCacheProvider;
    this.commonServerProvider = commonServerProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserServer> userServerProvider,
      Provider<UserCache> userCacheProvider,
      Provider<CommonServer> commonServerProvider) {
    return new ChangePasswordActivity_MembersInjector(
        topBarUIDelegateProvider, userServerProvider, userCacheProvider, commonServerProvider);
  }

  /**
   * Providers are queried once each, in the order top bar, user server, user cache, common server.
   * An exception from one leaves the fields before it set and the rest untouched.
   */
  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectUserServer(instance, userServerProvider.get());
    injectUserCache(instance, userCacheProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
  }

  /**
   * Each static setter assigns its field directly and checks nothing, so a null argument is stored
   * as is.
   */
  public static void injectTopBarUIDelegate(
      ChangePasswordActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectUserServer(ChangePasswordActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }

  public static void injectUserCache(ChangePasswordActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectCommonServer(
      ChangePasswordActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }
}
