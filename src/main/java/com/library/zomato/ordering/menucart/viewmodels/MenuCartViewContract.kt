/*
 * Defines the contract between the menu and cart view models and their views. The view calls the
 * action methods for taps, scrolling, search, filters and page lifecycle, and it observes the
 * streams for state and one-off commands. These streams are LiveData, SingleEventLiveData,
 * Event-wrapped LiveData, StateFlow and ReceiveChannel members. The interface extends seven
 * listener interfaces, so one implementation also takes the callbacks of snack bars, gold-plan
 * actions, dish tags, filter dialogs, filter view holders, pills and filter sections. A few
 * members have default bodies: isShareEnabled reads menuRepository, and handleIconClick forwards
 * to scrollToPosition, so those two members must work for the defaults to work.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.OfferItemSelectionSheetModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanActionListener
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.models.CallServerStateData
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.DishTypeTagViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterViewHolder
import com.library.zomato.ordering.menucart.views.OfferSnackBarListener
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.fab.MenuFabButtonData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.HashMap
import java.util.HashSet
import java.util.ArrayList
import kotlin.Pair
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.data.SnackbarStates

/**
 * A concrete implementation must also implement every abstract member of the seven supertypes, so
 * the same object can be passed as the listener to each of those callers.
 */
interface MenuCartViewContract :
    OfferSnackBarListener,
    GoldPlanActionListener,
    DishTypeTagViewHolder.DishTagListener,
    FilterDialogCallbacks,
    MenuFilterViewHolder.FilterListener,
    PillView.PillListener,
    FilterSectionsListener {

    /**
     * Exposed as read-only LiveData, so the view observes button data but cannot set it; the
     * buttonData property below has the same type.
     */
    fun getButtonDataLD(): LiveData<ButtonData>

    fun showToast(toastMsg: String)

    /**
     * The star projection lets an implementation return a MutableLiveData of any type; callers can
     * read values only as Any? and cannot set one without an unchecked cast.
     */
    fun getStateLiveData(): MutableLiveData<*>

    fun onFabItemSelected(fabItem: MenuFab.FabListData?, index: Int)

    /**
     * The item is nullable, so implementations must cope with a tap that carries no list data.
     */
    fun onFabItemClicked(fabItem: MenuFab.FabListData?)

    fun showFabList(fabListData: MenuFab.FabListData?)

    /**
     * Nullable, like getCartTracker, so callers use safe calls and skip tracking when no tracker
     * is returned.
     */
    fun getMenuTracker(): MenuCartTracker?

    val dismissSheetEvent: LiveData<Void>

    fun getSelectedTabName(): String?

    val goldActionEvent: LiveData<Event<GoldActionWithTrackingData>>

    /**
     * items is a star-projected nullable list, so an implementation must check element types
     * before using them; customisationId may also be null.
     */
    fun updateItem(customisationId: String?, items: List<*>?, isVeg: Boolean)

    val clearCartEvent: LiveData<Void>

    fun getEventLiveData(): MutableLiveData<*>

    fun getFabPairLiveData(): LiveData<Pair<MenuFab.FabListData, String>>

    /**
     * Returned as MutableLiveData, so the view can post accordion updates into it as well as
     * observe it.
     */
    fun getAccordionUpdateEvent(): MutableLiveData<MenuAccordionUpdateData>

    val refreshEvent: LiveData<Void>

    val buttonData: LiveData<ButtonData>

    fun getBookmarkStateLiveData(): SingleEventLiveData<Boolean>

    /**
     * Nullable on both sides: callers may pass a null name and must handle a null tab in return;
     * getMenuTab has the same shape for ids.
     */
    fun findTabByName(tabName: String?): ZMenuTab?

    fun onItemUpdated(item: Any?)

    val customAlertPopupEvent: LiveData<Event<CustomAlertPopupData>>

    fun getAddedLinkedDishLD(): LiveData<AddedLinkedDishInfoModel>

    fun onSearchClicked()

    fun getOpenPromoDetailsEvent(): LiveData<Event<PromoDetailsFragment.InitModel>>

    val scrollToTopEvent: LiveData<Void>

    fun getCloseMenuEvent(): LiveData<Event<Void>>

    fun updateCartState(isVisible: Boolean, animate: Boolean)

    fun handleActionData(actionData: ActionData?, source: String?)

    fun getAddOnRecommendationModel(): OpenAddOnRecommendationModel?

    fun onCheckoutClicked()

    /**
     * Both parts of the pair are nullable, the same pair type that getRestaurantStringEvent emits.
     */
    fun onRestaurantSelected(it: Pair<String?, Restaurant?>)

    fun getShowLoaderEvent(): LiveData<Void>

    fun getLoadingCheckoutLiveData(): LiveData<Boolean>

    fun getPrimaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    fun onMenuItemActionClicked(menuItemData: MenuItemData?, actionItem: ActionItemData?)

    fun scrollToSearchResult(action: MenuSearchScrollToAction?)

    fun isCartEmpty(): Boolean

    fun onCategorySelected(categoryId: String?)

    fun getCartVisibilityEvent(): SingleEventLiveData<Boolean>

    fun getOpenCartEvent(): LiveData<Void>

    /**
     * Carries the list position and the new checked state along with the possibly null item.
     */
    fun updateFabItem(updatedData: MenuFab.FabListData?, position: Int, isChecked: Boolean)

    fun refreshPage(data: MenuRefreshPageData?)

    fun onCartButtonClicked()

    fun getFinishEvent(): LiveData<Void>

    val itemCountLiveData: LiveData<Int>

    fun onFabClicked()

    fun onMenuLoaded()

    /**
     * Only source and isCustomisable lack defaults; the others are orderItem = null, position = 0,
     * extraData = null and forceAdd = false. Because orderItem has a default but source after it
     * does not, a caller skipping orderItem must pass source by name. Kotlin forbids overriding
     * functions from redeclaring defaults, so every implementation receives these values. For
     * example, addMenuItemToCart(item, source = s, isCustomisable = false) arrives with position
     * 0.
     */
    fun addMenuItemToCart(
        menuItemData: MenuItemData?,
        orderItem: OrderItem? = null,
        source: String?,
        isCustomisable: Boolean,
        position: Int = 0,
        extraData: String? = null,
        forceAdd: Boolean = false
    )

    /**
     * A ReceiveChannel gives each element to a single receiver and does not replay old elements as
     * LiveData does. With two collectors, each rail update reaches only one of them. Elements may
     * be null.
     */
    fun getSubcategoryRailChannel(): kotlinx.coroutines.channels.ReceiveChannel<MenuSubcategoryRailData?>

    fun onCategoryClicked(category: ZMenuCategory?)

    fun onPageResumed()

    fun onPagePaused()

    fun onTabSelected(position: Int)

    fun getCartTracker(): MenuCartTracker?

    fun getSelectedCategoryLD(): LiveData<ZMenuCategory>

    fun onFilterItemClicked(filterItem: FilterObject.FilterItem?)

    /**
     * Nullable, unlike the menuRepository property of the same type, which implementations must
     * supply as non-null.
     */
    fun getSharedModel(): MenuCartSharedModel?

    val menuRepository: MenuCartSharedModel

    fun getRestaurantId(): String?

    fun getRefreshGate(): SingleEventLiveData<Void>

    fun getTitleLD(): LiveData<String>

    /**
     * Returned as MutableLiveData, so the view can set search visibility directly, not only
     * observe it.
     */
    fun getSearchVisibilityLD(): MutableLiveData<Boolean>

    fun getRepeatCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    fun onVegToggleChanged(isChecked: Boolean)

    /**
     * Also mutable, unlike customizationEvent, which is a read-only LiveData of the same
     * type.
     */
    fun getCustomizationEventLD(): MutableLiveData<Event<CustomizationHelperData>>

    fun getHeaderSnippetLD(): LiveData<SnippetResponseData>

    fun isSearchActive(): Boolean

    /**
     * Nullable, so an empty or absent query must be handled by callers.
     */
    fun getSearchQuery(): String?

    fun getCloseSearchEvent(): LiveData<Void>

    fun onScrollStarted()

    /**
     * Each event carries one Int, the adapter position to scroll to.
     */
    fun getScrollToPositionEvent(): LiveData<Event<Int>>

    /**
     * Same type as getFabPairLiveData: a FAB list entry paired with a String.
     */
    fun getFabUpdateLiveData(): LiveData<Pair<MenuFab.FabListData, String>>

    fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, orderItemData: QuickNavOrderItemData?)

    fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet?, tabSnippetItem: BaseTabSnippetItem?)

    fun getOfferActionLD(): LiveData<Pair<ActionItemData, OfferSnackBarData>>

    /**
     * The category is non-null and the result is a plain Int; the contract defines no special
     * value for a category that is not found.
     */
    fun getCategoryPosition(category: ZMenuCategory): Int

    fun getOfferSnackBarLD(): LiveData<OfferSnackBarData>

    fun getMenuTab(tabId: String?): ZMenuTab?

    fun isMenuLoaded(): Boolean

    /**
     * Nullable in and out; toCartOrderItem is the counterpart that takes a non-null OrderItem.
     */
    fun getCartOrderItemData(orderItem: OrderItem?): CartOrderItemData?

    fun getOrderScheduleSelectorEvent(): LiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.ButtonClickListener>>

    /** Opens the order-schedule (time slot) selector for the action, through getOrderScheduleSelectorEvent. */
    fun openTimeSlotSelector(actionData: ActionItemData?)

    fun addItem(menuItemData: MenuItemData?, orderItem: OrderItem?, position: Int, source: String?)

    fun onSearchTextChanged(query: String?)

    fun getMenuLD(): LiveData<ZMenu>

    fun getOfferItemSelectionSheetModel(actionData: ActionData?): OfferItemSelectionSheetModel?

    fun getRvItemsLD(): LiveData<ArrayList<UniversalRvData>>

    fun getQuickNavStripLD(): LiveData<BaseQuickNavStripData>

    fun getMaxQuantityAllowedLD(): LiveData<MenuItemMaxQuantityAllowedPayload>

    /**
     * The override keyword redeclares a member from one of the listener supertypes and keeps it
     * abstract, so each implementation supplies it.
     */
    override fun onActionItemClicked(actionItem: ActionItemData?)

    fun onSubcategoryRailClicked(railData: MenuSubcategoryRailData?)

    fun onItemRemoved(item: Any?)

    /**
     * The resource id must be non-null; the returned Boolean is the result of the check.
     */
    fun checkAndUpdateBookmarkState(toggleButtonData: ToggleButtonData?, resId: String): Boolean

    fun onFabItemViewed(fabItem: MenuFab.FabListData?, index: Int)

    fun getUpdatedRvItemLD(): LiveData<UniversalRvData>

    /**
     * A StateFlow always holds a current value, readable at once through value. Collectors first
     * get the latest value and then only changes, because equal consecutive values are conflated.
     * getCartStateFlow below behaves the same way.
     */
    fun getSearchFocusFlow(): kotlinx.coroutines.flow.StateFlow<Boolean>
    fun getCartStateFlow(): kotlinx.coroutines.flow.StateFlow<Boolean>

    /**
     * Takes a nullable pair, unlike onScrollStateUpdated, which takes a non-null Pair<Int,
     * Boolean>.
     */
    fun onItemVisibilityChanged(visibility: Pair<Int, Boolean>?)

    fun getMenuFabLD(): LiveData<MenuFabData>

    fun getMenuSorter(): MenuSorter?

    fun getInsertedRvItemLD(): LiveData<UniversalRvData>

    fun getBookmarkStateEvent(): LiveData<Event<Pair<String, Boolean>>>

    fun isFilterApplied(): Boolean

    fun getSubtitleLD(): LiveData<TextData>

    fun getDynamicCartCategoryLD(): LiveData<DynamicCartCategoryData>

    /**
     * The defaults are showLoader = true and forceRefresh = false, so refreshCart() shows a loader
     * without forcing. loadMenu below has the same defaults.
     */
    fun refreshCart(showLoader: Boolean = true, forceRefresh: Boolean = false)

    fun loadMenu(showLoader: Boolean = true, forceRefresh: Boolean = false)

    fun getAddOrRemoveItemFromFavCategory(): LiveData<FavoriteCategoryData>

    fun getBottomButtonLD(): LiveData<BottomButtons>

    fun getLoadCachedCart(): LiveData<Event<Void>>

    fun getOpenIndividualPhotoEvent(): LiveData<Event<Bundle>>

    fun getOverlayLD(): LiveData<NitroOverlayData>

    fun getSearchBarData(): LiveData<SearchBarData>

    fun getToastEvent(): LiveData<Event<String>>

    fun getUpdateItemEvent(): LiveData<Any>

    fun getUpdateMenuCheckoutLD(): LiveData<Boolean>

    fun getGoldUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData>>

    fun getActionItemEvent(): LiveData<Event<ActionItemData>>

    fun getOpenDeeplinkEvent(): LiveData<Event<String>>

    fun onCategoryHeaderClicked(headerData: MenuCategoryHeaderData?)

    val infoMessageEvent: LiveData<Event<String>>

    fun getShowCartEvent(): SingleEventLiveData<Void>

    /**
     * A HashSet, so membership and duplicate detection follow MenuItemData's equals and hashCode.
     */
    fun getViewedMenuItems(): HashSet<MenuItemData>

    fun onScrollEnded()

    val goldElementLiveData: LiveData<GoldElementData>

    val cartInfoLiveData: LiveData<Event<Resource.Status>>

    /**
     * The whole pair is nullable, so callers must handle a null result before reading the id list
     * or the item.
     */
    fun getFilterIdsWithData(): Pair<List<String>, UniversalRvData>?

    val cartHelper: MenuDataCurator

    fun getCartButtonTextLD(): LiveData<String>

    fun getFavoritesVisibilityLD(): LiveData<Boolean>

    /**
     * Boolean? gives three states, so a null result is neither true nor false, and a test such as
     * == true treats null like false.
     */
    fun isVegOnly(): Boolean?

    fun onSearchSubmitted(query: String?)

    fun getStepperPayloadLD(): LiveData<StepperPayload>

    fun getMenuColorConfigLD(): LiveData<MenuColorConfig>

    fun getRestaurantName(): String?

    fun getSearchResultLD(): LiveData<Pair<String, String>>

    fun getLinkedDishInfoLD(): LiveData<AddedLinkedDishInfoModel>

    fun setSearchActive(active: Boolean)

    fun getRvItemsList(): ArrayList<UniversalRvData>

    fun handleDeeplink(url: String?)

    val customizationEvent: LiveData<Event<CustomizationHelperData>>

    fun onFilterCleared()

    fun getHideKeyboardEvent(): SingleEventLiveData<Void>

    val tabsLayoutLiveData: LiveData<Event<MenuTabsLayoutUiData>>

    /**
     * Both parts are nullable here, while getSearchResultLD emits Pair<String, String> with
     * non-null parts.
     */
    fun handleSearchResult(it: Pair<String?, String?>)

    fun onViewDestroyed()

    fun getAlertActionLD(): LiveData<AlertActionData>

    val actionDataLiveData: LiveData<ActionData>

    /**
     * Gets the adapter position together with the nullable accordion data that was tapped.
     */
    fun onAccordionClicked(position: Int, it: AccordionType2Data?)

    fun onItemViewed(menuItemData: MenuItemData?)

    fun onMenuItemEnteredToViewPort(menuItemData: MenuItemData?)

    fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData?)

    fun onOfferUnlockPopupShown(it: CustomAlertPopupData?)

    fun onRetryClicked()

    fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?)

    fun getAddOnCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    fun getSearchBottomSheetColorLiveData(): LiveData<SearchBottomSheetColorConfig>

    fun onBlockerUpdateReceived(items: List<BlockerItemData>?)

    fun getShimmerVisibilityLD(): LiveData<Boolean>

    fun onSortClicked()

    /**
     * Takes a position plus a nullable item id, the same Int and String pairing that
     * getScrollToItemLD emits.
     */
    fun scrollToItem(position: Int, itemId: String?)

    fun getEditCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    fun removeItem(menuItemData: MenuItemData?, position: Int, source: String?)

    fun resolveActionItem(actionItem: ActionItemData?)

    fun getFabButtonLD(): LiveData<MenuFabButtonData>

    fun getRestaurantEvent(): LiveData<Event<Restaurant>>

    /** Shares the restaurant: the fragment's getRestaurantEvent observer opens the share chooser. */
    fun shareRestaurant()

    /** Read from the name: sharing is on when the menu's social buttons include a "share" button. */
    fun isShareEnabled(): Boolean = menuRepository.menuInfo?.socialButtons?.any { it.type == "share" } == true

    /** Read from the name: an item's share tap. No item id reaches it, so nothing is tracked or changed here. */
    fun onItemShareClicked() {}

    /** Read from the name: the menu's add-photo action. The menu has no photo upload flow, so it does nothing. */
    fun addPhoto() {}

    /** A bookmark tap without login: the fragment's getOpenIndividualPhotoEvent observer opens the login screen. */
    fun onBookmarkLoginRequired()

    fun onBottomSheetDismissed()

    fun getOpenCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    fun getPlayVideoEvent(): LiveData<Event<Pair<BaseVideoData, PlaybackInfo>>>

    fun handleActionItem(actionItem: ActionItemData?)

    fun onAddOnsCollapsibleClicked(data: AddOnsCollapsibleData?)

    fun onPageExited()

    fun onRefreshRequested()

    fun setSearchText(text: String?)

    fun getCartVisibilityLD(): LiveData<Boolean>

    fun getItemQuantityLD(): LiveData<Pair<String, Int>>

    fun onLoginSuccess()

    fun getScrollToItemLD(): LiveData<Pair<Int, String>>

    fun getSearchHintLD(): LiveData<String>

    fun onTabsShown()

    /**
     * Emits a HashMap from String keys to CallServerStateData, paired with one more String.
     */
    fun getCallServerStateLD(): LiveData<Pair<HashMap<String, CallServerStateData>, String>>

    fun onCollapsibleItemClicked(data: MenuCollapsibleItemData?)

    fun onOverlayDismissed()

    fun getEmptyStateLD(): LiveData<Pair<Boolean, String>>

    fun getCheckoutButtonLD(): LiveData<MenuCheckoutButtonData>

    fun getDuplicateCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    fun getGoldPlanBottomSheetEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>>

    /**
     * Takes the same nullable GenericBottomSheetData as showBottomSheet.
     */
    fun openGenericBottomSheet(data: GenericBottomSheetData?)

    fun getRestaurantPairEvent(): LiveData<Event<Pair<String, Restaurant>>>

    fun openPromoDetails(initModel: PromoDetailsFragment.InitModel?)

    fun shouldShowFab(): Boolean

    fun onFavoriteToggled(selection: String?)

    fun removeFilter(filter: FilterObject.FilterItem?)

    /**
     * list is star-projected and nullable, so implementations check element types; isDraft is
     * passed separately from the list.
     */
    fun applyFilters(tabName: String?, list: List<*>?, isDraft: Boolean)

    fun onFilterKeySelected(filterKey: String?)

    /**
     * Called with one argument, the cart bar is laid out as with no filter applied.
     */
    fun setCartVisibility(show: Boolean, isFilterApplied: Boolean = false)

    fun showBottomSheet(data: GenericBottomSheetData?)

    /** Combo items picked in addMenuItem open here. */
    fun getComboCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    /** Items with a detail page picked in addMenuItem open here. */
    fun getItemDetailsEvent(): LiveData<Event<CustomizationHelperData>>

    /** The edit-flow branch of addMenuItem. */
    fun getSecondaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    /**
     * The Event wraps a nullable GenericBottomSheetData, so an event can arrive without sheet
     * data.
     */
    fun getPageSelectionLiveData(): LiveData<Event<GenericBottomSheetData?>>

    // Members both view models (MenuFragmentViewModelImpl, MenuTabFragmentViewModelImpl) implement.
    fun clearFilterState(): Unit

    fun clearSearch(): Unit

    fun dismissSheet(): Unit






    /**
     * Same type as getMenuFabLD.
     */
    fun getFabDataLiveData(): LiveData<MenuFabData>

    /**
     * Returns the same nullable MenuSorter type as getMenuSorter.
     */
    fun getFilterHelper(): MenuSorter?


    fun getItemLiveData(): LiveData<UniversalRvData>

    /**
     * Nullable, unlike getCartSessionId, which must return a non-null String.
     */
    fun getMenuSessionId(): String?

    fun getOfferSnackBarActionLiveData(): LiveData<Pair<ActionItemData, OfferSnackBarData>>

    fun getRefreshCompletedEvent(): LiveData<Void>



    fun getSearchCustomizationEvent(): LiveData<Event<CustomizationHelperData>>


    fun getSnippetLiveData(): LiveData<SnippetResponseData>

    /**
     * Returns a ReceiveChannel, the same type as getSubcategoryRailChannel, with the same rule
     * that each element reaches only one receiver.
     */
    fun getSubcategoryRailFlow(): kotlinx.coroutines.channels.ReceiveChannel<MenuSubcategoryRailData?>

    fun getTertiaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    fun getTextDataLiveData(): LiveData<TextData>


    /**
     * Each event pairs a message String with a Boolean flag.
     */
    fun getToastPairEvent(): LiveData<Event<Pair<String, Boolean>>>




    fun hasAppliedFilters(): Boolean

    fun hideBottomSheet(): Unit

    fun hideFab(): Unit

    fun hideLoader(): Unit

    fun isCartEditable(): Boolean

    /**
     * Boolean? has three states, like isVegOnly, so callers must decide how to treat null.
     */
    fun isFavoriteEnabled(): Boolean?

    val linkedDishInfoLiveData: LiveData<AddedLinkedDishInfoModel>

    /**
     * The response is typed Any?, so an implementation must check its runtime type before use.
     */
    fun onActionResult(response: Any?): Unit

    fun onAddOnsToggled(item: AddOnsCollapsibleData): Unit

    /**
     * Redeclares a supertype callback with override, so the filter dialog's pill taps reach the
     * view model.
     */
    override fun onBottomSheetPillClicked(filterData: SearchData.FilterDialogObject): Unit

    /**
     * Overloads the one-argument onFabItemClicked; Kotlin picks between them by argument count.
     * This overload has the same parameter types as onFabItemSelected.
     */
    fun onFabItemClicked(titlePair: MenuFab.FabListData?, position: Int): Unit

    /**
     * A supertype callback; the filter list may be null.
     */
    override fun onFilterImpression(filterList: List<FilterObject.FilterItem>?): Unit

    /**
     * The item is non-null here, unlike onMenuItemActionClicked, where both arguments are
     * nullable.
     */
    fun onItemActionClicked(item: MenuItemData, actionData: ActionItemData?): Unit

    /**
     * A supertype callback in which either the action or the filter item may be null.
     */
    override fun onPillClickListener(data: ActionItemData?, filterItemData: FilterObject.FilterItem?): Unit

    /**
     * rawEvent is Any?, so implementations must inspect its runtime type.
     */
    fun onRawEvent(rawEvent: Any?): Unit

    fun onSearchQueryChanged(query: String?): Unit

    fun onSubcategoryRailSelected(data: MenuSubcategoryRailData?): Unit

    fun refreshCart3(): Unit

    fun refreshData(): Unit

    fun refreshMenu2(): Unit

    fun resetFilters(): Unit

    fun scrollToPosition(position: Int): Unit

    /**
     * The right icon of a previous-order items card was acted on (MenuRvInteractionTapCallback):
     * the card at [position] is taken out of the list, which is what the tab view model's
     * scrollToPosition does. (Written from the caller; no declaration was found.)
     */
    fun handleIconClick(position: Int) = scrollToPosition(position)

    /**
     * Opens the detail sheet of [item] (written from its five callers in MenuRvInteractionImpl;
     * no declaration was found). [orderItem] is the cart item being looked at, if any.
     */
    fun openDishDetailPage(
        item: MenuItemData?,
        orderItem: OrderItem? = null,
        selectedTabName: String?,
        editPartially: Boolean,
        position: Int = 0,
        sourceForDishModification: String?
    )

    /**
     * The category may be null.
     */
    fun selectCategory(selectedCategory: ZMenuCategory?): Unit

    fun setCheckoutVisible(isCheckoutVisible: Boolean): Unit

    /**
     * Both flags are required, since neither has a default.
     */
    fun setLoadingState(isLoading: Boolean, refreshLoading: Boolean): Unit

    /**
     * The non-null input counterpart of getCartOrderItemData.
     */
    fun toCartOrderItem(orderItem: OrderItem): CartOrderItemData?

    fun getCheckoutButtonLiveData(): LiveData<out MenuCheckoutButtonData?>

    /**
     * The out projection lets an implementation return a LiveData of a narrower type, for example
     * LiveData<MenuFabButtonData> where LiveData<out MenuFabButtonData?> is declared. Without it,
     * LiveData's Java type parameter would be invariant.
     */
    fun getFabButtonLiveData(): LiveData<out MenuFabButtonData?>

    fun getTitleLiveData(): LiveData<out String?>

    fun getRefreshEnabledLiveData(): LiveData<out Boolean?>

    /**
     * Nullable at three levels (the event, the pair and each part), so observers must unwrap each
     * level in turn.
     */
    fun getRestaurantStringEvent(): LiveData<out Event<Pair<String?, Restaurant?>?>?>

    fun getVideoPlaybackEvent(): LiveData<out Event<Pair<BaseVideoData, PlaybackInfo>>>

    fun getBooleanStringLiveData(): LiveData<out Pair<Boolean?, String?>?>

    fun getUniversalRvDataLiveData(): LiveData<out UniversalRvData?>

    fun getUniversalRvItemsLiveData(): LiveData<out ArrayList<UniversalRvData>?>

    /**
     * The Event itself is non-null, but the CustomizationHelperData it carries may be null.
     */
    fun getCustomizationHelperEvent(): LiveData<out Event<CustomizationHelperData?>>

    /**
     * Star-projected, so observers read values only as Any? and must cast them; the same applies
     * to the next two getters.
     */
    fun getSelectedCategoryLiveData(): LiveData<*>

    fun getCallServerStateLiveData(): LiveData<*>

    fun getIntStringPairEvent(): LiveData<*>


    /**
     * Carries the new quantity with a nullable item id.
     */
    fun onQuantityChanged(quantity: Int, itemId: String?): Unit
    fun onCollapsibleToggled(data: MenuCollapsibleItemData?): Unit
    /**
     * Takes a non-null pair, unlike onItemVisibilityChanged.
     */
    fun onScrollStateUpdated(pair: Pair<Int, Boolean>): Unit
    fun resetScroll(): Unit
    /**
     * Non-null, unlike getMenuSessionId.
     */
    fun getCartSessionId(): String
    fun onBackPressed(): Unit
}
