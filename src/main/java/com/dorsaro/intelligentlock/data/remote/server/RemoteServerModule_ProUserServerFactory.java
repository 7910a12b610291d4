/*
 * Supplies UserServer instances to a Dagger graph. Each get() asks the Retrofit provider for an
 * instance and passes it, with the stored module, to the module's proUserServer method. A null
 * result fails with a NullPointerException carrying the given message. The static create and proxy
 * methods let a component build the factory, or run the provision directly without one.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProUserServerFactory implements Factory<UserServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProUserServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return proxyProUserServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProUserServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProUserServerFactory(module, retrofitProvider);
  }

  public static UserServer proxyProUserServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proUserServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
