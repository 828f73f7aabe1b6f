/*
 * Wraps the PictureSelector library. It opens an image picker or a full-screen preview on the
 * activity that ManagerActivityUtils reports as current, which requires its listener to be
 * registered first. onSelectorPicture builds one picker request. Optional logo and banner crop
 * settings are layered onto shared defaults before the request is launched. getPath and
 * checkMediaPath decide which stored path of a picked item to use.
 */
package com.lanvotia.framework.utils

import android.content.pm.ActivityInfo
import android.net.Uri
import com.lanvotia.framework.BaseApp
import com.lanvotia.framework.R
import com.lanvotia.framework.utils.glide.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.util.ArrayList

object PictureSelectorUtils {

    /**
     * 选择图片
     *
     * @param selectNum        选择数量
     * @param isCompress       是否开启压缩
     * @param isCrop           是否开启裁剪
     * @param data             已经选择好的数据
     * @param onResultCallBack 返回回调
     */
    fun onSelectorPicture(
            selectNum: Int = 1,
            isCompress: Boolean = true,
            isCrop: Boolean = false,
            data: List<LocalMedia>? = ArrayList(),
            isLogo: Boolean = false,
            isEnableCrop: Boolean = false,
            onResultCallBack: (MutableList<LocalMedia>) -> Unit = {},
            onCancelCallBack: () -> Unit = {}) {

        // Uses the newest tracked activity, which is null if none has been recorded yet.
        val selectorPic = PictureSelector.create(ManagerActivityUtils.get().currentActivity())
                .openGallery(PictureMimeType.ofImage())
                //主题
                .theme(R.style.picture_WeChat_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .compressQuality(75)//图片压缩 0-100
                .isCompress(isCompress)//图片压缩
                .isEnableCrop(isCrop)//裁剪
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)//没选择点击确定-是否返回空
                .minimumCompressSize(100)//小于多少kb的图片不压缩
                .maxSelectNum(selectNum)//最大选择数量
                .isPreviewImage(true)//预览
                .selectionMode(PictureConfig.MULTIPLE)


        // Pre-selects items that were chosen earlier. Passing null skips this step.
        data?.let { selectorPic.selectionData(it) }
        // Logo mode turns cropping on whatever isCrop says, with a circular 1:1 crop and no frame
        // or grid.
        if (isLogo) {
            selectorPic.apply {
                isEnableCrop(true)//裁剪
                circleDimmedLayer(true)//是否圆形裁剪
                withAspectRatio(1, 1)//裁剪比例
                showCropFrame(false)// 是否显示裁剪框
                showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
            }
        }

        // This block runs after logo mode. If both are set, the 25:10 ratio and the visible crop
        // frame win, while the circular dimmed layer stays on.
        if (isEnableCrop) {
            selectorPic.apply {
                isEnableCrop(true)//裁剪
                withAspectRatio(25, 10)
                showCropFrame(true)// 是否显示裁剪框
                showCropGrid(false)//是否显示裁剪矩形网格 圆形裁剪时建议设为false
            }
        }
        // Together with isReturnEmpty(false), at least one image must be picked before confirming.
        selectorPic.rotateEnabled(false)// 裁剪是滚可旋转
                .minSelectNum(1)// 最小选择数量 int
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    //结果回调onActivityResult code
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        // A null result is dropped without calling either callback.
                        if (result != null) {
                            onResultCallBack(result)
                        }
                    }

                    override fun onCancel() {
                        onCancelCallBack()
                    }

                })
    }


    /**
     * 预览图片
     * @param position 中间位置
     * @param selectList 集合 List<LocalMedia>
     */
    fun showPictures(position: Int = 0, selectList: List<LocalMedia> = ArrayList()) {
        // An empty list opens nothing. position is the index in selectList that is shown first.
        if (selectList.isNotEmpty()) {
            PictureSelector.create(ManagerActivityUtils.get().currentActivity())
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//动态屏幕
                    .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList)
        }
    }


    /**
     * 返回图片路径 用于控制 判断处理
     * @param media
     * @return
     */
    fun getPath(media: LocalMedia): String {
        // A crop-only item gives cutPath, any compressed item (cropped or not) gives compressPath,
        // and an untouched item gives path.
        var path = if (media.isCut && !media.isCompressed) {
            // 裁剪过
            media.cutPath
        } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
            //// 压缩过,或者压缩过并且裁剪过
            media.compressPath
        } else {
            //// 原图
            media.path
        }
        // A null or empty chosen path is returned as an empty string.
        if (path.isNullOrEmpty()) return ""
        // Only an untouched item whose path is a content URI is converted to a file path through
        // FileUtil.
        if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) {
            path = FileUtil.getRealPathFromUri(BaseApp.application, Uri.parse(path))
        }
        return path
    }

    /**
     * 判断原
     * 图还是content转换地址
     */

    fun checkMediaPath(media: LocalMedia): Boolean {
        val path: String = getPath(media)
        // Returns true only when the path getPath returns is still a content URI and the item was
        // neither cropped nor compressed.
        return PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed
    }

}
