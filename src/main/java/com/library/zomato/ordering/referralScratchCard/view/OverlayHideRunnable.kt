/*
 * Runnable that hides the overlay container, skipping the work if the activity is already
 * finishing or destroyed.
 */
package com.library.zomato.ordering.referralScratchCard.view

import android.view.View

class OverlayHideRunnable(val activity: DetailedScratchCardActivity) : Runnable {
    override fun run() {
        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.binding?.overlayContainer?.visibility =
            View.GONE
    }
}
