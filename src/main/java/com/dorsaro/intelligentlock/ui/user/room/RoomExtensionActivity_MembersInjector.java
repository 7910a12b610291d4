/*
 * Sets four injected fields of RoomExtensionActivity: the top bar delegate through
 * BaseTopBarActivity's injector, then Gson, the room server and the order server through this
 * class's static setters. Providers are kept until injectMembers, which calls get once per field
 * on each call. The order matches the setter calls below.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.dorsaro.intelligentlock.base.BaseTopBarActivity_MembersInjector;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.OrderServer;
import com.dorsaro.intelligentlock.data.remote.server.RoomServer;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoomExtensionActivity_MembersInjector
    implements MembersInjector<RoomExtensionActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RoomServer> roomServerProvider;

  private final Provider<OrderServer> orderServerProvider;

  /**
   * Stores the four providers unchanged. A null provider would only fail when injectMembers calls
   * get on it.
   */
  public RoomExtensionActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<Gson> gsonProvider,
      Provider<RoomServer> roomServerProvider,
      Provider<OrderServer> orderServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.gsonProvider = gsonProvider;
    this.roomServerProvider = roomServerProvider;
    this.orderServerProvider = orderServerProvider;
  }

  public static MembersInjector<RoomExtensionActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<Gson> gsonProvider,
      Provider<RoomServer> roomServerProvider,
      Provider<OrderServer> orderServerProvider) {
    return new RoomExtensionActivity_MembersInjector(
        topBarUIDelegateProvider, gsonProvider, roomServerProvider, orderServerProvider);
  }

  @Override
  public void injectMembers(RoomExtensionActivity instance) {
    // This field is declared on the base activity, so the base class's injector assigns it, before
    // any subclass field.
    BaseTopBarActivity_MembersInjector.injectTopBarUIDelegate(
        instance, topBarUIDelegateProvider.get());
    // Each of the remaining fields gets a fresh get() from its provider. Whether two injections
    // share one instance depends on the provider's scope.
    injectGson(instance, gsonProvider.get());
    injectRoomServer(instance, roomServerProvider.get());
    injectOrderServer(instance, orderServerProvider.get());
  }

  /**
   * Static setters do a bare field write with no null check. A component can call them directly,
   * skipping the providers.
   */
  public static void injectGson(RoomExtensionActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectRoomServer(RoomExtensionActivity instance, RoomServer roomServer) {
    instance.roomServer = roomServer;
  }

  public static void injectOrderServer(RoomExtensionActivity instance, OrderServer orderServer) {
    instance.orderServer = orderServer;
  }
}
