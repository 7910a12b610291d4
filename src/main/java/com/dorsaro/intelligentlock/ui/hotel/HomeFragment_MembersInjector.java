/*
 * Assigns a HomeFragment's hotel server from a provider. injectMembers asks the provider once per
 * call and passes the value to the static setter. The HomeFragment component also calls that
 * setter directly, with a value from its AppComponent.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.data.remote.server.HotelServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HotelServer> hotelServerProvider;

  public HomeFragment_MembersInjector(Provider<HotelServer> hotelServerProvider) {
    this.hotelServerProvider = hotelServerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HotelServer> hotelServerProvider) {
    return new HomeFragment_MembersInjector(hotelServerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectHotelServer(instance, hotelServerProvider.get());
  }

  public static void injectHotelServer(HomeFragment instance, HotelServer hotelServer) {
    // The field is written directly, so it must be visible in this package.
    instance.hotelServer = hotelServer;
  }
}
