/*
 * Dagger members injector for HotelPhoneAlbumActivity. It holds providers for the base class's
 * TopBarUIDelegate and for HotelServer and writes both into the activity on each injectMembers
 * call.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotelPhoneAlbumActivity_MembersInjector
    implements MembersInjector<HotelPhoneAlbumActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<HotelServer> hotelServerProvider;

  public HotelPhoneAlbumActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.hotelServerProvider = hotelServerProvider;
  }

  public static MembersInjector<HotelPhoneAlbumActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider) {
    return new HotelPhoneAlbumActivity_MembersInjector(
        topBarUIDelegateProvider, hotelServerProvider);
  }

  @Override
  public void injectMembers(HotelPhoneAlbumActivity instance) {
    // The inherited topBarUIDelegate is set first through BaseTopBarActivity's own injector, then
    // this class's hotelServer. Each provider is asked anew on every call, so scoping decides
    // whether the instances repeat.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectHotelServer(instance, hotelServerProvider.get());
  }

  public static void injectHotelServer(HotelPhoneAlbumActivity instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }
}
