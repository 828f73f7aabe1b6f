/*
 * Shows a toast from any Context, using the long duration when none is given; centerToast also
 * places it at the screen center.
 */
package com.lanvotia.framework.exception

import android.content.Context
import android.view.Gravity
import android.widget.Toast

 fun Context.toast(msg: String, duration: Int? = null) {
    Toast.makeText(this, msg, duration ?: Toast.LENGTH_LONG).show()
}

 fun Context.centerToast(msg: String, duration: Int? = null) {
    Toast.makeText(this, msg, duration ?: Toast.LENGTH_LONG).apply {
        setGravity(Gravity.CENTER, 0, 0)
    }.show()

}
