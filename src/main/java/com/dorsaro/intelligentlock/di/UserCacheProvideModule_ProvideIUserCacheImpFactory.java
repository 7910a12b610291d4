/*
 * Dagger Factory for the UserCache binding: each get() passes through provideInstance and
 * proxyProvideIUserCacheImp to the module's provideIUserCacheImp, which returns the instance the
 * module was built with.
 */
package com.dorsaro.intelligentlock.di;

import com.dorsaro.component.biz.account.data.cache.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCacheProvideModule_ProvideIUserCacheImpFactory
  implements Factory<UserCache> {
  private final UserCacheProvideModule module;

  public UserCacheProvideModule_ProvideIUserCacheImpFactory(UserCacheProvideModule module) {
    this.module = module;
  }

  @Override
  public UserCache get() {
    return provideInstance(module);
  }

  public static UserCache provideInstance(UserCacheProvideModule module) {
    return proxyProvideIUserCacheImp(module);
  }

  public static UserCacheProvideModule_ProvideIUserCacheImpFactory create(
      UserCacheProvideModule module) {
    return new UserCacheProvideModule_ProvideIUserCacheImpFactory(module);
  }

  /**
   * Rejects a null cache with a NullPointerException, so a module built with null fails at first
   * injection rather than at construction.
   */
  public static UserCache proxyProvideIUserCacheImp(UserCacheProvideModule instance) {
    return Preconditions.checkNotNull(instance.provideIUserCacheImp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
