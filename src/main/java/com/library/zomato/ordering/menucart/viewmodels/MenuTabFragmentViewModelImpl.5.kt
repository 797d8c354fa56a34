package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.library.zomato.ordering.data.BottomButtonData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.RecommendationData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemDataWithCarousel
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class MenuTabFragmentViewModelImpl(
    val menuTabId: String,
    val menuTracker: MenuCartTracker?,
    override val errorEvent : SingleEventLiveData<Void?> = SingleEventLiveData()
) : ViewModel(), MenuFragmentContract, MenuViewModelContract, ApiCallActionListener {

    override val bottomSheetLiveData = MutableLiveData<Event<GenericBottomSheetData>>()
    override val itemsLiveData = MediatorLiveData<ArrayList<UniversalRvData>>()
    override val collapsibleItemLiveData = MutableLiveData<Event<MenuCollapsibleItemData>>()
    override val addOnRecommendation = MutableLiveData<OpenAddOnRecommendationModel>()
    override val stepperStateLiveData = MutableLiveData<Triple<Boolean, Int, Boolean>>()
    lateinit var recommendationHelper: RecommendationManager
    var highlightId: String? = null
    var fabListItems: ArrayList<MenuFab.FabListData>? = null
    override val blankStateVisibleLiveData = MutableLiveData<Boolean>()

    override fun setItemAvailable(selectedMenuTabId: String, isMenuSessionActive: Boolean) {
        // Every tab's view model receives this call, so only the one whose id matches the selected
        // tab applies filters and posts its highlight title.
        if (selectedMenuTabId != menuTabId) return
        fabListItems?.let {
            applyFilters(menuTabId, it, isMenuSessionActive)
        }
        // The highlight title is posted only if the title LiveData is mutable.
        highlightId?.let { (getTitleLiveData() as? MutableLiveData<String>)?.postValue(it) }
    }

    override fun isCheckoutEnabled(): Boolean {
        // Besides returning false, this clears errorEvent and refreshes the data whenever no
        // legacy session is active.
        return if (SpannableTextUtils.isLegacySessionActive()) {
            true
        } else {
            errorEvent.value = null
            refreshData()
            false
        }
    }

    // A header is expanded unless a collapsed category header follows it before the next header
    fun isHeaderExpanded(header: MenuHeaderData, headerIndex: Int): Boolean =
        if (header is MenuExpandableHeaderData) {
            header.expanded
        } else {
            // With no item list loaded, every header counts as expanded. An index at or past the
            // end also gives true, because drop returns an empty list.
            itemsLiveData.value?.let { items ->
                for (data in items.drop(headerIndex + 1)) {
                    if (data is MenuExpandableCategoryHeaderData && !data.expanded) {
                        return false
                    }
                    if (data is MenuHeaderData) break
                }
                true
            } ?: true
        }

    override fun getMenuLiveData(): MutableLiveData<Boolean> = blankStateVisibleLiveData

    override fun addItem(
        item: MenuItemData,
        it: OrderItem?,
        carouselPosition: Int,
        source: String
    ) {
        val menuRepository = getMenuRepository()
        // The stepper state is posted before the min-order check, so it is still posted when that
        // check stops the add.
        stepperStateLiveData.value = Triple(true, carouselPosition, true)
        // An item with no menu entry or no weight counts as 0.0.
        val min_order = ((menuRepository.menuMap[item.id])?.totalWeight?.value ?: 0.0)
        // A min-order error is handed to onFilterKeySelected and nothing is added to the cart.
        MenuCartUIHelper.getMinOrderError(menuRepository, min_order)?.also {
            onFilterKeySelected(it)
            return
        }

        // In the explore flow, items are never added; the repository's explore error dialog is
        // posted instead, and it may be null.
        if (DineUtils.isExploreFlow(getMenuRepository().initModel)) {
            (getAlertActionLiveData() as? MutableLiveData<AlertActionData>)
                ?.postValue(getMenuRepository().menuInfo?.exploreMenuFlowErrorDialog)
        } else {
            // Items with the stepper disabled show the item's popup message, then the restaurant's
            // opening timings, then the generic not-accepting-orders string.
            if (item.stepperEnabled) {
                getMenuRepository().addOnTracker = RecommendCartAddOnTrackHelper.ADDING
                // indexOfFirst gives -1 when the list exists but holds no match, so
                // carouselPosition is used only when there is no list at all.
                val oldPosition = itemsLiveData.value?.indexOfFirst { it2->
                    (it2 as? MenuItemData)?.menuName == item.menuName && (it2 as? MenuItemData)?.id == item.id
                }
                val actualPosition = oldPosition ?: carouselPosition
                // Recommended items log a view on add, except in dine-out.
                if (item.isRecommendedItem && OrderType.DINEOUT != getMenuRepository().initModel.orderType) {
                    trackItemView(item, carouselPosition, true)
                }
                // Recommendations are turned off for hero-rail, favourite-category and POR items
                // before the item is recorded in the recommendation map.
                recommendationHelper.enabled = item.isHeroRailItem == false &&
                        item.categoryFavorite != true &&
                        item.porItem != true
                addToRecommendationMap(item, actualPosition)
                val itemId = item.id
                // Customisable items with linked dishes, groups or a forced sheet go through customisation
                val opensCustomisation = item.customizable && (item.hasLinkedDishesPresent ||
                        MenuCartHelper.hasGroups(
                            getMenuRepository().getMenuItem(itemId, item.isHeroRailItem, item.outOfStock, item.positionInRail)
                        ) ||
                        getMenuRepository().getMenuItem(itemId, item.isHeroRailItem, item.outOfStock, item.positionInRail).forceOpenCustomizationBottomSheet)
                // Items with no customisation are added straight away, except in dine-out, where
                // that happens only if the item is already in selectedItems.
                if (!opensCustomisation &&
                    (OrderType.DINEOUT != getMenuRepository().initModel.orderType || getMenuRepository().selectedItems.containsKey(itemId))
                ) {
                    // Read before addItemToCart, so the tracker learns whether this add is the one
                    // that starts the cart.
                    val isFirstItem = !getMenuRepository().isCartInitiated
                    menuTracker?.let { tracker ->
                        val resId = getMenuRepository().resId
                        val resName = getMenuRepository().restaurant?.name
                        val trackingData = getMenuRepository().initModel.trackingData
                        val orderType = getMenuRepository().initModel.orderType
                        val currencyCode = getMenuRepository().currencyCode
                        val groupItems = ArrayList<String>()
                        MenuTrackingImpl.collectGroupItems(getMenuRepository().getMenuItemWithDefaults(itemId).groups, groupItems)
                        getMenuRepository().restaurant?.cft
                        val hasProOffer = getMenuRepository().proOfferData != null
                        tracker.trackMenuItemAdded(
                            resId,
                            resName,
                            item,
                            trackingData,
                            isFirstItem,
                            orderType,
                            currencyCode,
                            groupItems,
                            hasProOffer,
                            item.sourceForDishModification,
                            getMenuRepository().initModel.queryParams?.get("source"),
                            getMenuRepository().selectedFilters
                        )
                    }
                    getMenuRepository().addItemToCart(itemId, item.sourceForDishModification, item.menuName)
                    // Runs after addItemToCart, so the reported cart count and cart value already
                    // include this item.
                    CleverTapTracker.trackItemAddedToCart(
                        item.desc,
                        item.name,
                        itemId,
                        (!TextUtils.isEmpty(item.imageUrl)).toString(),
                        getMenuRepository().getCartItemCount().toString(),
                        getMenuRepository().getMenuItemWithDefaults(itemId).isVeg.toString(),
                        MenuCartHelper.hasGroups(getMenuRepository().getMenuItemWithDefaults(itemId)).toString(),
                        item.menuName,
                        getMenuRepository().getCartValue().toString()
                    )
                    if (getMenuRepository().initModel.orderType == OrderType.DINEOUT) {
                        // Dine-out adds through this path are always tracked as quantity 1.
                        menuTracker?.trackDineoutItemAdded(
                            item.price,
                            getMenuRepository().resId,
                            1,
                            getMenuRepository().initModel.getTrackingSource(),
                            item.id,
                            getMenuRepository().isProMember
                        )
                    }
                    // Plain items added from the menu open their add-on recommendations
                    if (!item.customizable && (source == "menu" || source == "menu_por_card")) {
                        // Without an OrderItem, an empty name slug is used for the lookup.
                        val itemIds = getMenuRepository().getItemIds(item.id, it?.nameSlug ?: "", item.customizable)
                        // The add-on sheet is opened only when the repository returns at least one
                        // recommended item id.
                        if (itemIds != null && !ListUtils.isNullOrEmpty(itemIds)) {
                            val headerTitle = getMenuRepository().getItemNameFor(item.id, it?.nameSlug ?: "", item.customizable)
                            val model = OpenAddOnRecommendationModel()
                            model.headerTitle = headerTitle
                            val recommendations = ArrayList<RecommendationData>()
                            for (recommendedItemId in itemIds) {
                                val data = RecommendationData()
                                data.itemId = recommendedItemId
                                recommendations.add(data)
                            }
                            model.items = recommendations
                            val flatItemFooterDefaultButton = getMenuRepository().getRecommendedItemsResponse()
                                ?.addOnRecommendations?.flatItemFooterDefaultButton
                            // A single footer button is always attached, keyed "no_item_added",
                            // with the repository's default label, which may be null.
                            model.bottomButtonDataList = listOf(BottomButtonData("no_item_added", flatItemFooterDefaultButton))
                            model.parentItemId = item.id
                            addOnRecommendation.value = model
                        }
                    }
                } else if (getMenuRepository().getLastUsedCustomisationInCart(itemId) != null &&
                    !ListUtils.isNullOrEmpty(getMenuRepository().menuInfo?.modifierGroups)
                ) {
                    // If the customisation flow is not a MutableLiveData, this branch does nothing
                    // at all: no sheet opens and nothing is added.
                    val customizationFlow = getCustomizationFlow() as? MutableLiveData<Event<CustomizationHelperData>>
                    if (customizationFlow != null) {
                        // The sheet opens in add mode with the stepper shown. The "added on" text
                        // is hidden for items with linked dishes.
                        customizationFlow.value = Event(
                            CustomizationHelperData(
                                itemId = itemId,
                                categoryId = item.categoryId,
                                menuName = item.menuName,
                                categoryName = item.categoryName,
                                boxPrice = getMenuRepository().getMenuItemWithDefaults(itemId).boxDetails,
                                positionInRail = item.positionInRail,
                                trackingDishType = item.trackingDishType,
                                rank = item.rank,
                                colorConfig = getMenuRepository().menuColorConfig?.customisationBottomSheetColorConfig,
                                tabId = menuTabId,
                                isRecommendedItem = item.isRecommendedItem,
                                menuItemForWhichItIsRecommended = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                                menuId = item.menuId,
                                customisationConfig = getMenuRepository().menuInfo?.customisationConfig,
                                isAddItemFlow = true,
                                dishType = item.sourceForDishModification,
                                customisedItemIds = getMenuRepository().getItemIds(
                                    itemId,
                                    it?.nameSlug ?: "",
                                    item.customizable
                                ),
                                dishHash = getMenuRepository().getItemNameFor(
                                    itemId,
                                    it?.nameSlug ?: "",
                                    item.customizable
                                ),
                                showStepper = true,
                                showAddedOnText = !item.hasLinkedDishesPresent
                            )
                        )
                    }
                } else {
                    // The carousel position passed here comes from the item itself, or 0 for
                    // non-carousel items, not from the carouselPosition argument.
                    addMenuItem(item, it, menuTabId, updateStepper = true, carouselPosition = (item as? MenuItemDataWithCarousel)?.carouselCurrentPosition ?: 0, uiSource = item.sourceForDishModification, showStepper = true)
                }
                // Dine-out add tracking runs after whichever add path was taken, including the
                // customisation sheet, so it fires before any customisation is confirmed.
                if (OrderType.DINEOUT == getMenuRepository().initModel.orderType) {
                    menuTracker?.let { tracker ->
                        val orderId = getMenuRepository().menuInfo?.dineRunningOrderData?.orderId
                        val resId = getMenuRepository().resId
                        val menuItemForWhichItIsRecommended =
                            (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended
                        val rank = item.rank
                        val positionInRail = item.positionInRail
                        getMenuRepository().initModel.getTrackingSource()
                        getMenuRepository().isProMember
                        tracker.trackDineItemAdded(
                            orderId,
                            resId,
                            menuTabId,
                            itemId,
                            item.categoryId,
                            item.menuId,
                            item.isRecommendedItem,
                            menuItemForWhichItIsRecommended,
                            rank,
                            positionInRail
                        )
                    }
                }
            } else {
                (getInfoMessageEvent() as? MutableLiveData<Event<String>>)?.value =
                    Event(item.disablePopupMessage ?: menuRepository.restaurant?.openTimingString ?: ResourceHelper.getString(
                        R.string.order_not_accepting_orders))
            }
        }
    }
}
