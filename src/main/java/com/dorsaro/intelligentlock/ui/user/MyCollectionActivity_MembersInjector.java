/*
 * Sets the top bar delegate, user server and refresh delegate of a MyCollectionActivity. It does
 * this either from three providers in injectMembers, or through static setters called with already
 * resolved values. The top bar delegate goes through BaseTopBarActivity_MembersInjector, so only
 * the user server and refresh delegate setters live here.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionActivity_MembersInjector
    implements MembersInjector<MyCollectionActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<UserServer> userServerProvider;

  private final Provider<RefreshDelegate> refreshDelegateProvider;

  public MyCollectionActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserServer> userServerProvider,
      Provider<RefreshDelegate> refreshDelegateProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.userServerProvider = userServerProvider;
    this.refreshDelegateProvider = refreshDelegateProvider;
  }

  public static MembersInjector<MyCollectionActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<UserServer> userServerProvider,
      Provider<RefreshDelegate> refreshDelegateProvider) {
    return new MyCollectionActivity_MembersInjector(
        topBarUIDelegateProvider, userServerProvider, refreshDelegateProvider);
  }

  /**
   * Each provider's get runs once per injection, in the order top bar, user server, refresh
   * delegate. A provider failing part way leaves the earlier fields set.
   */
  @Override
  public void injectMembers(MyCollectionActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectUserServer(instance, userServerProvider.get());
    injectRefreshDelegate(instance, refreshDelegateProvider.get());
  }

  /**
   * Writes the field directly with no null check. DaggerMyCollectionActivity_MyCollectionComponent
   * null-checks the value before calling this.
   */
  public static void injectUserServer(MyCollectionActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }

  public static void injectRefreshDelegate(
      MyCollectionActivity instance, RefreshDelegate refreshDelegate) {
    instance.refreshDelegate = refreshDelegate;
  }
}
