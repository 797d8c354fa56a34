/*
 * Exposes the optional filter button states for a row's leading and trailing ends, as implemented
 * by HorizontalPillRvData.
 */
package com.library.zomato.ordering.searchv14.data

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

interface LeadTrailFilterData {
    val leadFilterButtonState : FilterObject.FilterButtonState?
    val trailFilterButtonState : FilterObject.FilterButtonState?
}
