/*
 * Dagger members injector for NewSearchHotelQuerylActivity. It sets the activity's hotelServer
 * field from hotelServerProvider, calling get() once per injectMembers call.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.data.remote.server.HotelServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewSearchHotelQuerylActivity_MembersInjector
    implements MembersInjector<NewSearchHotelQuerylActivity> {
  private final Provider<HotelServer> hotelServerProvider;

  public NewSearchHotelQuerylActivity_MembersInjector(Provider<HotelServer> hotelServerProvider) {
    this.hotelServerProvider = hotelServerProvider;
  }

  public static MembersInjector<NewSearchHotelQuerylActivity> create(
      Provider<HotelServer> hotelServerProvider) {
    return new NewSearchHotelQuerylActivity_MembersInjector(hotelServerProvider);
  }

  @Override
  public void injectMembers(NewSearchHotelQuerylActivity instance) {
    injectHotelServer(instance, hotelServerProvider.get());
  }

  public static void injectHotelServer(
      NewSearchHotelQuerylActivity instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }
}
