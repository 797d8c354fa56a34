/*
 * Hides how nearby locations are fetched; results arrive later through the given callback.
 */
package com.application.zomato.location.search.nearby

import com.application.zomato.location.search.ConsumerLocationSearchRepo

interface NearbyLocationSource {

    fun fetchNearbyLocations(callback: ConsumerLocationSearchRepo.NearbyLocationsCallback)

}
