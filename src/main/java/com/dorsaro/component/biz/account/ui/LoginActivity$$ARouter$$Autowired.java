/*
 * Fills LoginActivity's routed fields from its launching intent: a long action tag and two
 * parcelable route holders, each read by a fixed key.
 */
package com.dorsaro.component.biz.account.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // The field's current value serves as the default, so a missing actionTag extra leaves it
    // unchanged.
    substitute.intentExtra = substitute.getIntent().getLongExtra("actionTag", substitute.intentExtra);
    substitute.routePostcardHolder = substitute.getIntent().getParcelableExtra("extra_route_info_holder");
    substitute.cancelPostcardHolder = substitute.getIntent().getParcelableExtra("cancel_route_info");
  }
}
