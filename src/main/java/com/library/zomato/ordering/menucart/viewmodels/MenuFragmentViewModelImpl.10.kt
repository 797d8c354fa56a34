package com.library.zomato.ordering.menucart.viewmodels

import android.content.Context
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.curator.CartOrderCurator
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.interstitial.PopupImpressionTracker
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.show
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data

// Members used here that the other parts of this class declare:
//   fun selectCategory(category: ZMenuCategory)
//   fun removeFilter(item: FilterObject.FilterItem)
//   val quickNavStrip: BaseQuickNavStripData?
//   fun onFiltersAppliedFromDialog(includedIds: Set<String>, excludedIds: Set<String>, filterTexts: Map<String, TextData>)
class MenuFragmentViewModelImpl : ViewModel(),
    FilterDialogCallbacks,
    MenuViewModelContract,
    CartPoller.CartPollCommunicator,
    BookmarkStateListener,
    FilterSectionsListener {

    companion object

    var isLoaded: Boolean
    var filtersApplied: Boolean
    var pendingScrollToAction: MenuSearchScrollToAction?
    var lastQuery: String?
    val menuRepository: MenuCartSharedModel
    val menuHelper: MenuDataCurator
    val menuUtils: CartOrderItemCurator
    val menuTracker: MenuCartTracker?
    val menuInteraction: MenuFragmentInteraction
    val rvDataLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    val refreshEvent: SingleEventLiveData<Void>
    val resetEvent: SingleEventLiveData<Void>
    val checkoutButtonLiveData: MutableLiveData<MenuCheckoutButtonData>
    val actionOfferPairLiveData: MutableLiveData<Pair<ActionItemData, OfferSnackBarData>>
    val refreshEvent2: SingleEventLiveData<Void>
    val alertActionLiveData: MutableLiveData<AlertActionData>
    val messageLiveData: MutableLiveData<Event<String>>
    val snackbarMessageLiveData: MediatorLiveData<Event<String>>
    val customizationEvent: MutableLiveData<Event<CustomizationHelperData>>
    val goldElementLiveData: MutableLiveData<GoldElementData>
    val expandEvent: SingleEventLiveData<Boolean>
    val goldActionEvent: MediatorLiveData<Event<GoldActionWithTrackingData>>
    val actionItemEvent: MutableLiveData<Event<ActionItemData>>
    val menuTabsLiveData: MutableLiveData<Event<MenuTabsLayoutUiData>>
    val menuTitleLiveData: MutableLiveData<String>
    val colorConfigLiveData: MutableLiveData<MenuColorConfig>
    val actionDataEvent: SingleEventLiveData<ActionData>
    val stringEvent: SingleEventLiveData<String>
    lateinit var menuCartStatusHelper: MenuCartStatusHelper
    var currentSearchQuery: String?
    val mainHandler: Lazy<Handler>
    var addedItems: HashSet<MenuItemData>?
    var itemTimeStampMap: HashMap<String, ItemTimeStampData>?
    val bookmarkHandler: BookmarkListenerAdapter
    val accordionUpdateLiveData: MutableLiveData<MenuAccordionUpdateData>
    val stepperPayloadLiveData: LiveData<StepperPayload>
    val pairStringStringLiveData: MediatorLiveData<Pair<String, String>>
    val addedLinkedDishLiveData: MediatorLiveData<AddedLinkedDishInfoModel>
    val clearEvent: SingleEventLiveData<Void>
    val booleanEventData: MutableLiveData<Boolean>
    val zMenuLiveData: MutableLiveData<ZMenu>
    val resourceStatusLiveData: MediatorLiveData<Event<Resource.Status>>

    /**
     * Ignores taps at a negative position and on accordions with no children, so the non-null
     * assertions on childList below cannot fail.
     */
    override fun onAccordionClicked(pos: Int, data: AccordionType2Data) {
        if (isNullOrEmpty(data.childList) || data.childCount == 0 || pos < 0) {
            return
        }

        // The flag flips before either branch runs, so the true branch is the expand path.
        data.isExpanded = !data.isExpanded
        val viewData = if (data.isExpanded) {
            // The backing list is mutated in place without setting rvDataLiveData again, so its
            // observers are not notified. The view learns of the change only through the
            // accordionUpdateLiveData emissions: first UPDATE for the header, then ADD or REMOVE
            // for the children.
            accordionUpdateLiveData.value = MenuAccordionUpdateData(pos, AccordionState.UPDATE, data)
            rvDataLiveData.value?.set(pos, data)
            rvDataLiveData.value?.apply {
                // Children go directly under the header. For example, a header at 3 with two
                // children puts them at 4 and 5, matching the ADD at pos + 1.
                addAll(pos + 1, data.childList!!)
            }
            MenuAccordionUpdateData(pos + 1, AccordionState.ADD, childList = data.childList)
        } else {
            accordionUpdateLiveData.value = MenuAccordionUpdateData(pos, AccordionState.UPDATE, data)
            rvDataLiveData.value?.set(pos, data)
            // Removal is by equality over the whole list, not by range. The REMOVE event still
            // reports pos + 1 with childCount items, so for a header at 3 with two children it
            // covers positions 4 and 5.
            rvDataLiveData.value?.removeAll(data.childList!!.toSet())
            MenuAccordionUpdateData(
                position = pos + 1, state = AccordionState.REMOVE, listSize = data.childCount
            )
        }
        // This second setValue follows the UPDATE one on the same thread, so observers receive
        // both emissions, in order.
        accordionUpdateLiveData.value = viewData
    }

    override val loadingCheckoutLiveData: LiveData<Boolean>?
        get() = expandEvent

    override fun getAlertActionLiveData(): LiveData<AlertActionData> {
        return alertActionLiveData
    }

    override val cartInfoLiveData: LiveData<Event<Resource.Status>>
        get() = resourceStatusLiveData

    override fun setSearchActive(active: Boolean) {
        // Acts only when the requested state differs from the current one. Repeating the same
        // value skips the cart refresh and category handling.
        if (filtersApplied xor active) {
            filtersApplied = active
            refreshCart()
            handleCategorySelection()
        }
    }

    override val pairStringLiveData: LiveData<Pair<String, String>>
        get() = pairStringStringLiveData

    override val linkedDishInfoLiveData: LiveData<AddedLinkedDishInfoModel>
        get() = addedLinkedDishLiveData

    override fun selectedItems2(): HashSet<MenuItemData>? {
        return addedItems
    }

    override fun onAppliedPillClicked(filter: FilterObject.FilterItem) {
        // The applied flag is flipped before removeFilter is called.
        filter.isApplied = !filter.isApplied
        removeFilter(filter)
    }

    override fun clearFilterState() {
        // Nothing is logged unless the interstitial flow is enabled for this menu.
        if (menuRepository.menuInfo?.interstitialConfigData?.isFlowEnabled != true) {
            return
        }
        val maxImpressionCount = menuRepository.menuInfo?.interstitialConfigData?.popupMaxImpressionCount
        // The metric is logged only when the impression cap for this restaurant id has been
        // reached.
        if (!PopupImpressionTracker.canShowPopup(maxImpressionCount, "${menuRepository.resId}")) {
            val resId = "${menuRepository.resId}"
            val impressionCount = PopupImpressionTracker.currentImpressionCount
            val metricBuilder = CustomEventMetric.Builder()
            metricBuilder.eventName = "O2MenuInterstitialPagenotLoaded"
            metricBuilder.firstValue = resId
            metricBuilder.secondValue = "session_expired"
            metricBuilder.thirdValue = impressionCount.toString()
            JumboLogger.log(metricBuilder.build())
        }
    }

    override fun onBottomSheetPillClicked(filterData: SearchData.FilterDialogObject) {
        show(this, null)
    }

    override fun getRvItemsList(): ArrayList<UniversalRvData> {
        val newItems = CartOrderCurator.curateOrderItems(menuUtils.sharedModel.selectedItems, menuUtils.sharedModel)

        val newRvList = ArrayList<UniversalRvData>()
        newItems.forEach { item ->
            newRvList.add(menuUtils.buildCartOrderItemData(item))
        }
        return newRvList
    }

    override fun getSuggestedItemsData(): Pair<List<String>, UniversalRvData?> {
        // Both early returns give an empty id list with no row, so callers can treat them the same
        // way.
        if (menuRepository.isInvalidCartQuantity()) {
            return Pair(ArrayList(), null)
        }
        val itemIds = menuRepository.getSuggestedItemIds()
        if (isNullOrEmpty(itemIds)) {
            return Pair(ArrayList(), null)
        }
        return menuHelper.buildSuggestedItemsData(
            menuRepository.curatorModel,
            menuRepository.menuMap,
            itemIds,
            menuRepository.selectedItems
        )
    }

    override fun getColorConfigLiveData(): LiveData<MenuColorConfig> {
        return colorConfigLiveData
    }

    override fun getStepperPayloadLiveData(): LiveData<StepperPayload> {
        return stepperPayloadLiveData
    }

    override val cartHelper: MenuDataCurator?
        get() = menuHelper

    override fun injectDialogContext(): Context {
        return menuInteraction.getContext()
    }

    override val goldElementLiveDataGetter: LiveData<GoldElementData>
        get() = goldElementLiveData

    override val stringEventLiveData: LiveData<String>
        get() = stringEvent

    override val refreshEventLiveData: SingleEventLiveData<Void>
        get() = refreshEvent

    override fun onFilterKeySelected(filterKey: String) {
        this.snackbarMessageLiveData.value = Event(filterKey)
    }

    override fun triggerClearEvent() {
        // The Void event carries no payload, so null is the only value it can emit.
        clearEvent.setValue(null)
    }

    override fun dismissOverlay() {
        if (menuTracker != null) {
            // Takes the minimum order of the first step of the first freebie offer. It is null
            // when there is no freebie offer or no steps.
            val freebieSteps =
                (menuRepository.dishOffers
                    ?.find { it.offerData is FreebieOffer }
                    ?.offerData as? FreebieOffer)?.offerSteps?.firstOrNull()?.minOrder
            menuTracker.trackMinOrder(
                menuRepository.resId,
                freebieSteps,
                quickNavStrip?.title?.text,
                quickNavStrip?.subtitle?.text,
                menuRepository.freebieItemsPostFilters.size,
                if (quickNavStrip is V2QuickNavStripData) "v2" else "",
            )
        }
    }

    override fun isFavoriteEnabled(): Boolean? {
        return menuRepository.menuInfo?.headerData?.useStickyTabs
    }

    override fun onFavoriteToggled(selection: String?) {
        menuRepository.setSelection(selection)
        menuTitleLiveData.value = menuRepository.resName
        booleanEventData.value = true
        if (menuTracker != null) {
            menuTracker.trackCartInit(menuRepository.initModel, this.menuRepository.resId, selection, menuRepository.isProMember())
        }
        // A pending ZMenu takes priority. A category is selected only when zMenu is null.
        pendingScrollToAction?.apply {
            zMenu?.let {
                zMenuLiveData.postValue(it)
            } ?: menuCategory?.let {
                selectCategory(it)
            }
        }
        // Cleared afterwards so the pending scroll runs at most once per selection.
        pendingScrollToAction = null
    }

    override fun onOfferButtonClicked(btnData: ButtonData?, offer: OfferSnackBarData) {
        // A missing button or click action returns before any tracking happens.
        val clickAction: ActionItemData = btnData?.clickAction ?: return
        UIKitDataTrackerProviderImpl.trackingProvider.trackUserAction(btnData, "tap")
        actionOfferPairLiveData.postValue(Pair(clickAction, offer))
    }

    override fun onOfferSnackBarDismissed(data: OfferSnackBarData) {
        val offerId = data.offerData?.id
        // Marks the matching offer as minimised before the category and cart are rebuilt, so the
        // rebuild uses the new state.
        menuCartStatusHelper.sharedModel.offerSnackBarData
            .firstOrNull { it.offerId == offerId }
            ?.showMinimisedView = true
        handleCategorySelection(true)
        refreshCart()
    }

    override val actionDataLiveData: LiveData<ActionData>
        get() = actionDataEvent

    override fun getRefreshEvent(): SingleEventLiveData<Void> {
        return refreshEvent2
    }

    override val tabsLayoutLiveData: LiveData<Event<MenuTabsLayoutUiData>>
        get() = menuTabsLiveData

    override fun handleSearchResult(res: Pair<String, String>) {
        // res.first is matched against offer ids. res.second overrides the sub-state only on that
        // offer's "UNLOCKED" states.
        menuRepository.offerSnackBarData.forEach { offer ->
            if (offer.offerId == res.first) {
                offer.states?.forEach {
                    if (it.state == "UNLOCKED") {
                        it.overriddenSubState = res.second
                    }
                }
            }
        }
        handleCategorySelection()
    }

    override val customizationFlow: LiveData<Event<CustomizationHelperData>>?
        get() = customizationEvent

    override val infoMessageEvent: LiveData<Event<String>>
        get() = messageLiveData

    override fun onCleared() {
        AddressAndBookmarkManager.removeListener(menuRepository)
        // Reading mainHandler.value creates the handler if it was never used. Passing null removes
        // every pending callback and message, so nothing posted runs after clearing.
        mainHandler.value.removeCallbacksAndMessages(null)
        AddressAndBookmarkManager.removeListener(bookmarkHandler)
        // Cancels any in-flight interstitial fetch and drops its response and scope so they are
        // not kept past the ViewModel.
        menuRepository.menuInterstitialFlowHelper.let {
            it.fetchJob?.cancel()
            it.interstitialResponse = null
            it.coroutineScope = null
        }
        super.onCleared()
    }

    override fun onDishTagClicked(filter: FilterObject.FilterItem) {
        removeFilter(filter)
    }

    override fun onFilterChanged(filter: FilterObject.FilterItem) {
        removeFilter(filter)
    }

    override fun onFilterDialogClearAllClicked(list: List<FilterObject.FilterItem>) {
        // The AND filters are collected into a separate list first. That way, removing them from
        // appliedFilters below does not modify the collection being iterated.
        val andFilters = menuRepository.menuFilter?.appliedFilters
            ?.filter { it.options == MenuFilter.FilterOptions.AND }
        andFilters?.forEach { filter ->
            menuRepository.menuFilter?.let {
                (it.appliedFilters as ArrayList<MenuFilter.FilterDTO>).remove(filter)
            }
        }
        if (menuTracker != null) {
            menuTracker.trackFilterClearAll(menuRepository.resId)
        }
        // Clears the dialog selection with empty include, exclude and text sets. The filters are
        // refreshed only after that.
        onFiltersAppliedFromDialog(emptySet(), emptySet(), emptyMap())
        menuRepository.menuFilter?.refreshFilters()
    }

    override fun getCurrentTabId(): String? {
        return currentSearchQuery
    }
}
