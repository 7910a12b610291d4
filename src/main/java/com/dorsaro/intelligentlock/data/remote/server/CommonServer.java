/*
 * Declares Retrofit endpoints for shared features: SMS codes and their verification, friends,
 * discovery data, the latest app version, Zhima authorization, device info, image upload, cities,
 * benefit data and room selection. Each method returns an RxJava Observable whose request runs
 * when it is subscribed. Most paths start with a {version} segment filled from the first argument,
 * while the two zhima calls use a fixed v3 prefix. The SMS type constants are the values for the
 * type query of sendCodeSMS and verifyMobile. REQUEST_SMS_CODE_TYPE_REBIND_MOBILE and
 * VERIFY_MOBILE_CHANGE_MOBILE share the value 5.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.intelligentlock.model.CityBean;
import com.dorsaro.intelligentlock.model.FoundDataEntity;
import com.dorsaro.intelligentlock.model.FriendEntity;
import com.dorsaro.intelligentlock.model.PublicBenefitEntity;
import com.dorsaro.intelligentlock.model.VersionEntity;
import com.dorsaro.intelligentlock.model.ZhiMaScoreEntity;
import com.dorsaro.intelligentlock.model.request.ClientInfo;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 通用功能
 */

public interface CommonServer {

    // 注册登陆获取验证码
    int REQUEST_SMS_CODE_TYPE_LOGIN = 1;

    // 修改密码获取验证码
    int REQUEST_SMS_CODE_TYPE_RESET_PASSWORD = 2;

    // 设置专属密码获取验证码
    int REQUEST_SMS_CODE_TYPE_CHANGE_PASSWORD = 3;

    // 修改手机号
    int REQUEST_SMS_CODE_TYPE_VERIFY_OLD_MOBILE = 4;

    // 设置新手机号
    int REQUEST_SMS_CODE_TYPE_REBIND_MOBILE = 5;
    //验证手机号是否可用(用于修改手机)
    int VERIFY_MOBILE_CHANGE_MOBILE = 5;


    /**
     * Source retention drops this annotation at compile time, and it declares no allowed values,
     * so nothing checks the int passed as an SMS type.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RequestSmsCodeType {
    }

    /**
     * 发送验证码
     *
     * @param mobile
     * @param type
     * @return
     */
    @POST("{version}/captcha/send")
    @Headers("Skip-Header: yes")
    Observable<BaseResponse> sendCodeSMS(@Path("version") String version, @Query("mobile") String mobile, @Query("type") int type);


    /**
     * 验证手机号与验证码是否合法
     *
     * @param version
     * @param mobile
     * @param sms_code
     * @param type
     * @return
     */
    @POST("{version}/member/verify_forget_code")
    @Headers("Skip-Header: yes")
    Observable<BaseResponse> verifyMobile(@Path("version") String version,
                                          @Query("mobile") String mobile,
                                          @Query("sms_code") String sms_code,
                                          @Query("type") int type);

    /**
     * 新增好友
     *
     * @param version
     * @param phone
     * @param name
     * @return
     */
    @POST("{version}/memberFriends/add_friends")
    Observable<BaseResponse> addFrient(@Path("version") String version, @Query("phone") String phone, @Query("nick_name") String name);

    /**
     * 发现数据展示
     *
     * @return
     */
    @GET("{version}/foundPage/list")
    Observable<BaseObjectResponse<FoundDataEntity>> getFoundData(@Path("version") String version);

    /**
     * The argument named versionName fills the same {version} path segment as in the other
     * methods.
     */
    @GET("{version}/app_version/latest_version")
    Observable<BaseObjectResponse<VersionEntity>> lastVersion(@Path("version")String versionName);

    /**
     * 获取支付宝zhima授权
     * @return
     */
    @GET("v3/zhima/scope/url")
    Observable<BaseObjectResponse<String>> getZhimaScopeQueryUri();

    /**
     * 请求zhima书面结果
     * @param auth_code
     * @return
     */
    @GET("v3/zhima/scope")
    Observable<BaseObjectResponse<ZhiMaScoreEntity>> getZhimaScopeQuery(@Query("authCode") String auth_code);

    /**
     * 上传设备信息
     * @return
     */
    @POST("{version}/client_device/save")
    Observable<BaseResponse> postDeviceInfo(@Path("version")String version,@Body ClientInfo clientInfo);

    /**
     * Each map entry becomes one multipart part named by its key. CustomHttpHeaderInterceptor
     * strips only Skip-Header, so it leaves this Discard-TimeOut marker untouched.
     */
    @Multipart
    @POST("{version}/upload/images")
    @Headers("Discard-TimeOut:yes")
    Observable<BaseListResponse<String>> uploadImages(@Path("version")String version,@PartMap Map<String, RequestBody> map);

    /**
     * 获取城市列表
     * @return
     */
    @GET("{version}/area/city_list")
    @Headers("Skip-Header: yes")
    Observable<BaseObjectResponse<CityBean>> getCityList(@Path("version")String version);

    /**
     * 获取我的好友列表
     * @param version
     * @return
     */
    @POST("{version}/memberFriends/my_friends")
    Observable<BaseListResponse<FriendEntity>> getMyFriendList(@Path("version")String version);

    /**
     * 公益活动展示
     * @param version
     * @param page
     * @param size
     * @return
     */
    @GET("{version}/roomSavePowerTime/member_save_time_page")
    Observable<BaseObjectResponse<PublicBenefitEntity>> getPublicBenefitData(@Path("version")String version ,@Query("page")int page,@Query("size")int size,@Query("year")String year);

    //===========================客房模式===================================

    /**
     * 确认房间号
     * 如果是按间入住的模式 room_no 则 为房间号(多个间 逗号分割 若为按间 房间号 只有一个)
     * 如果是 按房 入住那么 room_no 为选择的房间号
     * <p/>
     * 1.校验房间号是否合法有效 即是否有可入住房的数量
     * 2.若校验 有可用 房间数可进入 下个流程 若无则 提示 房间号错误
     * 3.返回个人的钥匙列表
     *
     * @param orderNo
     * @param roomTypeId
     * @param roomNO
     * @return
     */
    @POST("{version}/ordersRoomNumber/choose_room_number")
    Observable<BaseResponse> selectedRoomNumber(@Path("version") String version,
                                                @Query("order_no") String orderNo,
                                                @Query("room_type_id") int roomTypeId,
                                                @Query("room_nos") String roomNO);


}
