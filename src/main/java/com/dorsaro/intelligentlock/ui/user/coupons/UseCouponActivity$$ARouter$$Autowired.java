/*
 * Fills a UseCouponActivity's couponId, couponMemberId and couponCode from Intent extras whose
 * keys carry the pointTicket prefix. Callers must send pointTicketId, pointTicketMemberId and
 * pointTicketCode.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UseCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UseCouponActivity substitute = (UseCouponActivity)target;
    // A missing long extra leaves couponId unchanged, because its current value is passed as the
    // default.
    substitute.couponId = substitute.getIntent().getLongExtra("pointTicketId", substitute.couponId);
    substitute.couponMemberId = substitute.getIntent().getLongExtra("pointTicketMemberId", substitute.couponMemberId);
    substitute.couponCode = substitute.getIntent().getExtras() == null ? substitute.couponCode : substitute.getIntent().getExtras().getString("pointTicketCode", substitute.couponCode);
    // Only the string is checked here; the two long fields cannot be null.
    if (null == substitute.couponCode) {
      Log.e("ARouter::", "The field 'couponCode' is null, in class '" + UseCouponActivity.class.getName() + "!");
    }
  }
}
