/*
 * Exercises GridImageAdapter's add slot on Robolectric. With no pictures the adapter holds a
 * single add row, and clicking it opens PictureSelectorActivity. The picker's answer is played
 * through PictureSelectionConfig.listener and appends the picked pictures ahead of the add slot.
 * The first test builds and binds rows by hand with createViewHolder and bindViewHolder, so it
 * needs no layout. The second lays out a real three-column grid, so a delete click goes through a
 * bound holder, and it checks that change notifications keep RecyclerView's row count equal to
 * itemCount.
 */
package com.lanvotia.framework.base.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvotia.framework.databinding.SelectImageItemBinding
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GridImageAdapterTest {

    /**
     * LocalMedia with only its path set; the path is what getUrlList is expected to give back.
     */
    private fun media(path: String) = LocalMedia().apply { this.path = path }

    @Test
    fun addSlotOpensThePickerAndTakesPickedImages() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = GridImageAdapter()
        val parent = FrameLayout(activity)
        // Each call creates a fresh holder for the row's view type, binds it, and wraps its view
        // in the generated binding so ivDel and addIv can be inspected. The view is never attached
        // to a list.
        fun row(position: Int) = SelectImageItemBinding.bind(
            adapter.createViewHolder(parent, adapter.getItemViewType(position))
                .also { adapter.bindViewHolder(it, position) }.itemView
        )

        assertEquals(1, adapter.itemCount)
        val add = row(0)
        // The add slot shows no delete button; INVISIBLE hides it but keeps its space in the cell.
        assertEquals(View.INVISIBLE, add.ivDel.visibility)
        assertNotNull(add.addIv.drawable)

        Thread.sleep(850) // PictureSelector ignores a second open within 800 ms
        add.addIv.performClick()
        assertEquals(
            PictureSelectorActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className
        )
        // No picker activity actually runs, so the result is handed straight to the listener it
        // registered.
        PictureSelectionConfig.listener.onResult(mutableListOf(media("/sdcard/p1.jpg"), media("/sdcard/p2.jpg")))

        // Two pictures plus the trailing add slot give 3 rows. Row 0 is a picture with a visible
        // delete button, and row 2 is the add slot.
        assertEquals(3, adapter.itemCount)
        assertEquals(listOf("/sdcard/p1.jpg", "/sdcard/p2.jpg"), adapter.getUrlList())
        assertEquals(View.VISIBLE, row(0).ivDel.visibility)
        assertEquals(View.INVISIBLE, row(2).ivDel.visibility)

        // Removing position 0 drops the first picture and leaves the second, so the add slot moves
        // up to row 1.
        adapter.delete(0)
        assertEquals(listOf("/sdcard/p2.jpg"), adapter.getUrlList())
        // nine pictures fill the grid: the add slot is no longer shown
        adapter.setDataList((1..9).map { media("/sdcard/p$it.jpg") })
        // Nine pictures yield 9 rows rather than 10, because the add slot is left out once the
        // grid is full.
        assertEquals(9, adapter.itemCount)
    }

    @Test
    fun deletingFromAFullGridAnnouncesTheAddSlotComingBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = GridImageAdapter().apply { setDataList((1..9).map { media("/sdcard/p$it.jpg") }) }
        val grid = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 3)
            this.adapter = adapter
        }
        grid.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 900, 1600)
        // The row count RecyclerView is told of must follow the adapter's.
        var announced = adapter.itemCount
        // The observer counts what RecyclerView is told. Starting from 9, a delete from the full
        // grid removes one picture row and must also insert the add slot, bringing the count back
        // to 9 instead of 8.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                announced -= itemCount
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                announced += itemCount
            }
        })

        // Goes through the delete button of the laid-out first row, the path a user takes, rather
        // than calling delete directly.
        SelectImageItemBinding.bind(grid.findViewHolderForAdapterPosition(0)!!.itemView).ivDel.performClick()
        assertEquals((2..9).map { "/sdcard/p$it.jpg" }, adapter.getUrlList())
        assertEquals(9, announced)
        adapter.setDataList((1..9).map { media("/sdcard/p$it.jpg") })
        announced = adapter.itemCount
        // Repeats the check through delete(0) after refilling the grid to nine pictures and
        // resetting the counter to the adapter's count.
        adapter.delete(0)
        assertEquals(9, announced)
    }
}
