/*
 * Current-location row holding a mutable subtitle and loading state.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

class CurrentLocationItemData : LocationSearchRvData {
    var subtitle: String? = null
    var loading: Boolean = false
    override fun getType() = LocationSearchRvData.CURRENT_LOCATION

    /**
     * Equality checks only the class, so subtitle and loading never make two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }
}
