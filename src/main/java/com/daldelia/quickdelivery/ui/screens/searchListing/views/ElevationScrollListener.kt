/*
 * Ties the fragment's category toolbar elevation to how far its list has been scrolled, tracked as
 * a running sum of scroll deltas.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing.views

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class ElevationScrollListener(val fragment: SearchListingFragment) : RecyclerView.OnScrollListener() {
    var totalDy : Int = 0

    // Lifts the toolbar while the list is scrolled away from its top
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Sum of every dy since this listener was created; scrolling down 40 then up 40 gives 0,
        // which removes the elevation again.
        totalDy += dy
        if (totalDy > 0) {
            fragment.binding.categoryToolbar.elevation =
                ResourceHelper.getDimensionPixelOffset(R.dimen.elevation_regular).toFloat()
        } else {
            fragment.binding.categoryToolbar.elevation = 0f
        }
    }
}
