/*
 * On each scroll, shows or hides the fragment's footer views based on which grid positions are
 * visible, and sends impression tracking once when they first appear. The secondary button and
 * bottom title show only while the last adapter item is visible and the footer has secondary
 * button data. The primary button layout shows when the first visible position exceeds
 * fragment.lastVerticalOffset and the primary button text is non-empty.
 */
package com.application.zomato.subscription.view

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class SubscriptionScrollListener(private val fragment: SubscriptionFragment,
    private val adapter: UniversalAdapter) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager
        val currentLayoutManager =
            if (manager is GridLayoutManager) {
                manager
            } else {
                null
            }
        // Non-grid managers give NO_POSITION here and a null last position, so the secondary
        // button is never treated as at the end.
        val firstVisibleItem = currentLayoutManager?.findFirstVisibleItemPosition() ?: RecyclerView.NO_POSITION

        val lastVisibleItemPosition = currentLayoutManager?.findLastVisibleItemPosition()

        // For example, first visible position 5 against an offset of 3 gives true, so the primary
        // button may show.
        val isScrollUp = firstVisibleItem > fragment.lastVerticalOffset

        // On an empty adapter itemCount - 1 is -1, which a grid manager also reports when nothing
        // is visible, so this can be true for an empty list.
        val isLastItemVisible = lastVisibleItemPosition == adapter.itemCount - 1

        val action = if (isLastItemVisible) View.VISIBLE else View.GONE

        val secondaryCTA = fragment.viewModel?.footerContentLD?.value?.bottomButton2Data

        // Visibility is written only when it differs from the target, so repeated scroll callbacks
        // neither redo work nor re-track.
        if (fragment.bottomButton2?.visibility != action && secondaryCTA != null && fragment.rootLayout != null) {

            fragment.bottomButton2?.visibility = action
            fragment.bottomTitle?.visibility = action
            if (action == View.VISIBLE && fragment.viewModel?.footerContentLD?.value?.bottomButton2Data?.let {
                    it.isTracked
                } != true) {
                // isTracked is set on the button data itself, so its impression fires once even
                // across later hide and show cycles.
                fragment.viewModel?.footerContentLD?.value?.bottomButton2Data?.isTracked = true
                UIKitDataTrackerProviderImpl.trackAll(fragment.viewModel?.footerContentLD?.value?.bottomButton2Data, "impression", null, null, null)
            }
        }

        val container = fragment.rootLayout

        val primaryAction =
            if (isScrollUp && !fragment.viewModel?.footerContentLD?.value?.buttonData?.text.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (container != null && fragment.bottomButtonLayout?.visibility != primaryAction) {
            // The transition must start before the visibility change so it captures both states;
            // ORDERING_TOGETHER runs its fade and bounds changes at the same time.
            TransitionManager.beginDelayedTransition(
                container,
                androidx.transition.AutoTransition().apply {
                    setOrdering(androidx.transition.TransitionSet.ORDERING_TOGETHER)
                })
            fragment.bottomButtonLayout?.visibility = primaryAction
            // isFirstLoad acts as an already-tracked flag: the primary impression is sent the
            // first time the layout shows, and never again.
            if (primaryAction == View.VISIBLE && !fragment.isFirstLoad) {
                UIKitDataTrackerProviderImpl.trackAll(fragment.viewModel?.footerContentLD?.value?.buttonData, "impression", null, null, null)
                fragment.isFirstLoad = true
            }
        }
    }
}
