package com.library.zomato.ordering.searchv14.filterv14

/**
 * Tab, sub-tab and screen data used for search tracking.
 */
data class SearchTrackingHelperData(
    val tabID: String? = null,
    val subTabID: String? = null,
    val screenName: String? = null
) {
    val tabSubTabID: String
        get() = "$tabID$subTabID"
}
