/*
 * Declares what a menu screen's view model offers MenuFragment and the menu tab views. It merges
 * the header, tab and other extended listener contracts with LiveData streams for cart state,
 * search, popups, sheets, scrolling and tracking. Most members are abstract. The default bodies
 * either work directly on menuRepository and trackingHelper, as the view-cart tracking call and
 * the auto-added freebie popup do, or delegate to getTabNamesAndData and isCartEditable, which are
 * not declared in this interface. menuHeaderLiveData is only a view of headerPayloadLiveData, so
 * implementers supply the latter.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.MenuHeaderView
import com.library.zomato.ordering.menucart.rv.data.DynamicCartCategoryData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.viewholders.CategoryHeaderViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuExpandableHeaderViewHolder
import com.zomato.commons.common.Event
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.zomato.ui.lib.data.action.AlertActionData
import java.util.ArrayList
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import androidx.lifecycle.LiveData
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import kotlin.Pair
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.zomato.commons.network.Resource
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuTab

/**
 * Because it extends MenuTabViewModelContract, every implementer also answers pill taps and filter
 * dialog callbacks.
 */
interface MenuFragmentContract : MenuCartViewContract, CategoryHeaderViewHolder.CategoryHeaderListener, MenuTabViewModelContract,
    MenuTabContract, MenuExpandableHeaderViewHolder.HeaderCommunicator, MenuHeaderView.HeaderActionListener {

    fun isSearchActive2(): Boolean
    /** Row updates for the search list: adapter position and the change payload. */
    val adapterEventLiveData: LiveData<Pair<Int, Any?>>
    /** Whether the menu's checkout is enabled (MenuFragment observes it). */
    val checkoutEnabledLiveData: LiveData<Boolean?>
    /** The FAB item tapped, with the restaurant name (the tabs' fabShowEvent). */
    val fabListEvent: MutableLiveData<Pair<MenuFab.FabListData, String>>
    /** Read from the name: the menu's header updates, which are the header payloads this view model posts. */
    val menuHeaderLiveData: LiveData<MenuHeaderPayload> get() = headerPayloadLiveData
    /** The menu's view-cart tap: the view-cart event with the cart's restaurant, subtotal, items and count, and whether search was open. The button type is not sent. */
    fun onViewCartClicked(isSearch: Boolean, buttonType: Int) {
        // Every tracked value is read from this one repository at call time.
        val repo = menuRepository
        // When there is no tracker, nothing is sent. The count adds up quantities across every
        // list in selectedItems; for example, lists with quantities [2, 1] and [3] give 6.
        trackingHelper?.trackViewCart(
            repo.restaurant, repo.getLocalSubtotal(repo.selectedItems), repo.currency, repo.initModel.orderType,
            repo.selectedItems, isSearch, repo.selectedItems.values.sumOf { items -> items.sumOf { it.quantity } },
            repo.initModel.source, repo.initModel.sourceTag, repo.isProMember
        )
    }
    /** Read from the name: the menu keeps nothing to change when the cart is opened; the host opens it. */
    fun onProceedToCart() {}
    /** The freebie popup after the freebie was auto-added, shown once (as the cart's order-update handler does). */
    fun showAutoAddFreebiePopup() {
        val repo = menuRepository
        // The freebie offer is looked up among the dish offers. Nothing is posted when
        // buildFreebiePopup returns null or when customAlertPopupEvent is not mutable.
        repo.menuOfferUnlockPopupHandler.buildFreebiePopup(
            repo.selectedItems,
            com.library.zomato.ordering.menucart.helpers.MenuCartHelper.findFreebieOffer(repo.dishOffers),
            repo.subTotalForFreebieOffer
        )?.let { (customAlertPopupEvent as? MutableLiveData<Event<CustomAlertPopupData>>)?.value = Event(it) }
        // The flag is set whether or not a popup was posted.
        repo.autoAddFreebiePopupShown = true
    }
    /** Read from the name: the code keeps no menu extras, so there is nothing to update for the session. */
    fun updateMenuExtras(menuTrackingSessionId: String?) {}
    /** The side items of the choose-sides sheet: the same ids and row as getTabNamesAndData. */
    fun getChooseSidesData(): Pair<List<String?>?, UniversalRvData?> = getTabNamesAndData()
    /** The choose-sides sheet is shown once per menu; the view-cart tap sets this flag when it shows it. */
    fun isChooseSidesShown(): Boolean = menuRepository.chooseSidesBottomSheetShown
    /** The interstitial add-on sheet goes before the cart when isCartEditable's interstitial check passes. */
    fun shouldShowInterstitialRecommendations(): Boolean = isCartEditable()
    /**
     * showFabList and showFabSheet take the same FAB data and restaurant name.
     */
    fun showFabList(fabListData: MenuFab.FabListData, restaurantName: String)
    fun hideFab2()
    fun showCouponError(errorMsg: String)
    /**
     * Because it is star-projected, callers can observe it but must cast it to post a value.
     */
    fun getDynamicCartLiveData(): MutableLiveData<*>
    fun clearCart2()
    fun updateCartItemCount(count: Int, restaurantName: String, isUpdate: Boolean)
    /**
     * The restaurant id is passed as a String here.
     */
    fun setItemAvailable(resId: String, isAvailable: Boolean)
    fun showFabSheet(fabListData: MenuFab.FabListData, restaurantName: String)
    fun showLinkedDish(linkedDishInfoModel: AddedLinkedDishInfoModel)
    fun onRecommendationClicked(pos: Int, sectionName: String)
    /**
     * Same type as recommendedItemScroll, which is declared below.
     */
    fun getRecommendedScrollLiveData(): MutableLiveData<Event<RecommendedItemScrollData>>
    fun addCategoryData(categoryData: DynamicCartCategoryData)
    fun getTabName(): String
    /**
     * Counterpart of showLinkedDish, taking the same AddedLinkedDishInfoModel.
     */
    fun hideLinkedDish(linkedDishInfoModel: AddedLinkedDishInfoModel)


    // Members MenuTabFragmentViewModelImpl implements for the menu tab screens.
    val accordionUpdateLiveData: MutableLiveData<MenuAccordionUpdateData>

    fun addBlankStateData(): Unit

    val addOnRecommendation: MutableLiveData<OpenAddOnRecommendationModel>

    /**
     * Collapsible add-on updates here, and collapsible item updates in collapsibleItemLiveData,
     * arrive wrapped in Event.
     */
    val addOnsCollapsibleLiveData: MutableLiveData<Event<AddOnsCollapsibleData>>

    val autoScrollLiveData: MutableLiveData<AutoScrollToSection>

    val blankStateVisibleLiveData: MutableLiveData<Boolean>

    val bottomSheetLiveData: MutableLiveData<Event<GenericBottomSheetData>>

    /**
     * Re-declared from an extended contract, and the type stays LiveData, so views can only
     * observe it.
     */
    override val buttonData: LiveData<ButtonData>

    /**
     * Void streams carry no value: each emission only signals the event, as with
     * dismissSheetEvent, refreshEvent and scrollToTopEvent.
     */
    override val clearCartEvent: LiveData<Void>

    fun clearCartState(): Unit

    fun clearCustomizations(): Unit

    fun clearEditState(): Unit

    fun clearRecommendations(): Unit

    val collapsibleItemLiveData: MutableLiveData<Event<MenuCollapsibleItemData>>

    override val customAlertPopupEvent: LiveData<Event<CustomAlertPopupData>>

    override val customizationEvent: LiveData<Event<CustomizationHelperData>>

    override val dismissSheetEvent: LiveData<Void>

    /**
     * errorEvent, getDialogEvent and getRefreshSignal are SingleEventLiveData of Void, so they
     * signal without carrying data.
     */
    val errorEvent: SingleEventLiveData<Void>

    /**
     * A mutable set held by the implementer; adding an id that is already present has no effect.
     */
    val expandedCategoryIds: HashSet<String>

    /**
     * Carries the same Pair of FAB data and restaurant name as fabListEvent, but read-only.
     */
    val fabShowEvent: LiveData<Pair<MenuFab.FabListData, String>>

    val favItemScrollEvent: MutableLiveData<Event<FavItemScrollData>>

    /**
     * Takes a nullable name and may return null.
     */
    override fun findTabByName(tabName: String?): ZMenuTab?


    fun getActionEvent(): LiveData<Event<ActionItemData>>

    fun getAlertActionLiveData(): LiveData<AlertActionData>




    fun getCheckoutStatusLiveData(): LiveData<Int>

    fun getCountEvent(): LiveData<Event<Int>>

    /**
     * Returns a java.util.ArrayList, so callers receive a mutable list type.
     */
    fun getCurrentItems(): ArrayList<UniversalRvData>

    fun getCustomizationFlow(): LiveData<Event<CustomizationHelperData>>

    fun getDialogEvent(): SingleEventLiveData<Void>

    fun getDynamicCategoryLiveData(): LiveData<DynamicCartCategoryData>

    fun getErrorMessageEvent(): LiveData<Event<String>>


    fun getHeaderTitleLiveData(): LiveData<String>


    /**
     * The pair may be null, and so may each of its members.
     */
    fun getIntStringLiveData(): LiveData<Pair<String?, Int?>?>

    /**
     * Whether two items count as duplicates is decided by MenuItemData's equals and hashCode.
     */
    fun getItemsImpressedInViewPort(): HashSet<MenuItemData>

    fun getLinkedDishLiveData(): LiveData<AddedLinkedDishInfoModel>

    fun getMaxQuantityAllowedLiveData(): LiveData<MenuItemMaxQuantityAllowedPayload>

    fun getMenuCartTracker(): MenuCartTracker?

    fun getMenuColorConfigLiveData(): LiveData<MenuColorConfig>

    fun getNavigateBackEvent(): LiveData<Void>

    fun getOfferSnackBarLiveData(): LiveData<OfferSnackBarData>

    fun getPlanSheetEvent(): LiveData<Event<GoldPlanBottomSheetFragment.InitModel>>

    fun getQuickNavStripLiveData(): LiveData<BaseQuickNavStripData>

    fun getRefreshSignal(): SingleEventLiveData<Void>

    fun getSearchBarBackButtonVisibility(): SingleEventLiveData<Boolean>

    fun getSearchHint(): LiveData<String>

    fun getSearchResultLiveData(): LiveData<Pair<String, String>>

    override fun getSecondaryCustomizationEvent(): LiveData<Event<CustomizationHelperData>>

    fun getStepperPayloadLiveData(): LiveData<StepperPayload>

    fun getSubmitCheckoutLiveData(): LiveData<Boolean>


    fun getUnlockPopupEvent(): LiveData<Event<GoldUnlockPopupData>>

    override val goldActionEvent: LiveData<Event<GoldActionWithTrackingData>>

    fun handleActionItemData(actionItemData: ActionItemData?): Unit

    /**
     * Backs the default getter of menuHeaderLiveData above, so whatever is posted here is what
     * that stream shows.
     */
    val headerPayloadLiveData: MutableLiveData<MenuHeaderPayload>

    val hideSeparatorLiveData: MutableLiveData<MenuItemHideSeparatorPayload>

    fun isCheckoutEnabled(): Boolean

    /**
     * A nullable Boolean, so null is a third answer besides true and false.
     */
    fun isForceRefreshEnabled(): Boolean?

    val isPriceVisible: Boolean

    /**
     * The full list is posted as a single SingleEventLiveData value.
     */
    val listEvent: SingleEventLiveData<List<UniversalRvData>>

    fun loadCachedCart(): Unit

    val loadingLiveData: LiveData<Boolean>

    /**
     * Same type as accordionUpdateLiveData.
     */
    val mutableLiveData: MutableLiveData<MenuAccordionUpdateData>

    fun onActionResolved(data: ActionItemData?): Unit



    fun onMenuItemUpdated( item: MenuItemData, orderItem: OrderItem?, text: String?, flag: Boolean, count: Int, extraText: String?, extraFlag: Boolean ): Unit

    /**
     * Two flags are reported together on each visibility change.
     */
    fun onPageVisibilityChanged(first: Boolean, second: Boolean): Unit


    override fun onRightButtonClicked(actionItemData: ActionItemData?): Unit


    fun onSnackbarActionClicked(actionItemData: ActionItemData?, snackbarData: SnackbarSnippetDataType3?): Unit

    fun onStateDataChanged(stateData: Pair<String, String>): Unit

    override fun openUrl(url: String?): Unit

    val pairLiveData: MutableLiveData<Event<Pair<Int, Boolean>>>

    val positionLiveData: MutableLiveData<Int>

    val promoDetailsEvent: LiveData<Event<PromoDetailsFragment.InitModel>>

    /**
     * This is the only var in this interface, so implementers must allow the manager to be
     * replaced.
     */
    var recommendationHelper: RecommendationManager

    val recommendedItemScroll: MutableLiveData<Event<RecommendedItemScrollData>>

    override val refreshEvent: LiveData<Void>


    override val scrollToTopEvent: LiveData<Void>

    /**
     * Search results arrive wrapped in Event, unlike listEvent, which is a SingleEventLiveData.
     */
    val searchResultsLiveData: MutableLiveData<Event<List<UniversalRvData>>>

    fun setBlockerListData(list: List<BlockerItemData>?): Unit

    /**
     * A Triple of Boolean, Int and Boolean, posted without an Event wrapper.
     */
    val stepperStateLiveData: MutableLiveData<Triple<Boolean, Int, Boolean>>

    /**
     * Nullable, and the default onViewCartClicked skips tracking when it is null.
     */
    val trackingHelper: MenuCartTracker?

    val unlockEvent: LiveData<Event<Void>>

}
