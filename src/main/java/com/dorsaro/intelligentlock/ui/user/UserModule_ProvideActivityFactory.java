/*
 * Wraps UserModule.provideActivity as a Factory. Both get and provideInstance end in
 * proxyProvideActivity, which returns the module's activity or throws NullPointerException if it
 * is null.
 */
package com.dorsaro.intelligentlock.ui.user;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserModule_ProvideActivityFactory implements Factory<Activity> {
  private final UserModule module;

  public UserModule_ProvideActivityFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(UserModule module) {
    return proxyProvideActivity(module);
  }

  public static UserModule_ProvideActivityFactory create(UserModule module) {
    return new UserModule_ProvideActivityFactory(module);
  }

  /**
   * This check is where a null activity passed to the UserModule constructor first surfaces as an
   * error.
   */
  public static Activity proxyProvideActivity(UserModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
