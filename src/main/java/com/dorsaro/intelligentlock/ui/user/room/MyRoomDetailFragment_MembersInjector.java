/*
 * Writes the six injected fields of a MyRoomDetailFragment, either all at once from stored
 * providers or one at a time through static setters. injectMembers asks each provider for a value
 * and passes it to the matching setter in a fixed order. The fragment's component calls the static
 * setters directly with values from its AppComponent. The setters assign fields from the same
 * package, so those fields on the fragment cannot be private.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.data.remote.server.AppConfigServer;
import com.dorsaro.intelligentlock.data.remote.server.HotelServer;
import com.dorsaro.intelligentlock.data.remote.server.LockServer;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRoomDetailFragment_MembersInjector implements MembersInjector<MyRoomDetailFragment> {
  private final Provider<UserCache> userCacheProvider;

  private final Provider<JsonService> jsonServiceProvider;

  private final Provider<HotelServer> hotelServerProvider;

  private final Provider<LockServer> lockServerProvider;

  private final Provider<RoomServer> roomServerProvider;

  private final Provider<AppConfigServer> appConfigServerProvider;

  /**
   * Each provider is only stored here, so no value is created until injectMembers runs.
   */
  public MyRoomDetailFragment_MembersInjector(
      Provider<UserCache> userCacheProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<HotelServer> hotelServerProvider,
      Provider<LockServer> lockServerProvider,
      Provider<RoomServer> roomServerProvider,
      Provider<AppConfigServer> appConfigServerProvider) {
    this.userCacheProvider = userCacheProvider;
    this.jsonServiceProvider = jsonServiceProvider;
    this.hotelServerProvider = hotelServerProvider;
    this.lockServerProvider = lockServerProvider;
    this.roomServerProvider = roomServerProvider;
    this.appConfigServerProvider = appConfigServerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MyRoomDetailFragment> create(
      Provider<UserCache> userCacheProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<HotelServer> hotelServerProvider,
      Provider<LockServer> lockServerProvider,
      Provider<RoomServer> roomServerProvider,
      Provider<AppConfigServer> appConfigServerProvider) {
    return new MyRoomDetailFragment_MembersInjector(
        userCacheProvider,
        jsonServiceProvider,
        hotelServerProvider,
        lockServerProvider,
        roomServerProvider,
        appConfigServerProvider);
  }

  @Override
  public void injectMembers(MyRoomDetailFragment instance) {
    // The order matters only when something fails: if a get throws, the fields before it are
    // already set and the rest keep their old values.
    injectUserCache(instance, userCacheProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
    injectHotelServer(instance, hotelServerProvider.get());
    injectLockServer(instance, lockServerProvider.get());
    injectRoomServer(instance, roomServerProvider.get());
    injectAppConfigServer(instance, appConfigServerProvider.get());
  }

  /**
   * A plain assignment with no null check; any check is left to the caller.
   */
  public static void injectUserCache(MyRoomDetailFragment instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectJsonService(MyRoomDetailFragment instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }

  public static void injectHotelServer(MyRoomDetailFragment instance, HotelServer hotelServer) {
    instance.hotelServer = hotelServer;
  }

  public static void injectLockServer(MyRoomDetailFragment instance, LockServer lockServer) {
    instance.lockServer = lockServer;
  }

  public static void injectRoomServer(MyRoomDetailFragment instance, RoomServer roomServer) {
    instance.roomServer = roomServer;
  }

  public static void injectAppConfigServer(
      MyRoomDetailFragment instance, AppConfigServer appConfigServer) {
    instance.appConfigServer = appConfigServer;
  }
}
