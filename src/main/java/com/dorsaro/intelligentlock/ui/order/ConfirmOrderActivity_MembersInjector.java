/*
 * Fills six fields of a ConfirmOrderActivity: the JSON service, the order, common and user
 * servers, the account service and the top-bar delegate. The constructor or create stores one
 * provider per field. injectMembers asks each provider for one value and passes it to the matching
 * static setter, in the order of the constructor's parameters. The setters each assign one field,
 * and DaggerConfirmOrderActivity_ConfirmOrderComponent also calls them directly with values taken
 * from its app component instead of from providers. Here the top-bar delegate is set last by this
 * class's own setter, whereas the room-type injector sets it first through the base-activity
 * setter.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmOrderActivity_MembersInjector
    implements MembersInjector<ConfirmOrderActivity> {
  private final Provider<JsonService> jsonServiceProvider;

  private final Provider<OrderServer> orderServerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<CommonServer> commonServerProvider;

  private final Provider<UserServer> userServerProvider;

  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public ConfirmOrderActivity_MembersInjector(
      Provider<JsonService> jsonServiceProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<UserServer> userServerProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.jsonServiceProvider = jsonServiceProvider;
    this.orderServerProvider = orderServerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.commonServerProvider = commonServerProvider;
    this.userServerProvider = userServerProvider;
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  /**
   * Takes the providers in the constructor's order. Each parameter has a distinct type, so
   * swapping two of them will not compile. None is checked for null until injectMembers calls
   * get().
   */
  public static MembersInjector<ConfirmOrderActivity> create(
      Provider<JsonService> jsonServiceProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<UserServer> userServerProvider,
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new ConfirmOrderActivity_MembersInjector(
        jsonServiceProvider,
        orderServerProvider,
        accountServiceProvider,
        commonServerProvider,
        userServerProvider,
        topBarUIDelegateProvider);
  }

  /**
   * Injecting the same activity twice replaces every field with a fresh get() result from its
   * provider.
   */
  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    injectJsonService(instance, jsonServiceProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
    injectUserServer(instance, userServerProvider.get());
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
  }

  /**
   * Plain field assignment, so the activity's fields cannot be private. A null value is stored
   * without complaint, and the five setters below work the same way.
   */
  public static void injectJsonService(ConfirmOrderActivity instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }

  public static void injectOrderServer(ConfirmOrderActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  public static void injectAccountService(
      ConfirmOrderActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectCommonServer(ConfirmOrderActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }

  public static void injectUserServer(ConfirmOrderActivity instance, UserServer userServer) {
    instance.userServer = userServer;
  }

  public static void injectTopBarUIDelegate(
      ConfirmOrderActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }
}
