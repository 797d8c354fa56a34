/*
 * Runs one of two deferred view updates on LocationMapFragment, chosen by type. Type 0 fades the
 * POI title container in over 400 ms, repositions the POI views from visiblePoiList and requests
 * layout. Any other type shows the map pin if the fragment is still added.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.view.View
import androidx.transition.Fade
import androidx.transition.TransitionManager

class MapViewRunnable(private val fragment: LocationMapFragment, private val type: Int) : Runnable {
    override fun run() {
        with(fragment) {
            when (type) {
                0 -> {
                    // The transition has to begin before the visibility change so that the change
                    // is animated as a fade.
                    TransitionManager.beginDelayedTransition(binding.poiTitleContainer, Fade(Fade.IN).setDuration(400L))
                    binding.poiTitleContainer.visibility = View.VISIBLE
                    positionPoiViews(visiblePoiList)
                    binding.poiTitleContainer.requestLayout()
                }
                else -> {
                    if (isAdded) {
                        binding.pinMapPin.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
