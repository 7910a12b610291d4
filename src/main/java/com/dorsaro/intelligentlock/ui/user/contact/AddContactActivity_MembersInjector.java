/*
 * Lets Dagger fill five package-visible fields of AddContactActivity: the two server clients, the
 * top bar delegate, the user cache and the JSON service. injectMembers draws one value from each
 * provider and hands it to the matching static setter. The component in this package calls the
 * same static setters directly with values it has already null-checked, so those setters also work
 * without any provider.
 */
package com.dorsaro.intelligentlock.ui.user.contact;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactActivity_MembersInjector
    implements MembersInjector<AddContactActivity> {
  private final Provider<CommonServer> commonServerProvider;

  private final Provider<UserServer> userServerProvider;

  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<JsonService> jsonServiceProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs, so each injection
   * gets whatever the providers return at that moment.
   */
  public AddContactActivity_MembersInjector(
      Provider<CommonServer> commonServerProvider,
      Provider<UserServer> userServerProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserCache> userCacheProvider,
      Provider<JsonService> jsonServiceProvider) {
    this.commonServerProvider = commonServerProvider;
    this.userServerProvider = userServerProvider;
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.userCacheProvider = userCacheProvider;
    this.jsonServiceProvider = jsonServiceProvider;
  }

  public static MembersInjector<AddContactActivity> create(
      Provider<CommonServer> commonServerProvider,
      Provider<UserServer> userServerProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserCache> userCacheProvider,
      Provider<JsonService> jsonServiceProvider) {
    return new AddContactActivity_MembersInjector(
        commonServerProvider,
        userServerProvider,
        topBarUIDelegateProvider,
        userCacheProvider,
        jsonServiceProvider);
  }

  /**
   * Calls get() on each provider exactly once per call, in the fixed order shown; if one throws,
   * fields set before it stay set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(AddContactActivity instance) {
    injectCommonServer(instance, commonServerProvider.get());
    injectUserServer(instance, userServerProvider.get());
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectUserCache(instance, userCacheProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null passed here simply clears the field.
   */
  public static void injectCommonServer(AddContactActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }

  public static void injectUserServer(AddContactActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }

  public static void injectTopBarUIDelegate(
      AddContactActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectUserCache(AddContactActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectJsonService(AddContactActivity instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }
}
