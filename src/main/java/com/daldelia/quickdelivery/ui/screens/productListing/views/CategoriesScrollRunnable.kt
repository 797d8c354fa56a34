/*
 * Runs a category selection once the fragment is at least started. It scrolls the list when the
 * position is in range and cancels any running indicator slide, so that slide's listener resets
 * the indicator. It then schedules CategorySelectionAnimator for the position through the
 * fragment's deferred update helper.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CategoriesScrollRunnable(val fragment: ProductListingCategoriesFragment, val position: Int) : Runnable {

    override fun run() {
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val categoriesRv: RecyclerView = fragment.binding.categoriesRv
            // Scroll only when the target lies beyond the last visible category
            if (position >= 0) {
                val layoutManager: RecyclerView.LayoutManager? = categoriesRv.layoutManager
                if (position < (layoutManager?.itemCount ?: 0)) {
                    val manager = categoriesRv.layoutManager as? LinearLayoutManager
                    // Needs a LinearLayoutManager and a target after the first fully visible item;
                    // with item 2 first, position 5 scrolls and position 1 does not.
                    if (manager != null && position > manager.findFirstCompletelyVisibleItemPosition()) {
                        categoriesRv.layoutManager?.scrollToPosition(position)
                    }
                }
            }
            val animator = fragment.indicatorAnimator
            if (animator != null) {
                animator.cancel()
                fragment.indicatorAnimator = null
            }
            fragment.recyclerAnimationHelper.callback = CategorySelectionAnimator(fragment, position)
            fragment.recyclerAnimationHelper.scheduleUpdate()
        }
    }
}
