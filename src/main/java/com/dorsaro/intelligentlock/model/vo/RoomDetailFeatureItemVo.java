/*
 * Immutable room-detail feature item holding a drawable icon id, a label, a hint and an int action
 * code, all set in the constructor. The @DrawableRes marks let lint check that icon is a drawable
 * id.
 */
package com.dorsaro.intelligentlock.model.vo;

import android.support.annotation.DrawableRes;

/**
 * 房间详情页的一个可操作功能项
 */
public class RoomDetailFeatureItemVo {

    private int icon;
    private String label;
    private String hint;
    private int action;

    /**
     * @param action MyRoomDetailFragment.RoomAction 中的一个值
     */
    public RoomDetailFeatureItemVo(@DrawableRes int icon, String label, String hint, int action) {
        this.icon = icon;
        this.label = label;
        this.hint = hint;
        this.action = action;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getHint() {
        return hint;
    }

    public int getAction() {
        return action;
    }
}
