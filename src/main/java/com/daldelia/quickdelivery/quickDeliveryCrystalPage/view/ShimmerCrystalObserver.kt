/*
 * Turns the page shimmer on or off from a nullable flag: true shows it, hides the toolbar footer
 * and starts the animation, while false reverses all three.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.molecules.ShimmerView

internal class ShimmerCrystalObserver (
    private val fragment: CrystalFragmentV2
) : Function1<Boolean?, Unit> {

    override fun invoke(isVisible: Boolean?) {
        // A null emission changes nothing and leaves the shimmer and the footer as they were.
        isVisible?.let {
            with(fragment.shimmerCrystalLayout) {
                if (it) {
                    root.visibility = View.VISIBLE
                    fragment.getBinding().toolbarLayout.footer.visibility = View.GONE
                    shimmerViewBottomSheet.startShimmer()
                } else {
                    // Sets isFirstLoad on every hide, including repeated false emissions.
                    fragment.isFirstLoad = true
                    root.visibility = View.GONE
                    fragment.getBinding().toolbarLayout.footer.visibility = View.VISIBLE
                    shimmerViewBottomSheet.stopShimmer()
                }
            }
        }
    }
}
