/*
 * Fills CouponGiveActivity's coupon id and integral from the launching Intent's extras when
 * ARouter injects the activity.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CouponGiveActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CouponGiveActivity substitute = (CouponGiveActivity)target;
    // The field's current value is the fallback, so a missing extra leaves it unchanged; e.g. with
    // no "extra_coupon_id" extra, couponId keeps its prior value.
    substitute.couponId = substitute.getIntent().getLongExtra("extra_coupon_id", substitute.couponId);
    substitute.couponIntegral = substitute.getIntent().getIntExtra("extra_coupon_integral", substitute.couponIntegral);
  }
}
