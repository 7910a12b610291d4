/*
 * Lists every route group of the app against the class that loads it; ARouter reads this index at
 * init and loads a group's routes only when a path in it is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are the first path segment, so a route is found only if its group appears here.
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("distribution", ARouter$$Group$$distribution.class);
    routes.put("hotel", ARouter$$Group$$hotel.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("test", ARouter$$Group$$test.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("verify", ARouter$$Group$$verify.class);
  }
}
