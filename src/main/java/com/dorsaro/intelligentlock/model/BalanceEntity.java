/*
 * Read-only holder of the balance, a long amount in fen.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 用户余额
 */
public class BalanceEntity {

    /**
     * balance : 余额，单位分
     */
    private long balance;

    public long getBalance() {
        return balance;
    }
}
