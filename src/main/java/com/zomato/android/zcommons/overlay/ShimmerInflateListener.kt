package com.zomato.android.zcommons.overlay

import android.view.View
import android.view.ViewStub
import com.zomato.ui.atomiclib.molecules.ShimmerView

/**
 * Runs when an overlay's shimmer stub is inflated the first time: keeps the inflated ShimmerView
 * on the overlay and binds the overlay's current data into it.
 */
class ShimmerInflateListener(private val overlay: BaseNitroOverlay<*>) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub?, inflated: View?) {
        overlay.shimmerView = inflated as? ShimmerView
        overlay.bindOverlayContent()
    }
}
