package com.library.zomato.ordering.menucart.filter

import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.searchv14.filterv14.FilterResultsCallback
import com.library.zomato.ordering.searchv14.filterv14.data.FilterSections

interface FilterSectionsListener : FilterResultsCallback {
    /**
     * The section list may be null, and the tracker is optional.
     */
    fun onFilterSectionsLoaded(
        filterSections: List<FilterSections>?,
        menuCartTracker: MenuCartTracker?
    )
}
