/*
 * Sets WifiConnectionActivity's top bar delegate through BaseTopBarActivity's injector, then its
 * hotelServer through this class. Each provider is queried once per field on every injectMembers
 * call. The static setter lets a component assign hotelServer directly.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiConnectionActivity_MembersInjector
    implements MembersInjector<WifiConnectionActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<HotelServer> hotelServerProvider;

  /**
   * Only stores the two providers. No value is requested until injectMembers.
   */
  public WifiConnectionActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.hotelServerProvider = hotelServerProvider;
  }

  public static MembersInjector<WifiConnectionActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider) {
    return new WifiConnectionActivity_MembersInjector(
        topBarUIDelegateProvider, hotelServerProvider);
  }

  @Override
  public void injectMembers(WifiConnectionActivity instance) {
    // The top bar delegate lives on the base activity, so the base injector sets it, before
    // hotelServer.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectHotelServer(instance, hotelServerProvider.get());
  }

  /**
   * Bare field write with no null check.
   */
  public static void injectHotelServer(WifiConnectionActivity instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }
}
