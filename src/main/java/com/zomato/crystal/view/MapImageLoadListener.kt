/*
 * Forwards the outcome of a rider image load to the map fragment, passing the bitmap on success
 * and null on error so updateRider runs either way, while the start callback does nothing.
 */
package com.zomato.crystal.view

import android.graphics.Bitmap
import android.widget.ImageView
import com.zomato.crystal.data.MarkerData2
import com.zomato.zimageloader.ZImageLoader

class MapImageLoadListener(
    private val mapView: CrystalMapView,
    private val pinData: MarkerData2
) : ZImageLoader.LoadCallback {

    override fun onError(e: Exception?, list: List<Throwable>?) {
        mapView.mapFragment?.updateRider(pinData, null)
    }

    override fun onResourceReady(view: ImageView?, bitmap: Bitmap?) {
        mapView.mapFragment?.updateRider(pinData, bitmap)
    }

    override fun onStart() {
    }
}
