/*
 * Dagger MembersInjector for SearchHotelQuerylActivity: it takes a HotelServer from its Provider
 * and stores it in the activity's package-visible hotelServer field.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.data.remote.server.HotelServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchHotelQuerylActivity_MembersInjector
    implements MembersInjector<SearchHotelQuerylActivity> {
  private final Provider<HotelServer> hotelServerProvider;

  public SearchHotelQuerylActivity_MembersInjector(Provider<HotelServer> hotelServerProvider) {
    this.hotelServerProvider = hotelServerProvider;
  }

  public static MembersInjector<SearchHotelQuerylActivity> create(
      Provider<HotelServer> hotelServerProvider) {
    return new SearchHotelQuerylActivity_MembersInjector(hotelServerProvider);
  }

  @Override
  public void injectMembers(SearchHotelQuerylActivity instance) {
    // Each call asks the provider for a HotelServer, so the component's scoping decides whether
    // the instance is shared.
    injectHotelServer(instance, hotelServerProvider.get());
  }

  /**
   * Static entry lets a component set the field directly without an injector instance.
   */
  public static void injectHotelServer(SearchHotelQuerylActivity instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }
}
