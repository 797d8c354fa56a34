package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.home.BookmarkListenerAdapter
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.UpdateItemEventModel
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.repo.menuInventory.InventoryItemDTO
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequest
import com.library.zomato.ordering.menucart.repo.menuInventory.MenuInventoryRequestItemDTo
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.Version
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterActionListener
import com.library.zomato.ordering.utils.InstantCartItemEvent
import com.library.zomato.ordering.utils.SharedFlowFactory
import com.library.zomato.ordering.utils.ViewModelScopeHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.perftrack.PerfTracker
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * ViewModel behind the menu page. It turns repository LiveData into UI state and delegates
 * FilterSectionsListener to menuQuickLinksHelper.
 */
class MenuFragmentViewModelImpl(
    val repo: MenuCartSharedModel,
    val dataCurator: MenuDataCurator,
    val miniCartCurator: CartOrderItemCurator,
    val tracker: MenuCartTracker?,
    val interaction: MenuFilterCallbacks,
    menuQuickLinksHelper: FilterSectionsListener,
    menuSortingHelper: MenuSorter,
) : ViewModel(),
    FilterActionListener,
    MenuViewModelContract,
    CartPoller.CartPollCommunicator,
    BookmarkStateListener,
    FilterSectionsListener by menuQuickLinksHelper {

    // Set once the menu page open has been tracked
    var isMenuOpenTracked = false
    var cartPoller: CartPoller? = null

    val menuRvItemsLD: MediatorLiveData<ArrayList<UniversalRvData>> = MediatorLiveData()
    val bottomButtonsData: MutableLiveData<BottomButtons?> = MutableLiveData()
    val uiSnippetLiveData: MutableLiveData<SnippetResponseData?> = MutableLiveData()
    val showCheckoutOnLandingInstant: SingleEventLiveData<Void?> = SingleEventLiveData()
    val switchCartType: SingleEventLiveData<Void?> = SingleEventLiveData()
    val showCoachmarkLiveData: MutableLiveData<Event<Restaurant?>> = MutableLiveData()
    val checkoutItem: MutableLiveData<MenuCheckoutButtonData?> = MutableLiveData()
    var quickNavStripLD: MutableLiveData<BaseQuickNavStripData?> = MutableLiveData()
    val offerSnackBarLD: MutableLiveData<OfferSnackBarData?> = MutableLiveData()
    val updateActionSnackBarLD: MutableLiveData<Pair<ActionItemData?, OfferSnackBarData?>?> = MutableLiveData()

    init {
        MutableLiveData<Any>()
    }

    val toolbarSearchBarLD: MutableLiveData<SearchBarData?> = MutableLiveData()
    val noContactRestaurantData: MutableLiveData<UniversalRvData?> = MutableLiveData()
    val noContactMenuFabLiveData: MutableLiveData<MenuFabButtonData?> = MutableLiveData()
    val searchItemFabLD: MutableLiveData<MenuFabData?> = MutableLiveData()
    val clearFlowLiveData: SingleEventLiveData<SearchBottomSheetColorConfig?> = SingleEventLiveData()
    val remindUserOfPendingMessages: SingleEventLiveData<Void?> = SingleEventLiveData()
    val finishMenuPageLD: SingleEventLiveData<Void?> = SingleEventLiveData()
    val genericBottomSheet: MutableLiveData<Event<GenericBottomSheetData>?> = MutableLiveData()
    val promoDetailsLD: MutableLiveData<Event<PromoDetailsFragment.InitModel>?> = MutableLiveData()
    val longDescLD: MutableLiveData<Event<Int?>?> = MutableLiveData()
    val startCheckoutFlow: MutableLiveData<Event<Bundle?>?> = MutableLiveData()
    val confirmPlaceOrder: MutableLiveData<AlertActionData?> = MutableLiveData()
    val proBackAction: MutableLiveData<Event<String?>?> = MutableLiveData()
    val showProRnPToast: MediatorLiveData<Event<String?>?> = MediatorLiveData()
    val parentRestaurantLiveData: MediatorLiveData<Event<Void?>?> = MediatorLiveData()
    val goldUnlockPopup: MutableLiveData<Event<GoldUnlockPopupData>?> = MutableLiveData()
    val customAlertPopupLD: MutableLiveData<Event<CustomAlertPopupData>?> = MutableLiveData()

    val showFoodToggleLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val showLinkedDishLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val showSuggestionsLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val updateLinkedDishLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val removeFoodToggleLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val addFoodToggleLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val navigateToProPopUpLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val openCustomizationLD: MutableLiveData<Event<CustomizationHelperData>?> = MutableLiveData()

    val videoPlaybackLD: MutableLiveData<Event<Pair<BaseVideoData, PlaybackInfo>?>?> = MutableLiveData()

    val videoSeekStateLD: MutableLiveData<GoldElementData?> = MutableLiveData()
    val snackBarDataLD: MutableLiveData<Event<Pair<String?, Restaurant?>?>?> = MutableLiveData()
    val isMenuFragmentActive: SingleEventLiveData<Boolean?> = SingleEventLiveData()
    val isTtdFragmentActive: SingleEventLiveData<Boolean?> = SingleEventLiveData()
    val goldActionEventLD: MediatorLiveData<Event<GoldActionWithTrackingData>?> =
        MediatorLiveData<Event<GoldActionWithTrackingData>?>().apply {
            // Forwards every gold action from the repository unchanged.
            addSource(repo.actionItemDataLD) { value = it }
        }
    val showGoldPlanPopupLiveData: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel>?> = MutableLiveData()
    val goldActionLD: MutableLiveData<Event<ActionItemData>?> = MutableLiveData()
    val closeBottomSheet: MutableLiveData<Event<String?>?> = MutableLiveData()
    val menuCheckoutDataFetched: SingleEventLiveData<Void?> = SingleEventLiveData()
    val menuDataFetched: SingleEventLiveData<Void?> = SingleEventLiveData()
    val impressionTabsData: MutableLiveData<Event<MenuTabsLayoutUiData?>?> = MutableLiveData()
    val dismissPopupWindowData: MutableLiveData<Pair<Boolean?, String?>?> = MutableLiveData()
    val nitroOverlayData: MutableLiveData<Event<Void?>?> = MutableLiveData()
    val initiateSearch: MutableLiveData<Pair<String?, Int?>?> = MutableLiveData()
    val cameraFabLiveData: MediatorLiveData<NitroOverlayData?> = MediatorLiveData()

    init {
        currentSearchPlaceHolder = MutableLiveData()
        scrollDownSearchBarLD = MutableLiveData()
        selectedTabId = MutableLiveData()
        updateShowFoodToggleLD = MutableLiveData()
        updateTotalBtnVisibilityLD = MutableLiveData()
        progressBarLD = MutableLiveData()
        callServerStatesLD = MutableLiveData()
        appBarBgLD = MutableLiveData()
        // The POR rail starts in state 1 with no rail id; the cart handler above reads this pair
        // before replacing it.
        porRailStateLD = MutableLiveData(Pair(1, null))
        sliderModifiedAppbarLD = MutableLiveData()
        customPageSlider = SingleEventLiveData()
        listItemClicked = SingleEventLiveData()
        imageClicked = SingleEventLiveData()
        changeToolbarTitleLD = SingleEventLiveData()
        liveResultsLD = MutableLiveData()
        showGoldSealLiveData = SingleEventLiveData()
        showKAFilterButtonLD = SingleEventLiveData()
    }

    var snackbarOfferHelper: SnackbarOfferHelper = SnackbarOfferHelper(repo)

    init {
        freebieQuickNavBuilder = FreebieQuickNavBuilder(repo)
        shouldCheckLocationServiceability = MutableLiveData()
        Pair(null, false)
        zeroHandler = Handler(Looper.getMainLooper())
        bubbleUpdateState = MutableSharedFlow()
        liveResultsScrollStateLD = MutableLiveData()
        currentCategorySource = "menu"
        // The main-looper handler is created lazily, on the first delayed post.
        handlerDelegate = lazy { Handler(Looper.getMainLooper()) }
        zeroBadRatingError = "TRACK_ITEM_NULL_EVENT"
        bookmarkedCategories = HashSet()
        cartUpdateMap = HashMap()
        freebieQuickNavBuilderHolder = FreebieQuickNavBuilderHolder(repo)
        bookmarkChangeListener = BookmarkListenerAdapter(this)
        timestamp = MutableLiveData()
        this.menuSortingHelper = menuSortingHelper
        isFirstLoad = true

        addOrRemoveItemFromFavCategory = MediatorLiveData<FavoriteCategoryData>().apply {
            addSource(repo.addOrRemoveItemFromFavCategory) { pair: Pair<String, Boolean> ->
                val index: Int
                if (pair.second) {
                    val itemId = pair.first
                    val likedItem = repo.menuInfo?.menus
                        ?.firstOrNull { it.isMenuForDishLikedFlow }
                        ?.categories?.firstOrNull()
                        ?.items?.firstOrNull { it.id.equals(itemId, ignoreCase = true) }
                    // Adds the item only when it is not already in the first category of the
                    // liked-dish menu. An item already present yields -1 and emits nothing.
                    index = if (likedItem == null) {
                        addItemToCategory(repo.getFavouriteMenuId(), pair.first)
                    } else {
                        -1
                    }
                } else {
                    val itemId = pair.first
                    val listingSource = repo.menuInfo?.menus
                        ?.firstOrNull { it.isMenuForDishLikedFlow }
                        ?.categories?.firstOrNull()
                        ?.items?.firstOrNull { it.id.equals(itemId, ignoreCase = true) }
                        ?.itemListingSource
                    // The String?.equals extension returns false for a null receiver. So an item
                    // not found in the liked-dish category is still passed to
                    // removeItemFromCategory; only items listed with source "por_item" are kept.
                    index = if (!listingSource.equals("por_item", ignoreCase = true)) {
                        removeItemFromCategory(repo.getFavouriteMenuId(), pair.first)
                    } else {
                        -1
                    }
                }
                // -1 is the "no change" marker from the branches above; FavoriteCategoryData is
                // emitted only with a real index.
                if (index != -1) {
                    value = FavoriteCategoryData(pair.first, pair.second, index)
                }
            }
        }
        disableMenuItemLD = repo.disableMenuItemLD

        updateItemEvent = MediatorLiveData<Any>().apply {
            addSource(repo.updateItemLD) { model: UpdateItemEventModel ->
                val item = model.item
                // Total quantity across all entries of the update, e.g. entries with quantities 2
                // and 3 give 5. A null list gives 0.
                val quantity = item?.sumOf { it.quantity } ?: 0
                // Only the first entry's id is used; a null or empty list gives "".
                val itemId = item?.takeIf { it.isNotEmpty() }?.get(0)?.item_id ?: ""
                if (model.updateActionType == 1) {
                    // An inventory check is sent only for updateActionType 1 and only when the
                    // menu config asks for it. The request carries "instant" for the instant cart
                    // and null for any other cart.
                    if (repo.menuConfig?.shouldValidateInventory == true) {
                        val request = MenuInventoryRequest(
                            listOf(MenuInventoryRequestItemDTo(itemId, quantity)),
                            repo.resId,
                            if (SavedCartIdentifier.INSTANT_CART == repo.cartIdentifier) "instant" else null
                        )
                        repo.validateInventory(ViewModelScopeHelper.getScope(this@MenuFragmentViewModelImpl), itemId, request)
                    }
                }
                val instantCartItems = if (item.isNotEmpty() && SavedCartIdentifier.INSTANT_CART == repo.cartIdentifier) item else null
                // Only the first item of an instant-cart update is broadcast. Restaurant image,
                // id, name, currency and affix are written onto that item before it is posted.
                instantCartItems?.let { ListUtils.getItemSafely(0, it) }?.let { orderItem ->
                    EventBus.post(
                        EventMessage(
                            InstantCartItemEvent,
                            orderItem.apply {
                                resImage = repo.restaurant?.thumbimage
                                resId = repo.resId
                                resName = repo.restaurant?.name
                                currency = repo.currency
                                affix = repo.menuInfo?.affix
                            }
                        )
                    )
                }
                updateMiniCart()
                // Source tagging happens only while the add-on tracking state is neither NONE nor
                // REMOVING. At quantity 1 the item gets initialSource "menu" and its currentSource
                // is cleared; above 1 only currentSource becomes "menu"; quantity 0 is left as is.
                for (orderItem in item) {
                    if (!repo.getAddOnTrackingState().equals(RecommendCartAddOnTrackHelper.NONE) &&
                        !repo.getAddOnTrackingState().equals(RecommendCartAddOnTrackHelper.REMOVING)
                    ) {
                        val itemQuantity = orderItem.quantity
                        if (itemQuantity == 1) {
                            orderItem.initialSource = "menu"
                            orderItem.currentSource = null
                        } else if (itemQuantity > 1) {
                            orderItem.currentSource = "menu"
                        }
                    }
                }
                handleGoldStateChange(repo.goldState.value)
                // The payload carries the update's action type alongside item id and total
                // quantity.
                value = MenuItemPayload(itemId, quantity).apply { action = model.updateActionType }
                if (repo.menuInfo?.porOrderItems != null) {
                    val porState = porRailStateLD.value
                    // The POR rail state is recomputed only for updateActionType 2, and never
                    // while the current state's first value is 4. The new state is 2 when POR
                    // items are all added and 3 otherwise.
                    if (!(porState != null && porState.first == 4) && model.updateActionType == 2) {
                        val porOrderItems = repo.menuInfo?.porOrderItems
                        val isPorAdded = MenuCartHelper.arePorItemsAdded(repo.selectedItems, porOrderItems)
                        // railId is the id of the first V1 card whose previous order items contain
                        // this item. It stays null when no such card exists.
                        val railId = repo.menuInfo?.itemsCardData?.cards?.firstOrNull { rail ->
                            rail.previousOrderItems?.firstOrNull { it.id == itemId } != null && rail.version == Version.V1
                        }?.id
                        (porRailStateLD as? MutableLiveData<Pair<Int, String?>>)?.value = Pair(if (isPorAdded) 2 else 3, railId)
                        repo.setPorItemsAdded(isPorAdded)
                    }
                }
                val firstOrderItem = ListUtils.getItemSafely(0, model.item)
                val firstItemId = firstOrderItem?.item_id
                val menuId = repo.getDynamicMenu()?.id
                // If either the first item id or the dynamic menu id is missing, no category
                // change is tried and only initiateSearch is updated.
                if (firstItemId != null && menuId != null) {
                    val existingItem = repo.menuInfo?.menus
                        ?.firstOrNull { it?.id == menuId }
                        ?.categories?.let { ListUtils.getItemSafely(0, it) }
                        ?.items?.firstOrNull { it?.id == firstItemId }
                    val isInMenu = existingItem != null
                    // null when the item's category list needs no change
                    val index = when {
                        model.updateActionType == 1 && !isInMenu -> addItemToCategory(menuId, firstItemId)
                        model.updateActionType != 2 || !isInMenu || firstOrderItem?.quantity != 0 -> null
                        else -> removeItemFromCategory(menuId, firstItemId)
                    }
                    // When the category changed, the follow-up runs through CartUpdateTask 250 ms
                    // later on the main-looper handler. Otherwise initiateSearch is updated right
                    // away with the same item id and total quantity.
                    if (index != null) {
                        handlerDelegate.value.postDelayed(
                            CartUpdateTask(this@MenuFragmentViewModelImpl, firstItemId, model, index, itemId, quantity),
                            250L
                        )
                    } else {
                        initiateSearch.value = Pair(itemId, quantity)
                    }
                } else {
                    initiateSearch.value = Pair(itemId, quantity)
                }
                onCartItemsChanged()
                // Linked-dish follow-up work is scheduled 500 ms after the update, and only when
                // additionalInfo is an AddedLinkedDishInfoModel.
                if (model.additionalInfo != null && model.additionalInfo is AddedLinkedDishInfoModel) {
                    handlerDelegate.value.postDelayed(
                        com.google.firebase.firestore.util.h(this@MenuFragmentViewModelImpl, 6, model),
                        500L
                    )
                }
                // For updateActionType 2 a linked-dish model is posted with the first item's id,
                // or "" when the list is empty, and two empty strings.
                if (model.updateActionType == 2) {
                    linkedDishAddedLD.postValue(
                        AddedLinkedDishInfoModel(ListUtils.getItemSafely(0, model.item)?.item_id ?: "", "", "")
                    )
                }
            }
            // Intermediate updates refresh the mini cart, gold state, payload and search only.
            // They skip inventory checks, instant-cart broadcast, source tagging, POR rail and
            // category changes.
            addSource(repo.intermediateItemUpdateLD) { list: ArrayList<OrderItem>? ->
                val quantity = list?.sumOf { it.quantity } ?: 0
                val itemId = list?.takeIf { it.isNotEmpty() }?.get(0)?.item_id ?: ""
                updateMiniCart()
                handleGoldStateChange(repo.goldState.value)
                value = MenuItemPayload(itemId, quantity)
                initiateSearch.value = Pair(itemId, quantity)
                onCartItemsChanged()
            }
            addSource(repo.goldState) { pair: Pair<GoldState, Int>? ->
                if (pair?.first == GoldState.UNLOCK_IN_PROGRESS) {
                    val userName = repo.userName
                    val unlockMessage = repo.menuInfo?.goldData?.goldUiConfig?.orderUnlockMessage?.text
                    val unlockingTitle = repo.menuInfo?.goldData?.goldUiConfig?.orderSdkGoldUnlockingTitle?.text
                    // The non-null assertion holds because this branch is reached only when
                    // pair.first matched, which needs a non-null pair.
                    goldUnlockPopup.value = Event(GoldUnlockPopupData(userName, unlockMessage, unlockingTitle, pair!!.second))
                } else {
                    // Gold state values 5 and 6 in the second slot also rebuild the mini cart and
                    // menu list before the gold state is handled.
                    if (pair?.second == 6 || pair?.second == 5) {
                        updateMiniCart()
                        refreshMenuList()
                    }
                    handleGoldStateChange(pair)
                    val goldStateData = dataCurator.getGoldStateData(repo.menuInfo, pair?.first)
                    if (goldStateData != null) {
                        if (!(pair?.first == GoldState.UNLOCK_IN_PROGRESS && pair?.second != 1)) {
                            value = goldStateData
                        }
                    }
                }
            }
            addSource(repo.updateProMenuItemLD) { value = it }
            addSource(repo.bookmarkItemLD) { value = it }
            addSource(repo.getItemRefreshLD()) { value = it }
        }

        updateItemMaxQuantityLD = MediatorLiveData<MenuItemMaxQuantityAllowedPayload>().apply {
            // Both inventory sources feed the same max-quantity update, so either one changing
            // refreshes the allowed quantities.
            addSource(repo.getInventoryUpdateLD()) { list: List<InventoryItemDTO>? ->
                updateItemMaxQuantity(this, list)
            }
            addSource(repo.menuCartInventoryChangedLiveData) { list: List<InventoryItemDTO>? ->
                updateItemMaxQuantity(this, list)
            }
        }
        updateSnackbarLD = MediatorLiveData<Pair<String, String>>().apply {
            addSource(repo.updateSnackBarLD) { value = it }
        }
        updateMenuCheckoutLD = MediatorLiveData<Boolean>().apply {
            addSource(repo.updateMenuCheckoutLD) { value = it }
        }
        combinedMenuUpdatesLD = MediatorLiveData()
        linkedDishAddedLD = MediatorLiveData()
        menuEventsFlow = SharedFlowFactory.create()
        canEnterTTD = MutableLiveData()
        menuRefreshEvent = SingleEventLiveData()
        orderAgainBubbleStripData = MutableLiveData()
        orderAgainBubbleSnowplowData = MutableLiveData()
        isCurrentAddOnValid = MutableLiveData()
        // Shares the repository's cart sync LiveData instead of wrapping it.
        cartSyncLD = repo.getCartSyncLD()
        MutableLiveData<Any>()
        // Each menu resource change is reduced to its status and wrapped in an Event.
        loadingState = MediatorLiveData<Event<Resource.Status>>().apply {
            addSource(repo.getMenuResourceLD()) { value = Event(it.status) }
        }
        updateUiSnippetLD = MediatorLiveData<UniversalRvData>().apply {
            addSource(repo.snippetUpdateLD) { value = it }
        }
        // The bookmark adapter is registered with AddressAndBookmarkManager while the ViewModel is
        // being built.
        AddressAndBookmarkManager.addListener(bookmarkChangeListener)

        cameraFabLiveData.addSource(repo.getMenuResourceLD()) { resource: Resource<ZMenuInfo>? ->
            when (resource?.status) {
                Resource.Status.SUCCESS -> {
                    val menuInfo = repo.menuInfo
                    if (menuInfo != null) {
                        val menuTabs = menuInfo.menuTabs
                        val shouldHideMenuTabs = menuInfo.headerData?.shouldHideMenuTabs == true
                        val disableStickyHeader = menuInfo.disableStickyHeader == true
                        val tabColorConfig = menuInfo.menuColorConfig?.menuTabColorConfig
                        impressionTabsData.value = Event(
                            MenuTabsLayoutUiData(menuTabs, shouldHideMenuTabs, disableStickyHeader, tabColorConfig)
                        )
                    }
                    if (repo.getSelectedMenuTabId() == null) {
                        // Falls back to the first tab when no tab is marked selected
                        val tabId = repo.menuInfo?.menuTabs?.firstOrNull { it.isSelected }?.id
                            ?: repo.menuInfo?.menuTabs?.let { ListUtils.getItemSafely(0, it) }?.id
                        repo.setSelectedMenuTabId(tabId)
                    }
                    renderMenu()
                    updateGoldElementData()
                    val callServerData = repo.menuInfo?.callServerData
                    // Polling starts only when the menu response carries a poll config.
                    callServerData?.pollConfig?.let { startPolling(it) }
                    if (callServerData != null) {
                        val states = callServerData.states
                        // Call-server states are posted only when the states exist and the current
                        // state is non-blank, which also makes the non-null assertion hold.
                        if (states != null && !callServerData.currentState.isNullOrBlank()) {
                            callServerStatesLD.postValue(Pair(states, callServerData.currentState!!))
                        }
                    }
                    // A successful load clears the loading or error overlay.
                    cameraFabLiveData.value = null
                    // Page-load tracking fires once per ViewModel. The flag is set only when the
                    // restaurant id is known, so a success without an id leaves tracking for the
                    // next success.
                    if (!isMenuOpenTracked) {
                        if (repo.restaurant?.id != null) {
                            val promoCount = repo.menuInfo?.promosOnMenu?.promos?.size ?: 0
                            val trackingParams = repo.initModel.trackingParams
                            tracker?.let { menuTracker ->
                                val restaurant = repo.restaurant
                                val currencyCode = repo.currencyCode
                                val deliveringStatus = if (repo.isRestaurantDelivering) "active" else "closed"
                                val isO2Serviceable =
                                    if (repo.selectedLocation?.zomatoLocation?.place?.isO2Serviceablity == true) 1 else 0
                                // "none" when no filters are applied. Otherwise the string form of
                                // the first filter's code-map key set, e.g. "[a, b]", or "" when
                                // that map is null.
                                val appliedFilterCodes = if (!ListUtils.isNullOrEmpty(repo.menuFilter?.appliedFilters)) {
                                    repo.menuFilter?.appliedFilters?.firstOrNull()
                                        ?.codeAndRecommendedFiltersMap?.keys?.toString() ?: ""
                                } else {
                                    "none"
                                }
                                val hasPromos = if (promoCount > 0) 1 else 0
                                // Promo count is capped at 2 for tracking: 0 stays 0, 1 stays 1, 3
                                // becomes 2.
                                val cappedPromoCount = if (promoCount > 1) 2 else promoCount
                                val orderItemsCount = repo.getOrderItems().size
                                val deliveryCharge = repo.menuInfo?.deliveryCharge ?: 0.0
                                val orderType = repo.initModel.orderType
                                val previousSearchId = trackingParams?.get("previous_search_id") ?: ""
                                val source = trackingParams?.get("source") ?: ""
                                val selectedTab = repo.getSelectedMenuTabId() ?: ""
                                val tabName = getMenuTab(repo.getSelectedMenuTabId())?.name
                                menuTracker.trackMenuPageLoaded(
                                    restaurant, currencyCode, deliveringStatus, isO2Serviceable, appliedFilterCodes,
                                    hasPromos, cappedPromoCount, orderItemsCount, deliveryCharge, orderType,
                                    previousSearchId, source, selectedTab, tabName ?: ""
                                )
                            }
                            tracker?.trackProOfferVisibility(repo.proOfferData != null)
                            val initModel = repo.initModel
                            if (initModel.isSourceTrackingEnabled()) {
                                tracker?.trackMenuOpenSource(
                                    repo.resId,
                                    trackingParams?.get("source") ?: "",
                                    repo.isProMember
                                )
                            }
                            PerfTracker.trackEvent("open_menu_page", mapOf("res_id" to repo.resId.toString()))
                            isMenuOpenTracked = true
                        }
                    }
                }
                // While loading, open popups are dismissed, the loading overlay is shown, and menu
                // items, checkout button and video seek state are cleared.
                Resource.Status.LOADING -> {
                    dismissPopupWindowData.value = Pair(false, "")
                    val isShimmerEnabled = repo.initModel.isShimmerEnabled()
                    cameraFabLiveData.value = dataCurator.getLoadingOverlayData(repo.initModel.getShimmerType(), isShimmerEnabled)
                    setMenuItems(null, emptyList(), false)
                    checkoutItem.value = null
                    videoSeekStateLD.value = null
                }
                else -> {
                    val overlayData = dataCurator.getErrorOverlayData(resource!!.message)
                    // Retry is routed back to this ViewModel through RetryClickListener.
                    overlayData.ncvRefreshClickListener = RetryClickListener(this)
                    cameraFabLiveData.value = overlayData
                }
            }
        }
        // A gold unlock status change only re-derives gold element data; this mediator's own value
        // is not set here.
        cameraFabLiveData.addSource(repo.goldUnlockStatusChangeEvent) { _: Event<Boolean>? ->
            updateGoldElementData()
        }
        // Blank or null toast messages are dropped.
        showProRnPToast.addSource(repo.toastEvent) { msg: String? ->
            if (!msg.isNullOrBlank()) {
                showToast(msg)
            }
        }
        // Each cached-cart signal is wrapped in a fresh Event so it is handled once.
        parentRestaurantLiveData.addSource(repo.loadCachedCart) { cachedCart: Void? ->
            parentRestaurantLiveData.value = Event(cachedCart)
        }
        // The repository is registered as a listener too, alongside the ViewModel's adapter.
        AddressAndBookmarkManager.addListener(repo)
        // The interstitial helper runs its coroutines in this ViewModel's scope.
        repo.menuInterstitialFlowHelper.coroutineScope = ViewModelScopeHelper.getScope(this)
    }
}
