/*
 * Fills the injectable fields of a RoomTypeDetailActivity from five providers: the top-bar
 * delegate, the hotel and order servers, the account service and the JSON service. The constructor
 * or create stores the providers. injectMembers then takes one value from each provider and hands
 * it to a static setter that assigns one field. The top-bar delegate goes first, through the
 * setter in BaseTopBarActivity_MembersInjector, and the activity's own four fields follow. The
 * static setters can also be called one by one with values that were resolved without providers.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomTypeDetailActivity_MembersInjector
    implements MembersInjector<RoomTypeDetailActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<HotelServer> hotelServerProvider;

  private final Provider<OrderServer> orderServerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<JsonService> jsonServiceProvider;

  public RoomTypeDetailActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<JsonService> jsonServiceProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.hotelServerProvider = hotelServerProvider;
    this.orderServerProvider = orderServerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.jsonServiceProvider = jsonServiceProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor. Nothing is
   * null-checked, so a null provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<RoomTypeDetailActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<JsonService> jsonServiceProvider) {
    return new RoomTypeDetailActivity_MembersInjector(
        topBarUIDelegateProvider,
        hotelServerProvider,
        orderServerProvider,
        accountServiceProvider,
        jsonServiceProvider);
  }

  @Override
  public void injectMembers(RoomTypeDetailActivity instance) {
    // Each provider is asked for exactly one value per injection. Whether that value is shared
    // between activities depends on how the provider was built, not on this class.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectHotelServer(instance, hotelServerProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
  }

  /**
   * Assigns the field directly, so hotelServer cannot be private in RoomTypeDetailActivity. A null
   * argument is stored as is, and the other three setters behave the same way.
   */
  public static void injectHotelServer(RoomTypeDetailActivity instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }

  public static void injectOrderServer(RoomTypeDetailActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  public static void injectAccountService(
      RoomTypeDetailActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectJsonService(RoomTypeDetailActivity instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }
}
