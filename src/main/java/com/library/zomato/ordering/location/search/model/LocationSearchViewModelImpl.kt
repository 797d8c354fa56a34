/*
 * Backs the location search screen and exposes its state to the UI as LiveData.
 * fetchCurrentLocation fills userAddressesLive from one of three places: the page config's
 * saved-address section, the prefs cache for some sources, or the network. showMessage filters
 * those addresses by the query, runs a location search and merges up to three matches into the
 * first country's suggestions. onLocationSelected resolves a picked item and fans the response out
 * into several LiveData. onAddressResult and onOrderActionResult keep userAddressesLive and the
 * cached prefs copy in step. searchCall, the search result lists, selectedPositionValue and
 * sectionTitle are shared mutable state across these calls.
 */
package com.library.zomato.ordering.location.search.model

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.CountryModel
import com.library.zomato.ordering.location.model.SavedAddressData
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig.ChangeLocationConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.search.api.LocationSearchApi
import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.location.search.api.TopSearchSnippet
import com.library.zomato.ordering.location.search.api.TopSearchSnippetV2
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel.LocationSearchEvent
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel.LocationSearchEvent.StartConfirmLocationEvent
import com.library.zomato.ordering.location.search.ui.LocationSearchViewModel.LocationSearchEvent.StartNewUserLocationEvent
import com.library.zomato.ordering.location.useraddress.UserAddressFetcher
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import retrofit2.Call
import java.util.Locale

open class LocationSearchViewModelImpl(
    private val userAddressesFetcher: UserAddressFetcher,
    private val locationSearchResultsFetcher: LocationSearchApi,
    override val starterConfig: LocationSearchActivityStarterConfig
) : LocationSearchViewContract {

    /**
     * Taken from the saved-address section header in fetchCurrentLocation; whether it is null also
     * decides searchEnabledFlag.
     */
    private var sectionTitle: String? = null
    /**
     * Set to true only by showLocationDialog and read back as isSearchActive; no shown code sets
     * it to false again.
     */
    private var isSelectionMade = false
    /**
     * Holds the latest search request so that refreshLocations and clearSearch can cancel it; each
     * showMessage call replaces it.
     */
    private var searchCall: Call<LocationSearchResultsResponse?>? = null
    /**
     * Defaults to Int.MAX_VALUE. It is overwritten by a positive noOfAddrShownInitially or by the
     * cached display-count pref, and is exposed as selectedPosition.
     */
    internal var selectedPositionValue = Int.MAX_VALUE
    private var searchEnabledFlag: Boolean = true
    /**
     * Evaluated once at construction, so it does not change if starterConfig.source changes later.
     */
    private val addressFlowFlag: Boolean =
        starterConfig.source == LocationSearchSource.MULTIPLE_ADDRESS_PROMPT
    private val googleLogoFlag: Boolean = starterConfig.shouldShowGoogleLogo
    /**
     * Bound to the main looper, so runnables posted to it, such as the delayed ones in
     * AddressShareCallback, may set LiveData values directly.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val toastLive = SingleEventLiveData<String>()
    internal val userAddressesLive = MutableLiveData<List<UserAddress>>()
    private val actionLive = SingleEventLiveData<LocationSearchEvent>()
    private val locationItemLive = SingleEventLiveData<LocationItemData>()
    private val countriesLive = MutableLiveData<Resource<List<CountryModel>>>()
    /**
     * The first element of the pair tells the load slots apart: 1 for the address fetch in
     * fetchCurrentLocation, and 2 for the delete started by selectItem and finished in
     * onOrderActionResult.
     */
    internal val loadStateLive = MutableLiveData<Pair<Int, LoadState>>()
    private val navigationEventsLive = SingleEventLiveData<SearchQuery>()
    private val resultsEventsLive = SingleEventLiveData<LocationItemData>()
    private val footerLive = MutableLiveData<FooterData>()
    private val messageLive = MutableLiveData<MessageData>()
    private val errorMessageLive = MutableLiveData<MessageData>()
    private val buttonLive = MutableLiveData<ButtonData>()
    private val pinLocationInfoLive = MutableLiveData<PinLocationInfo>()
    private val latLngLive = MutableLiveData<LocationFromLatLngResponse>()
    private val completionLive = SingleEventLiveData<Void>()
    private val addressLive = MutableLiveData<LocationMapFooter>()
    private val titleLive = MutableLiveData<Pair<String, String>>()
    private val errorEventsLive = SingleEventLiveData<String>()

    /**
     * Set only by a successful search with results, and reset to null by refreshLocations; the
     * same holds for searchResultsV2.
     */
    private var searchResults: List<TopSearchSnippet>? = null
    private var searchResultsV2: List<TopSearchSnippetV2>? = null

    override val isAddressFlow: Boolean
        get() = addressFlowFlag

    override val isSearchEnabled
        get() = searchEnabledFlag

    override val unitEvents: SingleEventLiveData<Void>
        get() = completionLive

    override val addressesLiveData: LiveData<Resource<List<CountryModel>>>
        get() = countriesLive

    /**
     * Uses the first non-null value among the starter search title, the page header title text and
     * a string resource.
     */
    override val searchQuery: String?
        get() = starterConfig.searchTitle ?: starterConfig.openLocationPageData?.headerData?.title?.text ?: ResourceHelper.getString(R.string.ordersdk_search_location_v3)

    override val locationItemEvents: SingleEventLiveData<LocationItemData>
        get() = locationItemLive

    override val cityName: String
        get() = starterConfig.searchHint ?: ResourceHelper.getString(R.string.location_search_hint_v3)

    override val isLoading: Boolean
        get() = googleLogoFlag

    /**
     * Cancels any search in flight before it clears the stored results, so a late response cannot
     * refill them. Setting countriesLive to null also clears the result list.
     */
    override fun refreshLocations() {
        searchCall?.cancel()
        searchResults = null
        searchResultsV2 = null
        countriesLive.value = null
    }

    override val titleLiveData: LiveData<Pair<String, String>> get() = titleLive

    override fun hasLocationPermission(): Boolean {
        // Returns true only for the eight order, takeaway and quick-meals sources listed; every
        // other source, and a null source, gives false.
        return when (starterConfig.source) {
            LocationSearchSource.TAKEAWAY_HOME, LocationSearchSource.ORDER_HOME, LocationSearchSource.ORDER_CART,
            LocationSearchSource.ORDER_SEARCH, LocationSearchSource.TAKEAWAY_SEARCH,
            LocationSearchSource.ORDER_MENU, LocationSearchSource.QUICK_MEALS_MENU,
            LocationSearchSource.QUICK_MEALS_CART -> true
            else -> false
        }
    }

    override val resultsEvents: SingleEventLiveData<LocationItemData> get() = resultsEventsLive
    override val buttonData: LiveData<ButtonData> get() = buttonLive
    override val latLngResponse: LiveData<LocationFromLatLngResponse> get() = latLngLive

    override val isSearchActive: Boolean
        get() = isSelectionMade

    override val topSnippets: List<TopSearchSnippet>?
        get() = searchResults

    override fun onStatusChanged(statusCode: Int, extraCode: Int, payload: Any?) {
    }

    override fun clearSearch() {
        searchCall?.cancel()
    }

    override val selectedPosition: Int
        get() = selectedPositionValue

    override val entityName: String?
        get() = sectionTitle

    override val navigationEvents: SingleEventLiveData<SearchQuery>
        get() = navigationEventsLive

    override val isEmptyState: Boolean get() = starterConfig.changeLocationAppWide

    override val errorEvents: SingleEventLiveData<String>
        get() = errorEventsLive

    override val isPinSet get() = starterConfig.showDetectCurrentLocation

    override fun showLocationDialog() {
        isSelectionMade = true
    }

    override val isFromCheckout: Boolean get() = starterConfig.searchType != SearchType.INVALID

    override val resultType: ResultType? get() = starterConfig.resultType
    override val footerData: LiveData<FooterData> get() = footerLive
    override val handler: Handler get() = mainHandler
    override val resId: Int? get() = starterConfig.resId

    override val isAddressSaved: Boolean get() = starterConfig.startKeyboardSearchOnLoad

    open fun onAddressResultHandled(addressModel: AddressResultModel) {

    }

    /**
     * Passes the given position as the first argument to deleteAddress, together with the source
     * string or an empty one. It then marks load slot 2 as LOADING until onOrderActionResult
     * reports code 1801.
     */
    override fun selectItem(position: Int) {
        AddressAndBookmarkManager.deleteAddress(position, starterConfig.source?.source.orEmpty())
        loadStateLive.value = Pair(2, LoadState.LOADING)
    }


    override val title: String? get() = starterConfig.source?.source
    override val pinLocationInfoLiveData: LiveData<PinLocationInfo> get() = pinLocationInfoLive
    override val loadState: LiveData<Pair<Int, LoadState>> get() = loadStateLive
    override val toastEvents: SingleEventLiveData<String> get() = toastLive

    override fun showMessage(query: String) {
        // Emits loading before the local filter and the network call, so the UI shows progress for
        // the whole search.
        countriesLive.value = Resource.loading(null)
        val list = ArrayList<ZomatoLocation>()
        userAddressesLive.value?.forEach {
            // Matches case-insensitively on either the subtitle or the title; an address with
            // neither is skipped.
            if (it.displaySubtitle?.contains(query, true) == true || it.displayTitle?.contains(query, true) == true) {
                list.add(UserAddressConverter.toZomatoLocation(it))
            }
        }

        // Keeps at most the first three matches, so 5 matches become 3 and 2 stay 2. subList is a
        // view backed by list.
        val saveAddresses = list.subList(0, if (list.size < 3) list.size else 3)

        val filterByCityId = starterConfig.filterByCityId
        val addressId = starterConfig.mapConfig?.zomatoLocation?.addressId
        val searchCall = locationSearchResultsFetcher.searchLocations(query, filterByCityId, addressId, starterConfig.searchType, starterConfig.isAddressFlow, object : ResponseCallback<Any?> {
            override fun onSuccess(response: Any?) {
                response as LocationSearchResponse
                // A response without results goes through emitResult, which reports an error state
                // together with the query and city echoed back by the server.
                if (response.hasResults) {
                    searchResults = response.responseSearchResults
                    searchResultsV2 = response.responseSearchResultsV2
                    val countries = response.countries
                    if (countries != null) {
                        // With no saved matches and no countries, hasEmptyResponse chooses what to
                        // emit. If it is set, the server message goes out and success(null) is
                        // emitted. Otherwise success(emptyList()) is emitted.
                        if (saveAddresses.isEmpty() && countries.isEmpty()) {
                            if (response.hasEmptyResponse) {
                                response.responseMessage?.let { errorEventsLive.value = it }
                                countriesLive.value = Resource.success(null)
                            } else {
                                countriesLive.value = Resource.success(emptyList())
                            }
                        } else {
                            // If the first country has no suggestions, or there is no first
                            // country, a new CountryModel holding the saved matches is appended at
                            // the end. Otherwise the matches go in front, so saved [A,B] and
                            // suggestions [X,Y] become [A,B,X,Y].
                            if (countries.getOrNull(0)?.locationSuggestions.isNullOrEmpty()) {
                                countries.add(CountryModel().apply { locationSuggestions = ArrayList(saveAddresses) })
                            } else {
                                countries.getOrNull(0)?.locationSuggestions?.addAll(0, saveAddresses)
                            }
                            countriesLive.value = Resource.success(countries)
                        }
                    }
                    // Counts after the merge, so the saved matches are included: [A,B,X,Y] gives
                    // 4. Null countries give 0.
                    var results = 0
                    for (country in response.countries.orEmpty()) {
                        results += country.locationSuggestions?.size ?: 0
                    }

                    navigationEventsLive.value = SearchQuery(true, query, results, "", "")
                } else emitResult(response)
            }

            override fun onFailure(error: Throwable?) {
                emitResult(null)
            }

            // Error state is always emitted. A navigation event is sent only when there is a
            // response, so a network failure (null) sends none.
            private fun emitResult(response: LocationSearchResponse?) {
                countriesLive.value = Resource.error(null)
                response?.let { navigationEventsLive.value = SearchQuery(false, query, 0, response.searchQuery, response.cityId?.toString()) }
            }

        })
        // Assigned after searchLocations returns, so cancel in clearSearch or refreshLocations
        // acts on this request.
        this.searchCall = searchCall
    }

    override val actionEvents: SingleEventLiveData<LocationSearchEvent>
        get() = actionLive
    override val isRefreshing get() = starterConfig.fetchData
    override val addressLiveData: LiveData<LocationMapFooter>
        get() = addressLive

    override fun finishFlow() {
        // The pref flag picks between the new-user location flow and the confirm-location
        // fragment. In the new-user branch, a null source emits nothing.
        if (SharedPrefs.getBoolean("is_nu_add_address_flow_enabled", false)) {
            starterConfig.source?.let {
                val zomatoLocation = starterConfig.mapConfig?.zomatoLocation
                // A missing resId becomes 0, and missing coordinates become 0.0 latitude and
                // longitude.
                val initModel = NewUserLocationInitConfig(
                    it, starterConfig.resId ?: 0, zomatoLocation?.latitude ?: 0.0, zomatoLocation?.longitude ?: 0.0,
                        ChangeLocationConfig(starterConfig.resId, it, zomatoLocation?.entityName),
                        zomatoLocation?.entityName, zomatoLocation?.entityTitle, zomatoLocation?.entitySubtitle, zomatoLocation?.locationType)
                actionLive.value = StartNewUserLocationEvent(initModel)
            }
        } else {
            val initModel = ConfirmLocationFragment.InitModel(starterConfig, true)
            actionLive.value = StartConfirmLocationEvent(initModel)
        }
    }

    override val messageData: LiveData<MessageData>
        get() = messageLive

    /**
     * Builds a new list instead of changing the one LiveData holds. If the old state was a saved
     * address, the address with oldId is removed. A returned userAddress is appended at the end.
     * The list is published only when something changed, and onAddressResultHandled runs in every
     * case.
     */
    override fun onAddressResult(addressModel: AddressResultModel) {
        var list: MutableList<UserAddress> = mutableListOf<UserAddress>().apply { userAddressesLive.value?.let { addAll(it) } }
        var modified = false
        if (addressModel.oldState == SavedLocationType.TYPE_ADDRESS) {
            addressModel.oldId?.toInt()?.let { id ->
                list = list.filter { address -> address.id != id }.toMutableList()
                modified = true
            }
        }
        addressModel.userAddress?.let {
            list.add(it)
            modified = true
        }

        if (modified) {
            // postValue hands the list to the main thread asynchronously. If several posts happen
            // before dispatch, only the last one is delivered.
            userAddressesLive.postValue(list)
        }

        onAddressResultHandled(addressModel)
    }

    override val errorMessage: LiveData<MessageData>
        get() = errorMessageLive

    override val topSnippetsV2: List<TopSearchSnippetV2>?
        get() = searchResultsV2

    override val isSaveEnabled: Boolean get() = starterConfig.showAddAddress

    /**
     * Only action code 1801 is handled; every other code is ignored.
     */
    override fun onOrderActionResult(actionCode: Int, addressId: Int, extraCode: Int, payload: Any?, stringId: String, source: String, isSuccess: Boolean) {
        when (actionCode) {
            1801 -> {
                if (isSuccess) {
                    loadStateLive.value = Pair(2, LoadState.LOADED)
                    // Removes the address with the given id from the in-memory list. With no
                    // current list, nothing is posted or stored.
                    val cachedUserAddresses = userAddressesLive.value?.filter { it.id != addressId }
                    if (cachedUserAddresses != null) {
                        userAddressesLive.postValue(cachedUserAddresses)
                        // The prefs cache is rewritten only when addresses remain, so an empty
                        // result leaves the stored JSON as it was.
                        if (cachedUserAddresses.isNotEmpty()) {
                            SharedPrefs.putString("CACHED_USER_ADDRESSES", ZomatoNetworkHelper.gson.toJson(cachedUserAddresses))
                        }
                    }
                } else {
                    loadStateLive.value = Pair(2, LoadState.FAILED)
                }
            }
        }
    }

    override val locationsLiveData: LiveData<List<UserAddress>> get() = userAddressesLive

    /**
     * An item with a null location is ignored. Otherwise the item is resolved through
     * fetchLocationFromLatLng, using the lowercased source name as the source argument.
     */
    override fun onLocationSelected(item: LocationItemData) {
        val location = item.zomatoLocation
        if (location != null) {
            val source = starterConfig.source?.source?.lowercase(Locale.getDefault())
            locationSearchResultsFetcher.fetchLocationFromLatLng(
                resId, location, starterConfig.isAddressFlow, source, object : ResponseCallback<Any?> {

                    override fun onSuccess(response: Any?) {
                        response as LocationFromLatLngResponse
                        // Replaces the item's location with the server one, marked shouldRefresh =
                        // false, before the item is emitted. The fallback footer text is the
                        // delivery variant only when isOrderLocation == 1.
                        response.location?.let {
                            it.shouldRefresh = false
                            item.zomatoLocation = it
                            resultsEventsLive.value = item
                            messageLive.value = response.pinMessageData
                            errorMessageLive.value = response.uiData?.locationData?.gpsMessageData
                            footerLive.value = response.footerData
                                    ?: FooterData(ResourceHelper.getString(if (response.location?.isOrderLocation == 1) R.string.select_delivery_location else R.string.ordersdk_select_location))
                        } ?: return onFailure(Throwable(response.message))
                        buttonLive.value = response.uiData?.locationData?.confirmButton
                        addressLive.value = response.uiData?.locationData?.locationMapFooter
                        latLngLive.value = response
                        pinLocationInfoLive.value = response.uiData?.locationData?.pinLocationInfoUI
                        // The title is published only when both title and subtitle are non-empty,
                        // which makes the !! assertions hold.
                        if (!TextUtils.isEmpty(response.title) && !TextUtils.isEmpty(response.subtitle)) {
                            titleLive.value = Pair(response.title!!, response.subtitle!!)
                        }
                    }

                    // Clears the lat/lng response and re-emits the item with its original
                    // location, then emits the error message.
                    override fun onFailure(error: Throwable?) {
                        latLngLive.value = null
                        resultsEventsLive.value = item
                        errorEventsLive.value = error?.message
                    }
                })
        }
    }

    /**
     * Items without a location are ignored. Otherwise an address share is requested for the
     * location's addressId, and AddressShareCallback handles the result.
     */
    override fun onLocationDelete(data: LocationItemData) {
        data.zomatoLocation?.let { location ->
            userAddressesFetcher.requestAddressShare(
                location.addressId, AddressShareCallback(location, this, data))
        }
    }

    override fun isSameLocation(location: ZomatoLocation): Boolean {
        // True only when the address id is 0, the location id is 0 and the result type is
        // EXTERNAL. A null locationId compares unequal to 0 and gives false.
        return location.addressId == 0 && location.locationId?.toInt() == 0 && starterConfig.resultType == ResultType.EXTERNAL
    }

    /**
     * Uses postValue for every LiveData update, so it can run on any thread. It returns at once
     * when user addresses are not to be shown.
     */
    override suspend fun fetchCurrentLocation() {
        if (!this.starterConfig.showUserAddresses) return
        loadStateLive.postValue(Pair(1, LoadState.LOADING))
        val addressData = starterConfig.openLocationPageData?.sections?.firstOrNull { data -> data.sectionData is SavedAddressData }

        val savedAddressData = addressData?.sectionData as? SavedAddressData?
        if (savedAddressData != null) {
            loadStateLive.postValue(Pair(1, LoadState.LOADED))
            savedAddressData.noOfAddrShownInitially?.let { initialCount ->
                if (initialCount.toInt() > 0) {
                    selectedPositionValue = initialCount.toInt()
                }
            }
            sectionTitle = addressData?.sectionHeaderTitle
            searchEnabledFlag = sectionTitle != null
            // Publishes an empty list when the section has no addresses.
            userAddressesLive.postValue(savedAddressData.addresses?.map { addressRv -> addressRv.userAddress } ?: emptyList())
            return
        }

        // Show the cached addresses first, then still fetch fresh ones below
        if (starterConfig.source == LocationSearchSource.ORDER_HOME || starterConfig.source == LocationSearchSource.FOR_YOU || starterConfig.source == LocationSearchSource.GROCERY_HOME) {

            // A cache that is missing, unreadable or empty removes the pref and leads to a null
            // being posted, which clears any earlier list.
            val fromLocallySaved: List<UserAddress>? = getCachedAddresses()
            val prefillLocation: List<UserAddress>? =
                if (fromLocallySaved.isNullOrEmpty()) {
                    SharedPrefs.remove("CACHED_USER_ADDRESSES")
                    null
                } else {
                    // Every cached distance is reset to an empty string before sorting with
                    // DistanceComparator.
                    fromLocallySaved.forEach { it.setDistance("") }
                    fromLocallySaved.sortedWith(DistanceComparator(this))
                }?.takeIf { it.isNotEmpty() }

            loadStateLive.postValue(Pair(1, LoadState.LOADED))
            // Falls back to Int.MAX_VALUE when no display count was cached.
            selectedPositionValue = SharedPrefs.getInt("CACHED_USER_INITIAL_DISPLAY_COUNT", Int.MAX_VALUE)
            userAddressesLive.postValue(prefillLocation)
        }
        // Cart sources go through the gateway or the old endpoint depending on a pref; all other
        // sources leave the choice to the fetcher.
        val endpointConfig = when (starterConfig.source) {
            LocationSearchSource.ORDER_CART, LocationSearchSource.ORDER_CART_CHECKOUT -> {
                if (SharedPrefs.getBoolean("is_get_address_on_cart_through_gateway", false)) {
                    AddressEndpointConfig.FORCE_GATEWAY
                } else {
                    AddressEndpointConfig.FORCE_OLD
                }
            }
            else -> AddressEndpointConfig.DONT_FORCE
        }

        // Reached for every source that has no saved-address section, including after the cache
        // prefill; AddressLoadCallback receives the result.
        userAddressesFetcher.fetchUserAddresses(starterConfig.resId, starterConfig.serviceType, starterConfig.source, starterConfig.locationContext, endpointConfig, AddressLoadCallback(this))
    }

    /**
     * Returns null when the pref is absent or when Gson parsing throws.
     */
    private fun getCachedAddresses(): List<UserAddress>? {
        val savedAddresses = SharedPrefs.getString("CACHED_USER_ADDRESSES", null) ?: return null
        val resultAddrss: List<UserAddress>? = try {
            ZomatoNetworkHelper.gson.fromJson<List<UserAddress>?>(savedAddresses, UserAddressListType().getType())
        } catch (e: Exception) {
            null
        }
        return resultAddrss
    }



    /**
     * Read by the search callback in showMessage. countries is a mutable ArrayList because saved
     * matches are merged into it in place.
     */
    class LocationSearchResponse(@JvmField val countries: ArrayList<CountryModel>?, val cityId: Int?, val searchQuery: String?,
                                 val hasResults: Boolean, val hasEmptyResponse: Boolean, val responseMessage: String?,
                                 val responseSearchResults: List<TopSearchSnippet>?, val responseSearchResultsV2: List<TopSearchSnippetV2>?)

    companion object {
        const val DEFAULT_CODE = 0
    }
}
