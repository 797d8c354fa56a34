/*
 * Wraps an optional touch listener. Each drag shows the map view's reset button, then forwards the
 * event.
 */
package com.zomato.crystal.view

import android.view.MotionEvent
import android.view.View

class MapTouchForwarder(val mapView: CrystalMapView, val listener: TouchFrameLayout.TouchListener?) : TouchFrameLayout.TouchListener {
    override fun onDrag(motionEvent: MotionEvent?) {

        mapView.run {

            resetButton.visibility = View.VISIBLE
            listener?.onDrag(motionEvent)
        }
    }
}
