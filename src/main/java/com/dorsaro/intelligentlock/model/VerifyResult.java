/*
 * Real-name verification query result holding only whether Zhima Credit verification passed.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 实名认证查询结果
 */
public class VerifyResult {

    /**
     * zmxyVerify : 芝麻信用认证是否已通过
     */
    private boolean zmxyVerify;

    public boolean isZmxyVerify() {
        return zmxyVerify;
    }
}
