/*
 * A view for picking one image. The UploadImage attributes can replace its title and hint text.
 * Tapping the image opens the picture selector. The first picked picture is drawn with rounded
 * corners, the hint and add icon are hidden, and the path is passed to onClick.
 */
package com.lanvotia.framework.widegt

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanvotia.framework.R
import com.lanvotia.framework.databinding.UploadImageViewBinding
import com.lanvotia.framework.exception.dp
import com.lanvotia.framework.exception.lastClickTime
import com.lanvotia.framework.utils.GlideUtils
import com.lanvotia.framework.utils.PictureSelectorUtils

class UploadImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // This runs before onClick's initializer. The listener reads onClick only when tapped, by
        // which time it has been set.
        init(context, attrs)
    }

    /**
     * Receives the picked picture's path; it does nothing unless the host replaces it.
     */
    var onClick: ((String) -> Unit) = {}
    private lateinit var viewBinding: UploadImageViewBinding

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadImage)
        val title = typedArray.getString(R.styleable.UploadImage_title)
        val text = typedArray.getString(R.styleable.UploadImage_text)

        val required = typedArray.getBoolean(R.styleable.UploadImage_is_not_empty, true)

        typedArray.recycle()

        viewBinding = UploadImageViewBinding.bind(View.inflate(getContext(), R.layout.upload_image_view, this))

        if (!title.isNullOrEmpty()){
            viewBinding.uploadTitleTv.text = title
        }

        if (!text.isNullOrEmpty()){
            viewBinding.uploadTextTv.text = text
        }

        viewBinding.uploadImageIv.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Taps within 800 ms of the last accepted one are dropped; for example, a tap at 1200
            // ms after one at 500 ms passes. Checkable views always pass.
            if (currentTimeMillis - it.lastClickTime > 800L || it is Checkable) {
                // 记录当前时间毫秒数
                it.lastClickTime = currentTimeMillis
                PictureSelectorUtils.onSelectorPicture(onResultCallBack = {
                    if (!it.isNullOrEmpty()) {
                        // Only the first result is used.
                        val path = PictureSelectorUtils.getPath(it[0])
                        setImage(path)
                        onClick(path)
                    }
                })
            }
        }
    }

    /**
     * Shows the given source with 6dp rounded corners and hides the hint and add icon. Because it
     * is internal, other code in the module can preset an image.
     */
    internal fun setImage(any: Any?) {
        GlideUtils.loadRoundImage(context, any, viewBinding.uploadImageIv, 6.dp)
        viewBinding.uploadTextTv.visibility = View.GONE
        viewBinding.uploadAddIv.visibility = View.GONE
    }
}
