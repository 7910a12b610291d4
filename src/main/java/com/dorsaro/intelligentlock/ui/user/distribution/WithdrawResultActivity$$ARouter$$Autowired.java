/*
 * Copies the bank_name, bankcard_numb and amount extras into WithdrawResultActivity. Each field
 * keeps its current value when its extra is absent.
 */
package com.dorsaro.intelligentlock.ui.user.distribution;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawResultActivity substitute = (WithdrawResultActivity)target;
    // Reads from the extras bundle only when the intent has one; with no bundle, both strings stay
    // null.
    substitute.bankName = substitute.getIntent().getExtras() == null ? substitute.bankName : substitute.getIntent().getExtras().getString("bank_name", substitute.bankName);
    substitute.bankcardNumb = substitute.getIntent().getExtras() == null ? substitute.bankcardNumb : substitute.getIntent().getExtras().getString("bankcard_numb", substitute.bankcardNumb);
    // Read as an int. The caller passes the cent amount cast to int.
    substitute.amount = substitute.getIntent().getIntExtra("amount", substitute.amount);
  }
}
