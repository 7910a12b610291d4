/*
 * Dagger members injector for HotelListFragment. Its only job is to copy hotelServerProvider.get()
 * into the fragment's hotelServer field, asking the provider again on each injectMembers call.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.data.remote.server.HotelServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelListFragment_MembersInjector implements MembersInjector<HotelListFragment> {
  private final Provider<HotelServer> hotelServerProvider;

  public HotelListFragment_MembersInjector(Provider<HotelServer> hotelServerProvider) {
    this.hotelServerProvider = hotelServerProvider;
  }

  public static MembersInjector<HotelListFragment> create(Provider<HotelServer> hotelServerProvider) {
    return new HotelListFragment_MembersInjector(hotelServerProvider);
  }

  @Override
  public void injectMembers(HotelListFragment instance) {
    injectHotelServer(instance, hotelServerProvider.get());
  }

  public static void injectHotelServer(HotelListFragment instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }
}
