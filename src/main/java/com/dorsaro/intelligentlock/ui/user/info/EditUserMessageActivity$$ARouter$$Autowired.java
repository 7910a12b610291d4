/*
 * When the router injects an EditUserMessageActivity, copies its two intent extras into that
 * activity's fields.
 */
package com.dorsaro.intelligentlock.ui.user.info;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditUserMessageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditUserMessageActivity substitute = (EditUserMessageActivity)target;
    // If the extra is absent, editType keeps its current value, while nickName becomes null.
    substitute.editType = substitute.getIntent().getIntExtra("extra_edit_what", substitute.editType);
    substitute.nickName = substitute.getIntent().getStringExtra("extra_nick_name");
  }
}
