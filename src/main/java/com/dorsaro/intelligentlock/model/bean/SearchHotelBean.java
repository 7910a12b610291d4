/*
 * Hotel search filter carried by SearchHotelEvent: a price range, a name keyword and the chosen
 * star-rating tabs.
 */
package com.dorsaro.intelligentlock.model.bean;

import com.dorsaro.intelligentlock.model.SearchTabBean;

import java.util.List;

/**
 * 酒店搜索条件
 */
public class SearchHotelBean {

    /**
     * minPrice : 最低价
     * maxPrice : 最高价，-1 表示不限
     * hotelName : 酒店名称关键字
     * chooseTabList : 选中的星级标签
     */
    public float minPrice;
    public float maxPrice;
    public String hotelName;
    private List<SearchTabBean> chooseTabList;

    public SearchHotelBean(float minPrice, float maxPrice, String hotelName, List<SearchTabBean> chooseTabList) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.hotelName = hotelName;
        // The list reference is stored as given, so later changes the caller makes to that list
        // show through getChooseTabList.
        this.chooseTabList = chooseTabList;
    }

    public List<SearchTabBean> getChooseTabList() {
        return chooseTabList;
    }
}
