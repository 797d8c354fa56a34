package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.models.MenuCollapsibleItemData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.zomato.android.zcommons.nocontentview.NoContentViewState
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
}
