/*
 * Registers the two provider services by path: JsonService as "/service/json" and
 * PathReplaceServiceImpl as "/service/path_replace". The providers table lists the same two
 * RouteMeta values by interface name, so lookup by path and by interface reach the same class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.intelligentlock.base.router.PathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/json", RouteMeta.build(RouteType.PROVIDER, JsonService.class, "/service/json", "service", null, -1, -2147483648));
    atlas.put("/service/path_replace", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/service/path_replace", "service", null, -1, -2147483648));
  }
}
