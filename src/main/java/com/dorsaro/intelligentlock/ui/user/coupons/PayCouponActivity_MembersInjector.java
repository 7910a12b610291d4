/*
 * Sets PayCouponActivity's accountService and userCouponsServer fields from the two providers held
 * since construction. injectMembers calls get() on each provider on every injection,
 * accountService first. The static inject methods let a caller assign one field directly without
 * building an injector.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.dorsaro.component.biz.account.AccountService;
import com.dorsaro.intelligentlock.data.remote.server.UserCouponsServer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCouponActivity_MembersInjector implements MembersInjector<PayCouponActivity> {
  private final Provider<AccountService> accountServiceProvider;

  private final Provider<UserCouponsServer> userCouponsServerProvider;

  public PayCouponActivity_MembersInjector(
      Provider<AccountService> accountServiceProvider,
      Provider<UserCouponsServer> userCouponsServerProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.userCouponsServerProvider = userCouponsServerProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<PayCouponActivity> create(
      Provider<AccountService> accountServiceProvider,
      Provider<UserCouponsServer> userCouponsServerProvider) {
    return new PayCouponActivity_MembersInjector(accountServiceProvider, userCouponsServerProvider);
  }

  @Override
  public void injectMembers(PayCouponActivity instance) {
    // Whether repeated injections share objects depends on the providers passed in, since get()
    // runs each time.
    injectAccountService(instance, accountServiceProvider.get());
    injectUserCouponsServer(instance, userCouponsServerProvider.get());
  }

  public static void injectAccountService(
      PayCouponActivity instance, AccountService accountService) {
    instance.accountService = accountService;
  }

  public static void injectUserCouponsServer(
      PayCouponActivity instance, UserCouponsServer userCouponsServer) {
    instance.userCouponsServer = userCouponsServer;
  }
}
