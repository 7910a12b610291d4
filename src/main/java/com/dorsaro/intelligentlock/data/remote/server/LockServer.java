package com.dorsaro.intelligentlock.data.remote.server;

import com.dorsaro.base.net.vo.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 门锁
 */
public interface LockServer {

    /**
     * 门锁操作
     *
     * @param type       1 开门, 2 取电, 3 断电 (Constants.Lock)
     * @param latitude   操作时的位置, 无定位时为 0
     * @param longitude  操作时的位置, 无定位时为 0
     * @param operateWay 操作来源, 1 为 App 内手动操作
     */
    @POST("{version}/lock/lock_operation")
    Observable<BaseResponse> lockOperation(@Path("version") String version,
                                           @Query("order_no") String orderNo,
                                           @Query("hotel_code") long hotelCode,
                                           @Query("room_no") String roomNo,
                                           @Query("type") int type,
                                           @Query("latitude") double latitude,
                                           @Query("longitude") double longitude,
                                           @Query("operate_way") int operateWay);
}
