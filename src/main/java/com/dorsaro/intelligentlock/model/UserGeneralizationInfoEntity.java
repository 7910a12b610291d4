/*
 * Holds a user's distribution profile: the user name, the distribution type, the withdrawable
 * balance in cents, the direct and indirect referral counts and the bound bank card. The constants
 * 0, 1, 2 and 4 make up the DistributionType int-def. That int-def is kept only in source, so it
 * lets Android lint flag other literals where the annotation is used. No code in this class
 * assigns the fields; the getters only read them.
 */
package com.dorsaro.intelligentlock.model;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 用户分销（推广）信息
 */
public class UserGeneralizationInfoEntity {

    /**
     * 普通用户
     */
    public static final int DISTRIBUTION_TYPE_NORMAL = 0;
    /**
     * 代理人
     */
    public static final int DISTRIBUTION_TYPE_AGENT = 1;
    /**
     * 组织
     */
    public static final int DISTRIBUTION_TYPE_ORGANIZATION = 2;
    /**
     * 组织下的代理人，和代理人一样展示
     */
    public static final int DISTRIBUTION_TYPE_ORGANIZATION_AGENT = 4;

    /**
     * 用户分销类型
     */
    @IntDef({DISTRIBUTION_TYPE_NORMAL, DISTRIBUTION_TYPE_AGENT, DISTRIBUTION_TYPE_ORGANIZATION,
            DISTRIBUTION_TYPE_ORGANIZATION_AGENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DistributionType {
    }

    /**
     * userName : 用户名
     * distributionType : 用户分销类型，见 DistributionType
     * usableBalance : 可提现余额，单位分
     * directRecommendUserCount : 直接推荐人数
     * indirectRecommendUserCount : 间接推荐人数
     * distributorBankBranchTypeString : 绑定的银行卡所属银行，未绑定时为空
     * distributorBankCard : 绑定的银行卡号，未绑定时为空
     */
    private String userName;
    private int distributionType;
    /**
     * A long count of cents, so 12345 stands for 123.45 in the main currency unit.
     */
    private long usableBalance;
    private int directRecommendUserCount;
    private int indirectRecommendUserCount;
    private String distributorBankBranchTypeString;
    private String distributorBankCard;

    public String getUserName() {
        return userName;
    }

    @DistributionType
    public int getDistributionType() {
        return distributionType;
    }

    public long getUsableBalance() {
        return usableBalance;
    }

    public int getDirectRecommendUserCount() {
        return directRecommendUserCount;
    }

    public int getIndirectRecommendUserCount() {
        return indirectRecommendUserCount;
    }

    public String getDistributorBankBranchTypeString() {
        return distributorBankBranchTypeString;
    }

    public String getDistributorBankCard() {
        return distributorBankCard;
    }
}
