/*
 * Turns MyIncomeProfileModule.providePresenter into a Factory that resolves its four inputs from
 * providers on every get. provideInstance pulls the view, the model, the server and the user cache
 * in that order and hands them to the module. proxyProvidePresenter then rejects a null result.
 * This class caches nothing, so each presenter built here gets whatever model the model provider
 * yields at that moment.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.component.biz.account.data.cache.UserCache;
import com.dorsaro.intelligentlock.data.remote.server.GeneralizeServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyIncomeProfileModule_ProvidePresenterFactory
    implements Factory<MyIncomeProfileContract.Presenter> {
  private final MyIncomeProfileModule module;

  private final Provider<MyIncomeProfileContract.View> viewProvider;

  private final Provider<MyIncomeProfileModel> modelProvider;

  private final Provider<GeneralizeServer> generalizeServerProvider;

  private final Provider<UserCache> userCacheProvider;

  public MyIncomeProfileModule_ProvidePresenterFactory(
      MyIncomeProfileModule module,
      Provider<MyIncomeProfileContract.View> viewProvider,
      Provider<MyIncomeProfileModel> modelProvider,
      Provider<GeneralizeServer> generalizeServerProvider,
      Provider<UserCache> userCacheProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.generalizeServerProvider = generalizeServerProvider;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public MyIncomeProfileContract.Presenter get() {
    return provideInstance(
        module, viewProvider, modelProvider, generalizeServerProvider, userCacheProvider);
  }

  public static MyIncomeProfileContract.Presenter provideInstance(
      MyIncomeProfileModule module,
      Provider<MyIncomeProfileContract.View> viewProvider,
      Provider<MyIncomeProfileModel> modelProvider,
      Provider<GeneralizeServer> generalizeServerProvider,
      Provider<UserCache> userCacheProvider) {
    // All four providers are queried before the module method runs, so if any provider fails, no
    // presenter is created.
    return proxyProvidePresenter(
        module,
        viewProvider.get(),
        modelProvider.get(),
        generalizeServerProvider.get(),
        userCacheProvider.get());
  }

  /**
   * create and the constructor only store the providers. Nothing is resolved until get is called.
   */
  public static MyIncomeProfileModule_ProvidePresenterFactory create(
      MyIncomeProfileModule module,
      Provider<MyIncomeProfileContract.View> viewProvider,
      Provider<MyIncomeProfileModel> modelProvider,
      Provider<GeneralizeServer> generalizeServerProvider,
      Provider<UserCache> userCacheProvider) {
    return new MyIncomeProfileModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider, generalizeServerProvider, userCacheProvider);
  }

  public static MyIncomeProfileContract.Presenter proxyProvidePresenter(
      MyIncomeProfileModule instance,
      MyIncomeProfileContract.View view,
      MyIncomeProfileModel model,
      GeneralizeServer generalizeServer,
      UserCache userCache) {
    // A null presenter from the module fails here with the message below.
    return Preconditions.checkNotNull(
        instance.providePresenter(view, model, generalizeServer, userCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
