/*
 * Ends an indicator slide by asking the fragment to reset, using the card's own indicator view and
 * the offset from the shared indicator to it.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.animation.Animator
import android.view.View
import androidx.lifecycle.Lifecycle
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard

class IndicatorAnimatorListener(val fragment: ProductListingCategoriesFragment, val view: View, val card: ImageTextSnippetTypeCategoryCard) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {
        val y = view.y
        fragment.resetIndicator(view, card.y + y - fragment.binding.selectedIndicator.y)
    }

    override fun onAnimationEnd(animator: Animator) {
        // Cancellation always resets, but a completed slide resets only while the fragment is
        // resumed.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val y = view.y
            fragment.resetIndicator(view, card.y + y - fragment.binding.selectedIndicator.y)
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
