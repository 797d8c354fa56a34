/*
 * Reacts to Google Map camera events for the fragment's map screen, choosing its path by the
 * fragment's shouldAnimateCamera flag. Code that moves the camera itself sets that flag before
 * animating, as LocationResultObserver does. When that camera comes to rest, the flag is cleared,
 * fetching stops and the pin bounces in. Without the flag, an idle camera is treated as the end of
 * a user drag: fetching is marked as running and the POI views are shown. While the camera moves,
 * search loading is switched on, and the view model's live data is cleared when the POI title pin
 * has a measured width.
 */
package com.library.zomato.ordering.order.address.v2.views

import android.view.View
import android.view.animation.BounceInterpolator
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable

class CameraChangeListener(private val fragment: LocationMapFragment) : GoogleMap.OnCameraIdleListener, GoogleMap.OnCameraMoveListener {
    override fun onCameraIdle() {
        with(fragment) {
            listenerRef?.get()?.getSearchViewModel()?.setLoading(false)
            binding.pinMapPin.visibility = View.VISIBLE
            // Clearing the flag here means only the first idle after an animation takes this
            // branch, and later idles from drags fall to the else branch.
            if (shouldAnimateCamera) {
                // When map was animated to new location
                shouldAnimateCamera = false
                setLocationFetching(false)

                if (isPoiAnimating || isSearchEnabled) {
                    binding.poiTitleContainer.visibility = View.VISIBLE
                } else {
                    binding.poiTitleContainer.visibility = View.GONE
                }

                binding.content.visibility = View.VISIBLE

                if (!isPoiAnimating && shouldShowPin) {
                    isPinMessagePending = true

                    // Pin bounce animation
                    binding.pinMapPin.translationY = -200f
                    // The pin starts 200 pixels above its resting place and bounces back to it
                    // over one second. MapAnimationListener receives the fragment for the end of
                    // the bounce.
                    binding.pinMapPin.animate()
                            .setInterpolator(BounceInterpolator())
                            .translationY(0F)
                            .setDuration(1000L)
                            .setListener(MapAnimationListener(fragment))
                            .start()
                }
            } else {
                // When map is dragged
                setLocationFetching(true)

                // myLocationV2 is hidden during a drag only in the address-before-map flow, and in
                // other flows its visibility is left unchanged.
                if (isAddressBeforeMapFlow) {
                    binding.myLocationV2.visibility = View.GONE
                }

                binding.pinMessageLayout.visibility = View.GONE
                binding.poiLayoutV2.visibility = View.VISIBLE
                binding.poiTitleContainer.visibility = View.VISIBLE

                // ActionRunnable with code 10 runs 300 ms later on the main handler, not inside
                // this callback.
                mainHandler.postDelayed(ActionRunnable(fragment, 10), 300)
            }
        }
    }

    override fun onCameraMove() = with(fragment) {
        if (!isPoiAnimating && shouldShowPin) {
            // Loading is switched on only when the pin is meant to show and no POI animation runs.
            listenerRef?.get()?.getSearchViewModel()?.setLoading(true)
        }

        // Check if animating autocomplete
        if (binding.poiTitlePinV2.measuredWidth > 0 && !shouldAnimateCamera) {
            // The shouldAnimateCamera check keeps moves started by the code from clearing this
            // value. Only drags with a measured title pin clear it.
            viewmodel.liveData.value = null
        }
    }
}
