/*
 * Wraps Glide image loading into an ImageView, with per-call placeholder, error, animation and
 * shape options. Each load method skips a destroyed Activity context, clones the shared
 * defaultOptions and adds the requested settings and a crop or shape transform. It then starts the
 * request into the view. downloadOnly instead blocks until the source file is cached and returns
 * that file.
 */
package com.lanvotia.framework.utils

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.lanvotia.framework.R
import com.lanvotia.framework.exception.dp

import java.io.File

object GlideUtils {
    /**
     * RESOURCE disk caching stores the decoded, transformed result and not the source data, so a
     * different transform of the same URL fetches the source again.
     */
    private val defaultOptions = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    /**
     * 加载图片
     *
     * @param isCenterCrop 默认是centercrop
     */
    fun loadImage(
        context: Context,
        url: Any?,
        iv: ImageView,
        placeHolder: Int? = null,
        error: Int? = null,
        noAnim: Boolean = false,
        isCenterCrop: Boolean = true
    ) {
        // Glide.with throws for a destroyed Activity, so the load is skipped and the view keeps
        // its current content.
        if (context is Activity && context.isDestroyed) return
        if (context is Fragment && context.activity?.isDestroyed == true) return
        // Cloning keeps this call's settings off the shared defaultOptions, which every load
        // method starts from.
        var options = defaultOptions.clone()
        if (placeHolder != null) {
            options = options.placeholder(placeHolder)
        }
        if (error != null) {
            options = options.error(error)
        }
        if (noAnim) {
            // This removes Glide's transition when the image is shown.
            options = options.dontAnimate()
        }
        // With isCenterCrop false no transform is added, so the ImageView's scaleType picks
        // Glide's default fit.
        if (isCenterCrop) {
            options = options.centerCrop()
        }
        Glide.with(context)
            .load(url)
            .apply(options)
            .into(iv)
    }

    /**
     * 加载gif图
     */
    fun loadAsGif(context: Context, any: Any?, iv: ImageView) {
        if (context is Activity && context.isDestroyed) return
        if (context is Fragment && context.activity?.isDestroyed == true) return
        // asGif decodes to a GifDrawable, so a source that is not a GIF fails to load. This path
        // uses no placeholder, error image or defaultOptions.
        Glide.with(context)
            .asGif()
            .load(any)
            .into(iv)
    }

    fun loadRoundImage(
        context: Context,
        url: Any?,
        iv: ImageView,
        radius: Int = 6.dp,
        placeHolder: Int? = null,
        error: Int? = R.drawable.corners_6,
        noAnim: Boolean = false
    ) {
        // A null url returns before any request, so the view is not cleared and keeps any earlier
        // image.
        if (url == null) return
        if (context is Activity && context.isDestroyed) return
        if (context is Fragment && context.activity?.isDestroyed == true) return
        var options = defaultOptions.clone()
        if (placeHolder != null) {
            options = options.placeholder(placeHolder)
        }
        if (error != null) {
            options = options.error(error)
        }
        if (noAnim) {
            options = options.dontAnimate()
        }
        // CenterCrop runs first so the corners are rounded on the cropped bitmap that fills the
        // view. The reverse order would round the full image and then crop the corners away.
        options = options.transform(CenterCrop(), RoundedCorners(radius))
        Glide.with(context)
            .load(url)
            .apply(options)
            .into(iv)
    }

    fun downloadOnly(context: Context, url: String): File {
        // get() blocks until the download finishes, and Glide throws if it is called on the main
        // thread before the result is ready. Failures surface as ExecutionException. SIZE_ORIGINAL
        // keeps the source unresized.
        return Glide.with(context).downloadOnly().load(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
    }

    /**
     * 加载圆形头像图片
     */
    fun loadCircleImage(
        context: Context,
        url: Any?,
        iv: ImageView,
        placeHolder: Int? = null,
        error: Int? = null,
        noAnim: Boolean = false
    ) {
        if (context is Activity && context.isDestroyed) return
        if (context is Fragment && context.activity?.isDestroyed == true) return
        var options = defaultOptions.clone()
        if (placeHolder != null) {
            options = options.placeholder(placeHolder)
        }
        if (error != null) {
            options = options.error(error)
        }
        if (noAnim) {
            options = options.dontAnimate()
        }
        // CircleCrop centre-crops to a square and masks it to a circle, leaving the corners
        // transparent.
        options = options.transform(CircleCrop())
        Glide.with(context)
            .load(url)
            .apply(options)
            .into(iv)
    }

    /**
     * Open class with empty callbacks, so a subclass overrides only the events it needs.
     */
    open class LoadListener{
        open fun onLoadFailed(message:String?,throwable: List<Throwable>){}
        open fun onLoadComplete(resource:Drawable?,model:Any?,target:Target<Drawable>?,dataSource:DataSource?,firstResource:Boolean){}
    }
}
