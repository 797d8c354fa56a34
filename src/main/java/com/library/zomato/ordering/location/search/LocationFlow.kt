/*
 * Two location flow kinds, each paired with a lowercase string form.
 */
package com.library.zomato.ordering.location.search

enum class LocationFlow(val locationFlow: String) {
    LOCATION_FLOW_USER_LOCATION("user_location"),
    LOCATION_FLOW_SEARCH("search")
}
