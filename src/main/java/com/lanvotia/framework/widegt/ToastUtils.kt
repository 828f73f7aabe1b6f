/*
 * Shows messages in a centered toast inflated from custom_toast. One shared toast is kept, so a
 * new message cancels the one still showing. The resource id overloads look up the string through
 * the application.
 */
package com.lanvotia.framework.widegt

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.lanvotia.framework.BaseApp
import com.lanvotia.framework.R

object ToastUtils {
    private var toast: Toast? = null

    fun showToast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
        // A null text is ignored and leaves any current toast showing.
        text?.also {
            toast?.cancel()
            val inflater = BaseApp.application.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.custom_toast, null)
            // The layout must hold a TextView with id text, or the !! throws.
            view.findViewById<TextView>(R.id.text)!!.text = text
            toast =
                Toast(BaseApp.application).also {
                    it.duration = duration
                    it.setGravity(Gravity.CENTER, 0, 0)
                    it.view = view
                    it.show()
                }
        }
    }

    fun showToast(resId: Int) {
        showToast(BaseApp.application.resources.getString(resId))
    }

    fun showToast(resId: Int, duration: Int) {
        showToast(BaseApp.application.resources.getString(resId), duration)
    }

}
