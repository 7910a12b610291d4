/*
 * Declares the Retrofit calls for the points and coupon service: point balance, coupon lists and
 * counts, coupon purchase orders and payment, coupon actions and transfers. No method carries a
 * path annotation. Each takes its address as a @Url argument, normally one of the constants here,
 * so the caller picks the endpoint on every call. getPayCouponOrderInfo sends a form-encoded
 * @FieldMap. couponAction and transfer take raw Map bodies of the kind the two static helpers
 * build.
 */
package com.dorsaro.intelligentlock.data.remote.server;

import android.support.v4.util.ArrayMap;

import com.dorsaro.base.net.vo.BaseObjectResponse;
import com.dorsaro.base.net.vo.BaseResponse;
import com.dorsaro.base.net.vo.ListPageResponse;
import com.dorsaro.intelligentlock.model.MyCouponEntity;
import com.dorsaro.intelligentlock.model.PayEntity;
import com.dorsaro.intelligentlock.model.dto.CouponOrderListDto;
import com.dorsaro.intelligentlock.model.dto.ExistAvailablePublishCoupon;
import com.dorsaro.intelligentlock.model.dto.PreCouponOrderDto;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserCouponsServer {
    // 点券服务地址: 相对路径, 按 Retrofit 的 baseUrl (Constants.BASE_URL) 解析
    String COUPON_URL_UPDATE =  "point/ticket/member/update";
    String COUPON_URL_POINTS_SEARCH = "point/ticket/integral/count/user";
    String COUPON_URL_EXIST_AVAILABLE_SALE = "point/ticket/exetis/availablesale";
    String COUPON_URL_MY_COUPON_LIST = "point/ticket/member/search/member";
    String COUPON_URL_COUNT = "point/ticket/member/count";
    String COUPON_URL_ORDER_LIST = "point/tickt/buy/find/all/dto";
    String COUPON_URL_PRE_ORDER = "point/tickt/buy/save/unpaid/ticket";
    String COUPON_URL_PAY = "point/tickt/buy/pay/order";
    String COUPON_URL_TRANSFER = "point/ticket/transfer/save";

    /** 获取我的积分 */
    @GET
    Observable<BaseObjectResponse<Integer>> getPoints(@Url String url, @Query("userId") long userId);

    /** 判断是否有优惠券可以出售  */
    @GET
    Observable<BaseObjectResponse<ExistAvailablePublishCoupon>> existAvailableSale(@Url String url);

    /** 获取我的优惠券列表  */
    @GET
    Observable<ListPageResponse<MyCouponEntity>> getMyCouponList(@Url String url, @Query("page") int page, @Query("size") int size, @Query("userId") long userId);


    /** 获取优惠券数量  */
    @GET
    Observable<BaseObjectResponse<Long>> getCouponsSt(@Url String url, @Query("userId") long userId);


    /** 获取优惠券订单列表   */
    @GET
    Observable<BaseObjectResponse<List<CouponOrderListDto>>> getCouponOrderListData(@Url String url, @Query("userId") long userId, @Query("buyStatus") int buyStatus);

    /** 预购买优惠券  */
    @FormUrlEncoded
    @POST
    Observable<BaseObjectResponse<PreCouponOrderDto>> preCouponOrder(@Url String url, @Field("userId") long userId );

    /** 购买优惠券支付  */
    @FormUrlEncoded
    @POST
    Observable<BaseObjectResponse<PayEntity>> getPayCouponOrderInfo(@Url String url, @FieldMap Map<String, Object> params);

    /** 优惠券操作  */
    @POST
    Observable<BaseObjectResponse<MyCouponEntity>> couponAction(@Url String url, @Body Map body);

    /** 优惠券转移  */
    @POST
    Observable<BaseResponse> transfer(@Url String url, @Body Map body);

    /**
     * Builds a body holding the member coupon id plus useStatus fixed at 3. With a JSON converter,
     * id 42 gives {"pointTicketMemberId":42,"useStatus":3}.
     */
    static Map<String, Object> createShellCouponRequestBody(long pointTicketMemberId) {
        // ArrayMap is a compact, array-backed map from the support library, suited to a few
        // entries like these.
        Map<String, Object> params = new ArrayMap<>();
        params.put("pointTicketMemberId", pointTicketMemberId);
        // The status value is constant, and this helper offers no way to send another.
        params.put("useStatus", 3);
        return params;
    }

    /**
     * Builds a transfer body from the mobile number, both user ids, the ticket id and the time.
     * transferTime is already a string, so its format is left entirely to the caller.
     */
    static Map<String, Object> createTransferRequestBody(String mobile, long passiveTransferUserId, long transferUserId, long pointTicketId, String transferTime){
        Map<String, Object> params = new ArrayMap<>();
        params.put("mobile", mobile);
        params.put("passiveTransferUserId", passiveTransferUserId);
        params.put("transferUserId", transferUserId);
        params.put("pointTicketId", pointTicketId);
        // A null mobile or transferTime stays in the map as a null value, and the converter
        // decides how it is written.
        params.put("transferTime", transferTime);
        return params;
    }
}
