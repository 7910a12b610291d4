/*
 * Fills three injected fields of OrderStayRoomsActivity. The top bar delegate goes in through
 * BaseTopBarActivity's injector, then the refresh delegate and the order server through this
 * class. Each provider is held without being queried until injectMembers, which calls get once per
 * field on every call.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderStayRoomsActivity_MembersInjector
    implements MembersInjector<OrderStayRoomsActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<RefreshDelegate> refreshDelegateProvider;

  private final Provider<OrderServer> orderServerProvider;

  public OrderStayRoomsActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<RefreshDelegate> refreshDelegateProvider,
      Provider<OrderServer> orderServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.refreshDelegateProvider = refreshDelegateProvider;
    this.orderServerProvider = orderServerProvider;
  }

  public static MembersInjector<OrderStayRoomsActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<RefreshDelegate> refreshDelegateProvider,
      Provider<OrderServer> orderServerProvider) {
    return new OrderStayRoomsActivity_MembersInjector(
        topBarUIDelegateProvider, refreshDelegateProvider, orderServerProvider);
  }

  @Override
  public void injectMembers(OrderStayRoomsActivity instance) {
    // The top bar delegate field belongs to BaseTopBarActivity, so it is set through that class's
    // static injector rather than one declared here; it is assigned before the subclass fields.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectRefreshDelegate(instance, refreshDelegateProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
  }

  /**
   * Plain assignment with no null check. Being static, it lets a component set this one field with
   * a value it already holds.
   */
  public static void injectRefreshDelegate(
      OrderStayRoomsActivity instance, RefreshDelegate refreshDelegate) {
    instance.refreshDelegate = refreshDelegate;
  }

  public static void injectOrderServer(OrderStayRoomsActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }
}
