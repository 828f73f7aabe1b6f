/*
 * Tests two widgets on Robolectric. UploadImageView reads its title and text from XML attributes
 * and opens the picture selector when its image is tapped. Once a picture comes back through
 * PictureSelectionConfig.listener, it hands the path to onClick and hides the prompt text and the
 * add icon. MagicIndicatorUtils.init builds one text tab per title on a MagicIndicator bound to a
 * ViewPager, and tapping a tab moves the pager to that page.
 */
package com.lanvotia.framework.widegt

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lanvotia.framework.R
import com.lanvotia.framework.databinding.UploadImageViewBinding
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    @Test
    fun uploadImageViewShowsItsAttributesAndThePickedImage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Supplies the attributes as if the view had been inflated from XML, so the constructor's
        // attribute reading is exercised.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "营业执照")
            .addAttribute(R.attr.text, "点击上传")
            .build()
        val view = UploadImageView(activity, attrs)
        val binding = UploadImageViewBinding.bind(view)
        assertEquals("营业执照", binding.uploadTitleTv.text.toString())
        assertEquals("点击上传", binding.uploadTextTv.text.toString())

        var picked: String? = null
        // onClick receives the picked picture's path rather than a view.
        view.onClick = { picked = it }
        Thread.sleep(850) // PictureSelector ignores a second open within 800 ms
        binding.uploadImageIv.performClick()
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { path = "/sdcard/a.jpg" }))
        assertEquals("/sdcard/a.jpg", picked)
        assertEquals(View.GONE, binding.uploadTextTv.visibility)
        assertEquals(View.GONE, binding.uploadAddIv.visibility)
    }

    @Test
    fun magicIndicatorTabsFollowAndSwitchThePager() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = ViewPager(activity)
        // A minimal three-page adapter whose pages are plain views; the tabs come from the title
        // list, not from the pages.
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                View(activity).also { container.addView(it) }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        val indicator = MagicIndicator(activity)
        MagicIndicatorUtils.init(mutableListOf("今天", "明天", "后天"), indicator, pager)

        val tabs = textViews(indicator)
        assertEquals(listOf("今天", "明天", "后天"), tabs.map { it.text.toString() })

        // Tapping the third tab must set the pager's current item to index 2.
        tabs[2].performClick()
        assertEquals(2, pager.currentItem)
    }

    /**
     * Collects TextViews depth-first in child order, so the tabs are found in the order the
     * indicator lays them out.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
