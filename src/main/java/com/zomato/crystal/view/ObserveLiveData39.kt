package com.zomato.crystal.view

import android.view.View
import android.view.ViewOutlineProvider
import com.zomato.commons.common.Event

// Hides the header separator and gives the toolbar its background outline while the timeline
// is empty and neither the delay snippet nor the top tracker is visible.
class ObserveLiveData39(private val fragment: CrystalFragmentV2) : (Event<Boolean>) -> Unit {
    override fun invoke(event: Event<Boolean>) {
        val fragment = fragment
        val timelineAdapter = fragment.timelineAdapter
        // A null snippet or tracker counts as visible, because let yields null and null == true is
        // false. A null adapter also keeps the separator shown.
        val shouldHide = timelineAdapter?.itemCount == 0 &&
            fragment.timelineDelaySnippet?.let { it.visibility != View.VISIBLE } == true &&
            fragment.topTracker?.let { it.visibility != View.VISIBLE } == true

        if (shouldHide) {
            fragment.headerTimelineSeparator?.visibility = View.GONE
            fragment.toolbar?.outlineProvider = ViewOutlineProvider.BACKGROUND
        } else {
            fragment.headerTimelineSeparator?.visibility = View.VISIBLE
            fragment.toolbar?.outlineProvider = null
        }
    }
}
