/*
 * Supplies the two child fragments for the consumption order pager, one per payment status, keyed
 * by their titles.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Map;

/**
 * 订单页的“消费”标签：房间消费订单按待支付、已支付分两页
 */
public class RoomConsumeOrderContainerFragment extends AbstractOrderPagerIndicatorFragment {
    /**
     * The canonical class name, so the tag differs from other fragments' tags.
     */
    public static final String FRAGMENT_TAG = RoomConsumeOrderContainerFragment.class.getCanonicalName();

    /**
     * Sets an empty arguments Bundle, so getArguments() returns a Bundle rather than null.
     */
    public static RoomConsumeOrderContainerFragment newInstance() {
        Bundle args = new Bundle();

        RoomConsumeOrderContainerFragment fragment = new RoomConsumeOrderContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeOrderFragmentData(Map<String, Fragment> orderFragmentDataList) {
        // Clearing first means a second call replaces the pages instead of adding to them. Each
        // put creates a new fragment instance.
        orderFragmentDataList.clear();
        orderFragmentDataList.put("待支付", RoomConsumeOrderFragment.newInstance(RoomConsumeOrderFragment.ORDER_STATUS_WAIT_PAY));
        orderFragmentDataList.put("已支付", RoomConsumeOrderFragment.newInstance(RoomConsumeOrderFragment.ORDER_STATUS_HAS_PAY));
    }
}
