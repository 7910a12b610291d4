/*
 * Pairs a list of FoundEntity buttons with a list of HotHotelEntity hotels behind plain getters
 * and setters; either list is null unless it is set.
 */
package com.dorsaro.intelligentlock.model;

import java.util.List;

public class FoundDataEntity {
    private List<FoundEntity> buttonList;
    private List<HotHotelEntity> hotHotelList;

    public List<FoundEntity> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<FoundEntity> buttonList) {
        this.buttonList = buttonList;
    }

    public List<HotHotelEntity> getHotHotelList() {
        return hotHotelList;
    }

    public void setHotHotelList(List<HotHotelEntity> hotHotelList) {
        this.hotHotelList = hotHotelList;
    }
}
