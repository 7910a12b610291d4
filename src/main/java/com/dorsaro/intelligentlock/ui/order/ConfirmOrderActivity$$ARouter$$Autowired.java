/*
 * Copies the "auth_code" string extra from a ConfirmOrderActivity's launch intent into its
 * zhimaAuthCode field. The field keeps its current value when the intent has no extras or no such
 * key.
 */
package com.dorsaro.intelligentlock.ui.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConfirmOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any object other than a
    // ConfirmOrderActivity.
    ConfirmOrderActivity substitute = (ConfirmOrderActivity)target;
    substitute.zhimaAuthCode = substitute.getIntent().getExtras() == null ? substitute.zhimaAuthCode : substitute.getIntent().getExtras().getString("auth_code", substitute.zhimaAuthCode);
  }
}
