/*
 * Passes an image-load result to the map fragment's restaurant update for this marker. On success
 * it passes the bitmap, and on error it passes null. If mapFragment is null, nothing happens.
 */
package com.zomato.crystal.view

import android.graphics.Bitmap
import android.widget.ImageView
import com.zomato.crystal.data.MarkerData2
import com.zomato.zimageloader.ZImageLoader

class InfoIconLoadCallback(val mapView: CrystalMapView, val markerData: MarkerData2) : ZImageLoader.LoadCallback {

    override fun onStart() = Unit

    override fun onError(exception: Exception?, sourceList: List<Throwable>?) {
        mapView.mapFragment?.run { updateRestaurant(markerData, null) }
    }

    override fun onResourceReady(imageView: ImageView?, bitmap: Bitmap?) {
        mapView.mapFragment?.run { updateRestaurant(markerData, bitmap) }
    }
}
