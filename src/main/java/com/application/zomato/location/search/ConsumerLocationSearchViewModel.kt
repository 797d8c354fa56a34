/*
 * Drives the consumer location search list by merging saved, recent and nearby locations from the
 * repository into the base list, and decides what a pick does. Three LiveData sources registered
 * in init fill cached row lists, and each update redraws the list only while the search text is
 * empty. appendItems adds the nearby, saved and recent sections after the base items. A pick opens
 * the confirm step for the current location, or emits an address result when needAddressModel is
 * set. In empty state it instead changes the app location through LocationController and answers
 * via locationCallback; otherwise it emits the location directly.
 */
package com.application.zomato.location.search

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.recyclerview.data.ImageItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel
import com.library.zomato.ordering.location.tracking.LocationTrackingListener
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceHelper

class ConsumerLocationSearchViewModel(
    private val repo: LocationSearchRepo,
    trackingInterface: LocationTrackingListener
) : LocationSearchViewModel(repo, trackingInterface) {

    /**
     * Each cache stays null until its source first emits, and appendItems skips null sections.
     */
    private var savedLocations: ArrayList<LocationItemData>? = null
    private var recentLocations: ArrayList<LocationItemData>? = null
    private var nearbyLocations: ArrayList<LocationItemData>? = null

    /**
     * Receives the outcome of changeUserLocation. A failure shows the network error and clears
     * loading. Success emits the new location with the repo's result type.
     */
    private val locationCallback = object : LocationObserver {
        override fun onLocationUnavailable() {
            errorMessage.value = networkErrorMessage
            loadingState.value = false
        }

        override fun onLocationUpdated(zomatoLocation: ZomatoLocation) {
            locationResult.value = Pair(
                zomatoLocation, repo.resultType
            )
        }
    }

    /**
     * Headers are built once on first use and reused on every refresh.
     */
    private val savedUserLocationsTitle by lazy {
        createSectionHeader(
            ResourceHelper.getString(R.string.saved_locations_header)
        )
    }
    private val recentLocationsTitle by lazy {
        createSectionHeader(
            ResourceHelper.getString(R.string.app_recent_locations)
        )
    }

    private val nearbyLocationsTitle by lazy {
        createSectionHeader(
            ResourceHelper.getString(R.string.app_nearby_locations)
        )
    }

    /**
     * Load state 3 is also treated as relevant, on top of the states the base class accepts.
     */
    override fun isLoadStateRelevant(loadState: Int): Boolean {
        return super.isLoadStateRelevant(loadState) ||
                loadState == 3
    }

    override fun selectAddress(address: UserAddress) {
        val location = UserAddressConverter.toZomatoLocation(address)
        // In empty state the address first becomes the app's current location, and the result
        // arrives later through locationCallback. Otherwise it is emitted at once.
        if (repo.isEmptyState) {
            loadingState.value = true
            LocationController.LocationHelper.getInstance().changeUserLocation(
                location,
                locationCallback,
                headerText,
                false
            )
        } else {
            locationResult.value = Pair(
                location, repo.resultType
            )
        }
    }

    override fun appendItems(dataList: ArrayList<RecyclerItem>) {
        super.appendItems(dataList)
        // While the loader shows, only the base items appear.
        if (showLoader) {
            return
        }
        // Sections appear in the order nearby, saved, recent. Nearby and recent add their header
        // even for an empty list, while saved adds it only when rows exist.
        nearbyLocations?.let {
            dataList.add(nearbyLocationsTitle)
            dataList.addAll(it)
        }
        savedLocations?.let {
            if (it.isNotEmpty()) {
                dataList.add(savedUserLocationsTitle)
                dataList.addAll(it)
            }
        }
        recentLocations?.let {
            dataList.add(recentLocationsTitle)
            dataList.addAll(it)
        }
        // The attribution image, when shown, is always the last row.
        if (showPoweredBy) {
            dataList.add(ImageItemData(ResourceHelper.getDrawable(POWERED_BY_GOOGLE_LOGO), 0.7f))
        }
    }

    override fun onItemBound(data: LocationItemData) {
        data.zomatoLocation?.locationId?.let {
            if (it == null || it != DEFAULT_INDEX) {
                val locationId = data.zomatoLocation?.locationId?.toInt() ?: return
                repo.deleteLocation(locationId)
            }
        }
    }

    /**
     * Searched, recent and nearby entries need coordinates. Any other identifier, such as saved,
     * is always accepted.
     */
    override fun isLocationValid(zomatoLocation: ZomatoLocation, identifier: String): Boolean {
        return if (
            identifier == "searched"
            || identifier == "recent_location"
            || identifier == "nearby_location"
        ) {
            zomatoLocation.latLng != null
        } else {
            true
        }
    }

    override fun selectLocation(data: LocationItemData, identifier: String) {
        val location = data.zomatoLocation ?: return
        trackLocationSelected(data, identifier)

        // Checks run in order, so picking the current location reaches the confirm step even when
        // needAddressModel is set.
        if (repo.isSameLocation(location)) {
            confirmInit.value = buildConfirmModel(location)
        } else if (repo.starterConfig.needAddressModel) {
            // Address id 0 wraps the bare location. Any other id is looked up among saved
            // addresses, and nothing is emitted if the lookup returns null.
            if (location.addressId == 0) {
                addressResult.value = Pair(
                    AddressResultModel(
                        null, null, null, location
                    ),
                    repo.resultType
                )
            } else {
                val address = findSavedAddress(location)
                if (address != null) {
                    addressResult.value = Pair(
                        AddressResultModel(
                            null, null, address
                        ),
                        repo.resultType
                    )
                }
            }
        } else if (repo.isEmptyState) {
            // Loading stays on until locationCallback answers.
            loadingState.value = true
            LocationController.LocationHelper.getInstance().changeUserLocation(
                location,
                locationCallback,
                headerText,
                false
            )
        } else {
            locationResult.value = Pair(
                location, repo.resultType
            )
        }
    }

    /**
     * Saved and recent picks also fire their own tap event and report true whatever the base
     * result. Note that saved picks are logged as popular. Other identifiers return the base
     * result.
     */
    override fun trackLocationSelected(data: LocationItemData, identifier: String): Boolean {
        val tracked = super.trackLocationSelected(data, identifier)
        when(identifier) {
            "saved_location" -> trackTapEvent("selected_popular_location")
            "recent_location" -> trackTapEvent("selected_recent_location")
            else -> return tracked
        }
        return true
    }

    init {
        // Each source ignores null emissions and keeps its previous cache. While search text is
        // present, the cache updates but the redraw waits.
        curatedData.addSource(repo.getSavedLocations()) { locations ->
            locations?.let {
                // Only saved rows get edit options.
                savedLocations = toItemDataList("saved_location", it, true)
                if (TextUtils.isEmpty(searchQuery)) {
                    refreshList()
                }
            }
        }

        curatedData.addSource(repo.getRecentLocations()) { locations ->
            locations?.let {
                recentLocations = toItemDataList(
                    "recent_location", it, false
                )
                if (TextUtils.isEmpty(searchQuery)) {
                    refreshList()
                }
            }
        }

        curatedData.addSource(repo.getNearbyLocations()) { locations ->
            locations?.let {
                nearbyLocations = toItemDataList("nearby_location", it, false)
                if (TextUtils.isEmpty(searchQuery)) {
                    refreshList()
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /**
         * Builds one row per location in input order. Example: three locations give positions 0, 1
         * and 2, with the top separator on the first row only.
         */
        fun toItemDataList(
            locationType: String,
            zomatoLocations: List<ZomatoLocation>,
            showEditOptions: Boolean
        ): ArrayList<LocationItemData> {
            val arrayList = ArrayList<LocationItemData>(zomatoLocations.size)
            for ((index, zomatoLocation) in zomatoLocations.withIndex()) {
                val item = LocationItemData()
                if (index == 0) {
                    item.showTopSeparator = true
                }
                item.position = index
                item.identifier = locationType
                item.title = zomatoLocation.displayTitle
                item.subTitle = zomatoLocation.displaySubtitle
                item.zomatoLocation = zomatoLocation
                item.showEditOptions = showEditOptions
                item.icon = zomatoLocation.icon
                item.distance = zomatoLocation.distanceText
                arrayList.add(item)
            }
            return arrayList
        }
    }

    /**
     * Returns this view model for any requested class. The unchecked cast assumes the caller asks
     * for ConsumerLocationSearchViewModel.
     */
    class ViewModelFactory(
        private val repo: LocationSearchRepo,
        private val trackingInterface: LocationTrackingListener
    ) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConsumerLocationSearchViewModel(
                repo,
                trackingInterface
            ) as T
        }
    }

}
