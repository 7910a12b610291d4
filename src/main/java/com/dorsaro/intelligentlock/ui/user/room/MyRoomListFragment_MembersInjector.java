/*
 * Sets the fragment's userCache and roomServer fields from two Dagger providers. injectMembers
 * asks each provider once per call, user cache first and then room server. The static inject
 * methods let a component set one field directly, without building this injector.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRoomListFragment_MembersInjector
    implements MembersInjector<MyRoomListFragment> {
  private final Provider<UserCache> userCacheProvider;

  private final Provider<RoomServer> roomServerProvider;

  /**
   * Only stores the providers. Nothing is fetched from them until injectMembers runs.
   */
  public MyRoomListFragment_MembersInjector(
      Provider<UserCache> userCacheProvider, Provider<RoomServer> roomServerProvider) {
    this.userCacheProvider = userCacheProvider;
    this.roomServerProvider = roomServerProvider;
  }

  public static MembersInjector<MyRoomListFragment> create(
      Provider<UserCache> userCacheProvider, Provider<RoomServer> roomServerProvider) {
    return new MyRoomListFragment_MembersInjector(userCacheProvider, roomServerProvider);
  }

  @Override
  public void injectMembers(MyRoomListFragment instance) {
    injectUserCache(instance, userCacheProvider.get());
    injectRoomServer(instance, roomServerProvider.get());
  }

  public static void injectUserCache(MyRoomListFragment instance, UserCache userCache) {
    instance.userCache = userCache;
  }

  public static void injectRoomServer(MyRoomListFragment instance, RoomServer roomServer) {
    instance.roomServer = roomServer;
  }
}
