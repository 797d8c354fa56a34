package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.RecommendationConfig
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.reflect.Type

/** Defines methods to build snippets that constitute Menu Page **/
interface MenuDataCurator: MenuListBuilder2, MenuListBuilder {

    /** Get all the adapter types that are required to render menu page **/
    fun getAdapterTypes(): List<Type>

    /**
     * Callers must handle a null result, meaning no overlay is shown.
     */
    fun getOverlayData(text: String?, isLoading: Boolean): UniversalOverlayData?

    fun applyNoContentView(
        overlayData: UniversalOverlayData?,
        noContentViewState: NoContentViewState?
    ): UniversalOverlayData

    fun getTabIndex(state: MenuCartState): Int

    fun getTopSnippets(state: MenuCartState): ArrayList<UniversalRvData>

    fun isIdPresent(id: String?): Boolean

    /**
     * The result may be null, so an error does not always produce an overlay.
     */
    fun getErrorOverlay(message: String?): UniversalOverlayData?

    fun indexOfCollapsibleItem(
        snippetList: ArrayList<UniversalRvData>,
        collapsibleItemData: MenuCollapsibleItemData
    ): Int

    /**
     * Takes the list being built plus an index into it, and returns a snippet list.
     * parentItemData, maxCount and source are nullable, so callers may leave them out.
     */
    fun buildItemSnippets(
        state: MenuCartState,
        itemMap: HashMap<*, *>,
        index: Int,
        snippetList: ArrayList<UniversalRvData>,
        items: List<*>,
        title: TextData?,
        bgColor: ColorData?,
        customisationMap: HashMap<*, *>,
        categoryId: String?,
        isExpanded: Boolean,
        filterMap: HashMap<*, *>,
        menuId: String?,
        showSeparator: Boolean,
        parentItemData: MenuItemData?,
        isLast: Boolean,
        maxCount: Int?,
        source: String?
    ): ArrayList<UniversalRvData>

    /**
     * Returns an untyped Pair, so callers must know both element types and cast them.
     */
    fun buildCategoryItems(
        state: MenuCartState,
        itemMap: HashMap<*, *>,
        items: List<*>,
        customisationMap: HashMap<*, *>
    ): Pair<*, *>

    /**
     * Both this and isIdPresent accept a null id, so implementations must handle a missing id.
     */
    fun matchesId(id: String?, data: UniversalRvData): Boolean

    fun getOrderGoldStateData(menuInfo: ZMenuInfo?, goldState: GoldState?): OrderGoldStateData?

    fun getRecommendedItemData(
        itemId: String?,
        state: MenuCartState,
        categoryId: String?,
        source: String?
    ): MenuRecommendedItemData?

    fun getCategorySection(
        state: MenuCartState,
        categoryId: String?,
        menuId: String?,
        isExpanded: Boolean,
        tabId: String?,
        forceCollapse: Boolean = false
    ): Triple<UniversalRvData, List<UniversalRvData>, Boolean>

    fun getBottomSnippets(state: MenuCartState): ArrayList<UniversalRvData>

    fun getMenuItemData(state: MenuCartState, itemId: String?): MenuItemData?

    fun getHeaderData(state: MenuCartState, enabled: Boolean): UniversalRvData?

    fun getInteractionSnippets(
        first: MenuRvInteractionImpl,
        second: MenuRvInteractionImpl
    ): ArrayList<UniversalRvData>

    /**
     * The header comes back paired with the category's snippets. showHeader is passed in
     * separately from that returned header.
     */
    fun getMenuHeaderSection(
        state: MenuCartState,
        categoryId: String?,
        isExpanded: Boolean,
        tabId: String?,
        showHeader: Boolean
    ): Pair<MenuHeaderData, List<UniversalRvData>>

    fun getTabSnippets(state: MenuCartState, enabled: Boolean, tabId: String?): ArrayList<UniversalRvData>

    fun getCategoryPosition(category: ZMenuCategory, state: MenuCartState): Int

    fun isCategoryVisible(state: MenuCartState, categoryId: String?): Boolean

    /**
     * The result is an untyped Pair. isExpanded and sorter are nullable, unlike the Boolean
     * expansion flag taken by getMenuHeaderSection.
     */
    fun getSortedCategoryData(
        state: MenuCartState,
        categoryId: String?,
        isExpanded: Boolean?,
        enabled: Boolean,
        tabId: String?,
        sorter: MenuSorter?
    ): Pair<*, *>

    /**
     * The rows of one menu tab (each category's header and items, then the state's uiDataList
     * rows) paired with the FAB list entries of those categories, in the same order.
     */
    fun buildCategoryPair(
        state: MenuCartState,
        menuTabId: String?,
        shouldFilterCustomisations: Boolean,
        isLoading: Boolean,
        source: String?,
        sorter: MenuSorter?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>>

    /** Whether the category with this id has a visible item. */
    fun hasItemsForCategory(state: MenuCartState, categoryId: String?): Boolean

    /**
     * The "frequently ordered with" rail of [item] (the dish at [curatorStartIndex] of
     * [dynamicRvDataItems]): one recommended card per id of [selectedCustomizations] found in
     * [menuMap], each with [item] as its parent. The rail's title row and the card row are put
     * into the list right after the dish, and the ids shown are recorded in the dish's config of
     * [recConfigs]. Null when nothing (or fewer than [minItemRequiredCount] cards) can be shown.
     */
    fun buildMenuItemSnippets(
        curatorModel: MenuCartState?,
        menuMap: HashMap<String, ZMenuItem>,
        curatorStartIndex: Int,
        dynamicRvDataItems: ArrayList<UniversalRvData?>,
        selectedCustomizations: List<String>?,
        forText: TextData?,
        forBgColor: ColorData?,
        selectedItem: HashMap<String, ArrayList<OrderItem>>,
        itemId: String,
        skipCartItems: Boolean,
        recConfigs: HashMap<String, RecommendationConfig>,
        cardType: String?,
        showTooltip: Boolean,
        item: MenuItemData?,
        isLastItemInSection: Boolean,
        minItemRequiredCount: Int?,
        source: String?
    ): ArrayList<UniversalRvData>?

    /** The menu search's curated rows: the search-suggestion sections getMenuSnippetsForTab builds. */
    fun curateItems(state: MenuCartState): List<UniversalRvData> = getMenuSnippetsForTab(state)

    /** The rows that replace the item cards when "more" is tapped: the tab's menu snippets, as the tab's expand_collapse result inserts (join). */
    fun getSnippetList(state: MenuCartState): List<UniversalRvData> = getMenuSnippetsForTab(state)

    /** Read from the name: the item cards the collapsed list shows before its "more" button (the menu's item cards). */
    fun getMoreItemsCardsCount(state: MenuCartState): Int = state.menuInfo.itemsCardData?.cards?.size ?: 0

    /**
     * The choose-sides data for the suggested item ids: the ids found in the menu, and a rail of
     * their recommended-item rows (no rail when none is built). The cart is not read.
     */
    fun buildSuggestedItemsData(
        state: MenuCartState?,
        menuMap: Map<String, ZMenuItem>,
        itemIds: List<String>?,
        selectedItems: Map<String, List<OrderItem>>
    ): Pair<List<String>, UniversalRvData?> {
        state ?: return Pair(ArrayList(), null)
        val ids = itemIds.orEmpty().filter { menuMap.containsKey(it) }
        val rows: List<UniversalRvData> = ids.mapNotNull { getRecommendedItemData(it, state, null, null) }
        return Pair(ids, if (rows.isEmpty()) null else com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData(rows))
    }
}
