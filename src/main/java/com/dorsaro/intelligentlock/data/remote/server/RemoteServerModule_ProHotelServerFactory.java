/*
 * Dagger Factory for HotelServer that forwards the provider's Retrofit to
 * RemoteServerModule.proHotelServer. Every get repeats the module call, since the factory holds
 * only the module and the provider. checkNotNull rejects a null result with a
 * NullPointerException. create and the static proxy offer the same path as static methods.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProHotelServerFactory implements Factory<HotelServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProHotelServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HotelServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static HotelServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is requested from the provider each time, not captured at construction.
    return proxyProHotelServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProHotelServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProHotelServerFactory(module, retrofitProvider);
  }

  public static HotelServer proxyProHotelServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proHotelServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
