/*
 * A NestedScrollView that decides on each move whether its parent may take the gesture. It
 * compares the move with the recorded down position and uses maxY, which is refreshed on each
 * measure.
 */
package com.lanvotia.framework.widegt

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import sj.mblog.Logx
import kotlin.math.abs

class VerticalNestedScrollView : NestedScrollView {

    private var mDownPosX = 0F
    private var mDownPosY = 0F
    private var maxY = 0;

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The scroll range is the child's height minus this view's height, for example 1500 - 600
        // = 900. A first child must exist.
        maxY = getChildAt(0).measuredHeight - measuredHeight
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val scrollY = getScrollY()
        val x = ev.x
        val y = ev.y

        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - mDownPosX
                val deltaY = y - mDownPosY
                // The parent is kept out when the view is strictly inside the range (scrollY
                // 1..899 when maxY is 900), when the sideways move is larger, or when the finger
                // has moved down. Otherwise the parent may intercept.
                Logx.e("滑动  deltaX： $deltaX  deltaY: $deltaY")
                // 判断滑动方向
                if (scrollY in 1 until maxY || abs(deltaX) > abs(deltaY) || deltaY > 0) {
                    // 请求父布局不拦截当前事件
                    parent?.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent?.requestDisallowInterceptTouchEvent(false)
                }
            }

            MotionEvent.ACTION_DOWN -> {
                mDownPosX = x
                mDownPosY = y
                // Down and up target the grandparent, not the parent.
                parent?.parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

}
