/*
 * Registers InviteUserActivity under "/distribution/invite_user" when the "distribution" group is
 * first loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.intelligentlock.ui.user.distribution.InviteUserActivity;

import java.util.Map;

public class ARouter$$Group$$distribution implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map, and extras is 1 rather than the Integer.MIN_VALUE default, so interceptors
    // reading the flag can tell this route apart.
    atlas.put("/distribution/invite_user", RouteMeta.build(RouteType.ACTIVITY, InviteUserActivity.class, "/distribution/invite_user", "distribution", null, -1, 1));
  }
}
