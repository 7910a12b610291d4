/*
 * Registers the two screens of the "verify" group, VerifyStepUploadImmediateUserImgActivity and
 * VerifyResultActivity, both with the default extras flag and opened by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dorsaro.intelligentlock.ui.user.verify.VerifyResultActivity;
import com.dorsaro.intelligentlock.ui.user.verify.VerifyStepUploadImmediateUserImgActivity;

import java.util.Map;

public class ARouter$$Group$$verify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/verify/capture_face_img", RouteMeta.build(RouteType.ACTIVITY, VerifyStepUploadImmediateUserImgActivity.class, "/verify/capture_face_img", "verify", null, -1, -2147483648));
    // "/verify/success" opens VerifyResultActivity; each of its three parameters has a different
    // type code, including code 0 for "extra_is_aliyun_verify_success".
    atlas.put("/verify/success", RouteMeta.build(RouteType.ACTIVITY, VerifyResultActivity.class, "/verify/success", "verify", new java.util.HashMap<String, Integer>(){{put("extra_is_aliyun_verify_success", 0); put("_intent_from", 3); put("extra_message", 8); }}, -1, -2147483648));
  }
}
