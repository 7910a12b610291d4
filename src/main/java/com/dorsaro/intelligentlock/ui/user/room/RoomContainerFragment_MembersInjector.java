/*
 * Fills the four @Inject fields of RoomContainerFragment from providers given to its constructor
 * or to create. injectMembers takes one value from each provider in a fixed order and writes it
 * through static setters, which can also be called one at a time. The fields are package-visible,
 * so this class in the same package assigns them directly.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomContainerFragment_MembersInjector implements MembersInjector<RoomContainerFragment> {
  /**
   * Each provider is asked once per injectMembers call; whether it hands back a shared or a new
   * object is up to the provider.
   */
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<JsonService> jsonServiceProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<RoomServer> roomServerProvider;

  public RoomContainerFragment_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<UserCache> userCacheProvider,
      Provider<RoomServer> roomServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.jsonServiceProvider = jsonServiceProvider;
    this.userCacheProvider = userCacheProvider;
    this.roomServerProvider = roomServerProvider;
  }

  public static MembersInjector<RoomContainerFragment> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<UserCache> userCacheProvider,
      Provider<RoomServer> roomServerProvider) {
    return new RoomContainerFragment_MembersInjector(
        topBarUIDelegateProvider, jsonServiceProvider, userCacheProvider, roomServerProvider);
  }

  /**
   * Order is top bar, JSON service, user cache, then room server. Each get() runs just before its
   * assignment, so if a provider throws, the later fields stay unset.
   */
  @Override
  public void injectMembers(RoomContainerFragment instance) {
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectJsonService(instance, jsonServiceProvider.get());
    injectUserCache(instance, userCacheProvider.get());
    injectRoomServer(instance, roomServerProvider.get());
  }

  public static void injectTopBarUIDelegate(
      RoomContainerFragment instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectJsonService(
      RoomContainerFragment instance, JsonService jsonService) {
    instance.jsonService = jsonService;
  }

  public static void injectUserCache(
      RoomContainerFragment instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectRoomServer(
      RoomContainerFragment instance, RoomServer roomServer) {
    instance.roomServer = roomServer;
  }
}
