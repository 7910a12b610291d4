/*
 * Dagger Factory that supplies UserCouponsServer by calling
 * RemoteServerModule.proUserCouponsServer with the Retrofit its provider returns. Each get goes
 * through provideInstance and the proxy to the module, keeping no instance. checkNotNull fails
 * with a NullPointerException and the shown message if the module returns null. create builds the
 * factory from a module and a provider.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RemoteServerModule_ProUserCouponsServerFactory implements Factory<UserCouponsServer> {
  private final RemoteServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RemoteServerModule_ProUserCouponsServerFactory(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserCouponsServer get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserCouponsServer provideInstance(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched from the provider on each call, so the factory holds no Retrofit of its
    // own.
    return proxyProUserCouponsServer(module, retrofitProvider.get());
  }

  public static RemoteServerModule_ProUserCouponsServerFactory create(
      RemoteServerModule module, Provider<Retrofit> retrofitProvider) {
    return new RemoteServerModule_ProUserCouponsServerFactory(module, retrofitProvider);
  }

  public static UserCouponsServer proxyProUserCouponsServer(RemoteServerModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.proUserCouponsServer(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
