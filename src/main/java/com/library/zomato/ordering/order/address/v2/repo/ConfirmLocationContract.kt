/*
 * Declares what a location-confirmation component offers its callers: getters that hand out
 * LiveData streams of screen state, and commands such as confirmLocation, submitAddress, refresh
 * and clearLocation that act on that state. Getters typed as read-only LiveData only let callers
 * observe, while those typed as MutableLiveData also let callers set values back into the same
 * stream. Map input enters through moveCamera, updateLocation and onLocationResolved, and address
 * text through updateAddressParts, setAddressTitle and saveAddress. Two getters return
 * SingleEventLiveData<Void>, whose payload carries no value, so they can only signal that
 * something happened.
 */
package com.library.zomato.ordering.order.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.BottomPromptContainer
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationHeaderV3Data
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData

interface ConfirmLocationContract {
    fun isLocationEnabled(): Boolean
    fun onAddressTagClicked(tag: AddressTag, isSelected: Boolean)
    /**
     * The payload type is nullable, so observers must handle a null ZLatLng;
     * getMarkerLatLngLiveData, by contrast, is typed with a non-null ZLatLng.
     */
    fun getLatLngLiveData(): LiveData<ZLatLng?>
    fun isSaveEnabled(): Boolean
    fun setPrimaryButton(buttonData: ButtonData?)
    fun updateLocation(zomatoLocation: ZomatoLocation)
    fun getAddressLiveData(): LiveData<String?>
    fun getMapLocationButtonLiveData(): LiveData<ButtonData?>
    /**
     * Void payload: observers learn only that the event fired; getSubmitTask has the same shape.
     */
    fun getScrollTrigger(): SingleEventLiveData<Void>
    /**
     * Returned as MutableLiveData, so callers can set the footer button as well as observe it; the
     * same holds for every getter here whose return type is MutableLiveData.
     */
    fun getFooterLiveData(): MutableLiveData<ButtonData?>
    fun getPinLiveData(): MutableLiveData<String?>
    fun getSecondaryEnabledLiveData(): MutableLiveData<Boolean?>
    /**
     * Nullable return, so callers must handle the case where no result model exists yet.
     */
    fun getAddressResultModel(): AddressResultModel?
    fun setLocationPrompt(prompt: ZomatoLocation.LocationPrompt)
    fun getDeliveryLiveData(): MutableLiveData<ButtonData?>
    fun getSnappingConfigLiveData(): LiveData<ZomatoLocation.SnappingConfig?>
    fun getActionItem(): ActionItemData?
    fun getDisplayTitleLiveData(): LiveData<String?>
    fun getCurrentLocation(): ZomatoLocation?
    fun trackScreenView(event: String)
    fun hideSnackbar()
    fun getFullscreenSearchOnMapLiveData(): MutableLiveData<Boolean?>
    fun confirmLocation()
    fun setAddressTitle(title: String?)
    fun showLocationPrompt()
    fun getSearchOnMapLiveData(): MutableLiveData<Boolean?>
    fun getHeaderLiveData(): MutableLiveData<LocationHeaderV3Data?>
    fun getTitleLiveData(): MutableLiveData<Boolean?>
    fun clearLocation()
    fun getPoiListLiveData(): LiveData<List<POIData>?>
    fun getScreenModeLiveData(): MutableLiveData<Int?>
    fun refresh()
    fun getMapDataLiveData(): MutableLiveData<MapData?>
    /**
     * Both halves of the pair are nullable, so either string may arrive as null.
     */
    fun applyAddressPair(noLocationPopup: Pair<String?, String?>)
    fun getSearchLiveData(): MutableLiveData<Boolean?>
    fun submitAddress()
    fun getBottomPromptLiveData(): MutableLiveData<BottomPromptContainer?>
    fun getTagVisibilityLiveData(): MutableLiveData<Boolean?>
    fun getSubmitTask(): SingleEventLiveData<Void>
    fun getPopupVisibleLiveData(): MutableLiveData<Boolean?>
    fun resetTags()
    fun openMapSearch()
    fun saveAddress(identifier: String, text: String, visibility: Boolean)
    fun setPinLocationInfo(uiData: PinLocationInfo?)
    fun showToast(t: String)
    fun getFooterData(): LiveData<FooterData?>
    /**
     * Returns Unit despite its name, so it hands nothing back to the caller; its argument is the
     * same LocationMapFooter type that getAddressTagLiveData emits.
     */
    fun getInfoLiveData(footer: LocationMapFooter)
    fun requestCurrentLocation()
    fun getMapBoundsLiveData(): MutableLiveData<LatLngBounds?>
    fun getCtaAction(): ActionItemData?
    fun getSearchQueryText(): String
    fun getLoadingLiveData(): MutableLiveData<String?>
    fun getLoadStateLiveData(): LiveData<LoadState?>
    fun getTagFields(): List<AddressTagField>
    fun clearAddressFields()
    fun getAddressTagLiveData(): LiveData<LocationMapFooter?>
    /**
     * A second LoadState stream beside getLoadStateLiveData; this one is mutable, so callers can
     * also set it.
     */
    fun getLoadingStateLiveData(): MutableLiveData<LoadState?>
    fun moveCamera(latLng: ZLatLng)
    /**
     * Both parts are non-null Strings, so callers must supply a value for each.
     */
    fun updateAddressParts(
        line2: String,
        line3: String
    )
    /**
     * Always returns a non-null LocationSearchActivityStarterConfig, with the Boolean flag as its
     * only input.
     */
    fun createSearchConfig(isAddressRefreshRequired: Boolean): LocationSearchActivityStarterConfig
    fun getErrorMessageLiveData(): LiveData<MessageData?>
    /**
     * The argument may be null as well as true or false.
     */
    fun setMapLoaded(isMapEnabled: Boolean?)
    fun getGpsMessageLiveData(): LiveData<MessageData?>
    fun getMarkerLatLngLiveData(): LiveData<ZLatLng>
    fun getPromptLiveData(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    /**
     * Takes a nullable response, so a missing response can be passed through as null rather than
     * filtered out by the caller.
     */
    fun onLocationResolved(response: LocationFromLatLngResponse?)
    fun setLoading(loading: Boolean)
    fun getProgressVisibleLiveData(): LiveData<Boolean?>
    fun hideKeyboard()
}
