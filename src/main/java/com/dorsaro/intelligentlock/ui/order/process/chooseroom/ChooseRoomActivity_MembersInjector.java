/*
 * Fills a ChooseRoomActivity's injected fields from three providers. injectMembers sets the top
 * bar delegate through the base activity's injector and then sets the hotel and common servers.
 * The two static setters are also called directly by the screen's component.
 */
package com.dorsaro.intelligentlock.ui.order.process.chooseroom;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.CommonServer;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each provider is asked once per injectMembers call, in the order delegate, hotel server, common
 * server.
 */
public final class ChooseRoomActivity_MembersInjector implements MembersInjector<ChooseRoomActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<HotelServer> hotelServerProvider;

  private final Provider<CommonServer> commonServerProvider;

  public ChooseRoomActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider,
      Provider<CommonServer> commonServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.hotelServerProvider = hotelServerProvider;
    this.commonServerProvider = commonServerProvider;
  }

  public static MembersInjector<ChooseRoomActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<HotelServer> hotelServerProvider,
      Provider<CommonServer> commonServerProvider) {
    return new ChooseRoomActivity_MembersInjector(
        topBarUIDelegateProvider,
        hotelServerProvider,
        commonServerProvider);
  }

  @Override
  public void injectMembers(ChooseRoomActivity instance) {
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectHotelServer(instance, hotelServerProvider.get());
    injectCommonServer(instance, commonServerProvider.get());
  }

  /**
   * Writes the field directly, which works because the activity keeps the field package-private in
   * this same package.
   */
  public static void injectHotelServer(ChooseRoomActivity instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }

  public static void injectCommonServer(ChooseRoomActivity instance, CommonServer commonServer) {
    instance.commonServer = commonServer;
  }
}
