package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.library.zomato.ordering.menucart.repo.MenuCartRepo
import com.library.zomato.ordering.menucart.rv.data.BaseMenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.MoreItemsCardsData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.commons.common.Event
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.utils.ClickThrottler

class MenuTabFragmentViewModelImpl
    : ViewModel(), MenuViewModelContract, MenuFragmentContract, ApiCallActionListener {

    var debouncer = ClickThrottler()

    lateinit var menuSourceId: String

    lateinit var itemsLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    lateinit var recommendedItemScroll: MutableLiveData<Event<RecommendedItemScrollData>>
    lateinit var favItemScrollEvent: MutableLiveData<Event<FavItemScrollData>>
    lateinit var moreItemsLiveData: MutableLiveData<Event<MoreItemsCardsData>>
    lateinit var searchResultsLiveData: MutableLiveData<Event<List<UniversalRvData>>>

    lateinit var headerPayloadLiveData: MutableLiveData<MenuHeaderPayload>
    lateinit var menuTabId: String
    lateinit var addOnRecommendation: MutableLiveData<OpenAddOnRecommendationModel>

    var menuTracker: MenuCartTracker? = null

    var fabListItems: ArrayList<MenuFab.FabListData>? = null

    lateinit var recommendationHelper: RecommendationManager

    companion object

    override fun showMessageDialog(query: String, source: String) {
        // Without a curator model nothing happens, and an empty query does not dismiss the dialog
        // either.
        val curatorModel = getMenuRepository().curatorModel ?: return
        // The shared curator model is changed here, and the change stays for every later use of
        // it, not only for this search.
        curatorModel.restaurantId = null

        if (query.isNotEmpty()) {
            val pair = getCartHelper().getSearchResult(getMenuRepository().itemMap,
                getMenuRepository().itemIdMap, curatorModel, query)

            if (getMenuRepository().isCartValid()) {
                if (hasMenuItems(pair.second)) {
                    recommendationHelper.refreshRecommendations(
                        "search",
                        pair.second as ArrayList<UniversalRvData>,
                        true
                    )
                }
                // Only rails whose first entry is a recommended item are affected; every
                // recommended item in them is marked animated, and this runs only while the cart
                // is valid.
                pair.second.filter {
                    it is HorizontalRvData && getItemAt(0, it.horizontalListItems) is MenuRecommendedItemData
                }.forEach { horizontalData ->
                    (horizontalData as? HorizontalRvData)?.horizontalListItems?.forEach {
                        (it as? MenuRecommendedItemData)?.animated = true
                    }
                }
            }

            var bannerData: V2ImageTextSnippetDataType29? = null
            // Only the first banner snippet in the results counts, and at most one banner tap is
            // tracked per query.
            for (rvData in pair.second) {
                if (rvData is V2ImageTextSnippetDataType29) {
                    bannerData = rvData
                    break
                }
            }
            if (bannerData != null && menuTracker != null) {
                menuTracker?.trackBannerTap(
                    getMenuRepository().resId,
                    getMenuRepository().menuTrackingSessionId ?: "",
                    query
                )
            }
            searchResultsLiveData.value = Event(pair.second)
            // The typed search is tracked at most once per throttle interval
            val lastTrackedAt = debouncer.lastInvocationTimes["MenuSearchTyped"]
            // Only the analytics call is throttled: the results were already posted above, so
            // every query still updates the list even when this returns early.
            if (lastTrackedAt != null && System.currentTimeMillis() <= lastTrackedAt + debouncer.interval) {
                return
            }
            val searchActionName = if(getMenuRepository().initModel?.orderType == OrderType.DINEOUT)
                "DiningMenuSearchTyped" else "MenuSearchTyped"
            menuTracker?.trackCartLoaded(getMenuRepository().resId,
                query, MenuCartHelper.buildSearchTrackingJson(pair.second),
                MenuCartHelper.joinFilterCodes(curatorModel.menuFilter?.filterDTOs),
                MenuCartHelper.selectedItemIdsJson(getMenuRepository().getSelectedItems()),
                getMenuRepository().resName,
                searchActionName,
                getMenuRepository().resName?.let {
                    // If no tab matches the restaurant name, an empty string is sent.
                    findTabByName(it)?.name
                } ?: "",
                MenuCartHelper.buildPillsJson(pair.first),
                source
            )
            // The timestamp is stored after tracking and always under "MenuSearchTyped", dine-out
            // included, so both action names share one throttle window.
            debouncer.lastInvocationTimes["MenuSearchTyped"] = System.currentTimeMillis()
        } else {
            // An empty query closes the dialog instead of searching.
            dismissDialog()
        }
    }
    fun trackMenuSelected(isSelected: Boolean, menuId: String?, categoryId: String?) {
        // indexOfFirst gives -1, not null, when no menu matches, so that case is caught by
        // getOrNull on the next line rather than by this return.
        val menuIndex = getMenuRepository().menuInfo?.menus?.indexOfFirst { it?.id == menuId } ?: return
        val menu = getMenuRepository().menuInfo?.menus?.getOrNull(menuIndex) ?: return
        // Find the category if a non-blank ID is provided
        val category = if (!categoryId.isNullOrBlank()) {
            menu.categories?.find { it?.id == categoryId }
        } else null

        menuTracker?.trackItemAdded(
            getMenuRepository().resId, isSelected, menuId, menu.name, menu.itemCount,
            menuIndex, categoryId, category?.name, category?.itemCount
        )
    }
    fun trackItemView(recommendedItemData: MenuItemData, position: Int, isVisible: Boolean) {

        val parentItem = (recommendedItemData as? BaseMenuRecommendedItemData)?.parentMenuItemData
        // The parent depth is serialized only when the parent has a menu ID; other items send an
        // empty string.
        val parentItemId = if (parentItem?.menuId != null) {
            ZomatoNetworkHelper.serialize(getMenuRepository().getMenuItemDepth(parentItem.id, parentItem.menuId!!))
        } else {
            ""
        }
        val forCardType = (recommendedItemData as? BaseMenuRecommendedItemData)?.forCardType

        // An item missing from menuMap is reported as veg and as having a non-zero quantity.
        menuTracker?.trackItemView(
            getMenuRepository().resId.toString(),
            recommendedItemData.id,
            parentItem?.id ?: "",
            position.toString(),
            recommendedItemData.price.toString(),
            recommendedItemData.rating.toString(),
            isVisible,
            getMenuRepository().initModel?.orderType == OrderType.DINEOUT ,
            menuSourceId ,
            parentItemId ,
            recommendedItemData.imageUrl.isNotEmpty(),
            getMenuRepository().menuMap[recommendedItemData.id]?.isVeg ?: true,
            recommendedItemData.menuName,
            parentItem?.menuName ?: "",
            forCardType ?: ForCardType.FOR_TYPE_V1,
            getMenuRepository().menuMap[recommendedItemData.id]?.let { it.quantity != 0 } ?: true
        )

    }
    fun trackItemRemoved(recommendedItemData: MenuItemData) {
        CleverTapUtils.sendEvent(
            CleverTapTracker.createEvent("O2_Menu_Page_Item_Removed").apply {
                addProperty(recommendedItemData.desc, "Description_Displayed")
                addProperty(recommendedItemData.id, "Item_ID")
                addProperty(TextUtils.isEmpty(recommendedItemData.imageUrl).not().toString(), "Image_Displayed")
                addProperty(MenuCartRepo.MenuCartDefaults.getSelectedLocalSubtotal(getMenuRepository()).toString(), "Price")
                addProperty(MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(getMenuRepository(), recommendedItemData.id).isVeg.toString(), "Veg")
                addProperty(getMenuRepository().selectedLocation.userAddress?.place?.placeName, "Place_Name")
                addProperty(MenuCartHelper.hasGroups(MenuCartRepo.MenuCartDefaults.getMenuItemWithDefaults(getMenuRepository(), recommendedItemData.id)).toString(),
                    "Customisation_Available")
                addProperty(recommendedItemData.menuName, "Category_Name")
                addProperty(recommendedItemData.name, "Item_Name")
                addProperty((MenuCartRepo.MenuCartDefaults.getSelectedDiscountedSubtotal(getMenuRepository())).toString(), "Pre_Discount_Subtotal")
            }
        )
    }
    override fun showToast(source: String) {
        // Clearing the search drops the stored timestamp, so the next typed query is tracked at
        // once instead of waiting out the throttle interval.
        debouncer.lastInvocationTimes.remove("MenuSearchTyped")
        val searchActionName = if(getMenuRepository().initModel?.orderType == OrderType.DINEOUT)
            "DiningMenuSearchClearTapped" else "MenuSearchClearTapped"
        menuTracker?.trackCouponApplied(
            getMenuRepository().resId,
            MenuCartHelper.joinFilterCodes(getMenuRepository().curatorModel?.menuFilter?.filterDTOs),
            MenuCartHelper.selectedItemIdsJson(getMenuRepository().getSelectedItems()),
            getMenuRepository().resName,
            searchActionName,
            getMenuRepository().resName?.let {
                findTabByName(it)?.name
            } ?: "",
            source
        )
    }
    fun updateMenuHeader(headerItem: IndexedValue<UniversalRvData>?, payloadId: String?, isHeaderSelected: Boolean, menuIndex:Int) {
        // A null header item leaves the header, its payload and the FAB list unchanged.
        if (headerItem == null) return

        val menuId = (headerItem.value as? MenuHeaderData)?.id
        var itemCount = 0

        // The count is the number of items that pass the current filter, summed over every
        // category of the header's menu. For example, categories with 3 and 2 eligible items give
        // 5. If no menu matches the header ID, the count stays 0.
        getMenuRepository().menuInfo?.menus?.find { it.id == menuId }?.categories?.forEach { category ->
            itemCount += category.items.count {
                getCartHelper().getFilterChecker().isItemEligible(
                    it, getMenuRepository().menuFilter, menuInfo = getMenuRepository().menuInfo,
                    isLocalCuisineIncluded = getMenuRepository().shouldFilterCustomisationItem())
            }
        }
        val highlightId = (headerItem.value as? MenuHeaderData)?.highlightId
        (headerItem.value as? MenuHeaderData)?.itemCount = itemCount

        // The count is posted in the payload and also written into the header data, so both carry
        // the same number.
        headerPayloadLiveData.value = MenuHeaderPayload(data = MenuItemPayload(payloadId, menuIndex),
                position = headerItem.index, isSelected = isHeaderSelected, count = itemCount)
        // The FAB entry is matched by the header's highlightId, not by its menu ID.
        fabListItems?.find { it.menuId == highlightId }?.subTitle = itemCount.toString()
    }

}
