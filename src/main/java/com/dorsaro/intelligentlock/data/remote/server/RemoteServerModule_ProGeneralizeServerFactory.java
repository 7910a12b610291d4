/*
 * Dagger Factory that yields GeneralizeServer by calling RemoteServerModule.proGeneralizeServer
 * with the Retrofit from its provider. get, provideInstance and the proxy method form one chain,
 * each delegating to the next. Nothing is cached, and checkNotNull turns a null module result into
 * a NullPointerException with the shown text.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProGeneralizeServerFactory implements Factory<GeneralizeServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProGeneralizeServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeneralizeServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static GeneralizeServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is obtained here, on each call, rather than stored in the factory.
    return proxyProGeneralizeServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProGeneralizeServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProGeneralizeServerFactory(module, retrofitProvider);
  }

  public static GeneralizeServer proxyProGeneralizeServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proGeneralizeServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
