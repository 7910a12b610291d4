/*
 * Injects the top bar delegate into a SelectBankActivity by reading it from a Provider and writing
 * it into the package-visible field. It is the only member this injector sets.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectBankActivity_MembersInjector
    implements MembersInjector<SelectBankActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  public SelectBankActivity_MembersInjector(Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
  }

  public static MembersInjector<SelectBankActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider) {
    return new SelectBankActivity_MembersInjector(topBarUIDelegateProvider);
  }

  @Override
  public void injectMembers(SelectBankActivity instance) {
    // The provider is read on every injectMembers call, so repeated injection may yield a
    // different delegate, depending on its scoping.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
  }

  public static void injectTopBarUIDelegate(
      SelectBankActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }
}
