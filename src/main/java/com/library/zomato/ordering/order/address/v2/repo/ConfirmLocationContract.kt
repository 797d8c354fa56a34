package com.library.zomato.ordering.order.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Contract between the confirm-location screen and its repo. State is exposed as LiveData and user
 * actions as methods.
 */
interface ConfirmLocationContract {
    val isLocationEnabled: Boolean
    fun setAddressTagSelected(tag: AddressTag, service: Boolean)
    val latLngLiveData: LiveData<ZLatLng>
    val isSaveEnabled: Boolean
    fun setPrimaryButton(data: ButtonData)
    fun updateLocation(location: ZomatoLocation)
    val addressLiveData: LiveData<String?>
    /**
     * Members typed MutableLiveData can be written by any holder of the contract, unlike those
     * exposed as read-only LiveData.
     */
    val footerTextLiveData: MutableLiveData<String>
    /**
     * Carries Void?, so observers react to the emission itself, not to a value.
     */
    val completionTask: SingleEventLiveData<Void?>
    val buttonLiveData: LiveData<ButtonData?>
    val pinLiveData: MutableLiveData<String>
    val footerVisibilityLiveData: MutableLiveData<Boolean>
    val addressResult: AddressResultModel
    fun setLocationPrompt(prompt: ZomatoLocation.LocationPrompt?)
    val deliveryLiveData: MutableLiveData<Boolean>
    val snappingConfigLiveData: LiveData<ZomatoLocation.SnappingConfig>
    val actionItem: ActionItemData
    val addressTextLiveData: LiveData<String?>
    val currentLocation: ZomatoLocation?
    fun setAddress(address: String)
    fun hideSnackbar()
    val cameraLiveData: MutableLiveData<ZLatLng?>
    fun confirmLocation()
    fun setAddressTitle(title: String?)
    fun showLocationPrompt()
    val loaderLiveData: MutableLiveData<Boolean?>
    val submitLiveData: MutableLiveData<Boolean?>
    val titleLiveData: MutableLiveData<String?>
    fun clearLocation()
    val poiListLiveData: LiveData<List<POIData>>
    val saveEnabledLiveData: MutableLiveData<Boolean?>
    fun refresh()
    val selectedTagLiveData: MutableLiveData<AddressTag?>
    /**
     * The pair may be null, and implementations must accept that.
     */
    fun applyAddressPair(pair: Pair<String, String>?)
    val searchLiveData: MutableLiveData<String?>
    fun setLocationDeliveryStatus(status: Boolean)
    val popupLiveData: MutableLiveData<Boolean?>
    val tagVisibilityLiveData: MutableLiveData<Boolean?>
    /**
     * Like completionTask, this carries no value; only the emission matters.
     */
    val submitTask: SingleEventLiveData<Void?>
    fun resetTags()
    fun openMapSearch()
    fun saveAddress(sanToken: String, locId: String, isPrivacyEnabled: Boolean)
    fun setPinLocationInfo(info: PinLocationInfo?)
    fun showToast(text: String)
    val footerData: LiveData<FooterData>
    fun setAddressTag(tag: LocationMapFooter)
    fun requestCurrentLocation()
    val errorLiveData: MutableLiveData<String?>
    val ctaAction: ActionItemData?
    val searchQuery: String?
    val configLiveData: MutableLiveData<ZomatoLocation?>
    val loadStateLiveData: LiveData<LoadState>
    val tagFields: MutableList<AddressTagField>?
    fun clearAddressFields()
    val addressTagLiveData: LiveData<LocationMapFooter?>
    val refreshLiveData: MutableLiveData<Boolean?>
    fun moveCamera(latLng: ZLatLng)
    fun updateAddressParts(
        line2: String,
        line3: String
    )
    /**
     * showCross is passed through to the search screen's starter config.
     */
    fun createSearchConfig(showCross: Boolean): LocationSearchActivityStarterConfig
    val errorMessageLiveData: LiveData<MessageData?>
    /**
     * isSnapping is nullable, so implementations need a case for the unknown value.
     */
    fun setMapLoaded(isSnapping: Boolean?)
    val warningLiveData: LiveData<MessageData?>
    val markerLatLngLiveData: LiveData<ZLatLng>
    val promptLiveData: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    /**
     * data is nullable, so implementations must handle a lookup that returned nothing.
     */
    fun onLocationResolved(data: LocationFromLatLngResponse?)
    fun trackScreenView()
    val progressVisibleLiveData: LiveData<Boolean?>
    fun reset()
}
