/*
 * Glide target that sizes a rounded image view from the loaded drawable's aspect ratio before
 * showing it. The width comes from widthDp, or from imageData.width when present, and the height
 * is that width divided by the ratio. Failures and clears are ignored.
 */
package com.zomato.ui.lib.utils

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.applyImageFilter
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.toPixels

class ImageSizeTarget(
    private val widthDp: Int,
    private val imageView: ZRoundedImageView,
    private val imageData: ImageData?) : CustomTarget<Any>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // No-op
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // No-op
    }

    override fun onResourceReady(resource: Any, transition: Transition<in Any>?) {
        // The cast throws a ClassCastException if Glide delivers anything other than a Drawable.
        val drawable: Drawable = resource as Drawable
        val ratio: Float = getRatio(drawable)
        val widthPixels: Int = getDimenPixels(widthDp, imageView.context)
        // A 300x150 drawable gives ratio 2, so a width of 600 pixels yields a height of 300.
        val heightPixels: Float = widthPixels / ratio
        val layoutParams: ViewGroup.LayoutParams = imageView.layoutParams
        var b_width: Int = widthPixels
        var b_height: Float = heightPixels
        // An explicit width in imageData overrides widthDp, and the height is recomputed so the
        // ratio is kept.
        if (imageData != null && imageData.width != null) {
            b_width = imageData.width?.toPixels() ?: 0
            b_height = b_width / ratio
        }
        // The layout params object is changed in place; the height is truncated to an Int.
        layoutParams.width = b_width
        layoutParams.height = b_height.toInt()
        imageView.setImageDrawable(drawable)
        // The filter from imageData is applied after the drawable is set; a null imageData passes
        // a null filter.
        applyImageFilter(imageView, imageData?.imageFilter)
    }

    /**
     * Ratio is width over height from the drawable's intrinsic size, computed in floating point.
     */
    private fun getRatio(drawable: Drawable): Float {
        val width: Int = drawable.intrinsicWidth
        val height: Int = drawable.intrinsicHeight
        return width / height.toFloat()
    }
}
