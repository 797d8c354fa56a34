package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.recommendation.RecommendationManager
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MoreItemsCardsData
import com.library.zomato.ordering.menucart.rv.data.customisation.AddOnsCollapsibleData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.isNullOrEmpty
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuTabFragmentViewModelImpl :
    ViewModel(), MenuFragmentContract, MenuCartViewContract, ApiCallActionListener {

    lateinit var menuSourceId: String
    lateinit var itemsLiveData: MediatorLiveData<ArrayList<UniversalRvData>>
    lateinit var moreItemsLiveData: MutableLiveData<Event<MoreItemsCardsData>>
    lateinit var searchResultsLiveData: MutableLiveData<Event<List<UniversalRvData>>>
    lateinit var positionLiveData: MutableLiveData<Int>
    lateinit var addOnRecommendation: MutableLiveData<OpenAddOnRecommendationModel>

    var fabListItems: ArrayList<MenuFab.FabListData>? = null
    var highlightId: String? = null

    lateinit var recommendationHelper: RecommendationManager
    var hasChanges = false

    /**
     * Build the curator section (header + its items) and register it in the FAB list.
     * Returns null if [curator] is null.
     */
    fun buildCuratorSection(
        highestPriority: Int,
        curator: String?,
        positionalRecommendation: String?
    ): ArrayList<UniversalRvData>? {
        curator ?: return null
        val curatorAreaList = arrayListOf<UniversalRvData>()
        menuRepository.curatorModel?.let { topPicksCategory ->
            cartHelper
                .buildHeaderWithItems(topPicksCategory, curator, false, selectedTabName, true)
                .let { data ->
                    data ?: return@let
                    val header = data.first ?: return@let
                    (header as? BaseExpandableHeaderData)?.let {
                        // Seeds the header's count map with each item's current count, keyed by
                        // item id. An item with a null id is stored under an empty key.
                        val countMap = it.countMap
                        data.second.forEach {
                            (it as? MenuItemData)?.let { menuItem ->
                                countMap[menuItem.id.orEmptyString()] = menuItem.count
                            }
                        }
                    }
                    curatorAreaList.add(header)
                    curatorAreaList.addAll(data.second)
                    fabListItems?.let { fabItems ->
                        val position = if (positionalRecommendation != null) {
                            val header = itemsLiveData.value?.firstOrNull {
                                (it as? MenuHeaderData)?.id == positionalRecommendation
                            }?.let { it as? MenuHeaderData }
                            fabItems
                                .withIndex()
                                .find { it.value.menuId.equals(header?.highlightId, false) }?.index
                                ?.takeIf { it >= 0 }
                                ?: 0
                        } else {
                            0
                        }
                        val fabData = MenuFab.FabListData(
                            header.name ?: "",
                            highestPriority.toString(),
                            header.highlightId,
                            false,
                            true
                        )
                        // The curator entry goes in just before the FAB entry whose menuId matches
                        // the positional header's highlightId. It goes at the front when there is
                        // no positional recommendation or no match.
                        fabItems.add(position, fabData)
                    }
                }
        }
        // This is an empty list, not null, when there is no curator model or no header was built.
        return curatorAreaList
    }

    override fun refreshCart3() {
        menuRepository.refreshCart3()
    }

    override fun showCouponError(highlightId: String) {
        this.highlightId = highlightId
        (titleLiveData as? MutableLiveData)?.postValue(highlightId)
    }

    fun indexOfHeader(id: String?): Int? {
        return if (id != null) {
            itemsLiveData.value?.indexOfFirst {
                (it as? MenuHeaderData)?.id?.equals(id, false) ?: false
            }
        } else {
            // With no id, this finds the first header of any kind. The result is -1 when the list
            // has no header and null when the list is unset.
            itemsLiveData.value?.indexOfFirst { it is MenuHeaderData }
        }
    }

    fun indexOfMenuItem(
        menuId: String?,
        itemId: String?
    ): Int? {
        val items = itemsLiveData.value ?: return null
        // An index of -1 means no header with this menuId exists. The item search below is then
        // skipped.
        val menuHeaderIndex = items.withIndex().find {
            it.value.let { data -> data is MenuHeaderData && data.id == menuId }
        }?.index ?: -1
        return if (menuHeaderIndex >= 0) {
            items.subList(menuHeaderIndex, items.size - 1).withIndex().find {
                it.value.let { data -> data is MenuItemData && data.id == itemId && data.menuId == menuId }
            }?.index?.takeIf { it >= 0 }?.plus(menuHeaderIndex)
        } else {
            null
        }
    }

    fun findMenuItemById(menuItemId: String?): MenuItemData? {
        return itemsLiveData.value?.find {
            (it as? MenuItemData)?.id?.equals(menuItemId) == true
        } as? MenuItemData
    }

    /**
     * Returns the index of the next thick v2 separator after [fabItem].
     * Returns null if no separator exists or [fabItem] isn't an expanded header.
     */
    fun findSeparatorAfter(
        fabItem: IndexedValue<UniversalRvData>?
    ): Int? {
        val fabData = fabItem?.value
        val parentHeader = fabData as? MenuExpandableHeaderData
        // A collapsed header has no visible body to end, so nothing is returned.
        if (parentHeader == null || !parentHeader.expanded) return null
        val allData = itemsLiveData.value ?: return null
        // Only separators strictly after the header's index count, so a separator at or before the
        // header is never returned.
        return allData.withIndex().find {
            (it.value as? SnippetConfigSeparatorType)?.type == "thick_v2_16" && it.index > (fabItem?.index
                ?: 0)
        }?.index
    }

    fun resolveScrollOffset(
        headerIndex: Int,
        headerPosition: Int?,
        menuId: String?
    ): Int {
        // Returns 0 when no header position is known. For the first header it returns the distance
        // to the next header (header at 4, next header at 9 gives 5), or 1 if none follows. Any
        // other header gives 1. hasChanges records which branch ran.
        return if (headerPosition != null && headerPosition >= 0) {
            if (headerIndex == 0) {
                val pos = itemsLiveData.value?.withIndex()?.firstOrNull {
                    it.index > headerPosition && it.value is MenuHeaderData
                }?.index
                val offset = if (pos != null) {
                    val value = pos - headerPosition
                    // The FAB entry for menuId is dropped only when a following header was found.
                    removeFabListItem(menuId)
                    value
                } else {
                    1
                }
                hasChanges = true
                offset
            } else {
                hasChanges = false
                1
            }
        } else {
            0
        }
    }

    fun expandAddOnsForMenu(menuId: String?) {
        (itemsLiveData.value?.find {
            it is AddOnsCollapsibleData && it.menuId.equals(menuId, ignoreCase = true)
        } as? AddOnsCollapsibleData)?.let { item ->
            menuRepository.menuInfo?.menus?.firstOrNull {
                it.id.equals(
                    menuId,
                    ignoreCase = true
                )
            }?.categories?.firstOrNull()?.let { category ->
                category.expanded = true
                onAddOnsToggled(item)
            }
        }
    }

    override fun getCartSessionId(): String = menuSourceId

    override fun scrollToPosition(position: Int) {
        itemsLiveData.value?.let {
            if (position >= 0 && position < it.size) {
                // The row is removed from the current list in place, without posting a new list.
                // The published position then points at the row that came after it.
                val removedItem = it.removeAt(position)
                positionLiveData.value = position
                (removedItem as? ItemsCardRVData)?.let { cardItemData ->
                    val hiddenItemsCount = menuRepository.curatorModel?.let {
                        cartHelper.hasItemsForCategory(it, cardItemData.id)
                    } ?: false
                    if (hiddenItemsCount) {
                        // point at the expand/collapse button that reveals the remaining items
                        var posMoreItems = -1
                        itemsLiveData.value?.withIndex()?.firstOrNull {
                            // Finds the button whose action data is exactly the string
                            // "expand_collapse". Any other button is ignored.
                            it.value is ZButtonItemRendererData && ((((it.value as? ZButtonItemRendererData)?.zButtonItemData?.action as? ActionItemData)?.actionData as? String) ?: "") == "expand_collapse"
                        }?.let {
                            posMoreItems = it.index
                        }
                        if (posMoreItems >= 0) {
                            // Wrapped in an Event so that observers act on the reveal once.
                            moreItemsLiveData.postValue(Event(MoreItemsCardsData(posMoreItems)))
                        }
                    }
                }
            }
        }
    }

    override fun getDynamicCartLiveData(): MutableLiveData<OpenAddOnRecommendationModel> {
        return addOnRecommendation
    }

    override fun refreshMenu4() {
        val results =
            searchResultsLiveData.value?.getContentIfNotHandled() ?: searchResultsLiveData.value?.content
        if (results != null && results.hasMenuItems()) {
            recommendationHelper.refreshRecommendations("search", results as ArrayList<UniversalRvData>, true)
        }
    }

    fun hasLinkedDishes(menuItemId: String?): Boolean {
        val menuItemData = menuRepository.menuMap[menuItemId] as? ZMenuItem
        // The result is true whenever the item is missing or lists no linked dishes. Only when it
        // lists some does the config flag decide.
        var showLinkedDishes = menuItemData?.linkedDishesInfo?.linkedDishItems.isNullOrEmpty()
        if (!showLinkedDishes) {
            val linkedDishConfig =
                menuRepository.menuInfo?.menuConfig?.linkedDishConfig
            showLinkedDishes = linkedDishConfig?.shouldShowForOnLinkedDishes == true
        }
        return showLinkedDishes
    }
}
