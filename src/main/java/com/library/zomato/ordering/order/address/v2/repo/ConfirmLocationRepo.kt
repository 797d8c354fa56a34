/*
 * Backs a map screen where the user confirms a pinned location and may save it as a delivery
 * address or a named location, exposing all screen state as LiveData. The init block picks a start
 * point, either the device's last fix or the location passed in the map config, and derives the
 * screen mode and alias from it. It then either schedules a reverse lookup or enables the pin
 * after a delay. Camera moves go through moveCamera to fetchLocationFromLatLng, whose callback
 * fills buttons, prompts, bounds and footer, then calls applyLocation and refreshButtonStates to
 * recompute enabled states. Saving goes either through submitAddress, whose result returns in
 * onOrderActionResult, or through hideKeyboard, which calls locationFetcher.saveLocation. LiveData
 * values are set with setValue, which must run on the main thread, and the Handler uses the Looper
 * of the thread that first touches it.
 */
package com.library.zomato.ordering.order.address.v2.repo

import android.location.Location
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.api.OrderEventListener
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.AddressTemplate
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.MapConfig
import com.library.zomato.ordering.location.search.ResultType
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.location.tracking.ConfirmLocationTracker
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.BottomPromptContainer
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.models.SaveAddressMapConfig
import com.library.zomato.ordering.order.address.v2.network.AddressResponseWithError
import com.library.zomato.ordering.order.address.v2.network.LocationNetworkService
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import java.util.Locale

/**
 * initModel is changed in place (locationType, entityType, forceEntityName, shouldShowGPSPrompt,
 * postbackParams), so anything else holding the same model sees these writes. Every tracking call
 * goes through the optional locationTracker and does nothing when it is null.
 */
class ConfirmLocationRepo(
    internal var initModel: ConfirmLocationFragment.InitModel,
    private val locationFetcher: LocationNetworkService,
    private val locationTracker: ConfirmLocationTracker? = null,
) : ConfirmLocationContract, OrderEventListener {
    companion object {
        /**
         * Shared by all instances; written only in onOrderActionResult after a successful address
         * save, and then also set as the controller's user location.
         */
        @JvmField
        var lastSavedLocation: ZomatoLocation? = null
    }

    /**
     * Sent to fetchLocation to tell the server whether the pin was dragged. moveCamera sets it to
     * true when the coordinates change, and updateLocation resets it to false.
     */
    private var userMovedPin: Boolean = false
    /**
     * Set through setLoading, whose parameter name does not match what it holds; passed to
     * saveAddress and to SaveAddressMapConfig.isFirstFlag.
     */
    private var saveAddressEnabled: Boolean = false
    /**
     * A non-zero isActionDisabled on this button keeps nextEnabled false; its clickAction is
     * returned by getCtaAction.
     */
    private var primaryButtonData: ButtonData? = null
    /**
     * Gates secondaryEnabled the same way primaryButtonData gates nextEnabled; its clickAction is
     * returned by getActionItem.
     */
    private var bottomButtonData: ButtonData? = null
    /**
     * Cached from the last successful fetch so that clearAddressFields can replay it; it stays
     * null until a fetch succeeds.
     */
    private var searchOnMapPreference: Boolean? = null
    /**
     * Comes from updateLocation and is sent with each fetch; any response carrying a body then
     * sets it to "map_drag" for later fetches.
     */
    private var actionType: String? = null
    /**
     * Together with the longitude below, this defaults to 0.0 when the location has none. Both are
     * sent with each fetch and, in submitAddress, passed as swipeScale and swipeFactor.
     */
    private var userDefinedLatitude: Double = 0.0
    private var userDefinedLongitude: Double = 0.0
    private var addressTemplate: AddressTemplate? = null
    internal var zomatoLocation: ZomatoLocation? = null
    /**
     * While true, the next successful fetch only adopts the server's user-defined coordinates and
     * fires scrollTrigger; it does not replace the current location.
     */
    private var pendingMapFlow: Boolean = false
    internal var addressResult: AddressResultModel? = null
    /**
     * The current pin position; while it is null, fetchLocationFromLatLng returns without doing
     * anything.
     */
    private var latLng: ZLatLng? = null
    /**
     * Emits the pin position only when applyLocation is asked to move the marker; otherwise it
     * emits null.
     */
    private val latLngEvent: SingleEventLiveData<ZLatLng> = SingleEventLiveData()
    private val poisLiveData = MutableLiveData<List<POIData>?>()
    private val footerVisibility = MutableLiveData<Int?>()
    private val nextEnabled = MutableLiveData<Boolean?>()
    private val secondaryEnabled = MutableLiveData<Boolean?>()
    private val displayTitle = MutableLiveData<String?>()
    private val displaySubtitle = MutableLiveData<String?>()
    /**
     * Holds 0 to 4, with the meaning of each value given by getScreenModeName; refreshButtonStates
     * rewrites it from initialScreenMode.
     */
    private var screenMode: MutableLiveData<Int?> = MutableLiveData()
    private val selectedTag: MutableLiveData<AddressTag?> = MutableLiveData()
    internal val loadState = MutableLiveData<LoadState?>()
    private val popupVisible = MutableLiveData<Boolean?>()
    internal val showCompleteAddress = MutableLiveData<Boolean?>()
    private val o2Serviceable = MutableLiveData<Boolean?>()
    internal val loadingState = MutableLiveData<LoadState?>()
    /**
     * Starts false; hideKeyboard sets it to true when a save is attempted in mode 3 or 4 without
     * an alias.
     */
    private val showTagPrompt = MutableLiveData<Boolean?>(false)
    private val noLocationTitle = MutableLiveData<String?>()
    private val noLocationSubtitle = MutableLiveData<String?>()
    private var locationMapFooter = MutableLiveData<LocationMapFooter?>()
    private val bottomPrompt = MutableLiveData<BottomPromptContainer?>()
    private val locationPromptLiveData =
        MutableLiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>()
    private val pinMessage = MutableLiveData<MessageData?>()
    private val footerData = MutableLiveData<FooterData?>()
    private val gpsMessage = MutableLiveData<MessageData?>()
    private val mapData = MutableLiveData<MapData?>()
    private val mapBounds = MutableLiveData<LatLngBounds?>()
    internal val snappingConfig = MutableLiveData<ZomatoLocation.SnappingConfig?>()
    private val secondaryButton = MutableLiveData<ButtonData?>()
    private val confirmButton = MutableLiveData<ButtonData?>()
    private val mapLocationButton = MutableLiveData<ButtonData?>()
    private val searchOnMapEnabled = MutableLiveData<Boolean?>()
    private val fullscreenSearchOnMap = MutableLiveData<Boolean?>()
    private val headerData: MutableLiveData<LocationHeaderV3Data?> = MutableLiveData()
    /**
     * Fired with a null payload on every setPinLocationInfo call; getSubmitTask exposes it.
     */
    private val headerRefreshTrigger = SingleEventLiveData<Void>()
    /**
     * Property initializers run in declaration order, before the init block, so this holds the
     * starting value. updateLocation later switches it off for map-flow locations and back to
     * addressBeforeMapFlowEnabled for others.
     */
    private var addressFlowActive: Boolean =
        (initModel.starterConfig.isAddressBeforeMapFlow && isAddressFlow2())
    /**
     * Starts false; set to true 1500 ms after a location is applied without a refresh.
     */
    internal val pinEnabled = MutableLiveData<Boolean?>(false)
    private val userLatLngLive: MutableLiveData<ZLatLng?> = MutableLiveData()
    private val scrollTrigger = SingleEventLiveData<Void>()
    /**
     * Copied once at construction, so later changes to initModel.confirmUserDismissOnAddAddress
     * have no effect.
     */
    private val confirmDismissOnAdd: Boolean = initModel.confirmUserDismissOnAddAddress
    /**
     * Fixed in init from computeScreenMode. refreshButtonStates derives the live screenMode from
     * it and isOrderLocation.
     */
    internal val initialScreenMode: Int
    private val addressBeforeMapFlowEnabled: Boolean

    /**
     * Keyed by field identifier. The "AddressAlias" entry is the nickname that getAddressAlias
     * reads and that gates saving, and updateAddressParts can write any other key.
     */
    private val addressTagValues = HashMap<String, String>()
    private val tagsVisible = MutableLiveData<Boolean?>()
    /**
     * Stays true until the first successful fetch that carries mapData computes bounds, so later
     * fetches do not reset the camera bounds.
     */
    private var refreshMarkers: Boolean = true
    /**
     * Chooses what hideSnackbar retries; fetchLocationFromLatLng sets it back to the plain lookup
     * each time it runs.
     */
    private var fetchSource: String = "api_source_fetch_location"
    /**
     * Labels the current fetch for tracking. It is "add_address" when a refresh was scheduled, and
     * it is cleared when a fetch ends or fails. setAddressTitle overwrites it, and moveCamera
     * tracks a drag only when it equals "map_drag".
     */
    internal var pendingAction: String? = null
    /**
     * Id of the saved address being edited; submitAddress sends 0 when it is null.
     */
    private var addressId: Int? = null
    /**
     * Keeps the last non-null place id; a location without a place leaves the previous value in
     * place.
     */
    private var placeId: String = ""
    /**
     * Created lazily on first use in init, so it binds to the constructing thread's Looper;
     * refresh() cancels everything posted to it.
     */
    internal val handler: Handler by lazy {
        Handler()
    }

    /**
     * Address Tag
     */
    private val addressTags = arrayListOf(
        AddressTag(ResourceHelper.getString(R.string.address_nickname_home), value = "home"),
        AddressTag(ResourceHelper.getString(R.string.address_nickname_work), value = "work"),
        AddressTag(ResourceHelper.getString(R.string.address_nickname_hotel), value = "hotel"),
        AddressTag(
            ResourceHelper.getString(R.string.address_nickname_other),
            default = true,
            value = "other"
        )
    )

    /**
     * A single-event signal with no payload, fired by showLocationPrompt.
     */
    private val clearSignal = SingleEventLiveData<Void>()

    /**
     * True only when both the address-before-map flag and the address flow are set, and no
     * map-flow location has since arrived through updateLocation.
     */
    override fun isLocationEnabled(): Boolean = addressFlowActive

    /**
     * Turns screenMode into the label attached to every tracking event; both null and 0 give
     * "confirm_location".
     */
    fun getScreenModeName(): String =
        when (screenMode.value) {
            1 -> "save_address"
            2 -> "edit_address"
            3 -> "save_location"
            4 -> "edit_location"
            else -> "confirm_location"
        }

    init {
        // The saved location is still the applied model even when device coordinates win, so the
        // title, subtitle and POIs come from the saved location while the pin sits on the device
        // fix.
        val savedLocation = getMapConfigLocation()
        val savedAddress = getUserAddress()
        addressId = savedAddress?.id
        val currentLocation = LocationController.getInstance().locationStore.lastLocation
        val currentLatLng = if (shouldUseDeviceLocation(currentLocation)) {
            ZLatLng(currentLocation!!.latitude, currentLocation.longitude)
        } else {
            savedLocation?.latLng
        }
        // applyToMarker is true here so latLngEvent emits and the map marker moves to the start
        // point.
        applyLocation(currentLatLng, savedLocation, true)
        // computeScreenMode reads the zomatoLocation that applyLocation has just set, so this has
        // to run after it.
        initialScreenMode = computeScreenMode()
        screenMode.value = computeScreenMode()
        // Needs initialScreenMode, because it seeds the alias from a saved location (mode 4) or a
        // saved address (mode 2).
        initAliasFromState()
        updateScreenModeSelection()
        refreshButtonStates()
        val location = zomatoLocation
        // A location flagged shouldRefresh gets a reverse lookup after 1000 ms, with its
        // locationType and entityType copied into initModel so that the fetch sends them.
        // Otherwise the pin is enabled after 1500 ms, the starter overrides are cleared, and the
        // start point is tracked as fetched.
        if (location != null && location.shouldRefresh) {
            pendingAction = "add_address"
            initModel.locationType = location.locationType
            initModel.entityType = location.entityType
            handler.postDelayed({ fetchLocationFromLatLng() }, 1000)
        } else {
            handler.postDelayed({ pinEnabled.value = true }, 1500)
            clearStarterState()
            latLng?.let { trackLocationFetch(it, true) }
        }
        zomatoLocation?.place?.placeId?.let { placeId = it }
        // Screen-open tracking runs only in the address flow and is skipped for the new-user flow.
        if (isAddressFlow2() && initModel.starterConfig.isNewUserFlow.not()) {
            locationTracker?.trackMapScreenOpened(
                initModel.starterConfig.sessionId,
                currentLocation,
                initModel.isConfirmedByUser,
                shouldUseDeviceLocation(currentLocation),
                getSearchQueryText()
            )
        }
        // Computed the same way as the starting addressFlowActive; updateLocation uses it to
        // restore that flag for locations that are not in the map flow.
        addressBeforeMapFlowEnabled = initModel.starterConfig.isAddressBeforeMapFlow && isAddressFlow2()
    }

    /**
     * Deselecting clears selectedTag, and orEmpty then turns the alias into "". For example,
     * selecting the "work" tag stores "work" as AddressAlias, which enables saving once a display
     * title exists.
     */
    override fun onAddressTagClicked(tag: AddressTag, isSelected: Boolean) {
        locationTracker?.trackAddressTagClicked(
            zomatoLocation,
            latLng,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            initModel.starterConfig.sessionId,
            getScreenModeName(),
            tag.identifier,
            tag.title,
            isSelected
        )
        selectedTag.value = if (isSelected) tag else null
        addressTagValues["AddressAlias"] = CommonExtensions.orEmpty(selectedTag.value?.value)
        // Must run after the alias changes, because canSave and the tag-related screen state
        // depend on it.
        refreshButtonStates()
        locationTracker?.trackAddressTagUpdated(
            zomatoLocation,
            latLng,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            initModel.starterConfig.sessionId,
            getScreenModeName(),
            tag.identifier
        )
    }

    /**
     * Emits the user-defined coordinates from updateLocation, or the server's values after a
     * map-flow fetch.
     */
    override fun getLatLngLiveData(): LiveData<ZLatLng?> = userLatLngLive

    /**
     * Returns the confirmUserDismissOnAddAddress value copied at construction, not
     * saveAddressEnabled.
     */
    override fun isSaveEnabled(): Boolean = confirmDismissOnAdd

    override fun setPrimaryButton(buttonData: ButtonData?) {
        // Recomputed right away because this button's isActionDisabled feeds into nextEnabled.
        primaryButtonData = buttonData
        refreshButtonStates()
    }

    /**
     * Applies a location chosen elsewhere and resets the dragged-pin and popup state. A map-flow
     * location defers to the next fetch for its user-defined coordinates and turns
     * addressFlowActive off.
     */
    override fun updateLocation(zomatoLocation: ZomatoLocation) {
        actionType = zomatoLocation.actionType
        userDefinedLatitude = zomatoLocation.userDefinedLatitude ?: 0.0
        userDefinedLongitude = zomatoLocation.userDefinedLongitude ?: 0.0
        userLatLngLive.value = ZLatLng(userDefinedLatitude, userDefinedLongitude)
        if (zomatoLocation.isMapFlow) {
            pendingMapFlow = true
            addressFlowActive = false
        } else {
            pendingMapFlow = false
            addressFlowActive = addressBeforeMapFlowEnabled
        }
        addressTemplate = zomatoLocation.addressTemplate
        popupVisible.value = false
        userMovedPin = false
        // After this call this.zomatoLocation is the object passed in, so the refresh check below
        // reads that object's flag.
        applyLocation(zomatoLocation.latLng, zomatoLocation, true)
        val current = this.zomatoLocation
        if (current != null && current.shouldRefresh) {
            // A forced entity name is sent only for a location with addressId 0; any other
            // location clears it before the scheduled fetch.
            if (zomatoLocation.addressId == 0) {
                initModel.starterConfig.forceEntityName = zomatoLocation.entityName
            } else {
                initModel.starterConfig.forceEntityName = null
            }
            pendingAction = "add_address"
            initModel.locationType = zomatoLocation.locationType
            initModel.entityType = zomatoLocation.entityType
            handler.postDelayed({ fetchLocationFromLatLng() }, 1000)
        } else {
            handler.postDelayed({ pinEnabled.value = true }, 1500)
            clearStarterState()
        }
        // Keeps the previous placeId when the new location has no place.
        this.zomatoLocation?.place?.placeId?.let { placeId = it }
    }

    override fun getDisplayTitleLiveData(): LiveData<String?> = displayTitle

    override fun getScreenModeLiveData(): MutableLiveData<Int?> = screenMode

    override fun getScrollTrigger(): SingleEventLiveData<Void> = scrollTrigger

    override fun getMapLocationButtonLiveData(): LiveData<ButtonData?> = mapLocationButton

    override fun getSearchOnMapLiveData(): MutableLiveData<Boolean?> = searchOnMapEnabled

    override fun onOrderActionResult(
        requestCode: Int,
        actionCode: Int,
        statusCode: Int,
        extra: Any?,
        dataValue: String?,
        dataText: String?,
        forceFetch: Boolean
    ) {
        // Every callback ends the loading state, whatever the request code.
        loadingState.value = LoadState.LOADED
        // Only request code 2403 is handled. The listener is removed both after a save that passes
        // the checks below and in every other outcome for this code, while callbacks with other
        // codes leave it registered.
        if (requestCode == 2403) {
            if (forceFetch && extra is GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer) {
                // A save counts as successful only when forceFetch is set, the payload is the
                // container type, and both the error message and the save-error action are null.
                if (extra.responseContainer?.errorMessage == null &&
                    extra.responseContainer?.addressSaveErrorAction == null
                ) {
                    val userAddress = extra.responseContainer!!.userAddress
                    // The saved address is converted into a location, kept as the shared
                    // lastSavedLocation, and pushed to LocationController with an empty source
                    // string.
                    lastSavedLocation = UserAddressConverter.toZomatoLocation(userAddress)
                    LocationController.getInstance().setUserLocation(lastSavedLocation!!, "")
                    AddressAndBookmarkManager.removeListener(this)
                    return
                }
            }
            AddressAndBookmarkManager.removeListener(this)
        }
    }

    override fun getMapBoundsLiveData(): MutableLiveData<LatLngBounds?> = mapBounds

    override fun getAddressResultModel(): AddressResultModel? = addressResult

    /**
     * Builds the prompt list in a fixed order. An optional header row comes first when the footer
     * has a title or top-right button, then one text snippet per item. A line separator follows
     * each item except the last when showDivider is true, so 3 items give item, separator, item,
     * separator, item.
     */
    override fun setLocationPrompt(prompt: ZomatoLocation.LocationPrompt) {
        val titleData = ZTextData.create(47, prompt.title, textColorRes = R.color.sushi_black)
        val subtitleData = ZTextData.create(23, prompt.subtitle, textColorRes = R.color.sushi_grey_700)
        // Missing values fall back to "LOCATION_GPS_PROMPT" here and to a "vertical" header
        // orientation below.
        val type = prompt.type ?: "LOCATION_GPS_PROMPT"
        val orientation = prompt.orientation
        val list = ArrayList<UniversalRvData>()
        if (prompt.footerData?.title != null || prompt.footerData?.topRightButton != null) {
            list.add(
                TitleRvData(
                    prompt.footerData?.title,
                    buttonData = prompt.footerData?.topRightButton,
                    isHeader = true
                )
            )
        }
        // lastIndex is null only when items is null, in which case the loop below never runs.
        val lastIndex = prompt.footerData?.items?.lastIndex
        prompt.footerData?.items?.forEachIndexed { index, item ->
            val snippet = TextSnippetType10Data(
                item.title,
                item.subtitle,
                null,
                item.icon,
                null,
                item.clickAction,
                null,
                true,
                null,
                true,
                true
            )
            // Tracking data is copied onto each snippet separately because it is not part of the
            // constructor call.
            snippet.trackingDataList = item.trackingDataList
            list.add(snippet)
            if (prompt.footerData?.showDivider == true && (lastIndex == null || index != lastIndex)) {
                // Each separator gets the same zero-dimension spacing on all four sides.
                val spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                list.add(
                    SnippetConfigSeparatorType(
                        "line_medium",
                        object : SpacingConfiguration {
                            override val bottomSpacing: Int get() = spacing

                            override val leftSpacing: Int get() = spacing

                            override val rightSpacing: Int get() = spacing

                            override val topSpacing: Int get() = spacing
                        },
                        ColorData("grey", "200")
                    )
                )
            }
        }
        // This local shadows the initModel field; it is only the prompt's model, published once
        // through locationPromptLiveData.
        val initModel = UpdateLocationPromptFragment.LocationPromptInitModel(
            prompt.url,
            prompt.primaryButton,
            prompt.secondaryButton,
            titleData,
            subtitleData,
            type,
            orientation,
            list,
            impressionAction = prompt.impressionAction,
            headerOrientation = prompt.headerOrientation ?: "vertical",
            headerBgColor = prompt.headerBgColor
        )
        initModel.trackingDataList = prompt.trackingDataList
        locationPromptLiveData.value = initModel
    }

    override fun getSecondaryEnabledLiveData(): MutableLiveData<Boolean?> = secondaryEnabled

    override fun getSnappingConfigLiveData(): LiveData<ZomatoLocation.SnappingConfig?> = snappingConfig

    override fun getActionItem(): ActionItemData? = bottomButtonData?.clickAction

    override fun getAddressLiveData(): LiveData<String?> = displaySubtitle

    override fun getCurrentLocation(): ZomatoLocation? = zomatoLocation

    /**
     * Only tracks the given event together with the current location, pin and screen-mode context.
     */
    override fun trackScreenView(event: String) {
        locationTracker?.trackEvent(
            zomatoLocation,
            latLng,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            event,
            initModel.starterConfig.sessionId,
            getScreenModeName()
        )
    }

    /**
     * Only tracks the tap on the current-location button; no location is fetched here.
     */
    override fun requestCurrentLocation() {
        locationTracker?.trackCurrentLocationClicked(
            initModel.starterConfig.sessionId,
            latLng,
            zomatoLocation,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            getScreenModeName()
        )
    }

    /**
     * Exposes showCompleteAddress, which applyLocation sets to true in modes 3 and 4.
     */
    override fun getTagVisibilityLiveData(): MutableLiveData<Boolean?> = showCompleteAddress

    override fun clearAddressFields() {
        // Does nothing until a successful fetch has cached a preference.
        searchOnMapPreference?.let { setMapLoaded(it) }
    }

    override fun setAddressTitle(title: String?) {
        // Stores the given text as pendingAction, which is later sent with tracking and cleared
        // after a fetch.
        pendingAction = title
    }

    override fun showLocationPrompt() {
        // Fires clearSignal with a null payload.
        clearSignal.value = null
    }

    override fun getMapDataLiveData(): MutableLiveData<MapData?> = mapData

    /**
     * Exposes the subtitle of the no-location popup.
     */
    override fun getPinLiveData(): MutableLiveData<String?> = noLocationSubtitle

    /**
     * Exposes the secondary button from the last successful fetch.
     */
    override fun getDeliveryLiveData(): MutableLiveData<ButtonData?> = secondaryButton

    override fun submitAddress() {
        loadingState.value = LoadState.LOADING
        // Registers before saving so that the result reaches onOrderActionResult, which removes
        // this listener again for request code 2403.
        AddressAndBookmarkManager.addListener(this)
        val location = zomatoLocation
        var poi: POIData? = null
        if (location != null) {
            // Only the first POI with isSelected true is used. Its id is written onto the
            // location, and a reduced POIData carrying only id, name and heuristics is serialized;
            // poi stays null when nothing is selected.
            location.pois?.firstOrNull { it.isSelected == true }?.let { selected ->
                location.poiId = selected.id
                poi = POIData(
                    id = selected.id,
                    name = selected.name,
                    heuristics = selected.heuristics
                )
            }
        }
        val flow = if (addressBeforeMapFlowEnabled) {
            "address_search_exp"
        } else {
            "map_flow"
        }

        // The serialized template is the field template whose id matches selectedTemplateId, or
        // null if none matches.
        val templateId = zomatoLocation?.addressTemplate?.selectedTemplateId
        val savedTemplate =
            zomatoLocation?.addressTemplate?.fieldTemplates?.firstOrNull { fieldTemplate ->
                fieldTemplate.id == templateId
            }

        val resId = initModel.starterConfig.resId?.toString()
        // This local shadows the addressId field and falls back to 0 when no saved address exists.
        val addressId = addressId ?: 0
        val source = CommonExtensions.orEmpty(initModel.starterConfig.source?.source)
        val latitude = zomatoLocation?.latitude
        val longitude = zomatoLocation?.longitude
        val place = zomatoLocation?.place
        // Calling toString on a nullable value gives the text "null" when the location or its id
        // is missing.
        val locationId = zomatoLocation?.locationId.toString()
        val poiJson = ZomatoNetworkHelper.getInstance().serialize(poi)
        val templateJson = ZomatoNetworkHelper.getInstance().serialize(savedTemplate)
        // actionId and target carry the device store's latitude and longitude as text, not the pin
        // position.
        val actionId = LocationController.getInstance().locationStore.latitude.toString()
        val target = LocationController.getInstance().locationStore.longitude.toString()
        val accuracy = LocationController.getInstance().accuracyPreference
        val isSaveAddressEnabled = saveAddressEnabled
        val isPermissionGranted = LocationController.hasLocationPermission()
        val isPreciseLocationEnabled = LocationController.isFineLocationGranted()
        val flowType = initModel.starterConfig.locationFlowType
        // swipeScale and swipeFactor carry the user-defined coordinates.
        val swipeScale = userDefinedLatitude
        val swipeFactor = userDefinedLongitude
        val audioUrl = zomatoLocation?.addressTemplate?.locationAudioData?.uploadUrl

        // Every argument is positional, so the order has to match saveAddress's parameter list
        // exactly; the empty strings and nulls fill slots this screen does not use.
        AddressAndBookmarkManager.saveAddress(
            "",
            "",
            "",
            resId,
            "",
            addressId,
            "",
            source,
            latitude,
            longitude,
            place,
            false,
            locationId,
            poiJson,
            templateJson,
            actionId,
            target,
            accuracy,
            isSaveAddressEnabled,
            isPermissionGranted,
            isPreciseLocationEnabled,
            true,
            flow,
            flowType,
            swipeScale,
            swipeFactor,
            audioUrl,
            AddressEndpointConfig.DONT_FORCE,
            null,
            null,
            null
        )
    }

    override fun getPoiListLiveData(): LiveData<List<POIData>?> = poisLiveData

    override fun getBottomPromptLiveData(): MutableLiveData<BottomPromptContainer?> = bottomPrompt

    override fun refresh() {
        // Cancels any pending delayed fetch or pin enabling posted from init or updateLocation.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Exposes the place's O2 serviceability flag, which applyLocation sets.
     */
    override fun getTitleLiveData(): MutableLiveData<Boolean?> = o2Serviceable

    /**
     * Shows the no-location popup with the given title and subtitle, and marks loading as done.
     */
    override fun applyAddressPair(noLocationPopup: Pair<String?, String?>) {
        noLocationTitle.value = noLocationPopup.first
        noLocationSubtitle.value = noLocationPopup.second
        loadState.value = LoadState.LOADED
        popupVisible.value = true
    }

    /**
     * Exposes the title of the no-location popup.
     */
    override fun getLoadingLiveData(): MutableLiveData<String?> = noLocationTitle

    /**
     * Derives the tag visibility, the effective screen mode and both button states from the
     * current location and alias. An order location needs only a display title. Any other location
     * also needs an alias, so in mode 3 with title "X" and no alias, next stays false until a tag
     * is chosen.
     */
    fun refreshButtonStates() {
        val orderLoc = isOrderLocation()
        val hasTitle = !TextUtils.isEmpty(zomatoLocation?.displayTitle)
        val canSave = hasTitle && !TextUtils.isEmpty(getAddressAlias())
        val nextStateOn = if (orderLoc) hasTitle else (hasTitle && canSave)

        tagsVisible.value = !orderLoc
        // Tags are hidden for order locations, and hiding them also drops any selected tag.
        if (tagsVisible.value == false) selectedTag.value = null

        // Switches between address and location modes when the order-location flag no longer
        // matches the starting mode. For example, starting in 4 (edit_location) with an order
        // location gives 1 (save_address), and starting in 2 with a non-order location gives 3.
        // Mode 0 stays 0.
        screenMode.value =
            when {
                initialScreenMode == 4 && orderLoc -> 1
                initialScreenMode == 2 && !orderLoc -> 3
                initialScreenMode == 3 && orderLoc -> 1
                initialScreenMode == 1 && !orderLoc -> 3
                else -> initialScreenMode
            }

        val primary = primaryButtonData
        // A null button or one with isActionDisabled 0 does not block the state. Mode 0 needs only
        // a title, and modes 1 to 4 use nextStateOn.
        nextEnabled.value =
            (primary == null || primary.isActionDisabled == 0) &&
            when (screenMode.value) {
                0 -> hasTitle
                1, 3, 4, 2 -> nextStateOn
                else -> false
            }

        val bottom = bottomButtonData
        secondaryEnabled.value =
            (bottom == null || bottom.isActionDisabled == 0) &&
            when (screenMode.value) {
                0 -> hasTitle
                1, 3, 4, 2 -> nextStateOn
                else -> false
            }

        // Runs last so the footer value sees the alias and location this method has just checked.
        updateScreenModeSelection()
    }

    override fun setLoading(loading: Boolean) {
        // Only stores the flag that submitAddress and createSearchConfig pass on; no loading state
        // changes here.
        saveAddressEnabled = loading
    }

    override fun getHeaderLiveData(): MutableLiveData<LocationHeaderV3Data?> = headerData

    /**
     * Exposes nextEnabled, the state of the primary button.
     */
    override fun getSearchLiveData(): MutableLiveData<Boolean?> = nextEnabled

    /**
     * Exposes headerRefreshTrigger, which fires whenever the header data is rebuilt.
     */
    override fun getSubmitTask(): SingleEventLiveData<Void> = headerRefreshTrigger

    override fun getPopupVisibleLiveData(): MutableLiveData<Boolean?> = popupVisible

    fun fetchLocationFromLatLng() {
        fetchSource = "api_source_fetch_location"
        // Without a pin this returns before setting any loading state.
        val requestLatLng = latLng ?: return

        loadState.value = LoadState.LOADING
        popupVisible.value = false

        locationFetcher.fetchLocation(
            requestLatLng,
            initModel.starterConfig.resId ?: 0,
            false,
            false,
            if (LocationController.isLocationReady()) {
                LocationController.getInstance().accuracyPreference.toInt()
            } else {
                -1
            },
            null,
            false,
            getUserAddress()?.id ?: 0,
            isAddressFlow2(),
            initModel.starterConfig.mapConfig?.zomatoLocation?.entityTitle,
            initModel.starterConfig.mapConfig?.zomatoLocation?.entitySubtitle,
            initModel.starterConfig.forceEntityName,
            initModel.locationType,
            initModel.entityType,
            initModel.starterConfig.source?.source?.lowercase(Locale.getDefault()),
            userMovedPin,
            initModel.starterConfig.postbackParams,
            null,
            ZomatoNetworkHelper.getInstance().serialize(addressTemplate),
            userDefinedLatitude,
            userDefinedLongitude,
            actionType,
            null,
            object : ResponseCallback<AddressResponseWithError> {
                override fun onSuccess(response: AddressResponseWithError) {
                    // Success needs a successful response, a non-null body and status "success". A
                    // titled body with another status shows the no-location popup, and every other
                    // case goes through onLocationFailed.
                    if (response.isSuccess) {
                        val body = response.locationResponse
                        if (body != null) {
                            // Set for any response that carries a body, so that later fetches
                            // report the kind of action as a map drag.
                            actionType = "map_drag"
                            if (body.status == "success") {
                                bottomPrompt.value = body.uiData?.locationData?.bottomPromptContainer
                                body.location?.locationPrompt?.let { locationPromptData ->
                                    if (initModel.starterConfig.shouldShowGPSPrompt) {
                                        initModel.starterConfig.shouldShowGPSPrompt = false
                                        setLocationPrompt(locationPromptData)
                                    }
                                }
                                // Bounds are computed only on the first successful fetch that has
                                // mapData, since refreshMarkers is then set to false.
                                if (body.uiData?.locationData?.mapData != null && refreshMarkers) {
                                    val markerData = body.uiData?.locationData?.mapData
                                    val builder = LatLngBounds.builder()
                                    val list = ArrayList<LatLng>()
                                    markerData?.markerList?.forEach { marker ->
                                        list.add(
                                            LatLng(
                                                marker.latitude!!,
                                                marker.longitude!!
                                            )
                                        )
                                    }
                                    // lastLatLng is overwritten for each aerial path with both ends
                                    // set, so only the last such path adds a point to the bounds.
                                    var lastLatLng: LatLng? = null
                                    markerData?.aerialPaths?.let { aerialPaths ->
                                        for (path in aerialPaths) {
                                            var source: LatLng? = null
                                            var destination: LatLng? = null
                                            if (path.source != null && path.destination != null) {
                                                source = LatLng(
                                                    path.source?.latitude!!,
                                                    path.source?.longitude!!
                                                )
                                                destination = LatLng(
                                                    path.destination?.latitude!!,
                                                    path.destination?.longitude!!
                                                )
                                            }
                                            // The computed point lies as far from the source as
                                            // the destination does, but in the opposite direction.
                                            // With a destination 1 km north of the source, it
                                            // lands 1 km south, so the bounds keep the source in
                                            // the middle.
                                            if (source != null && destination != null) lastLatLng = com.google.maps.android.SphericalUtil.computeOffset(
                                                source,
                                                com.google.maps.android.SphericalUtil.computeDistanceBetween(source, destination),
                                                com.google.maps.android.SphericalUtil.computeHeading(source, destination) - 180
                                            )
                                        }
                                    }
                                    lastLatLng?.let { list.add(it) }
                                    list.forEach { point: LatLng ->
                                        builder.include(point)
                                    }
                                    // Covers every marker plus at most one mirrored path point.
                                    mapBounds.value = builder.build()
                                    refreshMarkers = false
                                }
                                // In the map flow the current pin and location are kept, and only
                                // the server's user-defined coordinates and a scroll signal are
                                // applied. Otherwise the response location replaces the current
                                // one without moving the marker.
                                if (pendingMapFlow) {
                                    body.location?.userDefinedLatitude?.let {
                                        userDefinedLatitude = it.toDouble()
                                    }
                                    body.location?.userDefinedLongitude?.let {
                                        userDefinedLongitude = it.toDouble()
                                    }
                                    userLatLngLive.value =
                                        ZLatLng(userDefinedLatitude, userDefinedLongitude)
                                    pendingMapFlow = false
                                    scrollTrigger.value = null
                                } else {
                                    applyLocation(requestLatLng, body.location, false)
                                }
                                confirmButton.value = body.uiData?.locationData?.confirmButton
                                mapLocationButton.value = body.uiData?.locationData?.mapLocationButton
                                secondaryButton.value = body.uiData?.locationData?.secondaryButton
                                // bottomPrompt was already updated above, so the rebuilt header
                                // takes the new prompt.
                                setPinLocationInfo(body.uiData?.locationData?.pinLocationInfoUI)
                                pinMessage.value = body.pinMessageData

                                gpsMessage.value = body.uiData?.locationData?.gpsMessageData
                                // When the server sends no footer, the fallback title depends on
                                // whether the location is an order location.
                                footerData.value = body.footerData
                                    ?: if (isOrderLocation()) {
                                        FooterData(
                                            title = ResourceHelper.getString(R.string.select_delivery_location)
                                        )
                                    } else {
                                        FooterData(
                                            title = ResourceHelper.getString(R.string.ordersdk_select_location)
                                        )
                                    }

                                // Map data is replaced only when present, so earlier map data
                                // stays when a response has none.
                                body.uiData?.locationData?.mapData?.let {
                                    mapData.value = body.uiData?.locationData?.mapData
                                }
                                loadState.value = LoadState.LOADED
                                // Postback params are sent with only one successful fetch.
                                initModel.starterConfig.postbackParams = null
                                searchOnMapPreference = body.location?.mapConfig?.isSearchOnMapEnabled
                                setMapLoaded(searchOnMapPreference)
                                fullscreenSearchOnMap.value =
                                    body.location?.mapConfig?.isFullscreenSearchOnMap
                                trackLocationFetch(requestLatLng, false)
                            } else if (body.title.isNullOrEmpty().not() &&
                                body.subtitle.isNullOrEmpty().not()
                            ) {
                                bottomPrompt.value = null
                                noLocationTitle.value = body.title
                                noLocationSubtitle.value = body.subtitle
                                loadState.value = LoadState.NO_CONTENT
                                popupVisible.value = true
                                locationTracker?.trackLocationFetchFailed(
                                    initModel.starterConfig.sessionId,
                                    requestLatLng,
                                    response.errorCode,
                                    body.title,
                                    getScreenModeName(),
                                    pendingAction
                                )
                            } else {
                                onLocationFailed(requestLatLng, response.errorCode, body.status)
                            }
                        } else {
                            onLocationFailed(requestLatLng, response.errorCode, response.errorMessage)
                        }
                    } else {
                        onLocationFailed(requestLatLng, response.errorCode, response.errorMessage)
                    }

                    // Runs after every onSuccess outcome. When there is no body the buttons become
                    // null, and a null button no longer blocks its enabled state.
                    pendingAction = null
                    locationMapFooter.value = response.locationResponse?.uiData?.locationData?.locationMapFooter
                    setPrimaryButton(response.locationResponse?.uiData?.locationData?.confirmButton)
                    bottomButtonData = response.locationResponse?.uiData?.locationData?.secondaryButton
                    refreshButtonStates()
                    refreshButtonStates()
                }

                override fun onFailure(throwable: Throwable?) {
                    // A transport failure leaves the buttons and footer from the previous response
                    // unchanged.
                    onLocationFailed(requestLatLng, null, throwable?.message)
                }
            }
        )
    }

    fun getUserAddress(): UserAddress? {
        // A non-null result means an existing saved address is being edited; computeScreenMode
        // maps it to mode 2.
        return initModel.starterConfig.mapConfig?.userAddress
    }

    /**
     * Despite its name, this performs the screen's save step. Modes 1 and 2 only mark loading as
     * done when next is enabled. Modes 3 and 4 ask for a tag when no alias exists, and otherwise
     * save the location through locationFetcher, with missing ids sent as empty strings. Mode 0
     * does nothing.
     */
    override fun hideKeyboard() {
        when (screenMode.value) {
            1, 2 -> {
                if (nextEnabled.value == true) loadingState.value = LoadState.LOADED
            }
            3, 4 -> {
                if (TextUtils.isEmpty(getAddressAlias())) {
                    showTagPrompt.value = true
                } else if (zomatoLocation != null && latLng != null) {
                    loadingState.value = LoadState.LOADING
                    locationFetcher.saveLocation(
                        latLng!!,
                        zomatoLocation!!,
                        getMapConfigLocation()?.locationId?.toString() ?: "",
                        getUserAddress()?.id?.toString() ?: "",
                        CommonExtensions.orEmpty(getAddressAlias()),
                        LocationResultCallback(this)
                    )
                }
            }
        }
    }

    /**
     * The first matching case wins. In the address flow, an order location with a saved address
     * gives 2 and one without gives 1, a non-order location with a non-zero locationId such as 5
     * gives 4, and anything else gives 3. Outside the address flow the result is always 0.
     */
    fun computeScreenMode(): Int {
        return when {
            isAddressFlow2() && isOrderLocation() && getUserAddress() != null -> 2
            isAddressFlow2() && isOrderLocation() -> 1
            isAddressFlow2() && zomatoLocation?.locationId != null && zomatoLocation?.locationId != 0 -> 4
            isAddressFlow2() -> 3
            else -> 0
        }
    }

    override fun openMapSearch() {
        // Only shows loading; nothing is fetched here.
        loadState.value = LoadState.LOADING
    }

    /**
     * Only tracks the field edit. Known identifiers map to tracking names and any other identifier
     * is sent as "".
     */
    override fun saveAddress(identifier: String, text: String, visibility: Boolean) {
        locationTracker?.trackAddressFieldEdited(
            zomatoLocation,
            latLng,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            initModel.starterConfig.sessionId,
            getScreenModeName(),
            when (identifier) {
                "DeliveryInstructions" -> "delivery_instructions"
                "CompleteAddress" -> "complete_address"
                "AddressAlias" -> "nickname"
                else -> ""
            },
            text,
            visibility
        )
    }

    override fun setPinLocationInfo(uiData: PinLocationInfo?) {
        // Null info clears the header. The prompt is copied from bottomPrompt at this moment, so
        // later prompt changes do not reach the header until this runs again.
        headerData.value = uiData?.let {
            LocationHeaderV3Data(
                leftIcon = it.leftIcon,
                title = it.title,
                subtitle = it.subtitle,
                rightButton = it.rightButton,
                bottomPromptContainer = bottomPrompt.value
            )
        }
        headerRefreshTrigger.value = null
    }

    fun getMapConfigLocation(): ZomatoLocation? {
        return initModel.starterConfig.mapConfig?.zomatoLocation
    }

    override fun showToast(t: String) {
        // Stores the given text as the alias, or the selected tag's value when the text is empty,
        // then recomputes the buttons.
        var value = t
        if (TextUtils.isEmpty(value)) {
            value = CommonExtensions.orEmpty(selectedTag.value?.value)
        }
        addressTagValues["AddressAlias"] = value
        refreshButtonStates()
    }

    override fun getFooterData(): LiveData<FooterData?> = footerData

    /**
     * Null until an alias is written; initAliasFromState clears the map before seeding it.
     */
    fun getAddressAlias(): String? = addressTagValues["AddressAlias"]

    /**
     * Despite its name, this only tracks that the footer was viewed, with title and subtitle
     * joined without a separator.
     */
    override fun getInfoLiveData(footer: LocationMapFooter) {
        locationTracker?.trackMapFooterViewed(
            CommonExtensions.orEmpty(footer.type),
            CommonExtensions.orEmpty(footer.title?.text) + CommonExtensions.orEmpty(footer.subtitle?.text),
            initModel.starterConfig.sessionId,
            latLng,
            zomatoLocation,
            primaryButtonData?.isActionDisabled ?: 0,
            getScreenModeName()
        )
    }

    /**
     * Only tracks the header tap.
     */
    override fun confirmLocation() {
        locationTracker?.trackHeaderClicked(
            initModel.starterConfig.sessionId,
            latLng,
            zomatoLocation,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            getScreenModeName()
        )
    }

    fun isAddressFlow2(): Boolean {
        // True when either the init model or its starter config flags the address flow.
        return initModel.isAddressFlow || initModel.starterConfig.isAddressFlow
    }

    override fun getLoadingStateLiveData(): MutableLiveData<LoadState?> = loadingState

    override fun getCtaAction(): ActionItemData? {
        return primaryButtonData?.clickAction
    }

    override fun getSearchQueryText(): String {
        return CommonExtensions.orEmpty(initModel.starterConfig.source?.source)
    }

    override fun getFooterLiveData(): MutableLiveData<ButtonData?> = confirmButton

    override fun getLoadStateLiveData(): LiveData<LoadState?> = loadState

    fun isOrderLocation(): Boolean {
        val targetLocation = zomatoLocation
        // Only the value 1 counts as an order location; a null location does not.
        return targetLocation != null && targetLocation.isOrderLocation == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTagFields(): List<AddressTagField> {
        // The casts drop nullability from MutableLiveData types, so observers can still receive
        // null values.
        val isDefaultSelected = selectedTag.value?.default == true

        return listOf(
            AddressTagField(
                list = addressTags,
                selectedAddressTag = selectedTag as LiveData<AddressTag>,
                tagsEnabled = tagsVisible as LiveData<Boolean>,
                tagsInvalid = showTagPrompt as LiveData<Boolean>,
                tagText = if (isDefaultSelected && addressTags.firstOrNull { addressTag ->
                        addressTag.default
                    }?.value != getAddressAlias()) {
                    CommonExtensions.orEmpty(getAddressAlias())
                } else {
                    ""
                },
                hideHeader = showCompleteAddress as LiveData<Boolean>
            )
        )
    }

    /**
     * The second parameter receives the response's error code from every caller in this class, and
     * the third receives the server message or status. The pin and location are left unchanged.
     */
    fun onLocationFailed(latLng: ZLatLng?, errorMessage: String?, serverMessage: String?) {
        bottomPrompt.value = null
        locationTracker?.trackLocationFetchFailed(
            initModel.starterConfig.sessionId,
            latLng,
            errorMessage,
            serverMessage,
            getScreenModeName(),
            pendingAction
        )
        loadState.value = LoadState.FAILED

        pendingAction = null
    }

    override fun resetTags() {
        // Only tracks a secondary-button click, including whether that button was enabled.
        locationTracker?.trackButtonClicked(
            initModel.starterConfig.sessionId,
            latLng,
            zomatoLocation,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            getScreenModeName(),
            "secondary_button",
            placeId,
            secondaryEnabled.value ?: false,
            null,
            getSearchQueryText()
        )
    }

    /**
     * Exposes the location map footer from the last fetch response.
     */
    override fun getAddressTagLiveData(): LiveData<LocationMapFooter?> = locationMapFooter

    override fun getFullscreenSearchOnMapLiveData(): MutableLiveData<Boolean?> = fullscreenSearchOnMap

    fun updateScreenModeSelection() {
        // The address flow always gives 3. Otherwise the result is 4 for an order location or an
        // empty alias, and 3 when a non-order location has an alias.
        footerVisibility.value = if (isAddressFlow2()) {
            3
        } else {
            if (isAddressFlow2() ||
                isOrderLocation() ||
                TextUtils.isEmpty(getAddressAlias())) {
                4
            } else {
                3
            }
        }
    }

    override fun moveCamera(latLng: ZLatLng) {
        // A drag is tracked only while pendingAction is "map_drag", with the old pin as the start
        // and the new position as the end.
        if (pendingAction == "map_drag") {
            locationTracker?.trackMapDragged(
                initModel.starterConfig.sessionId,
                this.latLng,
                zomatoLocation,
                getUserAddress()?.id,
                getMapConfigLocation()?.locationId,
                getScreenModeName(),
                latLng,
                placeId
            )
        }

        val newLat = latLng.latitude
        val newLng = latLng.longitude

        // Exact double equality, so any change in the coordinates, however small, leads to a new
        // fetch.
        val refreshRequested =
            zomatoLocation != null &&
                this.latLng != null &&
                this.latLng?.latitude == newLat &&
                this.latLng?.longitude == newLng

        if (refreshRequested) {
            // The same position with a known location is re-applied locally without a network
            // call.
            applyLocation(latLng, zomatoLocation, false)
            // Assigning the value to itself makes LiveData notify its observers again.
            if (mapData.value != null) mapData.value = mapData.value
            loadState.value = LoadState.LOADED
        } else {
            this.latLng = latLng
            userMovedPin = true
            fetchLocationFromLatLng()
        }
    }

    /**
     * Only modes 4 and 2 start with an alias, taken from the saved location and the saved address
     * respectively. The tag is matched without regard to case, so "Home" selects the home tag. A
     * non-empty alias that matches no tag, such as "Mom's place", selects the default "other" tag.
     */
    fun initAliasFromState() {
        addressTagValues.clear()
        when (initialScreenMode) {
            4 -> addressTagValues["AddressAlias"] =
                CommonExtensions.orEmpty(getMapConfigLocation()?.locationAlias)
            2 -> addressTagValues["AddressAlias"] = CommonExtensions.orEmpty(getUserAddress()?.alias)
        }
        val alias = getAddressAlias()?.lowercase(Locale.getDefault())
        if (TextUtils.isEmpty(alias)) {
            selectedTag.value = null
            return
        }
        // any stops at the first matching tag, so at most one tag is selected here.
        addressTags.any { tag ->
            val match = tag.value.equals(alias, ignoreCase = true)
            if (match) selectedTag.value = tag
            match
        }
        if (selectedTag.value == null) {
            selectedTag.value = addressTags.firstOrNull { it.default }
        }
    }

    override fun updateAddressParts(key: String, newValue: String) {
        // Writing the "AddressAlias" key here changes whether saving is enabled.
        addressTagValues[key] = newValue
        refreshButtonStates()
    }

    override fun createSearchConfig(isAddressRefreshRequired: Boolean): LocationSearchActivityStarterConfig {
        // A non-null, non-zero resId selects precise search.
        val initMode =
            if (initModel.starterConfig.resId != null && initModel.starterConfig.resId != 0) {
                SearchType.PRECIZE
            } else {
                SearchType.DEFAULT
            }
        val resourceId = initModel.starterConfig.resId
        val source = initModel.starterConfig.source
        val resultType = ResultType.INTERNAL
        val isPlaceSearch = isAddressFlow2()

        val mapConfig =
            if (isAddressFlow2()) {
                // Both branches write the saved address id, or 0, onto the current location object
                // before handing it over, so the location held here is changed as well.
                zomatoLocation?.addressId = getUserAddress()?.id ?: 0
                SaveAddressMapConfig(
                    address = initModel.starterConfig.mapConfig?.userAddress,
                    location = zomatoLocation,
                    isFirstFlag = saveAddressEnabled
                )
            } else {
                zomatoLocation?.addressId = getUserAddress()?.id ?: 0
                MapConfig(
                    userAddress = initModel.starterConfig.mapConfig?.userAddress,
                    zomatoLocation = zomatoLocation
                )
            }
        return LocationSearchActivityStarterConfig(
            searchType = initMode,
            showAddAddress = false,
            showDetectCurrentLocation = false,
            resId = resourceId,
            source = source,
            showUserSavedLocations = false,
            showRecentLocations = true,
            showNearbyLocations = true,
            showUserAddresses = false,
            resultType = resultType,
            mapConfig = mapConfig,
            isAddressFlow = isPlaceSearch,
            isLocationFullScreen = isAddressRefreshRequired,
            locationContext = initModel.starterConfig.locationContext
        )
    }

    override fun getErrorMessageLiveData(): LiveData<MessageData?> = pinMessage

    override fun setMapLoaded(isMapEnabled: Boolean?) {
        // Only publishes the given flag; a null value is published as it is.
        searchOnMapEnabled.value = isMapEnabled
    }

    fun applyLocation(lng: ZLatLng?, location: ZomatoLocation?, applyToMarker: Boolean) {
        // Replaces the location and the pin together, and republishes every field derived from the
        // location.
        zomatoLocation = location
        latLng = lng
        // Assigning the value to itself makes observers redraw the pin message.
        pinMessage.value = pinMessage.value
        poisLiveData.value = location?.pois
        displayTitle.value = location?.displayTitle
        displaySubtitle.value = location?.displaySubtitle
        o2Serviceable.value = location?.place?.isO2Serviceablity
        // A true value emits the position so the marker moves, and a false value emits null.
        if (applyToMarker) {
            latLngEvent.value = latLng
        } else {
            latLngEvent.value = null
        }

        // The first selected POI's id is copied onto the location's poiId.
        location?.run {
            pois?.firstOrNull { it.isSelected == true }?.let { poi ->
                poiId = poi.id
                poi.polygon?.map {
                    ZLatLng(it.latitude ?: 0.0, it.longitude ?: 0.0)
                }
            }
        }

        // Must run before showCompleteAddress, because it recomputes screenMode, which that value
        // reads.
        refreshButtonStates()

        showCompleteAddress.value = screenMode.value.let { mode ->
            mode == 3 || mode == 4
        }
    }

    /**
     * Device coordinates are used only in the address flow, with no saved address and a location
     * not confirmed by the user, when a fix exists. The fix must also meet the accuracy
     * preference, where 0 means any accuracy. With a preference of 50, a fix accurate to 30 m is
     * used and one accurate to 80 m is not.
     */
    fun shouldUseDeviceLocation(currentLocation: Location?): Boolean {
        val accuracy = LocationController.getInstance().accuracyPreference.toInt()
        return isAddressFlow2() &&
                getUserAddress() == null &&
                !initModel.isConfirmedByUser &&
                currentLocation != null &&
                (accuracy == 0 || currentLocation.accuracy <= accuracy)
    }

    fun trackLocationFetch(latLng: ZLatLng, applyToMarker: Boolean) {
        locationTracker?.trackLocationFetched(
            initModel.starterConfig.sessionId,
            latLng,
            zomatoLocation,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            getScreenModeName(),
            pendingAction,
            applyToMarker,
            searchOnMapEnabled.value ?: false
        )
    }

    override fun getGpsMessageLiveData(): LiveData<MessageData?> = gpsMessage

    override fun getMarkerLatLngLiveData(): LiveData<ZLatLng> = latLngEvent

    fun clearStarterState() {
        // Clears the one-time overrides so later fetches stop sending them.
        initModel.starterConfig.forceEntityName = null
        initModel.locationType = null
        initModel.entityType = null
    }

    override fun getPromptLiveData(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?> =
        locationPromptLiveData

    override fun onLocationResolved(response: LocationFromLatLngResponse?) {
        // The prompt and the map-location button are overwritten even with null, while the confirm
        // button changes only when the response has one.
        bottomPrompt.value = response?.uiData?.locationData?.bottomPromptContainer
        mapLocationButton.value = response?.uiData?.locationData?.mapLocationButton
        if (response?.uiData?.locationData?.confirmButton != null) {
            confirmButton.value = response.uiData?.locationData?.confirmButton
        }
    }

    override fun clearLocation() {
        // Only tracks a confirm-location click, including whether the primary button was enabled.
        locationTracker?.trackButtonClicked(
            initModel.starterConfig.sessionId,
            latLng,
            zomatoLocation,
            getUserAddress()?.id,
            getMapConfigLocation()?.locationId,
            getScreenModeName(),
            "confirm_location",
            placeId,
            nextEnabled.value ?: false,
            null,
            getSearchQueryText()
        )
    }

    override fun getProgressVisibleLiveData(): LiveData<Boolean?> {
        // Exposes pinEnabled, which starts false and turns true after the delayed post.
        return pinEnabled
    }

    override fun hideSnackbar() {
        // Retries the last kind of fetch. The plain lookup runs again only when a pin exists. The
        // predicted kind reloads the saved address by id, with its result handled by
        // LocationResponseCallback.
        if (fetchSource == "api_source_fetch_location") {
            if (latLng != null) fetchLocationFromLatLng()
        } else if (fetchSource == "api_source_fetch_predicted_location") {
            getUserAddress()?.let {
                val id = it.id
                fetchSource = "api_source_fetch_predicted_location"
                loadState.setValue(LoadState.LOADING)
                popupVisible.setValue(false)
                locationFetcher.fetchUserAddress(id, LocationResponseCallback(this))
            }
        }
    }

    /**
     * Status changes are ignored.
     */
    override fun onStatusChanged(status: Int, statusCode: Int, extra: Any?) = Unit
}
