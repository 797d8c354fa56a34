/*
 * Glide target that puts a loaded drawable into a rounded image view and only then applies the
 * image data's filter to that view. On failure it shows the error drawable. Start and clear events
 * do nothing, so the view keeps whatever it showed before.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.applyImageFilter

internal class ImageTextType19ImageTarget(val imageView: ZRoundedImageView, val imageData: ImageData) :
    CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawable = resource
        imageView.setImageDrawable(drawable)
        applyImageFilter(imageView, imageData.imageFilter)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        imageView.setImageDrawable(errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadStarted(placeholder: Drawable?) {
    }
}
