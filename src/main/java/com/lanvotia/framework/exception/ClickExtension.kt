/*
 * Throttles clicks on any View. Both singleClick overloads install a click listener that runs the
 * callback only when more than `time` milliseconds have passed since the last accepted click. That
 * timestamp is stored per view in its tag under R.id.single_click_tag and read and written through
 * lastClickTime.
 */
package com.lanvotia.framework.exception

import android.view.View
import android.widget.Checkable
import com.lanvotia.framework.R

/**
 *  描述: 防止快速点击
 */

/**
 * 过滤重复点击的时间,如果在时间范围内只触发一次回调
 */
fun <T : View> T.singleClick(time: Long = 800, block: (T) -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // Checkable views pass every click. For others, with time 800, a click at t=1500 after
            // one accepted at t=1000 is dropped, and the stored time stays at 1000.
            if (currentTimeMillis - lastClickTime > time || this@singleClick is Checkable) {
                lastClickTime = currentTimeMillis
                block(this@singleClick)
            }
        }
    })
}

/**
 * 过滤重复点击的时间,如果在时间范围内只触发一次回调
 */
fun <T : View> T.singleClick(onClickListener: View.OnClickListener, time: Long = 800) {
    this.setOnClickListener {
        val currentTimeMillis = System.currentTimeMillis()
        // Inside this lambda, `this` is still the extension receiver, so the tag and the Checkable
        // test apply to the view itself.
        if (currentTimeMillis - lastClickTime > time || this is Checkable) {
            lastClickTime = currentTimeMillis
            onClickListener.onClick(this)
        }
    }
}

/**
 * 上次点击时间,保存在 View 的 tag 中,没有标记时为 0
 */
var <T : View> T.lastClickTime: Long
    set(value) {
        this.setTag(R.id.single_click_tag, value)
    }
    get() {
        // as? yields null when the tag is unset or holds another type, so the getter returns 0 and
        // the first click on a view always passes.
        val lastClickTime = this.getTag(R.id.single_click_tag) as? Long
        return lastClickTime ?: 0
    }
