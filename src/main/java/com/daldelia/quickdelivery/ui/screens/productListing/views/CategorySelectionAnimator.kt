/*
 * Moves the shared selection indicator from the previously selected category card to the newly
 * selected one. It records the new index and places the indicator at the old card's top or at an
 * edge. If the new card is laid out, it slides the indicator over 300 ms onto that card's own
 * indicator, which stays hidden until IndicatorAnimatorListener resets things; otherwise it resets
 * at once.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.ImageTextSnippetTypeCategoryCard
import com.zomato.ui.atomiclib.utils.DeferredUpdateHelper

class CategorySelectionAnimator(val fragment: ProductListingCategoriesFragment, val position: Int) : DeferredUpdateHelper.UpdateCallback {

    override fun onUpdate() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val previousIndex = fragment.selectedIndex
            fragment.selectedIndex = position
            val layoutManager: RecyclerView.LayoutManager? = fragment.binding.categoriesRv.layoutManager
            val previousView: View? = layoutManager?.findViewByPosition(previousIndex)
            val previousCard: View? = previousView as? ImageTextSnippetTypeCategoryCard
            val divider: View = fragment.binding.selectedIndicator
            // Start the indicator at the previously selected card, or at the edge it scrolled past
            val startY: Float = if (previousCard != null) {
                previousCard.top.toFloat()
            } else if (previousIndex <= position) {
                0.0f
            } else {
                fragment.binding.categoriesRv.height.toFloat()
            }
            divider.translationY = startY
            fragment.binding.selectedIndicator.visibility = View.VISIBLE
            val layoutParams: ViewGroup.LayoutParams = fragment.binding.selectedIndicator.layoutParams
            val layoutManager1: RecyclerView.LayoutManager? = fragment.binding.categoriesRv.layoutManager
            val selectedView: View? = layoutManager1?.findViewByPosition(position)
            val card = selectedView as? ImageTextSnippetTypeCategoryCard
            if (card == null) {
                // The new card is not laid out, so the indicator is reset where it stands without
                // sliding.
                fragment.resetIndicator(null, fragment.binding.selectedIndicator.translationY)
            } else {
                card.getLocationOnScreen(IntArray(2))
                val indicator: View = card.findViewById(R.id.selected_indicator)
                card.setCurrentDataVisibility(true)
                // Matches the shared indicator's height to the card's indicator, which is hidden
                // during the slide.
                layoutParams.height = indicator.height
                indicator.visibility = View.INVISIBLE
                fragment.binding.selectedIndicator.layoutParams = layoutParams
                val animator: ViewPropertyAnimator = fragment.binding.selectedIndicator.animate()
                val y = indicator.y
                val animator1: ViewPropertyAnimator = animator
                    .translationYBy(card.y + y - fragment.binding.selectedIndicator.y)
                    .setDuration(300L)
                animator1.setListener(IndicatorAnimatorListener(fragment, indicator, card))
                // Kept so the next CategoriesScrollRunnable can cancel it.
                fragment.indicatorAnimator = animator1
                animator1.start()
            }
        }
    }
}
