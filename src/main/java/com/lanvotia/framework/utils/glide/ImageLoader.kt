/*
 * Adapts Glide to XPopup's image loader interface: it shows an image at its original size in a
 * view, or downloads it to a file.
 */
package com.lanvotia.framework.utils.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lxj.xpopup.interfaces.XPopupImageLoader
import java.io.File

class ImageLoader : XPopupImageLoader {
    override fun loadImage(position: Int, url: Any, imageView: ImageView) {
        Glide.with(imageView).load(url).apply(RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView)
    }

    override fun getImageFile(context: Context, uri: Any): File? {
        try {
            // get() blocks the calling thread until the download ends; any failure prints a trace
            // and returns null.
            return Glide.with(context).downloadOnly().load(uri).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
