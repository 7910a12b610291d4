/*
 * Dagger Factory for the Retrofit binding: every path through get(), provideInstance or
 * proxyRetrofit ends in the module's retrofit() call. create wraps a module instance so a
 * component can use it as a Factory.
 */
package com.dorsaro.intelligentlock.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class BaseComponentCompatModule_RetrofitFactory
  implements Factory<Retrofit> {
  private final BaseComponentCompatModule module;

  public BaseComponentCompatModule_RetrofitFactory(BaseComponentCompatModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module);
  }

  public static Retrofit provideInstance(BaseComponentCompatModule module) {
    return proxyRetrofit(module);
  }

  public static BaseComponentCompatModule_RetrofitFactory create(
      BaseComponentCompatModule module) {
    return new BaseComponentCompatModule_RetrofitFactory(module);
  }

  /**
   * A null Retrofit from the module fails here with a NullPointerException instead of being
   * injected.
   */
  public static Retrofit proxyRetrofit(BaseComponentCompatModule instance) {
    return Preconditions.checkNotNull(instance.retrofit(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
