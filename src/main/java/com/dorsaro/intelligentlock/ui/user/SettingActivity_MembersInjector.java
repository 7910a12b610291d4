/*
 * Sets a SettingActivity's top bar delegate and user cache. It uses either two providers in
 * injectMembers, or static setters that DaggerSettingActivity_Component calls with values it has
 * already resolved and null-checked.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<UserCache> userCacheProvider;

  public SettingActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider, Provider<UserCache> userCacheProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.userCacheProvider = userCacheProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider, Provider<UserCache> userCacheProvider) {
    return new SettingActivity_MembersInjector(topBarUIDelegateProvider, userCacheProvider);
  }

  /**
   * The top bar delegate is set before the user cache, and each provider is queried once per call.
   */
  @Override
  public void injectMembers(SettingActivity instance) {
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectUserCache(instance, userCacheProvider.get());
  }

  public static void injectTopBarUIDelegate(
      SettingActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  /**
   * Assigns the value as given, with no check of its own.
   */
  public static void injectUserCache(SettingActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }
}
