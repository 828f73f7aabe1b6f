/*
 * Extension functions that set the text of the view R.id.title_tv from a string resource id or a
 * plain string; nothing happens when that view, or a fragment's root view, is missing.
 */
package com.dalrivia.resoures

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lanvotia.framework.R

fun Activity.setTitleValue(titleId: Int) {
    findViewById<TextView?>(R.id.title_tv)?.setText(titleId)
}

fun Activity.setTitleValue(titleStr: String) {
    findViewById<TextView?>(R.id.title_tv)?.text = titleStr
}

fun Fragment.setTitleValue(titleId: Int) {
    view?.findViewById<TextView?>(R.id.title_tv)?.setText(titleId)
}

fun Fragment.setTitleValue(titleStr: String) {
    view?.findViewById<TextView?>(R.id.title_tv)?.text = titleStr
}
