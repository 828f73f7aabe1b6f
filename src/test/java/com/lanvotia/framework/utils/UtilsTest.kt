/*
 * Covers the framework's small utilities on Robolectric. It tests GlobalUtils' number formatting
 * and masking, and ManagerActivityUtils' stack as activities are created, destroyed and finished.
 * It also covers SystemUI.callPhone's dial intent, PictureSelectorUtils.getPath resolving a
 * content Uri through a registered ContentProvider, and the singleClick debounce. The two activity
 * classes give the stack distinct types to look up, and PictureProvider gives getPath a media row
 * to read.
 */
package com.lanvotia.framework.utils

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import com.lanvotia.framework.exception.singleClick
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class StackActivityA : Activity()
class StackActivityB : Activity()

/** A media provider holding one picture. */
class PictureProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every arguments is ignored and a single row is returned with the DATA column set, so any Uri
     * under the provider's authority resolves to that one path.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf("/sdcard/DCIM/1.jpg")) }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun globalUtilsFormatsAndMasks() {
        // Examples: 3.456 gives "3.46" with two decimals, and 0.25 gives "0.2" with one decimal,
        // so that half does not round up.
        assertEquals("3.46", GlobalUtils.moneyToString(3.456))
        assertEquals("0.2", GlobalUtils.floatToString(0.25))
        // 123456 is shown in units of ten thousand: 12.3456 cut to two decimals, giving 12.35 plus
        // the unit character. 99999 stays as plain digits.
        assertEquals("12.35万", GlobalUtils.goldToString(123456))
        assertEquals("99999", GlobalUtils.goldToString(99999))
        // An 11-digit number keeps its first 3 and last 4 digits around four stars. An input as
        // short as "12" gives an empty string.
        assertEquals("138****5678", GlobalUtils.telData("13812345678"))
        assertEquals("", GlobalUtils.telData("12"))
        assertEquals("张**", GlobalUtils.nameToString("张三"))
        // 18 characters become the first 3, eleven stars and the last 4. The 19-digit card keeps
        // its first 8 and last 4 digits with five stars between, so the result is 17 characters
        // long.
        assertEquals("110***********1234", GlobalUtils.idCardData("110101199001011234"))
        assertEquals("62220202*****3445", GlobalUtils.bankCardNum("6222020200112233445"))
        // subTime takes characters 0 to 10 when the string is long enough, returns a shorter
        // string whole, and turns null into "".
        assertEquals("2024-01-02", GlobalUtils.subTime("2024-01-02 10:00", 0, 10))
        assertEquals("10:00", GlobalUtils.subTime("10:00", 0, 10))
        assertEquals("", GlobalUtils.subTime(null, 0, 10))
    }

    @Test
    fun activityStackFollowsTheLifecycle() {
        val stack = ManagerActivityUtils.get()
        val a = Robolectric.buildActivity(StackActivityA::class.java).setup()
        val b = Robolectric.buildActivity(StackActivityB::class.java).setup()
        // The stack follows creation order, so the activity created last, B, is the current one
        // and the top name.
        assertSame(b.get(), stack.currentActivity())
        assertEquals(StackActivityB::class.java.name, stack.getTopActivityName())
        assertSame(a.get(), stack.findActivity(StackActivityA::class.java))

        b.destroy()
        // Destroying B removes it from the stack, leaving A on top.
        assertSame(a.get(), stack.currentActivity())
        stack.finishActivity(StackActivityA::class.java)
        // finishActivity by class both finishes A and drops it from the stack, so a later lookup
        // returns null.
        assertTrue(a.get().isFinishing)
        assertNull(stack.findActivity(StackActivityA::class.java))
    }

    @Test
    fun callPhoneOpensTheDialerWithTheNumber() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        SystemUI.callPhone(activity, "10086")
        val dial = shadowOf(activity).nextStartedActivity
        // ACTION_DIAL with a tel: Uri opens the dialer with the number filled in, without placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:10086"), dial.data)
    }

    @Test
    fun pickedContentUriResolvesToItsFilePath() {
        // Registers PictureProvider under the authority used in the Uri below, so getPath's query
        // of the content Uri reaches it and reads the DATA column.
        Robolectric.setupContentProvider(PictureProvider::class.java, "fw.pictures")
        val uri = Uri.parse("content://fw.pictures/images/1")
        assertEquals("/sdcard/DCIM/1.jpg", PictureSelectorUtils.getPath(LocalMedia().apply { path = uri.toString() }))
        // compressed pictures give their compressed file
        val compressed = LocalMedia().apply { path = uri.toString(); isCompressed = true; compressPath = "/cache/1.jpg" }
        // When isCompressed is set, compressPath is returned in place of resolving the content
        // Uri.
        assertEquals("/cache/1.jpg", PictureSelectorUtils.getPath(compressed))
    }

    @Test
    fun singleClickDropsRepeatsWithinTheWindowExceptCheckables() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicks = 0
        val button = View(activity).apply { singleClick { clicks++ } }
        button.performClick()
        button.performClick()
        // Two clicks in quick succession count once: the second falls inside the window and is
        // dropped.
        assertEquals(1, clicks)
        val check = CheckBox(activity).apply { singleClick { clicks++ } }
        check.performClick()
        check.performClick()
        // A CheckBox counts both clicks, taking the total from 1 to 3, so checkable views are not
        // debounced and every toggle reaches the listener.
        assertEquals(3, clicks)
    }
}
