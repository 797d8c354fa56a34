package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.tracking.MessageType
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.zomato.android.zcommons.data.polling.PollDataConfig
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tab.SearchBarData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Menu screen state exposed as LiveData, plus sort and filter handling, call-server polling,
 * gold-state callbacks and snackbar tracking on top of the shared menu/cart model.
 */
class MenuFragmentViewModelImpl(
    private val menuRepository: MenuCartSharedModel,
    private val menuHelper: MenuDataCurator,
    private val menuUtils: CartOrderItemCurator,
    private val menuTracker: MenuCartTracker?,
    private val menuInteraction: MenuFilterCallbacks,
    private val eventFlow: kotlinx.coroutines.flow.z<Any?>
) : ViewModel(), FilterDialogCallbacks, MenuViewModelContract,
    CartPoller.CartPollCommunicator, BookmarkStateListener, FilterSectionsListener {

    private var cartModel: CartPoller? = null // holds the polling object
    private var hasPendingFlag = false

    private val rvDataLiveData: MediatorLiveData<ArrayList<UniversalRvData>?> =
        MediatorLiveData<ArrayList<UniversalRvData>?>()
    private val universalRvLiveData: MutableLiveData<UniversalRvData?> = MutableLiveData()
    private val customizationLiveData: MutableLiveData<Event<CustomizationHelperData>> =
        MutableLiveData()
    private val actionItemLiveData = MutableLiveData<Event<ActionItemData?>?>()
    private val actionOfferPairLiveData = MutableLiveData<Pair<ActionItemData?, OfferSnackBarData?>>()
    private val refreshEvent: SingleEventLiveData<Void> = SingleEventLiveData()
    private val searchBarLiveData = MutableLiveData<SearchBarData>()
    private var quickNavStripLiveData = MutableLiveData<BaseQuickNavStripData>()
    private val restaurantLiveData = MutableLiveData<Event<Restaurant?>?>()
    private val objectLiveData = MediatorLiveData<Any>()
    private val maxQuantityLiveData = MediatorLiveData<MenuItemMaxQuantityAllowedPayload>()
    private val booleanLiveData = MutableLiveData<Boolean>()
    private val booleanStringData = MutableLiveData<Pair<Boolean, String?>>()

    private val loadCachedCartLiveData = MediatorLiveData<Event<Void?>>()

    private val clearEvent = MutableLiveData<Event<Void?>>()
    private val zMenuLiveData = MutableLiveData<ZMenu>()

    private val checkoutButtonData: MutableLiveData<MenuCheckoutButtonData> =
        MutableLiveData()

    // FAB
    private val fabListLiveData = MutableLiveData<Pair<MenuFab.FabListData?, String>>()
    private val placeholderLiveData: MediatorLiveData<UniversalRvData?> =
        MediatorLiveData<UniversalRvData?>()

    private val scheduleSelectorEvent =
        SingleEventLiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>>()

    /**
     * Bound to the main looper, so the delayed runnables from onSortChanged run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var currentSearchQuery: String? = null

    private var itemTimeStamps: HashMap<String, ItemTimeStampData> =
        hashMapOf()

    private var lastSnackbarState: String? = null
    private var lastFreebieState: String? = null
    private var cartTrackingData: OfferTracker? = null

    /**
     * The bookmark adapter shares this ViewModel's event flow and scope, so its work ends with the
     * ViewModel.
     */
    private val bookmarkHandler = BookmarkListenerAdapter(eventFlow, viewModelScope)

    override fun checkAndUpdateBookmarkState(data: ToggleButtonData?, sourceId: String): Boolean {
        // Returns true only when there was toggle data to hand to BookmarkHelper.
        if (data != null) {
            BookmarkHelper.onToggleClicked(data, sourceId, this, bookmarkHandler)
            return true
        }
        return false
    }

    override fun getQuickNavStripLiveData(): LiveData<BaseQuickNavStripData> {
        return quickNavStripLiveData
    }

    override fun onSortChanged(
        items: ArrayList<*>?,
        selectedItemIds: ArrayList<*>?,
        sortingType: MenuSortingType,
        query: String?
    ) {
        // The clear event goes out and all pending handler callbacks are dropped, so a
        // DispatchRunnable queued by an earlier sort cannot fire after this reset.
        clearEvent.setValue(Event(null))
        handler.removeCallbacksAndMessages(null)

        val menuFilter = menuRepository.menuFilter
        menuFilter?.clear()

        // Filter sections are rebuilt only from the first filter container; with no containers a
        // null list is passed.
        onFilterSectionsLoaded(
            getFilterDialogObject()?.filterContainerList?.getOrNull(0)?.sectionalFilterList,
            menuTracker
        )

        filterVisibleItems()
        // A fresh DispatchRunnable with code 1 is queued to run 400 ms after the visible items
        // were filtered.
        handler.postDelayed(DispatchRunnable(this, 1), 400)
    }

    /////////////////////////////////// ZMenu LiveData starts ////////////////////////
    override fun getZMenuLiveData(): LiveData<ZMenu> {
        return zMenuLiveData
    }
    /////////////////////////////////// ZMenu LiveData ends ////////////////////////

    fun setMenuItemCount(count: Int, itemId: String?) {
        // Returns without changes when menuInfo or its tabs are null. Each tab is searched, but
        // only the first menu with the id in each tab gets the count.
        for (cat in menuRepository.menuInfo?.menuTabs ?: return) {
            val menu: ZMenu? = cat.menus?.find { it.id == itemId }
            if (menu != null) {
                menu.itemCount = count
            }
        }
    }

    override fun getMenuTabById(tabId: String?): ZMenuTab? {
        // A null id returns null instead of matching a tab whose id is null.
        if (tabId == null) {
            return null
        }
        return menuRepository.menuInfo?.menuTabs?.find { it.id == tabId }
    }

    fun startCallServerPolling(pollDataConfig: PollDataConfig?) {
        // Any running poller is stopped before it is replaced, so two pollers never run at the
        // same time.
        cartModel?.explicitStop()
        cartModel = CartPoller(menuRepository, this, pollDataConfig, 30L)
        // Delay is pollDelayInSeconds from the menu's call-server poll config, falling back to 30
        // s, converted to milliseconds, so a value of 15 gives 15000 ms.
        cartModel?.explicitStart(listener = object : LifecycleAwarePoller.Listener {
            override fun onSuccess(o: Any?) {
                val callServerData: CallServerData? = o as CallServerData?
            }

            // restart polling from scratch after a failure
            override fun onError(e: Exception?) {
                // The reference is cleared first, so the restart below does not call explicitStop
                // on the poller that just failed.
                cartModel = null
                startCallServerPolling(pollDataConfig)
            }
        }, delayInMillis = (menuRepository.menuInfo?.callServerData?.pollConfig?.pollDelayInSeconds
            ?: 30L) * 1000L)
    }

    override fun toCartOrderItem(orderItem: OrderItem): CartOrderItemData {
        return menuUtils.buildCartOrderItemData(orderItem)
    }

    override fun getOrderScheduleLiveData(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.ButtonClickListener?>> {
        return scheduleSelectorEvent
    }

    override fun onSearchQueryChanged(query: String?) {
        this.currentSearchQuery = query
    }

    override fun buildOfferSheetModel(data: ActionData?): OfferItemSelectionSheetModel? {
        // Once the MOV freebie is reached, auto-add is turned off on the first dish offer whose
        // offerData is null or a FreebieOffer; if that first match has null offerData, nothing
        // changes.
        if (true == menuRepository.checkHasMovReachedFreebie()) {
            menuRepository.getDishOffers()?.find { it.offerData == null || it.offerData is FreebieOffer }?.offerData?.let { it as? FreebieOffer }?.shouldAutoAddFromCartOnMovSuccess =
                false
        }
        // The first config whose non-null templateId equals the sheet's template id wins; null is
        // returned when data is not an OfferItemSelectionSheetData or nothing matches.
        menuRepository.menuInfo?.itemSelectSheetConfigs?.forEach model@{ model ->
            if ((model.templateId != null && model.templateId == (data as? OfferItemSelectionSheetData)?.sheetTemplateId)) {
                return OfferItemSelectionSheetModel(
                    model.templateId, model.itemCardType, model.states,
                    (data as? OfferItemSelectionSheetData)?.source
                )
            }
        }
        return null
    }

    override fun getUniversalRvItemsLiveData(): LiveData<ArrayList<UniversalRvData>?> {
        return rvDataLiveData
    }

    // Runs the action and fires the matching callback when it moves the gold state into or out of "unlock completed"
    fun trackAndPerformAction(action: Int, postAction: () -> Unit) {
        val preActionState = menuRepository.goldState.value?.first
        postAction.invoke()
        val currentState = menuRepository.goldState.value?.first
        // Both callbacks are built each time, but at most one is invoked.
        val trackRegister = TrackAndPerformAction1(this, action)
        val trackUnRegister = TrackAndPerformAction2(this, action)
        // UNLOCK_COMPLETED and UNLOCK_COMPLETED_BUT_HIDDEN both count as unlocked, so moving
        // between those two fires neither callback.
        if ((preActionState == GoldState.UNLOCK_COMPLETED || preActionState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN).not()
            && (currentState == GoldState.UNLOCK_COMPLETED || currentState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN)
        ) {
            trackRegister.invoke()
        } else if ((preActionState == GoldState.UNLOCK_COMPLETED || preActionState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN)
            && (currentState == GoldState.UNLOCK_COMPLETED || currentState == GoldState.UNLOCK_COMPLETED_BUT_HIDDEN).not()
        ) {
            trackUnRegister.invoke()
        }
    }

    fun trackMessageSnackBar(
        messageType: MessageType,
        snackBarText: String?,
        offerSnackBarData: OfferSnackBarData?
    ) {
        // Null or empty snackbar text is never tracked.
        if (TextUtils.isEmpty(snackBarText).not()) {
            if (messageType == MessageType.TYPE_FREEBIE) {
                // The OfferTracker is created on the first freebie message and reused afterwards.
                if (cartTrackingData == null) {
                    cartTrackingData = OfferTracker(menuRepository)
                }
                val newState = offerSnackBarData?.newSnackbarState
                // This is "default" until the user has availed a freebie, then "item_added"; it is
                // never null here because the tracker was just ensured.
                val newFreebieState = cartTrackingData?.let {
                    if (it.sharedModel.freebieAvailedByUser == null) {
                        "default"
                    } else {
                        "item_added"
                    }
                }
                val additionalTrackingInfo: HashMap<String?, String?> = hashMapOf(
                    MENU_NEW_SNACKBAR_STATE to newState,
                    MENU_NEW_FREEBIE_STATE to newFreebieState,
                    MENU_MIN_ORDER_STRING to cartTrackingData?.minOrderString,
                    MENU_ADDED_FREEBIE_STRING to cartTrackingData?.freebieCountString
                )
                // only track when the snackbar or freebie state changed since the last tracked message
                if (offerSnackBarData != null && (!lastSnackbarState.equals(
                        newState,
                        false
                    ) || !lastFreebieState.equals(
                        newFreebieState,
                        false
                    ))
                ) {
                    menuTracker?.trackMessageShown(
                        menuRepository.resId,
                        snackBarText,
                        messageType,
                        menuRepository.restaurant?.costForOne ?: 0.0,
                        additionalTrackingInfo
                    )
                    // The last states are stored only after a message is tracked, so an untracked
                    // message does not reset the comparison.
                    lastSnackbarState = newState
                    lastFreebieState = newFreebieState
                }


            } else {
                // Non-freebie messages are tracked on every call, with no state comparison and no
                // extra info.
                menuTracker?.trackMessageShown(
                    menuRepository.resId, snackBarText, messageType,
                    menuRepository.restaurant?.costForOne ?: 0.0, null
                )
            }
        }
    }

    override fun getMaxQuantityAllowedEvent(): LiveData<MenuItemMaxQuantityAllowedPayload> {
        return maxQuantityLiveData
    }

    override fun onActionItemClicked(data: ActionItemData?) {
        actionItemLiveData.value = Event(data)
    }

    /**
     * Buffered so a send only suspends once the buffer is full, not while waiting for a collector.
     */
    val subcategoryRailChannel = Channel<MenuSubcategoryRailData?>(Channel.BUFFERED)


    override fun getCartStateFlow(): kotlinx.coroutines.flow.y<Any?> = eventFlow

    override fun onSubcategoryRailSelected(data: MenuSubcategoryRailData?) {
        // Sent from viewModelScope on the main dispatcher, so a pending send is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) { subcategoryRailChannel.send(data) }
    }

    fun updateCurator(sourceId: String?) {
        // This pair is posted even when there is no curator model; the other updates below are
        // skipped in that case.
        booleanStringData.value = Pair(true, sourceId)
        val model = menuRepository.curatorModel

        if (model != null) {
            searchBarLiveData.value = menuHelper.getSearchBar(model)

            universalRvLiveData.value =
                menuHelper.getHeaderData(model, menuRepository.isLoading())

            rvDataLiveData.value = menuHelper.buildSnippetList(
                model,
                menuInteraction.isMenuVisible(),
                getSelectedTabName()
            )
        }
    }

    override fun onFabItemSelected(item: MenuFab.FabListData?, position: Int) {
        // A selected FAB item is dropped when the restaurant name is null.
        menuRepository.getResName()?.let{
            fabListLiveData.value = Pair(item,it)
        }
    }

    override fun getUniversalRvDataLiveData(): LiveData<UniversalRvData?> {
        return placeholderLiveData
    }

    companion object {
        const val MENU_NEW_SNACKBAR_STATE = "var6"
        const val MENU_NEW_FREEBIE_STATE = "var7"
        const val MENU_MIN_ORDER_STRING = "var8"
        const val MENU_ADDED_FREEBIE_STRING = "var9"
    }
}
