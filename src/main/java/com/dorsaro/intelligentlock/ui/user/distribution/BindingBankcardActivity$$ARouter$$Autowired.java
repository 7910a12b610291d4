/*
 * Sets a BindingBankcardActivity's distributionId from the long extra distribution_id. When the
 * extra is absent the field keeps its current value, 0 on a new instance.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BindingBankcardActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BindingBankcardActivity substitute = (BindingBankcardActivity)target;
    substitute.distributionId = substitute.getIntent().getLongExtra("distribution_id", substitute.distributionId);
  }
}
