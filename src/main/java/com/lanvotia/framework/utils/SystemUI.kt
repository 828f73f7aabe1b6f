/*
 * Opens the phone dialer with a given number already filled in.
 */
package com.lanvotia.framework.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object SystemUI {

    /**
     * 拨打电话
     * @num 电话号码
     * @context
     */
    fun callPhone(context: Activity, num: String) {
        try {
            val intent = Intent()
            // ACTION_DIAL only fills in the dialer, and any failure to start it is printed.
            intent.action = Intent.ACTION_DIAL
            intent.data = Uri.parse("tel:$num")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
