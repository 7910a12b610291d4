/*
 * Fills WebDetailActivity's url field from the launching Intent's "url" string extra and logs an
 * error under the "ARouter::" tag when that extra is missing.
 */
package com.dorsaro.intelligentlock.ui.common;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebDetailActivity substitute = (WebDetailActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    // A missing extra is only logged; the field stays null and the activity still starts.
    if (null == substitute.url) {
      Log.e("ARouter::", "The field 'url' is null, in class '" + WebDetailActivity.class.getName() + "!");
    }
  }
}
