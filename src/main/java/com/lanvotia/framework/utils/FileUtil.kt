/*
 * Resolves a content URI to a file path through the content resolver.
 */
package com.lanvotia.framework.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object FileUtil {

    /**
     * The file path a content URI stands for, from the provider's data column; null when the
     * provider has no such row or column.
     */
    fun getRealPathFromUri(context: Context, uri: Uri): String? {
        try {
            // use closes the cursor on every path, the early return included; a null cursor skips
            // straight to returning null.
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA))
                }
            }
        } catch (e: Exception) {
            // A failing query or a missing column is logged and ends as null.
            e.printStackTrace()
        }
        return null
    }
}
