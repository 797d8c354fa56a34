/*
 * Backs a location search screen by merging saved addresses, search suggestions and a
 * current-location row from the repository into one CuratedData list, and by turning taps, typed
 * queries and device location fixes into single-shot LiveData events. Repository streams feed
 * MediatorLiveData sources in init. Those sources store curatedItems, suggestionItems and
 * errorItem, then call refreshList, which picks what to show and publishes a fresh list. The
 * mutable fields showLoader, isLoadingSearch, searchQuery and currentLocationItem are shared by
 * the detection, search and list-building paths, and every path ends in refreshList. pauseUpdates
 * defers publishing until resumeUpdates, and onCleared detaches the handlers, the manager listener
 * and the forever observer set up in init.
 */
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
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationKit
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.search.LocationFlow
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.model.LocationSearchViewContract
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
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.location.search.api.LocationSearchApiImpl
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.android.zcommons.recyclerview.RecyclerItem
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
import com.zomato.ui.android.nitro.header.mvvm.data.HeaderItemData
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

/**
 * Open view model over a repository contract. Most LiveData it exposes are the repository's own
 * streams renamed through getters. The tracker is optional and every tracking call goes through
 * ?., so a null tracker silently skips analytics.
 */
open class LocationSearchViewModel(
    repo: LocationSearchViewContract,
    private val tracker: LocationSearchTracker? = null
) : ViewModel(), LocationSearchContract {
    /**
     * Exposed internally so subclasses and same-module code can reach the contract the constructor
     * received.
     */
    internal val repository: LocationSearchViewContract = repo

    /**
     * Delay used while debounceCount is at or below debounceThresholdLength. A stored value of
     * zero or less falls back to 300, so a pref of 0 gives 300 ms, not an immediate search.
     */
    private val debounceDelayBeforeThreshold: Int =
            SharedPrefs.getInt("LOCATION_DEBOUNCE_DELAY_BEFORE_THRESHOLD", 300).let {
                if (it <= 0) 300 else it
            }
    /**
     * Delay used once debounceCount exceeds debounceThresholdLength, with the same fallback to 300
     * for non-positive values.
     */
    private val debounceDelayAfterThreshold: Int =
            SharedPrefs.getInt("LOCATION_DEBOUNCE_DELAY_AFTER_THRESHOLD", 300).let {
                if (it <= 0) 300 else it
            }
    /**
     * coerceAtLeast(1) turns the default 0, or any negative value, into 1, so an empty query is
     * never posted. Queries shorter than this reset debounceCount instead of searching.
     */
    private val debounceMinChars: Int =
            SharedPrefs.getInt("LOCATION_DEBOUNCE_MIN_CHAR", 0).coerceAtLeast(1)
    /**
     * Keystroke count at which the debounce switches delays. A non-positive value becomes 1, so
     * with the default only the first keystroke of a typing run uses the before-threshold delay.
     */
    private val debounceThresholdLength: Int =
            SharedPrefs.getInt("LOCATION_DEBOUNCE_THRESHOLD_CHAR_LENGTH", 1).let {
                if (it <= 0) 1 else it
            }

    /**
     * Carries requests for the screen to start device location detection. It is set by
     * detectCurrentLocation and detectLocation.
     */
    override val event: SingleEventLiveData<LocationEvent> = SingleEventLiveData()
    /**
     * Read once at construction and surfaced as actionEvent.
     */
    private val navigationEvents: SingleEventLiveData<LocationSearchEvent> = repository.actionEvents
    /**
     * Set by updateLoadState for relevant request types and surfaced as permissionEvent.
     */
    internal val loadingState: SingleEventLiveData<Boolean> = SingleEventLiveData()
    /**
     * Surfaced as toastEvent. It is filled from repository error events, failed load states and
     * location errors.
     */
    internal val errorMessage: SingleEventLiveData<String> = SingleEventLiveData()
    /**
     * Pairs the chosen location with the repository's result type. selectLocation and
     * selectAddress emit it when the caller does not need a full address model.
     */
    internal val locationResult: SingleEventLiveData<Pair<ZomatoLocation, ResultType?>> = SingleEventLiveData()
    /**
     * Emitted by selectLocation when the starter config asks for an address model instead of a
     * bare location.
     */
    internal val addressResult: SingleEventLiveData<Pair<AddressResultModel, ResultType?>> = SingleEventLiveData()
    /**
     * Set only when repository.isEmptyState is true, alongside locationResult.
     */
    private val savedLocation: SingleEventLiveData<ZomatoLocation> = SingleEventLiveData()
    /**
     * True while a search request is loading and false once it settles. It is surfaced as
     * dismissEvent.
     */
    private val progressVisible: SingleEventLiveData<Boolean> = SingleEventLiveData()
    /**
     * Init model for the confirm-location screen. It is set when the picked location matches the
     * current one and when an address is edited.
     */
    internal val confirmInit: SingleEventLiveData<ConfirmLocationFragment.InitModel> = SingleEventLiveData()
    /**
     * Set once from the starter config at construction.
     */
    private val showGpsPrompt: SingleEventLiveData<Boolean> = SingleEventLiveData()
    /**
     * Emitted by fetchCurrentLocation only when a cached fix exists and LocationKit reports it can
     * fetch.
     */
    private val confirmWithLocation: SingleEventLiveData<Pair<ConfirmLocationFragment.InitModel, Location?>> = SingleEventLiveData()

    /**
     * Merges the repository's result, error and location-item streams. It is also set directly
     * whenever a row enters a loading state, so the row redraws with its spinner.
     */
    private val itemClicks = MediatorLiveData<RecyclerItem?>()
    private val primaryMessage: LiveData<MessageData> = repository.messageData
    override val footerData: LiveData<FooterData> = repository.footerData
    private val secondaryMessage: LiveData<MessageData> = repository.errorMessage
    override val buttonData: LiveData<ButtonData> = repository.buttonData
    override val pinLocationInfo: LiveData<PinLocationInfo> = repository.pinLocationInfoLiveData
    private val latLngResponse: LiveData<LocationFromLatLngResponse> = repository.latLngResponse
    override val completionEvent: SingleEventLiveData<Void> = repository.unitEvents
    private var addressLive: LiveData<LocationMapFooter> = repository.addressLiveData
    private val headerLabels: LiveData<Pair<String, String>> = repository.titleLiveData
    /**
     * Taken from repository.isAddressFlow. It drives the single-address auto-click in
     * curateAddresses and is also what isSearchEnabled returns.
     */
    private val autoSelectSingleAddress: Boolean = repository.isAddressFlow
    /**
     * Taken from repository.isLoading at construction. It decides whether refreshList appends the
     * logo row under suggestions.
     */
    internal val showPoweredBy: Boolean = repository.isLoading
    private val searchTextEvent: SingleEventLiveData<String> = repository.toastEvents
    /**
     * Starts in the user-location flow. onLocationItemClicked switches it to the search flow
     * whenever a non-blank query is present.
     */
    private val locationFlow = MutableLiveData(LocationFlow.LOCATION_FLOW_USER_LOCATION)

    /**
     * Once true, appendItems stops adding type-33 sharing snippets. It only takes effect on the
     * next refresh.
     */
    private var sharingInfoShown = false
    /**
     * Copied into each type-33 snippet's isTracked while appendItems builds rows.
     */
    private var sharingInfoTracked: Boolean = false
    /**
     * Passed to the search trackers as the result index. Nothing in this class changes it from 0.
     */
    var searchIndex: Int = 0
    /**
     * While true, refreshList publishes an empty list instead of any rows.
     */
    private var isLoadingSearch: Boolean = false
    /**
     * Set when a refresh is requested while paused. resumeUpdates replays one refresh if it is
     * set.
     */
    private var pendingRefresh: Boolean = false
    /**
     * Last non-error fix passed to onLocationChanged. fetchCurrentLocation reuses it to open the
     * confirm screen at once.
     */
    private var lastLocation: Location? = null
    /**
     * Counts consecutive non-empty query changes to choose the debounce delay. It resets to 0 on
     * an empty query or one shorter than debounceMinChars.
     */
    internal var debounceCount: Int = 0
    /**
     * Set at the start of fetchCurrentLocation. It is cleared when a cached fix is used or when an
     * error fix arrives. While it stays true, a successful reverse lookup calls
     * fetchCurrentLocation(false) again.
     */
    private var awaitingLocation = false
    /**
     * When true, list building shows a loader row in place of suggestions, the error row or the
     * saved-address rows.
     */
    internal var showLoader = false

    /**
     * Each unit event re-runs refreshList on this view model. map is lazy and only runs while the
     * result has an active observer.
     */
    private val currentLocationSource: LiveData<Unit> = repository.unitEvents.map {
        refreshList(this)
    }

    // Observing forever keeps the transformed source active for the lifetime of the view model.
    private val currentLocationObserver = Observer<Unit> { }

    private var isActive = true

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view model. It
     * carries debounced searches, and onQueryChanged and onCleared clear it.
     */
    private val handler = Handler()

    private val loadStateLive: LiveData<Pair<Int, LoadState>> = repository.loadState
    /**
     * The published list. Its sources are attached in init, and every refreshList call replaces
     * its value.
     */
    internal val curatedData = MediatorLiveData<CuratedData>()
    /**
     * Surfaced as selectedIndex. postValue lets scrollToPosition be called from any thread.
     */
    private val scrollPosition = SingleEventLiveData<Int>()

    /**
     * Saved-address rows from curateAddresses, possibly truncated with a see-more row. appendItems
     * reads them.
     */
    private var curatedItems: List<RecyclerItem>? = null
    /**
     * Search rows built from the addresses stream. When non-null, they take precedence over saved
     * addresses in refreshList.
     */
    private var suggestionItems: ArrayList<RecyclerItem>? = null
    /**
     * Non-null when the last search ended empty, null or failed. refreshList then shows it after
     * any suggestions.
     */
    private var errorItem: ErrorItemData? = null

    init {
        CurrentLocationItemData()
    }

    /**
     * Single current-location row shared by the detection methods, which mutate its loading, error
     * and title flags. getPosition may replace it with the instance found in the published list.
     */
    private var currentLocationItem: CurrentLocationItemDataV2 = CurrentLocationItemDataV2()
    /**
     * Lazy, so the same add-address row instance is reused on every refresh.
     */
    private val addAddressItemData: AddAddressItemData by lazy { AddAddressItemData() }
    /**
     * Lazy header reused on every refresh when the repository gives no entity name.
     */
    private val userAddressesTitle: HeaderItemData by lazy {
        createSectionHeader(ResourceHelper.getString(R.string.saved_addresses))
    }
    /**
     * Last text passed to onQueryChanged. An empty value means saved-address mode, and
     * curateAddresses only refreshes the list in that mode.
     */
    internal var searchQuery: String = ""

    /**
     * Kotlin runs initializers in declaration order, so this block sees the handler, the
     * current-location row and the lazy rows above already set up when it first calls refreshList.
     */
    init {
        if (repository.isRefreshing) {
            // Runs the repository's location fetch on the IO dispatcher so the constructor does
            // not block.
            viewModelScope.launch(Dispatchers.IO) {
                repository.fetchCurrentLocation()
            }
        }
        // setValue needs the main thread, so the view model has to be constructed on it.
        showGpsPrompt.value = repository.starterConfig.shouldShowGPSPrompt

        // Null lists are ignored, so the previous saved-address rows stay in place.
        curatedData.addSource(repository.locationsLiveData) { list ->
            if (list != null) {
                curateAddresses(list)
            }
        }

        // A null resource clears all search state and falls through to a refresh, which brings the
        // saved-address rows back.
        curatedData.addSource(repository.addressesLiveData) { resource ->
            if (resource == null) {
                progressVisible.value = false
                suggestionItems = null
                errorItem = null
                isLoadingSearch = false
            } else {
                when (resource.status) {
                    // SUCCESS covers three cases: null data, an empty list, and groups of
                    // suggestions.
                    Resource.Status.SUCCESS -> {
                        isLoadingSearch = false
                        val countries = resource.data
                        if (countries == null) {
                            progressVisible.value = false
                            // If suggestions from an earlier response are still present, they are
                            // kept. This branch returns before refreshList, so the published list
                            // is not rebuilt.
                            if (!suggestionItems.isNullOrEmpty()) {
                                errorItem = null
                                return@addSource
                            }
                            // With nothing to keep, the top snippets are shown above an error row
                            // that has its error state on.
                            suggestionItems = ArrayList()
                            repository.topSnippets?.forEach { suggestionItems?.add(it) }
                            repository.topSnippetsV2?.forEach { suggestionItems?.add(it) }
                            errorItem = ErrorItemData().apply { showErrorState = true }
                        } else if (countries.isEmpty()) {
                            errorItem = ErrorItemData().apply { showErrorState = true }
                            suggestionItems = null
                        } else {
                            // This re-reads resource.data, which is already known to be non-null
                            // and non-empty here, so the null check always passes.
                            val countryList = resource.data
                            if (countryList != null) {
                                suggestionItems = ArrayList()
                                repository.topSnippets?.forEach { suggestionItems?.add(it) }
                                repository.topSnippetsV2?.forEach { suggestionItems?.add(it) }
                                // Positions run across all groups. Groups of 2 and 3 suggestions
                                // give positions 0 to 4, which the trackers receive as
                                // data.position.
                                var position = 0
                                for (country in countryList) {
                                    // A group header is added only when the group has a non-empty
                                    // title. Untitled groups merge visually with the group above.
                                    if (!TextUtils.isEmpty(country.title)) {
                                        val header = HeaderItemData(LocationSearchRvData.SECTION_HEADER)
                                        header.title = country.title
                                        header.imageUrl = country.imageUrl
                                        suggestionItems?.add(header)
                                    }
                                    val suggestions = country.locationSuggestions
                                    if (suggestions != null) {
                                        // Only the first suggestion of each group gets a top
                                        // separator.
                                        var isFirst = true
                                        for (location in suggestions) {
                                            val item = LocationItemData()
                                            if (isFirst) {
                                                item.showTopSeparator = true
                                                isFirst = false
                                            }
                                            item.position = position
                                            // The "searched" identifier makes isLocationValid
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
                    // A failed search drops the suggestions and shows an error row whose query
                    // text is the no-internet string. refreshList then sets its title from
                    // searchQuery.
                    Resource.Status.ERROR -> {
                        isLoadingSearch = false
                        progressVisible.value = false
                        suggestionItems = null
                        errorItem = ErrorItemData().apply { showErrorState = false }
                        errorItem?.query = ResourceHelper.getString(R.string.emptycases_no_internet)
                    }
                    // LOADING returns before refreshList, so the current list stays on screen
                    // until the request settles. The empty list for isLoadingSearch is published
                    // only if another refresh happens in the meantime.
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
            // Runs after every settled case except the kept-suggestions return.
            refreshList(this)
        }

        // onCleared removes this observer again.
        currentLocationSource.observeForever(currentLocationObserver)

        // A returned row first has its spinner cleared. If it carries a location that passes
        // isLocationValid and has an identifier, it is selected. It is then republished so the row
        // redraws.
        itemClicks.addSource(repository.resultsEvents) { data ->
            data?.loading = false
            if (data?.zomatoLocation != null) {
                if (isLocationValid(data.zomatoLocation!!, data.identifier.orEmpty())) {
                    data.identifier?.let { selectLocation(data, it) }
                }
            }
            itemClicks.value = data
        }
        // A null message from the repository is replaced by the connectivity-aware
        // networkErrorMessage.
        itemClicks.addSource(repository.errorEvents) { message ->
            errorMessage.value = message ?: networkErrorMessage
        }
        // These rows are forwarded to the screen unchanged.
        itemClicks.addSource(repository.locationItemEvents) { data ->
            itemClicks.value = data
        }

        // This is paired with AddressAndBookmarkManager.removeListener in onCleared.
        AddressAndBookmarkManager.addListener(repository)

        // Publishes a first list before the screen observes curatedData. MediatorLiveData only
        // pulls its sources once it has an active observer.
        refreshList(this)
    }

    /**
     * Only sets the flag. The snippet disappears on the next refresh.
     */
    fun hideAddressSharingInfo() {
        sharingInfoShown = true
    }

    /**
     * Only affects snippet rows built on later refreshes.
     */
    fun markAddressSharingInfoTracked() {
        sharingInfoTracked = true
    }

    override val selectedIndex: SingleEventLiveData<Int> get() = scrollPosition

    /**
     * Appends the saved-address section to list. The current-location row goes straight into list
     * first, and everything else is collected in updatedList and added at the end, so that row
     * stays on top.
     */
    open fun appendItems(list: ArrayList<RecyclerItem>) {
        if (repository.isPinSet) {
            list.add(currentLocationItem)
        }

        val updatedList = ArrayList<RecyclerItem>()
        // While detection runs, a single loader replaces the add-address row and every saved
        // address.
        if (showLoader) {
            updatedList.add(createLoaderItem())
        } else {
            if (repository.isSaveEnabled) {
                val locationList = mutableListOf<RecyclerItem>(addAddressItemData)
                // updatedList is still empty at this point, so both branches give index 0.
                val loadIndex = if (repository.starterConfig.needAddressModel) {
                    val loadState = repository.loadState.value
                    // The loader row under add-address appears only for the load-state pair (1,
                    // LOADING).
                    if (loadState != null && loadState.first == 1 && loadState.second == LoadState.LOADING) {
                        locationList.add(createLoaderItem())
                    }
                    0
                } else {
                    updatedList.size
                }
                updatedList.addAll(loadIndex, locationList)
            }

            // A section header is added only when there are saved rows and search is enabled. The
            // repository's entity name is preferred over the default label.
            if (!ListUtils.isEmpty(curatedItems)) {
                if (repository.isSearchEnabled) {
                    val title = repository.entityName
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
                                // Each type-33 snippet is checked against stored counters. With
                                // maxUserDismissCount null the limit is 3, so a stored dismiss
                                // count of 3 hides it because 3 < 3 is false. Impressions default
                                // to a limit of 5.
                                if (snippetType == "image_text_snippet_type_33" && !sharingInfoShown) {
                                    val listOfSnippet = snippetData.itemList?.filterIsInstance<ImageTextSnippetDataType33>()
                                            ?.filter {
                                                val userDismissCount = it.maxUserDismissCount ?: 3
                                                val maxImpressionCount = it.maxImpressionCount ?: 5
                                                SharedPrefs.getBoolean("address_sharing_info_enabled", true) &&
                                                        SharedPrefs.getInt("address_sharing_info_user_dismiss_count", 0) < userDismissCount &&
                                                        SharedPrefs.getInt("address_sharing_info_impression_count", 0) < maxImpressionCount
                                            }?.map {
                                                // apply changes the snippet objects in place, so the
                                                // elevation and card defaults stick across
                                                // refreshes. The tooltip X is overwritten every
                                                // time.
                                                it.apply {
                                                    elevation = elevation ?: ResourceHelper.getDimension(R.dimen.dimen_0)
                                                    cardUIData = cardUIData ?: CardUIData(ResourceHelper.getDimension(R.dimen.sushi_spacing_page_side), 0f)
                                                    tooltipPositionX = ResourceHelper.getDimensionPixelOffset(R.dimen.size_90).toFloat()
                                                    isTracked = sharingInfoTracked
                                                }

                                            }?.map { ImageTextSnippetDataType33ItemData(it) }

                                    // The row is asked to report its share-button position only
                                    // when at least one snippet passed the filter.
                                    if (listOfSnippet != null && listOfSnippet.isNotEmpty()) {
                                        locationItemData?.shouldNotifyShareButtonPosition = true
                                    }
                                    listOfSnippet?.forEach { updatedList.add(it) }
                                }
                            }
                        }
                        // A separator follows every row with uiData, even when no snippet passed
                        // the filter. This matches the missing bottom separator set in
                        // curateAddresses.
                        updatedList.add(SeparatorItemData())
                    }
                }
            }
        }
        list.addAll(updatedList)
    }

    /**
     * The caller's list is sorted in place. sortByDescending on booleans is stable and puts
     * addresses the restaurant delivers to first, keeping their order otherwise.
     */
    fun curateAddresses(list: List<UserAddress>) {
        (list as MutableList<UserAddress>).sortByDescending { it.isRestaurantDelivers }
        // distinctBy keeps the first address for each id after sorting, and mapIndexed numbers the
        // rows after duplicates are removed.
        val addressList: MutableList<RecyclerItem> = list.asSequence()
                .distinctBy { it.id }
                .mapIndexed<UserAddress, RecyclerItem> { index, it ->
                    val resId = repository.resId
                    // True for any non-null, non-zero resId.
                    val itemCountLimitExperiment = resId != null && resId != 0
                    LocationItemData().apply {
                        if (index == 0) {
                            showTopSeparator = true
                        }
                        val crystalAddressId = repository.starterConfig.crystalAddressId
                        // Only the row whose id equals the starter config's crystal address id is
                        // tagged.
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
                        val shouldShowDelivers = itemCountLimitExperiment || repository.starterConfig.forceShowDeliversTo
                        this.shouldShowDelivers = shouldShowDelivers
                        // When the delivers flag is hidden, delivers is always true. When it is
                        // shown, it equals isRestaurantDelivers, so a non-delivering address shows
                        // as not delivering.
                        delivers = !shouldShowDelivers || shouldShowDelivers && it.isRestaurantDelivers
                        zomatoLocation = UserAddressConverter.toZomatoLocation(it)
                        this.icon = it.icon
                        this.distance = it.distance
                        this.uiData = it.uiData?.toMutableList()
                        // Rows with uiData get no bottom separator. appendItems adds a
                        // SeparatorItemData after their snippets instead.
                        showBottomSeparator = ListUtils.isEmpty(uiData)
                    }
                }.toMutableList()

        // Outside an active search, only the first selectedPosition rows are kept and a see-more
        // row is added. With 7 rows and selectedPosition 3, rows 0 to 2 remain and the see-more
        // row becomes the fourth.
        val finalList = if (!repository.isSearchActive && addressList.size > repository.selectedPosition) {
            val tempList = addressList.subList(0, repository.selectedPosition)
            (tempList.lastOrNull() as? LocationItemData)?.showBottomSeparator = false
            tempList.add(
                SeeMoreButtonData(
                    TextData(
                        ResourceHelper.getString(R.string.see_more),
                        suffixIcon = IconData("e92d")
                    ),
                    bgColor = ColorData("grey", "200")
                )
            )
            tempList
        } else {
            addressList
        }

        // In the address flow, a single remaining row is clicked automatically, which can emit a
        // result during curation. The last row also loses its bottom separator.
        if (autoSelectSingleAddress) {
            if (finalList.size == 1) {
                (finalList.firstOrNull() as? LocationItemData)?.apply {
                    onLocationItemClicked(this, StringUtils.getNonNullString(identifier))
                }
            }
            (finalList.lastOrNull() as? LocationItemData)?.showBottomSeparator = false
        }
        curatedItems = finalList

        // While a query is typed, the list is left to the search path, so saved-address updates do
        // not overwrite search results.
        if (TextUtils.isEmpty(searchQuery)) {
            refreshList(this)
        }
    }

    /**
     * A valid location is selected at once. Otherwise the row shows a spinner and goes to the
     * repository, and a row that comes back through resultsEvents is selected in the handler set
     * up in init.
     */
    override fun onLocationItemClicked(data: LocationItemData, identifier: String) {
        locationFlow.value = if (!searchQuery.isBlank()) {
            LocationFlow.LOCATION_FLOW_SEARCH
        } else {
            LocationFlow.LOCATION_FLOW_USER_LOCATION
        }
        val loc = data.zomatoLocation ?: return
        if (isLocationValid(loc, identifier)) {
            // Only unsaved locations (addressId 0) force their entity name onto the starter
            // config. Saved ones clear it.
            repository.starterConfig.forceEntityName = if (loc.addressId == 0) loc.entityName else null
            data.zomatoLocation = loc
            selectLocation(data, identifier)
        } else {
            data.loading = true
            itemClicks.value = data
            repository.onLocationSelected(data)
        }
    }

    /**
     * Tracks the tap, then sends saved addresses (non-zero addressId) to repository.selectItem
     * with their id. Rows without a location or with addressId 0 go to onItemBound.
     */
    fun onDeleteAddressClicked(data: LocationItemData) {
        data.zomatoLocation?.let {
            tracker?.trackDeleteAddressClicked(it, getSessionId(), getSource())
        }
        val location = data.zomatoLocation
        // Saved addresses are deleted through the repository. Anything else goes to the
        // onItemBound hook.
        if (location != null && location.addressId != 0) {
            repository.selectItem(location.addressId)
        } else {
            onItemBound(data)
        }
    }

    fun onShareAddressClicked(data: LocationItemData) {
        // An Int? turned into a string gives "null" when the row has no location, and that text is
        // sent as the page id.
        val addressId = data.zomatoLocation?.addressId.toString()
        val source = getSource()

        val builder = CustomEventMetric.Builder()
        builder.eventName = "ShareAddressTapped"
        builder.pageType = "location_search_page"
        builder.pageId = addressId
        builder.source = source
        Jumbo.sendEvent(builder.build())

        // The row is marked as loading its share action and republished before the repository is
        // called, so the spinner shows while the request runs.
        data.loadingShare = true
        itemClicks.value = data
        repository.onLocationDelete(data)
    }

    // Hook for subclasses; does nothing by default.
    open fun onItemBound(data: LocationItemData) {
    }

    /**
     * Tracks the pick, then routes it. A location equal to the current one reopens the confirm
     * screen. A config that needs an address model gets addressResult. Any other config gets
     * locationResult.
     */
    open fun selectLocation(data: LocationItemData, identifier: String) {
        val locationData: ZomatoLocation = data.zomatoLocation ?: return
        trackLocationSelected(data, identifier)
        when {
            repository.isSameLocation(locationData) -> {
                confirmInit.value = buildConfirmModel(locationData)
            }
            repository.starterConfig.needAddressModel -> {
                if (locationData.addressId != 0) {
                    // If the saved list is not loaded or has no matching id, nothing is emitted.
                    findSavedAddress(locationData)?.let { userAddress ->
                        addressResult.value = Pair(
                            AddressResultModel(userAddress = userAddress),
                            repository.resultType
                        )
                    }
                } else {
                    addressResult.value = Pair(
                        AddressResultModel(zomatoLocation = locationData),
                        repository.resultType
                    )
                }
            }
            else -> {
                // savedLocation is emitted only in the empty state, and locationResult is always
                // emitted.
                if (repository.isEmptyState) {
                    savedLocation.value = locationData
                }
                locationResult.value = Pair(locationData, repository.resultType)
            }
        }
    }

    /**
     * Saved and other rows are always valid. Only searched rows need coordinates, so a suggestion
     * without latLng first goes through repository.onLocationSelected.
     */
    open fun isLocationValid(loc: ZomatoLocation, identifier: String): Boolean =
            identifier != "searched" || loc.latLng != null

    /**
     * Same emission rule as the final branch of selectLocation, without tracking or the
     * same-location check.
     */
    override fun selectAddress(address: UserAddress) {
        val zomatoLocation = UserAddressConverter.toZomatoLocation(address)
        if (repository.isEmptyState) {
            savedLocation.value = zomatoLocation
        }
        locationResult.value = Pair(zomatoLocation, repository.resultType)
    }

    override val addressResultEvent: SingleEventLiveData<Pair<AddressResultModel, ResultType?>> get() = addressResult

    override val zomatoLocationResult: SingleEventLiveData<Pair<ZomatoLocation, ResultType?>> get() = locationResult

    override val zomatoLocationEvent: SingleEventLiveData<ZomatoLocation> get() = savedLocation

    override val dismissEvent: SingleEventLiveData<Boolean> get() = progressVisible

    override val toastEvent: SingleEventLiveData<String> get() = errorMessage

    override val actionEvent: SingleEventLiveData<LocationSearchEvent> get() = navigationEvents

    override val permissionEvent: SingleEventLiveData<Boolean> get() = loadingState

    override val locationInfo: LiveData<LocationMapFooter> get() = addressLive

    override val locationNames: LiveData<Pair<String, String>> get() = headerLabels

    /**
     * Reports the address-flow flag from the repository.
     */
    override fun isSearchEnabled(): Boolean = autoSelectSingleAddress

    fun getSearchHint(): String = StringUtils.getNonNullString(repository.cityName)

    override val selectedText: String? get() = getSearchHint()

    /**
     * Returns the curated list LiveData under this contract name.
     */
    override fun getLifecycleOwner(): MediatorLiveData<CuratedData> = curatedData

    override val locationFromLatLng: LiveData<LocationFromLatLngResponse> get() = latLngResponse

    /**
     * Shows or hides the search bar. Nothing in this view model posts to it.
     */
    override val refreshEvent: SingleEventLiveData<Boolean> = SingleEventLiveData()

    override val confirmLocationEvent: SingleEventLiveData<Pair<ConfirmLocationFragment.InitModel, Location?>>
            get() = confirmWithLocation

    override fun onAddressSelected(addressModel: AddressResultModel) {
        repository.onAddressResult(addressModel)
    }

    /**
     * A positive locationId builds the config from the location itself. Otherwise a positive
     * addressId builds it from the matching saved address. Anything else, or a saved address not
     * found, emits nothing.
     */
    fun onEditAddressClicked(data: LocationItemData) {
        val zomatoLocation = data.zomatoLocation ?: return
        tracker?.trackEditAddressClicked(zomatoLocation, getSessionId(), getSource())
        val locationId = zomatoLocation.locationId
        val config = when {
            locationId != null && locationId > 0 -> LocationSearchActivityStarterConfig(
                zomatoLocation,
                getSessionId(),
                repository.starterConfig.source
            )
            zomatoLocation.addressId > 0 -> findSavedAddress(zomatoLocation)?.let {
                LocationSearchActivityStarterConfig(
                    it,
                    repository.resId,
                    repository.starterConfig.source,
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
     * Linear search of the repository's current saved list by address id. It returns null when the
     * list has not been loaded.
     */
    fun findSavedAddress(loc: ZomatoLocation): UserAddress? {
        return repository.locationsLiveData.value?.firstOrNull { it.id == loc.addressId }
    }

    /**
     * True for internal result types or when opened from checkout.
     */
    fun isInternalResult(): Boolean =
            repository.resultType == ResultType.INTERNAL || repository.isFromCheckout

    fun onSearchBarClicked(text: String) {
        tracker?.trackSearchBarClicked(text, getSessionId(), getSearchType(), getSource())
    }

    fun onSearchResultsShown() {
        tracker?.trackSearchResultsShown(searchIndex, getSessionId(), getSearchType(), searchQuery)
    }

    /**
     * Replays at most one deferred refresh.
     */
    fun resumeUpdates() {
        isActive = true
        if (pendingRefresh) {
            refreshList(this)
        }
    }

    /**
     * The model parameter lets the lookup callback pass this@LocationSearchViewModel, because
     * inside that anonymous object a bare this is the callback. Precedence is shown in the comment
     * below.
     */
    fun refreshList(model: LocationSearchViewModel = this) {
        if (!model.isActive) {
            model.pendingRefresh = true
            return
        }

        val liveData = model.curatedData
        val list = ArrayList<RecyclerItem>()
        // While a search is loading, an empty list is published. Otherwise the precedence is: the
        // error item (with any suggestions above it), then suggestions, then saved addresses via
        // appendItems.
        if (!model.isLoadingSearch) {
            val errorData = model.errorItem
            if (errorData != null) {
                model.suggestionItems?.let {
                    list.addAll(it)
                    // The logo on the error path needs at least two rows above it, so a lone top
                    // snippet gets none.
                    if (model.showPoweredBy && list.size > 1) {
                        list.add(ImageItemData(ResourceHelper.getDrawable(POWERED_BY_GOOGLE_LOGO), 0.7f))
                    }
                }
                if (model.showLoader) {
                    list.add(model.createLoaderItem())
                } else {
                    // The no-results title is formatted from the current query every refresh, so
                    // it follows the latest text.
                    errorData.errorTitle = String.format(ResourceHelper.getString(R.string.no_results_found_for_query), model.searchQuery)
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
                } ?: model.appendItems(list)
            }
        }
        // A new CuratedData is published each time, and the whole list is replaced rather than
        // diffed here.
        liveData.value = CuratedData(list, false)
    }

    override val warningMessage: LiveData<MessageData> get() = secondaryMessage

    override val message: LiveData<MessageData> get() = primaryMessage

    /**
     * While paused, refreshList only records pendingRefresh. Earlier state changes still
     * accumulate.
     */
    fun pauseUpdates() {
        isActive = false
    }

    /**
     * Pending debounce posts on both handlers are dropped, and the manager listener and forever
     * observer added in init are removed.
     */
    override fun onCleared() {
        super.onCleared()
        repository.handler.removeCallbacksAndMessages(null)
        handler.removeCallbacksAndMessages(null)
        AddressAndBookmarkManager.removeListener(repository)
        currentLocationSource.removeObserver(currentLocationObserver)
    }

    /**
     * Request types for which isLoadStateRelevant is false are ignored. A failure also shows the
     * network error text, and any state other than LOADING hides the indicator.
     */
    override fun updateLoadState(state: LoadState?, requestType: Int) {
        if (!isLoadStateRelevant(requestType)) {
            return
        }

        when (state) {
            LoadState.LOADING -> loadingState.value = true
            LoadState.LOADED -> loadingState.value = false
            LoadState.FAILED -> {
                loadingState.value = false
                errorMessage.value = networkErrorMessage
            }
            else -> loadingState.value = false
        }
    }

    /**
     * Open so subclasses can widen or narrow the request types that drive loadingState.
     */
    open fun isLoadStateRelevant(requestType: Int): Boolean = requestType == 1 || requestType == 2

    /**
     * Chosen at each read: a retry message when connected, the no-internet message otherwise.
     */
    val networkErrorMessage: String get() {
        val message: String = if (NetworkUtils.isNetworkConnected()) {
            ResourceHelper.getString(R.string.error_try_again)
        } else {
            ResourceHelper.getString(R.string.emptycases_no_internet)
        }
        return message
    }

    /**
     * An empty string stands in for a null repository query.
     */
    fun getToolbarTitle(): String = repository.searchQuery.orEmpty()

    override val query: String get() = getToolbarTitle()

    /**
     * Tracks the tap, then starts a user-initiated current-location fetch.
     */
    fun onUseCurrentLocationClicked(alertMsg: String?) {
        trackCurrentLocationTapped(alertMsg)
        fetchCurrentLocation(true)
    }

    fun trackCurrentLocationTapped(alertMsg: String?) {
        // The custom event is sent only when the repository reports location permission, and its
        // label repeats LocationKit's own permission check as "1" or "0".
        if (repository.hasLocationPermission()) {
            val builder = CustomEventMetric.Builder()
            builder.eventName = "O2SelectLocationCurrentLocationTapped"
            builder.label = if (LocationKit.hasLocationPermission()) "1" else "0"
            builder.source = repository.title
            Jumbo.sendEvent(builder.build())
        }
        trackTapEvent("tapped_auto_detect_location")
        tracker?.trackDetectLocationClicked(getSessionId(), getSearchType(), getSource(), alertMsg)
    }

    fun scrollToPosition(position: Int) {
        scrollPosition.postValue(position)
    }

    /**
     * Unlike fetchCurrentLocation, this always asks the screen to detect and always shows the
     * loader.
     */
    fun detectCurrentLocation(alertMsg: String?) {
        trackCurrentLocationTapped(alertMsg)
        event.value = LocationEvent.DetectCurrentLocation(true)
        showLoader = true
        refreshList(this)
    }

    /**
     * The current-location row's spinner follows isLoading. The detection event is sent in both
     * cases.
     */
    fun detectLocation(isLoading: Boolean, isUserTap: Boolean) {
        currentLocationItem.loading = isLoading
        event.value = LocationEvent.DetectCurrentLocation(isUserTap)
        // A false isLoading leaves showLoader unchanged. onLocationChanged or
        // onLocationAccessDenied clears it.
        if (isLoading) {
            showLoader = true
            refreshList(this)
        }
    }

    /**
     * Builds a new loader overlay on every call. The numeric settings are passed through
     * unchanged.
     */
    fun createLoaderItem() = UniversalOverlayData().apply {
        type = LocationSearchRvData.LOADER
        sizeType = 3
        overlayType = 2
        progressBarType = 1
    }

    /**
     * Finds the first current-location row in the published list. It also adopts that instance as
     * currentLocationItem, so later flag changes affect the row already on screen. It returns null
     * when the list or the row is absent.
     */
    override fun getPosition(): Int? {
        val list = curatedData.value?.list ?: return null
        val index = list.indexOfFirst { it.getType() == LocationSearchRvData.CURRENT_LOCATION_V2 }
        if (index != -1 && list[index] is CurrentLocationItemDataV2) {
            currentLocationItem = list[index] as CurrentLocationItemDataV2
            return index
        }
        return null
    }

    /**
     * The dialog is shown, then the current saved list is curated again.
     */
    fun onSeeMoreClicked() {
        repository.showLocationDialog()
        repository.locationsLiveData.value?.let { curateAddresses(it) }
    }

    override val loadState: LiveData<Pair<Int, LoadState>>
        get() = loadStateLive

    override fun getLocationItem(): LiveData<RecyclerItem?> = itemClicks

    /**
     * Clears the loader and the row spinner, refreshes, and shows LocationKit's message for the
     * given error flag when it has one.
     */
    fun onLocationAccessDenied(isError: Boolean) {
        showLoader = false
        currentLocationItem.loading = false
        refreshList(this)
        LocationKit.getLocationErrorMessage(isError)?.let {
            errorMessage.value = it
        }
        tracker?.trackLocationAccessDenied(getSessionId(), getSearchType())
    }

    /**
     * An error fix clears the loader and spinner and stops waiting. A null fix without an error
     * changes nothing more. A real fix is stored and reverse-looked-up to title the
     * current-location row.
     */
    override fun onLocationChanged(location: Location?, isError: Boolean) {
        currentLocationItem.error = isError
        showLoader = false
        if (isError) {
            // The error text is shown only if a detection was in progress.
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
        if (location == null) return

        lastLocation = location

        val latlng = ZLatLng(location.latitude, location.longitude)
        // The fix goes as the location's coordinates. The api adds the device accuracy itself.
        val fixLocation = ZomatoLocation().apply {
            locationLatitude = latlng.latitude
            locationLongitude = latlng.longitude
        }

        // A new API instance is made per fix. Its callbacks change the shared row and then
        // refresh.
        LocationSearchApiImpl().fetchLocationFromLatLng(
                repository.resId,
                fixLocation,
                null,
                "search_page",
                        object : ResponseCallback<LocationFromLatLngResponse?> {
                            override fun onFailure(t: Throwable?) {
                                currentLocationItem.loading = false
                                currentLocationItem.error = true
                                refreshList(this@LocationSearchViewModel)
                            }

                            override fun onSuccess(response: LocationFromLatLngResponse?) {
                                currentLocationItem.loading = false
                                // The title becomes null when any part of the response chain is
                                // missing.
                                currentLocationItem.title =
                                        response
                                                ?.uiData
                                                ?.locationData
                                                ?.currentLocationInfo
                                                ?.title
                                                ?.text
                                refreshList(this@LocationSearchViewModel)
                                // While a fetch is still awaited, a successful lookup retries
                                // fetchCurrentLocation(false), which now finds lastLocation set.
                                if (awaitingLocation) {
                                    if (LocationKit.canFetchLocation()) {
                                        fetchCurrentLocation(false)
                                    }
                                }
                            }
                        }
        )
    }

    /**
     * The non-short-circuit or evaluates all four checks. Any failing check starts detection with
     * a loader. Independently, a cached fix with fetching allowed opens confirmation, so both
     * events can fire in one call.
     */
    fun fetchCurrentLocation(isTappedByUser: Boolean) {
        awaitingLocation = true
        if (!LocationKit.hasLocationPermission() or !LocationKit.isLocationServiceEnabled() or
                !LocationKit.canFetchLocation() or currentLocationItem.error) {
            detectLocation(true, isTappedByUser)
        }
        // Called even when no fix is cached. It resets the starter config's map location to null
        // as a side effect.
        val initModel = buildConfirmModel(null)
        val location = lastLocation
        if (location != null && LocationKit.canFetchLocation()) {
            awaitingLocation = false
            confirmWithLocation.value = Pair(initModel, location)
        }
    }

    override val initModel: SingleEventLiveData<ConfirmLocationFragment.InitModel>
        get() = confirmInit

    override val internalStoreOwner: MutableLiveData<LocationFlow>
        get() = locationFlow

    fun getShowGpsPromptEvent(): SingleEventLiveData<Boolean> {
        return showGpsPrompt
    }

    /**
     * Sends the analytics, then seeds the map config with a copy of LocationKit's current
     * location. A null location gives null rather than 0 for the address id check, so no entity
     * name is forced. The GPS prompt is enabled before the repository finishes the flow.
     */
    fun onAddAddressRowClicked() {
        if (repository.hasLocationPermission()) {
            val builder = CustomEventMetric.Builder()
            builder.eventName = "O2AddNewAddressClicked"
            builder.label = repository.resId?.toString()
            builder.source = repository.title
            Jumbo.sendEvent(builder.build())
        }
        tracker?.trackAddAddressClicked(getSessionId(), getSource())
        trackTapEvent("AddAddressPageOpened")
        val config = repository.starterConfig
        config.mapConfig = MapConfig(zomatoLocation = LocationKit.getZomatoLocation()?.copyWithoutId())
        val isNewLocation = config.mapConfig?.zomatoLocation?.addressId == 0
        config.forceEntityName = if (isNewLocation) config.mapConfig?.zomatoLocation?.entityName else null
        config.shouldShowGPSPrompt = true
        repository.finishFlow()
    }

    override fun setSearchQuery(query: String) = onQueryChanged(query)

    /**
     * Every change cancels the pending search, so only the last query within the delay reaches
     * repository.showMessage. With the defaults, typing "ab" posts "a" after 300 ms (count 1),
     * which is then cancelled by "b" at count 2, which uses the after-threshold delay.
     */
    fun onQueryChanged(query: String) {
        handler.removeCallbacksAndMessages(null)
        searchQuery = query
        if (TextUtils.isEmpty(query)) {
            repository.refreshLocations()
            debounceCount = 0
        } else {
            // A non-empty query hides the progress flag and clears old search results before the
            // debounced request.
            progressVisible.value = false
            repository.clearSearch()
            debounceCount++
            if (query.length >= debounceMinChars) {
                handler.postDelayed({
                    repository.showMessage(query)
                }, (if (debounceCount <= debounceThresholdLength) debounceDelayBeforeThreshold else debounceDelayAfterThreshold).toLong())
            } else {
                debounceCount = 0
            }
        }
    }

    override val errorEvent: SingleEventLiveData<String> get() = searchTextEvent

    /**
     * Marks the global location config as chosen manually and sends analytics. It returns true
     * only for the saved_address and searched types.
     */
    open fun trackLocationSelected(data: LocationItemData, type: String): Boolean {
        val loc = data.zomatoLocation ?: return false
        LocationKit.getManager().config.locationSelectedManually = true
        tracker?.trackLocationSelected(loc.addressId, LocationKit.getAddressId(), getSessionId())
        if (repository.hasLocationPermission()) {
            val payloadJSON = JSONObject()
            // place data
            payloadJSON.put("place_id", loc.place?.placeId ?: "")
            payloadJSON.put("place_type", loc.place?.placeType ?: "")
            payloadJSON.put("type", type)
            payloadJSON.put("source", repository.title ?: "")

            // serviceable
            payloadJSON.put("serviceability", if (loc.place?.isO2Serviceablity == true) 1 else 0)
            payloadJSON.put("address_id", loc.addressId)
            payloadJSON.put(
                    "is_changed",
                    if (loc.addressId == LocationKit.getAddressId() && loc.entityId == LocationKit.getEntityId()) 0 else 1
            )
            payloadJSON.put("search_keyword", searchQuery)

            val builder = CustomEventMetric.Builder()
            builder.eventName = "O2SelectLocationResultTapped"
            builder.label = payloadJSON.toString()
            Jumbo.sendEvent(builder.build())
        }

        // Search picks and suggestion picks go to different tracker calls with different context.
        if (type == "searched") {
            tracker?.trackSearchResultSelected(loc, searchQuery, searchIndex, data.position, getSessionId(), getSearchType())
        } else {
            tracker?.trackSuggestionSelected(loc, type, data.position, getSessionId(), getSearchType(), isO2Serviceable(), getSource())
        }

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

    /**
     * Changes the passed location in place, giving it the map config's address id or 0. It then
     * replaces the config's map config, keeping the user address, and returns an init model
     * flagged with the config's address-flow value.
     */
    fun buildConfirmModel(locationData: ZomatoLocation?): ConfirmLocationFragment.InitModel {
        val config = repository.starterConfig
        val mapConfig = config.mapConfig
        val loc =
            locationData?.apply {
                addressId = mapConfig?.zomatoLocation?.addressId ?: 0
            }
        config.mapConfig = MapConfig(mapConfig?.userAddress, loc)
        return ConfirmLocationFragment.InitModel(config, config.isAddressFlow)
    }

    fun getSessionId() = repository.starterConfig.sessionId

    /**
     * Internal result types report as "search"; all others as "suggestions".
     */
    fun getSearchType(): String =
            if (repository.starterConfig.resultType == ResultType.INTERNAL) "search" else "suggestions"

    /**
     * An empty string stands in for a missing starter-config source.
     */
    fun getSource(): String = StringUtils.getNonNullString(repository.starterConfig.source?.source)

    /**
     * The source name handed on when a picked location is applied app-wide.
     */
    val headerText: String get() = getSource()

    /**
     * The screen's own calls: the fragment forwards location-permission results, back presses
     * and row clicks here by these names.
     */
    override fun hideKeyboard() = resumeUpdates()

    /**
     * Only fires the search-results-shown tracking call.
     */
    override fun onBackPressed() = onSearchResultsShown()

    /**
     * Answers from LocationKit, not from the repository's permission check.
     */
    override fun isLocationPermitted(): Boolean = LocationKit.hasLocationPermission()

    // The popup's edit item arrives here.
    override fun onLocationClicked(locationItem: LocationItemData) = onEditAddressClicked(locationItem)

    // The add-address row arrives here.
    override fun onCurrentLocationClicked() = onAddAddressRowClicked()

    // The "see more" row arrives here.
    override fun onAddAddressClicked() = onSeeMoreClicked()

    /**
     * Routes to the delete handling above.
     */
    override fun deleteLocation(locationItem: LocationItemData) = onDeleteAddressClicked(locationItem)

    // The share button arrives here.
    override fun onEditLocation(locationItem: LocationItemData) = onShareAddressClicked(locationItem)

    /**
     * isChecked becomes detectLocation's isLoading and isSecondaryAddress becomes its isUserTap.
     */
    override fun onShareStateChanged(isChecked: Boolean, isSecondaryAddress: Boolean) =
            detectLocation(isChecked, isSecondaryAddress)

    // The current-location rows arrive here with the source as the message.
    override fun showMessage(message: String) = onUseCurrentLocationClicked(message)

    /**
     * The error text is passed on as the alert message for tracking.
     */
    override fun showError(error: String) = detectCurrentLocation(error)

    override fun onSharingInfoShown() = markAddressSharingInfoTracked()

    override fun onSharingInfoDismissed() = hideAddressSharingInfo()

    companion object {

        // A var, so other code can swap the drawable that refreshList uses for the logo row.
        var POWERED_BY_GOOGLE_LOGO = R.drawable.powered_by_google_on_white

        // Builds a section header with its separator turned off.
        internal fun createSectionHeader(text: String): HeaderItemData {
            return HeaderItemData(LocationSearchRvData.SECTION_HEADER).apply {
                title = text
                isShowSeparator = false
            }
        }

        // Reads the global place from LocationKit. It is null when none is set.
        private fun isO2Serviceable(): Boolean? = LocationKit.getPlace()?.isO2Serviceablity

        // Every tap event shares the same category and page and differs only by source.
        internal fun trackTapEvent(source: String) {
            Jumbo.trackEvent("selected_location", "location_search_page", source, "", "button_tap")
        }
    }

    /**
     * Navigation events surfaced through actionEvent, each carrying the model needed to open the
     * next screen.
     */
    interface LocationSearchEvent {
        data class StartConfirmLocationEvent(val initModel: ConfirmLocationFragment.InitModel) : LocationSearchEvent

        data class StartNewUserLocationEvent(val initConfig: NewUserLocationInitConfig) : LocationSearchEvent
    }

    /**
     * Ignores modelClass and always builds the base class with no tracker, so views made through
     * it send no tracker calls.
     */
    class Factory(private val repo: LocationSearchViewContract) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LocationSearchViewModel(repo) as T
        }
    }

    /**
     * Events for the screen to handle. The flag records whether a user tap started detection.
     */
    sealed class LocationEvent {
        data class DetectCurrentLocation(val isTappedByUser: Boolean) : LocationEvent()
    }
}
