/*
 * Copies the long extra "extra_hotel_code" from the activity's intent into its hotelCode field.
 */
package com.dorsaro.intelligentlock.ui.user.room;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WifiConnectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WifiConnectionActivity substitute = (WifiConnectionActivity)target;
    // The field's current value is the default, so a missing extra leaves hotelCode unchanged.
    substitute.hotelCode = substitute.getIntent().getLongExtra("extra_hotel_code", substitute.hotelCode);
  }
}
