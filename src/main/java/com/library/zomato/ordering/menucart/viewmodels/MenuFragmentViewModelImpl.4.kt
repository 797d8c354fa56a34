package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.library.zomato.ordering.analytics.AnalyticsTracker
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.MenuRefreshPageData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.FreebieQuickNavBuilder
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuSearchScrollToAction
import com.library.zomato.ordering.menucart.models.MenuTabsLayoutUiData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.MenuSubcategoryRailData
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogTrackingData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.tracking.MenuFabHighlightedItemData
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * ViewModel for the menu screen. It implements the filter, cart-poll, bookmark and filter-section
 * callbacks itself, so a single instance receives all of them and reports state to the view only
 * through the LiveData and channel fields below.
 */
class MenuFragmentViewModelImpl(
    val menuRepository: MenuCartSharedModel,
    val menuUtils: CartOrderItemCurator,
    val menuTracker: MenuCartTracker?
) : ViewModel(),
    FilterDialogCallbacks,
    MenuFragmentViewModel,
    CartPoller.CartPollCommunicator,
    BookmarkStateListener,
    FilterSectionsListener {

    companion object

    override val refreshEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    override val restaurantLiveData: MutableLiveData<Event<Restaurant>> = MutableLiveData()

    override val checkoutButtonData: MutableLiveData<MenuCheckoutButtonData?> = MutableLiveData()

    override var quickNavStripLiveData: MutableLiveData<BaseQuickNavStripData?> = MutableLiveData()

    override val actionOfferPairLiveData: MutableLiveData<Pair<ActionItemData, OfferSnackBarData>?> =
        MutableLiveData()

    override val menuFabLiveData: MutableLiveData<MenuFabData> = MutableLiveData()

    override val clearEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    override val loadCachedCartLiveData: MediatorLiveData<Event<Void>> = MediatorLiveData()

    override val cartItemCustomizationLiveData: MutableLiveData<Event<CustomizationHelperData>> =
        MutableLiveData()

    override val customizationLiveData: MutableLiveData<Event<CustomizationHelperData>> =
        MutableLiveData()

    override val customizationEditLiveData: MutableLiveData<Event<CustomizationHelperData>> =
        MutableLiveData()

    override val comboCustomizationData: MutableLiveData<Event<CustomizationHelperData>> =
        MutableLiveData()

    override val customizableItemData: MutableLiveData<Event<CustomizationHelperData>> =
        MutableLiveData()

    override val customisationHelperState: MutableLiveData<Event<CustomizationHelperData>> =
        MutableLiveData<Event<CustomizationHelperData>>()

    override val customizationEvent: MutableLiveData<Event<CustomizationHelperData>> =
        MutableLiveData<Event<CustomizationHelperData>>()

    override val featureToggleEvent: SingleEventLiveData<Boolean> =
        SingleEventLiveData<Boolean>()

    override val actionItemLiveData: MutableLiveData<Event<ActionItemData>> = MutableLiveData<Event<ActionItemData>>()

    override val cartEmptyEvent: SingleEventLiveData<Void> = SingleEventLiveData()

    override val menuTabsLiveData: MutableLiveData<Event<MenuTabsLayoutUiData>> =
        MutableLiveData<Event<MenuTabsLayoutUiData>>()

    override val isCartEmptyLiveData = MutableLiveData<Boolean>()

    override val navigationEvent: SingleEventLiveData<Void> =
        SingleEventLiveData<Void>()

    var menuCartStatusHelper = SnackbarOfferHelper(
        menuRepository = menuRepository,
        listener = this,
        updateSnackbarStateWithoutListener = false
    )

    var menuCartDelegate = FreebieQuickNavBuilder(menuRepository)

    val booleanLiveData = MutableLiveData<Boolean?>()

    var hasPendingFlag = false

    var itemTimeStamps: HashMap<String, ItemTimeStampData> = hashMapOf()

    var pendingScrollToAction: MenuSearchScrollToAction? = null

    /**
     * This channel has no buffer, so each send suspends until a collector receives it, and each
     * value goes to only one receiver.
     */
    val subcategoryRailChannel = Channel<MenuSubcategoryRailData?>()

    val selectedCategory = MutableLiveData<ZMenuCategory?>()
    val retryCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val zMenuLiveData: MutableLiveData<ZMenu?> = MutableLiveData()


    override fun scrollToSearchResult(scrollToAction: MenuSearchScrollToAction?) {
        if (scrollToAction == null) return
        // The menu id is looked up first and the category id second. If neither is mapped, the
        // result is an empty set, and the else branch then returns at the firstOrNull call.
        val tabIds = menuRepository.menuToTabsIdMap[scrollToAction.zMenu?.id]
            ?: (menuRepository.menuCategoryToTabsIdMap[scrollToAction.menuCategory?.id]
                ?: LinkedHashSet())
        val isScrollableTab = menuRepository.resName.contains(tabIds)
        if (isScrollableTab) {
            // A menu target takes priority over a category target. Each branch returns so that
            // only one scroll signal is emitted.
            scrollToAction.zMenu?.let {
                zMenuLiveData.postValue(it)
                return
            }
            scrollToAction.menuCategory?.let {
                selectCategory(it)
                return
            }
        } else {
            // Remember the target so the scroll can finish once its tab is shown
            pendingScrollToAction = scrollToAction
            val paramsTab = tabIds.firstOrNull() ?: return
            val tabInfos = menuTabsLiveData.value?.content?.menuTabs ?: return
            // indexOfFirst gives -1 when no tab matches. takeIf turns that into null, so the tab
            // index is left unchanged.
            val targetTabIndex = tabInfos.indexOfFirst { it.id == paramsTab }.takeIf { it != -1 }
            targetTabIndex?.let {
                // setValue is used here, so this call must run on the main thread. The index is
                // read through itemCountLiveData.
                retryCountLiveData.value = it
            }
        }
    }

    override val isCartEmpty: Boolean
        get() = menuRepository.menuInfo?.headerData?.shouldShowCategoryRail == true

    override fun onCategorySelected(menuId: String?) {
        val fabList = menuFabLiveData.value?.items
        val item = fabList?.find { it.menuId.equals(menuId, true) }
        // The reported position is 1-based, so the third fab item (index 2) is tracked as "3". If
        // there is no match or no fab data, the index is -1 and the position is tracked as "0".
        val currentIndex = menuFabLiveData.value?.items?.indexOfFirst { it == item } ?: -1
        val highlightedItem = MenuFabHighlightedItemData(item?.title.orEmpty(), (currentIndex+1).toString())
        menuTracker?.trackFabHighlight(
            menuRepository.resId,
            menuRepository.initModel.orderType,
            menuRepository.itemMap.size,
            menuRepository.cartId,
            highlightedItem,
            (menuFabLiveData.value?.items?.size ?: 0).toString()
        )
    }

    override fun getBookmarkStateLiveData(): SingleEventLiveData<Boolean> = featureToggleEvent

    override fun getShowCartEvent(): LiveData<*> = cartEmptyEvent

    override fun updateFabItem(menuItem: MenuFab.FabListData, position: Int, isSelected: Boolean) {
        menuTracker?.trackLoginPrompt(menuRepository.resId.toString(),
            menuItem.subTitle,
            menuItem.title,
            isSelected)
    }

    override fun refreshPage(refreshPage: MenuRefreshPageData?) {
        menuRepository.updateRefreshPage(refreshPage)
        // The pending flag is cleared only for a non-null refresh. The repository is updated
        // either way.
        if (refreshPage != null) {
            hasPendingFlag = false
        }
        isCartEmptyLiveData.value = true
        // Void has no value other than null, so setting null is how this event fires.
        clearEvent.value = null
    }

    override fun hideFab() {
        quickNavStripLiveData.value = getQuickNavStrip()
    }

    override val navigateBackEvent: LiveData<*>
        get() = navigationEvent
    /**
     * The tab index set by scrollToSearchResult is exposed through this property.
     */
    override val itemCountLiveData: LiveData<*>
        get() = retryCountLiveData

    override fun clearSelection() {
        restaurantLiveData.value = Event(menuRepository.restaurant)
    }

    override fun onCartReset() {
        // Null is emitted on updateFreebieItem once for every element in every freebie group.
        // Nothing is emitted when no freebies are selected.
        val freebieItems = MenuCartHelper.getFreebieCartItems(menuUtils.sharedModel.selectedItems)
        if (freebieItems.size > 0) {
            for (items in freebieItems) {
                items.forEach {
                    menuUtils.sharedModel.updateFreebieItem.value = null
                }
            }
        }
    }

    override fun addMenuItem(
        item: MenuItemData,
        orderItem: OrderItem?,
        customisationSource: String?,
        isEditing: Boolean,
        position: Int,
        pageTraversalID: String?,
        isFromLeaf: Boolean
    ) {

        val itemId = item.id
        val menuItem = MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(menuRepository, itemId)
        val menuId = item.categoryId
        val menuName = item.menuName
        val subCategoryName = item.categoryName
        val boxDetails = menuItem.boxDetails
        val posInRail = item.positionInRail
        val dishType = item.trackingDishType
        val rank = item.rank
        val customisationBottomSheetColorConfig = menuRepository.menuColorConfig?.customisationBottomSheetColorConfig
        val isRecommendedItem = item.isRecommendedItem == true
        val menuItemForWhichRecommended = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
        val pageId = item.menuId
        val customisationConfig = menuRepository.menuInfo?.customisationConfig
        // Item information is hidden whenever linked dishes are present.
        val shouldShowItemInformation = !item.hasLinkedDishesPresent
        val itemNameSlug = orderItem?.nameSlug.orEmpty()
        // The slug is empty when orderItem is null, so ids and name are then resolved from itemId
        // and the customizable flag alone.
        val ids = menuRepository.getItemIds(itemId, itemNameSlug, item.customizable)
        val name = menuRepository.getItemNameFor(itemId, orderItem?.nameSlug.orEmpty(), item.customizable)
        val customisationHelperData = CustomizationHelperData(
            itemId = itemId,
            menuId = menuId,
            menuName = menuName,
            subCategoryName = subCategoryName,
            boxDetails = boxDetails,
            posInRail = posInRail,
            dishType = dishType,
            rank = rank,
            customisationColorConfig = customisationBottomSheetColorConfig,
            isRecommendedItem = isRecommendedItem,
            menuItemForWhichRecommended = menuItemForWhichRecommended,
            pageId = pageId,
            customisationConfig = customisationConfig,
            itemSupportsCustomisationTypes = isEditing,
            editItem = orderItem,
            itemAdapterPositionInCart = position,
            customisationSource = customisationSource,
            pageTraversalId = pageTraversalID,
            itemIds = ids,
            itemName = name,
            isOpenFromSearch = isFromLeaf,
            shouldShowItemInformation = shouldShowItemInformation
        )

        // Only the first matching branch fires. The priority is edit flow, then dine-out, then
        // combo, then box combo, then detail page, then the default. Reordering these branches
        // changes which observer receives the data for the same item.
        when {
            menuRepository.initModel.isEditFlow() -> customizationEditLiveData.value = Event(customisationHelperData)
            OrderType.DINEOUT == menuRepository.initModel.orderType -> customizationLiveData.value = Event(customisationHelperData)
            menuItem.comboDetails != null -> comboCustomizationData.value = Event(customisationHelperData)
            MenuCartUIHelper.isBoxCombo(menuItem) -> customizableItemData.value = Event(customisationHelperData)
            item.hasDetailPage -> customisationHelperState.value = Event(customisationHelperData)
            else -> cartItemCustomizationLiveData.value = Event(customisationHelperData)
        }
    }

	override fun getSubcategoryRailFlow() = subcategoryRailChannel

    override fun onSnackbarActionItem(data: ActionItemData?, offerActionData: SnackbarSnippetDataType3?) {
        data?.let {
            // The snackbars are refreshed for every non-null action, before the action type is
            // checked. The resulting state is what gets tracked below.
            val updatedOfferData = menuCartStatusHelper.refreshOfferSnackbars(false)

            // Only this action type goes through offer tracking and handleActionData. Every other
            // action is forwarded unchanged to actionItemLiveData.
            if (it.actionType == "open_offer_item_selection_sheet") {

                val offerTracker = OfferTracker(menuRepository)
                val offerTitleToBeTracked = offerActionData?.titleData?.text

                // Tracking is limited to V2 offers. handleActionData runs for both offer versions.
                if (offerTracker.isV2Offer) {

                    val addItemClickType =
                        if (offerTracker.menuRepository.freebieAvailedByUser == null) "default" else "item_added"

                    AnalyticsTracker.track(
                        CartDialogTrackingData(
                            offerTracker.EVENT_NAME_MENU_SNACKBAR_TAP,
                            offerTracker.resIdString,
                            offerTracker.VALUE_OFFER_V2_TYPE_CART_ITEM,
                            offerTracker.minOrderString,
                            offerTracker.freebieCountString,
                            offerTitleToBeTracked,
                            updatedOfferData?.newSnackbarState,
                            addItemClickType
                        )
                    )

                }
                // If the action data is not an ActionData, the cast yields null.
                handleActionData(it.actionData as? ActionData, "menu_snackbar")
            } else {
                actionItemLiveData.value = Event(it)
            }
        }
    }

	override fun selectCategory(selectedCategory: ZMenuCategory?) {
        // postValue can be called from any thread. If several values are posted before the main
        // thread runs, only the last one is delivered.
        this.selectedCategory.postValue(selectedCategory)
    }

	override fun hideLoader() {
        // The send happens inside a launched coroutine, so this call returns without waiting for a
        // collector. The coroutine is cancelled with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch(context = Dispatchers.Main) {
            subcategoryRailChannel.send(null)
        }
    }

	override fun getSelectedCategoryLiveData(): LiveData<*> {
        return selectedCategory
    }

	override fun getCartTrackingHelper() = menuTracker

}
