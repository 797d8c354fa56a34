package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.dine.DineCallServerStore
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.viewholders.ActionRunnable
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Bridges the menu repository to the fragment through LiveData and one-shot events, and also
 * receives cart-poll, filter and snippet callbacks.
 */
class MenuFragmentViewModelImpl(val menuRepository: MenuCartSharedModel) : ViewModel(), MenuCartViewContract, CartPoller.CartPollCommunicator, FilterDialogCallbacks, HomeSnippetActionHandler, com.library.zomato.ordering.menucart.filter.FilterSectionsListener {

    lateinit var cartPoller: CartPoller
    val menuHelper: MenuDataCurator
    val menuTracker: MenuCartTracker?
    val refreshEvent2: SingleEventLiveData<Void>
    val actionOfferPairLiveData: MutableLiveData<Pair<ActionItemData?, OfferSnackBarData>>
    val menuFabLiveData: MutableLiveData<MenuFabData?>
    val bottomSheetLiveData: MutableLiveData<Event<GenericBottomSheetData>>
    val promoDetailsLiveData: MutableLiveData<Event<PromoDetailsFragment.InitModel>>
    val alertPopupLiveData: MutableLiveData<Event<CustomAlertPopupData>>
    val comboCustomizationData: MutableLiveData<Event<CustomizationHelperData>>
    val restaurantPairLiveData: MutableLiveData<Event<Pair<String, Restaurant>>>
    val goldActionLiveData: MediatorLiveData<Event<GoldActionWithTrackingData>>
    val actionItemEvent: MutableLiveData<Event<ActionItemData>>
    val linkedDishAddSuccess: MutableLiveData<Event<String>>
    val refreshEvent: SingleEventLiveData<Void>
    val cartEmptyEvent: SingleEventLiveData<Void>
    val clearEvent: MutableLiveData<Event<Void>>
    val fabListEvent: MutableLiveData<Pair<MenuFab.FabListData?, String>>
    val isOfferVisibleLiveData: MutableLiveData<Boolean>
    val callServerStateEvent: MutableLiveData<Event<Pair<String, Boolean>>>
    val isCartEmptyLiveData: MutableLiveData<Boolean>
    val dismissEvent: SingleEventLiveData<Void>
    val actionDataLiveData: SingleEventLiveData<ActionData>
    val dismissEvent2: SingleEventLiveData<Void>
    val flagLiveData: MutableLiveData<Boolean>
    val handler: Handler
    val pageTag: String
    var itemTimeStampMap: HashMap<String, ItemTimeStampData>
    val accordionUpdateLiveData: MutableLiveData<MenuAccordionUpdateData>
    val menuSorter: MenuSorter
    val menuViewsLiveData: MediatorLiveData<Any>
    val linkedDishLiveData: MediatorLiveData<AddedLinkedDishInfoModel>
    val buttonDataLiveData: LiveData<ButtonData?>

    override fun getSelectedTabName() = menuRepository.getResName()

    /**
     * This does nothing when menuTracker is null. Missing values fall back to DELIVERY, an item
     * count of 0 and empty strings for the items and the "source" header.
     */
    override fun setLoadingState(isLoading: Boolean, refreshLoading: Boolean) {
        menuTracker?.trackCheckoutSummary(
            menuRepository?.restaurant,
            menuRepository?.let { it.getLocalSubtotal(it.selectedItems) },
            menuRepository?.currencyCode,
            menuRepository?.initModel?.orderType ?: OrderType.DELIVERY,
            menuRepository?.selectedItems,
            isLoading,
            menuRepository?.let { it.getCartItemCount(it.selectedItems) } ?: 0,
            MenuCartItemsHelper.getItemsString(menuRepository.getSelectedItems(), true) ?: "",
            menuRepository.initModel.headerParams?.get("source") ?: "",
            refreshLoading
        )
    }

    /**
     * A new model is built on every call. With no interstitial response, the defaults are: filter
     * recommendations true, add to cart directly true, customisation enabled, and the
     * "type_bottom_sheet_grid" layout. minimumRequiredItemCount stays null.
     */
    override fun getAddOnRecommendationModel(): OpenAddOnRecommendationModel? {
        val interstitialDataResponse =
            menuRepository.menuInterstitialFlowHelper.interstitialResponse
        val openAddOnRecommendationModel = OpenAddOnRecommendationModel()
        openAddOnRecommendationModel.headerTitle =
            interstitialDataResponse?.title?.getText()
        openAddOnRecommendationModel.bottomButtonDataList =
            interstitialDataResponse?.getBottomButtonDataList()
        openAddOnRecommendationModel.items = interstitialDataResponse?.getRecommendations()
        openAddOnRecommendationModel.resId = menuRepository.resId.toString()
        openAddOnRecommendationModel.cartItems = menuRepository.getSelectedItems()
        openAddOnRecommendationModel.shouldFilterRecommendations =
            interstitialDataResponse?.config?.shouldFilterRecommendations ?: true
        openAddOnRecommendationModel.minimumRequiredItemCount =
            interstitialDataResponse?.config?.minRequiredItemsCount
        openAddOnRecommendationModel.shouldAddToCartDirectly =
            interstitialDataResponse?.config?.shouldUpdateCartOnAction ?: true
        openAddOnRecommendationModel.shouldDisableCustomisation =
                interstitialDataResponse?.config?.shouldDisableCustomisation ?: false
        openAddOnRecommendationModel.pageRecommendationType = interstitialDataResponse?.modalType
                ?: "type_bottom_sheet_grid"
        return openAddOnRecommendationModel
    }

    override fun showFabList(fabListData: MenuFab.FabListData) {
        // This only tracks the session event; no fab list is emitted from here.
        if (menuTracker != null) {
            menuTracker!!.trackSessionEvent(
                menuRepository.resId.toString(), fabListData.subTitle,
                fabListData.title
            )
        }

    }

    override fun getScrollToTopEvent(): LiveData<out Any> {
        return refreshEvent2
    }

    override fun getButtonData(): LiveData<ButtonData?> {
        return buttonDataLiveData
    }

    override fun getPageSelectionLiveData(): MutableLiveData<Event<GenericBottomSheetData>> {
        return bottomSheetLiveData
    }

    override fun onOfferButtonAction(
        buttonData: ButtonData?,
        offerSnackBarData: OfferSnackBarData
    ) {
        buttonData?.let {
            // Buttons without a clickAction are neither tracked nor emitted. postValue lets this
            // be called off the main thread.
            if (it.clickAction != null) {
                UIKitDataTrackerProviderImpl.trackingProvider.trackEvent(it, "tap", menuRepository.savingsHashMapForProTracking)
                actionOfferPairLiveData.postValue(Pair(it.clickAction, offerSnackBarData))
            }
        }
    }

    override fun refreshMenu2() {
        // The payload is Void, so setting null is just the trigger for the single event.
        refreshEvent2.value = null
    }

    override fun getLinkedDishInfoLiveData(): LiveData<AddedLinkedDishInfoModel> {
        return linkedDishLiveData
    }

    override fun getFabShowEvent(): LiveData<Pair<MenuFab.FabListData?, String>> {
        return fabListEvent
    }

    override fun applyFilters(tabName: String?, list: List<*>, isDraft: Boolean) {
        // Fab data is published only for a blank tab name or the restaurant's own tab. Any other
        // tab posts null, which clears the fab. Position falls back to 0 when the menu info has no
        // fab config.
        menuFabLiveData.value = if (tabName.isNullOrBlank() || tabName == menuRepository.getResName()) MenuFabData(
            list,
            isDraft,
            menuRepository.menuInfo?.hideCategoryTab == true,
            menuRepository.menuInfo?.menuFabButtonData?.menuFabPosition ?: 0
        ) else null
    }

    override fun getAccordionUpdateEvent(): MutableLiveData<MenuAccordionUpdateData> {
        return accordionUpdateLiveData
    }

    /**
     * A missing or blank state is treated as a failure: the poll config's failureState is emitted
     * with the flag set to true, and nothing is emitted when that state is absent too. A known
     * state is also pushed to the shared dine store. An unrecognised state string is still emitted
     * with the flag false but never reaches the store.
     */
    override fun onDataReceived(data: CallServerData?) {
        var state: CallServerStates? = null
        if (data == null || data.currentState.isNullOrBlank()) {
            val pollConfigStates = menuRepository.menuInfo?.callServerData?.pollConfig
            if (pollConfigStates != null && !pollConfigStates.failureState.isNullOrBlank()) {
                // Assigning value directly means this callback must run on the main thread.
                callServerStateEvent.value = Event(Pair(pollConfigStates.failureState!!, true))
            }
        } else {
            for (enumState in CallServerStates.values()) {
                if (enumState.value == data.currentState) {
                    state = enumState
                    break
                }
            }
            if (state != null) {
                (DineCallServerStore.callServerLiveData as MutableLiveData<CallServerStates>).postValue(state)
            }
            callServerStateEvent.value = Event(Pair(data.currentState!!, false))
        }
    }

    /**
     * Anything that is not an OfferItemSelectionSheetData, including null, sets the value to null.
     * A matching instance is mutated in place to carry the source.
     */
    override fun handleActionData(actionData: ActionData?, source: String?) {
        actionDataLiveData.value =
            (actionData as? OfferItemSelectionSheetData)?.apply {
                this.source = source
            }
    }

    override fun getGoldActionEvent(): LiveData<Event<GoldActionWithTrackingData>> {
        return goldActionLiveData
    }

    override fun getCustomizationEvent(): LiveData<Event<CustomizationHelperData>> {
        return comboCustomizationData
    }

    override fun getCustomAlertPopupEvent(): LiveData<Event<CustomAlertPopupData>> {
        return alertPopupLiveData
    }

    override fun getPromoDetailsEvent(): LiveData<Event<PromoDetailsFragment.InitModel>> {
        return promoDetailsLiveData
    }

    override fun getLoadingLiveData(): LiveData<Boolean> {
        return isCartEmptyLiveData
    }

    override fun getDismissSheetEvent(): LiveData<Void> {
        return dismissEvent
    }

    override fun clearSearch() {
        cartEmptyEvent.value = null
    }

    override fun getClearCartEvent(): LiveData<out Any> {
        return dismissEvent2
    }

    /**
     * The order matters. Filter items are unapplied and the clear event fires before the filter is
     * cleared and items are re-filtered. Pending handler work is dropped first so an earlier
     * delayed runnable cannot fire on top of the new state.
     */
    override fun onFilterKeyChanged(filterKey: String?) {

        // Only the sections of the first filter container are reset.
        filterDialogObject?.filterContainerList?.let { CommonExtensions.getSafely(0, it) }?.sectionalFilterList?.forEach { section ->

            section.filterItemList?.forEach {
                it.setApplied(false)
            }

        }

        clearEvent.value = Event(null)
        // A null token removes every callback and message queued on this handler, not just earlier
        // ActionRunnables.
        handler.removeCallbacksAndMessages(null)
        menuRepository.menuFilter?.clear()
        filterVisibleItems()
        if ("menu_search" == filterKey) {
            isOfferVisibleLiveData.postValue(true)
        }
        // Runs after a 400 ms delay. Calling this again within that window cancels it through
        // removeCallbacksAndMessages above.
        handler.postDelayed(ActionRunnable(this, 2), 400)
        menuRepository.menuFilter?.persistFilterKeys()
    }

    override fun getRefreshEvent(): LiveData<Void> {
        return refreshEvent
    }

    override fun getUnlockEvent(): LiveData<Event<Void>> {
        return clearEvent
    }

    override fun getTrackingHelper(): MenuCartTracker? {
        return menuTracker
    }

    override fun onFabItemClicked(titlePair: MenuFab.FabListData?, position: Int) {
        val resName: String? = menuRepository.getResName()
        // No event is emitted when the restaurant name is null.
        if (resName != null) {
            fabListEvent.value = Pair(titlePair, resName)
        }
    }

    override fun onRestaurantSelected(rData: Pair<String, Restaurant>?) {
        restaurantPairLiveData.postValue(Event(rData))
    }

    companion object {
        @JvmStatic
        fun sendInterstitialData(viewModel: MenuFragmentViewModelImpl) {
            // The order type is sent as the literal "pickup" or "delivery", depending on
            // isPickupFlow.
            viewModel.menuRepository.menuInterstitialFlowHelper.fetchInterstitialContent(
                MenuCartRepo.MenuCartDefaults.getSelectedCartItemCount(viewModel.menuRepository),
                viewModel.menuRepository.selectedItems,
                if (viewModel.menuRepository.isPickupFlow) "pickup" else "delivery",
                viewModel.menuRepository.menuFilter?.collectMenuItemFilters()
            )
        }

        @JvmStatic
        fun postMaxQuantityPayloads(
            viewModel: MenuFragmentViewModelImpl,
            menuViewsLiveData: MediatorLiveData<Any>,
            map: List<InventoryItemDTO>?
        ) {
            // Items without a maxQuantity are skipped. The repository is updated before each
            // payload is emitted, so observers read the new quantity. setValue requires the main
            // thread.
            map?.filter { it.maxQuantity != null }?.forEach {
                viewModel.menuRepository.updateAvailableQuantityAndAction(it)
                menuViewsLiveData.setValue(
                    MenuItemMaxQuantityAllowedPayload(
                        it.itemId,
                        it.maxQuantity ?: Int.MAX_VALUE
                    )
                )

            }

        }

        /**
         * A null state falls through to the else branch with code 0 and visible true.
         * UNLOCK_COMPLETED_BUT_HIDDEN always forces code 0 and visible false.
         */
        @JvmStatic
        fun handleGoldStateChange(
            viewModel: MenuFragmentViewModelImpl,
            stateCodeData: Pair<GoldState, Int>?
        ) {
            val data = viewModel.menuHelper.getGoldStateData(
                viewModel.menuRepository.menuInfo,
                stateCodeData?.first
            ) as? OrderGoldStateData

            // The state data is only patched when menuInfo is present, and only if the helper
            // returned an OrderGoldStateData.
            viewModel.menuRepository.menuInfo?.run {
                val savePrice = viewModel.getMenuSessionId()
                data?.getStateData()?.savePrice = savePrice
            }
            when (stateCodeData?.first) {
                GoldState.UNLOCK_IN_PROGRESS -> {
                    // While unlocking, the UI is updated only for codes 0 and 8; every other code
                    // leaves it unchanged.
                    if (stateCodeData.second == 0 || stateCodeData.second == 8) {
                        viewModel.updateGoldUi(data, stateCodeData.second, true)
                    }
                }
                GoldState.UNLOCK_VISIBLE -> {
                    viewModel.updateGoldUi(data, stateCodeData.second, true)
                }
                GoldState.UNLOCK_COMPLETED_BUT_HIDDEN -> {
                    viewModel.updateGoldUi(data, 0, false)
                }
                else -> {
                    viewModel.updateGoldUi(data, stateCodeData?.second ?: 0, true)
                }
            }
        }

    }
}
