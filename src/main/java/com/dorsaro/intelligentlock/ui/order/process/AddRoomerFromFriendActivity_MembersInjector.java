/*
 * Sets the five dependencies of AddRoomerFromFriendActivity from Dagger providers: the top-bar
 * delegate, CommonServer, OrderServer, AccountService and JsonService. create or the constructor
 * stores the providers. Each injectMembers call then reads every provider once and hands the value
 * to a static setter. The setters only assign a field, so a component can call them with values it
 * obtained itself, without providers; the friend-activity component in this package does this.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRoomerFromFriendActivity_MembersInjector implements MembersInjector<AddRoomerFromFriendActivity> {
  /**
   * Each provider is kept, not its value, so get() runs again on every injectMembers call. What an
   * activity receives therefore depends on the provider's own scoping.
   */
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<CommonServer> commonServerProvider;

  private final Provider<OrderServer> orderServerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<JsonService> jsonServiceProvider;

  public AddRoomerFromFriendActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<JsonService> jsonServiceProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.commonServerProvider = commonServerProvider;
    this.orderServerProvider = orderServerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.jsonServiceProvider = jsonServiceProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; it adds nothing
   * beyond calling it.
   */
  public static MembersInjector<AddRoomerFromFriendActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<CommonServer> commonServerProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<JsonService> jsonServiceProvider) {
    return new AddRoomerFromFriendActivity_MembersInjector(
        topBarUIDelegateProvider,
        commonServerProvider,
        orderServerProvider,
        accountServiceProvider,
        jsonServiceProvider);
  }

  @Override
  public void injectMembers(AddRoomerFromFriendActivity instance) {
    // The top-bar field is written through BaseTopBarActivity_MembersInjector rather than a setter
    // of this class. It is set before the four fields this activity declares.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
  }

  /**
   * Writes the activity field directly, so that field must stay visible to this package; a null
   * argument is stored as is.
   */
  public static void injectCommonServer(AddRoomerFromFriendActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }

  public static void injectOrderServer(AddRoomerFromFriendActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  public static void injectAccountService(AddRoomerFromFriendActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectJsonService(AddRoomerFromFriendActivity instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }
}
