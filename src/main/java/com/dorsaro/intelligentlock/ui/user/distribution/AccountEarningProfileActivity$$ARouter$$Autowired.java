/*
 * Rebuilds the UserGeneralizationInfoEntity of an AccountEarningProfileActivity from a serialized
 * string extra. It uses whatever SerializationService the router can locate.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dorsaro.intelligentlock.model.UserGeneralizationInfoEntity;

public class AccountEarningProfileActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountEarningProfileActivity substitute = (AccountEarningProfileActivity)target;
    // Without a registered SerializationService the entity field is left untouched and only an
    // error is logged. The activity's later reads then see the field's prior value, null on a
    // fresh instance.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass captures the full type, so parseObject knows which
      // class to build. The extra key is spelled "user_generalization_info_intity" and must match
      // the sender exactly.
      substitute.userGeneralizationInfoEntity = serializationService.parseObject(substitute.getIntent().getStringExtra("user_generalization_info_intity"), new TypeWrapper<UserGeneralizationInfoEntity>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'userGeneralizationInfoEntity' in class 'AccountEarningProfileActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
