/*
 * Read-only review tag with its name and the number of reviews that carry it. An unset count reads
 * as 0.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 酒店评价标签
 */
public class EvaluationTagEntity {

    /**
     * name : 标签名称
     * totalNum : 该标签的评价数
     */
    private String name;
    private int totalNum;

    public String getName() {
        return name;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
