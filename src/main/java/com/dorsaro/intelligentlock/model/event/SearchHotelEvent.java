/*
 * Immutable event wrapping the confirmed SearchHotelBean. The bean's own fields stay public and
 * mutable, so all receivers share its state.
 */
package com.dorsaro.intelligentlock.model.event;

import com.dorsaro.intelligentlock.model.bean.SearchHotelBean;

/**
 * 酒店搜索条件确定后发出
 */
public class SearchHotelEvent {

    private final SearchHotelBean searchHotelBean;

    public SearchHotelEvent(SearchHotelBean searchHotelBean) {
        this.searchHotelBean = searchHotelBean;
    }

    public SearchHotelBean getSearchHotelBean() {
        return searchHotelBean;
    }
}
