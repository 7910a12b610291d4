package com.dorsaro.intelligentlock.model.event;

/**
 * 芝麻信用认证成功时发出
 */
public class ZmxyVerifySuccessEvent {
}
