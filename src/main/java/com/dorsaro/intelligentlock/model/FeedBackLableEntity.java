/*
 * A feedback category with its id and label. Only the selection flag is writable, so the object
 * can be marked as chosen in place while id and content keep their filled values.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 意见反馈类型
 */
public class FeedBackLableEntity {

    /**
     * id : 反馈类型id
     * content : 反馈类型名称
     */
    private int id;
    private String content;
    /**
     * 本地选中状态，不参与解析
     */
    private transient boolean choose;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
