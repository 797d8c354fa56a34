/*
 * An image-load callback that writes the loaded bitmap into its view holder's interstitial image
 * and ignores the view passed in. Start and error events do nothing.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Bitmap
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

class InterstitialImageCallback(private val viewHolder: InterstitialItemViewHolder) : ZImageLoader.LoadCallback {
    override fun onStart() {}
    override fun onResourceReady(view: ImageView?, resource: Bitmap?) {
        viewHolder.interstitialImage.setImageBitmap(resource)
    }

    override fun onError(e: Exception?, resources: List<Throwable>?) {}

}
