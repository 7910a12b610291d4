/*
 * Dagger Factory for AccountService. It holds the ComponentsProviderModule and a Provider of
 * Context, and each get() asks that provider for a Context before calling the module's
 * provideAccountService. The static create and proxy methods let a component build the factory or
 * call the module directly.
 */
package com.dorsaro.intelligentlock.di;

import android.content.Context;

import com.dorsaro.component.biz.account.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentsProviderModule_ProvideAccountServiceFactory
  implements Factory<AccountService> {
  private final ComponentsProviderModule module;

  /**
   * The Context is resolved lazily: contextProvider.get() runs on every get() of this factory, not
   * when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ComponentsProviderModule_ProvideAccountServiceFactory(
      ComponentsProviderModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountService get() {
    return provideInstance(module, contextProvider);
  }

  public static AccountService provideInstance(
      ComponentsProviderModule module,
      Provider<Context> contextProvider) {
    return proxyProvideAccountService(module, contextProvider.get());
  }

  public static ComponentsProviderModule_ProvideAccountServiceFactory create(
      ComponentsProviderModule module,
      Provider<Context> contextProvider) {
    return new ComponentsProviderModule_ProvideAccountServiceFactory(module, contextProvider);
  }

  public static AccountService proxyProvideAccountService(
      ComponentsProviderModule instance, Context context) {
    // A null AccountService from the module stops here with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideAccountService(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
