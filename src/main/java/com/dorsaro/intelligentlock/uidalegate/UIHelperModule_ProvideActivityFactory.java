/*
 * Supplies the Activity held by UIHelperModule. get(), provideInstance and the static proxy all
 * end in module.provideActivity(). A null result throws NullPointerException with the @Provides
 * message instead of being injected.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIHelperModule_ProvideActivityFactory implements Factory<Activity> {
  private final UIHelperModule module;

  public UIHelperModule_ProvideActivityFactory(UIHelperModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    // Calls the module again on each get(); no value is cached here.
    return provideInstance(module);
  }

  public static Activity provideInstance(UIHelperModule module) {
    return proxyProvideActivity(module);
  }

  public static UIHelperModule_ProvideActivityFactory create(UIHelperModule module) {
    return new UIHelperModule_ProvideActivityFactory(module);
  }

  public static Activity proxyProvideActivity(UIHelperModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
