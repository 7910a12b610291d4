/*
 * Stand-in for MagicIndicator's CommonNavigatorAdapter: supplies CommonNavigator with the number
 * of tabs, a title view for each, and the indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
