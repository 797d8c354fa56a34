package com.library.zomato.ordering.searchv14.tracking

/**
 * Search tracking of the pages that host a search bar (home and dining tabs).
 */
object SearchTrackingHelper {

    /** The search bar of a tab was tapped: SearchBarTapped with the tab id, its page type and the source. */
    fun trackSearchBarClick(tabId: String?, pageType: String?, source: String?) =
        trackSearchBarTapped(source = source, entityId = tabId, pageType = pageType)
}
