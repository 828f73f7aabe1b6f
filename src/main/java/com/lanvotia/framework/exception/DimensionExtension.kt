/*
 * Converts dp and sp sizes to pixels using the display metrics of BaseApp.application, and
 * measures the line height of text at a given sp size. Float variants return unrounded values,
 * while Int variants round to whole pixels.
 */
package com.lanvotia.framework.exception

import android.graphics.Paint
import android.util.TypedValue
import com.lanvotia.framework.BaseApp

val Float.dp: Float
    get() {
        // Not rounded: 10f at density 2.0 gives 20f.
        return this * BaseApp.application.resources.displayMetrics.density
    }

/**
 * Rounds half away from zero: 1.5f at density 2.0 gives 3.0 + 0.5, which truncates to 3, and -1.3f
 * gives -2.6 - 0.5, which truncates to -3.
 */
val Float.dpi: Int
    get() {
        return ((this * BaseApp.application.resources.displayMetrics.density) + if (this >= 0) 0.5f else -0.5f).toInt()
    }

val Int.dp: Int
    get() {
        return ((this * BaseApp.application.resources.displayMetrics.density) + if (this >= 0) 0.5f else -0.5f).toInt()
    }

/**
 * applyDimension with SP scales by the display metrics, so the result follows the user's font
 * scale as well as density.
 */
val Float.sp: Float
    get() {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this, BaseApp.application.resources.displayMetrics
        )
    }

/**
 * Adds 0.5 before truncating, so non-negative values round to the nearest pixel; 7 at a scale of
 * 1.5 gives 10.5 + 0.5, which becomes 11.
 */
val Int.sp: Int
    get() {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(), BaseApp.application.resources.displayMetrics) + 0.5f).toInt()
    }

/**
 * The receiver is taken as an sp size; the height is descent minus ascent (ascent is negative),
 * which covers one full line of glyphs.
 */
val Float.textHeight: Float
    get() {
        val paint = Paint()
        paint.textSize = this.sp
        return paint.fontMetrics.descent - paint.fontMetrics.ascent
    }

val Int.textHeight: Int
    get() {
        val paint = Paint()
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(), BaseApp.application.resources.displayMetrics)
        return (paint.fontMetrics.descent - paint.fontMetrics.ascent + 0.5f).toInt()
    }
