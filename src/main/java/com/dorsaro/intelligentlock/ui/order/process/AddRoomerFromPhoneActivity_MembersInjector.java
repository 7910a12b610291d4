/*
 * Fills the four injected fields of AddRoomerFromPhoneActivity from Dagger providers: the top-bar
 * delegate, AccountService, OrderServer and JsonService. The constructor or create stores the
 * providers, and each injectMembers call reads every provider once and passes the value to the
 * matching static setter. Unlike the friend and change-room injectors in this package, this one
 * assigns the top-bar delegate with a setter of its own class.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRoomerFromPhoneActivity_MembersInjector
    implements MembersInjector<AddRoomerFromPhoneActivity> {
  /**
   * Providers are held for the injector's lifetime, and values are fetched per injection rather
   * than at construction.
   */
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<OrderServer> orderServerProvider;

  private final Provider<JsonService> jsonServiceProvider;

  public AddRoomerFromPhoneActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<JsonService> jsonServiceProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.orderServerProvider = orderServerProvider;
    this.jsonServiceProvider = jsonServiceProvider;
  }

  public static MembersInjector<AddRoomerFromPhoneActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<JsonService> jsonServiceProvider) {
    return new AddRoomerFromPhoneActivity_MembersInjector(
        topBarUIDelegateProvider, accountServiceProvider, orderServerProvider, jsonServiceProvider);
  }

  @Override
  public void injectMembers(AddRoomerFromPhoneActivity instance) {
    // Fields are assigned in the order top bar, account, order, JSON. No setter depends on
    // another, so the order only decides when each provider is asked.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
  }

  /**
   * Assigns topBarUIDelegate on the instance directly, so a caller such as a component can pass a
   * delegate it built itself.
   */
  public static void injectTopBarUIDelegate(
      AddRoomerFromPhoneActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectAccountService(
      AddRoomerFromPhoneActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectOrderServer(
      AddRoomerFromPhoneActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  public static void injectJsonService(
      AddRoomerFromPhoneActivity instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }
}
