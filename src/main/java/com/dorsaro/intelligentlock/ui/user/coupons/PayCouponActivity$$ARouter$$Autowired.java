/*
 * Copies route extras from the launching Intent into a PayCouponActivity: the int couponPrice,
 * then the strings couponName, key and orderNo. Each field keeps its current value when its extra
 * is absent, and a string field still null afterwards is only logged, not rejected.
 */
package com.dorsaro.intelligentlock.ui.user.coupons;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayCouponActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayCouponActivity substitute = (PayCouponActivity)target;
    // getIntExtra needs no Bundle null check, unlike the string reads below; the field's current
    // value is the fallback.
    substitute.couponPrice = substitute.getIntent().getIntExtra("couponPrice", substitute.couponPrice);
    // The extra key is "couponName" while the field is couponTypeName, so a sender must use
    // "couponName" for the value to arrive.
    substitute.couponTypeName = substitute.getIntent().getExtras() == null ? substitute.couponTypeName : substitute.getIntent().getExtras().getString("couponName", substitute.couponTypeName);
    if (null == substitute.couponTypeName) {
      Log.e("ARouter::", "The field 'couponTypeName' is null, in class '" + PayCouponActivity.class.getName() + "!");
    }
    substitute.key = substitute.getIntent().getExtras() == null ? substitute.key : substitute.getIntent().getExtras().getString("key", substitute.key);
    if (null == substitute.key) {
      Log.e("ARouter::", "The field 'key' is null, in class '" + PayCouponActivity.class.getName() + "!");
    }
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    if (null == substitute.orderNo) {
      Log.e("ARouter::", "The field 'orderNo' is null, in class '" + PayCouponActivity.class.getName() + "!");
    }
  }
}
