package com.dorsaro.component.biz.account.data.remote;

import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.component.biz.account.Consts;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 账户组件的接口
 */
public interface AccountServer {

    /**
     * 第三方登录: accessToken, openId (仅微信), uid, platform (1 微信, 2 QQ, 3 新浪, 4 支付宝), pushId
     */
    @POST(Consts.API_VERSION + "/member/third_login")
    Observable<BaseObjectResponse<UserTokenWrapper>> thirdLogin(@Body Map<String, Object> parameter);
}
