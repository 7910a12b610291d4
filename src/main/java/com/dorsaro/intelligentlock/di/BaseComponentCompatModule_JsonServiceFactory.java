/*
 * Dagger Factory for the JsonService binding: get() goes through provideInstance to
 * proxyJsonService, which calls the module's jsonService(). The static methods let a component get
 * the value without holding a factory object.
 */
package com.dorsaro.intelligentlock.di;

import com.dorsaro.base.json.JsonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseComponentCompatModule_JsonServiceFactory
  implements Factory<JsonService> {
  private final BaseComponentCompatModule module;

  public BaseComponentCompatModule_JsonServiceFactory(BaseComponentCompatModule module) {
    this.module = module;
  }

  @Override
  public JsonService get() {
    return provideInstance(module);
  }

  public static JsonService provideInstance(BaseComponentCompatModule module) {
    return proxyJsonService(module);
  }

  public static BaseComponentCompatModule_JsonServiceFactory create(
      BaseComponentCompatModule module) {
    return new BaseComponentCompatModule_JsonServiceFactory(module);
  }

  public static JsonService proxyJsonService(BaseComponentCompatModule instance) {
    return Preconditions.checkNotNull(instance.jsonService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
