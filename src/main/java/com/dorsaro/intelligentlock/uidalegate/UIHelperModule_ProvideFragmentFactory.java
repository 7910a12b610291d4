/*
 * Dagger factory that returns the module's fragment. get calls provideInstance, which calls
 * proxyProvideFragment, which calls provideFragment and rejects a null result. For a module built
 * with an activity or a UITarget, mFragment is null, so get throws a NullPointerException with the
 * message shown.
 */
package com.dorsaro.intelligentlock.uidalegate;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UIHelperModule_ProvideFragmentFactory implements Factory<Fragment> {
  private final UIHelperModule module;

  public UIHelperModule_ProvideFragmentFactory(UIHelperModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideInstance(module);
  }

  public static Fragment provideInstance(UIHelperModule module) {
    return proxyProvideFragment(module);
  }

  public static UIHelperModule_ProvideFragmentFactory create(UIHelperModule module) {
    return new UIHelperModule_ProvideFragmentFactory(module);
  }

  public static Fragment proxyProvideFragment(UIHelperModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
