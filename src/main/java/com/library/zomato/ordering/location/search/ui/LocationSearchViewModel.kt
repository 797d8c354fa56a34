package com.library.zomato.ordering.location.search.ui

import android.location.Location
import android.os.Handler
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.ordering.api.RequestManager
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.LocationTrackingHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.model.ZomatoLocationMapper
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationFlow
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.model.LocationSearchRepository
import com.library.zomato.ordering.location.search.recyclerview.data.AddAddressItemData
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.CurrentLocationItemDataV2
import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData
import com.library.zomato.ordering.location.search.recyclerview.data.ImageItemData
import com.library.zomato.ordering.location.search.recyclerview.data.ImageTextSnippetDataType33ItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.library.zomato.ordering.location.search.recyclerview.data.SeeMoreButtonData
import com.library.zomato.ordering.location.search.recyclerview.data.SeparatorItemData
import com.library.zomato.ordering.location.tracking.LocationSearchTracker
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressPageHeaderData
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.network.LocationFromLatLngFetcher
import com.library.zomato.ordering.order.address.v2.network.LocationFromLatLngHelper
import com.library.zomato.ordering.order.address.v2.network.LocationFromLatLngResult
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.library.zomato.ordering.utils.TrackingUtils
import com.zomato.android.zcommons.recyclerview.RvItemData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.StringUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderData
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

open class LocationSearchViewModel(
    repo: LocationSearchRepository,
    private val tracker: LocationSearchTracker? = null
) : ViewModel(), LocationSearchViewModelContract {
    internal val repository: LocationSearchRepository = repo

    /**
     * Zero or negative stored delays fall back to 300 ms. For example, a stored -5 gives 300.
     */
    private val debounceDelayBeforeThreshold: Int =
            SharedPrefs.getInt("LOCATION_DEBOUNCE_DELAY_BEFORE_THRESHOLD", 300).let {
                if (it <= 0) 300 else it
            }
    private val debounceDelayAfterThreshold: Int =
            SharedPrefs.getInt("LOCATION_DEBOUNCE_DELAY_AFTER_THRESHOLD", 300).let {
                if (it <= 0) 300 else it
            }
    /**
     * A stored 0 (the default) becomes 1, so any non-empty query meets the minimum.
     */
    private val debounceMinChars: Int =
            SharedPrefs.getInt("LOCATION_DEBOUNCE_MIN_CHAR", 0).coerceAtLeast(1)
    /**
     * This value is compared against debounceCount, not against query length. A non-positive
     * stored value becomes 1.
     */
    private val debounceThresholdLength: Int =
            SharedPrefs.getInt("LOCATION_DEBOUNCE_THRESHOLD_CHAR_LENGTH", 1).let {
                if (it <= 0) 1 else it
            }

    override val event: SingleEventLiveData<LocationEvent> = SingleEventLiveData()
    private val navigationEvents: SingleEventLiveData<LocationSearchEvent> = repository.getNavigationEvent()
    internal val loadingState: SingleEventLiveData<Boolean> = SingleEventLiveData()
    internal val errorMessage: SingleEventLiveData<String> = SingleEventLiveData()
    internal val locationResult: SingleEventLiveData<Pair<ZomatoLocation, ResultType?>> = SingleEventLiveData()
    internal val addressResult: SingleEventLiveData<Pair<AddressResultModel, ResultType?>> = SingleEventLiveData()
    private val savedLocation: SingleEventLiveData<ZomatoLocation> = SingleEventLiveData()
    private val progressVisible: SingleEventLiveData<Boolean> = SingleEventLiveData()
    internal val confirmInit: SingleEventLiveData<ConfirmLocationFragment.InitModel> = SingleEventLiveData()
    private val showGpsPrompt: SingleEventLiveData<Boolean> = SingleEventLiveData()
    private val confirmWithLocation: SingleEventLiveData<Pair<ConfirmLocationFragment.InitModel, Location>> = SingleEventLiveData()

    private val itemClicks = MediatorLiveData<RvItemData>()
    private val primaryMessage: LiveData<MessageData> = repository.getMessageData()
    override val footerData: LiveData<FooterData> = repository.footerData
    private val secondaryMessage: LiveData<MessageData> = repository.getSecondaryMessageData()
    internal val buttonData: LiveData<ButtonData> = repository.getButtonData()
    internal val pinLocationInfo: LiveData<PinLocationInfo> = repository.getPinLocationInfo()
    private val latLngResponse: LiveData<LocationFromLatLngResponse> = repository.getLocationFromLatLngResponse()
    internal val refreshEvent: SingleEventLiveData<Void> = repository.getRefreshEvent()
    private var addressLive: LiveData<AddressPageHeaderData> = repository.getHeaderData()
    private val headerLabels: LiveData<Pair<String, String>> = repository.getTitleData()
    private val isSearchEnabled: Boolean = repository.shouldAutoSelectSingleAddress()
    internal val showPoweredBy: Boolean = repository.shouldShowPoweredByGoogle()
    private val searchTextEvent: SingleEventLiveData<String> = repository.getSearchTextEvent()
    private val locationFlow = MutableLiveData(LocationFlow.LOCATION_FLOW_USER_LOCATION)

    private var sharingInfoShown = false
    private var sharingInfoTracked: Boolean = false
    var searchIndex: Int = 0
    private var isLoadingSearch: Boolean = false
    private var pendingRefresh: Boolean = false
    private var lastLocation: Location? = null
    internal var debounceCount: Int = 0
    private var awaitingLocation = false
    internal var showLoader = false

    /**
     * Each emission of the refresh trigger rebuilds the list as a side effect. The mapped Unit
     * carries no data.
     */
    private val currentLocationSource: LiveData<Unit> = repository.refreshTrigger.map {
        refreshList(this)
    }

    // Observing forever keeps the transformed source active for the lifetime of the view model.
    private val currentLocationObserver = Observer<Unit> { }

    /**
     * While false, refreshList only records pendingRefresh. resumeUpdates replays it once.
     */
    private var isActive = true

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so this view model
     * has to be created on a looper thread.
     */
    private val handler = Handler()

    private val loadStateLive: LiveData<Pair<Int, LoadState>> = repository.getLoadState()
    internal val curatedData = MediatorLiveData<CuratedData>()
    private val scrollPosition = SingleEventLiveData<Int>()

    /**
     * These three fields are the state refreshList renders: saved-address rows, search rows (null
     * when no search is shown), and the error row.
     */
    private var curatedItems: List<RvItemData>? = null
    private var suggestionItems: ArrayList<RvItemData>? = null
    private var errorItem: ErrorItemData? = null

    init {
        CurrentLocationItemData()
    }

    private var currentLocationItem: CurrentLocationItemDataV2 = CurrentLocationItemDataV2()
    private val addAddressItemData: AddAddressItemData by lazy { AddAddressItemData() }
    private val userAddressesTitle: HeaderData by lazy {
        createSectionHeader(ResourceHelper.getString(R.string.saved_addresses))
    }
    internal var searchQuery: String = ""

    init {
        if (repository.shouldPrefetch()) {
            viewModelScope.launch(Dispatchers.IO) {
                repository.prefetchData()
            }
        }
        showGpsPrompt.value = repository.shouldShowGpsPrompt()

        // Null address lists are ignored, so the previously curated rows stay.
        curatedData.addSource(repository.userAddresses) { list ->
            if (list != null) {
                curateAddresses(list)
            }
        }

        // A null resource clears all search state, and the refresh below then shows saved
        // addresses.
        curatedData.addSource(repository.getSearchResults()) { resource ->
            if (resource == null) {
                progressVisible.value = false
                suggestionItems = null
                errorItem = null
                isLoadingSearch = false
            } else {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        isLoadingSearch = false
                        val countries = resource.data
                        if (countries == null) {
                            progressVisible.value = false
                            // This return also skips refreshList, so earlier suggestions stay on
                            // screen when a later successful response carries no data.
                            if (!suggestionItems.isNullOrEmpty()) {
                                errorItem = null
                                return@addSource
                            }
                            suggestionItems = ArrayList()
                            repository.topSearchSnippets?.forEach { suggestionItems?.add(it) }
                            repository.topSearchSnippetsV2?.forEach { suggestionItems?.add(it) }
                            errorItem = ErrorItemData().apply { showErrorState = true }
                        } else if (countries.isEmpty()) {
                            errorItem = ErrorItemData().apply { showErrorState = true }
                            suggestionItems = null
                        } else {
                            val countryList = resource.data
                            if (countryList != null) {
                                suggestionItems = ArrayList()
                                repository.topSearchSnippets?.forEach { suggestionItems?.add(it) }
                                repository.topSearchSnippetsV2?.forEach { suggestionItems?.add(it) }
                                // Positions count location rows across all countries and skip
                                // headers. For example, countries with 2 and 3 suggestions give
                                // positions 0..4.
                                var position = 0
                                for (country in countryList) {
                                    if (!TextUtils.isEmpty(country.title)) {
                                        val header = HeaderData(LocationSearchRvData.SECTION_HEADER)
                                        header.title = country.title
                                        header.imageUrl = country.imageUrl
                                        suggestionItems?.add(header)
                                    }
                                    val suggestions = country.locationSuggestions
                                    if (suggestions != null) {
                                        // Only the first suggestion of each country gets the top
                                        // separator.
                                        var isFirst = true
                                        for (location in suggestions) {
                                            val item = LocationItemData()
                                            if (isFirst) {
                                                item.showTopSeparator = true
                                                isFirst = false
                                            }
                                            item.position = position
                                            // The "searched" identifier makes isLocationResolved
                                            // require coordinates before selection.
                                            item.identifier = "searched"
                                            item.title = location.displayTitle
                                            item.subTitle = location.displaySubtitle
                                            item.zomatoLocation = location
                                            item.icon = location.icon
                                            item.distance = location.distance
                                            suggestionItems?.add(item)
                                            position++
                                        }
                                    }
                                }
                            }
                            errorItem = null
                        }
                        progressVisible.value = false
                    }
                    Resource.Status.ERROR -> {
                        isLoadingSearch = false
                        progressVisible.value = false
                        suggestionItems = null
                        // A network error shows a non-error-state row whose query text is the
                        // no-internet string.
                        errorItem = ErrorItemData().apply { showErrorState = false }
                        errorItem?.query = ResourceHelper.getString(R.string.emptycases_no_internet)
                    }
                    // Returning here skips the refreshList call at the end of this block. With
                    // isLoadingSearch set to true, refreshList would publish an empty list, so the
                    // rows already on screen stay while the progress indicator runs.
                    Resource.Status.LOADING -> {
                        isLoadingSearch = true
                        progressVisible.value = true
                        errorItem = null
                        return@addSource
                    }
                    else -> {
                    }
                }
            }
            refreshList(this)
        }

        // This forever observer is removed in onCleared. Without it, the mapped trigger above
        // never runs.
        currentLocationSource.observeForever(currentLocationObserver)

        // The loading flag is cleared and the row is always re-emitted so its spinner updates.
        // Selection continues only once the location has coordinates.
        itemClicks.addSource(repository.locationDetailsEvent) { data ->
            data?.loading = false
            if (data?.zomatoLocation != null) {
                if (isLocationResolved(data.zomatoLocation!!, data.identifier)) {
                    data.identifier?.let { onLocationSelected(data, it) }
                }
            }
            itemClicks.value = data
        }
        itemClicks.addSource(repository.errorEvent) { message ->
            errorMessage.value = message ?: getGenericErrorMessage()
        }
        itemClicks.addSource(repository.itemUpdateEvent) { data ->
            itemClicks.value = data
        }

        // This is paired with RequestManager.unregister in onCleared.
        RequestManager.register(repository)

        // The first list is published before any source emits.
        refreshList(this)
    }

    override fun hideAddressSharingInfo() {
        sharingInfoShown = true
    }

    override fun markAddressSharingInfoTracked() {
        sharingInfoTracked = true
    }

    override fun getScrollPosition(): SingleEventLiveData<Int> = scrollPosition

    open fun curateItems(list: ArrayList<RvItemData>) {
        if (repository.shouldShowCurrentLocation()) {
            // The current-location row comes first, ahead of the loader or the address block.
            list.add(currentLocationItem)
        }

        val updatedList = ArrayList<RvItemData>()
        if (showLoader) {
            updatedList.add(createLoaderItem())
        } else {
            if (repository.shouldShowAddAddress()) {
                val locationList = mutableListOf<RvItemData>(addAddressItemData)
                // updatedList is still empty at this point, so both branches give index 0.
                val loadIndex = if (repository.config.needAddressModel) {
                    val loadState = repository.getLoadState().value
                    // The loader row is added only while request type 1 is loading.
                    if (loadState != null && loadState.first == 1 && loadState.second == LoadState.LOADING) {
                        locationList.add(createLoaderItem())
                    }
                    0
                } else {
                    updatedList.size
                }
                updatedList.addAll(loadIndex, locationList)
            }

            if (!ListUtils.isEmpty(curatedItems)) {
                if (repository.shouldShowSavedAddressesHeader()) {
                    val title = repository.savedAddressesTitle
                    if (title != null) {
                        updatedList.add(createSectionHeader(title))
                    } else {
                        updatedList.add(userAddressesTitle)
                    }
                }

                curatedItems?.forEach { item ->
                    updatedList.add(item)
                    val locationItemData = item as? LocationItemData
                    if (!ListUtils.isEmpty(locationItemData?.uiData)) {
                        locationItemData?.uiData?.forEach { snippetResponseData ->
                            val snippetData = snippetResponseData.snippetData
                            val snippetType = snippetResponseData.layoutData?.snippetType
                            if (snippetData is SnippetItemListResponse<*>) {
                                // The sharing-info snippet stays until hideAddressSharingInfo is
                                // called. Each entry also needs the enabled flag, a dismiss count
                                // below its max (default 3) and an impression count below its max
                                // (default 5). For example, 5 impressions against the default 5
                                // hides it.
                                if (snippetType == "image_text_snippet_type_33" && !sharingInfoShown) {
                                    val listOfSnippet = snippetData.itemList?.filterIsInstance<ImageTextSnippetDataType33>()
                                            ?.filter {
                                                val userDismissCount = it.maxUserDismissCount ?: 3
                                                val maxImpressionCount = it.maxImpressionCount ?: 5
                                                SharedPrefs.getBoolean("address_sharing_info_enabled", true) &&
                                                        SharedPrefs.getInt("address_sharing_info_user_dismiss_count", 0) < userDismissCount &&
                                                        SharedPrefs.getInt("address_sharing_info_impression_count", 0) < maxImpressionCount
                                            }?.map {
                                                // apply mutates the snippet objects held in uiData,
                                                // so these defaults persist across refreshes.
                                                it.apply {
                                                    elevation = elevation ?: ResourceHelper.getDimension(R.dimen.dimen_0)
                                                    cardUIData = cardUIData ?: CardUIData(ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side), 0f)
                                                    tooltipPositionX = ResourceHelper.getDimensionPixelOffset(R.dimen.size_90)
                                                    // isTracked mirrors markAddressSharingInfoTracked at
                                                    // the time of curation.
                                                    isTracked = sharingInfoTracked
                                                }

                                            }?.map { ImageTextSnippetDataType33ItemData(it) }

                                    if (listOfSnippet != null && listOfSnippet.isNotEmpty()) {
                                        locationItemData?.shouldNotifyShareButtonPosition = true
                                    }
                                    listOfSnippet?.forEach { updatedList.add(it) }
                                }
                            }
                        }
                        updatedList.add(SeparatorItemData())
                    }
                }
            }
        }
        list.addAll(updatedList)
    }

    fun curateAddresses(list: List<UserAddress>) {
        (list as MutableList<UserAddress>).sortByDescending { it.isRestaurantDelivers }
        // distinctBy keeps the first entry per id after sorting. Indices count the deduplicated
        // rows, so positions run 0..n-1 without gaps.
        val addressList: MutableList<RvItemData> = list.asSequence()
                .distinctBy { it.id }
                .mapIndexed<UserAddress, RvItemData> { index, it ->
                    val resId = repository.resId
                    // A non-null, non-zero resId turns on the delivers indicator for every row.
                    val itemCountLimitExperiment = resId != null && resId != 0
                    LocationItemData().apply {
                        if (index == 0) {
                            showTopSeparator = true
                        }
                        val crystalAddressId = repository.config.crystalAddressId
                        shouldShowTag = crystalAddressId != null && it.id == crystalAddressId
                        position = index
                        showEditOptions = true
                        showShareOption = true
                        identifier = "saved_address"
                        title = it.displayTitle
                        subTitle = it.displaySubtitle
                        tag1 = it.tag1
                        tag2 = it.tag2
                        bgColor = it.bgColor
                        val shouldShowDelivers = itemCountLimitExperiment || repository.config.forceShowDeliversTo
                        this.shouldShowDelivers = shouldShowDelivers
                        // When the indicator is hidden, delivers is true. When it is shown, it
                        // mirrors isRestaurantDelivers. For example, a hidden indicator with a
                        // non-delivering restaurant still gives true.
                        delivers = !shouldShowDelivers || shouldShowDelivers && it.isRestaurantDelivers
                        zomatoLocation = ZomatoLocationMapper.fromUserAddress(it)
                        this.icon = it.icon
                        this.distance = it.distance
                        this.uiData = it.uiData?.toMutableList()
                        // Rows with uiData get no bottom separator. curateItems adds a
                        // SeparatorItemData after their snippets instead.
                        showBottomSeparator = ListUtils.isEmpty(uiData)
                    }
                }.toMutableList()

        // With max 3 and 5 addresses, the first 3 rows are kept and a "see more" button is added.
        // subList is a view, so the add also inserts the button into addressList.
        val finalList = if (!repository.shouldShowAllAddresses() && addressList.size > repository.maxAddressCount) {
            val tempList = addressList.subList(0, repository.maxAddressCount)
            (tempList.lastOrNull() as? LocationItemData)?.showBottomSeparator = false
            tempList.add(
                SeeMoreButtonData(
                    TextData(
                        ResourceHelper.getString(R.string.see_more),
                        iconData = IconData("e92d")
                    ),
                    bgColor = ColorData("grey", "200")
                )
            )
            tempList
        } else {
            addressList
        }

        if (isSearchEnabled) {
            // Exactly one entry is clicked automatically. A truncated list always has more than
            // one entry because of the button.
            if (finalList.size == 1) {
                (finalList.firstOrNull() as? LocationItemData)?.apply {
                    onLocationClicked(this, StringUtils.getNonNullString(identifier))
                }
            }
            (finalList.lastOrNull() as? LocationItemData)?.showBottomSeparator = false
        }
        curatedItems = finalList

        // While a query is present, the list shows search state. The updated addresses appear on
        // the next refresh without a query.
        if (TextUtils.isEmpty(searchQuery)) {
            refreshList(this)
        }
    }

    override fun onLocationClicked(data: LocationItemData, identifier: String) {
        locationFlow.value = if (!searchQuery.isBlank()) {
            LocationFlow.LOCATION_FLOW_SEARCH
        } else {
            LocationFlow.LOCATION_FLOW_USER_LOCATION
        }
        // The flow is recorded even when the clicked row has no location.
        val loc = data.zomatoLocation ?: return
        if (isLocationResolved(loc, identifier)) {
            // An entity name is forced only for unsaved locations (addressId 0).
            repository.config.forceEntityName = if (loc.addressId == 0) loc.entityName else null
            data.zomatoLocation = loc
            onLocationSelected(data, identifier)
        } else {
            // An unresolved row shows loading and requests details. The answer arrives through the
            // location-details source registered in init.
            data.loading = true
            itemClicks.value = data
            repository.fetchLocationDetails(data)
        }
    }

    override fun onDeleteAddressClicked(data: LocationItemData) {
        data.zomatoLocation?.let {
            tracker?.trackDeleteAddressClicked(it, getSessionId(), getSource())
        }
        val location = data.zomatoLocation
        // Saved addresses are deleted through the repository. Anything else goes to the
        // onDeleteLocation hook.
        if (location != null && location.addressId != 0) {
            repository.deleteAddress(location.addressId)
        } else {
            onDeleteLocation(data)
        }
    }

    override fun onShareAddressClicked(data: LocationItemData) {
        // With no location, this yields the string "null".
        val addressId = data.zomatoLocation?.addressId.toString()
        val source = getSource()

        val builder = TrackingUtils.getEventBuilder()
        builder.eventName = "ShareAddressTapped"
        builder.pageType = LocationTrackingHelper.getPageType()
        builder.pageId = addressId
        builder.source = source
        Jumbo.sendEvent(builder.build())

        data.loadingShare = true
        itemClicks.value = data
        repository.shareAddress(data)
    }

    // Hook for subclasses; does nothing by default.
    open fun onDeleteLocation(data: LocationItemData) {
    }

    open fun onLocationSelected(data: LocationItemData, identifier: String) {
        val locationData: ZomatoLocation = data.zomatoLocation ?: return
        trackLocationSelection(data, identifier)
        // Precedence: the map screen first, then an address model, then a plain location result.
        when {
            repository.shouldOpenMap(locationData) -> {
                confirmInit.value = getConfirmLocationInitModel(locationData)
            }
            repository.config.needAddressModel -> {
                // A saved address is emitted as its full UserAddress. If it is not in the loaded
                // list, nothing is emitted.
                if (locationData.addressId != 0) {
                    findUserAddress(locationData)?.let { userAddress ->
                        addressResult.value = Pair(
                            AddressResultModel(address = userAddress),
                            repository.resultType
                        )
                    }
                } else {
                    addressResult.value = Pair(
                        AddressResultModel(location = locationData),
                        repository.resultType
                    )
                }
            }
            else -> {
                if (repository.shouldUpdateSavedLocation()) {
                    savedLocation.value = locationData
                }
                locationResult.value = Pair(locationData, repository.resultType)
            }
        }
    }

    /**
     * Only "searched" items can lack coordinates. All other identifiers count as resolved.
     */
    open fun isLocationResolved(loc: ZomatoLocation, identifier: String?): Boolean =
            identifier != "searched" || loc.latLng != null

    override fun onAddressSelected(address: UserAddress) {
        val zomatoLocation = ZomatoLocationMapper.fromUserAddress(address)
        repository.shouldUpdateSavedLocation()
        locationResult.value = Pair(zomatoLocation, repository.resultType)
    }

    override fun getAddressResultEvent(): SingleEventLiveData<Pair<AddressResultModel, ResultType?>> = addressResult

    override fun getLocationResultEvent(): SingleEventLiveData<Pair<ZomatoLocation, ResultType?>> = locationResult

    override fun getSavedLocationEvent(): SingleEventLiveData<ZomatoLocation> = savedLocation

    override fun getSearchProgressEvent(): SingleEventLiveData<Boolean> = progressVisible

    override fun getErrorMessageEvent(): SingleEventLiveData<String> = errorMessage

    override fun getNavigationEvent(): SingleEventLiveData<LocationSearchEvent> = navigationEvents

    override fun getLoadingState(): SingleEventLiveData<Boolean> = loadingState

    override fun getHeaderData(): LiveData<AddressPageHeaderData> = addressLive

    override fun getTitleData(): LiveData<Pair<String, String>> = headerLabels

    override fun shouldAutoSelectSingleAddress(): Boolean = isSearchEnabled

    override fun getSearchHint(): String = StringUtils.getNonNullString(repository.getSearchHint())

    override fun getCuratedData(): MediatorLiveData<CuratedData> = curatedData

    override fun getButtonData(): LiveData<ButtonData> = buttonData

    override fun getPinLocationInfo(): LiveData<PinLocationInfo> = pinLocationInfo

    override fun getLocationFromLatLngResponse(): LiveData<LocationFromLatLngResponse> = latLngResponse

    override fun getRefreshEvent(): SingleEventLiveData<Void> = refreshEvent

    override fun getConfirmLocationWithGpsEvent(): SingleEventLiveData<Pair<ConfirmLocationFragment.InitModel, Location>> =
            confirmWithLocation

    override fun onAddressResult(addressModel: AddressResultModel) {
        repository.handleAddressResult(addressModel)
    }

    override fun onEditAddressClicked(data: LocationItemData) {
        val zomatoLocation = data.zomatoLocation ?: return
        tracker?.trackEditAddressClicked(zomatoLocation, getSessionId(), getSource())
        val locationId = zomatoLocation.locationId
        // A positive locationId is preferred. Otherwise a saved address found in the loaded list
        // is used. Otherwise nothing opens.
        val config = when {
            locationId != null && locationId > 0 -> LocationSearchActivityStarterConfig(
                zomatoLocation,
                getSessionId(),
                repository.config.source
            )
            zomatoLocation.addressId > 0 -> findUserAddress(zomatoLocation)?.let {
                LocationSearchActivityStarterConfig(
                    it,
                    repository.resId,
                    repository.config.source,
                    getSessionId()
                )
            }
            else -> null
        }

        config?.let {
            confirmInit.value = ConfirmLocationFragment.InitModel(it, true)
        }
    }

    /**
     * This searches only the currently loaded addresses and returns null before they load.
     */
    fun findUserAddress(loc: ZomatoLocation): UserAddress? {
        return repository.userAddresses.value?.firstOrNull { it.id == loc.addressId }
    }

    override fun isInternalResult(): Boolean =
            repository.resultType == ResultType.INTERNAL || repository.isInternalSearch

    override fun onSearchBarClicked(text: String) {
        tracker?.trackSearchBarClicked(text, getSessionId(), getSearchType(), getSource())
    }

    override fun onSearchResultsShown() {
        tracker?.trackSearchResultsShown(searchIndex, getSessionId(), getSearchType(), searchQuery)
    }

    override fun resumeUpdates() {
        isActive = true
        if (pendingRefresh) {
            refreshList(this)
        }
    }

    fun refreshList(model: LocationSearchViewModel) {
        if (!model.isActive) {
            model.pendingRefresh = true
            return
        }

        val liveData = model.curatedData
        val list = ArrayList<RvItemData>()
        // While a search is loading, an empty list is published. Otherwise the precedence is: the
        // error item (with any suggestions above it), then suggestions, then saved addresses via
        // curateItems.
        if (!model.isLoadingSearch) {
            val errorData = model.errorItem
            if (errorData != null) {
                model.suggestionItems?.let {
                    list.addAll(it)
                    // The logo is added only when more than one row precedes it. For example, an
                    // error with no top snippets gets no logo.
                    if (model.showPoweredBy && list.size > 1) {
                        list.add(ImageItemData(ResourceHelper.getDrawable(POWERED_BY_GOOGLE_LOGO), 0.7f))
                    }
                }
                if (model.showLoader) {
                    list.add(model.createLoaderItem())
                } else {
                    errorData.errorTitle = ResourceHelper.getString(R.string.no_results_found_for_query, model.searchQuery)
                    list.add(errorData)
                }
            } else {
                model.suggestionItems?.let {
                    if (model.showLoader) {
                        list.add(model.createLoaderItem())
                    } else {
                        list.addAll(it)
                        if (model.showPoweredBy) {
                            list.add(ImageItemData(ResourceHelper.getDrawable(POWERED_BY_GOOGLE_LOGO), 0.7f))
                        }
                    }
                } ?: model.curateItems(list)
            }
        }
        liveData.value = CuratedData(list, false)
    }

    override fun getSecondaryMessageData(): LiveData<MessageData> = secondaryMessage

    override fun getMessageData(): LiveData<MessageData> = primaryMessage

    override fun pauseUpdates() {
        isActive = false
    }

    override fun onCleared() {
        super.onCleared()
        // Pending repository callbacks are dropped and the forever observer is detached, so
        // nothing calls back into this view model after it is cleared.
        repository.handler.removeCallbacksAndMessages(null)
        RequestManager.unregister(repository)
        currentLocationSource.removeObserver(currentLocationObserver)
    }

    override fun onLoadStateChanged(state: LoadState, requestType: Int) {
        // By default only request types 1 and 2 drive the loading state. FAILED also shows the
        // generic error.
        if (!shouldHandleLoadState(requestType)) {
            return
        }

        when (state) {
            LoadState.LOADING -> loadingState.value = true
            LoadState.LOADED -> loadingState.value = false
            LoadState.FAILED -> {
                loadingState.value = false
                errorMessage.value = getGenericErrorMessage()
            }
            else -> loadingState.value = false
        }
    }

    open fun shouldHandleLoadState(requestType: Int): Boolean = requestType == 1 || requestType == 2

    fun getGenericErrorMessage(): String {
        // The message reflects network availability at the moment of the call.
        val message: String = if (NetworkUtils.isNetworkConnected()) {
            ResourceHelper.getString(R.string.error_try_again)
        } else {
            ResourceHelper.getString(R.string.emptycases_no_internet)
        }
        return message
    }

    override fun getToolbarTitle(): String = repository.getToolbarTitle()

    override fun onUseCurrentLocationClicked(alertMsg: String?) {
        trackCurrentLocationTapped(alertMsg)
        fetchCurrentLocation(true)
    }

    fun trackCurrentLocationTapped(alertMsg: String?) {
        if (repository.isO2Flow) {
            val builder = EventTable.Builder()
            builder.eventName = "O2SelectLocationCurrentLocationTapped"
            builder.label = if (LocationKit.hasLocationPermission()) "1" else "0"
            builder.biValue = repository.getTrackingSource()
            Jumbo.sendEvent(builder.build())
        }
        trackTapEvent("tapped_auto_detect_location")
        tracker?.trackDetectLocationClicked(getSessionId(), getSearchType(), getSource(), alertMsg)
    }

    override fun scrollToPosition(position: Int) {
        // postValue allows calls from any thread. Several posts before delivery collapse to the
        // last value.
        scrollPosition.postValue(position)
    }

    override fun detectCurrentLocation(alertMsg: String?) {
        trackCurrentLocationTapped(alertMsg)
        // This path always reports a user tap, unlike detectLocation.
        event.value = LocationEvent.DetectCurrentLocation(true)
        showLoader = true
        refreshList(this)
    }

    override fun detectLocation(isLoading: Boolean, isUserTap: Boolean) {
        currentLocationItem.loading = isLoading
        event.value = LocationEvent.DetectCurrentLocation(isUserTap)
        // A false isLoading leaves showLoader unchanged. onLocationFetched or
        // onLocationAccessDenied clears it.
        if (isLoading) {
            showLoader = true
            refreshList(this)
        }
    }

    fun createLoaderItem() = UniversalOverlayData().apply {
        type = LocationSearchRvData.LOADER
        sizeType = 3
        overlayType = 2
        progressBarType = 1
    }

    /**
     * This caches the instance that is actually in the list, so later loading and title changes
     * reach the displayed row.
     */
    override fun getCurrentLocationItemPosition(): Int? {
        val list = curatedData.value?.list ?: return null
        val index = list.indexOfFirst { it.type == LocationSearchRvData.CURRENT_LOCATION_V2 }
        if (index != -1 && list[index] is CurrentLocationItemDataV2) {
            currentLocationItem = list[index] as CurrentLocationItemDataV2
            return index
        }
        return null
    }

    override fun onSeeMoreClicked() {
        repository.expandAddressList()
        // This re-curates from the already loaded addresses. If none are loaded yet, nothing is
        // redrawn.
        repository.userAddresses.value?.let { curateAddresses(it) }
    }

    override fun getLoadStateLiveData(): LiveData<Pair<Int, LoadState>> {
        return loadStateLive
    }

    override fun getItemUpdates(): LiveData<RvItemData> = itemClicks

    override fun onLocationAccessDenied(isError: Boolean) {
        showLoader = false
        currentLocationItem.loading = false
        refreshList(this)
        LocationKit.getLocationErrorMessage(isError)?.let {
            errorMessage.value = it
        }
        tracker?.trackLocationAccessDenied(getSessionId(), getSearchType())
    }

    override fun onLocationFetched(location: Location?, isError: Boolean) {
        currentLocationItem.error = isError
        showLoader = false
        // The error message is shown only if a visible fetch was in progress. The wait is
        // abandoned either way.
        if (isError) {
            if (currentLocationItem.loading) {
                val locationErrorMessage = LocationKit.getLocationErrorMessage(isError)
                locationErrorMessage?.let {
                    errorMessage.value = it
                }
            }
            awaitingLocation = false
            currentLocationItem.loading = false
            refreshList(this)
            return
        }
        // A null fix without an error leaves the loading state untouched.
        if (location == null) return

        lastLocation = location

        val req = LocationFromLatLngFetcher()
        val latlng = ZLatLng(location.latitude, location.longitude)
        // -1 means accuracy is withheld. toInt truncates, so 12.8 m becomes 12.
        val accuracy =
                if (LocationKit.shouldSendLocationAccuracy()) {
                    location.accuracy.toInt()
                } else {
                    -1
                }

        LocationFromLatLngHelper.fetchLocationFromLatLng(
                req,
                latLng = latlng,
                addressId = 0,
                locationAccuracy = accuracy,
                bi = repository.getTrackingSource()?.lowercase(),
                triggerResult = "search_page",
                callback =
                        object : ResponseCallback<LocationFromLatLngResult> {
                            override fun onFailure(t: Throwable?) {
                                currentLocationItem.loading = false
                                currentLocationItem.error = true
                                refreshList(this@LocationSearchViewModel)
                            }

                            override fun onSuccess(response: LocationFromLatLngResult) {
                                currentLocationItem.loading = false
                                currentLocationItem.title =
                                        response.response
                                                ?.uiData
                                                ?.locationData
                                                ?.currentLocationInfo
                                                ?.title
                                                ?.text
                                refreshList(this@LocationSearchViewModel)
                                // A pending request from fetchCurrentLocation is retried now that
                                // lastLocation is set. That retry emits confirmWithLocation with
                                // this fix.
                                if (awaitingLocation) {
                                    if (LocationKit.canFetchLocation()) {
                                        fetchCurrentLocation(false)
                                    }
                                }
                            }
                        }
        )
    }

    fun fetchCurrentLocation(isTappedByUser: Boolean) {
        awaitingLocation = true
        // `or` does not short-circuit, so all four checks run every time. If any of them fails,
        // detection is started, which shows the loader.
        if (!LocationKit.hasLocationPermission() or !LocationKit.isLocationServiceEnabled() or
                !LocationKit.canFetchLocation() or currentLocationItem.error) {
            detectLocation(true, isTappedByUser)
        }
        val initModel = getConfirmLocationInitModel(null)
        val location = lastLocation
        // If a fix is already known, the confirm screen opens at once and the wait ends. Otherwise
        // awaitingLocation stays true until a later reverse-geocode success calls back in here.
        if (location != null && LocationKit.canFetchLocation()) {
            awaitingLocation = false
            confirmWithLocation.value = Pair(initModel, location)
        }
    }

    override fun getConfirmLocationEvent(): SingleEventLiveData<ConfirmLocationFragment.InitModel> {
        return confirmInit
    }

    override fun getLocationFlow(): MutableLiveData<LocationFlow> {
        return locationFlow
    }

    override fun getShowGpsPromptEvent(): SingleEventLiveData<Boolean> {
        return showGpsPrompt
    }

    override fun onAddAddressClicked() {
        if (repository.isO2Flow) {
            val builder = EventTable.Builder()
            builder.eventName = "O2AddNewAddressClicked"
            builder.label = repository.resId?.toString()
            builder.biValue = repository.getTrackingSource()
            Jumbo.sendEvent(builder.build())
        }
        tracker?.trackAddAddressClicked(getSessionId(), getSource())
        trackTapEvent("AddAddressPageOpened")
        val config = repository.config
        // The current location is copied without its id, so its addressId is expected to be 0 and
        // its entity name is forced.
        config.mapConfig = MapConfig(zomatoLocation = LocationKit.getZomatoLocation()?.copyWithoutId())
        val isNewLocation = config.mapConfig?.zomatoLocation?.addressId == 0
        config.forceEntityName = if (isNewLocation) config.mapConfig?.zomatoLocation?.entityName else null
        config.shouldShowGPSPrompt = true
        repository.openAddAddressFlow()
    }

    /**
     * Every change cancels the pending search. Only the last query typed within the delay window
     * is sent.
     */
    override fun onQueryChanged(query: String) {
        handler.removeCallbacksAndMessages(null)
        searchQuery = query
        if (TextUtils.isEmpty(query)) {
            // An empty query clears results. The resulting null resource restores the
            // saved-address list.
            repository.clearSearchResults()
            debounceCount = 0
        } else {
            // Progress stays hidden until the debounced search reports LOADING.
            progressVisible.value = false
            repository.onSearchStarted()
            // debounceCount counts non-empty query changes since the last reset, not characters.
            // With a threshold of 1, the first change waits debounceDelayBeforeThreshold and every
            // later change waits debounceDelayAfterThreshold.
            debounceCount++
            if (query.length >= debounceMinChars) {
                handler.postDelayed({
                    repository.searchLocations(query)
                }, (if (debounceCount <= debounceThresholdLength) debounceDelayBeforeThreshold else debounceDelayAfterThreshold).toLong())
            } else {
                debounceCount = 0
            }
        }
    }

    override fun getSearchTextEvent(): SingleEventLiveData<String> = searchTextEvent

    open fun trackLocationSelection(data: LocationItemData, type: String): Boolean {
        val loc = data.zomatoLocation ?: return false
        // The manual-selection flag is set even when no event is sent.
        LocationKit.getManager().config.locationSelectedManually = true
        tracker?.trackLocationSelected(loc.addressId, LocationKit.getAddressId(), getSessionId())
        if (repository.isO2Flow) {
            val payloadJSON = JSONObject()
            // place data
            payloadJSON.put("place_id", loc.place?.placeId ?: "")
            payloadJSON.put("place_type", loc.place?.placeType ?: "")
            payloadJSON.put("type", type)
            payloadJSON.put("source", repository.getTrackingSource() ?: "")

            // serviceable
            payloadJSON.put("serviceability", if (loc.place?.isO2Serviceablity == true) 1 else 0)
            payloadJSON.put("address_id", loc.addressId)
            // 0 only when both the address and the entity equal the current ones. Otherwise 1.
            payloadJSON.put(
                    "is_changed",
                    if (loc.addressId == LocationKit.getAddressId() && loc.entityId == LocationKit.getEntityId()) 0 else 1
            )
            payloadJSON.put("search_keyword", searchQuery)

            val builder = EventTable.Builder()
            builder.eventName = "O2SelectLocationResultTapped"
            builder.label = payloadJSON.toString()
            Jumbo.sendEvent(builder.build())
        }

        if (type == "searched") {
            tracker?.trackSearchResultSelected(loc, searchQuery, searchIndex, data.position, getSessionId(), getSearchType())
        } else {
            tracker?.trackSuggestionSelected(loc, type, data.position, getSessionId(), getSearchType(), isO2Serviceable(), getSource())
        }

        // Only saved and searched selections report true.
        return when (type) {
            "saved_address" -> {
                trackTapEvent("selected_saved_address")
                true
            }
            "searched" -> {
                trackTapEvent("selected_suggested_location")
                true
            }
            else -> false
        }
    }

    fun getConfirmLocationInitModel(locationData: ZomatoLocation?): ConfirmLocationFragment.InitModel {
        val config = repository.config
        val mapConfig = config.mapConfig
        // The passed location is mutated: its addressId is replaced by the map config's, or 0 if
        // there is none.
        val loc =
            locationData?.apply {
                addressId = mapConfig?.zomatoLocation?.addressId ?: 0
            }
        // The map config is replaced, keeping its userAddress and pairing it with this location
        // (null for a GPS fix).
        config.mapConfig = MapConfig(mapConfig?.userAddress, loc)
        return ConfirmLocationFragment.InitModel(config, config.isAddressFlow)
    }

    fun getSessionId() = repository.config.sessionId

    fun getSearchType(): String =
            if (repository.config.resultType == ResultType.INTERNAL) "search" else "suggestions"

    override fun getSource(): String = StringUtils.getNonNullString(repository.config.source?.source)

    companion object {

        // This is mutable and shared by all instances, so changing it affects every later refresh.
        var POWERED_BY_GOOGLE_LOGO = R.drawable.powered_by_google_on_white

        internal fun createSectionHeader(text: String): HeaderData {
            return HeaderData(LocationSearchRvData.SECTION_HEADER).apply {
                title = text
                showSeparator = false
            }
        }

        private fun isO2Serviceable(): Boolean? = LocationKit.getPlace()?.isO2Serviceablity

        internal fun trackTapEvent(source: String) {
            Jumbo.trackEvent("selected_location", "location_search_page", source, "", "button_tap")
        }
    }

    interface LocationSearchEvent {
        data class StartConfirmLocationEvent(val initModel: ConfirmLocationFragment.InitModel) : LocationSearchEvent

        data class StartNewUserLocationEvent(val initConfig: NewUserLocationInitConfig) : LocationSearchEvent
    }

    class Factory(private val repo: LocationSearchRepository) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and no tracker is passed, so every tracker call in this view
            // model is skipped.
            return LocationSearchViewModel(repo) as T
        }
    }

    sealed class LocationEvent {
        data class DetectCurrentLocation(val isTappedByUser: Boolean) : LocationEvent()
    }
}
