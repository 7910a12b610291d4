package com.dorsaro.intelligentlock.model.event;

/**
 * 用户积分变化时发出
 */
public class UserPointsChangeEvent {
}
