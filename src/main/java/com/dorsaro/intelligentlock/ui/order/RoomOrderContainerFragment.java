/*
 * Supplies the four room order tabs to the shared pager indicator base class. Each tab holds a
 * RoomOrderFragmentNew fixed to one order status: all, unpaid, paid or completed. newInstance
 * attaches an empty arguments Bundle, so nothing is passed in at creation.
 */
package com.dorsaro.intelligentlock.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.Map;

public class RoomOrderContainerFragment extends AbstractOrderPagerIndicatorFragment{
    public static final String FRAGMENT_TAG = RoomOrderContainerFragment.class.getCanonicalName();

    public static RoomOrderContainerFragment newInstance() {
        Bundle args = new Bundle();

        RoomOrderContainerFragment fragment = new RoomOrderContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initializeOrderFragmentData(Map<String, Fragment> orderFragmentDataList) {
        orderFragmentDataList.clear();
        orderFragmentDataList.put("全部", RoomOrderFragmentNew.createAllStateInstance());
        orderFragmentDataList.put("待支付", RoomOrderFragmentNew.createNoPayInstance());
        orderFragmentDataList.put("已支付", RoomOrderFragmentNew.createHasPaidInstance());
        orderFragmentDataList.put("已完成", RoomOrderFragmentNew.createCompletedInstance());
    }
}
