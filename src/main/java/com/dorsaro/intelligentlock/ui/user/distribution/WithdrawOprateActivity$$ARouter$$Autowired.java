/*
 * Fills WithdrawOprateActivity's user info field by parsing a string extra with whatever
 * SerializationService the router can supply. If no such service is available, the field is left
 * untouched and only an error is logged.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;

public class WithdrawOprateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on each inject call and overwrites the one stored by the
    // previous call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawOprateActivity substitute = (WithdrawOprateActivity)target;
    if (null != serializationService) {
      // The key user_generalization_info_entity must match the one the sender used. A missing
      // extra passes null to parseObject, and what happens then depends on that service.
      substitute.userGeneralizationInfoEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("user_generalization_info_entity"), new TypeWrapper<UserGeneralizationInfoEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'userGeneralizationInfoEntity' in class 'WithdrawOprateActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
