/*
 * Dagger Factory for RoomServer: get hands the Retrofit from its provider to
 * RemoteServerModule.proRoomServer. There is no caching, so every call reaches the module. A null
 * return is turned into a NullPointerException by checkNotNull with the shown message. create and
 * the static proxy expose the same chain.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProRoomServerFactory implements Factory<RoomServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProRoomServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RoomServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static RoomServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    // The provider is asked for Retrofit on every call instead of once at construction.
    return proxyProRoomServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProRoomServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProRoomServerFactory(module, retrofitProvider);
  }

  public static RoomServer proxyProRoomServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proRoomServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
