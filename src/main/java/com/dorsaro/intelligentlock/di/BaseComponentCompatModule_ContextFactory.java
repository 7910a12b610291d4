/*
 * Supplies a Context to a Dagger graph by calling the module's context method on every get(). The
 * module is the only input, and a null return becomes a NullPointerException with the given
 * message rather than being passed on.
 */
package com.dorsaro.intelligentlock.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseComponentCompatModule_ContextFactory implements Factory<Context> {
  private final BaseComponentCompatModule module;

  public BaseComponentCompatModule_ContextFactory(BaseComponentCompatModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(BaseComponentCompatModule module) {
    return proxyContext(module);
  }

  public static BaseComponentCompatModule_ContextFactory create(BaseComponentCompatModule module) {
    return new BaseComponentCompatModule_ContextFactory(module);
  }

  public static Context proxyContext(BaseComponentCompatModule instance) {
    return Preconditions.checkNotNull(
        instance.context(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
