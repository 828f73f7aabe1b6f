/*
 * Robolectric tests of the framework's MVP activity base and its dialogs, using a minimal
 * presenter and activity. ScreenActivity gives only its binding type, presenter type and back
 * text. The layout, title bar, presenter creation, lifecycle hookup and loading dialog therefore
 * all come from MVPActivityImpl. The tests also check MultiConsumer's loading dialog around a
 * request and AlertShowDialog's confirm button.
 */
package com.lanvotia.framework.base

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import com.hz.sdk.core.utils.BarUtils
import com.lanvotia.framework.R
import com.lanvotia.framework.base.mvp.BasePresenterImpl
import com.lanvotia.framework.base.mvp.MVPActivityImpl
import com.lanvotia.framework.base.mvp.imp.IBaseView
import com.lanvotia.framework.databinding.TitleLayoutBinding
import com.lanvotia.framework.net.MultiConsumer
import com.lanvotia.framework.widegt.dialog.AlertShowDialog
import com.lanvotia.framework.widegt.dialog.LoadingDialog
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Records its lifecycle callbacks, to show that the activity registers the presenter as a
 * lifecycle observer.
 */
class ScreenPresenter : BasePresenterImpl<IBaseView>() {
    val events = mutableListOf<String>()

    override fun onCreate(owner: LifecycleOwner) {
        events += "create"
    }

    override fun onResume(owner: LifecycleOwner) {
        events += "resume"
    }
}

class ScreenActivity : MVPActivityImpl<TitleLayoutBinding, ScreenPresenter>() {
    /**
     * Text the title bar's back view is expected to show.
     */
    override fun showBackText() = "返回"
}

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    @Test
    fun mvpActivityGetsBindingPresenterAndLoadingDialog() {
        // setup() runs create, start and resume, so the presenter should have seen create and then
        // resume.
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

        // the binding's layout is the content, with the back view and status-bar spacer set up
        val back = activity.findViewById<TextView>(R.id.back_iv)!!
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals("返回", back.text.toString())
        // The spacer's height is set to the status bar's height.
        assertEquals(BarUtils.getStatusBarHeight(), activity.findViewById<View>(R.id.status_bar_height_view)!!.layoutParams.height)

        val presenter = activity.mPresenter!!
        assertSame(activity, presenter.view)
        assertSame(activity, activity.iBaseView)
        // Only create and resume, in that order; start is not recorded by this presenter.
        assertEquals(listOf("create", "resume"), presenter.events)

        // a request with isShowDialog shows the loading dialog while it runs and dismisses it after
        var showingDuringRequest = false
        // Observable.just emits at once during subscribe, so onSucceed runs while the loading
        // dialog is up.
        Observable.just(1).subscribe(object : MultiConsumer<Int>(true) {
            override fun onSucceed(data: Int, index: Int) {
                showingDuringRequest = ShadowDialog.getLatestDialog()?.isShowing == true
            }
        })
        // The latest dialog is the loading dialog shown for the request; by this point it has been
        // dismissed.
        val loading = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(showingDuringRequest)
        assertEquals("加载中", loading.binding.tvMsg.text.toString())
        assertFalse(loading.isShowing)
    }

    @Test
    fun alertDialogConfirms() {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        var confirmed = false
        // Only the message and the confirm callback are passed; the button texts checked below are
        // the defaults.
        AlertShowDialog.showDialog(activity, mes = "清除缓存？", onSuccess = { confirmed = true })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).apply { assertEquals("确定", text.toString()) }.performClick()
        // Runs the queued click work on the main looper before the callback and dismissal are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)
        assertFalse(dialog.isShowing)
    }
}
