/*
 * Dagger Factory for CommonServer: get takes a Retrofit from the provider and hands it to
 * RemoteServerModule.proCommonServer. No instance is kept, so scoping is up to the component. A
 * null return from the module becomes a NullPointerException through checkNotNull. create builds
 * the factory, and the static proxy performs the call directly.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProCommonServerFactory implements Factory<CommonServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProCommonServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static CommonServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    // The provider is asked for Retrofit at each call, so a new or scoped Retrofit is used as
    // supplied.
    return proxyProCommonServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProCommonServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProCommonServerFactory(module, retrofitProvider);
  }

  public static CommonServer proxyProCommonServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proCommonServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
