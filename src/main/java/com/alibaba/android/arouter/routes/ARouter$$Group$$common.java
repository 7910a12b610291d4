/*
 * Adds the "common" group's one route, WebDetailActivity, to ARouter's path table, keyed by its
 * full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.intelligentlock.ui.common.WebDetailActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // When this route is opened by a Uri, ARouter converts the "url" query parameter by its listed
    // type code before delivering it.
    atlas.put("/common/web_detail", RouteMeta.build(RouteType.ACTIVITY, WebDetailActivity.class, "/common/web_detail", "common", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, -2147483648));
  }
}
