/*
 * Holds the full city list and the hot city list, which Gson maps from the cityList and
 * hotCityList keys. It also wraps cities for a list that mixes one hot-city block with single city
 * rows.
 */
package com.dorsaro.intelligentlock.model;

import com.google.gson.annotations.SerializedName;
import com.dorsaro.intelligentlock.model.common.BaseWrapper;

import java.io.Serializable;
import java.util.List;

public class CityBean{

    @SerializedName("cityList")
    private List<CityEntity> cityList;

    @SerializedName("hotCityList")
    private List<CityEntity> hotCityList;
    public List<CityEntity> getHotCityList() {
        return hotCityList;
    }

    public void setHotCityList(List<CityEntity> hotCityList) {
        this.hotCityList = hotCityList;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityEntity> cityList) {
        this.cityList = cityList;
    }

    public static class CityEntity implements Serializable {
        public String code;
        public String name;
        public String icon;
        public String first_pinyin;
    }


    /**
     * Each wrapper carries one kind of row. The HOT constructor keeps the whole hot list and
     * leaves cityEntity null; the NORMAL constructor keeps one city and leaves hotCityList null.
     * The type passed to super tells which getter has data.
     */
    public static class CityEntityWrapper extends BaseWrapper<Integer> {

        public   static class EntityType {
            public  static final int  HOT =1;
            public  static final int NORMAL =2;
        }


        private List<CityEntity> hotCityList;
        private CityEntity cityEntity;
        public CityEntityWrapper(List<CityBean.CityEntity> hotCityList) {
            super(EntityType.HOT);
            this.hotCityList =  hotCityList;
        }
        public CityEntityWrapper(CityEntity cityEntity) {
            super(EntityType.NORMAL);
            this.cityEntity =  cityEntity;
        }

        public List<CityEntity> getHotCityList() {
            return hotCityList;
        }

        public CityEntity getCityEntity() {
            return cityEntity;
        }
    }
}
