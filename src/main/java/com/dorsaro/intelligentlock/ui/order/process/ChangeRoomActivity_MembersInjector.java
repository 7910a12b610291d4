/*
 * Sets the top-bar delegate and the RoomServer on a ChangeRoomActivity from two Dagger providers,
 * reading each provider once per injectMembers call.
 */
package com.dorsaro.intelligentlock.ui.order.process;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeRoomActivity_MembersInjector
    implements MembersInjector<ChangeRoomActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  /**
   * The provider itself is kept, so each injection asks it for the server again.
   */
  private final Provider<RoomServer> roomServerProvider;

  public ChangeRoomActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<RoomServer> roomServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.roomServerProvider = roomServerProvider;
  }

  public static MembersInjector<ChangeRoomActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<RoomServer> roomServerProvider) {
    return new ChangeRoomActivity_MembersInjector(topBarUIDelegateProvider, roomServerProvider);
  }

  @Override
  public void injectMembers(ChangeRoomActivity instance) {
    // The top-bar field is assigned through BaseTopBarActivity_MembersInjector, and this happens
    // before the RoomServer is set.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectRoomServer(instance, roomServerProvider.get());
  }

  /**
   * A plain field write with no null check, so a component that supplies the RoomServer itself can
   * also call it.
   */
  public static void injectRoomServer(ChangeRoomActivity instance, RoomServer roomServer) {
    instance.roomServer = roomServer;
  }
}
