package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.f
import com.bumptech.glide.request.target.j
import com.zomato.zimageloader.ZImageLoader

class BitmapRequestListener(
    private val callback: ZImageLoader.LoadCallback?,
    private val imageView: ImageView
) : f<Bitmap> {

    /**
     * Failures are ignored here, so the callback hears only about successful loads.
     */
    override fun b(
        e: GlideException?,
        model: Any?,
        target: j<Bitmap>?
    ) {
    }

    override fun f(
        resource: Bitmap,
        model: Any?,
        target: j<Bitmap>?,
        dataSource: DataSource?
    ): Boolean {
        // The callback is optional; with no callback, a successful load only returns false.
        callback?.onResourceReady(imageView, resource)
        return false
    }
}
