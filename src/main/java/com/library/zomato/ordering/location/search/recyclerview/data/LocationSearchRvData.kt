/*
 * Common type for location-search list rows; the row classes return one of the distinct view-type
 * integers 0 to 12 from getType.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem

interface LocationSearchRvData : RecyclerItem {
    companion object {
        val SECTION_HEADER = 0
        val LOCATION_ITEM = 1
        val CURRENT_LOCATION = 2
        val NO_RESULT_MSG = 3
        val ADD_ADDRESS = 4
        val LOADER = 5
        val SEE_MORE = 6
        val TOP_SNIPPET = 7
        val BOTTOM_LOGO = 8
        val CURRENT_LOCATION_V2 = 9
        val TOP_SNIPPET_V2 = 10
        val IMAGE_TEXT_SNIPPET_TYPE_33 = 11
        val SEPARATOR = 12
    }

    /**
     * The implementations here return one of the companion constants.
     */
    override fun getType(): Int
}
