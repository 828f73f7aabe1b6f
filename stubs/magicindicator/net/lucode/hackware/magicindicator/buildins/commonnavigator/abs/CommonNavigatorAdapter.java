// Stand-in for MagicIndicator (com.github.hackware1993), which no registry here serves;
// written from its caller in this tree (MagicIndicatorUtils).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the tabs (title views) and the indicator of a CommonNavigator.
 */
public abstract class CommonNavigatorAdapter {
    /**
     * There is no notifyDataSetChanged or data set observer here, unlike MagicIndicator's adapter.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
