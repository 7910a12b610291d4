/*
 * Copies the hotelCode route parameter into a HotelDetailActivity. inject first fetches the
 * router's SerializationService, then reads the long intent extra named EXTRA_HOTEL_CODE and keeps
 * the field's current value when that extra is absent.
 */
package com.dorsaro.intelligentlock.ui.hotel;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotelDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HotelDetailActivity substitute = (HotelDetailActivity)target;
    substitute.hotelCode = substitute.getIntent().getLongExtra(HotelDetailActivity.EXTRA_HOTEL_CODE, substitute.hotelCode);
  }
}
