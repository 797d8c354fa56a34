/*
 * Declares what a map-based address picker's backing object must supply. It exposes load, error
 * and footer state, the buttons, map centre, zoom, bounds and POIs, shimmer state, and one-shot
 * events for locations, search starts, results, refresh, scroll and dismiss. In the other
 * direction it takes pin drags, location responses, selections, clicks, permission denial and
 * resume calls. It also extends the header, text-field, change-button and tag-field interactions,
 * so one object answers the address form's child views too.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import android.animation.ObjectAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.views.LocationHeaderView
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

/**
 * An implementer must also handle every callback of the four listed interfaces, including the tag
 * and text events that AddressTagFieldViewModel forwards.
 */
interface AddressViewModelContract : AddressHeaderContract, AddressTextFieldViewModel.AddressTextFieldInteraction,
    LocationHeaderView.ChangeButtonListener, AddressTagFieldViewModel.AddressTagFieldInteraction {

    fun getLoadState(): LiveData<LoadState?>

    fun getFooterVisibility(): LiveData<Boolean>

    fun getFooter(): LiveData<FooterData?>

    fun getErrorText(): LiveData<String?>

    fun getAddressText(): LiveData<String?>

    /**
     * Title and message of the no-location view; the layout binding reads both.
     */
    fun getSubtitle(): LiveData<String?>
    fun getHeader(): LiveData<String?>

    fun getButtonText(): LiveData<String>

    fun getErrorVisibility(): LiveData<Boolean?>

    fun onRetryClicked()

    fun getPrimaryButton(): LiveData<ButtonData?>

    /**
     * Returns a plain list, not LiveData, so callers get a snapshot and must ask again to see
     * changes.
     */
    fun getItems(): List<UniversalRvData?>

    fun getSecondaryButton(): LiveData<ButtonData?>

    /** The confirm-location layout binding's name for [getSecondaryButton]. */
    fun getPrimaryButtonBottomMargin(): LiveData<ButtonData?> = getSecondaryButton()

    fun getTertiaryButton(): LiveData<ButtonData?>

    /**
     * isPinDragging and getIsLoading are plain Boolean queries, so callers read the state on
     * demand and receive no update when it changes.
     */
    fun isPinDragging(): Boolean

    fun onPinDragStarted()

    /**
     * Takes the same Pair<String, String> type that getLocationTextEvent emits.
     */
    fun setLocationPair(pair: Pair<String, String>)

    fun setPinVisible(visible: Boolean)

    /**
     * Read side of setAddressState; both use LocationMapFooter.
     */
    fun getAddressState(): LiveData<LocationMapFooter?>

    fun getZoomLevel(): LiveData<Int>

    fun setAddressState(addressState: LocationMapFooter)

    fun getLocationTextEvent(): SingleEventLiveData<Pair<String, String>>

    fun onSubmitClicked()

    fun onSaveClicked()

    fun onBackPressed()

    fun getIsNextEnabled(): LiveData<Boolean?>

    /**
     * Nullable, unlike getCenterLatLng, so observers must handle a missing current position.
     */
    fun getCurrentLatLng(): LiveData<ZLatLng?>

    /**
     * Typed with a star, unlike getShimmerTrigger's Boolean, so observers cannot read a typed
     * value from it.
     */
    fun getShimmerState(): MediatorLiveData<*>

    fun getLocationEvent(): SingleEventLiveData<ZomatoLocation?>

    fun getLocationSearchEvent(): SingleEventLiveData<LocationSearchActivityStarterConfig?>

    fun getSearchStarterEvent(): SingleEventLiveData<LocationSearchActivityStarterConfig?>

    fun getShimmerTrigger(): MediatorLiveData<Boolean>

    /**
     * Typed as Void, so the event carries no payload and only the fact that it fired matters.
     */
    fun getRefreshEvent(): SingleEventLiveData<Void>

    fun getSaveEnabled(): LiveData<Boolean?>

    fun getMessage(): LiveData<MessageData?>

    fun getIsLoading(): Boolean

    fun setLoading(loading: Boolean)

    fun getAddressResultEvent(): SingleEventLiveData<AddressResultModel?>

    fun setPrimaryButton(buttonData: ButtonData?)

    fun getCenterLatLng(): LiveData<ZLatLng>

    /**
     * Write side of getCenterLatLng, taking the same non-null ZLatLng.
     */
    fun setCenter(center: ZLatLng)

    fun getPinVisibility(): LiveData<Boolean?>

    fun onResume()

    fun getPoiList(): LiveData<List<POIData>?>

    fun setDelay(delay: Long)

    fun getMapData(): LiveData<MapData?>

    /**
     * The pin animator the fragment starts; it lives here so it outlives the view.
     */
    var pinAnimator: ObjectAnimator?

    fun getShowShimmer(): MediatorLiveData<Boolean>

    fun getMapBounds(): LiveData<LatLngBounds?>

    fun resetMap()

    fun getMessageData(): LiveData<MessageData?>

    fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig?>

    fun getRequestId(): Long

    /** Whether an action waits to run when the screen comes back (not on its first launch). */
    fun hasPendingAction(): Boolean

    /** Runs the waiting action, then clears it. */
    fun performPendingAction()

    /**
     * Accepts null, so implementers must handle a response that is missing.
     */
    fun onLocationResponse(response: LocationFromLatLngResponse?)

    /**
     * Typed with a star, as getDismissEvent is, so observers react to the event itself rather than
     * to a typed value.
     */
    fun getScrollEvent(): SingleEventLiveData<*>

    fun onLocationSelected(location: ZomatoLocation)

    fun setSearchText(poi: String)

    fun onLocationPermissionDenied()

    fun showPinLocationInfo(pinLocationInfo: PinLocationInfo?)

    fun getDismissEvent(): SingleEventLiveData<*>

    fun onLocationPromptShown()

    fun getPromptInitModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>

}
