/*
 * Immutable event wrapping the chosen CityBean.CityEntity; the entity is held by reference, not
 * copied.
 */
package com.dorsaro.intelligentlock.model.event;

import com.dorsaro.intelligentlock.model.CityBean;

/**
 * 搜索城市选定后发出
 */
public class SearchCityEvent {

    private final CityBean.CityEntity cityEntity;

    public SearchCityEvent(CityBean.CityEntity cityEntity) {
        this.cityEntity = cityEntity;
    }

    public CityBean.CityEntity getCityEntity() {
        return cityEntity;
    }
}
