/*
 * Backs a confirm-location screen by passing the repository's LiveData to the view and sending
 * user actions back to the ConfirmLocationContract repo. Most getters return LiveData taken from
 * the repo once, at construction. A few are MediatorLiveData built from the repo's load state
 * through mapLiveData. The rest are SingleEventLiveData that this class fires itself. Clicks and
 * lifecycle calls lead into handleActionItem, which switches on an action type string and falls
 * back to onLocationPromptShown when no branch claims the action; location results from
 * LocationController come back through the LocationObserver callbacks, which clear the loading
 * flag feeding shimmerTrigger.
 */
package com.library.zomato.ordering.order.address.v2.viewmodels

import android.animation.ObjectAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationObserver
import com.library.zomato.ordering.location.model.POIData
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.menucart.views.UpdateLocationPromptFragment
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.models.AddressTag
import com.library.zomato.ordering.order.address.v2.models.FooterData
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.LocationMapFooter
import com.library.zomato.ordering.order.address.v2.models.MessageData
import com.library.zomato.ordering.order.address.v2.models.PinLocationInfo
import com.library.zomato.ordering.order.address.v2.repo.ConfirmLocationContract
import com.library.zomato.ordering.utils.AppCommunicator
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.animations.GlowAnimations
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import unnamed.ViewBuilderUtils

/**
 * Acts as the LocationObserver passed into LocationController.changeUserLocation by
 * updateCurrentLocation, so onLocationUpdated and onLocationUnavailable are the two ways a started
 * location request ends here.
 */
class ConfirmLocationViewModel(private val repo: ConfirmLocationContract) : ViewModel(), AddressViewModelContract, LocationObserver {

    /**
     * DEFAULT_CODE (0) marks that nothing is pending; setDelay stores a value here, and onResume
     * tracks a glow impression only when the value differs from the marker, then resets it.
     */
    private var requestId: Long = DEFAULT_CODE.toLong()
    override var pinAnimator: ObjectAnimator? = null
    private var pinVisible = false

    private val locationTextEvent = SingleEventLiveData<Pair<String, String>>()
    private val searchStarterEvent = SingleEventLiveData<LocationSearchActivityStarterConfig?>()
    private val locationEvent = SingleEventLiveData<ZomatoLocation?>()
    private val addressResultEvent = SingleEventLiveData<AddressResultModel?>()
    private val scrollEvent = SingleEventLiveData<Void?>()
    private val errorText = SingleEventLiveData<String?>()
    /**
     * Taken from the repo and handed out through getRefreshEvent; this class never fires it.
     */
    private val submitTask = repo.getSubmitTask()
    private val locationSearchEvent = SingleEventLiveData<LocationSearchActivityStarterConfig?>()

    private val pinVisibility = repo.getSearchLiveData()
    private val footerVisibility: LiveData<Boolean?> = repo.getPopupVisibleLiveData()
    private val addressState: LiveData<LocationMapFooter?> = repo.getAddressTagLiveData()

    init {
        repo.getBottomPromptLiveData()
    }

    private val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?> =
        repo.getPromptLiveData()

    private val mapData: LiveData<MapData?> = repo.getMapDataLiveData()
    private val mapBounds: LiveData<LatLngBounds?> = repo.getMapBoundsLiveData()
    private val snappingConfig: LiveData<ZomatoLocation.SnappingConfig?> = repo.getSnappingConfigLiveData()
    private val tertiaryButton: LiveData<ButtonData?> = repo.getMapLocationButtonLiveData()
    private val secondaryButton: LiveData<ButtonData?> = repo.getDeliveryLiveData()
    /**
     * True only for LoadState.LOADING, so a null state, LOADED or FAILED all give false.
     */
    private val shimmerState: MediatorLiveData<Boolean> = mapLiveData(repo.getLoadingStateLiveData()) { it == LoadState.LOADING }
    private val primaryButton: LiveData<ButtonData?> = repo.getFooterLiveData()

    private val saveEnabled: LiveData<Boolean?> = repo.getProgressVisibleLiveData()
    private val currentLatLng: LiveData<ZLatLng?> = repo.getLatLngLiveData()
    private val dismissEvent: SingleEventLiveData<Void> = repo.getScrollTrigger()
    private val loadState = repo.getLoadStateLiveData()

    /**
     * Runs the same LOADING test as shimmerState, but on getLoadStateLiveData, a different repo
     * source from the getLoadingStateLiveData that shimmerState maps.
     */
    private val showShimmer: MediatorLiveData<Boolean> = mapLiveData(repo.getLoadStateLiveData()) {
        it == LoadState.LOADING
    }

    private val centerLatLng = repo.getMarkerLatLngLiveData()
    private val poiList: LiveData<List<POIData>?> = repo.getPoiListLiveData()
    private val nextEnabled: LiveData<Boolean?> = repo.getTagVisibilityLiveData()

    /**
     * True only for LOADED, so the footer is hidden both while loading and after a failure.
     */
    private val footerVisibilityMapped: MediatorLiveData<Boolean> = mapLiveData(repo.getLoadStateLiveData()) {
        it == LoadState.LOADED
    }

    /**
     * Passes the repo title value through unchanged, null included; it goes through mapLiveData
     * only so the getter can return a MediatorLiveData.
     */
    private val descriptionVisibility: MediatorLiveData<Boolean?> = mapLiveData(repo.getTitleLiveData()) { it }

    private val inputText: MutableLiveData<String?> = MutableLiveData()
    private val closeEvent = SingleEventLiveData<Unit?>()

    /**
     * Derived from footerVisibilityMapped: LOADED gives true and so 1, while LOADING, FAILED or
     * null give 0. A MediatorLiveData only follows its sources while it has an active observer, so
     * the forever observer added in init keeps this chain updating.
     */
    private val zoomLevel: LiveData<Int> = mapLiveData(footerVisibilityMapped) {
        if (it == true) 1 else 0
    }

    // Keeps zoomLevel active for the lifetime of the view model
    private val zoomObserver = Observer<Int> { }
    /**
     * Merges two sources, and whichever fires last sets the value: the repo's loading state and
     * the local loading flag.
     */
    private val shimmerTrigger = MediatorLiveData<Boolean>()
    /**
     * Set to true by updateCurrentLocation and back to false by onLocationUpdated or
     * onLocationUnavailable.
     */
    private val loading = MutableLiveData<Boolean>()

    /**
     * Mirrors source through mapper into a MediatorLiveData, which the contract's getters return.
     */
    private fun <X, Y> mapLiveData(source: LiveData<X>, mapper: (X?) -> Y): MediatorLiveData<Y> =
        MediatorLiveData<Y>().apply { addSource(source) { value = mapper(it) } }

    private val subtitle = repo.getLoadingLiveData()
    private val header = repo.getPinLiveData()
    private val addressText = repo.getDisplayTitleLiveData()
    private val addressLiveData = repo.getAddressLiveData()
    private val message = repo.getErrorMessageLiveData()
    private val messageData = repo.getGpsMessageLiveData()
    private val footer = repo.getFooterData()

    init {
        // Shimmer is shown only while the location is being fetched
        shimmerTrigger.addSource(repo.getLoadingStateLiveData()) { state ->
            when (state) {
                // On LOADED the screen mode picks the next step. Modes 1 and 2 open the
                // non-fullscreen location search, and modes 3 and 4 publish the address result;
                // any other mode, or a null mode, fires nothing.
                LoadState.LOADED -> {
                    val value = repo.getScreenModeLiveData().value
                    if (value == 1 || value == 2) {
                        locationSearchEvent.value = repo.createSearchConfig(false)
                    } else if (value == 3 || value == 4) {
                        addressResultEvent.value = repo.getAddressResultModel()
                    }
                }
                // A failed load shows the connectivity-dependent error message from showErrorText.
                LoadState.FAILED -> showErrorText()
                else -> Unit
            }
            // Runs after the events above, so the view gets the follow-up event first and then the
            // shimmer change. For example, LOADED fires its event and then sets this to false.
            shimmerTrigger.value = state == LoadState.LOADING
        }
        // Null values are skipped. A true value turns the shimmer on whatever the last load state
        // was, until one of the two sources fires again.
        shimmerTrigger.addSource(loading) {
            if (it != null) {
                shimmerTrigger.value = it
            }
        }
        // Must stay paired with the removeObserver in onCleared, because an observeForever
        // registration is never removed by a lifecycle.
        zoomLevel.observeForever(zoomObserver)
    }

    /**
     * Answers with repo.isLocationEnabled() and does not read the local loading LiveData.
     */
    override fun getIsLoading(): Boolean {
        return repo.isLocationEnabled()
    }

    override fun getZoomLevel(): LiveData<Int> {
        return zoomLevel
    }

    override fun getCurrentLatLng(): LiveData<ZLatLng?> {
        return currentLatLng
    }

    override fun setPrimaryButton(data: ButtonData?) {
        repo.setPrimaryButton(data)
    }

    /**
     * Clears loading first so shimmerTrigger drops, then publishes the error text.
     */
    override fun onLocationUnavailable() {
        loading.value = false
        showErrorText()
    }

    override fun getShimmerState(): MediatorLiveData<Boolean> {
        return shimmerState
    }

    override fun getPrimaryButton(): LiveData<ButtonData?> {
        return primaryButton
    }

    override fun getMapBounds(): LiveData<LatLngBounds?> {
        return mapBounds
    }

    override fun getAddressText(): LiveData<String?> {
        return addressText
    }

    /**
     * The trailing true marks the start of editing; onEndAddingTag2 sends the same call with
     * false.
     */
    override fun onStartedAddingTag2(identifier: String, text: String) {
        repo.saveAddress(identifier, text, true)
    }

    /**
     * True only when the screen mode is 1 and the repo reports save as enabled. As a side effect
     * it fires the not-saved title and subtitle pair, so the caller gets both the boolean and an
     * event the view can show.
     */
    override fun isPinDragging(): Boolean {
        var isPinDragging = repo.getScreenModeLiveData().value == 1
                && repo.isSaveEnabled()
        if (isPinDragging) {
            locationTextEvent.value = Pair(ResourceHelper.getString(R.string.ordersdk_address_not_saved_title),
                ResourceHelper.getString(R.string.ordersdk_address_not_saved_subtitle))
        }
        return isPinDragging
    }

    override fun onTextChanged2(identifier: String, text: String, oldText: String) {
        repo.updateAddressParts(identifier, text)
    }

    /**
     * Opens map search before setting the title key to "map_drag"; the two repo calls run in this
     * order.
     */
    override fun resetMap() {
        repo.openMapSearch()
        repo.setAddressTitle("map_drag")
    }

    override fun getSecondaryButton(): LiveData<ButtonData?> {
        return secondaryButton
    }

    override fun onEndAddingTag2(identifier: String, text: String) {
        repo.saveAddress(identifier, text, false)
    }

    override fun getLocationTextEvent(): SingleEventLiveData<Pair<String, String>> {
        return locationTextEvent
    }

    override fun getScrollEvent(): SingleEventLiveData<Void?> {
        return scrollEvent
    }

    /**
     * A retry only sets the title key to "current_location"; whatever follows is left to the repo.
     */
    override fun onRetryClicked() {
        repo.setAddressTitle("current_location")
    }

    override fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig?> {
        return snappingConfig
    }

    fun getAddressLiveData(): LiveData<String?> {
        return addressLiveData
    }

    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        repo.updateLocation(zomatoLocation)
    }

    override fun setSearchText(event: String) {
        repo.trackScreenView(event)
    }

    override fun showPinLocationInfo(info: PinLocationInfo?) {
        repo.setPinLocationInfo(info)
    }

    /**
     * Fires locationSearchEvent, the same event the LOADED branch and "edit_address" use, always
     * with the non-fullscreen config.
     */
    override fun onSubmitClicked() {
        locationSearchEvent.value = repo.createSearchConfig(false)
    }

    override fun setPinVisible(pinVisible: Boolean) {
        this.pinVisible = pinVisible
    }

    /**
     * Fires searchStarterEvent, not locationSearchEvent. The fullscreen flag comes from the repo,
     * and a null value counts as false.
     */
    fun openLocationSearch() {
        searchStarterEvent.value = repo.createSearchConfig(repo.getFullscreenSearchOnMapLiveData().value ?: false)
    }

    override fun setDelay(delay: Long) {
        requestId = delay
    }

    override fun getLocationSearchEvent(): SingleEventLiveData<LocationSearchActivityStarterConfig?> {
        return locationSearchEvent
    }

    /**
     * Confirms the location and marks the map as not loaded before reopening search, so the repo
     * state is settled when the search event fires.
     */
    override fun onBackPressed() {
        repo.confirmLocation()
        repo.setMapLoaded(false)
        openLocationSearch()
    }

    override fun getInputText(): MutableLiveData<String?> {
        return inputText
    }

    override fun getSubtitle(): LiveData<String?> {
        return subtitle
    }

    override fun onLocationPermissionDenied() {
        repo.clearAddressFields()
    }

    override fun getLocationEvent(): SingleEventLiveData<ZomatoLocation?> {
        return locationEvent
    }

    override fun getPoiList(): LiveData<List<POIData>?> {
        return poiList
    }

    override fun setLocationPair(noLocationPopup: Pair<String, String>) {
        repo.applyAddressPair(noLocationPopup)
    }

    override fun setLoading(isLoading: Boolean) {
        repo.setLoading(isLoading)
    }

    override fun getHeader(): LiveData<String?> {
        return header
    }

    /**
     * Title and header are the same LiveData, so both getters always show the same value.
     */
    override fun getTitleText(): LiveData<String?> = header

    /**
     * Shares the same LiveData as getSubtitle.
     */
    override fun getSubtitleText(): LiveData<String?> = subtitle

    /**
     * Tags are reset before the repo's action item is handled. An unrecognised or null item ends
     * in the onLocationPromptShown fallback.
     */
    override fun onSaveClicked() {
        repo.resetTags()
        handleActionItem(repo.getActionItem())
    }

    override fun getMapData(): LiveData<MapData?> {
        return mapData
    }

    override fun getDismissEvent(): SingleEventLiveData<Void> {
        return dismissEvent
    }

    /**
     * The URL argument is not read; every click shows the repo's location prompt.
     */
    fun onStaticMapClicked(staticMapUrl: String?) {
        repo.showLocationPrompt()
    }

    /**
     * Unlike the other getters, this calls ViewBuilderUtils on each call rather than returning a
     * stored field.
     */
    override fun getButtonText(): LiveData<String> = ViewBuilderUtils.mapLiveData(11, repo.getScreenModeLiveData())

    /**
     * A one-time snapshot, not reactive: the header comes first if present, and tag fields are
     * added only in screen mode 4. For example, mode 3 with a header gives one item, while mode 4
     * with a null header gives only the tag fields.
     */
    override fun getItems(): List<UniversalRvData?> {
        val items = mutableListOf<UniversalRvData>()
        repo.getHeaderLiveData().value?.let {
            items.add(it)
        }
        repo.getScreenModeLiveData().value?.let {
            if (it == 4) {
                items.addAll(repo.getTagFields())
            }
        }
        return items
    }

    override fun getShowShimmer(): MediatorLiveData<Boolean> = showShimmer

    override fun setAddressState(locationMapFooter: LocationMapFooter) {
        repo.getInfoLiveData(locationMapFooter)
    }

    override fun getAddressResultEvent(): SingleEventLiveData<AddressResultModel?> {
        return addressResultEvent
    }

    /**
     * Also reached from handleActionItem's "change_app_location" branch. It asks the repo for the
     * current location and then opens search.
     */
    override fun onTitleClicked() {
        repo.requestCurrentLocation()
        openLocationSearch()
    }

    override fun getLoadState(): LiveData<LoadState?> {
        return loadState
    }

    override fun getErrorText(): LiveData<String?> {
        return errorText
    }

    override fun getFooter(): LiveData<FooterData?> {
        return footer
    }

    override fun getFooterVisibility(): LiveData<Boolean> {
        return footerVisibilityMapped
    }

    override fun getAddressState(): LiveData<LocationMapFooter?> {
        return addressState
    }

    override fun getPinVisibility(): LiveData<Boolean?> {
        return pinVisibility
    }

    override fun setCenter(latLng: ZLatLng) {
        repo.moveCamera(latLng)
    }

    override fun getSearchStarterEvent(): SingleEventLiveData<LocationSearchActivityStarterConfig?> {
        return searchStarterEvent
    }

    /**
     * Logs the fixed event name through setSearchText, which forwards it to repo.trackScreenView,
     * before running the button's click action.
     */
    override fun onChangeButtonClicked(buttonData: ButtonData) {
        setSearchText("BottomsheetChangeButtonTapped")
        handleActionItem(buttonData.clickAction)
    }

    /**
     * Removing the forever observer lets the zoomLevel chain stop observing the repo once the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        repo.refresh()
        zoomLevel.removeObserver(zoomObserver)
    }

    override fun onDefaultTagValueChanged(tag: AddressTag?, value: String) {
        repo.showToast(value)
    }

    /**
     * Tag-based edits always save under the fixed identifier "AddressAlias", whatever the tag.
     */
    override fun onEndAddingTag(tag: AddressTag, value: String) {
        repo.saveAddress("AddressAlias", value, false)
    }

    override fun onStartedAddingTag(tag: AddressTag, value: String) {
        repo.saveAddress("AddressAlias", value, true)
    }

    override fun onTagChanged(tag: AddressTag, selected: Boolean) {
        repo.onAddressTagClicked(tag, selected)
    }

    override fun onTagClickedWhileDisabled() {
        repo.showLocationPrompt()
    }

    // A disabled address field answers a click the same way a disabled tag does.
    override fun onTagClickedWhileDisabled2(identifier: String) = onTagClickedWhileDisabled()

    override fun getCloseEvent(): SingleEventLiveData<Unit?> {
        return closeEvent
    }

    override fun getMessage(): LiveData<MessageData?> {
        return message
    }

    /**
     * The marker is reset before the impression is tracked, so each value stored by setDelay
     * produces at most one impression. The glow stop, the location clear and the CTA handling
     * below run on every resume, whether or not tracking happened.
     */
    override fun onResume() {
        val delay = requestId
        if (delay != DEFAULT_CODE.toLong() && GlowAnimations.isInactiveLongEnough(delay)) {
            requestId = DEFAULT_CODE.toLong()
            // The tertiary button's text goes into the impression, and is null if the button is
            // not set.
            val value = tertiaryButton.value
            GlowAnimations.trackGlowImpression(
                "GlowTap",
                "confirm_location",
                value?.text,
                GlowAnimations.repeatCount.toString(),
                GlowAnimations.inactiveDelaySeconds.toString()
            )
        }
        GlowAnimations.stopGlow(pinAnimator, "confirm_location")
        repo.clearLocation()
        handleActionItem(repo.getCtaAction())
    }

    override fun getDescriptionVisibility(): MediatorLiveData<Boolean?> {
        return descriptionVisibility
    }

    override fun getRequestId(): Long {
        return requestId
    }

    override fun getTertiaryButton(): LiveData<ButtonData?> {
        return tertiaryButton
    }

    override fun getMessageData(): LiveData<MessageData?> {
        return messageData
    }

    override fun getCenterLatLng(): LiveData<ZLatLng> {
        return centerLatLng
    }

    override fun getIsNextEnabled(): LiveData<Boolean?> {
        return nextEnabled
    }

    override fun getPromptInitModel(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?> {
        return promptInitModel
    }

    override fun onLocationResponse(locationFromLatLngResponse: LocationFromLatLngResponse?) {
        repo.onLocationResolved(locationFromLatLngResponse)
    }

    override fun getShimmerTrigger(): MediatorLiveData<Boolean> {
        return shimmerTrigger
    }

    override fun getSaveEnabled(): LiveData<Boolean?> {
        return saveEnabled
    }

    /**
     * Publishes the location before clearing loading, so observers get the new location while
     * shimmerTrigger may still be on.
     */
    override fun onLocationUpdated(zomatoLocation: ZomatoLocation) {
        locationEvent.value = zomatoLocation
        loading.value = false
    }

    override fun getErrorVisibility(): LiveData<Boolean?> {
        return footerVisibility
    }

    /**
     * This is the fallback for handleActionItem. Screen modes 1 to 4 only hide the keyboard, while
     * a null or any other mode starts a current-location request.
     */
    override fun onLocationPromptShown() {
        when (repo.getScreenModeLiveData().value) {
            1, 2, 3, 4 -> repo.hideKeyboard()
            else -> updateCurrentLocation()
        }
    }

    override fun getRefreshEvent(): SingleEventLiveData<Void> {
        return submitTask
    }

    /**
     * Starting a pin drag sets the title key to "retry" and hides any snackbar.
     */
    override fun onPinDragStarted() {
        repo.setAddressTitle("retry")
        repo.hideSnackbar()
    }

    /**
     * An action parked until the screen comes back from a later launch; performPendingAction
     * resolves it the way SaveAddressFragment resolves its pendingActionItem, then clears it.
     * Nothing sets it yet, so hasPendingAction() stays false.
     */
    private var pendingAction: ActionItemData? = null

    override fun hasPendingAction(): Boolean = pendingAction != null

    /**
     * Clears after resolving, so a second call passes null to resolveActionItemIfPresent.
     */
    override fun performPendingAction() {
        resolveActionItemIfPresent(pendingAction, null, null, null)
        pendingAction = null
    }

    /**
     * The success flag decides whether the fallback runs. A null item, a null actionType, an
     * unknown type, or a "show_bottom_prompt" whose actionData is not a LocationPrompt all leave
     * it false and reach onLocationPromptShown.
     */
    fun handleActionItem(actionItem: ActionItemData?) {
        var success = false
        actionItem?.actionType?.let {
            when (it) {
                "change_app_location" -> {
                    success = true
                    onTitleClicked()
                }
                "edit_address" -> {
                    locationSearchEvent.value = repo.createSearchConfig(false)
                    success = true
                }
                "upload_address", "save_address" -> {
                    success = true
                    repo.submitAddress()
                }
                "confirm_location_proceed_nu_flow" -> {
                    success = true
                    if (repo.getSearchLiveData().value == true) {
                        updateCurrentLocation()
                    }
                }
                "show_bottom_prompt" -> {
                    (actionItem.actionData as? ZomatoLocation.LocationPrompt)?.let {
                        repo.setLocationPrompt(it)
                        success = true
                    }
                }
                "goto_current_location" -> {
                    success = true
                    scrollEvent.value = null
                }
            }
        }
        if (!success) {
            onLocationPromptShown()
        }
    }

    /**
     * Connectivity is checked at call time. A connected device gets the try-again text, and an
     * offline one gets the no-internet text.
     */
    fun showErrorText() {
        val errorText = if (NetworkUtils.isNetworkConnected()) {
            ResourceHelper.getString(R.string.error_try_again)
        } else {
            ResourceHelper.getString(R.string.emptycases_no_internet)
        }
        this.errorText.value = errorText
    }

    /**
     * With no current location from the repo, nothing happens and loading is left unchanged.
     * Otherwise loading turns the shimmer on until one of the observer callbacks clears it.
     */
    fun updateCurrentLocation() {
        repo.getCurrentLocation()?.let { location ->
            loading.value = true
            LocationController.getInstance().changeUserLocation(
                location, this, repo.getSearchQueryText(),
                true
            )
        }
    }

    /**
     * Ignores modelClass and always builds a ConfirmLocationViewModel around the given repo, so it
     * only suits requests for this class.
     */
    class Factory(private val addressRepo: ConfirmLocationContract) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConfirmLocationViewModel(addressRepo) as T
        }
    }

    companion object {
        /** Read by Java observers that only touch the class. */
        const val INITIAL_VALUE = 0

        /** Read by Java observers that only touch the class. */
        const val DEFAULT_STATE = 0

        /** Read by Java observers that only touch the class. */
        const val INITIAL_STATE = 0

        /**
         * The marker value for requestId that means no delay is pending, checked and restored in
         * onResume.
         */
        const val DEFAULT_CODE = 0
    }
}
