/*
 * Request body for binding a bank card to a distribution account. The constructor sets the
 * distribution id, holder name, bank name and card number, and the class has no getters.
 */
package com.dorsaro.intelligentlock.model.request;

/**
 * 绑定银行卡请求体
 */
public class BindingBankcardRequestEntity {
    /**
     * 分销 id
     */
    private long distributionId;
    /**
     * 持卡人姓名
     */
    private String realName;
    private String bankName;
    private String bankcardNumb;

    public BindingBankcardRequestEntity(long distributionId, String realName, String bankName, String bankcardNumb) {
        this.distributionId = distributionId;
        this.realName = realName;
        this.bankName = bankName;
        this.bankcardNumb = bankcardNumb;
    }
}
