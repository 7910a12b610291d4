/*
 * Carries one hotel's detail fields together with its facility, image and room-type lists. It also
 * derives display data: getPolicyList turns the check-in and check-out times and the free-text
 * rules into titled policy rows. The lists sit in private fields behind getters and setters, while
 * the scalar fields are public.
 */
package com.dorsaro.intelligentlock.model;

import com.dorsaro.base.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelDetailEntityWrapper {


    public long hotelCode;
    public String name;
    public String address;
    public String starName;
    public int isFavorites;
    public double score;
    public int commentNum;
    public String tel;
    public String checkIntime;
    public String checkOutTime;
    public String remark;
    public double longitude;
    public double latitude;
    public String rules;
    public String shareUrl;

    /**
     * Returns starName unchanged; no star count is computed.
     */
    public String getHotelStarsString() {
        return starName;
    }

    public static class PolicyEntity {
        public String title;
        public String desc;

        public PolicyEntity(String name, String content) {
            this.title = name;
            this.desc = content;
        }
    }

    /**
     * Builds a new list on every call, and the time row always comes first. For checkIntime 14:00
     * and checkOutTime 12:00 its text is 入住时间：14:00 以后, a newline, then 离店时间：12:00 以前; a null time
     * prints as null. The rules row is added only when StringUtil.isEmpty reports rules as
     * non-empty.
     */
    public List<PolicyEntity> getPolicyList() {
        List<PolicyEntity> list = new ArrayList<>();
        list.add(new PolicyEntity("入离时间", String.format("入住时间：%s 以后\n离店时间：%s 以前", checkIntime, checkOutTime)));
        if (!StringUtil.isEmpty(rules))
            list.add(new PolicyEntity("其它", rules));
        return list;
    }


    /**
     * facilityTypeName : 客房功能
     */

    private List<HotelFacilityEntity> hotelFacilityList;
    /**
     * hotelImageTypeId : 38
     * sort : 1
     * type : 2
     * name : 房间大
     * hotelCode : 77075
     * image : /images/4f8a8908f5d649e8be95ab54bb99308a.jpg
     */

    private List<HotelImagesEntity> hotelImages;
    /**
     * id : 2
     * name : 豪华大床房
     * basePrice : 100
     * coverPicture : /images/4f8a8908f5d649e8be95ab54bb99308a.jpg
     * limitPeople : 2
     */

    private List<RoomTypesEntity> roomTypes;

    public List<HotelFacilityEntity> getHotelFacilityList() {
        return hotelFacilityList;
    }

    public void setHotelFacilityList(List<HotelFacilityEntity> hotelFacilityList) {
        this.hotelFacilityList = hotelFacilityList;
    }

    public List<HotelImagesEntity> getHotelImages() {
        return hotelImages;
    }

    public void setHotelImages(List<HotelImagesEntity> hotelImages) {
        this.hotelImages = hotelImages;
    }

    public List<RoomTypesEntity> getRoomTypes() {
        return roomTypes;
    }

    public void setRoomTypes(List<RoomTypesEntity> roomTypes) {
        this.roomTypes = roomTypes;
    }

    public static class HotelFacilityEntity {
        public String facilityTypeName;
        public List<String> facilityTypeImagesList;
    }

    /**
     * Every field is a String, including ones that the sample values above show as numbers, such
     * as sort and hotelCode.
     */
    public static class HotelImagesEntity {
        public String hotelImageTypeId;
        public String sort;
        public String type;
        public String name;
        public String hotelCode;
        public String image;
    }

    public static class RoomTypesEntity {

        public int id;
        public String name;
        public int basePrice;
        public String coverPicture;
        public int limitPeople;
        public long hotelCode;
        /**
         * transient keeps reservedCount out of Java serialization and out of Gson's default
         * mapping, so it is never filled from or written to JSON by Gson's default settings.
         */
        public transient int reservedCount;
    }

    public static class ListEntity {


        /**
         * icon : /images/1f495e0cdc124178b66deb164c6d8070.png
         * name : 宽带上网
         */

        private List<FacilitysEntity> facilitys;
        public String name;

        public List<FacilitysEntity> getFacilitys() {
            return facilitys;
        }

        public void setFacilitys(List<FacilitysEntity> facilitys) {
            this.facilitys = facilitys;
        }

        public static class FacilitysEntity {
            public String icon;
            public String name;
        }
    }
}
