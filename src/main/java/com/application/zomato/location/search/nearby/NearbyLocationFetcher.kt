/*
 * Turns the points of interest attached to the current device location into ZomatoLocation entries
 * off the main thread and reports them through a callback. fetchNearbyLocations starts a
 * NearbyLocationTask; doInBackground reads the current location and maps each POI, and
 * onPostExecute, on the main thread, sends an empty result to onFailure and a non-empty one to
 * onSuccess.
 */
package com.application.zomato.location.search.nearby

import android.os.AsyncTask
import com.application.zomato.location.search.ConsumerLocationSearchRepo
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.network.ResponseCallback

class NearbyLocationFetcher : NearbyLocationSource {

    override fun fetchNearbyLocations(callback: ConsumerLocationSearchRepo.NearbyLocationsCallback) {
        // THREAD_POOL_EXECUTOR lets this task run in parallel instead of waiting behind other
        // AsyncTasks on the default serial executor.
        NearbyLocationTask(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    class NearbyLocationTask(private val callback: ResponseCallback<List<ZomatoLocation>>) : AsyncTask<Void, Void, List<ZomatoLocation>>() {
        override fun doInBackground(vararg params: Void?): List<ZomatoLocation> {
            val location = LocationController.LocationHelper.getInstance().getCurrentLocation()
            val pois = location?.pois
            // A missing location and a null POI list both end as an empty list, which
            // onPostExecute reports as a failure with a null throwable.
            return if (pois != null) {
                pois.map { poi ->
                    ZomatoLocation().apply {
                        poiId = poi.id
                        displayTitle = poi.name.orEmpty()
                        displaySubtitle = poi.heuristics.orEmpty()
                        entityName = poi.name.orEmpty()
                        // A POI without coordinates is placed at 0.0 rather than left null.
                        entityLatitude = poi.latitude ?: 0.0
                        entityLongitude = poi.longitude ?: 0.0
                        // Every mapped entry carries the whole POI list of the location, not only
                        // its own POI.
                        this.pois = location.pois
                        addressTemplate = location.addressTemplate
                        isOrderLocation = 1

                        place = location.place
                        city = location.city
                        icon = poi.icon
                        distanceText = poi.distanceText
                        entityTitle = poi.entityTitle
                        entitySubtitle = poi.enititySubtitle
                    }
                }
            } else {
                emptyList()
            }
        }

        override fun onPostExecute(result: List<ZomatoLocation>) {
            if (result.isEmpty())
                callback.onFailure(null)
            else
                callback.onSuccess(result)
        }
    }
}
