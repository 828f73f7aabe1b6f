/*
 * Data binding adapters that load a still image or a GIF into an ImageView with Glide, chosen by
 * which layout attributes are set. Each adapter starts a request from the view's context and adds
 * an optional placeholder. It then applies either a circle crop or, when a corner radius is bound,
 * a center crop followed by rounded corners. With requireAll false, any attribute left unset
 * arrives as null, so Glide gets a null placeholder or the corner step is skipped.
 */
package com.lanvotia.weather.mvvm.dsl

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hz.sdk.core.SDKCore

import kotlin.jvm.JvmStatic

/***
 * 这里添加自定义执行函数必须加 。JvmStatic，否则databinding解析布局，找不到该函数，导致报错
 */
object GildeDataBindingCompent {

    @BindingAdapter(value = ["imgCircle", "holder"], requireAll = false)
    @JvmStatic
    fun loadImageCircle(v: ImageView, url: Any?, holder: Drawable?) {
        Glide.with(v.context).load(url).circleCrop().placeholder(holder).into(v)
    }

    @BindingAdapter(value = ["imgRes"], requireAll = false)
    @JvmStatic
    fun loadImageRes(v: ImageView, resId: Int) {
        Glide.with(v.context).load(resId).into(v)
    }

    @BindingAdapter(value = ["img", "holder", "corner"], requireAll = false)
    @JvmStatic
    fun loadImageWithHolder(v: ImageView, url: Any?, holder: Drawable?, corner: Int?) {
        // The corner is in dp and is scaled by screen density, then truncated: 8 dp at density
        // 2.75 becomes 22 px.
        Glide.with(v.context).load(url).placeholder(holder).let { builder ->
            corner?.let {
                builder.transform(
                    CenterCrop(),
                    RoundedCorners((it * SDKCore.getContext().resources.displayMetrics.density).toInt())
                )
            }
            builder
        }.into(v)
    }

    @BindingAdapter(value = ["gifCircle", "holder"], requireAll = false)
    @JvmStatic
    fun loadGifCircle(v: ImageView, url: Any?, holder: Drawable?) {
        Glide.with(v.context).asGif().load(url).circleCrop().placeholder(holder).into(v)
    }

    @BindingAdapter(value = ["gif", "holder", "corner"], requireAll = false)
    @JvmStatic
    fun loadGifWithHolder(v: ImageView, url: Any?, holder: Drawable? = null, corner: Int?) {
        // Works like loadImageWithHolder, except the request decodes the source as an animated
        // GIF.
        Glide.with(v.context).asGif().load(url).placeholder(holder).let { builder ->
            corner?.let {
                builder.transform(
                    CenterCrop(),
                    RoundedCorners((it * SDKCore.getContext().resources.displayMetrics.density).toInt())
                )
            }
            builder
        }.into(v)
    }
}
