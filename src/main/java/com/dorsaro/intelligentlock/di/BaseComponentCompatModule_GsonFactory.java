/*
 * Supplies Gson to a Dagger graph: each get() calls the module's gson method again, so whether
 * callers share one Gson depends on the module or on the component's scoping, and a null return
 * fails with a NullPointerException.
 */
package com.dorsaro.intelligentlock.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseComponentCompatModule_GsonFactory implements Factory<Gson> {
  private final BaseComponentCompatModule module;

  public BaseComponentCompatModule_GsonFactory(BaseComponentCompatModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(BaseComponentCompatModule module) {
    return proxyGson(module);
  }

  public static BaseComponentCompatModule_GsonFactory create(BaseComponentCompatModule module) {
    return new BaseComponentCompatModule_GsonFactory(module);
  }

  public static Gson proxyGson(BaseComponentCompatModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
