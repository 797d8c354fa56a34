/*
 * Load callback for HomeUserFragment that shows a delivered bitmap in the fragment's image view if
 * the binding still exists. It does nothing on start or on error.
 */
package com.application.zomato.tabbed.user

import android.graphics.Bitmap
import android.widget.ImageView

import com.zomato.zimageloader.ZImageLoader

class HomeUserImageCallback(val fragment: HomeUserFragment) : ZImageLoader.LoadCallback {

    override fun onStart() {
    }

    override fun onResourceReady(view: ImageView?, bitmap: Bitmap?) {
        bitmap?.let {
            fragment.binding?.image?.setImageBitmap(bitmap)
        }
    }

    override fun onError(exception: Exception?, arrayList: List<Throwable>?) {
    }

}
