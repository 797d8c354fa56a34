package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.common.OrderPrefsHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.ItemTimeStampData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.data.TimeStampData
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.home.BookmarkStateListener
import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.CartPoller
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemWithImageLeftData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import com.library.zomato.ordering.menucart.tracking.OfferTracker
import com.library.zomato.ordering.menucart.utils.CartOrderItemCurator
import com.library.zomato.ordering.menucart.views.MenuFilterQuickLinksSheet
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.show
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.lib.data.action.BlockerItemData

class MenuFragmentViewModelImpl : ViewModel(), FilterDialogCallbacks, MenuCartViewContract, CartPoller.CartPollCommunicator, BookmarkStateListener, FilterSectionsListener {

    lateinit var menuRepository: MenuCartSharedModel
    lateinit var menuUtils: CartOrderItemCurator
    var menuTracker: MenuCartTracker? = null
    var cartTrackingData: OfferTracker? = null

    // region filter

    override fun onFilterImpression(filterList: List<FilterObject.FilterItem>?) {
        val resId = menuRepository.resId
        val filterDishList = filterList?.let {
            ArrayList<String>().also { it ->
                it.addAll(filterList.map { filterItem ->
                    MenuCartHelper.parseFilterItemDishType(filterItem)
                })
            }
        }
        MenuTrackingImpl.trackFilterImpression(resId, filterDishList, OrderPrefsHelper.getSelectedFilters().toList())
    }

    override fun onFilterPillClicked(filterModelId: String, itemTapTracking: AtomicTrackingInteraction?) {
        if (filterModelId == "quick_links") {
            val filterContainer = getFilterDialogObject()?.filterContainerList?.firstOrNull { it.modelID == filterModelId }
            UIKitDataTrackerProviderImpl.trackAll(itemTapTracking, "", mapOf("var7" to "menu"))
            val context = injectDialogContext()
            val menuFilter = menuRepository.getMenuFilter()
            val filterList = menuFilter?.filterDTOs
            val resId = menuRepository.resId.toString()
            MenuFilterQuickLinksSheet.show(context, this, filterContainer, filterList, "menu", resId)
        } else {
            show(this, filterModelId)
        }
        menuTracker?.trackItemTap(menuRepository.resId, filterModelId)
    }

    override fun onSuggestedPillClicked(filterItem: FilterObject.FilterItem) {
        filterItem.isApplied = filterItem.isApplied.not()
        removeFilter(filterItem)
    }

    override fun onFiltersAppliedFromDialog(changedFilterKeys: Set<String>, dishTypeToClear: Set<String>, clickMetaData: Map<String, TextData>) {
        val menuFilter: MenuFilter? = menuRepository.getMenuFilter()
        menuFilter?.menu = null
        if (dishTypeToClear.isNotEmpty()) {
            val dishTypes = dishTypeToClear.map { MenuCartHelper.parseDishTypeFilter(it) }

            menuRepository.getMenuFilter()?.filterDTOs
                ?.filter { it.options == MenuFilter.FilterOptions.AND }?.forEach { filterDTO ->
                val filterToDelete = arrayListOf<String>()
                dishTypes.forEach { type ->
                    filterDTO.codeAndRecommendedFiltersMap.keys.contains(type).takeIf { it }?.also {
                        filterToDelete.add(type)
                    }
                }
                filterToDelete.forEach {
                    if (filterDTO.codeAndRecommendedFiltersMap.containsKey(it)) {
                        filterDTO.codeAndRecommendedFiltersMap.remove(it)
                    }
                }
                if (filterDTO.codeAndRecommendedFiltersMap.isEmpty()) {
                    menuRepository.getMenuFilter()?.let {
                        (it.filterDTOs as ArrayList<MenuFilter.FilterDTO>).remove(filterDTO)
                    }
                }
            }
            menuRepository.getMenuFilter()?.filterDTOs?.filter { it.options == MenuFilter.FilterOptions.AND }?.forEach { filterDTO ->
                dishTypes.forEach { type ->
                    if (filterDTO.codeAndRecommendedFiltersMap.keys.contains(type)) {
                        filterDTO.codeAndRecommendedFiltersMap.remove(type)
                    }
                }

            }
        }

        val filterContainerList = getFilterDialogObject()?.filterContainerList

        filterContainerList?.forEach { filterContainer ->
            val filtersMap = HashMap<String, MenuFilter.MenuFilterComponentMap>()
            var qualifyingGroupMenu: ZMenu? = null

            filterContainer.filterItemList?.forEachIndexed { currentIndex, filterItem ->
                if (changedFilterKeys.contains(filterItem.key)) {
                    qualifyingGroupMenu = filterItem.menuHeader
                    filterItem.isApplied = true
                    val dishType = MenuCartHelper.parseFilterItemDishType(filterItem)
                    menuTracker?.trackSaveSuccess(menuRepository.resId, currentIndex, filterItem.key, filterContainer.modelID)
                    filtersMap.put(
                        dishType,
                        MenuFilter.MenuFilterComponentMap(
                            filterItem.menuItemFilters,
                            filterItem.recommendedFilters,
                            filterItem.menuCustomisationFilters,
                            filterItem.offerItemFilters
                        )
                    )

                } else {
                    filterItem.isApplied = false
                }
            }
            menuRepository.getMenuFilter()?.let {
                it.menu = qualifyingGroupMenu
            }
            if (filtersMap.isNotEmpty()) {
                menuRepository.getMenuFilter()?.addFilter(MenuFilter.FilterDTO(MenuFilter.FilterOptions.AND, filtersMap))
            }
        }
        filterVisibleItems()
        if (menuRepository.curatorModel != null) {
            updateCurator("curation_source_filter_update")
        }
    }

    override fun onRetryClicked() {
        if ((menuRepository.getMenuFilter()?.filterDTOs?.size ?: 0) > 0) {
            menuRepository.getMenuFilter()?.clearFilters()
            getFilterDialogObject()?.filterContainerList?.forEach { filterContainer ->
                filterContainer.filterItemList?.forEach { filterItem ->
                    filterItem.isApplied = false
                }
            }
            filterVisibleItems()
            if (menuRepository.curatorModel != null) {
                updateCurator("curation_source_filter_update")
            }
            menuRepository.getMenuFilter()?.notifyFiltersCleared()
        } else {
            refreshPage(null)
        }
    }

    // endregion

    // region gold

    override fun onGoldActionButtonClicked(goldActionData: GoldActionData?) {
        goldActionLiveData.value = Event(GoldActionWithTrackingData(menuRepository.resId, OrderSDK.getInstance().getTrackingData(), goldActionData))
    }

    override fun onGoldDialogActionClicked(source: Int, dismissType: String) {
        performGoldAction(source) {
            menuRepository.updateGoldState(0, source)
        }
    }

    override fun onGoldUnlockAnimationComplete(source: Int, traySource: Int) {
        performGoldAction(traySource) {
            menuRepository.updateGoldState(2, source)
        }
    }

    override fun onGoldUnlockCancelClicked(traySource: Int) {
        menuRepository.updateGoldState(1, traySource)
    }

    override fun openGoldPlanPage(initModel: GoldPlanBottomSheetFragment.InitModel) {
        goldPlanBottomSheetLiveData.value = Event(initModel)
    }

    override fun removeGoldMembership() {
        menuRepository.updateGoldPlan(null)
        refreshMenu3()
    }
    // endregion

    /**
     * Live data exposed to the view
     */

    lateinit var customizationHelperDeleteLiveData: MutableLiveData<Event<CustomizationHelperData?>>
    lateinit var customizationEditLiveData: MutableLiveData<Event<CustomizationHelperData?>>
    lateinit var expandEvent: SingleEventLiveData<Boolean?>
    lateinit var actionItemLiveData: MutableLiveData<Event<ActionItemData?>>
    lateinit var goldPlanBottomSheetLiveData: MutableLiveData<Event<GoldPlanBottomSheetFragment.InitModel?>?>
    lateinit var goldActionLiveData: MediatorLiveData<Event<GoldActionWithTrackingData?>>
    lateinit var isOfferVisibleLiveData: MutableLiveData<Boolean?>
    lateinit var searchBottomSheetColorConfigData: SingleEventLiveData<SearchBottomSheetColorConfig?>
    lateinit var intStringLiveData: MutableLiveData<Pair<Int, String?>>
    lateinit var booleanLiveData: MutableLiveData<Boolean>
    lateinit var itemTimeStamps: HashMap<String, ItemTimeStampData>


    override val primaryCustomizationEvent: LiveData<Event<CustomizationHelperData?>>
        get() = customizationHelperDeleteLiveData
    override val secondaryCustomizationEvent: LiveData<Event<CustomizationHelperData?>>
        get() = customizationEditLiveData
    override fun onSearchBarClicked() {
        menuTracker?.let {
            val resId = menuRepository.resId
            val orderType = menuRepository.initModel.orderType
            val tabId = menuRepository.getCurrentTabId()
            val tab = findTabByName(menuRepository.getCurrentTabId())
            it.trackSearchBarClicked(resId, orderType, tabId, tab?.name)
        }
        val menuColorConfig = menuRepository.menuColorConfig
        val searchBottomSheetColorConfig = menuColorConfig?.searchBottomSheetColorConfig
        searchBottomSheetColorConfigData.value = searchBottomSheetColorConfig
    }

    override val searchBottomSheetColorLiveData: LiveData<SearchBottomSheetColorConfig?>
        get() = searchBottomSheetColorConfigData

    override fun onMenuItemEnteredToViewPort(menuItemData: MenuItemData) {
        val tagName = amazonpay.silentpay.a.q(menuItemData.getId(), "", menuItemData.getMenuId())
        if (itemTimeStamps[tagName] == null) {
            itemTimeStamps[tagName] = ItemTimeStampData(1, menuItemData.getId(), menuItemData.getMenuName(),
                ArrayList<TimeStampData>().also{
                    it.add(TimeStampData(System.currentTimeMillis(), null))
                }, (menuRepository.menuMap[menuItemData.getId()] as ZMenuItem?)?.itemState,
                ((menuItemData as? MenuItemWithImageLeftData)?.displaySubtitleData?.text).toString(),
                menuItemData.getItemListingSource() ?: ""
            )
        } else {
            if ((itemTimeStamps[tagName]?.listOfTimeStamps?.size ?: 0) <= 2) {
                itemTimeStamps[tagName]?.apply {
                    itemsViewedCount += 1
                }
                itemTimeStamps[tagName]?.listOfTimeStamps?.add(TimeStampData(System.currentTimeMillis(), null))
            } else {
                itemTimeStamps[tagName]?.apply {
                    itemsViewedCount += 1
                }
            }
        }
    }

    /** Marks the first still open time stamp of the item as detached */
    override fun onMenuItemExitedFromViewPort(menuItemData: MenuItemData) {
        val tagName = amazonpay.silentpay.a.q(menuItemData.getId(), "", menuItemData.getMenuId())

        itemTimeStamps[tagName]?.apply {
            listOfTimeStamps?.firstOrNull { it.onDetachTimeStamp == null }?.onDetachTimeStamp = System.currentTimeMillis()
        }
    }

    override fun onOfferUnlockPopupShown(customAlertPopupData: CustomAlertPopupData) {
        menuRepository.onOfferUnlockPopupShown(customAlertPopupData)
    }

    override fun resolveActionItem(actionItemData: ActionItemData?) {
        actionItemData?.let {
            actionItemLiveData.value = Event(actionItemData)
        }
    }

    override fun getShowCheckoutEnabledLiveData(): LiveData<Boolean?> {
        return isOfferVisibleLiveData
    }

    override fun clearOfferState() {
        expandEvent.postValue(true)
    }
    override fun showBlockers(blockers: MutableList<BlockerItemData?>?) {
        blockers?.let {
            for (blockerItemData in blockers) {
                if ("click_action" == blockerItemData?.getBlockerConfig()?.type)
                    actionItemLiveData.value = Event(blockerItemData?.blockerData as? ActionItemData)
            }
        }
    }
    override fun onQuantityChangedInCart(quantity: Int, offerId: String?) {
        intStringLiveData.value = Pair(quantity, offerId)
    }
}
