/*
 * Supplies CheckingInSettleActivity's orderServer, accountService and jsonService fields, and the
 * top-bar delegate of its base class, from Dagger providers. The providers are stored once, by the
 * constructor or create. Each injectMembers call reads all four and passes the values to static
 * setters that assign the package-visible @Inject fields.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckingInSettleActivity_MembersInjector implements MembersInjector<CheckingInSettleActivity> {
  /**
   * Held as providers, so every injection fetches its values again instead of reusing values taken
   * at construction.
   */
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<OrderServer> orderServerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<JsonService> jsonServiceProvider;

  public CheckingInSettleActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<JsonService> jsonServiceProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.orderServerProvider = orderServerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.jsonServiceProvider = jsonServiceProvider;
  }

  public static MembersInjector<CheckingInSettleActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<JsonService> jsonServiceProvider) {
    return new CheckingInSettleActivity_MembersInjector(
        topBarUIDelegateProvider,
        orderServerProvider,
        accountServiceProvider,
        jsonServiceProvider);
  }

  @Override
  public void injectMembers(CheckingInSettleActivity instance) {
    // The base-class field goes through BaseTopBarActivity_MembersInjector and is set before the
    // three fields the activity declares.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
  }

  /**
   * A direct field write that stores whatever it is given, null included. Other code in the
   * package can call it with a value it built itself.
   */
  public static void injectOrderServer(CheckingInSettleActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  public static void injectAccountService(CheckingInSettleActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectJsonService(CheckingInSettleActivity instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }
}
