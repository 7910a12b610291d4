/*
 * Maps ARouter's service interface names to implementations, so a lookup by the
 * SerializationService or PathReplaceService type resolves to JsonService or
 * PathReplaceServiceImpl.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.dorsaro.base.json.JsonService;
import com.dorsaro.intelligentlock.base.router.PathReplaceServiceImpl;

import java.util.Map;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group here match the "service" group entries, so both kinds of lookup describe the
    // same provider.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonService.class, "/service/json", "service", null, -1, -2147483648));
    providers.put("com.alibaba.android.arouter.facade.service.PathReplaceService", RouteMeta.build(RouteType.PROVIDER, PathReplaceServiceImpl.class, "/service/path_replace", "service", null, -1, -2147483648));
  }
}
