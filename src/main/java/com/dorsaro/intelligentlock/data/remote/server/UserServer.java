/*
 * Declares the Retrofit HTTP API for member accounts: profile lookup and updates, SMS and
 * third-party login, password reset, real-name certification, image uploads, balance, withdrawal,
 * feedback, points, favourites, friends and bank-card binding. Each abstract method becomes a call
 * whose Observable emits the parsed response wrapper (BaseResponse, BaseObjectResponse or
 * BaseListResponse) once subscribed. Most paths begin with a {version} segment that the caller
 * fills through the version argument, so one method can reach different API versions. The two
 * static methods at the end send nothing; they only build one-entry parameter maps.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import android.support.annotation.IntDef;

import com.dorsaro.base.net.vo.BaseListResponse;
import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.component.biz.account.dto.OtherPlatformLoginBindMobileRequestBean;
import com.dorsaro.component.biz.account.dto.UserInfo;
import com.dorsaro.component.biz.account.dto.UserTokenWrapper;
import com.dorsaro.intelligentlock.model.BalanceEntity;
import com.dorsaro.intelligentlock.model.ConfirmationEntity;
import com.dorsaro.intelligentlock.model.FeedBackLableEntity;
import com.dorsaro.intelligentlock.model.FeedBackVo;
import com.dorsaro.intelligentlock.model.HotelEntityWrapper;
import com.dorsaro.intelligentlock.model.UserEntity;
import com.dorsaro.intelligentlock.model.UserPointsEntity;
import com.dorsaro.intelligentlock.model.VerifyResult;
import com.dorsaro.intelligentlock.model.bean.SmsAutoLoginBean;
import com.dorsaro.intelligentlock.model.request.BindingBankcardRequestEntity;

import io.reactivex.Observable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserServer {
    /**
     * Values for the type query parameter of uploadImage: 1 avatar, 2 face, 3 ID card.
     */
    int UPLOAD_IMAGE_TYPE_AVATAR = 1;
    int UPLOAD_IMAGE_TYPE_FACE = 2;
    int UPLOAD_IMAGE_TYPE_IDCARD = 3;
    @IntDef({UPLOAD_IMAGE_TYPE_AVATAR, UPLOAD_IMAGE_TYPE_FACE, UPLOAD_IMAGE_TYPE_IDCARD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadImageType {

    }

    /**
     * 找回密码
     */
    int FIND_PSD = 2;

    /**
     * 修改密码
     */
    int CHANGE_PSD = 3;

    /**
     * 获取用户个人信息
     */
    @GET("{version}/member/detail/byMobile")
    Observable<BaseObjectResponse<UserEntity>> getInformation(@Path("version") String version, @Query("mobile") String phone);

    /**
     * 获取当前登录用户的个人信息
     */
    @GET("{version}/member/detail")
    Observable<BaseObjectResponse<UserInfo>> getUserMessage(@Path("version") String version);

    @POST("api/user/add_user")
    Observable<BaseObjectResponse<UserInfo>> register(@Query("phone") String phone,
                                                      @Query("authCode") String authCode);

    /**
     * 手机短信验证码登录/注册
     */
    @Headers({"Skip-Header: yes"})
    @POST("{version}/member/sms/login")
    Observable<BaseObjectResponse<UserTokenWrapper>> smsAuthLogin(@Path("version") String version,
                                                                  @Body SmsAutoLoginBean bean);
    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("{version}/member/find_password")
    @Headers({"Skip-Header: yes"})
    Observable<BaseResponse> setNewPassowrd(@Path("version") String version,
                                            @Field("mobile") String mobile,
                                            @Field("password") String password,
                                            @Field("sms_code") String sms_code,
                                            @Field("type") int modify_type);

    /**
     * 完善信息
     */
    @POST("{version}/member/update_personal")
    Observable<BaseResponse> updateInfo(@Path("version") String version,
                                            @Query("nick_name") String nick_name,
                                            @Query("real_name") String real_name,
                                            @Query("id_card") String id_card,
                                            @Query("sex")int sex);

    /**
     * 完善信息
     */
    @POST("{version}/member/update_personal")
    Observable<BaseResponse> updateInfo(@Path("version") String version,
                                            @QueryMap Map<String,Object> params);

    /**
     * The version is fixed as "v3" in the path instead of coming from a parameter, and the call
     * takes no arguments.
     */
    @GET("v3/memberBalance/detail")
    Observable<BaseObjectResponse<BalanceEntity>> getBalance();

    /**
     * 获取实名认证初始化参数
     */
    @POST("{version}/member/certification_initialize")
    Observable<BaseObjectResponse<ConfirmationEntity>> getVerifyUrl(@Path("version") String version,@Query("realName") String name,@Query("idCard") String idCard);

    /**
     * 检查是否实名认证
     */
    @POST("{version}/member/certification_query")
    Observable<BaseObjectResponse<VerifyResult>> isVerifySuccess(@Path("version") String version);


    /**
     * 上传用户图片
     */
    @Headers("Discard-TimeOut:yes")
    @Multipart
    @POST("{version}/member/upload_member_images")
    Observable<BaseObjectResponse<UserInfo>> uploadImage(@Path("version") String version,
                                             @Part("file\"; filename=\"avatar.jpg\"") RequestBody file,
                                             @Query("type") @UploadImageType int type);

    /**
     * 上传用户身份证照片
     */
    @Multipart
    @POST("{version}/member/upload_IdCard_images")
    Observable<BaseObjectResponse<UserInfo>> uploadIdCardImage(@Path("version") String version,
                                                         @Part("positive_phone\"; filename=\"id_card_positive.jpg\"") RequestBody positive,
                                                         @Part("negative_phone\"; filename=\"id_card_positive.jpg\"") RequestBody negative);


    /**
     * 提现
     */
    @POST("{version}/basis/info-cash/save")
    Observable<BaseResponse> withdraw(@Path("version") String version, @Body Map<String,Object> map);

    /**
     * 用户反馈的类型
     */
    @GET("/v3/feedback/feedBackTypeList")
    Observable<BaseListResponse<FeedBackLableEntity>> getFeedBackTypeList();


    /**
     * 添加反馈
     */
    @POST("/v3/feedback/add_feedback")
    Observable<BaseObjectResponse<Object>> addFeedback(@Body FeedBackVo feedback);


    /**
     * Fetches one page of points records. page and size are ints, so they are always sent. year is
     * a String, so passing null drops the year parameter from the URL entirely.
     */
    @GET("{version}/member/score_record_page")
    Observable<BaseObjectResponse<UserPointsEntity>> userPoints(@Path("version") String version,
                                                                @Query("page") int page,
                                                                @Query("size") int size,
                                                                @Query("year") String year);

    /**
     * 第三方登录绑定手机号
     */
    @Headers({"Skip-Header: yes"})
    @POST("{version}/member/third_login_binding_mobile")
    Observable<BaseObjectResponse<UserTokenWrapper>> thirdLoginBind(@Path("version") String version,
                                                                    @Body OtherPlatformLoginBindMobileRequestBean parameter);

    /**
     * 第三方登录
     */
    @Headers({"Skip-Header: yes"})
    @POST("{version}/member/third_login")
    Observable<BaseObjectResponse<UserTokenWrapper>> thirdLogin(@Path("version") String version, @Body Map<String,Object> parameter);


    /**
     * 准备认证
     */
    @POST("{version}/member/member_authentication")
    Observable<BaseObjectResponse<ConfirmationEntity>> startVerify(@Path("version") String version);


    /**
     * 芝麻信用实名认证初始化
     */
    @POST("{version}/member/certification/initialize")
    Observable<BaseObjectResponse<String>> getZmxyVerifyUrl(@Path("version") String version);

    /**
     * 我的收藏
     */
    @POST("{version}/memberFavorites/member_favorites")
    Observable<BaseListResponse<HotelEntityWrapper.HotelEntity>> myCollecteds(@Path("version") String version,
                                                                              @Query("latitude") double latitude,
                                                                              @Query("longitude") double longitude,
                                                                              @Query("page") int page,
                                                                              @Query("size") int size);

    /**
     * 新增好友
     */
    @POST("{version}/memberFriends/more_add_friends")
    Observable<BaseResponse> addFriends(@Path("version") String version, @Body Map<String,Object> request);


    /**
     * 绑定银行卡
     */
    @POST("{version}/distribution/binding/bank")
    Observable<BaseResponse> bindingBankcard(@Path("version") String version,@Body BindingBankcardRequestEntity requestEntity);

    /**
     * Static helpers that build one-key request maps. The maps are immutable, so copy one before
     * adding more keys.
     * A null nickname is kept as a null value under "nick_name".
     */
    static Map<String, Object> createUpdateUserNicknameRequestBody(String nickname) {
        // Collections.singletonMap yields a map of size 1 whose key matches the nick_name query
        // name that updateInfo uses. Handed to the @QueryMap overload of updateInfo, a non-null
        // nickname would be sent as nick_name=<value> and nothing else.
        return Collections.singletonMap("nick_name", nickname);
    }

    /**
     * Same shape as the nickname helper, with the single key "mobile", the name getInformation and
     * setNewPassowrd also use for the phone number.
     */
    static Map<String, Object> createUpdateUserMobileRequestBody(String mobile) {
        return Collections.singletonMap("mobile", mobile);
    }
}
