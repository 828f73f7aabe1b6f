/*
 * Adjusts the status bar by editing the window's flags and the decor view's system UI flags. Each
 * call ORs into or masks out the flags already set, so unrelated bits are kept. setBarFull only
 * adds flags; setStatusBarColor can also remove them.
 */
package com.lanvotia.framework.utils

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * Status bar helpers over the window's system UI flags.
 */
object StatusBarUtil {

    /**
     * Hides the status bar and lays the content out under it.
     */
    fun setBarFull(activity: Activity) {
        val decorView = activity.window.decorView
        // LAYOUT_STABLE keeps the reported insets steady while the bar hides and shows, so the
        // content does not jump.
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /**
     * isTranslucent draws the content under the status bar; lightMode gives dark status-bar icons
     * for a light color.
     */
    fun setStatusBarColor(activity: Activity, isTranslucent: Boolean, color: Int, lightMode: Boolean) {
        val window = activity.window
        // The translucent flag is cleared first because statusBarColor has no effect while it is
        // set. The bar-background flag is needed for the color to be drawn at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        var flags = window.decorView.systemUiVisibility
        flags = if (isTranslucent) {
            flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            // Clears only the full-screen layout bit; a LAYOUT_STABLE bit set by an earlier call
            // stays.
            flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
        }
        // The light status bar flag exists from API 23 (M) on; older versions keep the light icons
        // whatever lightMode says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (lightMode) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
        window.decorView.systemUiVisibility = flags
    }
}
