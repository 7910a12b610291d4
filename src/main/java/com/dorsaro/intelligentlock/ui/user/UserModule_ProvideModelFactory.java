/*
 * Turns UserModule.provideModel into a Factory that holds the module and five providers. get
 * passes the providers to provideInstance, which calls each one once, in the order user server,
 * app config server, coupons server, JSON service, user cache. The results go to
 * proxyProvideModel. DaggerUserConponent also calls proxyProvideModel directly with values it
 * fetched itself, and that method rejects a null model. No result is cached, so every get builds a
 * new model.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.base.json.JsonService;
import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.data.remote.server.AppConfigServer;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;
import com.dorsaro.intelligentlock.data.remote.server.UserServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  private final Provider<UserServer> userServerProvider;

  private final Provider<AppConfigServer> appConfigServerProvider;

  private final Provider<UserCouponsServer> userCouponsServerProvider;

  private final Provider<JsonService> jsonServiceProvider;

  private final Provider<UserCache> userCacheProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get.
   */
  public UserModule_ProvideModelFactory(
      UserModule module,
      Provider<UserServer> userServerProvider,
      Provider<AppConfigServer> appConfigServerProvider,
      Provider<UserCouponsServer> userCouponsServerProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<UserCache> userCacheProvider) {
    this.module = module;
    this.userServerProvider = userServerProvider;
    this.appConfigServerProvider = appConfigServerProvider;
    this.userCouponsServerProvider = userCouponsServerProvider;
    this.jsonServiceProvider = jsonServiceProvider;
    this.userCacheProvider = userCacheProvider;
  }

  /**
   * Every call re-runs all five providers and the module method; nothing is kept from earlier
   * calls.
   */
  @Override
  public UserContract.Model get() {
    return provideInstance(
        module,
        userServerProvider,
        appConfigServerProvider,
        userCouponsServerProvider,
        jsonServiceProvider,
        userCacheProvider);
  }

  /**
   * Provider arguments are evaluated left to right. If one provider throws, the ones after it are
   * never queried and no model is built.
   */
  public static UserContract.Model provideInstance(
      UserModule module,
      Provider<UserServer> userServerProvider,
      Provider<AppConfigServer> appConfigServerProvider,
      Provider<UserCouponsServer> userCouponsServerProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<UserCache> userCacheProvider) {
    return proxyProvideModel(
        module,
        userServerProvider.get(),
        appConfigServerProvider.get(),
        userCouponsServerProvider.get(),
        jsonServiceProvider.get(),
        userCacheProvider.get());
  }

  public static UserModule_ProvideModelFactory create(
      UserModule module,
      Provider<UserServer> userServerProvider,
      Provider<AppConfigServer> appConfigServerProvider,
      Provider<UserCouponsServer> userCouponsServerProvider,
      Provider<JsonService> jsonServiceProvider,
      Provider<UserCache> userCacheProvider) {
    return new UserModule_ProvideModelFactory(
        module,
        userServerProvider,
        appConfigServerProvider,
        userCouponsServerProvider,
        jsonServiceProvider,
        userCacheProvider);
  }

  /**
   * Takes resolved values, so callers holding plain objects can skip providers. The arguments
   * themselves are not checked, only the returned model.
   */
  public static UserContract.Model proxyProvideModel(
      UserModule instance,
      UserServer userServer,
      AppConfigServer appConfigServer,
      UserCouponsServer userCouponsServer,
      JsonService jsonService,
      UserCache userCache) {
    return Preconditions.checkNotNull(
        instance.provideModel(
            userServer, appConfigServer, userCouponsServer, jsonService, userCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
