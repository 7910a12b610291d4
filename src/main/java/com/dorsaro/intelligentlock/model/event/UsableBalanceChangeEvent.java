package com.dorsaro.intelligentlock.model.event;

/**
 * 提现成功、可用余额变化时发出
 */
public class UsableBalanceChangeEvent {
}
