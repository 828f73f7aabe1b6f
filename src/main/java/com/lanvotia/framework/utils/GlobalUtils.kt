/*
 * Formatting and masking helpers for display text, plus a view position helper. The number
 * formatters use DecimalFormat patterns with the default locale's symbols. The masking helpers
 * keep fixed leading and trailing characters and return an empty string when the input is too
 * short. getRectInScreen sums offsets up the view tree.
 */
package com.lanvotia.framework.utils

import android.graphics.Rect
import android.view.View

import java.text.DecimalFormat

object GlobalUtils {


    /**
     * @description 金额小数转字符串
     */
    fun moneyToString(money: Double): String {
        // Formats with up to two decimals and no trailing zeros, e.g. 3.456 gives "3.46", 12.50
        // gives "12.5" and 0.5 gives "0.5".
        var moneyStr = DecimalFormat("######0.##").format(money)
        if ("0.00" == moneyStr) {
            moneyStr = "0"
        }
        return moneyStr
    }

    fun floatToString(float: Double): String {
        // Keeps at most one decimal and drops a trailing zero, so 2.36 gives "2.4" and 4.0 gives
        // "4".
        return DecimalFormat("#####0.#").format(float)
    }


    /**
     * 金币显示
     */
    fun goldToString(gold: Long): String {
        // Below 100000 the plain count is shown. From 100000 up it is shown in units of 10000 with
        // up to two decimals, so 123456 gives "12.35万" and 100000 gives "10万".
        if (gold >= 100000) {
            var moneyStr = DecimalFormat("#######.##").format(gold / 10000.00)
            if ("0.00" == moneyStr) {
                moneyStr = "0"
            } else {
                moneyStr += "万"
            }
            return moneyStr
        } else {
            return gold.toString()
        }
    }

    /**
     * 手机号脱敏
     */
    fun telData(it: String): String {
        return try {
            // Keeps the first three and last four characters with exactly four asterisks between,
            // whatever the length, so "12345678901" gives "123****8901". Fewer than four
            // characters throw and yield "".
            it.substring(0, 3) + "****" + it.substring(it.length - 4)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    //姓名脱敏
    fun nameToString(name: String): String {
        return try {
            // Returns the first character plus "**" at any length, and an empty name throws and
            // returns "".
            name.substring(0, 1) + "**"
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    //证件号脱敏
    fun idCardData(it: String): String {
        return try {
            // Puts eleven asterisks between three leading and four trailing characters. Fewer than
            // four characters yield "".
            it.substring(0, 3) + "***********" + it.substring(it.length - 4)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    //银行卡号脱敏
    fun bankCardNum(it: String): String {
        return try {
            // Puts five asterisks between eight leading and four trailing characters, so
            // "1234567890123456" gives "12345678*****3456". Fewer than eight characters yield "".
            it.substring(0, 8).plus("*****").plus(it.substring(it.length - 4))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /*
    获取字符串
     */
    fun subTime(time: String?, start: Int, end: Int): String {
        // The string is cut only when it is longer than end, so a shorter one comes back whole and
        // start is ignored. For example, "abcdefgh" with 2 and 5 gives "cde".
        return if (time.isNullOrEmpty()) ""
        else if (time.length > end) time.substring(start, end)
        else time
    }

    /**
     * Only finishes activities through ManagerActivityUtils, and no token or stored state is
     * cleared here.
     */
    fun exitLogin() {
        ManagerActivityUtils.get().finishAllActivity()
    }


    /**
     * 获取距离屏幕左边的x,y轴距离
     */
    fun getRectInScreen(vi: View, r: Rect) {
        val width = vi.getWidth()
        val height = vi.getHeight()
        r.left = vi.getLeft()
        r.top = vi.getTop()
        r.right = r.left + width
        r.bottom = r.top + height
        var parent = vi.getParent()
        // Each View ancestor adds its left and top, so a view at left 10 in a parent at left 20
        // under a root at 0 gets left 30. Scroll offsets and translations are not counted, and the
        // walk stops at the first parent that is not a View.
        while (parent is View) {
            val parentView = parent as View
            parent = parentView.getParent()
            r.left += parentView.getLeft()
            r.top += parentView.getTop()
            // Right and bottom are recomputed from the fixed width and height after each shift.
            r.right = r.left + width
            r.bottom = r.top + height
        }
    }
}
