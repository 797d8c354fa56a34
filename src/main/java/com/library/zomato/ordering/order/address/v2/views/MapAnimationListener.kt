/*
 * Hides the map overlays while an Animator runs. At the start it hides the pin message and POI
 * layout, and also the my-location button in the address-before-map flow; when the animation ends
 * or is cancelled it asks the fragment to show the POI layout again.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.animation.Animator
import android.view.View

class MapAnimationListener(private val fragment: LocationMapFragment) :
    Animator.AnimatorListener {


    override fun onAnimationCancel(animation: Animator) {
        fragment.showPoiLayout()
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.showPoiLayout()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        if (fragment.isAddressBeforeMapFlow) {
            // Hide current location button during any animations
            fragment.binding.myLocationV2.visibility = View.GONE
        }
        fragment.binding.pinMessageLayout.visibility = View.GONE
        fragment.binding.poiLayoutV2.visibility = View.GONE
    }


}
