/*
 * Supplies an UnbinderManager by calling UIHelperModule.provideUnbinderManager with no other
 * dependency. get() goes through provideInstance to the proxy method, which checks the result for
 * null.
 */
package com.dorsaro.intelligentlock.uidalegate;

import com.dorsaro.intelligentlock.base.ui.UnbinderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIHelperModule_ProvideUnbinderManagerFactory implements Factory<UnbinderManager> {
  private final UIHelperModule module;

  public UIHelperModule_ProvideUnbinderManagerFactory(UIHelperModule module) {
    this.module = module;
  }

  @Override
  public UnbinderManager get() {
    return provideInstance(module);
  }

  public static UnbinderManager provideInstance(UIHelperModule module) {
    return proxyProvideUnbinderManager(module);
  }

  public static UIHelperModule_ProvideUnbinderManagerFactory create(UIHelperModule module) {
    return new UIHelperModule_ProvideUnbinderManagerFactory(module);
  }

  public static UnbinderManager proxyProvideUnbinderManager(UIHelperModule instance) {
    // The module is called on every get(), so any sharing of one manager depends on the module or
    // on scoping outside this class.
    return Preconditions.checkNotNull(instance.provideUnbinderManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
