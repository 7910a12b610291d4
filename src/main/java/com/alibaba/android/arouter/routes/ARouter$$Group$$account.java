/*
 * Adds the single route of the "account" group to ARouter's path table, which ARouter fills the
 * first time a path in that group is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.component.biz.account.ui.LoginActivity;

import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Three typed parameter keys; the last argument, the extras flag, is Integer.MIN_VALUE, the
    // @Route default.
    atlas.put("/account/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/account/login", "account", new java.util.HashMap<String, Integer>(){{put("actionTag", 4); put("extra_route_info_holder", 10); put("cancel_route_info", 10); }}, -1, -2147483648));
  }
}
