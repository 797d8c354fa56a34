/*
 * Current-location row whose generated equals and hashCode cover loading, title and error, so
 * changing these vars changes both.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

data class CurrentLocationItemDataV2(var loading: Boolean = false, var title: String? = null, var error: Boolean = false) : LocationSearchRvData {
    override fun getType() = LocationSearchRvData.CURRENT_LOCATION_V2

    override fun toString(): String {
        return "CurrentLocationItemDataV2(loading=$loading, title=$title, error=$error)"
    }
}
