/*
 * Registers TestARouterActivity under "/test/interceptor" as the single route of the "test" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.intelligentlock.test.TestARouterActivity;

import java.util.Map;

public class ARouter$$Group$$test implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys share one type code, and extras 1 puts this route in the same flagged set as
    // routes like "/order/profile".
    atlas.put("/test/interceptor", RouteMeta.build(RouteType.ACTIVITY, TestARouterActivity.class, "/test/interceptor", "test", new java.util.HashMap<String, Integer>(){{put("extra_map", 11); put("test_bean", 11); }}, -1, 1));
  }
}
