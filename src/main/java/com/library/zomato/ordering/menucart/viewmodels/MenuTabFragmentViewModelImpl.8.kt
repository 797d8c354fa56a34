package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.gold.newgold.cart.views.ScreenObserver
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.library.zomato.ordering.menucart.repo.MenuCartDefaults
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendationConfig
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data

class MenuTabFragmentViewModelImpl : ViewModel(), MenuFragmentContract, MenuCartViewContract,
    ApiCallActionListener {

    lateinit var menuTabId: String
    lateinit var menuTabDelegate: MenuCartViewContract
    var menuTracker: MenuCartTracker? = null
    lateinit var bottomSheetLiveData: MutableLiveData<Event<GenericBottomSheetData?>>
    lateinit var collapsibleItemLiveData: MutableLiveData<Event<MenuCollapsibleItemData>>
    lateinit var itemsLiveData: MediatorLiveData<ArrayList<UniversalRvData?>>
    lateinit var recommendedItemScroll: MutableLiveData<Event<RecommendedItemScrollData?>>
    lateinit var recommendationHelper: RecommendationManager
    lateinit var cartObserver: ScreenObserver
    lateinit var addOnsCollapsibleLiveData: MutableLiveData<Event<AddOnsCollapsibleData>>
    lateinit var accordionUpdateLiveData: MutableLiveData<MenuAccordionUpdateData>

    // Registers the item for a recommendation rail as long as the rail limit is not reached
    fun addToRecommendationMap(data: MenuItemData, i: Int) {
        // A value of -1 for i, favourite-category items, recommended items, items already in the
        // map and items without a category are never registered.
        if (i != -1 && data.categoryFavorite != true && !data.isRecommendedItem && !recommendationHelper.recommendationConfigs.containsKey(
                data.id
            ) && data.categoryId != null
        ) {
            val allCategories = recommendationHelper.recommendationConfigs.values
            val addedCategories = allCategories.filter { it.isAdded }
            val currentNumber = addedCategories.size

            // Dine-out falls back to a limit high enough to act as unlimited. The configured max
            // rail count, when present, overrides both fallbacks.
            val maxRecommendations =
                if (OrderType.DINEOUT == getMenuRepository().initModel.orderType) 1000000 else 1
            val bDetails = getMenuRepository().getRecommendedItems()
            val configMaxRecommendations =
                bDetails?.getForRecommendationData()?.getMaxRailCount() ?: maxRecommendations

            // Only configs marked isAdded count toward the limit. Outside dine-out, with no
            // configured rail count the limit is 1, so a single added rail blocks every further
            // registration.
            if (currentNumber < configMaxRecommendations) {
                // A new entry starts not added and with no items. The condition above checked
                // categoryId for null.
                recommendationHelper.recommendationConfigs[data.id] =
                    RecommendationConfig(data.categoryId!!, false, ArrayList())
            }
        }
    }

    override fun onAccordionClicked(position: Int, accordionItemData: AccordionType2Data) {
        // Toggling needs at least one child, a non-zero childCount and a non-negative position.
        // Otherwise nothing changes and nothing is posted.
        if (!accordionItemData.childList.isNullOrEmpty() && accordionItemData.childCount != 0 && position >= 0) {
            accordionItemData.isExpanded = !(accordionItemData.isExpanded)
            // setValue dispatches synchronously, so observers get this UPDATE for the header
            // before the ADD or REMOVE event posted below.
            accordionUpdateLiveData.value = MenuAccordionUpdateData(
                position,
                AccordionState.UPDATE,
                accordionItemData
            )
            // The list is changed in place, which does not notify itemsLiveData observers.
            // accordionUpdateLiveData carries the change instead.
            itemsLiveData.value?.set(position, accordionItemData)
            accordionUpdateLiveData.value = if (accordionItemData.isExpanded) {
                itemsLiveData.value?.addAll(
                    position + 1,
                    accordionItemData.childList!!
                )
                MenuAccordionUpdateData(
                    position + 1,
                    AccordionState.ADD,
                    null,
                    accordionItemData.childList
                )
            } else {
                // removeAll drops every element equal to a child anywhere in the list, not only
                // those after position. The event reports childCount removals starting at position
                // + 1.
                itemsLiveData.value?.removeAll(
                    accordionItemData.childList!!
                )
                MenuAccordionUpdateData(
                    position + 1,
                    AccordionState.REMOVE,
                    null,
                    null,
                    accordionItemData.childCount
                )
            }
        }
    }

    override fun onCleared() {
        // The observer is detached here so the checkout-loading LiveData no longer holds it once
        // this ViewModel is cleared.
        getLoadingCheckoutLiveData().removeObserver(cartObserver)
        super.onCleared()
    }

    override fun onHeaderVisible(
        categoryId: String,
        menuId: String,
        categoryName: String,
        position: Int
    ) {
        // An empty categoryId records no impression. A missing menu name is tracked as an empty
        // string.
        if (categoryId.isNotEmpty()) {
            val menuName = MenuCartUIHelper.getMenuName(getMenuRepository().menuInfo, categoryId)
            MenuTrackingImpl.trackCategoryImpression(
                getMenuRepository().resId,
                getMenuRepository().initModel.orderType, categoryId, menuName ?: ""
            )
        }
    }

    override fun onItemViewed(item: MenuItemData) {
        getViewedItems().add(item)
    }

    override fun onLinkButtonClick(menuId: String?) {
        val menuObj = getMenuRepository().curatorModel?.menuInfo?.menus?.find {
            menuId == it.id
        }

        // A bottom sheet is posted only when the offer's click action carries
        // GenericBottomSheetData. An unknown menuId or any other action type does nothing.
        val bottomSheetData = menuObj
            ?.offerData?.clickAction?.actionData as? GenericBottomSheetData
            ?: return

        bottomSheetLiveData.value = Event(bottomSheetData)
    }

    override fun onRightButtonClicked(actionItemData: ActionItemData?) {
        resolveActionItem(actionItemData)
    }

    override fun onV2ImageTextSnippetType70ItemViewed(data: ZV2ImageTextSnippetType70Data?) {
        // Only metadata that is a MenuItemData is recorded as viewed.
        if (data?.metadata is MenuItemData) {
            val itemData = data?.metadata as? MenuItemData
            itemData?.let {
                getViewedItems().add(it)
            }
        }
    }

    override fun onRecommendationClicked(position: Int, menuId: String) {
        // In the search tab, compared case-insensitively, a valid cart lets only the
        // recommendation at position 0 be removed.
        if (getMenuRepository().isCartValid() && "search".equals(
                getCurrentTabId(), true
            ) && position != 0
        )
            return
        // Menus without linked dishes keep their recommendation.
        if (!hasLinkedDishes(menuId)) return
        recommendationHelper.removeRecommendation(
            position,
            menuId,
            "menu",
            itemsLiveData.value
        )
    }

    override fun getRecommendedScrollLiveData(): MutableLiveData<Event<RecommendedItemScrollData?>> {
        return recommendedItemScroll
    }

    override fun removeItem(item: MenuItemData, quantity: Int, source: String) {
        //track for the add-on tracks
        getMenuRepository().setAddOnTracker(RecommendCartAddOnTrackHelper.REMOVING)
        if (item.isRecommendedItem) {

            trackItemView(item, quantity, false)
        }
        // POR items disable recommendations. A null porItem leaves them enabled.
        recommendationHelper.enabled = item.porItem != true
        // The quantity is passed as the index, so a quantity of -1 skips registration.
        addToRecommendationMap(item, quantity)
        val menuId = item.id

        val menuItem = MenuCartDefaults.getMenuItemWithDefaults(getMenuRepository(), menuId)
        val selectedItems = getMenuRepository().selectedItems[menuId]
        val selectedCount = selectedItems?.size ?: 0
        // This counts the selected entries for this menu id, not the item quantity.
        val multipleCustomisationsSelected = selectedCount > 1
        // Only items with customisation groups or dine-out items may open the customisation sheet
        val miniItemCopy =
            if (MenuCartHelper.hasGroups(menuItem)
                || OrderType.DINEOUT == getMenuRepository().initModel.orderType
            )
                MenuCartDefaults.getLastUsedCustomisationInSelectedCart(
                    getMenuRepository(),
                    menuId
                )
            else null

        val lastMiniItemCopy = miniItemCopy

        // The item is removed from the cart directly when there is no last-used customisation or
        // at most one selection exists. Otherwise the customisation flow opens for the last-used
        // customisation with quantity 1, and nothing is removed here.
        if (lastMiniItemCopy == null || !multipleCustomisationsSelected) {

            getMenuRepository().removeItemFromCart(menuId)
            trackItemRemoved(item)
            menuTracker?.let {
                getMenuRepository().restaurant?.cft
                it.trackItemRemoved(
                    getMenuRepository().resId,
                    getMenuRepository().restaurant?.name,
                    item,
                    getMenuRepository().initModel.trackingInfo,
                    getMenuRepository().initModel.orderType,
                    source
                )
            }
            // The sign-up prompt is tracked only for dine-out orders.
            if (getMenuRepository().initModel.orderType == OrderType.DINEOUT) {
                menuTracker?.trackSignupPrompt(
                    getMenuRepository().initModel.getTrackingKey(),
                    item.id,
                    getMenuRepository().resId,
                    getMenuRepository().isProMember
                )
            }
        } else {
            (getPrimaryCustomizationEvent() as? MutableLiveData<Event<CustomizationHelperData>>)?.value = Event(
                CustomizationHelperData(
                    menuId = lastMiniItemCopy.item_id,
                    menuName = item.menuName,
                    categoryName = item.categoryName,
                    quantity = 1,
                    positionInRail = item.positionInRail,
                    trackingDishtype = item.trackingDishType,
                    rank = item.rank,
                    customisationBottomSheetColorConfig = getMenuRepository().menuColorConfig?.customisationBottomSheetColorConfig,
                    primaryId = menuTabId,
                    isRecommendedItem = item.isRecommendedItem,
                    menuItemForWhichItIsRecommended = (item as? MenuRecommendedItemData)?.menuItemForWhichItIsRecommended,
                    unifiedMenuId = item.menuId,
                    source = source
                )
            )
        }
    }

    override fun getHelper(): MenuDataCurator {
        return getCartHelper()
    }

    override fun openUrl(url: String?) {
        menuTabDelegate.onSearchQueryChanged(url)
    }

    override fun onAddOnsToggled(addonsCollapsibleData: AddOnsCollapsibleData) {
        addOnsCollapsibleLiveData.value = Event(addonsCollapsibleData)
    }
}
