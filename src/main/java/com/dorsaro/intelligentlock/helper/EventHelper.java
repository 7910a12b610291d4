/*
 * Gathers the app's cross-screen notifications as static methods, each building one event object
 * from its arguments and posting it to the default EventBus instance. Some methods post directly
 * and the rest go through emitEvent, which makes the same call. Subscribers registered for each
 * event type receive it. No state is kept here, so the methods can be called in any order.
 */
package com.dorsaro.intelligentlock.helper;

import com.dorsaro.component.biz.account.dto.LoginStateChangeEvent;
import com.dorsaro.intelligentlock.model.event.CheckOutEvent;
import com.dorsaro.intelligentlock.model.event.CouponTransferEvent;
import com.dorsaro.intelligentlock.model.event.IbeaconEvent;
import com.dorsaro.intelligentlock.model.event.OrderCreatedEvent;
import com.dorsaro.intelligentlock.model.event.OrderPayEvent;
import com.dorsaro.intelligentlock.model.event.RoomExtensionSuccessEvent;
import com.dorsaro.intelligentlock.model.event.RoomerCheckingInChangeEvent;
import com.dorsaro.intelligentlock.model.event.SelectedRoomEvent;
import com.dorsaro.intelligentlock.model.event.UsableBalanceChangeEvent;
import com.dorsaro.intelligentlock.model.event.UserInfoChangeEvent;
import com.dorsaro.intelligentlock.model.event.UserPointsChangeEvent;
import com.dorsaro.intelligentlock.model.event.ZmxyVerifySuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class EventHelper {

    /**
     * Shared helper used by the later notify methods; identical to posting on the default bus
     * directly.
     */
    private static void emitEvent(Object event) {
        EventBus.getDefault().post(event);
    }


    /**
     * 发送下单成功事件
     *
     * @param orderId 订单ID
     */
    public static void sendOrderCreateEvent(String orderId) {
        // The event carries only the new order's id.
        EventBus.getDefault().post(new OrderCreatedEvent(orderId));
    }

    /**
     * 分发用户登录状态变更事件
     *
     * @param isLogin 是否登录成功
     * @param userId  用户ID
     */
    public static void notifyLoginStateChangeEvent(boolean isLogin, long userId) {
        // Carries both the login flag and the user id, so subscribers can tell a login from a
        // logout.
        LoginStateChangeEvent event = new LoginStateChangeEvent(isLogin, userId);
        EventBus.getDefault().post(event);
    }

    /**
     * 芝麻信用验证成功时分发事件
     */
    public static void notifyZmxyVerifySuccess() {
        // The event carries no data; its type alone signals the verification result.
        EventBus.getDefault().post(new ZmxyVerifySuccessEvent());
    }

    /**
     * 分发住客信息修改成功事件
     *
     * @param roomerId 修改或添加住客id
     */
    public static void notifyRoomerCheckingInChange(String roomerId) {
        // The second constructor argument is always false here, whichever roomer id is passed.
        EventBus.getDefault().post(new RoomerCheckingInChangeEvent(roomerId, false));
    }

    /**
     * 分发用户点击房间事件
     *
     * @param roomId 房间id
     */
    public static void notifyChooseRoom(String roomId) {
        // Carries the chosen room's id.
        EventBus.getDefault().post(new SelectedRoomEvent(roomId));
    }

    /**
     * 分发用户提现成功事件
     */
    public static void notifyWithdrawSuccess() {
        // Carries no amount; subscribers learn only that the usable balance has changed.
        EventBus.getDefault().post(new UsableBalanceChangeEvent());
    }

    /**
     * 分发订单支付成功事件
     *
     * @param orderId 订单id
     */
    public static void notifyOrderHasPayed(String orderId) {
        // Carries the paid order's id.
        EventBus.getDefault().post(new OrderPayEvent(orderId));
    }

    /**
     * 分发续房成功事件
     */
    public static void notifyRoomExtensionSuccess() {
        // Carries no data; subscribers learn only that the extension succeeded.
        EventBus.getDefault().post(new RoomExtensionSuccessEvent());
    }

    /**
     * 分发离店事件
     */
    public static void notifyRoomCheckOut(String orderId) {
        // Carries the order id of the stay being checked out.
        emitEvent(new CheckOutEvent(orderId));
    }

    /**
     * 分发优惠券赠送事件
     */
    public static void notifyCouponTransfer(long couponId, String receiverPhone) {
        // Carries the coupon id and the receiving phone number.
        emitEvent(new CouponTransferEvent(couponId, receiverPhone));
    }

    /**
     * 分发用户信息改变事件
     */
    public static void notifyUserInfoChange() {
        emitEvent(new UserInfoChangeEvent());
    }

    /**
     * 分发用户积分改变事件
     */
    public static void notifyUserPointsChange() {
        // Carries no data; subscribers learn only that the points total has changed.
        emitEvent(new UserPointsChangeEvent());
    }

    /**
     * 分发开门iBeacon事件
     */
    public static void notifyOpenDoorIbeacon(IbeaconEvent event) {
        // Posts the caller's event object unchanged rather than building a new one.
        emitEvent(event);
    }
}
