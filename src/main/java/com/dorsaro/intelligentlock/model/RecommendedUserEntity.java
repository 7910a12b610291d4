/*
 * A user whom the current user referred, with the referral time in milliseconds, how many people
 * that user referred in turn, and a type code.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 我推荐的用户
 */
public class RecommendedUserEntity {

    /**
     * mobile : 用户手机号
     * time : 推荐时间（毫秒）
     * recommendedUserCount : 该用户又推荐的人数
     * distributionType : 用户类型，见 UserGeneralizationInfoEntity.DistributionType
     */
    private String mobile;
    private long time;
    private int recommendedUserCount;
    private int distributionType;

    public String getMobile() {
        return mobile;
    }

    public long getTime() {
        return time;
    }

    public int getRecommendedUserCount() {
        return recommendedUserCount;
    }

    /**
     * 该用户是否也推荐过别人
     */
    public boolean hasRecommendedUser() {
        // True for a count of 1 or more; 0, the default, gives false.
        return recommendedUserCount > 0;
    }

    @UserGeneralizationInfoEntity.DistributionType
    public int getDistributionType() {
        return distributionType;
    }
}
