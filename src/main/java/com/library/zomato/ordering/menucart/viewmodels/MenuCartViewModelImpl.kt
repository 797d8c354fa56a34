/*
 * Sits between a menu-and-cart screen and a shared MenuCartRepo, turning repository changes,
 * activity results and location or address callbacks into LiveData events the screen observes.
 * start() must run first: it reads the init model's header params to decide whether to restore a
 * saved cart, sets repository.mode, fills selectedItems and registers this object with
 * AddressAndBookmarkManager and LocationHelper. onCleared() undoes both registrations and cancels
 * the coroutine scope. Location changes from several sources all pass through
 * updateSelectedLocation, where the repository decides whether anything changed. Saving the cart
 * runs on a single background looper shared by every instance.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.library.zomato.jumbo2.JumboTracker
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.CartOosRecommendationData
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.location.LocationController.LocationHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.newuser.ui.fragments.NewUserLocationActivityResult
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.SearchType
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartDelegate
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.zomato.android.zcommons.baseClasses.ActivityResult
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import payments.zomato.upibind.sushi.data.CoroutineJobHelper

/**
 * When flowType is 1, start() opens straight into cart mode, location changes go to the navigation
 * event instead of the amount event, and isCartEmpty() returns true.
 */
class MenuCartViewModelImpl(val repository: MenuCartRepo, val flowType: Int) : ViewModel(), CartViewContract {

    companion object {
        @JvmStatic
        fun isMenuSource(source: String?): Boolean {
            return LocationSearchSource.ORDER_MENU.source == source ||
                    LocationSearchSource.QUICK_MEALS_MENU.source == source
        }
        /**
         * Lives in the companion object, so one thread serves every instance in the process; it is
         * created lazily and started only on first use of savedCartHandler.
         */
        private val threadHandler = lazy { HandlerThread("MenuCartViewModelImpl") }
        /**
         * First access starts the thread and builds a Handler on its looper, so every runnable
         * that saveCart() posts runs in order on that one thread.
         */
        private val savedCartHandler =
            lazy { threadHandler.value.apply { start() }.run { Handler(looper) } }
    }

    private val coroutineScope = viewModelScope
    /**
     * The Void-typed single events are fired by setting null, so observers react to the emission
     * itself rather than to any value.
     */
    private val savedCartEvent = SingleEventLiveData<Void>()
    private val startEvent = SingleEventLiveData<Boolean>()
    private val loadingEvent = SingleEventLiveData<Boolean>()
    private val clearEvent = SingleEventLiveData<Void>()
    private val dineoutErrorEvent = SingleEventLiveData<Boolean>()
    private val dineoutPackagesEvent = SingleEventLiveData<HashMap<String, String>>()
    private val reservedEvent = SingleEventLiveData<Any>()
    private val activityResultLiveData = MutableLiveData<Event<ActivityResult>>()
    private val statusLiveData = MutableLiveData<Event<Resource.Status>>()
    private val alertLiveData = MutableLiveData<Event<Any>>()
    private val refreshLiveData = MutableLiveData<Event<Any>>()
    private val locationChangeLiveData = MutableLiveData<Event<Any>>()
    private val clearCartLiveData = MutableLiveData<Event<Any>>()
    private val actionLiveData = MutableLiveData<Event<ActionItemData>>()
    private val instructionsLiveData = MutableLiveData<Event<List<InstructionData?>>>()
    private val closeCartEvent = SingleEventLiveData<Void>()
    private val finishEvent = SingleEventLiveData<Void>()
    private val genericBottomSheetEvent = SingleEventLiveData<GenericBottomSheetData>()
    private val oosRecommendationEvent = SingleEventLiveData<CartOosRecommendationData>()
    /**
     * A delegate built over the same repository instance, handed out through getCartRepo().
     */
    private val savedCartRepo = MenuCartDelegate(repository)
    /**
     * Forwards the repository's item-status alert only when it is non-empty, then asks the
     * repository to reset it as consumed; a null or empty value is ignored, so this mediator keeps
     * the last alert it forwarded.
     */
    private val itemStatusChangeLiveData = MediatorLiveData<Any>().apply {
        addSource(repository.itemStatusChangeAlertLD) {
            if (!it.isNullOrEmpty()) {
                value = it
                repository.resetItemStatusChangeAlertLDOnConsumed()
            }
        }
    }

    override fun getAmountEvent(): LiveData<Event<Any>> = alertLiveData

    override fun getStatusEvent(): LiveData<Event<Resource.Status>> = statusLiveData

    /**
     * Goes to refreshLiveData only while something observes it; otherwise the navigation event
     * fires with no data attached. A null data becomes a bare Any(), so the refresh event never
     * carries null.
     */
    override fun onMenuRefreshRequested(data: MenuRefreshPageData?) {
        if (refreshLiveData.hasActiveObservers()) {
            refreshLiveData.value = Event(data ?: Any())
        } else {
            locationChangeLiveData.value = Event(Any())
        }
    }

    override fun getActionEvent(): LiveData<Event<ActionItemData>> = actionLiveData

    override fun onStatusChanged(status: Resource.Status) {
        statusLiveData.value = Event(status)
    }

    override fun getInstructionsEvent(): LiveData<Event<List<InstructionData?>>> = instructionsLiveData

    override fun onLocationUnavailable() {
    }

    override fun onOrderActionResult(
        action: Int, locationId: Int, addressId: Int, payload: Any?, entityId: String?, source: String?, isSuccess: Boolean
    ) {
        // Only the two action codes below are handled and any other is ignored; both act only when
        // the callback's id matches getSelectedAddressId(), so changes to other addresses leave
        // the selection alone.
        when (action) {
            // current location picked
            1801 -> {
                if (isMenuSource(source) && isSuccess && locationId == getSelectedAddressId()) {
                    // The location is re-read from LocationHelper rather than taken from the
                    // payload, and the update is forced.
                    val zomatoLocation = LocationHelper.getLocation()
                    updateSelectedLocation(AddressResultModel(zomatoLocation = zomatoLocation), true)
                }
            }
            // address saved
            2403 -> {
                // A payload of any other type leaves response null, and the missing userAddress
                // then returns without changing anything.
                val response = payload as? GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer
                if (isMenuSource(source) && isSuccess) {
                    val userAddress = response?.responseContainer?.userAddress ?: return
                    if (addressId == getSelectedAddressId()) {
                        repository.selectedLocation = AddressResultModel(userAddress = userAddress)
                        updateSelectedLocation(AddressResultModel(userAddress = userAddress), true)
                    }
                }
            }
        }
    }

    override fun getBaseEvent() = activityResultLiveData

    override fun getSharedModel() = repository

    override fun getNavigationEvent(): LiveData<Event<Any>> = locationChangeLiveData

    fun getSelectedAddressId(): Int {
        // Prefers the saved user address id, then the location's addressId, then 0; e.g. with no
        // userAddress and a zomatoLocation whose addressId is 42, the result is 42.
        return repository.selectedLocation.userAddress?.id
            ?: repository.selectedLocation.zomatoLocation?.addressId
            ?: 0
    }

    /**
     * Null is ignored. The repository decides whether the location changed, and only when
     * updateLocation returns true does an event fire: the navigation event when flowType is 1, the
     * amount event otherwise.
     */
    fun updateSelectedLocation(newLocation: AddressResultModel?, force: Boolean) {
        if (newLocation == null) {
            return
        }
        if (repository.updateLocation(newLocation, force)) {
            (if (flowType == 1) locationChangeLiveData else alertLiveData).value = Event(Any())
        }
    }

    override fun onRefreshRequested() {
        // Fires the Void clear event that getPromoData() exposes.
        clearEvent.value = null
    }

    override fun getCoroutineScope() = coroutineScope

    override fun getProgressData() = loadingEvent

    /**
     * Builds a new Bundle on each call; locationId is added only when the selected user address
     * has a delivery subzone id, so readers must treat it as optional.
     */
    override fun getArguments() = Bundle().apply {
        putBoolean("searchRestaurants", true)
        repository.selectedLocation.userAddress?.deliverySubzoneId?.let {
            putInt("locationId", it)
        }
    }

    override fun getMessageEvent(): LiveData<Event<Any>> = refreshLiveData

    override fun getLoadingData() = dineoutErrorEvent

    override fun getProSaveAmount(): Double {
        return repository.proSaveAmount
    }

    override fun getErrorData() = savedCartEvent

    override fun isProMembershipAdded(): Boolean {
        return repository.isProMembershipAdded
    }

    override fun onItemsLoaded(list: ArrayList<InstructionData>) {
        instructionsLiveData.value = Event(list)
    }

    override fun onActivityResult(result: ActivityResult) {
        val requestCode = result.requestCode
        val data = result.data
        // Branches are tried in order and the first match wins: code 111 with a user address
        // extra, then 111 with a new-user location result, then 300 when verification is complete
        // in both the extras and SharedPrefs. Anything unmatched, including 111 with neither
        // extra, is posted unchanged to the base event.
        when {
            requestCode == 111
                && data?.hasExtra("extra_user_address") == true -> {
                val addressResultModel = data.getSerializableExtra("extra_user_address")
                // An extra of another type becomes null, which updateSelectedLocation ignores.
                updateSelectedLocation(addressResultModel as? AddressResultModel, false)
            }
            requestCode == 111
                && data?.hasExtra("extra_nu_location_result") == true -> {
                val result = data.getSerializableExtra("extra_nu_location_result")
                        as? NewUserLocationActivityResult
                // Both fields of the new-user result go into one AddressResultModel; a failed cast
                // passes null and changes nothing.
                updateSelectedLocation(result?.let {
                    AddressResultModel(
                        userAddress = it.userAddress,
                        zomatoLocation = it.zomatoLocation
                    )
                }, false)
            }
            requestCode == 300
                    && (data?.extras?.getBoolean("phone_verification_complete", false) == true
                            && SharedPrefs.getBoolean("is_phone_verified", false)) -> {
                // Personal details are updated before the menu refresh is requested.
                repository.updatePersonalDetails()
                onMenuRefreshRequested(null)
            }
            else -> {
                // postValue may be called from any thread and delivers later on the main thread,
                // unlike the direct value assignments in the other branches.
                activityResultLiveData.postValue(Event(result))
            }
        }
    }

    /**
     * Reverses what start() set up: cancels the viewModelScope job and removes this object from
     * both listener lists.
     */
    override fun onCleared() {
        super.onCleared()
        CoroutineJobHelper.cancelJob(coroutineScope.coroutineContext, null)
        AddressAndBookmarkManager.removeListener(this)
        LocationHelper.getInstance().removeObserver(this)
    }

    override fun isCartEmpty(): Boolean {
        // Returns true exactly when flowType is 1, whatever selectedItems holds.
        return flowType == 1
    }

    override fun getDialogEvent(): LiveData<Event<Any>> = clearCartLiveData

    override fun getPromoData() = clearEvent

    /**
     * Exposes the filtered item-status mediator built above.
     */
    override fun getPageState() = itemStatusChangeLiveData

    override fun resolveAction(actionItemData: ActionItemData) {
        // A generic bottom sheet and the out-of-stock recommendations are shown by the host
        // activity itself; every other action goes on to the action event.
        when (val data = actionItemData.actionData) {
            is GenericBottomSheetData -> genericBottomSheetEvent.value = data
            is CartOosRecommendationData -> oosRecommendationEvent.value = data
            else -> actionLiveData.value = Event(actionItemData)
        }
    }

    // startEvent fires in start() when the screen opens in cart mode.
    override fun getOpenCartEvent(): LiveData<Boolean> = startEvent

    override fun getCloseCartEvent(): LiveData<Void> = closeCartEvent

    override fun getFinishEvent(): LiveData<Void> = finishEvent

    override fun getGenericBottomSheetEvent(): LiveData<GenericBottomSheetData> = genericBottomSheetEvent

    override fun getOosRecommendationEvent(): LiveData<CartOosRecommendationData> = oosRecommendationEvent

    // The menu refresh requested through onMenuRefreshRequested.
    override fun getMenuRefreshEvent(): LiveData<Event<Any>> = refreshLiveData

    override fun closeOverlay() {
        // Fires the close-cart event with null, since it carries no value.
        closeCartEvent.value = null
    }

    override fun onMenuBarVisibilityChanged(visible: Boolean) {
        // No cart state follows the menu bar's visibility.
    }

    override fun saveCart() {
        // Instant carts are never saved; any other identifier, including the null from a missing
        // menuInfo, posts repository.saveCart() to the background handler, so it runs off the main
        // thread and after earlier posted saves.
        if (repository.menuInfo?.savedCartIdentifier != SavedCartIdentifier.INSTANT_CART)
            savedCartHandler
                .value
                .post(Runnable {
                    repository.saveCart()
                })
    }

    override fun start() {
        // Each header param is compared as an exact string, so a missing key or null headerParams
        // counts as false. flow_type instant gives INSTANT_CART, else source meals_for_one gives
        // MFO_CART, else null; instant wins when both are set.
        val useCart = "true" == repository.initModel.headerParams?.get("use_saved_cart")
        val instant = "instant" == repository.initModel.headerParams?.get("flow_type")
        val source = "meals_for_one" == repository.initModel.headerParams?.get("source")
        val savedCartIdentifier =
            when {
                instant -> SavedCartIdentifier.INSTANT_CART
                source -> SavedCartIdentifier.MFO_CART
                else -> null
            }

        // The saved cart is fetched only when use_saved_cart is exactly "true".
        val orderDetails = if (useCart) repository.fetchSavedCart(savedCartIdentifier) else null

        // Cart mode applies when flowType is 1 or a saved cart came back: mode becomes 1 and the
        // open-cart event fires; otherwise mode is 0 and savedCartEvent fires.
        if (flowType == 1 || orderDetails != null) {
            repository.mode = 1
            // Restored dishes are grouped by item_id and appended to any entries already present;
            // e.g. dishes with ids 5, 5 and 7 yield a two-element list under 5 and a one-element
            // list under 7.
            orderDetails?.order?.dishes?.forEach {
                if (repository.selectedItems.containsKey(it.item_id)) {
                    val list = repository.selectedItems[it.item_id]
                    list?.add(it)
                } else {
                    repository.selectedItems[it.item_id] = arrayListOf(it)
                }
            }
            startEvent.value = null
        } else {
            repository.mode = 0
            savedCartEvent.value = null
        }
        // Registration happens in both branches and is reversed in onCleared().
        AddressAndBookmarkManager.addListener(this)
        LocationHelper.getInstance().addObserver(this)
    }

    override fun getCartRepo() = savedCartRepo

    override fun getSavingsData() = dineoutPackagesEvent

    override fun onErrorMessage(source: String?) {
        // Sends a MenuDropOff tracking event of the back-button type, with the restaurant id, item
        // count, local subtotal and discounted subtotal of the current selectedItems, each
        // converted to a string.
        val resId = repository.resId.toString()
        val cartItemCount = repository.getCartItemCount(repository.selectedItems).toString()
        val locallySubTotal = repository.getLocalSubtotal(repository.selectedItems).toString()
        val totalValueAfterDiscount =
            repository.getDiscountedSubtotal(repository.selectedItems).toString()

        val event = CustomEventMetric.newTrackingEvent()
        event.eventName = "MenuDropOff"
        event.resId = resId
        event.source = source
        event.buttonType = "back_button"
        event.cartItemCount = cartItemCount
        event.localSubtotal = locallySubTotal
        event.discountedSubtotal = totalValueAfterDiscount
        JumboTracker.send(event.build())
    }

    override fun onStatusChanged(action: Int, id: Int, payload: Any?) {
    }

    override fun onGoldPlanResult(result: GoldPlanResult) {
        repository.updateGoldPlan(result)
    }

    override fun onLocationUpdated(location: ZomatoLocation) {
        updateSelectedLocation(AddressResultModel(zomatoLocation = location), false)
    }

    override fun setLoading(isLoading: Boolean) {
        // For dineout orders isLoading is ignored: the packages service type posts a copy of the
        // header params with source and res_id overwritten, and any other service type posts true
        // to the dineout error event. Only non-dineout orders forward isLoading to the progress
        // event.
        if (repository.initModel.orderType == OrderType.DINEOUT) {
            if ("packages" == repository.initModel.getServiceType()) {
                val map = HashMap<String, String>()
                // Null header params become an empty map, so only the two keys below are sent.
                map.putAll(repository.initModel.headerParams ?: HashMap())
                map["source"] = "dineout_packages_menu"
                map["res_id"] = repository.resId.toString()
                dineoutPackagesEvent.postValue(map)
            } else {
                dineoutErrorEvent.postValue(true)
            }
        } else {
            loadingEvent.postValue(isLoading)
        }
    }

    override fun getSearchConfig(): LocationSearchActivityStarterConfig {
        // Builds a new config on each call for an address-only search tied to this restaurant,
        // with current-location detection and add-address both turned off.
        return LocationSearchActivityStarterConfig(
            searchType = SearchType.INVALID, resId = repository.resId,
            source = LocationSearchSource.ORDER_MENU,
            searchSubText = ResourceHelper.getString(R.string.select_address),
            showDetectCurrentLocation = false, showAddAddress = false, isAddressFlow = true)
    }

    override fun refreshCart() {
        // Fires the dialog event exposed by getDialogEvent().
        clearCartLiveData.value = Event(Any())
    }

    /**
     * Needed because this ViewModel takes constructor arguments; create ignores modelClass and
     * always builds this class, so the cast to T relies on callers requesting this type.
     */
    class Factory(val repository: MenuCartRepo, val flowType: Int) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuCartViewModelImpl(repository, flowType) as T
        }
    }
}
