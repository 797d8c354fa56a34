/*
 * Bridges an image load to the map's customer marker: the loaded bitmap, with markerData, goes to
 * mapController.updateCustomerMarker, skipped when mapController is null.
 */
package com.calvizo.calvizoCommonsKit.base.gms

import android.graphics.Bitmap
import android.widget.ImageView
import com.calvizo.calvizoCommonsKit.base.data.MarkerData
import com.zomato.zimageloader.ZImageLoader

class MarkerImageCallback(
  val mapView: CrystalMapView,
  val markerData: MarkerData
) : ZImageLoader.LoadCallback {
  override fun onStart() {
  }

  /**
   * A failed load still updates the customer marker, with a null bitmap.
   */
  override fun onError(exception: Exception?, causes: List<Throwable>?) {
    val mapController = mapView.mapController
    mapController?.updateCustomerMarker(markerData, null)
  }

  override fun onResourceReady(view: ImageView?, result: Bitmap?) {
    val mapController = mapView.mapController
    mapController?.updateCustomerMarker(markerData, result)
  }
}
