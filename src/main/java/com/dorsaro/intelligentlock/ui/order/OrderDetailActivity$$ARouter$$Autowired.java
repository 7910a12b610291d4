/*
 * Fills OrderDetailActivity's order number from the launching intent's extras. If the value is
 * still null afterwards, it logs an error.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches the serialization service from ARouter and keeps it in this object's field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // With no extras bundle, the field keeps whatever value it already had. With a bundle, the
    // "extra_order_no" string replaces it, and the current value is used as the default when that
    // key is absent.
    substitute.mOrderNo = substitute.getIntent().getExtras() == null ? substitute.mOrderNo : substitute.getIntent().getExtras().getString("extra_order_no", substitute.mOrderNo);
    // A missing number only logs an error; the activity is still started, with a null mOrderNo.
    if (null == substitute.mOrderNo) {
      Log.e("ARouter::", "The field 'mOrderNo' is null, in class '" + OrderDetailActivity.class.getName() + "!");
    }
  }
}
