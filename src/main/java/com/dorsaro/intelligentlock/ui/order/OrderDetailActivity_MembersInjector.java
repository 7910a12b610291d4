/*
 * Sets OrderDetailActivity's four injected fields. It can do this through providers in
 * injectMembers, or one field at a time through the static methods that the component calls
 * directly. The fields are the top bar delegate, the order server, the JSON service and the
 * account service, and injectMembers always fills them in that order.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector
    implements MembersInjector<OrderDetailActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<OrderServer> orderServerProvider;

  private final Provider<JsonService> jsonServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  /**
   * Stores the providers only. Nothing is fetched until injectMembers runs.
   */
  public OrderDetailActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.orderServerProvider = orderServerProvider;
    this.jsonServiceProvider = jsonServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * Gives the same result as calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<OrderDetailActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    return new OrderDetailActivity_MembersInjector(
        topBarUIDelegateProvider, orderServerProvider, jsonServiceProvider, accountServiceProvider);
  }

  /**
   * Calls get() once on each provider for each injection, so every call can receive new instances,
   * depending on the provider.
   */
  @Override
  public void injectMembers(OrderDetailActivity instance) {
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
  }

  /**
   * Each static setter writes one field directly and does no null check. That lets the component
   * reuse them with values it has already checked.
   */
  public static void injectTopBarUIDelegate(
      OrderDetailActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectOrderServer(OrderDetailActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  public static void injectJsonService(OrderDetailActivity instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }

  public static void injectAccountService(
      OrderDetailActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }
}
