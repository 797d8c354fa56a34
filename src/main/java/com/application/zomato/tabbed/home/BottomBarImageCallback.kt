/*
 * An image-load callback that ties a bottom bar image view's visibility to the load result. A
 * failed load hides the view. A loaded image shows it and sends an impression event for the bar
 * data's trailing image.
 */
package com.application.zomato.tabbed.home

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.application.zomato.tabbed.data.BottomBarData
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.zimageloader.ZImageLoader

class BottomBarImageCallback(
    val view: ZImageView,
    val data: BottomBarData?,
) : ZImageLoader.LoadCallback {
    override fun onStart() {}

    override fun onError(
        exception: Exception?,
        urls: List<Throwable>?,
    ) {
        view.visibility = View.GONE
    }

    override fun onResourceReady(
        view: ImageView?,
        bitmap: Bitmap?,
    ) {
        // this.view is the ZImageView given to the constructor, not the ImageView parameter of
        // this method.
        this.view.visibility = View.VISIBLE
        val blImpression = data?.trailingImage
        UIKitDataTrackerProviderImpl.trackAll(blImpression, "impression", null, null, null)
    }
}
