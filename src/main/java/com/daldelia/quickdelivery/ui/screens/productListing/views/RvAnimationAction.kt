/*
 * When invoked, it resets the drag offset to zero and hides the cart strip shadow, but only while
 * the fragment is attached and resumed.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.view.View

class RvAnimationAction(private val fragment: ProductListingFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.isAttachedAndResumed()) {
            fragment.rvDragAndPullHandler.dragOffset = 0f
            fragment.binding.cartStripShadow.visibility = View.GONE
        }
    }
}
