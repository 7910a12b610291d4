/*
 * Injects EnvironmentalPublicBenefitActivity's three fields from providers: the top bar delegate
 * declared on BaseTopBarActivity, plus the activity's own common server and user cache.
 * injectMembers takes one value from each provider per call and sets the base-class field first.
 * The activity's component calls the two static setters directly with values from the app
 * component instead of going through the providers.
 */
package com.dorsaro.intelligentlock.ui.user.publicbenefit;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnvironmentalPublicBenefitActivity_MembersInjector
    implements MembersInjector<EnvironmentalPublicBenefitActivity> {
  /**
   * Feeds the field declared on BaseTopBarActivity, which is set through that class's own injector
   * rather than by a setter in this class.
   */
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<CommonServer> commonServerProvider;

  private final Provider<UserCache> userCacheProvider;

  public EnvironmentalPublicBenefitActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<UserCache> userCacheProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.commonServerProvider = commonServerProvider;
    this.userCacheProvider = userCacheProvider;
  }

  public static MembersInjector<EnvironmentalPublicBenefitActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<UserCache> userCacheProvider) {
    return new EnvironmentalPublicBenefitActivity_MembersInjector(
        topBarUIDelegateProvider, commonServerProvider, userCacheProvider);
  }

  @Override
  public void injectMembers(EnvironmentalPublicBenefitActivity instance) {
    // Base-class fields are set before subclass fields, matching the order the activity's
    // component uses.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
    injectUserCache(instance, userCacheProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay non-private and reachable from this
   * package.
   */
  public static void injectCommonServer(
      EnvironmentalPublicBenefitActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }

  /**
   * Also called by the activity's component with the app component's user cache, not only from
   * injectMembers.
   */
  public static void injectUserCache(
      EnvironmentalPublicBenefitActivity instance, UserCache userCache) {
    instance.userCache = userCache;
  }
}
