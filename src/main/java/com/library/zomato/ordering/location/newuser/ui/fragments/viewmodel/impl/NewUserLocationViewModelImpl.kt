/*
 * Drives a new-user address screen: it fetches page data for the current map pin, fills the
 * address form from it, saves the address, or opens location search. All state lives in uiState,
 * which is shared with the AddressFormPresenter, so the form and this view model read and write
 * the same LiveData. loadLocation writes the chosen location and pin into uiState before
 * activateAddressForm starts a fetch that reads them. Each fetch and each save runs in a job
 * stored on uiState, and a new one cancels the previous one. handleClickAction sends results and
 * navigation to the UI as events on uiState rather than returning them.
 */
package com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.impl

import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.AddressEndpointConfig
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.location.newuser.repo.address.AddressRepo
import com.library.zomato.ordering.location.newuser.repo.address.models.AddressResult
import com.library.zomato.ordering.location.newuser.repo.address.models.SaveAddressRequestData
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.NewUserLocationRepo
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataRequest
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.library.zomato.ordering.location.newuser.ui.fragments.NewUserLocationActivityResult
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.NewUserLocationViewModel
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state.ButtonState
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state.NewUserLocationUiState
import com.library.zomato.ordering.location.newuser.ui.fragments.viewmodel.state.NewUserLocationViewModelState
import com.library.zomato.ordering.location.newuser.utils.template.AddressFormPresenter
import com.library.zomato.ordering.location.newuser.utils.tracking.AddressTracker
import com.library.zomato.ordering.location.search.LocationFlow
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.order.address.v2.models.AddressField
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.helpers.StringUtils
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * initConfig supplies the starting pin, the res id and source sent with every request, and the
 * fallback entity fields used while no ZomatoLocation is set.
 */
class NewUserLocationViewModelImpl(
    savedStateHandle: SavedStateHandle,
    private val newUserLocationRepo: NewUserLocationRepo,
    private val addressRepo: AddressRepo,
    private val initConfig: NewUserLocationInitConfig,
    private val tracker: AddressTracker
) : NewUserLocationViewModel() {
    /**
     * The pin starts at initConfig's initial coordinates and changes only when loadLocation
     * receives a location that has latLng.
     */
    override val uiState = NewUserLocationViewModelState(currentLatLng = ZLatLng(initConfig.initialLat, initConfig.initialLng))

    /**
     * The presenter gets the same uiState and tracker, so its validation and the save path below
     * see the same addressLD.
     */
    private val addressFormTemplate = AddressFormPresenter(initConfig, uiState, tracker)
    override fun getAddressFormTemplate(): AddressFormPresenter = addressFormTemplate
    /**
     * Both accessors return one instance, so the search and the form templates share state.
     */
    override fun getSearchTemplate(): AddressFormPresenter = addressFormTemplate

    /**
     * Only a cancellation is rethrown. Any other failure is logged and turned into
     * GetPageDataResponse.Error, so callers only branch on the result type.
     */
    private suspend fun fetchData(): GetPageDataResponse {
        return try {
            // mapPin is read once, so both pin arguments in the request carry the same coordinates
            // even if the pin changes during the call.
            val mapPin = uiState.currentLatLng
            // Each entity field falls back to its forced initConfig value separately. A location
            // whose entityName is null but whose entityTitle is set sends the forced name with the
            // location's title.
            newUserLocationRepo.getPageData(
                GetPageDataRequest(
                    mapPin,
                    initConfig.resId,
                    initConfig.source.source,
                    0,
                    mapPin,
                    uiState.zomatoLocation?.entityName ?: initConfig.forceEntityName,
                    uiState.zomatoLocation?.entityTitle ?: initConfig.forceEntityTitle,
                    uiState.zomatoLocation?.entitySubtitle ?: initConfig.forceEntitySubtitle,
                    uiState.zomatoLocation?.locationType ?: initConfig.locationType
                )
            )
        } catch (e: CancellationException) {
            // Rethrowing lets a cancelled locationJob stop here instead of being logged and shown
            // as an error overlay.
            throw e
        } catch (e: Exception) {
            CrashReporter.logException(e)
            GetPageDataResponse.Error()
        }
    }

    override fun loadLocation(locationData: ZomatoLocation?, pageLoadData: PageLoadData) {
        // This is assigned even when locationData is null, which clears any earlier location so
        // fetchData falls back to the forced entity fields.
        uiState.zomatoLocation = locationData
        // A null location or a null latLng keeps the previous pin instead of resetting it.
        locationData?.latLng?.also { uiState.currentLatLng = it }
        // This runs after both writes because fetchData reads the location and pin from uiState.
        activateAddressForm(pageLoadData)
    }

    override fun activateAddressForm(pageLoadData: PageLoadData) {
        // Only the newest fetch may update the screen. Two quick loadLocation calls cancel the
        // first job, and its fetchData rethrows the cancellation.
        uiState.locationJob?.cancel()
        uiState.locationJob = viewModelScope.launch {
            // Any previous error overlay is cleared before the request is made.
            uiState.postOverlayData(null)
            val response = fetchData()
            when (response) {
                is GetPageDataResponse.Success -> {
                    uiState.showPageData(response)
                    // Focus and scroll happen only when the caller asked for it. Otherwise the
                    // page data is shown as is.
                    if (pageLoadData.activateAddressFormOnLoad) {
                        // Focus the text field matching the first address field and scroll to it
                        val indexToFocus =
                            addressFormTemplate.state.rvItemsLD.value?.indexOfFirst { it is AddressField }
                        // The match compares each focus LiveData in textFieldFocusList with the
                        // isFocused of the item at that index, then sets the first match to true.
                        indexToFocus?.let { index ->
                            addressFormTemplate.state.addressLD.value?.curatedData?.textFieldFocusList?.firstOrNull { livedata ->
                                addressFormTemplate.state.rvItemsLD.value?.get(index)?.let {
                                    livedata == (it as? AddressField)?.isFocused
                                } ?: false
                            }?.value = true
                        }
                        // The scroll event is skipped only for -1. A null index is still posted as
                        // the scroll position.
                        if (indexToFocus == null || indexToFocus != -1) {
                            (addressFormTemplate.state.eventScrollRvToPosition as SingleEventLiveData<Int?>).value = indexToFocus
                        }
                    }
                }
                is GetPageDataResponse.Error -> {
                    CrashReporter.logException(Exception("Received error response $response"))
                    // The retry listener is given this view model and the same pageLoadData.
                    uiState.showErrorOverlay(ViewModelPageLoadClickListener(this@NewUserLocationViewModelImpl, pageLoadData))
                }
            }
        }
    }

    override fun handleClickAction(data: ActionItemData?) {
        // A null action or an unknown action type does nothing.
        when (data?.actionType) {
            "save_address" -> {
                // A tap cancels any save still running and clears its loader first, so the button
                // does not stay stuck in loading if the new attempt stops at validation.
                uiState.addressJob?.cancel()
                uiState.addressSaveState.value = LoadState.LOADED
                uiState.confirmButtonLD.value = uiState.confirmButtonLD.value?.let {
                    ButtonState(it.buttonData, isLoading = false)
                }
                uiState.addressJob = viewModelScope.launch {
                    val addressModelValid = uiState.addressLD.value
                    // A null model or a null isTemplateValid counts as invalid. The fields are
                    // validated with errors shown, and no request is sent.
                    if (addressModelValid?.isTemplateValid != true) {
                        addressFormTemplate.validateAddressFields(true)
                        return@launch
                    }
                    // The loader turns on only after validation passes.
                    uiState.addressSaveState.value = LoadState.LOADING
                    uiState.confirmButtonLD.value = uiState.confirmButtonLD.value?.let {
                        ButtonState(it.buttonData, isLoading = true)
                    }
                    val result = try {
                        // The saved coordinates come from the map pin in uiState. The
                        // LocationController values that follow describe the device location,
                        // permission and settings.
                        addressRepo.saveAddress(
                            SaveAddressRequestData(
                                "",
                                "",
                                "",
                                initConfig.resId,
                                "",
                                null,
                                "",
                                StringUtils.getNonNullString(initConfig.source.source),
                                uiState.currentLatLng.latitude,
                                uiState.currentLatLng.longitude,
                                uiState.zomatoLocation?.place,
                                false,
                                uiState.zomatoLocation?.locationId?.toString(),
                                uiState.zomatoLocation?.pois?.firstOrNull { it.isSelected == true }?.let {
                                    // Only the first POI marked selected is sent, as JSON. When
                                    // none is selected the argument is null.
                                    ZomatoNetworkHelper.getGson().toJson(POIData(it.id, it.name, it.heuristics))
                                },
                                ZomatoNetworkHelper.getGson().toJson(uiState.addressLD.value?.curatedData?.selectedFieldTemplate),
                                LocationController.latitude.toString(),
                                LocationController.longitude.toString(),
                                LocationController.instance.accuracyPreference,
                                false,
                                LocationController.hasLocationPermission(),
                                LocationController.isLocationEnabled(),
                                false,
                                "map_flow",
                                LocationFlow.LOCATION_FLOW_SEARCH,
                                LocationController.instance.locationStore.latitude,
                                LocationController.instance.locationStore.longitude,
                                "",
                                when (initConfig.source) {
                                    // Only cart sources read the shared-pref flag. With the flag
                                    // unset (default false), ORDER_CART uses FORCE_OLD. Any other
                                    // source uses DONT_FORCE.
                                    LocationSearchSource.ORDER_CART, LocationSearchSource.ORDER_CART_CHECKOUT -> {
                                        if (SharedPrefs.getBoolean("is_upsert_address_on_cart_through_gateway", false)) {
                                            AddressEndpointConfig.FORCE_GATEWAY
                                        } else {
                                            AddressEndpointConfig.FORCE_OLD
                                        }
                                    }
                                    else -> {
                                        AddressEndpointConfig.DONT_FORCE
                                    }
                                }
                            )
                        )
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                        // A failed call becomes an error with no message, so the toast below falls
                        // back to the connectivity check.
                        AddressResult.ErrorResult(null)
                    }
                    // Reached on both outcomes because the catch above converts failures to
                    // ErrorResult, so the loader is cleared. A cancelled save rethrows above
                    // instead; the tap that cancelled it has reset the loader.
                    uiState.addressSaveState.value = LoadState.LOADED
                    uiState.confirmButtonLD.value = uiState.confirmButtonLD.value?.let {
                        ButtonState(it.buttonData, isLoading = false)
                    }
                    when (result) {
                        is AddressResult.ErrorResult -> {
                            // A non-blank server message wins. For a null or blank message, a
                            // connected active network gives the try-again text, and anything else
                            // gives the no-internet text.
                            uiState.eventShowToast.value = result.errorMessage?.takeUnless { it.isBlank() }
                                ?: if ((AppCommunicator.application?.getSystemService("connectivity") as? ConnectivityManager)?.activeNetworkInfo?.isConnected == true) {
                                    ResourceHelper.getString(R.string.error_try_again)
                                } else {
                                    ResourceHelper.getString(R.string.emptycases_no_internet)
                                }
                            CrashReporter.logException(
                                Exception("Error while saving address, Response: $result")
                            )
                        }
                        is AddressResult.SuccessResult -> {
                            // A null sessionId is tracked as an empty string, and the POI id is
                            // the same first selected POI that was sent in the request.
                            tracker.trackAddressSaved(initConfig.sessionId ?: "", result.userAddress, uiState.currentLatLng, uiState.zomatoLocation?.pois?.firstOrNull { it.isSelected == true }?.id)
                            // Finishing hands back the saved address together with the current
                            // location so the caller receives both.
                            uiState.eventFinishActivity.value = NewUserLocationActivityResult(result.userAddress, uiState.zomatoLocation)
                        }
                    }
                }
            }
            "change_location" -> {
                // The search screen is configured from changeLocationConfig, not from this
                // screen's own res id and source.
                val config = LocationSearchActivityStarterConfig(
                    initConfig.changeLocationConfig.resId,
                    initConfig.changeLocationConfig.source,
                    false,
                    true
                ).apply {
                    forceEntityName = initConfig.changeLocationConfig.forceEntityName
                }
                // Only an event is posted here. The UI starts the search activity.
                uiState.eventStartActivity.value = NewUserLocationUiState.StartActivityEventData.LocationSearch(config)
            }
        }
    }
}
