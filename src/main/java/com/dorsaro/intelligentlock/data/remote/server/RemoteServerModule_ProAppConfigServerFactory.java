/*
 * Dagger Factory that supplies AppConfigServer by passing the Retrofit from its provider to
 * RemoteServerModule.proAppConfigServer. Each get calls the module again; nothing is cached here.
 * If the module returns null, checkNotNull throws a NullPointerException with the message shown.
 * The static create and proxy methods expose the same steps without an instance.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProAppConfigServerFactory implements Factory<AppConfigServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProAppConfigServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AppConfigServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AppConfigServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched from the provider on every call, not once at construction.
    return proxyProAppConfigServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProAppConfigServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProAppConfigServerFactory(module, retrofitProvider);
  }

  public static AppConfigServer proxyProAppConfigServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proAppConfigServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
