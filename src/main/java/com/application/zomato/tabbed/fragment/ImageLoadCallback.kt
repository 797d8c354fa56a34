/*
 * Adapts the image loader's callback to two lambdas. On success it reports the fragment's banner
 * image with the offset from a shared float reference; on error it passes the exception on.
 */
package com.application.zomato.tabbed.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader
import kotlin.jvm.internal.Ref

class ImageLoadCallback(
    private val onError: (Throwable?) -> Unit,
    private val onSuccess: (View?, Float) -> Unit,
    private val fragment: TabsFragment,
    private val offsetRef: Ref.FloatRef
) : ZImageLoader.LoadCallback {
    override fun onStart() {}

    override fun onResourceReady(view: ImageView?, bitmap: Bitmap?) {
        // The offset is read when the image is ready, so changes made to the reference after
        // construction are picked up.
        onSuccess(fragment.bannerImage, offsetRef.element)
    }

    override fun onError(e: Exception?, argList: List<Throwable>?) {
        onError.invoke(e)
    }
}
