/*
 * Image-load callback for the header view model. On failure it clears hasProductImage and notifies
 * two binding properties so the header re-renders without the image; start and success do nothing.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.graphics.Bitmap
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

class HeaderImageLoadListener(private val header: EditorialReviewHeaderViewModel) : ZImageLoader.LoadCallback {
    override fun onStart() {}

    override fun onError(e: Exception?, cause: List<Throwable>?) {
        header.hasProductImage = false
        // Data-binding property ids
        header.notifyPropertyChanged(717)
        header.notifyPropertyChanged(709)
    }

    override fun onResourceReady(res: ImageView?, resource: Bitmap?) {

    }
}
