package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zomato.ui.atomiclib.molecules.ShimmerView

internal class ShimmerCrystalObserver (
    private val fragment: CrystalFragmentV2
) : Function1<Boolean?, Unit> {

    override fun invoke(isVisible: Boolean?) {
        // A null value leaves the current state unchanged.
        isVisible?.let {
            with(fragment.shimmerCrystalLayout) {
                if (it) {
                    (rootLayout as ConstraintLayout).visibility = View.VISIBLE
                    // The footer is always the reverse of the shimmer: hidden while it runs, shown
                    // once it stops.
                    fragment.getBinding().toolbarLayout.footer.visibility = View.GONE
                    (badgeImage as ShimmerView).startShimmer()
                } else {
                    // Only hiding sets isFirstLoad to true; showing leaves it as it was.
                    fragment.isFirstLoad = true
                    (rootLayout as ConstraintLayout).visibility = View.GONE
                    fragment.getBinding().toolbarLayout.footer.visibility = View.VISIBLE
                    (badgeImage as ShimmerView).stopShimmer()
                }
            }
        }
    }
}
