/*
 * Reads couponPrice, couponTypeName and couponNo from a PayCouponSuccessFragment's arguments
 * Bundle. Each field keeps its current value when its key is missing, and a string field left null
 * is logged.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCouponSuccessFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCouponSuccessFragment substitute = (PayCouponSuccessFragment)target;
    // getArguments() is used without a null check, so the fragment needs an arguments Bundle
    // before inject runs or a NullPointerException follows.
    substitute.couponPrice = substitute.getArguments().getInt("couponPrice", substitute.couponPrice);
    // Here the key matches the field name couponTypeName, unlike the activity, which reads
    // "couponName".
    substitute.couponTypeName = substitute.getArguments().getString("couponTypeName", substitute.couponTypeName);
    if (null == substitute.couponTypeName) {
      Log.e("ARouter::", "The field 'couponTypeName' is null, in class '" + PayCouponSuccessFragment.class.getName() + "!");
    }
    substitute.couponNo = substitute.getArguments().getString("couponNo", substitute.couponNo);
    if (null == substitute.couponNo) {
      Log.e("ARouter::", "The field 'couponNo' is null, in class '" + PayCouponSuccessFragment.class.getName() + "!");
    }
  }
}
