/*
 * Registers MainActivity as "/main/container", the only route in the "main" group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.intelligentlock.ui.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // For a Uri-based open, ARouter converts only the query parameters named in this map, here
    // one, by its type code.
    atlas.put("/main/container", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/container", "main", new java.util.HashMap<String, Integer>(){{put("extra_selected_fragment_position", 3); }}, -1, -2147483648));
  }
}
