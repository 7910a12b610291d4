/*
 * Fills the RoomExtensionRecordActivity's top bar delegate, refresh delegate and room server. The
 * first goes through BaseTopBarActivity's injector and the other two through this class. Providers
 * are only queried inside injectMembers, once per field per call, in the order shown.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomExtensionRecordActivity_MembersInjector
    implements MembersInjector<RoomExtensionRecordActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<RefreshDelegate> refreshDelegateProvider;

  private final Provider<RoomServer> roomServerProvider;

  /**
   * Keeps the three providers. Construction does no lookups, so it cannot fail on a missing
   * binding.
   */
  public RoomExtensionRecordActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<RefreshDelegate> refreshDelegateProvider,
      Provider<RoomServer> roomServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.refreshDelegateProvider = refreshDelegateProvider;
    this.roomServerProvider = roomServerProvider;
  }

  public static MembersInjector<RoomExtensionRecordActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<RefreshDelegate> refreshDelegateProvider,
      Provider<RoomServer> roomServerProvider) {
    return new RoomExtensionRecordActivity_MembersInjector(
        topBarUIDelegateProvider, refreshDelegateProvider, roomServerProvider);
  }

  @Override
  public void injectMembers(RoomExtensionRecordActivity instance) {
    // Base class field, so it is set through BaseTopBarActivity's injector ahead of this
    // activity's own fields.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    injectRefreshDelegate(instance, refreshDelegateProvider.get());
    injectRoomServer(instance, roomServerProvider.get());
  }

  /**
   * Static so a component can assign the field directly. The value is stored as given, null
   * included.
   */
  public static void injectRefreshDelegate(
      RoomExtensionRecordActivity instance, RefreshDelegate refreshDelegate) {
    instance.refreshDelegate = refreshDelegate;
  }

  public static void injectRoomServer(RoomExtensionRecordActivity instance, RoomServer roomServer) {
    instance.roomServer = roomServer;
  }
}
