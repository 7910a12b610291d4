/*
 * A cell in the feedback image grid: either a chosen picture with a path or the add-picture slot.
 */
package com.dorsaro.intelligentlock.model;

/**
 * 意见反馈页的一张图片，或末尾的“添加图片”占位
 */
public class ImageEntity {

    public enum IMGSTATE {
        /**
         * 已选的图片
         */
        iSHOW,
        /**
         * 点击添加图片的占位
         */
        CLICK
    }

    private String path;
    private IMGSTATE state;

    public ImageEntity(String path, IMGSTATE state) {
        this.path = path;
        this.state = state;
    }

    /**
     * Leaves path null, which suits the CLICK slot; getPath then returns null.
     */
    public ImageEntity(IMGSTATE state) {
        this.state = state;
    }

    public String getPath() {
        return path;
    }

    public IMGSTATE getState() {
        return state;
    }
}
