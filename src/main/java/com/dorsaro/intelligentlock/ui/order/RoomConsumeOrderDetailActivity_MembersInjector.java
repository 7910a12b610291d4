/*
 * Dagger members injector that fills RoomConsumeOrderDetailActivity's injected fields from two
 * providers. injectMembers asks each provider for a value at call time. It sets the top-bar
 * delegate first, through the base top-bar activity's injector, and then the order server through
 * the static helper below.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomConsumeOrderDetailActivity_MembersInjector implements MembersInjector<RoomConsumeOrderDetailActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<OrderServer> orderServerProvider;

  public RoomConsumeOrderDetailActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<OrderServer> orderServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.orderServerProvider = orderServerProvider;
  }

  public static MembersInjector<RoomConsumeOrderDetailActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<OrderServer> orderServerProvider) {
    return new RoomConsumeOrderDetailActivity_MembersInjector(
        topBarUIDelegateProvider,
        orderServerProvider);
  }

  @Override
  public void injectMembers(RoomConsumeOrderDetailActivity instance) {
    // The top-bar delegate setter is reused from the base activity's injector, so this class
    // writes only the order server field itself.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
  }

  /**
   * Static and public so generated code can set the field without building this injector; the
   * direct write needs orderServer to stay non-private.
   */
  public static void injectOrderServer(RoomConsumeOrderDetailActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }
}
