/*
 * Supplies a HolderListViewDelegate by taking an UnbinderManager from its provider and passing it
 * to UIHelperModule.provideHolderListView. The instance get() calls the static provideInstance,
 * and proxyProvideHolderListView turns a null module result into an exception.
 */
package com.dorsaro.intelligentlock.uidalegate;

import com.dorsaro.intelligentlock.base.ui.UnbinderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UIHelperModule_ProvideHolderListViewFactory implements Factory<HolderListViewDelegate> {
  private final UIHelperModule module;

  private final Provider<UnbinderManager> unbinderManagerProvider;

  public UIHelperModule_ProvideHolderListViewFactory(UIHelperModule module,
      Provider<UnbinderManager> unbinderManagerProvider) {
    this.module = module;
    this.unbinderManagerProvider = unbinderManagerProvider;
  }

  @Override
  public HolderListViewDelegate get() {
    return provideInstance(module, unbinderManagerProvider);
  }

  public static HolderListViewDelegate provideInstance(UIHelperModule module,
      Provider<UnbinderManager> unbinderManagerProvider) {
    // The provider is asked again on every call, and nothing is cached here, so each delegate gets
    // whatever UnbinderManager the provider returns at that moment.
    return proxyProvideHolderListView(module, unbinderManagerProvider.get());
  }

  public static UIHelperModule_ProvideHolderListViewFactory create(UIHelperModule module,
      Provider<UnbinderManager> unbinderManagerProvider) {
    return new UIHelperModule_ProvideHolderListViewFactory(module, unbinderManagerProvider);
  }

  public static HolderListViewDelegate proxyProvideHolderListView(UIHelperModule instance,
      UnbinderManager uiUnbinderManager) {
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(instance.provideHolderListView(uiUnbinderManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
