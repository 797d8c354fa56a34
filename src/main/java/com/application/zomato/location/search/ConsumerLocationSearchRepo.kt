package com.application.zomato.location.search

import androidx.lifecycle.MutableLiveData
import com.application.zomato.db.ZLocationDB
import com.application.zomato.location.search.nearby.NearbyLocationSource
import com.application.zomato.location.search.popular.PopularLocationSource
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.api.LocationSearchApi
import com.library.zomato.ordering.location.search.model.LocationSearchViewModelImpl
import com.library.zomato.ordering.location.useraddress.UserAddressFetcher
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.models.StatusMessage
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The ordering library's location search, plus the app's own sections: the user's saved
 * (popular) locations, the recently used ones stored on the device and the POIs near the current
 * location. Each section is loaded once, the first time the view model asks for it, and only when
 * the starter config shows it. A failed load leaves its LiveData unset.
 */
class ConsumerLocationSearchRepo(
    userAddressFetcher: UserAddressFetcher,
    locationSearchApi: LocationSearchApi,
    private val popularLocationSource: PopularLocationSource,
    private val nearbyLocationSource: NearbyLocationSource,
    starterConfig: LocationSearchActivityStarterConfig
) : LocationSearchViewModelImpl(userAddressFetcher, locationSearchApi, starterConfig), LocationSearchRepo {

    interface SavedLocationsCallback : ResponseCallback<List<ZomatoLocation>>

    interface StatusMessageCallback : ResponseCallback<StatusMessage>

    interface NearbyLocationsCallback : ResponseCallback<List<ZomatoLocation>>

    private var savedLocations: MutableLiveData<List<ZomatoLocation>?>? = null
    private var recentLocations: MutableLiveData<List<ZomatoLocation>?>? = null
    private var nearbyLocations: MutableLiveData<List<ZomatoLocation>?>? = null

    override fun getSavedLocations(): MutableLiveData<List<ZomatoLocation>?> =
        savedLocations ?: MutableLiveData<List<ZomatoLocation>?>().also { liveData ->
            savedLocations = liveData
            if (starterConfig.showUserSavedLocations) {
                // Cached locations arrive first, then the network result replaces them.
                popularLocationSource.loadPopularLocations(object : SavedLocationsCallback {
                    override fun onSuccess(response: List<ZomatoLocation>) {
                        liveData.postValue(response)
                    }

                    override fun onFailure(throwable: Throwable?) {
                        throwable?.let { CrashReporter.logException(it) }
                    }
                }, true)
            }
        }

    override fun getRecentLocations(): MutableLiveData<List<ZomatoLocation>?> =
        recentLocations ?: MutableLiveData<List<ZomatoLocation>?>().also { liveData ->
            recentLocations = liveData
            if (starterConfig.showRecentLocations) {
                CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                    CrashReporter.logException(throwable)
                }).launch {
                    liveData.postValue(ZLocationDB.getInstance(ResourceHelper.context).getLocationDao().getZLocation())
                }
            }
        }

    override fun getNearbyLocations(): MutableLiveData<List<ZomatoLocation>?> =
        nearbyLocations ?: MutableLiveData<List<ZomatoLocation>?>().also { liveData ->
            nearbyLocations = liveData
            if (starterConfig.showNearbyLocations) {
                nearbyLocationSource.fetchNearbyLocations(object : NearbyLocationsCallback {
                    override fun onSuccess(response: List<ZomatoLocation>) {
                        liveData.postValue(response)
                    }

                    // An empty nearby list also ends here, with no throwable worth logging.
                    override fun onFailure(throwable: Throwable?) {}
                })
            }
        }

    /** Removes a saved location on the server, then from the saved section. */
    override fun deleteLocation(locationId: Int) {
        popularLocationSource.loadLocationsPage(locationId, object : StatusMessageCallback {
            override fun onSuccess(response: StatusMessage) {
                savedLocations?.let { liveData ->
                    liveData.value?.let { locations ->
                        liveData.postValue(locations.filter { it.locationId != locationId })
                    }
                }
            }

            override fun onFailure(throwable: Throwable?) {
                throwable?.let { CrashReporter.logException(it) }
            }
        })
    }
}
