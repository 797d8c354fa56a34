/*
 * Toggles the fragment's sticky header while the list scrolls, comparing the first fully visible
 * position with the fragment's scroll-to-top trigger.
 */
package com.library.zomato.ordering.referralScratchCard

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

class ReferralScrollListener(val fragment: ReferralScratchCardFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // With no trigger value, the header's visibility is left untouched.
        val value = fragment.scrollToTopTrigger?.value

        // Sticky header is shown only once the list has scrolled past the trigger position
        if (value != null) {
                // Falls back to 0 for any other layout manager, which keeps the header hidden for
                // a trigger of 0 or more. For example, with trigger 3 the header appears once
                // position 4 is the first fully visible item.
                val firstVisibleItemPosition = (recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: 0
                if (firstVisibleItemPosition > value) {
                    fragment.stickyHeader?.visibility = View.VISIBLE
                } else fragment.stickyHeader?.visibility = View.GONE
            }
    }
}
