/*
 * Supplies a RefreshDelegate by pulling an UnbinderManager from its provider and passing it to
 * UIHelperModule.provideRefreshDelegateImpForUITarget. get() calls the static provideInstance,
 * which resolves the dependency, and then the proxy method checks the module result for null.
 */
package com.dorsaro.intelligentlock.uidalegate;

import com.dorsaro.intelligentlock.base.ui.RefreshDelegate;
import com.dorsaro.intelligentlock.base.ui.UnbinderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory implements Factory<RefreshDelegate> {
  private final UIHelperModule module;

  private final Provider<UnbinderManager> unbinderManagerProvider;

  public UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory(UIHelperModule module,
      Provider<UnbinderManager> unbinderManagerProvider) {
    this.module = module;
    this.unbinderManagerProvider = unbinderManagerProvider;
  }

  @Override
  public RefreshDelegate get() {
    return provideInstance(module, unbinderManagerProvider);
  }

  public static RefreshDelegate provideInstance(UIHelperModule module,
      Provider<UnbinderManager> unbinderManagerProvider) {
    // The UnbinderManager is fetched anew on each call, so no delegate is reused here; scoping, if
    // any, comes from the provider.
    return proxyProvideRefreshDelegateImpForUITarget(module, unbinderManagerProvider.get());
  }

  public static UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory create(
      UIHelperModule module, Provider<UnbinderManager> unbinderManagerProvider) {
    return new UIHelperModule_ProvideRefreshDelegateImpForUITargetFactory(module, unbinderManagerProvider);
  }

  public static RefreshDelegate proxyProvideRefreshDelegateImpForUITarget(UIHelperModule instance,
      UnbinderManager uiUnbinderManager) {
    // A null result from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshDelegateImpForUITarget(uiUnbinderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
