/*
 * Turns UserModule.providePresenter into a Factory over the module and providers for view, model
 * and user cache. get resolves the three providers once each, in that order.
 * proxyProvidePresenter, also used directly by DaggerUserConponent, then calls the module and
 * throws if it returns null.
 */
package com.dorsaro.intelligentlock.ui.user;

import com.dorsaro.component.biz.account.data.cache.UserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePresenterFactory implements Factory<UserContract.Presenter> {
  private final UserModule module;

  private final Provider<UserContract.View> viewProvider;

  private final Provider<UserContract.Model> modelProvider;

  private final Provider<UserCache> userCacheProvider;

  public UserModule_ProvidePresenterFactory(
      UserModule module,
      Provider<UserContract.View> viewProvider,
      Provider<UserContract.Model> modelProvider,
      Provider<UserCache> userCacheProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public UserContract.Presenter get() {
    return provideInstance(module, viewProvider, modelProvider, userCacheProvider);
  }

  public static UserContract.Presenter provideInstance(
      UserModule module,
      Provider<UserContract.View> viewProvider,
      Provider<UserContract.Model> modelProvider,
      Provider<UserCache> userCacheProvider) {
    // The model provider is asked on every call, so each presenter gets whatever that provider
    // returns at that moment, new or shared depending on the provider.
    return proxyProvidePresenter(
        module, viewProvider.get(), modelProvider.get(), userCacheProvider.get());
  }

  public static UserModule_ProvidePresenterFactory create(
      UserModule module,
      Provider<UserContract.View> viewProvider,
      Provider<UserContract.Model> modelProvider,
      Provider<UserCache> userCacheProvider) {
    return new UserModule_ProvidePresenterFactory(
        module, viewProvider, modelProvider, userCacheProvider);
  }

  /**
   * Only the returned presenter is null-checked, not the view, model or cache passed in.
   */
  public static UserContract.Presenter proxyProvidePresenter(
      UserModule instance, UserContract.View view, UserContract.Model model, UserCache userCache) {
    return Preconditions.checkNotNull(
        instance.providePresenter(view, model, userCache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
