/*
 * Exposes MyIncomeProfileModule.provideModel as a Factory. get fetches a UserCache from its
 * provider, passes it to the module and rejects a null result. Nothing is cached here, so each get
 * returns whatever provideModel returns, which in the module shown is a new model.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.component.biz.account.data.cache.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyIncomeProfileModule_ProvideModelFactory
    implements Factory<MyIncomeProfileModel> {
  private final MyIncomeProfileModule module;

  private final Provider<UserCache> userCacheProvider;

  public MyIncomeProfileModule_ProvideModelFactory(
      MyIncomeProfileModule module, Provider<UserCache> userCacheProvider) {
    this.module = module;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public MyIncomeProfileModel get() {
    return provideInstance(module, userCacheProvider);
  }

  public static MyIncomeProfileModel provideInstance(
      MyIncomeProfileModule module, Provider<UserCache> userCacheProvider) {
    // The UserCache is resolved again on every call instead of once at construction.
    return proxyProvideModel(module, userCacheProvider.get());
  }

  public static MyIncomeProfileModule_ProvideModelFactory create(
      MyIncomeProfileModule module, Provider<UserCache> userCacheProvider) {
    return new MyIncomeProfileModule_ProvideModelFactory(module, userCacheProvider);
  }

  public static MyIncomeProfileModel proxyProvideModel(
      MyIncomeProfileModule instance, UserCache userCache) {
    // If provideModel returns null, this throws a NullPointerException with the message below, so
    // null never reaches the presenter.
    return Preconditions.checkNotNull(
        instance.provideModel(userCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
