/*
 * Zhima Credit query result holding a single int credit flag, read through getCredit.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 芝麻信用查询结果
 */
public class ZhiMaScoreEntity {

    /**
     * credit : 1-信用达标，可免押金下单；其它值需交押金
     */
    private int credit;

    public int getCredit() {
        return credit;
    }
}
