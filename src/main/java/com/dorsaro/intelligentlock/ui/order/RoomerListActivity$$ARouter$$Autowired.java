/*
 * ARouter autowiring for RoomerListActivity: inject copies orderNo, hotelName and hotelImage as
 * strings and roomTypeId as an int from the launching intent into the activity's fields.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RoomerListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RoomerListActivity substitute = (RoomerListActivity)target;
    // With no extras, or with the key absent, the field keeps its current value as the default.
    substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
    // A null string is only logged; injection carries on and the field stays null.
    if (null == substitute.orderNo) {
      Log.e("ARouter::", "The field 'orderNo' is null, in class '" + RoomerListActivity.class.getName() + "!");
    }
    substitute.hotelName = substitute.getIntent().getExtras() == null ? substitute.hotelName : substitute.getIntent().getExtras().getString("hotelName", substitute.hotelName);
    if (null == substitute.hotelName) {
      Log.e("ARouter::", "The field 'hotelName' is null, in class '" + RoomerListActivity.class.getName() + "!");
    }
    substitute.hotelImage = substitute.getIntent().getExtras() == null ? substitute.hotelImage : substitute.getIntent().getExtras().getString("hotelImage", substitute.hotelImage);
    if (null == substitute.hotelImage) {
      Log.e("ARouter::", "The field 'hotelImage' is null, in class '" + RoomerListActivity.class.getName() + "!");
    }
    // An int needs no null check; a missing key keeps the field's current value.
    substitute.roomTypeId = substitute.getIntent().getIntExtra("roomTypeId", substitute.roomTypeId);
  }
}
