/*
 * Dagger members injector for RoomerListActivity: injectMembers takes a value from each provider
 * at call time and sets the top-bar delegate, then the order server, both through its own static
 * helpers.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomerListActivity_MembersInjector
    implements MembersInjector<RoomerListActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<OrderServer> orderServerProvider;

  public RoomerListActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<OrderServer> orderServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.orderServerProvider = orderServerProvider;
  }

  public static MembersInjector<RoomerListActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<OrderServer> orderServerProvider) {
    return new RoomerListActivity_MembersInjector(topBarUIDelegateProvider, orderServerProvider);
  }

  @Override
  public void injectMembers(RoomerListActivity instance) {
    // Each injectMembers call asks the providers again, so injecting the same activity twice can
    // replace both fields.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
  }

  /**
   * Writes the field directly, so topBarUIDelegate must stay visible to this package; the same
   * holds for orderServer below.
   */
  public static void injectTopBarUIDelegate(
      RoomerListActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectOrderServer(RoomerListActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }
}
