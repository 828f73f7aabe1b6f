// Stand-in for XPopup (com.github.li-xiaojun), which no registry here serves;
// written from its caller in this tree (utils.glide.ImageLoader).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads the images of an image-viewer popup.
 */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /**
     * The image as a local file (for saving), or null.
     */
    File getImageFile(Context context, Object uri);
}
