/*
 * Builds a tab strip for a ViewPager. A CommonNavigator's adapter makes one colored title per
 * entry in tabTitles plus a line indicator. Binding the strip to the pager makes page scrolls move
 * the indicator, and tab clicks change the page. The same focusColor tints both the selected title
 * and the line.
 */
package com.lanvotia.framework.widegt

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.viewpager.widget.ViewPager
import com.lanvotia.framework.exception.dp
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

object MagicIndicatorUtils {
    fun init(tabTitles: MutableList<String>?, magicIndicator: MagicIndicator, viewPager: ViewPager, focusColor : String = "#11594E") {

        val commonNavigator = CommonNavigator(magicIndicator.context)
        // Adjust mode makes the titles share the indicator's width instead of scrolling.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // A null list gives zero tabs, so getTitleView is not asked for an index and the !!
            // below is not reached.
            override fun getCount(): Int = tabTitles?.size ?: 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#999999")
                // focusColor must be a string Color.parseColor accepts, such as the default
                // "#11594E"; otherwise this throws IllegalArgumentException.
                colorTransitionPagerTitleView.selectedColor = Color.parseColor(focusColor)
                colorTransitionPagerTitleView.text = tabTitles!![index]
                colorTransitionPagerTitleView.setOnClickListener {
                    // A tap on a title selects the page with the same index, so the titles must be
                    // listed in page order.
                    viewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_NORMAL
                linePagerIndicator.xOffset = 10f.dp
                linePagerIndicator.setColors(Color.parseColor(focusColor))
                linePagerIndicator.lineHeight = 2f.dp
                return linePagerIndicator
            }
        }

        magicIndicator.navigator = commonNavigator
        // Binding forwards the pager's scroll and selection callbacks to the navigator; without it
        // the title colors and the line would not follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager)
    }
}
