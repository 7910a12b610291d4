package com.dorsaro.intelligentlock.model;

/**
 * 信用押金订单请求体
 */
public class CreditDepositOrderEntity {

    /**
     * payMethod : 支付方式 1-支付宝 2-微信
     * money : 押金金额，单位分
     */
    private int payMethod;
    private float money;

    public CreditDepositOrderEntity(int payMethod, float money) {
        this.payMethod = payMethod;
        this.money = money;
    }
}
