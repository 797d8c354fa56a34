/*
 * Fills or clears the timeline list on each emission and shows its container only when there are
 * items, then resets map padding after the list's next layout.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import android.view.ViewOutlineProvider

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.runAfterLayout

internal class TimelineListObserver (
    private val fragment: CrystalFragmentV2
) : Function1<List<UniversalRvData>?, Unit> {

    override fun invoke(items: List<UniversalRvData>?) {
        // Null and empty lists are treated alike: the adapter, if there is one, is cleared and the
        // container is hidden.
        if (items.isNullOrEmpty()) {
            fragment.adapter?.clearItems()
            fragment.requireBinding().timelineContainer.visibility = View.GONE

            // With no timeline the toolbar gets a background-based outline; with a timeline its
            // outline is set to null.
            fragment.toolbar.outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            fragment.adapter?.replaceItems(items)
            fragment.requireBinding().timelineContainer.visibility = View.VISIBLE

            fragment.toolbar.outlineProvider = null
        }
        val timelineRecyclerView = fragment.requireBinding().timelineRecyclerView
        // Queued on every emission, empty or not, and skipped when it runs if the fragment is no
        // longer attached and resumed.
        timelineRecyclerView.runAfterLayout {
            MapPaddingResetAfterLayout(fragment).invoke(timelineRecyclerView)
        }
    }
}
