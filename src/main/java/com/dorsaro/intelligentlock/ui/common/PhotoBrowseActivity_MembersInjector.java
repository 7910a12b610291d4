/*
 * Injects PhotoBrowseActivity's top bar delegate and hotelServer from two providers. The static
 * injectHotelServer also lets a component set that field directly, without a provider.
 */
package com.dorsaro.intelligentlock.ui.common;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoBrowseActivity_MembersInjector
    implements MembersInjector<PhotoBrowseActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<HotelServer> hotelServerProvider;

  public PhotoBrowseActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.hotelServerProvider = hotelServerProvider;
  }

  public static MembersInjector<PhotoBrowseActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider) {
    return new PhotoBrowseActivity_MembersInjector(topBarUIDelegateProvider, hotelServerProvider);
  }

  @Override
  public void injectMembers(PhotoBrowseActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    // Each injectMembers call asks both providers again, so the activity gets whatever they return
    // at that moment. The top bar delegate is set first, through the base helper.
    injectHotelServer(instance, hotelServerProvider.get());
  }

  public static void injectHotelServer(PhotoBrowseActivity instance, HotelServer hotelServer) {
    // Assigns the field directly, and a null argument is stored as it is.
    instance.hotelServer = hotelServer;
  }
}
