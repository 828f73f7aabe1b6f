/*
 * Builds and shows an AppCompat alert whose confirm button runs onSuccess before the dialog closes
 * itself. The cancel button only dismisses, and it is added only when its label is non-empty, so
 * passing an empty cancelStr gives a one-button alert.
 */
package com.lanvotia.framework.widegt.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.lanvotia.framework.R

object AlertShowDialog {

    fun showDialog(
        context: Context,
        title: String = context.getString(R.string.prompt_text),
        mes: String,
        confirmStr: String = context.getString(R.string.confirm_text),
        cancelStr: String = context.getString(R.string.cancel_text),
        onSuccess: (() -> Unit) = {}
    ) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(mes)
        builder.setPositiveButton(confirmStr) { _: DialogInterface?, _: Int ->
            onSuccess()
        }
        // 取消文字为空时不显示取消按钮
        if (cancelStr.isNotEmpty()) {
            builder.setNegativeButton(cancelStr) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
        }
        builder.show()
    }
}
