/*
 * Puts a presenter into a UserFragment. It gets it either from a provider in injectMembers, or
 * directly through injectPresenter, which DaggerUserConponent calls with a freshly built
 * presenter.
 */
package com.dorsaro.intelligentlock.ui.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<UserContract.Presenter> presenterProvider;

  public UserFragment_MembersInjector(Provider<UserContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserFragment> create(
      Provider<UserContract.Presenter> presenterProvider) {
    return new UserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserFragment instance) {
    // The provider is asked once per injection; whether that yields a new presenter depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UserFragment instance, UserContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
