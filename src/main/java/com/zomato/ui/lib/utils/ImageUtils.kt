package com.zomato.ui.lib.utils

import android.widget.ImageView
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.dpToPixels

object ImageUtils {

    /**
     * Sizes [imageView] for [imageData]: its height (dp) or [heightDimen], and its width (dp) or
     * height × its aspect ratio, falling back to [defaultAspectRatio]. For example, no sizes, a
     * 40 px dimen and ratio 2.5 give 100 × 40 px.
     */
    @JvmStatic
    fun setImageSize(
        imageView: ImageView,
        imageData: ImageData?,
        defaultAspectRatio: Float,
        @DimenRes heightDimen: Int
    ) {
        val height = imageData?.height?.let { dpToPixels(it) }
            ?: imageView.resources.getDimensionPixelSize(heightDimen)
        val ratio = imageData?.aspectRatio?.takeIf { it > 0f } ?: defaultAspectRatio
        val width = imageData?.width?.let { dpToPixels(it) } ?: (height * ratio).toInt()
        imageView.layoutParams?.let {
            it.width = width
            it.height = height
            imageView.layoutParams = it
        }
    }
}
