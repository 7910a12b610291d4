/*
 * Immutable event carrying the new real-name verification state as one boolean.
 */
package com.dorsaro.intelligentlock.model.event;

/**
 * 实名认证状态变化时发出
 */
public class UserRealNameVerifyChangeEvent {

    /**
     * 是否已通过认证
     */
    public final boolean verify;

    public UserRealNameVerifyChangeEvent(boolean verify) {
        this.verify = verify;
    }
}
