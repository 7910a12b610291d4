package com.dorsaro.intelligentlock.model;

import java.util.List;

/**
 * 用户积分及分页的积分记录
 */
public class UserPointsEntity {

    /**
     * countSoure : 积分总数
     * current : 当前页
     * pages : 总页数
     * memberScoreRecordList : 积分记录
     */
    public int countSoure;
    public int current;
    public int pages;
    private List<MemberScoreRecordListEntity> memberScoreRecordList;

    public List<MemberScoreRecordListEntity> getMemberScoreRecordList() {
        return memberScoreRecordList;
    }

    /**
     * 一条积分记录
     */
    public static class MemberScoreRecordListEntity {
        /**
         * description : 积分来源说明
         * createTime : 记录时间（毫秒）
         * score : 获得积分
         */
        public String description;
        public long createTime;
        public int score;
    }
}
