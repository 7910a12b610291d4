/*
 * Sets EditUserMessageActivity's four injected fields from one provider per field. injectMembers
 * calls get() on each provider in turn and assigns the result. The static inject methods assign
 * the package-visible fields directly. A component can use them without creating this injector.
 */
package com.dorsaro.intelligentlock.ui.user.info;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserMessageActivity_MembersInjector
    implements MembersInjector<EditUserMessageActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<CommonServer> commonServerProvider;

  private final Provider<UserServer> userServerProvider;

  private final Provider<UserCache> userCacheProvider;

  /**
   * Each provider is stored as given and queried only inside injectMembers.
   */
  public EditUserMessageActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<UserServer> userServerProvider,
      Provider<UserCache> userCacheProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.commonServerProvider = commonServerProvider;
    this.userServerProvider = userServerProvider;
    this.userCacheProvider = userCacheProvider;
  }

  public static MembersInjector<EditUserMessageActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<UserServer> userServerProvider,
      Provider<UserCache> userCacheProvider) {
    return new EditUserMessageActivity_MembersInjector(
        topBarUIDelegateProvider, commonServerProvider, userServerProvider, userCacheProvider);
  }

  @Override
  public void injectMembers(EditUserMessageActivity instance) {
    // Fields are set in order: top bar delegate, common server, user server, user cache.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
    injectUserServer(instance, userServerProvider.get());
    injectUserCache(instance, userCacheProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does not check for null.
   */
  public static void injectTopBarUIDelegate(
      EditUserMessageActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectCommonServer(
      EditUserMessageActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }

  public static void injectUserServer(EditUserMessageActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }

  public static void injectUserCache(EditUserMessageActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }
}
