/*
 * Fills the three dependency fields of a FeedbackActivity: top bar delegate, common server and
 * user server. It can do this through an instance built from three providers, or through static
 * per-field setters that a component calls with values it has already resolved. The setters write
 * the activity's fields directly, with no null checks, and this class keeps no state beyond the
 * providers it was given.
 */
package com.dorsaro.intelligentlock.ui.setting;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<CommonServer> commonServerProvider;

  private final Provider<UserServer> userServerProvider;

  public FeedbackActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<UserServer> userServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.commonServerProvider = commonServerProvider;
    this.userServerProvider = userServerProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<UserServer> userServerProvider) {
    return new FeedbackActivity_MembersInjector(
        topBarUIDelegateProvider, commonServerProvider, userServerProvider);
  }

  /**
   * Each provider is asked once per call, in the order top bar, common server, user server. If a
   * provider throws part way, the fields set before it stay set and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(FeedbackActivity instance) {
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
    injectUserServer(instance, userServerProvider.get());
  }

  public static void injectTopBarUIDelegate(
      FeedbackActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectCommonServer(FeedbackActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }

  public static void injectUserServer(FeedbackActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }
}
