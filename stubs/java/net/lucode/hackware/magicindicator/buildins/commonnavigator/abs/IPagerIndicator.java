/*
 * Stand-in for MagicIndicator's IPagerIndicator: the view (e.g. an underline) that CommonNavigator
 * draws under its titles and moves with the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    /**
     * Where the titles are, in the indicator's own coordinates, after each layout.
     *
     * @param titleBounds each title's whole box
     * @param textBounds  the part of each title its text takes
     */
    void onPositionDataProvide(List<Rect> titleBounds, List<Rect> textBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
