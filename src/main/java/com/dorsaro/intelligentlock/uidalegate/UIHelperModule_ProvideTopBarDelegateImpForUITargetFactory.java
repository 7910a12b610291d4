/*
 * Supplies a TopBarUIDelegate by pulling an UnbinderManager from its provider and passing it to
 * UIHelperModule.provideTopBarDelegateImpForUITarget. get() calls the static provideInstance,
 * which resolves the dependency, and then the proxy method checks the module result for null.
 */
package com.dorsaro.intelligentlock.uidalegate;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.base.ui.UnbinderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory implements Factory<TopBarUIDelegate> {
  private final UIHelperModule module;

  private final Provider<UnbinderManager> unbinderManagerProvider;

  public UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory(UIHelperModule module,
      Provider<UnbinderManager> unbinderManagerProvider) {
    this.module = module;
    this.unbinderManagerProvider = unbinderManagerProvider;
  }

  @Override
  public TopBarUIDelegate get() {
    return provideInstance(module, unbinderManagerProvider);
  }

  public static TopBarUIDelegate provideInstance(UIHelperModule module,
      Provider<UnbinderManager> unbinderManagerProvider) {
    // The UnbinderManager is fetched anew on each call, so no delegate is reused here; scoping, if
    // any, comes from the provider.
    return proxyProvideTopBarDelegateImpForUITarget(module, unbinderManagerProvider.get());
  }

  public static UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory create(
      UIHelperModule module, Provider<UnbinderManager> unbinderManagerProvider) {
    return new UIHelperModule_ProvideTopBarDelegateImpForUITargetFactory(module, unbinderManagerProvider);
  }

  public static TopBarUIDelegate proxyProvideTopBarDelegateImpForUITarget(UIHelperModule instance,
      UnbinderManager uiUnbinderManager) {
    // A null result from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTopBarDelegateImpForUITarget(uiUnbinderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
