package com.calvizo.calvizoCommonsKit.base.gms

import android.graphics.Bitmap
import android.widget.ImageView
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.zomato.zimageloader.ZImageLoader

class MarkerBannerCallback(
    val mapView: CrystalMapView,
    val markerData: MarkerData
) : ZImageLoader.LoadCallback {
    override fun onStart() {
    }

    /**
     * A failed load still updates the rider marker with a null bitmap. markerData is
     * passed through as is.
     */
    override fun onError(exception: Exception?, causes: List<Throwable>?) {
        val mapController = mapView.mapController
        mapController?.updateRiderMarker(markerData, null)
    }

    override fun onResourceReady(view: ImageView?, result: Bitmap?) {
        val mapController = mapView.mapController
        mapController?.updateRiderMarker(markerData, result)
    }
}
