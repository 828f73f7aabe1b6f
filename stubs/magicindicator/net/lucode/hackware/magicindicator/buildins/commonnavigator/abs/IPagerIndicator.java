// Stand-in for MagicIndicator (com.github.hackware1993), which no registry here serves;
// written from its caller in this tree (MagicIndicatorUtils).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the current tab; implementations are Views.
 */
public interface IPagerIndicator {
    /**
     * Unlike MagicIndicator, there is no onPageScrollStateChanged, and tab bounds come as Rects
     * rather than PositionData.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * The bounds of each tab, in the navigator's coordinates.
     */
    void onPositionDataProvide(List<Rect> dataList);
}
