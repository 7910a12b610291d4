package com.dorsaro.intelligentlock.model.event;

/**
 * 续住支付成功时发出
 */
public class RoomExtensionSuccessEvent {
}
