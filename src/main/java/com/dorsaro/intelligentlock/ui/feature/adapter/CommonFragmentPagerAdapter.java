/*
 * Serves a list of Fragments to a ViewPager by position.
 */
package com.dorsaro.intelligentlock.ui.feature.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 按列表顺序显示一组 Fragment 的 ViewPager 适配器，每页就是列表里对应位置的 Fragment
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so getCount follows later changes to it. A position past its
     * end throws IndexOutOfBoundsException from getItem.
     */
    private final List<? extends Fragment> mFragments;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
