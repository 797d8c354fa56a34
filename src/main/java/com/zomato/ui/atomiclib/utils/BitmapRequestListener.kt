/*
 * Glide listener for bitmap loads that passes each ready bitmap, with the ImageView it was loaded
 * for, to an optional loader callback.
 */
package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zomato.zimageloader.ZImageLoader

class BitmapRequestListener(
    private val callback: ZImageLoader.LoadCallback?,
    private val imageView: ImageView
) : RequestListener<Bitmap> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves the failure to Glide's normal handling, and the callback is not
        // told.
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onResourceReady(imageView, resource)
        // False lets Glide still deliver the bitmap to its target as usual.
        return false
    }
}
