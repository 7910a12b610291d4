/*
 * Wraps hotel-list rows of three kinds, each tagged with an ItemType value passed to BaseWrapper:
 * a favorable-hotel block, a tag-tab list or a single hotel. Only the field matching that type is
 * set, and the other two stay null.
 */
package com.dorsaro.intelligentlock.model;

import com.dorsaro.intelligentlock.model.common.BaseWrapper;

import java.util.List;

public class HotelEntityWrapper extends BaseWrapper<Integer> {
    private HotelEntity hotelEntity;
    private List<TabEntity> tabEntities;
    private List<HotelEntity> favorableHotels;

    public HotelEntityWrapper(List<TabEntity> tabEntities) {
        super(ItemType.TAB_LIST);
        this.tabEntities = tabEntities;
    }

    public HotelEntityWrapper(HotelEntity hotelEntity) {
        super(ItemType.NORMAL);
        this.hotelEntity = hotelEntity;
    }

    /**
     * The boolean's value is not stored. It only gives this constructor a signature distinct from
     * the tab-list one, since both take a List.
     */
    public HotelEntityWrapper(List<HotelEntity> favorableHotels, boolean isFavorable) {
        super(ItemType.FAVORABLE);
        this.favorableHotels = favorableHotels;
    }

    public HotelEntity getHotelEntity() {
        return hotelEntity;
    }

    public List<TabEntity> getTabEntities() {
        return tabEntities;
    }

    public List<HotelEntity> getFavorableHotels() {
        return favorableHotels;
    }

    public static class HotelEntity {

        public String imageLogo;
        public long hotelCode;
        public String name;
        private double distance;
        public float score;
        public int commentNum;
        public String starName;
        public int basePrice;
        public int isFavorites;
        public transient boolean collected;

        public double getDistance() {
            // Truncates toward zero to two decimals and never rounds up: 3.14159 becomes 314 and
            // then 3.14, and 2.999 becomes 2.99.
            return (double) ((int) (distance * 100)) / 100;
        }

        public String getPriceStr() {
            // A non-zero remainder shows the fraction: basePrice 1250 gives 12.5, while 1200 gives
            // 12 with no decimal part.
            if (basePrice % 100 > 0) {
                return String.valueOf(basePrice / 100f);
            } else {
                return String.valueOf(basePrice / 100);
            }
        }
    }

    public static class TabEntity {
        /**
         * "tagName": "酒店标签名称",
         * "code": "酒店标签编码"
         */

        public String code;
        public String tagName;

    }

    public static class ItemType {
        public static final int FAVORABLE = 0;
        public static final int TAB_LIST = 1;
        public static final int NORMAL = 2;
    }
}
