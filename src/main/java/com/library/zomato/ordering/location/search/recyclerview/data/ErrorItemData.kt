/*
 * No-result row carrying the searched query, a title that defaults to a string resource, and an
 * error-state flag.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

open class ErrorItemData : LocationSearchRvData {
    var query = ""
    /**
     * Read from resources as each instance is built; it is not part of equality.
     */
    var errorTitle: String = ResourceHelper.getString(R.string.ordersdk_location_not_found)
    var showErrorState = false
    override fun getType() = LocationSearchRvData.NO_RESULT_MSG

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorItemData

        if (query != other.query) return false
        if (showErrorState != other.showErrorState) return false
        return true
    }
}
