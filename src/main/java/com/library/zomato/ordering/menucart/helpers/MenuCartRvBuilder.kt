/*
 * Implements MenuDataCurator for the menu page on top of MenuItemSearchHelper, turning a
 * MenuCartState into recycler rows. Category sections come from getMenuHeaderSection, which finds
 * the category across all menus and returns a header plus, when expanded, one MenuItemData per
 * item; tab lists, sorted data, category sections and buildCategoryPair all go through it. Every
 * item row is made by itemRow, which records the item id in lastBuiltIds, so isIdPresent reflects
 * ids built since buildCategoryPair last cleared the set. Recommendation rails are spliced
 * straight into the caller's list after the dish, and footer rows come from the FooterDataHelper
 * for the state's restaurant.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuCategory
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuFilterChecker
import com.library.zomato.ordering.menucart.filter.MenuOfflineSearchManager
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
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
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import com.zomato.zdatakit.restaurantModals.TextAndColorObject
import com.library.zomato.ordering.menucart.footerData.FooterDataHelper
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemCarouselRenderer
import com.library.zomato.ordering.menucart.rv.renderers.MenuItemCardType5Renderer
import java.lang.reflect.Type
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.RecommendationConfig
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import java.util.Locale

/**
 * Builds the menu page's rows from a MenuCartState: headers per menu/category, item rows, the
 * recommended (linked dish) rows and the footer; search and filter rows come from
 * MenuItemSearchHelper.
 */
class MenuCartRvBuilder(
    menuFilterChecker: MenuFilterChecker,
    offlineSearchManager: MenuOfflineSearchManager,
    val footerDataHelper: FooterDataHelper?
) : MenuItemSearchHelper(menuFilterChecker, offlineSearchManager), MenuDataCurator {

    /** The footer rows (res info, licences...) the footer helper holds for this state's restaurant. */
    fun getFooterRvData(state: MenuCartState): List<UniversalRvData>? = footerDataHelper?.getFooterData(state)

    override fun getAdapterTypes(): List<Type> = listOf(
        MenuHeaderData::class.java,
        MenuItemData::class.java,
        MenuRecommendedItemData::class.java,
        GoldCardRVData::class.java,
        UniversalOverlayData::class.java
    )

    override fun getOverlayData(text: String?, isLoading: Boolean): UniversalOverlayData? {
        // Null only when not loading and there is no text; while loading, any text passed in is
        // dropped.
        if (!isLoading && text.isNullOrEmpty()) return null
        // overlayType 2 shows the progress view, 1 the no-content view with the text.
        return UniversalOverlayData().apply {
            overlayType = if (isLoading) 2 else 1
            // Only the no-content overlay gets a message; the loading overlay keeps its default
            // no-content data.
            if (!isLoading) noContentViewData.message = text ?: ""
        }
    }

    override fun applyNoContentView(
        overlayData: UniversalOverlayData?,
        noContentViewState: NoContentViewState?
    ): UniversalOverlayData {
        // Reuses the given overlay when there is one and forces it to the no-content type; a null
        // state keeps its existing no-content data.
        return (overlayData ?: UniversalOverlayData()).apply {
            overlayType = 1
            noContentViewState?.let { noContentViewData = it }
        }
    }

    /** Index of the first menu tab that has a visible item; 0 when there is none. */
    override fun getTabIndex(state: MenuCartState): Int {
        // No tabs means index 0.
        val tabs = state.menuInfo.menuTabs ?: return 0
        // A tab counts when any menu carrying its id has a category with a visible item; e.g. tabs
        // A and B where only B's menus have visible items give 1.
        val index = tabs.indexOfFirst { tab ->
            state.menuInfo.menus?.any { it.menuTabId == tab.id && isMenuVisible(state, it.id) } == true
        }
        // indexOfFirst gives -1 when no tab qualifies, which is mapped to the first tab.
        return if (index < 0) 0 else index
    }

    override fun getTopSnippets(state: MenuCartState): ArrayList<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        // Only the menu header, and only when getMenuHeader returns one.
        getMenuHeader(state)?.let { list.add(it) }
        return list
    }

    /**
     * The footer rows are copied into a new list, so changing the result leaves the helper's list
     * alone; empty when no footer matches the restaurant.
     */
    override fun getBottomSnippets(state: MenuCartState): ArrayList<UniversalRvData> =
        ArrayList(getFooterRvData(state) ?: emptyList())

    /**
     * True only for ids that passed through itemRow since the last buildCategoryPair; a null id is
     * never present.
     */
    override fun isIdPresent(id: String?): Boolean = id != null && lastBuiltIds.contains(id)

    /**
     * A null message becomes an empty string.
     */
    override fun getErrorOverlay(message: String?): UniversalOverlayData? =
        applyNoContentView(null, NoContentViewState(1).apply { this.message = message ?: "" })

    override fun indexOfCollapsibleItem(
        snippetList: ArrayList<UniversalRvData>,
        collapsibleItemData: MenuCollapsibleItemData
    ): Int {
        // Falls back to the stored position when there is no header or the header is no longer in
        // the list; indexOf matches by equals, so an equal header anywhere counts.
        val header = collapsibleItemData.headerData ?: return collapsibleItemData.position
        val index = snippetList.indexOf(header)
        return if (index >= 0) index else collapsibleItemData.position
    }

    override fun buildItemSnippets(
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
    ): ArrayList<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        // A collapsed section yields no rows and leaves snippetList unchanged.
        if (!isExpanded) return rows
        // items may hold ZMenuItem objects or keys into itemMap; entries that are neither are
        // dropped, and a non-empty filterMap keeps only items whose id is one of its keys.
        val menuItems = items.mapNotNull { (it as? ZMenuItem) ?: itemMap[it] as? ZMenuItem }
            .filter { filterMap.isEmpty() || filterMap.containsKey(it.id) }
        // maxCount caps the rows, e.g. 5 items with maxCount 3 give 3 rows.
        val shown = if (maxCount != null) menuItems.take(maxCount) else menuItems
        shown.forEachIndexed { position, item ->
            rows.add(itemRow(state, item, position, categoryId))
            // A separator follows each item except the very last of the last section; e.g. 3 items
            // with isLast true get separators after the first two only.
            if (showSeparator && (position < shown.size - 1 || !isLast)) rows.add(MenuCartUIHelper.createDashedSeparator())
        }
        // The index is clamped to 0..size, so an out-of-range index inserts at an end instead of
        // throwing; the rows are both inserted here and returned.
        snippetList.addAll(index.coerceIn(0, snippetList.size), rows)
        return rows
    }

    override fun buildCategoryItems(
        state: MenuCartState,
        itemMap: HashMap<*, *>,
        items: List<*>,
        customisationMap: HashMap<*, *>
    ): Pair<*, *> {
        val rows = ArrayList<UniversalRvData>()
        val counts = HashMap<String, Int>()
        // Positions run across the whole list, not per category, and counts tally rows per
        // category id; an item without a category id gets a row but no count.
        items.mapNotNull { (it as? ZMenuItem) ?: itemMap[it] as? ZMenuItem }.forEachIndexed { position, item ->
            rows.add(itemRow(state, item, position, item.categoryId))
            item.categoryId?.let { counts[it] = (counts[it] ?: 0) + 1 }
        }
        return Pair(counts, rows)
    }

    /**
     * Only item and header rows can match, and a null id matches nothing.
     */
    override fun matchesId(id: String?, data: UniversalRvData): Boolean = when (data) {
        is MenuItemData -> id != null && data.id == id
        is MenuHeaderData -> id != null && data.id == id
        else -> false
    }

    /** The gold state the menu info carries for the given state type. */
    override fun getOrderGoldStateData(menuInfo: ZMenuInfo?, goldState: GoldState?): OrderGoldStateData? {
        // A null gold state, or menu info without gold data, gives null; otherwise the first entry
        // whose stateType equals the state string.
        val state = goldState ?: return null
        return menuInfo?.goldData?.states?.firstOrNull { it.stateType == state.state }
    }

    override fun getRecommendedItemData(
        itemId: String?,
        state: MenuCartState,
        categoryId: String?,
        source: String?
    ): MenuRecommendedItemData? {
        // An item id not in the state's menu items gives null.
        val item = state.menuItems?.get(itemId) ?: return null
        val data = itemRow(state, item, 0, categoryId)
        // The plain row, built at rank 0, is handed in as the base of the recommended variant; the
        // safe cast gives null if another type comes back.
        return buildMenuItemDataRecommended(state, item, 0, categoryId, null, data, null) as? MenuRecommendedItemData
    }

    override fun getCategorySection(
        state: MenuCartState,
        categoryId: String?,
        menuId: String?,
        isExpanded: Boolean,
        tabId: String?,
        forceCollapse: Boolean
    ): Triple<UniversalRvData, List<UniversalRvData>, Boolean> {
        // forceCollapse overrides isExpanded, and the same effective flag is returned; e.g.
        // isExpanded true with forceCollapse true gives a collapsed header, no rows and false.
        val (header, rows) = getMenuHeaderSection(state, categoryId, isExpanded && !forceCollapse, tabId, true)
        return Triple(header, rows, isExpanded && !forceCollapse)
    }

    override fun getMenuItemData(state: MenuCartState, itemId: String?): MenuItemData? {
        val item = state.menuItems?.get(itemId) ?: return null
        // The item's own dishCategoryRank is used as the position, not an index in a list.
        return itemRow(state, item, item.dishCategoryRank, item.categoryId)
    }

    override fun getHeaderData(state: MenuCartState, enabled: Boolean): UniversalRvData? =
        getMenuHeader(state)

    override fun getInteractionSnippets(
        first: MenuRvInteractionImpl,
        second: MenuRvInteractionImpl
    ): ArrayList<UniversalRvData> = ArrayList()

    override fun getMenuHeaderSection(
        state: MenuCartState,
        categoryId: String?,
        isExpanded: Boolean,
        tabId: String?,
        showHeader: Boolean
    ): Pair<MenuHeaderData, List<UniversalRvData>> {
        val category = findCategory(state, categoryId)
        val items = category?.items ?: arrayListOf()
        // With showHeader set and the category found, the header is built from the category, using
        // the item count for every count; otherwise a bare header with the category's name and the
        // given id, empty strings when unknown.
        val header = category?.takeIf { showHeader }?.let {
            MenuHeaderData.getForZMenuCategory(
                it, isExpanded, mapOf(it.id to items.size),
                colorConfig = state.colorConfig?.sectionHeaderColorConfig,
                itemCount = items.size, name = it.name ?: "", sectionItemCount = items.size, isFavorite = false
            )
        } ?: MenuHeaderData(title = category?.name ?: "", id = categoryId ?: "", categoryId = categoryId, itemCount = items.size)
        val rows = ArrayList<UniversalRvData>()
        // Item rows only when expanded; positions restart at 0 for each category.
        if (isExpanded) items.forEachIndexed { position, item -> rows.add(itemRow(state, item, position, categoryId)) }
        return Pair(header, rows)
    }

    override fun getTabSnippets(state: MenuCartState, enabled: Boolean, tabId: String?): ArrayList<UniversalRvData> {
        val list = ArrayList<UniversalRvData>()
        // The parser hands each tab its own menus (the default tab holds all of them).
        val tabMenus = state.menuInfo.menuTabs?.firstOrNull { it.id == tabId }?.menus
        (tabMenus ?: state.menuInfo.menus?.filter { tabId == null || it.menuTabId == tabId })?.forEach { menu ->
            menu.categories?.forEach { category ->
                val (header, rows) = getMenuHeaderSection(state, category.id, enabled, tabId, true)
                // Every category of the tab's menus is added, visible or not, in menu then
                // category order; buildCategoryPair instead skips categories without visible
                // items.
                list.add(header)
                list.addAll(rows)
            }
        }
        return list
    }

    /** Position of the category among all categories of the menu, in menu order. */
    override fun getCategoryPosition(category: ZMenuCategory, state: MenuCartState): Int {
        // Categories are flattened in menu order; -1 when there are no menus or the category is
        // not among them.
        val all = state.menuInfo.menus?.flatMap { it.categories ?: arrayListOf() } ?: return -1
        return all.indexOfFirst { it.id == category.id }
    }

    /**
     * A category is visible when any of its items is visible; an unknown id or a category without
     * items gives false.
     */
    override fun isCategoryVisible(state: MenuCartState, categoryId: String?): Boolean =
        findCategory(state, categoryId)?.items?.any { it.isVisible } == true

    override fun getSortedCategoryData(
        state: MenuCartState,
        categoryId: String?,
        isExpanded: Boolean?,
        enabled: Boolean,
        tabId: String?,
        sorter: MenuSorter?
    ): Pair<*, *> {
        // A null isExpanded counts as expanded, and enabled decides whether the header is built
        // from the category.
        val (header, rows) = getMenuHeaderSection(state, categoryId, isExpanded ?: true, tabId, enabled)
        return Pair(header, rows)
    }

    /**
     * One tab's list: for each visible category of the tab's menus, its header and item rows,
     * then the state's uiDataList rows (the repository puts the menu's extra rows there before
     * building). Each header gets a FAB entry: its name, its item count as subtitle, and the
     * header's highlightId, the id the FAB scrolls to (as buildCuratorSection's entry). While the
     * menu loads and nothing is built, the list holds the loading overlay.
     * shouldFilterCustomisations, source and sorter do not change the rows built here.
     */
    override fun buildCategoryPair(
        state: MenuCartState,
        menuTabId: String?,
        shouldFilterCustomisations: Boolean,
        isLoading: Boolean,
        source: String?,
        sorter: MenuSorter?
    ): Pair<List<UniversalRvData>, List<MenuFab.FabListData>> {
        val rows = ArrayList<UniversalRvData>()
        val fabItems = ArrayList<MenuFab.FabListData>()
        // Starts a new build, so isIdPresent afterwards reflects only this tab's rows plus rows
        // itemRow builds later.
        lastBuiltIds.clear()
        // The tab's own menu list wins; without one, menus are filtered by menuTabId, and a null
        // tab id keeps every menu.
        val tabMenus = state.menuInfo.menuTabs?.firstOrNull { it.id == menuTabId }?.menus
        (tabMenus ?: state.menuInfo.menus?.filter { menuTabId == null || it.menuTabId == menuTabId })?.forEach { menu ->
            menu.categories?.filter { isCategoryVisible(state, it.id) }?.forEach { category ->
                val (header, items) = getMenuHeaderSection(state, category.id, true, menuTabId, true)
                // Each visible category is built expanded, so all its item rows follow its header
                // whatever its stored state.
                rows.add(header)
                rows.addAll(items)
                // The subtitle counts visible items while the header counts all items; e.g. 5
                // items with 2 hidden give subtitle "3" and a header count of 5.
                fabItems.add(
                    MenuFab.FabListData(
                        title = header.name ?: category.name ?: "",
                        subTitle = (category.items?.count { it.isVisible } ?: 0).toString(),
                        menuId = header.highlightId,
                        isFavorite = false,
                        categoryId = category.id
                    )
                )
            }
        }
        // The state's extra rows always go after every category section.
        state.uiDataList?.let { rows.addAll(it) }
        // The loading overlay is added only when nothing else was built; getOverlayData never
        // returns null while loading.
        if (rows.isEmpty() && isLoading) getOverlayData(null, true)?.let { rows.add(it) }
        return Pair(rows, fabItems)
    }

    /**
     * Cards: the recommended ids that are in the menu, visible, not the dish itself, and (with
     * skipCartItems) not already in the cart; V1 or V2 cards by cardType (V1 when absent). Rows put
     * in after the dish, as the linked-dish rail does: the title at index + 1 and the horizontal
     * card row at index + 2. When the dish does not close its section, the separator right below
     * it gives way to the rail (removeRecommendation puts one back when the rail goes).
     * showTooltip does not change the rows built here.
     */
    override fun buildMenuItemSnippets(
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
    ): ArrayList<UniversalRvData>? {
        // Without a state or the dish's own row nothing is built and the list is left untouched.
        val state = curatorModel ?: return null
        val parent = item ?: return null
        // curatorStartIndex must point at an existing row, the dish; any other index gives null.
        if (curatorStartIndex < 0 || curatorStartIndex >= dynamicRvDataItems.size) return null
        // Duplicates are dropped keeping first order; an id stays only if it is in menuMap,
        // visible, not the dish itself, and, with skipCartItems, has no cart line with quantity
        // above 0.
        val ids = selectedCustomizations.orEmpty().distinct().filter { id ->
            val menuItem = menuMap[id]
            menuItem != null && menuItem.isVisible && id != itemId &&
                !(skipCartItems && selectedItem[id]?.any { it.quantity > 0 } == true)
        }
        // The minimum defaults to 1; e.g. 2 kept ids with a minimum of 3 give null and no change
        // to the list.
        if (ids.isEmpty() || ids.size < (minItemRequiredCount ?: 1)) return null
        // The card type is matched by enum name after upper-casing, so "for_type_v2" picks
        // FOR_TYPE_V2; any unknown name falls back to V1.
        val forCardType = (cardType ?: "FOR_TYPE_V1").uppercase(Locale.getDefault()).let { name ->
            ForCardType.values().firstOrNull { it.name == name } ?: ForCardType.FOR_TYPE_V1
        }
        val info = state.menuInfo
        val snippets = ArrayList<UniversalRvData>()
        // rank and position are the index among the kept ids, not the item's menu rank.
        ids.forEachIndexed { position, id ->
            val menuItem = menuMap[id] ?: return@forEachIndexed
            // The card's count is the item's current quantity in the cart.
            val count = MenuCartHelper.getItemQuantityInCart(menuItem, state.cartItemsBySlug, state.proCartModel)
            snippets.add(
                if (forCardType == ForCardType.FOR_TYPE_V2) {
                    // V2 cards take fewer inputs than V1: no tertiary pill, footer tags, gold
                    // flag, tracking metadata or colour config.
                    MenuItemData.getRecommendedMenuItemDataV2(
                        zMenuItem = menuItem,
                        primarySlugTagData = MenuCartUIHelper.getPrimaryTagData(menuItem, info.foodTags, null),
                        currency = info.currency ?: "",
                        isTaxInclusive = info.isCurrencySuffix,
                        count = count,
                        imageExpandable = info.isItemImageExpandable,
                        rank = position,
                        stepperEnabled = true,
                        isPriceHidden = false,
                        disablePopupMessage = null,
                        forCardType = forCardType,
                        fallbackItem = parent,
                        position = position,
                        source = source ?: "",
                        sourceForDishModification = "menu",
                        menuName = parent.menuName,
                        menuId = parent.menuId ?: ""
                    )
                } else {
                    // V1 cards carry the dish's id as tracking metadata and the dish's menu name
                    // and id, with the gold flag from the state.
                    MenuItemData.getRecommendedMenuItemData(
                        menuItem = menuItem,
                        primarySlugTagData = MenuCartUIHelper.getPrimaryTagData(menuItem, info.foodTags, null),
                        tertiaryPillTagData = MenuCartUIHelper.getTertiaryPillTag(menuItem, info.foodTags),
                        footerTags = MenuCartUIHelper.filterFoodTagsBySlugs(menuItem.footerSlugs, info.foodTags),
                        currency = info.currency ?: "",
                        isTaxInclusive = info.isCurrencySuffix,
                        count = count,
                        imageExpandable = info.isItemImageExpandable,
                        stepperEnabled = true,
                        isPriceHidden = false,
                        isGoldMember = state.isGoldUnlocked(),
                        rank = position,
                        minLines = 2,
                        hasDetailPage = false,
                        disablePopupMessage = null,
                        textTags = null,
                        trackingMetadata = parent.id,
                        menuItemColorConfig = state.colorConfig?.menuItemColorConfig,
                        addBorderDecoration = false,
                        forCardType = forCardType,
                        fallbackItem = parent,
                        position = position,
                        source = source ?: "",
                        sourceForDishModification = "menu",
                        menuName = parent.menuName,
                        menuId = parent.menuId ?: ""
                    )
                }
            )
        }
        // The list is changed only when at least one card was built.
        if (snippets.isEmpty()) return null
        // Only a separator exactly at index + 1 is removed, and only when the dish does not end
        // its section; the title then takes that slot.
        if (!isLastItemInSection && dynamicRvDataItems.getOrNull(curatorStartIndex + 1) is SnippetConfigSeparatorType) {
            dynamicRvDataItems.removeAt(curatorStartIndex + 1)
        }
        // The title row goes directly below the dish at index + 1, with forText as its text.
        dynamicRvDataItems.add(
            curatorStartIndex + 1,
            ZTextViewItemRendererData(
                ZTextViewItemData(ZTextData.create(33, textData = forText)),
                bgColor = forBgColor
            )
        )
        // The card row follows the title at index + 2 and shares forBgColor with it.
        dynamicRvDataItems.add(
            (curatorStartIndex + 2).coerceAtMost(dynamicRvDataItems.size),
            HorizontalRvData(horizontalListItems = snippets, bgColor = forBgColor)
        )
        // When the dish has a config, its recommended ids are replaced with the kept ids in
        // display order; a dish without one is left as is.
        recConfigs[itemId]?.recommendedItems?.apply {
            clear()
            addAll(ids)
        }
        return snippets
    }

    override fun hasItemsForCategory(state: MenuCartState, categoryId: String?): Boolean =
        isCategoryVisible(state, categoryId)

    /** EDV: the choice rows of the combo group at [position]. */
    override fun buildMenuItems(
        menuCartState: MenuCartState,
        item: ZMenuItem,
        position: Int,
        existingItems: ArrayList<ZMenuItem?>
    ): ArrayList<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        // An out-of-range group position or a group without items gives an empty list; rows are
        // positioned by index in the group and use the parent item's category id.
        item.groups?.getOrNull(position)?.items?.forEachIndexed { index, choice ->
            rows.add(itemRow(menuCartState, choice, index, item.categoryId))
        }
        return rows
    }

    /** EDV: the renderers for the review list rows. */
    @Suppress("UNCHECKED_CAST")
    override fun buildCategoryItems(listener: CartItemActionListener): ArrayList<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?> =
        arrayListOf(
            MenuItemCarouselRenderer(listener) as ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>,
            MenuItemCardType5Renderer(listener) as ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>
        )

    /**
     * EDV: one row per item chosen so far, in slot order; empty slots get no row (the savings text
     * model is shown by the fragment's header).
     */
    override fun buildTextItems(
        menuCartState: MenuCartState,
        data: ArrayList<ZMenuItem?>,
        model: TextAndColorObject?
    ): ArrayList<UniversalRvData> {
        val rows = ArrayList<UniversalRvData>()
        // index is the slot number, so positions keep gaps for empty slots; e.g. slots [A, null,
        // C] give rows at positions 0 and 2.
        data.forEachIndexed { index, item ->
            if (item != null) rows.add(itemRow(menuCartState, item, index, item.categoryId))
        }
        return rows
    }

    /************************************ helpers *************************************/
    private val lastBuiltIds = HashSet<String>()

    /**
     * Every item row is built here, so its id lands in lastBuiltIds; ids leave the set only when
     * buildCategoryPair clears it.
     */
    private fun itemRow(state: MenuCartState, item: ZMenuItem, position: Int, categoryId: String?): MenuItemData {
        item.id?.let { lastBuiltIds.add(it) }
        // The position passed in becomes the row's dishCategoryRank.
        return buildMenuItemData(state, item, dishCategoryRank = position, categoryId = categoryId)
    }

    /**
     * Walks every menu's categories lazily in menu order and stops at the first id match.
     */
    private fun findCategory(state: MenuCartState, categoryId: String?): ZMenuCategory? =
        state.menuInfo.menus?.asSequence()?.flatMap { (it.categories ?: arrayListOf()).asSequence() }
            ?.firstOrNull { it.id == categoryId }

    /**
     * A menu is visible when any of its categories has a visible item; an unknown menu id gives
     * false.
     */
    private fun isMenuVisible(state: MenuCartState, menuId: String?): Boolean =
        state.menuInfo.menus?.firstOrNull { it.id == menuId }?.categories?.any { c -> c.items?.any { it.isVisible } == true } == true
}
