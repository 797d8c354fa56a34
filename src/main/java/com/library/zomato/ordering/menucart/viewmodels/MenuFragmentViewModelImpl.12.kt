package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SnackbarStates
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.library.zomato.ordering.menucart.filter.MenuQuickLinksFilterHelper
import com.library.zomato.ordering.menucart.filter.MenuSortingHelper
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuInteraction
import com.library.zomato.ordering.menucart.repo.MenuRepo
import com.library.zomato.ordering.menucart.repo.MenuRepoUtils
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.tracking.MenuTracking
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.utils.MiniCartCurator
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterSheetInteraction
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.data.FilterSections
import com.library.zomato.ordering.utils.RefreshDispatcher
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.concurrency.AppDispatchers
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.Pair
import kotlinx.coroutines.launch

/**
 * One-shot UI actions go out through Event or SingleEventLiveData. Ongoing state goes out through
 * plain MutableLiveData. Many interface methods are deliberately empty for this screen.
 */
class MenuFragmentViewModelImpl(
    private val mainRepo: MenuRepo,
    private val helper: MenuDataCurator,
    private val stepperData: MiniCartCurator,
    private val menuTrackingHelper: MenuTracking?,
    private val menuFilterCallbacks: MenuFilterCallbacks?,
    private val filterData: MenuQuickLinksFilterHelper,
    private val sectionHandler: MenuSortingHelper
) : ViewModel(),
    FilterSheetInteraction,
    MenuCartViewContract,
    MenuInteraction.Listener,
    HomeSnippetActionHandler,
    MenuQuickLinksFilterHelper {

    private val fabButtonLiveData: MutableLiveData<MenuFabButtonData> = MutableLiveData()
    private val checkoutButtonLiveData: MutableLiveData<MenuCheckoutButtonData> = MutableLiveData()
    private val bottomSheetLiveData: MutableLiveData<Event<GenericBottomSheetData>> = MutableLiveData()
    private val bottomSheetPromoLiveData: MutableLiveData<Event<PromoDetailsFragment.InitModel>> = MutableLiveData()
    private val restaurantEvent: MutableLiveData<Event<Restaurant>> = MutableLiveData()
    private val scrollEvent: MutableLiveData<Event<Int>> = MutableLiveData()
    private val searchCustomizationEvent: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    private val tertiaryCustomizationEvent: MutableLiveData<Event<CustomizationHelperData>> = MutableLiveData()
    private val videoPlaybackEvent: MutableLiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> = MutableLiveData()
    private val restaurantStringEvent: MutableLiveData<Event<Pair<String, Restaurant>>> = MutableLiveData()
    private val goldPlanBottomSheetEvent: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = MutableLiveData()

    private val pageRefreshRequestEvent: MutableLiveData<Event<ActionItemData>> = MutableLiveData()
    private val bottomSheetRefreshData: MutableLiveData<Event<String>> = MutableLiveData()
    private val closeScreenEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    private val searchEnteredListener: SingleEventLiveData<Void> = SingleEventLiveData()
    private val callServerStateLiveData: MutableLiveData<Pair<HashMap<String, CallServerStateData>, String>> = MutableLiveData()
    private val booleanStringLiveData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    private val intStringLiveData: MutableLiveData<Pair<Int, String>> = MutableLiveData()
    private val titleLiveData: MutableLiveData<String> = MutableLiveData()
    private val intStringPairEvent = MutableLiveData<Pair<String, Int>>()
    private val showAddressPickerEvent = SingleEventLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>>()
    private var trackedItems = HashSet<MenuItemData>()
    private var itemTimeStamps = HashMap<String, ItemTimeStampData>()
    private var pdpV2Experiment = false
    private val animateSnippetData: LiveData<StepperPayload> = MutableLiveData()
    private val refreshEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private var hasPendingFlag: Boolean = false

    override fun getFabButtonLiveData(): LiveData<MenuFabButtonData> = fabButtonLiveData

    override fun getCheckoutButtonLiveData(): LiveData<MenuCheckoutButtonData> = checkoutButtonLiveData

    override fun showBottomSheet(data: GenericBottomSheetData?) {
        // data may be null, so observers can receive an Event with null content.
        bottomSheetLiveData.value = Event(data)
    }

    override fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?) {
        bottomSheetPromoLiveData.value = Event(initModel)
    }

    override fun getRestaurantEvent(): LiveData<Event<Restaurant>> = restaurantEvent

    /**
     * Sends discount tracking when the sheet is hidden. The min order comes from the first step of
     * the first freebie offer and is null if there is none. The strip type is "v2" only for a V2
     * strip and empty otherwise.
     */
    override fun hideBottomSheet() {
        // send tracking data
        menuTrackingHelper?.trackDiscountApplied(
            mainRepo.resId,
            (mainRepo.getDishOffers()?.firstOrNull { it.offerData is FreebieOffer }?.offerData as? FreebieOffer)?.offerSteps?.firstOrNull()?.minOrder,
            (quickNavStrip as? BaseQuickNavStripData)?.title?.text,
            (quickNavStrip as? BaseQuickNavStripData)?.subtitle?.text,
            mainRepo.freebieItemsPostFilters.size,
            if (quickNavStrip is V2QuickNavStripData) V2_QUICK_NAV_STRIP_TYPE else ""
        )
    }

    override fun dismissSheet() {
        // The payload type is Void, so null is the only value that can be set. Setting it fires
        // the one-shot event.
        searchEnteredListener.value = null
    }

    override fun closeScreen() {
        // As with dismissSheet, the null value is only the trigger for the one-shot close event.
        closeScreenEvent.value = null
    }

    override fun getVideoPlaybackEvent(): LiveData<Event<Pair<BaseVideoData, PlaybackInfo>>> = videoPlaybackEvent

    override fun openOrderScheduleSelector(data: ActionItemData?) {
        // The action data is passed on only when it is an ApiCallActionData. Any other type gives
        // null.
        val initModel = OrderScheduleSelectorFragment.InitModel(
            OrderScheduleSelectorFragment.Companion.EntryPoint.TYPE_MENU,
            data?.actionData as? ApiCallActionData
        )
        // The listener holds a reference to this ViewModel. A button click is routed through
        // RefreshDispatcher with an OrderScheduleActionListener wrapping it.
        val listener = object : OrderScheduleSelectorFragment.ButtonClickListener {
            override fun onButtonClicked(data: ActionItemData?) {
                RefreshDispatcher.dispatch(data, OrderScheduleActionListener(this@MenuFragmentViewModelImpl))
            }
        }
        showAddressPickerEvent.value = Pair(initModel, listener)
    }

    override fun onActionResult(response: Any?) {
        // Nothing to do here
    }

    override fun updateGoldPlan(selectedPlan: GoldPlanResult?) {
        mainRepo.updateGoldPlan(selectedPlan)
    }

    override fun onRawEvent(rawEvent: Any?) {
    }

    override fun onGoldActionButtonClicked(source: Int) {
        // The source is passed through to the gold state update.
        performGoldAction(source) {
            mainRepo.updateGoldState(
                0, actionSource = source
            )
        }
    }

    override fun onPillClickListener(data: ActionItemData?, filterItemData: FilterObject.FilterItem?) {
        // NOOP
    }

    override fun onAddOnsToggled(item: AddOnsCollapsibleData) {
        // Nothing to do here.
    }

    override fun getSearchCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = searchCustomizationEvent

    override fun getTertiaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>> = tertiaryCustomizationEvent

    override fun getGoldPlanBottomSheetEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>> = goldPlanBottomSheetEvent

    override fun onActionItemTapped(actionData: ActionItemData?) {
        // A null action emits no refresh event.
        actionData ?: return
        pageRefreshRequestEvent.value = Event(actionData)
    }

    override fun onItemActionClicked(item: MenuItemData, actionData: ActionItemData?) {
    }

    override fun onItemViewed(item: MenuItemData) {
    }

    override fun onV2ImageTextSnippetType70ItemViewed(v2ImageTextSnippetType70Data: ZV2ImageTextSnippetType70Data?) {
    }

    /**
     * Returns true only when isFlowEnabled is explicitly true (null counts as false), interstitial
     * recommendations are non-empty, and the helper reports a fresh page for the current KOT-sent
     * state.
     */
    override fun isCartEditable(): Boolean {
        val isFlowEnabled = mainRepo.menuInfo?.interstitialConfigData?.isFlowEnabled
        val isInterstitialEnabled = isFlowEnabled != null && isFlowEnabled
        if (isInterstitialEnabled.not()) {
            return false
        } else {
            val menuInterstitialFlowHelper = mainRepo.menuInterstitialFlowHelper
            val isCartItemsKotSent = MenuRepoUtils.getIsCartItemsKotSent(mainRepo)
            val recommendations = menuInterstitialFlowHelper.interstitialItemResponse?.recommendations
            return if (recommendations.isNullOrEmpty().not()) {
                menuInterstitialFlowHelper.isFreshPage(isCartItemsKotSent)
            } else {
                false
            }
        }
    }

    override fun updateRestaurantBookmarkState(
        bookmarked: Boolean,
        resId: String,
        data: Any?,
        sourceId: String
    ) {
        // bookmarked moves from the first argument here to the last argument in updateFilter. Keep
        // this order when changing either signature.
        menuFilterCallbacks?.updateFilter(resId, data, sourceId, bookmarked)
    }

    override fun getBooleanStringLiveData(): LiveData<Pair<Boolean, String>> =
        booleanStringLiveData

    override fun getTitleLiveData(): LiveData<String> = titleLiveData

    override fun getIntStringLiveData(): LiveData<Pair<Int, String>> = intStringLiveData

    override fun getRestaurantStringEvent(): LiveData<Event<Pair<String, Restaurant>>> = restaurantStringEvent

    override fun getIntStringPairEvent(): LiveData<Pair<String, Int>> = intStringPairEvent

    override fun getCallServerStateLiveData(): LiveData<Pair<HashMap<String, CallServerStateData>, String>> =
        callServerStateLiveData

    override fun refreshMenu() {
    }

    override fun getFilterTrackingData(): SearchTrackingHelperData? {
        return null
    }

    override fun openMenuPage(){
    }

    override fun getRefreshEnabledLiveData(): LiveData<Boolean> = refreshEnabledLiveData

    /**
     * The filter helper methods this class implements are forwarded to the injected filterData
     * instance.
     */
    override fun onFilterSectionsLoaded(
        filterSections: MutableList<FilterSections>?,
        filterTrackingData: MenuTracking?
    ) {
        filterData.onFilterSectionsLoaded(filterSections, filterTrackingData)
    }

    override suspend fun computeAppliedKeys(
        initFilterItems: List<FilterObject.FilterItem>?,
        filterItems: List<FilterObject.FilterItem>?
    ): List<String> {
        return filterData.computeAppliedKeys(initFilterItems, filterItems)
    }

    override fun onSearchSubmitted(searchQuery: String?) {
        bottomSheetRefreshData.value = Event(searchQuery)
    }

    override fun scrollToPosition(position: Int) {

    }
    override fun indexOfItem(items: MutableList<*>?, otherItems: ArrayList<*>?, isParentData: Boolean): Int {
        return filterData.indexOfItem(items, otherItems, isParentData)
    }

    override fun shouldFixSheetHeight(): Boolean {
        return true
    }

    override fun getDialogFixedMaxHeight(): Int {
        return 65
    }

    /**
     * Dismissing this dialog refreshes the page with no action data.
     */
    override fun dismissDialog2() {
        refreshPage(null)
    }

    override fun shouldTrackFilterModel(): Boolean {
        return false
    }

    override fun getPageSource(): String {
        return "menu"
    }

    override fun isSearchFlow(): Boolean {
        return false
    }

    override fun onItemCountUpdated(pair: Pair<Int, Boolean>?) {
    }

    override fun onCollapsibleItemClicked(data: MenuCollapsibleItemData?) {
    }

    override fun refreshData() {

    }

    override fun addItem(item: MenuItemData, orderItem: OrderItem?, amount: Int, source: String) {}
    override fun removeItem(item: MenuItemData, itemCount: Int, source: String) {}

    override fun refreshCart(shouldConsumeScroll: Boolean, deeplinkUrl: String?){}

    override fun refreshCart3(){

    }

    override fun triggerItemImpressionEventJob() {
        // These values are read now, before the background launch. timeStamps refers to the same
        // HashMap as itemTimeStamps, not a copy, so later changes to the map are still visible to
        // the tracking call.
        val timeStamps = itemTimeStamps
        val resId = mainRepo.resId
        val orderType = mainRepo.initModel.orderType
        val menuTrackingSessionId = mainRepo.menuTrackingSessionId
        // Exceptions from impression tracking go to MenuTrackingImpl.exceptionHandler instead of
        // propagating out of the background scope.
        AppDispatchers.backgroundScope.launch(MenuTrackingImpl.exceptionHandler) {
            menuTrackingHelper?.trackItemImpressions(timeStamps, resId, orderType, menuTrackingSessionId)
        }
        // The set is copied into a new list that is handed to tracking, so the clear at the end of
        // this method does not empty what tracking received.
        val finalList = arrayListOf<MenuItemData>()
        finalList.addAll(trackedItems)
        // Only the first copied item's search tracking data is used, and HashSet iteration order
        // is unspecified, so "first" is an arbitrary item. If the set is empty or that item has no
        // search data, no search impression is sent, but the set is still cleared.
        finalList.getOrNull(0)?.menuSearchTrackingData?.let { menuSearchTrackingData ->
            val matchWord = menuSearchTrackingData.matchWord
            val curatorModel = mainRepo.curatorModel
            // The pills map is always empty here, so buildPillsJson always receives an empty map
            // from this path.
            val queryTrackingData = Pair(HashMap<String, Any>(), finalList)
            menuTrackingHelper?.trackCartLoaded(
                mainRepo.resId, matchWord,
                MenuCartHelper.buildSearchTrackingJson(queryTrackingData.second),
                MenuCartHelper.joinFilterCodes(
                    curatorModel?.menuFilter?.filterDTOs
                ),
                MenuCartHelper.selectedItemIdsJson(mainRepo.selectedItems),
                mainRepo.resName, "O2MenuSearchResultsImpression" ,mainRepo.resName?.let { tab -> findTabByName(tab)?.name } ?: "",
                MenuCartHelper.buildPillsJson(
                    queryTrackingData.first
                ),
                ""
            )
        }
        // The set is cleared on every call, whether or not a search event was sent, so each call
        // reports only items gathered since the previous call.
        trackedItems.clear()
    }

    override fun getSnackbarStates(id: String?): SnackbarStates? {
        // Returns the first offer whose offerId equals id, or null if none matches. A null id
        // matches an offer whose offerId is null.
        return mainRepo.offerSnackBarData.find { it.offerId == id }
    }

    companion object {
        private const val V2_QUICK_NAV_STRIP_TYPE = "v2"
    }

    /**
     * modelClass is never checked. This factory only ever builds MenuFragmentViewModelImpl, and
     * the unchecked cast fails when the result is used as any other type. The interaction argument
     * is non-null here, although the ViewModel accepts null.
     */
    class MenuFragmentViewModelFactory(
        private val repo: MenuRepo,
        private val dataCurator: MenuDataCurator,
        private val miniCartCurator: MiniCartCurator,
        private val tracking: MenuTracking?,
        private val interaction: MenuFilterCallbacks,
        private val menuQuickLinksFilterHelper: MenuQuickLinksFilterHelper,
        private val menuSortingHelper: MenuSortingHelper
    ) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MenuFragmentViewModelImpl(
                repo,
                dataCurator,
                miniCartCurator,
                tracking,
                interaction,
                menuQuickLinksFilterHelper,
                menuSortingHelper
            ) as T
        }
    }
}
