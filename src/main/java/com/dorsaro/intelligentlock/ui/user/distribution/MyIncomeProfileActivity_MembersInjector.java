/*
 * Fills the two injectable fields of a MyIncomeProfileActivity, the top bar delegate and the
 * presenter, by asking each Provider for a value when injection runs. injectMembers fetches the
 * top bar delegate first, then the presenter, and writes both straight into package-visible
 * fields. The activity can use them only after this has run.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyIncomeProfileActivity_MembersInjector
    implements MembersInjector<MyIncomeProfileActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<MyIncomeProfileContract.Presenter> mPresenterProvider;

  public MyIncomeProfileActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<MyIncomeProfileContract.Presenter> mPresenterProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyIncomeProfileActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<MyIncomeProfileContract.Presenter> mPresenterProvider) {
    return new MyIncomeProfileActivity_MembersInjector(
        topBarUIDelegateProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MyIncomeProfileActivity instance) {
    // The providers are queried on every injectMembers call, so whether the same presenter comes
    // back depends on how the provider is scoped.
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The static setters let a caller assign a value it already holds without going through a
   * Provider.
   */
  public static void injectTopBarUIDelegate(
      MyIncomeProfileActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectMPresenter(
      MyIncomeProfileActivity instance, MyIncomeProfileContract.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
