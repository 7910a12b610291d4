/*
 * Reads OrderPayResultActivity's intent entity from the launching intent, and logs an error when
 * it is missing.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderPayResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Fetches ARouter's serialization service and keeps it in this object's field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderPayResultActivity substitute = (OrderPayResultActivity)target;
    // Always overwrites the field, so an absent "intent_entity" extra leaves it null. An extra of
    // a different Serializable type would throw a ClassCastException at this cast.
    substitute.mIntentEntity = (OrderPayResultActivity.IntentEntity) substitute.getIntent().getSerializableExtra("intent_entity");
    // A null entity only logs an error; the activity carries on.
    if (null == substitute.mIntentEntity) {
      Log.e("ARouter::", "The field 'mIntentEntity' is null, in class '" + OrderPayResultActivity.class.getName() + "!");
    }
  }
}
