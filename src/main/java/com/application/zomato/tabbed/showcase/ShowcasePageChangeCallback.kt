/*
 * On each page selection, reports an impression for the item at that position to the tracking
 * provider. It does nothing when the logger or provider is absent. An out-of-range or non-tracking
 * item is passed as null.
 */
package com.application.zomato.tabbed.showcase

import androidx.viewpager2.widget.ViewPager2
import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ShowcasePageChangeCallback(val items: List<UniversalRvData>) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        ResourceHelper.logger?.getTrackingProvider()?.let { tracker ->
            tracker.trackImpression(items.getOrNull(position) as? AtomicTrackingInteraction)
        }
    }
}
