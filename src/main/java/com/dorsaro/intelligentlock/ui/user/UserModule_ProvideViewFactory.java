/*
 * Exposes UserModule.provideView as a Factory. Every path ends in proxyProvideView, which returns
 * the view stored in the module and throws NullPointerException if that view is null.
 */
package com.dorsaro.intelligentlock.ui.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideViewFactory implements Factory<UserContract.View> {
  private final UserModule module;

  public UserModule_ProvideViewFactory(UserModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached: each get reads the module's view again, and that value is fixed once the
   * module is constructed.
   */
  @Override
  public UserContract.View get() {
    return provideInstance(module);
  }

  public static UserContract.View provideInstance(UserModule module) {
    return proxyProvideView(module);
  }

  public static UserModule_ProvideViewFactory create(UserModule module) {
    return new UserModule_ProvideViewFactory(module);
  }

  public static UserContract.View proxyProvideView(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
