/*
 * Asks the fragment's navigator to open location search, passing along each received
 * LocationSearchActivityStarterConfig without change.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig

class LocationSearchConfigListener(private val fragment: BaseCartFragment) : (LocationSearchActivityStarterConfig) -> Unit {
    override fun invoke(locationData: LocationSearchActivityStarterConfig) {
        fragment.navigator.openLocationSearch(locationData)
    }
}
