/*
 * Checks that BaseRvAdapter creates rows as the holder subclass named by its second type argument,
 * so convert receives a TagVh. An anonymous adapter copies each item into its holder's tag. The
 * visible holders' tags are then read back in row order.
 */
package com.lanvotia.framework.base.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvotia.framework.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRvAdapterTest {

    /**
     * Holder subclass with one extra field. If the adapter built plain BaseViewHolder instances,
     * the cast in the final assertion would throw ClassCastException.
     */
    class TagVh(view: View) : BaseViewHolder(view) {
        var tag: String? = null
    }

    @Test
    fun rowsAreBoundThroughTheAdaptersOwnHolderType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = object : BaseRvAdapter<String, TagVh>(R.layout.select_image_item, mutableListOf("a", "b")) {
            override fun convert(holder: TagVh, item: String) {
                holder.tag = item
            }
        }
        val rv = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(rv)
        // RecyclerView creates and binds children only during a layout pass. Without this measure
        // and layout, childCount would be 0 and the mapped list empty.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)

        assertEquals(listOf("a", "b"), (0 until rv.childCount).map { (rv.getChildViewHolder(rv.getChildAt(it)) as TagVh).tag })
    }
}
