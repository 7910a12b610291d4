/*
 * Registers the three routes of the "hotel" group. The group is the first path segment, so the
 * three-segment "/hotel/room/wifi_connection" lives here too. Each put is keyed by the full path,
 * so a repeated path would replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.intelligentlock.ui.hotel.HotelDetailActivity;
import com.dorsaro.intelligentlock.ui.order.process.CheckingInSettleActivity;
import com.dorsaro.intelligentlock.ui.user.room.WifiConnectionActivity;

import java.util.Map;

public class ARouter$$Group$$hotel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hotel/hotel_detail", RouteMeta.build(RouteType.ACTIVITY, HotelDetailActivity.class, "/hotel/hotel_detail", "hotel", new java.util.HashMap<String, Integer>(){{put("hotelCode", 4); }}, -1, -2147483648));
    // The key "extra_hotel_code" is distinct from "hotelCode" above even though both carry the
    // same code, so a Uri must use this screen's own name.
    atlas.put("/hotel/room/wifi_connection", RouteMeta.build(RouteType.ACTIVITY, WifiConnectionActivity.class, "/hotel/room/wifi_connection", "hotel", new java.util.HashMap<String, Integer>(){{put("extra_hotel_code", 4); }}, -1, -2147483648));
    atlas.put("/hotel/settle_checking_in", RouteMeta.build(RouteType.ACTIVITY, CheckingInSettleActivity.class, "/hotel/settle_checking_in", "hotel", null, -1, -2147483648));
  }
}
