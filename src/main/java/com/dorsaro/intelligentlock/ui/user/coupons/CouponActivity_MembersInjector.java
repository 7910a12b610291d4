/*
 * Lets Dagger fill CouponActivity's top bar delegate, account service and coupon server.
 * injectMembers draws one value from each provider and passes it to the matching static setter.
 * The component uses the same setters with values it supplies itself.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.base.ui.TopBarUIDelegate;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CouponActivity_MembersInjector implements MembersInjector<CouponActivity> {
  private final Provider<TopBarUIDelegate> topBarUIDelegateProvider;

  private final Provider<AccountService> accountServiceProvider;

  private final Provider<UserCouponsServer> userCouponsServerProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public CouponActivity_MembersInjector(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<UserCouponsServer> userCouponsServerProvider) {
    this.topBarUIDelegateProvider = topBarUIDelegateProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.userCouponsServerProvider = userCouponsServerProvider;
  }

  public static MembersInjector<CouponActivity> create(
      Provider<TopBarUIDelegate> topBarUIDelegateProvider,
      Provider<AccountService> accountServiceProvider,
      Provider<UserCouponsServer> userCouponsServerProvider) {
    return new CouponActivity_MembersInjector(
        topBarUIDelegateProvider, accountServiceProvider, userCouponsServerProvider);
  }

  /**
   * The order is fixed: delegate, account service, coupon server; a provider that throws leaves
   * the later fields unset.
   */
  @Override
  public void injectMembers(CouponActivity instance) {
    injectTopBarUIDelegate(instance, topBarUIDelegateProvider.get());
    injectAccountService(instance, accountServiceProvider.get());
    injectUserCouponsServer(instance, userCouponsServerProvider.get());
  }

  /**
   * Static, so the component can set the field without a provider; no null check is made.
   */
  public static void injectTopBarUIDelegate(
      CouponActivity instance, TopBarUIDelegate topBarUIDelegate) {
    instance.topBarUIDelegate = topBarUIDelegate;
  }

  public static void injectAccountService(CouponActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectUserCouponsServer(
      CouponActivity instance, UserCouponsServer userCouponsServer) {
    instance.userCouponsServer = userCouponsServer;
  }
}
