/*
 * Holds the state shared by the location search, map and confirm-location screens as LiveData
 * fields, which the screens observe and update through plain setters. MutableLiveData fields keep
 * their latest value for observers that attach later. SingleEventLiveData fields carry signals
 * such as navigation, reset and dismiss, and several are posted with null because only the
 * emission matters. handleAddressResult reads the starter config and decides whether an address
 * result changes the app-wide location, selects a location, or emits an update or selection event;
 * it then keeps the current location in sync. Every setter assigns value directly, so each must be
 * called on the main thread.
 */
package com.library.zomato.ordering.location.search.ui

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationFlow
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.ConfirmLocationFragment
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData

class LocationSearchViewModel2(val starterConfig: LocationSearchActivityStarterConfig) : ViewModel() {

    /**
     * Only onLocationSelected reads this, together with isAddressBeforeMapFlow, to decide whether
     * a picked search result leaves the map flow.
     */
    @JvmField
    var isAddressSearchFlow: Boolean = false

    companion object {
        /**
         * This lives in the companion, so every instance shares it for the life of the process;
         * this class only sets it, to true, in selectLocation.
         */
        @JvmField
        var isLocationSet = false
    }

    val isSearchEnabled = MutableLiveData<Boolean>()
    val query = MutableLiveData<String>()
    val poiList = MutableLiveData<List<POIData>>()
    val isLoading = MutableLiveData<Boolean>()

    val mapData = MutableLiveData<MapData?>()
    val latLng = MutableLiveData<ZLatLng>()
    val mapCenterEvent = SingleEventLiveData<ZLatLng>()
    val isMapLoading = MutableLiveData(false)
    val moveToLatLng = MutableLiveData<ZLatLng?>()

    val selectedLocation = MutableLiveData<ZomatoLocation?>()
    val locationFetch = MutableLiveData<Pair<Location?, Boolean>>()
    val snappingConfig = MutableLiveData<ZomatoLocation.SnappingConfig>()

    val secondaryButton = MutableLiveData<ButtonData?>()
    val primaryButton = MutableLiveData<ButtonData?>()
    val headerMessage = MutableLiveData<MessageData?>()
    val footerMessage = MutableLiveData<MessageData?>()
    val footerData = MutableLiveData<FooterData>()
    val errorCode = MutableLiveData<Int>()
    /**
     * Evaluated once at construction; handleAddressResult uses it to pick its third branch.
     */
    val isMapConfigMissing = starterConfig.mapConfig == null

    val mapFlowResetEvent = SingleEventLiveData<Unit>()
    val addressSelectedEvent = SingleEventLiveData<AddressResultModel>()
    val locationSearchEnabledEvent = SingleEventLiveData<Boolean>()
    val confirmUserDismissOnAddAddress = starterConfig.confirmUserDismissOnAddAddress
    val analyticsEvent = SingleEventLiveData<String>()
    val clearSearchEvent = SingleEventLiveData<Unit?>()
    val isSearchingEvent = SingleEventLiveData<Boolean>()
    val triggerClearEvent = SingleEventLiveData<Void?>()
    val pinLocationInfo = MutableLiveData<PinLocationInfo>()
    val resetEvent = SingleEventLiveData<Void?>()
    val navigateBackEvent = SingleEventLiveData<Void?>()
    val confirmLocationEvent = SingleEventLiveData<ConfirmLocationFragment.InitModel>()
    val startConfigEvent = SingleEventLiveData<LocationSearchActivityStarterConfig>()
    val locationSelectedEvent = SingleEventLiveData<ZomatoLocation>()
    val addressUpdateEvent = SingleEventLiveData<AddressResultModel>()
    val isAddressBeforeMapFlow = starterConfig.isAddressBeforeMapFlow
    var locationFlow = LocationFlow.LOCATION_FLOW_USER_LOCATION
    val locationFromLatLng = MutableLiveData<LocationFromLatLngResponse?>()
    val noZomatoLocationPopup = MutableLiveData<Pair<String, String>>()
    val mapBounds = MutableLiveData<LatLngBounds?>()
    val isOffline = MutableLiveData<Boolean>()
    val dismissEvent = SingleEventLiveData<Unit>()

    /** GUESS: marks that the user acted on the map (the confirm screen's scroll to the current location); nothing reads it yet. */
    var hasUserInteracted = false
        private set

    fun setUserInteracted() {
        hasUserInteracted = true
    }

    fun setMapLoading(value: Boolean) {
        isMapLoading.value = value
    }

    fun setFooterMessage(data: MessageData?) {
        footerMessage.value = data
    }

    fun setHeaderMessage(data: MessageData?) {
        headerMessage.value = data
    }

    fun setSecondaryButtonData(data: ButtonData?) {
        secondaryButton.value = data
    }

    fun setPrimaryButton(data: ButtonData?) {
        primaryButton.value = data
    }

    fun setMapData(data: MapData?) {
        mapData.value = data
    }

    fun setSearching(isSearching: Boolean) {
        isSearchingEvent.value = isSearching
    }

    fun setAnalyticsEvent(event: String) {
        analyticsEvent.value = event
    }

    fun setFooterData(footerData: FooterData) {
        this.footerData.value = footerData
    }

    fun setNoZomatoLocationPopup(noZomatoLocationPopup: Pair<String, String>) {
        this.noZomatoLocationPopup.value = noZomatoLocationPopup
    }

    fun setMapBounds(mapBounds: LatLngBounds?) {
        this.mapBounds.value = mapBounds
    }

    fun setLocationFromLatLng(response: LocationFromLatLngResponse?) {
        locationFromLatLng.value = response
    }

    fun setPinLocationInfo(pinLocationInfo: PinLocationInfo?) {
        this.pinLocationInfo.value = pinLocationInfo
    }

    fun setSnappingConfig(snappingConfig: ZomatoLocation.SnappingConfig) {
        this.snappingConfig.value = snappingConfig
    }

    /**
     * Pairs the location with the flag so both reach observers in one update; resetLocationFetch
     * posts (null, false) in the same shape.
     */
    fun setLocationFetch(location: Location?, states: Boolean) {
        locationFetch.value = Pair(location, states)
    }

    /** A location handed over after the confirm screen opens: posted as setLocationFetch posts it. */
    fun onLocationReceived(location: Location?, states: Boolean) = setLocationFetch(location, states)

    fun setPoiList(list: List<POIData>?) {
        poiList.value = list
    }

    fun setMoveToLatLng(lng: ZLatLng?) {
        moveToLatLng.value = lng
    }

    fun setLatLng(latLng: ZLatLng) {
        this.latLng.value = latLng
    }

    fun setSearchEnabled(searchEnabled: Boolean) {
        isSearchEnabled.value = searchEnabled
    }

    /**
     * Posts null, because observers of these Void events react to the emission, not the value.
     */
    fun triggerClear() {
        triggerClearEvent.value = null
    }

    fun triggerReset() {
        resetEvent.value = null
    }

    fun triggerDismiss() {
        dismissEvent.value = null
    }

    /**
     * Example: a result with no oldState, with needAddressModel true and changeLocationAppWide
     * true, sets the app-wide location, emits addressUpdateEvent and skips the sync at the end.
     * With needAddressModel false and no zomatoLocation, nothing is emitted and only the sync can
     * act.
     */
    fun handleAddressResult(addressResultModel: AddressResultModel) {
        // Copied first so every event below carries the configured success action.
        addressResultModel.addressUpdateSuccessActionData = starterConfig.addressUpdateSuccessAction
        // Set when setUserLocation runs; it makes the final sync skip, so the location is not
        // applied a second time.
        var setNewLocation = false

        when {
            addressResultModel.oldState == null && starterConfig.needAddressModel -> {
                if (starterConfig.changeLocationAppWide && addressResultModel.zomatoLocation != null) {
                    LocationController.getInstance().setUserLocation(addressResultModel.zomatoLocation, starterConfig.source?.source.orEmpty())
                    setNewLocation = true
                }
                addressUpdateEvent.value = addressResultModel
            }
            addressResultModel.oldState == null && !starterConfig.needAddressModel -> {
                addressResultModel.zomatoLocation?.let { zl ->
                    if (starterConfig.changeLocationAppWide) {
                        LocationController.getInstance().setUserLocation(zl, starterConfig.source?.source.orEmpty())
                        setNewLocation = true
                    }
                    selectLocation(zl)
                }
            }
            // Results that carry an oldState reach here and are handled like the first branch
            // whenever a map config was given.
            !isMapConfigMissing -> {
                if (starterConfig.changeLocationAppWide && addressResultModel.zomatoLocation != null) {
                    LocationController.getInstance().setUserLocation(addressResultModel.zomatoLocation, starterConfig.source?.source.orEmpty())
                    setNewLocation = true
                }
                addressUpdateEvent.value = addressResultModel
            }
            else -> {
                // setValue dispatches to active observers at once, so back navigation is signalled
                // before the selected address.
                navigateBackEvent.value = null
                addressSelectedEvent.value = addressResultModel
            }
        }

        // When the location was not applied app-wide above, keep the current address in sync
        if (!setNewLocation && addressResultModel.oldId == LocationController.getAddressId() && addressResultModel.userAddress == null) {
            // Reached when the edited address is the current one and the model has no userAddress;
            // only the manager is told that the address changed.
            AddressAndBookmarkManager.notifyAddressChanged(addressResultModel.oldId!!, starterConfig.source?.source.orEmpty(), true)
        } else if (!setNewLocation && (addressResultModel.oldId == LocationController.getAddressId() || addressResultModel.oldId == LocationController.getLocation()?.locationId)) {
            // Otherwise, when the old id matches the current address id or the current location's
            // id, the result's location replaces the current one, and nothing happens if
            // zomatoLocation is null. Example: an oldId of 42 that equals the current address id,
            // with a userAddress present, lands here.
            addressResultModel.zomatoLocation?.let { location ->
                LocationController.getInstance().changeUserLocation(location, null, starterConfig.source?.source.orEmpty(), false)
            }
        }
    }

    /** The save-address screen's result: handled as handleAddressResult handles the confirm screen's. */
    fun onAddressResult(addressResultModel: AddressResultModel) = handleAddressResult(addressResultModel)

    fun setLoading(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }

    fun selectLocation(location: ZomatoLocation) {
        // Set before the event is emitted, so observers already see the flag.
        isLocationSet = true
        locationSelectedEvent.value = location
    }

    fun onLocationSelected(location: ZomatoLocation) {
        // This applies only to a search result in the address-before-map flow: the map flow is
        // reset, and the location is marked as not coming from the map and given its own action
        // type.
        if (isAddressBeforeMapFlow && isAddressSearchFlow) {
            mapFlowResetEvent.value = null
            location.isMapFlow = false
            location.actionType = "other_address_search"
        }
        // resetEvent is emitted before selectedLocation, so reset observers run first.
        resetEvent.value = null
        selectedLocation.value = location
    }

    fun resetLocationFetch() {
        locationFetch.value = Pair(null, false)
    }

    /**
     * Needed because the view model takes the starter config. create ignores modelClass and always
     * builds LocationSearchViewModel2, so the factory serves only that class.
     */
    class Factory(private val starterConfig: LocationSearchActivityStarterConfig)
        : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override
        fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LocationSearchViewModel2(starterConfig) as T
        }
    }
}
