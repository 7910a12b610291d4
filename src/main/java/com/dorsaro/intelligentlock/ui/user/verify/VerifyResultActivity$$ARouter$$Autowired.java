/*
 * Copies three intent extras into VerifyResultActivity: the message string, the verify-success
 * flag and the intent-from code. Each field keeps its current value when its extra is absent.
 */
package com.dorsaro.intelligentlock.ui.user.verify;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyResultActivity substitute = (VerifyResultActivity)target;
    // Checks that the intent has extras at all before reading a string with a default. Without
    // extras, messsage keeps its existing value.
    substitute.messsage = substitute.getIntent().getExtras() == null ? substitute.messsage : substitute.getIntent().getExtras().getString("extra_message", substitute.messsage);
    // Only logs when messsage is still null, whether from a missing extra or a null default;
    // nothing is thrown.
    if (null == substitute.messsage) {
      Log.e("ARouter::", "The field 'messsage' is null, in class '" + VerifyResultActivity.class.getName() + "!");
    }
    // The getBooleanExtra and getIntExtra defaults are the fields' current values, so absent
    // extras leave them unchanged.
    substitute.isAliyunVerifySuccess = substitute.getIntent().getBooleanExtra("extra_is_aliyun_verify_success", substitute.isAliyunVerifySuccess);
    substitute.intentFrom = substitute.getIntent().getIntExtra("_intent_from", substitute.intentFrom);
  }
}
