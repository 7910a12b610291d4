/*
 * Supplies the UITarget by calling UIHelperModule.provideUITarget with no other dependency. get()
 * goes through provideInstance to the proxy method, which checks the module result for null.
 */
package com.dorsaro.intelligentlock.uidalegate;

import com.dorsaro.intelligentlock.base.ui.UITarget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIHelperModule_ProvideUITargetFactory implements Factory<UITarget<?>> {
  private final UIHelperModule module;

  public UIHelperModule_ProvideUITargetFactory(UIHelperModule module) {
    this.module = module;
  }

  @Override
  public UITarget<?> get() {
    return provideInstance(module);
  }

  public static UITarget<?> provideInstance(UIHelperModule module) {
    return proxyProvideUITarget(module);
  }

  public static UIHelperModule_ProvideUITargetFactory create(UIHelperModule module) {
    return new UIHelperModule_ProvideUITargetFactory(module);
  }

  public static UITarget<?> proxyProvideUITarget(UIHelperModule instance) {
    // A null target makes this throw NullPointerException, and callers never see null.
    return Preconditions.checkNotNull(instance.provideUITarget(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
