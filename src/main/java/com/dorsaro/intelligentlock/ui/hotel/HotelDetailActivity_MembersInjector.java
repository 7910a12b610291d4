/*
 * Dagger members injector for HotelDetailActivity. It holds one Provider per injected dependency.
 * injectMembers asks each provider for an instance and writes it straight into the matching
 * activity field through the static inject methods. create is the factory entry point. The static
 * methods can also be called without an injector instance to set a single field.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelDetailActivity_MembersInjector
    implements MembersInjector<HotelDetailActivity> {
  private final Provider<HotelServer> hotelServerProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<OrderServer> orderServerProvider;

  private final Provider<JsonService> jsonServiceProvider;

  public HotelDetailActivity_MembersInjector(
      Provider<HotelServer> hotelServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<JsonService> jsonServiceProvider) {
    this.hotelServerProvider = hotelServerProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.orderServerProvider = orderServerProvider;
    this.jsonServiceProvider = jsonServiceProvider;
  }

  public static MembersInjector<HotelDetailActivity> create(
      Provider<HotelServer> hotelServerProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<OrderServer> orderServerProvider,
      Provider<JsonService> jsonServiceProvider) {
    return new HotelDetailActivity_MembersInjector(
        hotelServerProvider, accountServiceProvider, orderServerProvider, jsonServiceProvider);
  }

  @Override
  public void injectMembers(HotelDetailActivity instance) {
    // Fields are set in this order: hotel server, account service, order server, JSON service.
    // Each get() runs just before its assignment, so if a provider throws, the fields after it
    // stay unset. The providers are asked again on every injectMembers call.
    injectHotelServer(instance, hotelServerProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
  }

  /**
   * Writes straight to the field, so HotelDetailActivity must keep hotelServer non-private for
   * this to compile.
   */
  public static void injectHotelServer(HotelDetailActivity instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }

  public static void injectAccountService(
      HotelDetailActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectOrderServer(HotelDetailActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }

  public static void injectJsonService(HotelDetailActivity instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }
}
