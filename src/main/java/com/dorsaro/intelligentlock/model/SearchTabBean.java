package com.dorsaro.intelligentlock.model;

/**
 * 酒店搜索的星级标签
 */
public class SearchTabBean {

    /**
     * id : 星级id
     * name : 星级名称
     */
    public int id;
    public String name;
    /**
     * 本地选中状态，不参与解析
     */
    public transient boolean selected;
}
