/*
 * Fills TestARouterActivity's two marked fields from string extras in its launching intent. It
 * asks ARouter for a SerializationService each time it runs and uses it to turn each extra into a
 * typed object. When the service is missing or a result is null, it only logs an error and the
 * field is not set.
 */
package com.dorsaro.intelligentlock.test;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

public class TestARouterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Returns null when the app registers no SerializationService, and both fields then stay
    // unset.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestARouterActivity substitute = (TestARouterActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic type Map<String, Object>, which a
      // plain class literal would lose.
      substitute.objectMap = serializationService.parseObject(substitute.getIntent().getStringExtra("extra_map"), new TypeWrapper<Map<String, Object>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'objectMap' in class 'TestARouterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Although the fields are marked required, a null value is only logged here and no exception
    // is thrown.
    if (null == substitute.objectMap) {
      Log.e("ARouter::", "The field 'objectMap' is null, in class '" + TestARouterActivity.class.getName() + "!");
    }

    if (null != serializationService) {
      substitute.testBean = serializationService.parseObject(substitute.getIntent().getStringExtra("test_bean"), new TypeWrapper<TestBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'testBean' in class 'TestARouterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null == substitute.testBean) {
      Log.e("ARouter::", "The field 'testBean' is null, in class '" + TestARouterActivity.class.getName() + "!");
    }
  }
}
