/*
 * Converts sp to pixels and styles one character range of a TextView's text. setSubsection wraps
 * the content in a SpannableStringBuilder and adds an optional colour span. It then adds an
 * absolute size span, in pixels from sp2px, over the same range and sets the result as the view's
 * text.
 */
package com.lanvotia.framework.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/**
 * @Description 字号大小工具类
 */
object FontSizeUtils {

    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        // The result is truncated, not rounded, so 14sp at scaledDensity 2.625 is 36.75, giving
        // 36.
        return (spValue * fontScale).toInt()
    }

    fun setSubsection(
        content: String,
        startIndex: Int,
        endIndex: Int,
        textView: TextView,
        startSize: Int,
        color: String? = null
    ){
        val builder = SpannableStringBuilder(content)
        color?.let{
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            val mColor = Color.parseColor(it)
            builder.setSpan(
                ForegroundColorSpan(mColor), startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The range is [startIndex, endIndex), and indices outside content make setSpan throw.
        // EXCLUSIVE_EXCLUSIVE leaves text inserted at either edge unstyled.
        builder.setSpan(
            AbsoluteSizeSpan(sp2px(textView.context, startSize.toFloat())),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = builder
    }

}
