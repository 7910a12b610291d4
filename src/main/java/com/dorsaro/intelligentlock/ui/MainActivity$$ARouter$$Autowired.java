package com.dorsaro.intelligentlock.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills MainActivity.fragmentPosition from the launching Intent's
 * extra_selected_fragment_position, keeping the field's current value when that extra is absent.
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a MainActivity, otherwise this cast throws ClassCastException.
    MainActivity substitute = (MainActivity)target;
    substitute.fragmentPosition = substitute.getIntent().getIntExtra("extra_selected_fragment_position", substitute.fragmentPosition);
  }
}
