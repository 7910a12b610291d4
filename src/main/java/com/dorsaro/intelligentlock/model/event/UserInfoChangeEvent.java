package com.dorsaro.intelligentlock.model.event;

/**
 * 用户资料修改后发出
 */
public class UserInfoChangeEvent {
}
