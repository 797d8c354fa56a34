/*
 * Raises the header card's elevation once the list scrolls away from the top, and drops it to zero
 * on return. fragment.isSecondPass stores which of these two states is current between scroll
 * callbacks.
 */
package com.application.zomato.pro.planPage.v2.view

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer

class PlanPageScrollListener(
    private val fragment: ProPlanPageV2Fragment,
    private val container: NestedContainer
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // canScrollVertically(-1) is false only when the container cannot scroll further up,
        // meaning its top is showing.
        if (!container.canScrollVertically(-1)) {
            // we have reached to the top
            if (fragment.isSecondPass) {
                // The flag check changes the elevation only on the transition, not on every scroll
                // event.
                fragment.headerCard.cardElevation = 0f
            }
            fragment.isSecondPass = false
        } else {
            // we started scrolling down
            if (!fragment.isSecondPass) {
                fragment.headerCard.cardElevation =
                    ResourceHelper.getDimension(R.dimen.elevation_large)
            }
            fragment.isSecondPass = true
        }
    }
}
