package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.home.HomeSnippetActionHandler
import com.library.zomato.ordering.menucart.QuickNavStripProvider
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.QuickNavOrderItemData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.nonNull
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OfferItemSelectionSheetData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.snippets.SnippetResponseData

class MenuFragmentViewModelImpl(
    val repo: MenuCartSharedModel
) : ViewModel(),
    MenuFragmentViewModel,
    FilterDialogCallbacks,
    HomeSnippetActionHandler,
    FilterSectionsListener,
    CartPoller.CartPollCommunicator {

    val menuHelper: MenuDataCurator
    val cartOrderItemCurator: CartOrderItemCurator
    val menuCartTracker: MenuCartTracker?
    val snippetResponseLiveData: MutableLiveData<SnippetResponseData>
    val checkoutButtonData: MutableLiveData<MenuCheckoutButtonData?>
    val searchBarLiveData: MutableLiveData<SearchBarData>
    val universalRvLiveData: MutableLiveData<UniversalRvData>
    val clearEvent2: SingleEventLiveData<Void>
    val countEvent: MutableLiveData<Event<Int?>>
    val customizationLiveData: MutableLiveData<Event<CustomizationHelperData?>>
    val customizableItemData: MutableLiveData<Event<CustomizationHelperData?>>
    val actionItemLiveData: MutableLiveData<Event<ActionItemData?>>
    val clearEvent: MutableLiveData<Event<Void?>>
    val fabListLiveData: MutableLiveData<Pair<MenuFab.FabListData?, String?>?>
    val menuTitleLiveData: MutableLiveData<String?>
    val actionDataEvent: SingleEventLiveData<ActionData?>
    val scrollToCategoryEvent: SingleEventLiveData<String?>
    var menuCartDelegate: QuickNavStripProvider
    val booleanLiveData: MutableLiveData<Boolean>
    val handler: Handler
    val menuId: String
    var itemTimeStampMap: HashMap<String, ItemTimeStampData>
    val menuAnalyticsHelper: FreebieItemHandler
    val mediatorLiveData: MediatorLiveData<Any>
    val reloadEvent: SingleEventLiveData<Void>

    override fun removeFilter(filter: FilterObject.FilterItem?) {
        clearEvent.value = Event(null)
        // Drops every pending callback on this handler, including a cart-bar refresh queued by an
        // earlier filter change, so quick successive changes lead to one refresh 400 ms after the
        // last.
        handler.removeCallbacksAndMessages(null)
        filter?.let {
            repo.resetCart()
            // Captured before any filter state changes, so the tracking call can compare the old
            // selection with the one after filterVisibleItems().
            val filtersBefore = repo.selectedFilters
            if (it.key != null) {
                val key = MenuFilterCheckerImpl.resolveFilterOptions(it)
                val existingFilter = repo.menuFilter?.filterDTOs?.firstOrNull { it.options == key }
                val dishType: String = MenuCartHelper.parseFilterItemDishType(it)
                if (it.isApplied) {
                    if (existingFilter == null) {
                        MenuFilter.FilterDTO(
                            key, mapOf(
                                dishType to MenuFilter.MenuFilterComponentMap(
                                    it.menuItemFilters,
                                    it.recommendedFilters,
                                    it.getMenuCustomisationFilters(),
                                    it.offerItemFilters
                                )
                            )
                        ).also {
                            repo.menuFilter?.addFilter(it)
                        }
                    } else {
                        // A DTO with the same options key already exists, so this dish type's
                        // component map is replaced in it instead of adding a second DTO for that
                        // key.
                        existingFilter.codeAndRecommendedFiltersMap[dishType] = MenuFilter.MenuFilterComponentMap(
                            it.menuItemFilters,
                            it.recommendedFilters,
                            it.getMenuCustomisationFilters(),
                            it.offerItemFilters
                        )
                    }
                } else {
                    // On removal only this dish type's entry is dropped; the DTO stays in
                    // menuFilter even when its map becomes empty.
                    existingFilter?.let { filterDto ->
                        with(filterDto) {
                            if (codeAndRecommendedFiltersMap?.isNullOrEmpty() == false && codeAndRecommendedFiltersMap?.contains(dishType) == true) {
                                codeAndRecommendedFiltersMap!!.remove(dishType)
                            }
                        }
                    }
                }
                // Filter keys are saved only when the item has a key; a keyless filter still
                // re-filters items and is tracked.
                repo.menuFilter?.persistFilterKeys()
            }
            filterVisibleItems()
            val filtersAfter = repo.selectedFilters
            // With nothing selected before, every filter now selected counts as newly set;
            // otherwise only the additions count. Before {veg}, after {veg, egg} gives [egg];
            // before {}, after {veg} gives [veg]. Tracking gets "" when the list is empty.
            val clearedFilters = if (filtersBefore.toSet().isEmpty()) {
                filtersAfter.toList()
            } else {
                filtersAfter.filter { it !in filtersBefore.toSet() }
            }
            menuCartTracker?.trackSuggestionsShown(
                repo.resId,
                repo.initModel.curationSource,
                filtersBefore,
                filtersAfter,
                clearedFilters.firstOrNull() ?: "",
                it.isApplied,
                getSelectedTabName(),
                findTabByName(getSelectedTabName())?.name
            )

            repo.curatorModel?.let {
                searchBarLiveData.value = menuHelper.getSearchBar(it)
                universalRvLiveData.value = menuHelper.getHeaderData(it, repo.isLoading)
            }
        }
        // Scheduled even when filter is null, so the cart bar refreshes after every call.
        handler.postDelayed({
            updateMenuCartBar()
        }, 400)
    }

    /**
     * Adds to the first category of the menu with this id. The metric is sent and the count set
     * only when that category has an item list. The return value is the category's position.
     */
    fun addItemToCategory(categoryId: String, itemId: String): Int {
        val category = repo.menuInfo?.menus?.firstOrNull { it.id == categoryId }?.categories?.firstOrNull()
        val items = category?.items
        val categorySize = if (items != null) {
            items.add(repo.menuMap[itemId])
            val customEventMetric = CustomEventMetric.builder()
            customEventMetric.menuId = menuId
            customEventMetric.resId = repo.resId.toString()
            customEventMetric.categoryId = categoryId
            customEventMetric.changedItemId = itemId
            customEventMetric.itemId = repo.menuMap[itemId]?.id.toString()
            customEventMetric.visibleItemCount = repo.menuMap.size.toString()
            customEventMetric.menuIndex = repo.initModel.menuIndex
            customEventMetric.send()

            items.size
        } else 0
        // Set to 0 when the category has no item list.
        category?.itemCount = categorySize
        setMenuItemCount(items?.size ?: 0, categoryId)
        return getCategoryPosition(category = category)
    }

    override fun getMenuRepository(): MenuCartSharedModel = repo

    override fun getMenuSessionId(): String {
        // Returns the gold discount as a price with currency only when it is above zero, otherwise
        // "".
        return repo.goldDiscount.takeIf { it > 0.0 }?.let {
            MenuCartUIHelper.formatPriceWithCurrency(it,
                repo.currency,
                repo.currencySuffix,
                true)
        } ?: ""
    }


    fun autoOpenFreebieSheet() {
        fun openFreebieSheet() {
            (repo.dishOffers?.firstOrNull { it.offerData is FreebieOffer }?.offerData as? FreebieOffer)?.let { freebie ->
                if (freebie.shouldShowItemSelectionSheetOnMovSuccess == true) {
                    // Explicit true and false comparisons keep null flags from opening the sheet.
                    // Setting the completed flag afterwards stops the sheet from opening again for
                    // this repo.
                    if (repo.checkHasMovReachedFreebie() == true && repo.autoAddOpenOfferSheetCompleted == false) {
                        val autoOpenOfferSheetData = OfferItemSelectionSheetData(
                            freebie.id,
                            freebie.sheetTemplateId
                        )
                        val eventId = "auto_open_offer_sheet"
                        handleActionData(autoOpenOfferSheetData, eventId)
                        repo.autoAddOpenOfferSheetCompleted = true
                    }
                }
            }
        }
        openFreebieSheet()
    }

    override fun getMenuDialogEvent(): SingleEventLiveData<Void> {
        return reloadEvent
    }

    override fun getIsLoading(): MutableLiveData<Boolean> {
        return booleanLiveData
    }

    override fun getSnippetLiveData(): LiveData<SnippetResponseData> {
        return snippetResponseLiveData
    }

    override fun hasAppliedFilters(): Boolean {
        // Counts as filtered whenever recommended data is present, whatever the selected filters
        // are.
        return repo.recommendedData != null
    }

    fun formatPrice(price: Double, menuInfo: ZMenuInfo): String = MenuCartUIHelper.formatPriceWithCurrency(
        price,
        menuInfo.getCurrency(),
        menuInfo.isCurrencySuffix(),
        true
    )


    override fun getRequestParams(): Map<String, String> {
        val apiConfig = repo.menuInfo?.callServerData?.pollConfig?.apiData
        return apiConfig?.let {
            val type = object : TypeToken<Map<String, String>>() {}.type
            // The poll config's params string is parsed as a flat JSON object of string values.
            // Without a poll config the result is an empty map.
            ZomatoNetworkHelper.getGson().fromJson(it.params.nonNull(), type) as Map<String, String>
        } ?: emptyMap()
    }

    override fun getRefreshCompletedEvent(): LiveData<Void> = clearEvent2

    /**
     * Cart selections are cleared and loading is posted at once. The checkout button is hidden
     * right away, while the cart bar refreshes after 400 ms.
     */
    override fun resetFilters() {
        clearEvent.value = Event(null)
        handler.removeCallbacksAndMessages(null)
        repo.selectedItems.clear()
        booleanLiveData.postValue(true)
        handler.postDelayed({
            updateMenuCartBar()
        }, 400)
        checkoutButtonData.value = null
    }

    var filtersApplied: Boolean = false

    override fun setCheckoutVisible(isCheckoutVisible: Boolean) {
        // The checkout-visibility flag is stored in filtersApplied.
        filtersApplied = isCheckoutVisible
    }

    fun removeItemFromCategory(categoryId: String, itemId: String): Int {
        val category = repo.menuInfo?.menus?.firstOrNull { it.id == categoryId }?.categories?.firstOrNull()
        val items = category?.items
        val categorySize = if (items != null) {
            // Removes only the first item with this id; any duplicates stay in the list.
            items.remove(items.firstOrNull { it.id == itemId })
            items.size
        } else 0
        category?.itemCount = categorySize
        setMenuItemCount(items?.size ?: 0, categoryId)
        return getCategoryPosition(category = category)
    }

    override fun getCountEvent(): LiveData<Event<Int?>> = countEvent

    override fun getCustomizationHelperEvent(): LiveData<Event<CustomizationHelperData?>> = customizationLiveData

    override fun getCustomizationMutableLiveData(): MutableLiveData<Event<CustomizationHelperData?>> = customizableItemData

    override fun getFabPairLiveData(): LiveData<Pair<MenuFab.FabListData?, String?>?> = fabListLiveData

    override fun onQuickNavItemClicked(stripData: V2QuickNavStripData?, navItem: QuickNavOrderItemData?) {
        // Returns early when either the nav item or its menu item is null.
        navItem?.getMenuItem() ?: return
        navItem.itemCurrentStatus.let {
            when {
                // Status matching ignores case; any other status does nothing. A locked claim
                // posts an empty category string to the scroll event.
                it.equals("CLAIM_LOCKED", ignoreCase = true) -> {
                    scrollToCategoryEvent.postValue("")
                }
                it.equals("CLAIM", ignoreCase = true) -> {
                    menuAnalyticsHelper.addFreebieItem(navItem.getMenuItem(), "menu_offer_rail", null)
                }
                it.equals("CLAIMED", ignoreCase = true) -> {
                    menuAnalyticsHelper.removeFreebieItem(navItem.getMenuItem(), "menu_offer_rail", null)
                }
            }
        }
    }

    override fun getMenuTitleLiveData(): LiveData<String?> = menuTitleLiveData

    fun getQuickNavStrip(): BaseQuickNavStripData? {
        return menuCartDelegate.buildQuickNavStrip()
    }

    companion object
}
