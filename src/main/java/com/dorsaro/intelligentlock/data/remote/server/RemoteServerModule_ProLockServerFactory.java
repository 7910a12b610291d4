/*
 * Dagger Factory supplying LockServer through RemoteServerModule.proLockServer, using the Retrofit
 * that the provider returns. Each get runs the module method again without caching. A null from
 * the module fails in checkNotNull with a NullPointerException carrying the shown message. create
 * and the proxy method give static access to the same steps.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProLockServerFactory implements Factory<LockServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProLockServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LockServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static LockServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    // The provider is read on every call, so the Retrofit used is whatever it currently supplies.
    return proxyProLockServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProLockServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProLockServerFactory(module, retrofitProvider);
  }

  public static LockServer proxyProLockServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proLockServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
