/*
 * Dagger Factory that builds OrderServer by passing the provider's Retrofit to
 * RemoteServerModule.proOrderServer. The factory keeps only the module and the provider, so each
 * get calls the module afresh. checkNotNull throws a NullPointerException if the module returns
 * null. create and the static proxy repeat this path without an instance.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProOrderServerFactory implements Factory<OrderServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProOrderServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static OrderServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is taken from the provider at each call rather than once when the factory is built.
    return proxyProOrderServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProOrderServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProOrderServerFactory(module, retrofitProvider);
  }

  public static OrderServer proxyProOrderServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proOrderServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
