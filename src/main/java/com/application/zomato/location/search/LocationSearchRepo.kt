/*
 * Data contract for the consumer search view model. Beyond the base view contract, it deletes a
 * location by id and exposes saved, recent and nearby lists as LiveData whose null values the view
 * model ignores.
 */
package com.application.zomato.location.search

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.model.LocationSearchViewContract

interface LocationSearchRepo : LocationSearchViewContract {
    fun deleteLocation(locationId: Int)
    fun getSavedLocations(): MutableLiveData<List<ZomatoLocation>?>
    fun getRecentLocations(): MutableLiveData<List<ZomatoLocation>?>
    fun getNearbyLocations(): MutableLiveData<List<ZomatoLocation>?>
}
