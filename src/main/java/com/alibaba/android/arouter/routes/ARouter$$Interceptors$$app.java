/*
 * Registers the app's two interceptors keyed by priority; ARouter runs interceptors in ascending
 * priority order, so WithdrawInterceptor (99) sees each navigation before LoginInterceptor (100).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.dorsaro.intelligentlock.base.router.LoginInterceptor;
import com.dorsaro.intelligentlock.base.router.WithdrawInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(99, WithdrawInterceptor.class);
    interceptors.put(100, LoginInterceptor.class);
  }
}
