package com.application.zomato.tabbed.fragment

import com.library.zomato.ordering.searchv14.EnterSourceForTracking
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.zomato.ui.atomiclib.utils.getItemAt

/**
 * The go-out tab. It is a TabsFragment built from the same arguments (id, track_id,
 * force_night_mode, sub_tab_track_id); the search entry is reached through the companion.
 */
class DiningTabsFragment : TabsFragment() {

    companion object {
        /** Opens the search of the current page, as a tap on the search bar does. */
        @JvmStatic
        fun onSearchClick(fragment: DiningTabsFragment) {
            fragment.submitSearchQuery(null)
        }

        /** Tracks the search bar tap for the current sub tab, without opening anything. */
        @JvmStatic
        fun trackSearchEntry(fragment: DiningTabsFragment) {
            val pageType = fragment.subTabProviders?.let { getItemAt(fragment.viewPager?.currentItem ?: 0, it) }
                ?.pageTypeEnum?.pageType
            SearchTrackingHelper.trackSearchBarClick(fragment.tabId, pageType, EnterSourceForTracking.HOME.name)
        }
    }
}
