/*
 * Registers the six order screens, each under its full path with its target activity, optional
 * parameter types and extras flag. Only "/order/profile" carries extras 1; the other five keep the
 * Integer.MIN_VALUE default, which matters to any interceptor that reads the flag.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.intelligentlock.ui.order.ConfirmOrderActivity;
import com.dorsaro.intelligentlock.ui.order.OrderContainerActivity;
import com.dorsaro.intelligentlock.ui.order.OrderDetailActivity;
import com.dorsaro.intelligentlock.ui.order.OrderPayResultActivity;
import com.dorsaro.intelligentlock.ui.order.RoomConsumeOrderActivity;
import com.dorsaro.intelligentlock.ui.order.RoomerListActivity;

import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/confirm_order", RouteMeta.build(RouteType.ACTIVITY, ConfirmOrderActivity.class, "/order/confirm_order", "order", new java.util.HashMap<String, Integer>(){{put("auth_code", 8); }}, -1, -2147483648));
    atlas.put("/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/detail", "order", new java.util.HashMap<String, Integer>(){{put("extra_order_no", 8); }}, -1, -2147483648));
    // Code 9 appears only on this key in the group, so its value is converted differently from the
    // code-8 keys around it.
    atlas.put("/order/pay_result", RouteMeta.build(RouteType.ACTIVITY, OrderPayResultActivity.class, "/order/pay_result", "order", new java.util.HashMap<String, Integer>(){{put("intent_entity", 9); }}, -1, -2147483648));
    atlas.put("/order/profile", RouteMeta.build(RouteType.ACTIVITY, OrderContainerActivity.class, "/order/profile", "order", null, -1, 1));
    atlas.put("/order/room_consume", RouteMeta.build(RouteType.ACTIVITY, RoomConsumeOrderActivity.class, "/order/room_consume", "order", null, -1, -2147483648));
    // Four keys are listed; a Uri for this route must use these exact names, and "roomTypeId" has
    // a different code from the other three.
    atlas.put("/order/roomer_list", RouteMeta.build(RouteType.ACTIVITY, RoomerListActivity.class, "/order/roomer_list", "order", new java.util.HashMap<String, Integer>(){{put("orderNo", 8); put("hotelImage", 8); put("hotelName", 8); put("roomTypeId", 3); }}, -1, -2147483648));
  }
}
