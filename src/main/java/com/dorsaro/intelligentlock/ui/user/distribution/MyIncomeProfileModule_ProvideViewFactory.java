/*
 * Exposes the view held by MyIncomeProfileModule as a Factory. Every get returns the instance the
 * module was built with, after checking that it is not null.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyIncomeProfileModule_ProvideViewFactory
    implements Factory<MyIncomeProfileContract.View> {
  private final MyIncomeProfileModule module;

  public MyIncomeProfileModule_ProvideViewFactory(MyIncomeProfileModule module) {
    this.module = module;
  }

  @Override
  public MyIncomeProfileContract.View get() {
    return provideInstance(module);
  }

  public static MyIncomeProfileContract.View provideInstance(MyIncomeProfileModule module) {
    return proxyProvideView(module);
  }

  public static MyIncomeProfileModule_ProvideViewFactory create(MyIncomeProfileModule module) {
    return new MyIncomeProfileModule_ProvideViewFactory(module);
  }

  public static MyIncomeProfileContract.View proxyProvideView(MyIncomeProfileModule instance) {
    // If the module was built with a null view, this turns that mistake into an error at the first
    // lookup.
    return Preconditions.checkNotNull(
        instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
