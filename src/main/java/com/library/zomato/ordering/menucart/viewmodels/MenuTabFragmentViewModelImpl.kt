package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.AutoScrollToSection
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.MoreItemsCardsData
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.utils.isLegacySessionActive
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.ClickThrottler
import java.lang.ref.WeakReference

class MenuTabFragmentViewModelImpl(
    private val menuTabId: String,
    private val menuFragmentViewModel: MenuViewModelContract,
    private val menuTracker: MenuCartTracker?,
    private val pageOpenedFrom: String,
): ViewModel(), MenuFragmentContract, MenuViewModelContract, ApiCallActionListener {
    private var debouncer: ClickThrottler = ClickThrottler()
    private var hasChanges: Boolean = true

    private val itemsLiveData = MediatorLiveData<@JvmSuppressWildcards ArrayList<UniversalRvData>>()

    override val mutableLiveData: MutableLiveData<MenuAccordionUpdateData>
        get() = accordionUpdateLiveData

    override val trackingHelper: MenuCartTracker?
        get() = menuTracker

    override val isSearchActive: Boolean
        get() = menuRepository.menuInfo?.headerData?.showStickyCategoryHeader ?: false

    override val pageSelectionLiveData: MutableLiveData<Event<GenericBottomSheetData>>
        get() = bottomSheetLiveData

    companion object {
        const val DEFAULT_INDEX = 0

        fun hasMenuItems(list: List<UniversalRvData?>?) : Boolean {
            // Null or empty lists count as having no menu items.
            if(list.isNullOrEmpty()) return false
            return list?.any { it is MenuItemData } ?: false
        }
    }

    override fun onActionResult(result: Any?) {
        when (result) {
            "expand_collapse" -> {
                // Index of the "expand_collapse" button in the current list, or -1 when the list
                // is null or has no such button.
                var prevIndex = itemsLiveData.value?.indexOfFirst {
                    val moreItems = ((it as? ZButtonItemRendererData)?.zButtonItemData)
                    return@indexOfFirst moreItems?.action?.actionData == "expand_collapse"
                } ?: -1

                // The button is swapped in place for the curator's snippets: removed first, then
                // the snippets are inserted at the same index. The list is mutated without
                // reassigning itemsLiveData.value, so its observers are not told. The change
                // reaches the UI only through the MoreItemsCardsData event with the start index
                // and the inserted items.
                if (prevIndex >= 0) {
                    menuRepository.curatorModel?.let { curatorModel ->
                        val items = cartHelper.getMenuSnippets(curatorModel)
                        (itemsLiveData.value as ArrayList<UniversalRvData>).removeAt(prevIndex)
                        (itemsLiveData.value as ArrayList<UniversalRvData>).addAll(prevIndex, items)

                        moreItemsLiveData.postValue(Event(MoreItemsCardsData(prevIndex, items)))
                    }
                }
            }
        }
    }

    /**
     * Prices stay hidden until hideFab has set menuLoaded.
     */
    override val isPriceVisible: Boolean
        get() = menuLoaded

    override fun setSelectedTab(index: Int, itemId: String) {
        if(menuRepository.isCartValid() && hasLinkedDishes(itemId)) {
            recommendationHelper.removeRecommendation(index, itemId, "search",
                (searchResultsLiveData.value?.getContentIfNotHandled() ?: searchResultsLiveData.value?.content) as ArrayList<UniversalRvData>?)
        }
    }

    override fun onItemActionClicked(item: MenuItemData, actionItemData: ActionItemData?) {
        // Favouriting needs a legacy session; without one only errorEvent fires, with no payload.
        if (isLegacySessionActive()) {
            // Marked becomes unmarked; any other state becomes marked.
            val newToggleState =
                if(item.bookmarkButtonToggleState == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED
            menuRepository.toggleItemFavoriteState(newToggleState, item.id, item.disableInteractionBehaviour)

            (actionItemData?.actionData as? GenericBottomSheetData)?.let {
                bottomSheetLiveData.value = Event(it)
            }
        } else {
            errorEvent.value = null
        }
    }

    var highlightedMenuId : String? = null
    var menuLoaded = false
    private var selectedCategory: ZMenuCategory? = null
    var fabListItems: ArrayList<MenuFab.FabListData>? = null
    var highlightId: String? = null

    override fun showFabList(fabListData: MenuFab.FabListData, menuTabId: String) {
        // Every tab receives FAB selections; those meant for another tab are ignored.
        if (menuTabId != this.menuTabId) return
        scrollToMenuHeader(fabListData.menuId)

        menuTracker?.trackAddressSelected(menuRepository.resId.toString(), fabListData.subTitle, fabListData.title,
            menuRepository.initModel.source)
    }

    override fun hideFab() {
        menuLoaded = true
    }

    private val scrollEvents: MediatorLiveData<Event<String>> = MediatorLiveData<Event<String>>().apply {
        addSource(selectedCategoryLiveData) { category: ZMenuCategory? ->
            category?.menuId?.let {
                // Matches on both menuId and id. If no match is found, the index is -1 and
                // getOrNull returns null. If the list is null, the index is null and getOrNull(-1)
                // also returns null.
                val index = itemsLiveData.value?.indexOfFirst { it is MenuExpandableCategoryHeaderData && it.menuId == category.menuId && it.id == category.id  }

                val headerData = (itemsLiveData.value?.getOrNull(index ?: -1) as? MenuExpandableCategoryHeaderData)
                // A matching expandable header is expanded instead of scrolled to. Otherwise the
                // category id is emitted as a plain scroll event.
                if(index != null && headerData != null) {
                    expandOrCollapseMenuCategoryHeader(headerData.id, it, true, index)
                    selectedCategory = category
                } else {
                    postValue(Event(category.id))
                }
            }
        }
        addSource(menuLiveData) {
            val headerData = MenuHeaderData.get(it, false, linkedMapOf())
            // Scrolls to the header's highlight id, or to an empty id when the menu has no header
            // data.
            scrollToMenuHeader(headerData?.highlightId ?: "")
        }
    }

    override val headerPayloadLiveData: MutableLiveData<MenuHeaderPayload> = MutableLiveData<MenuHeaderPayload>()

    override val hideSeparatorLiveData: MutableLiveData<MenuItemHideSeparatorPayload> = MutableLiveData<MenuItemHideSeparatorPayload>()

    override val bottomSheetLiveData: MutableLiveData<Event<GenericBottomSheetData>> = MutableLiveData<Event<GenericBottomSheetData>>()

    override val expandedCategoryIds: HashSet<String> = hashSetOf()

    override val positionLiveData: MutableLiveData<Int> = MutableLiveData<Int>()

    override val addOnRecommendation: MutableLiveData<OpenAddOnRecommendationModel> = MutableLiveData<OpenAddOnRecommendationModel>()

    override val blankStateVisibleLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    override var recommendationHelper: RecommendationManager = RecommendationManager(WeakReference(this), cartHelper)

    val cartObserver: Observer<Boolean> = Observer<Boolean> { }

    val moreItemsLiveData: MutableLiveData<Event<MoreItemsCardsData>> = MutableLiveData<Event<MoreItemsCardsData>>()

    override val errorEvent: SingleEventLiveData<Void> = SingleEventLiveData<Void>()

    override val autoScrollLiveData: MutableLiveData<AutoScrollToSection> = MutableLiveData<AutoScrollToSection>()

    override val recommendedItemScroll: MutableLiveData<Event<RecommendedItemScrollData>> = MutableLiveData<Event<RecommendedItemScrollData>>()

    override val favItemScrollEvent: MutableLiveData<Event<FavItemScrollData>> = MutableLiveData<Event<FavItemScrollData>>()

    override val collapsibleItemLiveData: MutableLiveData<Event<MenuCollapsibleItemData>> = MutableLiveData<Event<MenuCollapsibleItemData>>()

    override val addOnsCollapsibleLiveData: MutableLiveData<Event<AddOnsCollapsibleData>> = MutableLiveData<Event<AddOnsCollapsibleData>>()

    override val pairLiveData: MutableLiveData<Event<Pair<Int, Boolean>>> = MutableLiveData<Event<Pair<Int, Boolean>>>()

    override val searchResultsLiveData: MutableLiveData<Event<List<UniversalRvData>>> = MutableLiveData<Event<List<UniversalRvData>>>()

    override val listEvent: SingleEventLiveData<List<UniversalRvData>> =
        menuRepository.cartItemsResource

    override val stepperStateLiveData: MutableLiveData<Triple<Boolean, Int, Boolean>> = menuRepository.cartStateLiveData

    override val accordionUpdateLiveData: MutableLiveData<MenuAccordionUpdateData> = MutableLiveData<MenuAccordionUpdateData>()

    init {
        // Rebuild the tab's list whenever a refresh is requested
        itemsLiveData.addSource(booleanStringLiveData) { pair ->
            if (pair != null && pair.first) {
                // Only a true first value triggers a rebuild; the second value is the calling
                // source, passed on unchanged.
                val callingSource = pair.second
                menuRepository.curatorModel?.let { curatorModel ->
                    curatorModel.uiDataList = menuRepository.snippets
                    menuRepository.selectedLocation

                    val resultPair = cartHelper.buildCategoryPair(
                        curatorModel,
                        menuTabId,
                        menuRepository.menuInfo?.shouldFilterCustomisations() ?: false,
                        menuRepository.isLoading,
                        callingSource,
                        menuFragmentViewModel.filterHelper
                    )

                    val usableList = (resultPair.first as? ArrayList<UniversalRvData>)
                    // Set the list before the steps below. refreshRecommendations reads
                    // itemsLiveData.value, and the linked-dish helper is handed itemsLiveData
                    // itself, so reordering would feed them the previous list. If the built list
                    // is not an ArrayList, the value becomes null.
                    itemsLiveData.value = usableList

                    // Apply filters once data comes in
                    val fabList = ArrayList(resultPair.second)
                    fabListItems = fabList
                    menuFragmentViewModel.applyFilters(menuTabId, fabList, true)

                    // Update checkout
                    val foundItemPosition = resultPair.first.indexOfFirst { it is MenuItemData && it.itemType == "membership" }

                    setCheckoutVisible(foundItemPosition >= 0)

                    recommendationHelper.refreshRecommendations("menu", itemsLiveData.value, true)
                    menuRepository.linkedDishHelper.updateRecommendedScroll(itemsLiveData, cartHelper, curatorModel, WeakReference(this@MenuTabFragmentViewModelImpl), null)

                    resultPair.first?.let { items ->
                        items.filterIsInstance<AddOnsCollapsibleData>().filter {
                            it.addOnsCollapsibleDataType.equals("for_menu_item_listing", ignoreCase = true)
                        }.forEach {
                            it.apply {
                                menuTracker?.trackOfferApplied(menuRepository.menuTrackingSessionId ?: "", menuName ?: "",
                                    addedItemsCount, (totalItemCount - addedItemsCount), menuRepository.resId,
                                    subCategoryName ?: "")
                            }
                        }
                    }
                }
            }
        }
        // A no-op observer attached with observeForever keeps loadingCheckoutLiveData active even
        // when no view observes it.
        loadingCheckoutLiveData.observeForever(cartObserver)
    }
}
