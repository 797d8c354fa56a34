/*
 * Turns menu search queries and auto-suggestions into the flat row list a RecyclerView shows, and
 * patches those rows in place when cart, favourite, stepper or gold-card payloads arrive.
 * buildFilteredMenuMap has two paths. Under the v2_search config it queries offlineSearchManager
 * and stacks suggestion pills, good matches, keyed fuzzy sections, fuzzy-text sections and
 * similar-to sections, each built through buildCuratedResults. Otherwise it matches each tab's
 * items against the selected ItemMatcher filters. All curated sections share one alreadyAddedIds
 * set, so an item appears only in the first section that claims it. Each list is closed by
 * appendUnfilteredSearchResults and then appendEmptyState, and shouldUpdateItem mutates row data
 * and reports whether a row must rebind.
 */
package com.library.zomato.ordering.menucart.helpers

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ScalableViewRenderer
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import com.application.zomato.R
import com.library.zomato.ordering.data.PureVegConfig
import com.library.zomato.ordering.data.ZMenu
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.ItemMatcher
import com.library.zomato.ordering.menucart.filter.MenuFilterChecker
import com.library.zomato.ordering.menucart.filter.MenuOfflineSearchManager
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.HeroRailRVData
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderCornerPayload
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemFavPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.SharePayload
import com.library.zomato.ordering.menucart.rv.data.StepperPayload
import com.library.zomato.ordering.menucart.rv.data.SuperHitMenuItemData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.offlineSearchManager.alias.data.MatchType
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.android.zcommons.nocontentview.NoContentViewState
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.orEmptyString
import com.zomato.ui.atomiclib.utils.parseMarkdownTextWithDefaults
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.media.HorizontalHybridData
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.utils.rv.viewrenderer.MenuSearchViewRenderer

/**
 * Search-specific list builder: it reuses the snippet building of MenuCartSnippetBuilder and fills
 * in the MenuListBuilder2 hooks that shape, diff and update the search result list.
 */
open class MenuItemSearchHelper(menuFilterChecker: MenuFilterChecker, val offlineSearchManager: MenuOfflineSearchManager) : MenuCartSnippetBuilder(menuFilterChecker), MenuListBuilder2 {
    /**
     * Holds the constructor's checker so the overridden menuFilterChecker below and the
     * filter-matching loop in buildFilteredMenuMap read the same instance.
     */
    val filterChecker: MenuFilterChecker = menuFilterChecker

    override val menuFilterChecker: MenuFilterChecker
        get() = filterChecker

    /**
     * Reads the search bar from the menu header data; returns null when the header data or its
     * search bar is absent.
     */
    override fun getSearchBar(menuCartState: MenuCartState): SearchBarData? {
        return menuCartState.menuInfo.headerData?.searchBar
    }

    /**
     * Picks the row model for one search result from the menu's configured item snippet type. For
     * the two recognised types it builds a recommended-style model. For any other or missing type
     * it returns baseMenuItemData untouched.
     */
    fun buildItemRenderer(
        menuCartState: MenuCartState,
        menuItem: ZMenuItem,
        itemIndex: Int,
        itemConfig: HorizontalHybridData?,
        baseMenuItemData: MenuItemData
    ): UniversalRvData {
        // Only two type strings get special handling; each passes its own float to
        // buildMenuItemDataRecommended, and everything else falls to the else branch.
        return when (menuCartState.menuConfig?.itemConfig?.type) {
            "v2_image_text_snippet_type_70" -> {
                // Prefers the item's own menu name and falls back to its parent menu's name when
                // that is null.
                val menuName = menuItem.menuName ?: menuItem.parentMenuName
                // A null result from the recommended builder falls back to the plain MenuItemData,
                // so the caller always gets a row.
                buildMenuItemDataRecommended(
                    menuCartState,
                    menuItem,
                    itemIndex,
                    menuName,
                    itemConfig,
                    baseMenuItemData,
                    0.9f
                ) ?: baseMenuItemData
            }
            "v3_image_text_snippet_type_12" -> {
                val menuName = menuItem.menuName ?: menuItem.parentMenuName
                buildMenuItemDataRecommended(
                    menuCartState,
                    menuItem,
                    itemIndex,
                    menuName,
                    itemConfig,
                    baseMenuItemData,
                    1.84f
                ) ?: baseMenuItemData
            }
            else -> {
                baseMenuItemData
            }
        }
    }

    /**
     * Builds one search result row for an item and then hands it to buildItemRenderer for the
     * configured snippet type. showDisabledState is true for rows going to the unavailable list.
     * It turns the separator off and the share button on for those rows, and does the reverse for
     * visible rows.
     */
    fun buildSearchItem(
        menuCartState: MenuCartState,
        menuItem: ZMenuItem,
        itemIndex: Int,
        showDisabledState: Boolean
    ): UniversalRvData {
        // Finds the item's parent menu by id so the row header can read the order-in title; a
        // missing menu leaves the title empty.
        val menu = menuCartState.menuInfo.menus?.find { menuItem.parentMenuId == it.id }
        val menuTitle = buildMenuTitle(menu)
        // Pair of whether the item is disabled and the title to show when it is; both are passed
        // straight into the row builder.
        val disabledInfo = MenuCartSnippetBuilder.getDisabledStateInfo(
            menuItem,
            menuCartState.menuInfo.menus,
            menuCartState.menuInfo.menuTabs
        )

        val menuItemData = buildMenuItemData(
            menuCartState,
            menuItem,
            header = menuTitle,
            dishCategoryRank = itemIndex,
            menuName = menuItem.parentMenuName,
            menuId = menuItem.parentMenuId,
            subtitle1Font = null,
            stepperButtonSize = null,
            isDisabledState = disabledInfo.first,
            disabledTitle = disabledInfo.second,
            showHorizontalSeparator = false,
            showSeparator = showDisabledState.not(),
            eligibleForHideSeparator = false,
            isLinkedDishHidden = isLinkedDishHidden(menuCartState),
            sourceForDishModification = "menu_item_search",
            showShareButton = showDisabledState
        ).apply {
            // Copied after construction so the row can highlight the words the search marked bold
            // on the item.
            boldWordsName = menuItem.boldWordsName
        }

        return buildItemRenderer(
            menuCartState,
            menuItem,
            itemIndex,
            itemConfig = menuCartState.menuConfig?.itemConfig,
            baseMenuItemData = menuItemData
        )
    }

    /**
     * Result of curating one section: curatedList holds the rows to show (optionally headed by a
     * title row) and filteredOutList holds rows for items not visible in the menu.
     */
    class MenuItemSearchCurationResult(curatedList: List<UniversalRvData>, filteredOutList: List<UniversalRvData>) {
        val curatedList: List<UniversalRvData> = curatedList

        val filteredOutList: List<UniversalRvData> = filteredOutList

        override fun toString(): String {
            return "MenuItemSearchCurationResult(curatedList=" + this.curatedList + ", filteredOutList=" + this.filteredOutList + ")"
        }

        /**
         * Combines both list hashes as curated * 31 + filteredOut, matching equals, which compares
         * the same two lists.
         */
        override fun hashCode(): Int {
            val hash: Int = (this.curatedList.hashCode() * 31)
            return hash + this.filteredOutList.hashCode()
        }

        /**
         * Identity short-circuits to true; otherwise both lists must be equal by list equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this !== other) {
                if (other !is MenuItemSearchCurationResult) {
                    return false
                }
                if (this.curatedList != other.curatedList) {
                    return false
                }
                if (this.filteredOutList != other.filteredOutList) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Builds the rows for one search section and splits them into visible and unavailable rows.
     * alreadyAddedIds is shared across every section of one query and is mutated here, so later
     * sections skip items an earlier section already took, including items that ended up in the
     * unavailable list. globalPillsData is attached to each item's tracking data. showSeparator
     * false suppresses the section header entirely.
     */
    fun buildCuratedResults(
        sectionResults: List<ZMenuItem>,
        menuCartState: MenuCartState,
        alreadyAddedIds: HashSet<String?>,
        headerTitle: CharSequence?,
        sectionTitle: CharSequence?,
        shouldAddSearchHeader: Boolean,
        globalPillsData: HashMap<String, Int>,
        showSeparator: Boolean = true
    ): MenuItemSearchCurationResult {
        val curatedResults = mutableListOf<UniversalRvData>()
        val outOfStockResults = mutableListOf<UniversalRvData>()

        // Stable partition: items not marked out_of_stock keep their order and come first, then
        // out-of-stock items in their order. The comparison ignores case, and a null itemState
        // counts as in stock.
        val sortedItems = mutableListOf<ZMenuItem>().run {
            addAll(sectionResults.filter { !it.itemState.equals("out_of_stock", true) })
            addAll(sectionResults.filter { it.itemState.equals("out_of_stock", true) })
            this
        }

        sortedItems.forEach {
            // Duplicates within the section and items used by earlier sections are skipped here.
            if (!alreadyAddedIds.contains(it.id)) {
                alreadyAddedIds.add(it.id)
                val menu = menuCartState.menuInfo.menus?.find { menu -> it.parentMenuId == menu.id }
                // Mutates the shared ZMenuItem, so every processed item carries the same pill map
                // in its tracking data.
                it.menuSearchTrackingData?.suggestionPills = globalPillsData
                // Visible items go to the shown list and the rest to the unavailable list. Each
                // item adds two entries, its row and a dashed separator.
                if (isItemVisibleInMenu(it, menu, menuCartState)) {
                    curatedResults.add(buildSearchItem(menuCartState = menuCartState, menuItem = it, itemIndex = curatedResults.size, false))
                    curatedResults.add(MenuCartUIHelper.createDashedSeparator())
                } else {
                    outOfStockResults.add(buildSearchItem(menuCartState = menuCartState, menuItem = it, itemIndex = curatedResults.size, true))
                    outOfStockResults.add(MenuCartUIHelper.createDashedSeparator())
                }
            }
        }

        // The list size counts separator rows too: one visible item gives two entries, three give
        // six.
        val curatedItemsList = curatedResults.toMutableList()

        if (curatedItemsList.isNotEmpty() && showSeparator) {
            // Chooses the singular or plural header by entry count; the chosen title may be null,
            // in which case no header row is added.
            val searchResultHeaderTitle = when (curatedItemsList.size) {
                1 -> {
                    headerTitle
                }
                else -> {
                    sectionTitle
                }
            }
            if (searchResultHeaderTitle != null) {
                // Header row with no top padding when it is the first thing in the whole result
                // list (shouldAddSearchHeader), and base spacing otherwise.
                val rendererData = ZTextViewItemRendererData(
                    ZTextViewItemData(
                        ZTextData.createWithText(searchResultHeaderTitle, ZTextData.create(23, colorRes = R.color.sushi_grey_800)),
                        layoutConfigData = LayoutConfigData(
                            paddingTop = if (shouldAddSearchHeader) R.dimen.dimen_0 else R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_page_side,
                            paddingEnd = R.dimen.sushi_spacing_page_side,
                            paddingBottom = R.dimen.sushi_spacing_page_side
                        )
                    )
                )
                // Inserted at index 0 so the header sits above this section's rows.
                curatedItemsList.add(0, rendererData)
            }
        }

        return MenuItemSearchCurationResult(curatedItemsList, outOfStockResults)
    }

    // Builds the item sections of the search auto-suggestions
    override fun getMenuSnippetsForTab(
        menuCartState: MenuCartState
    ): ArrayList<UniversalRvData> {
        // One block per auto-suggestion: an optional expandable header followed by item rows and
        // separators.
        val resList = arrayListOf<UniversalRvData>()

        menuCartState.menuInfo.searchAutoSuggestion?.suggestions?.forEach {
            val curatedList = mutableListOf<UniversalRvData>()
            // itemIndex is the position in the suggestion's id list, so ids that are missing or
            // hidden still use up an index.
            it.itemsIds?.forEachIndexed { itemIndex, itemId ->
                menuCartState.menuItems?.get(itemId)?.let { item ->
                    val menu = menuCartState.menuInfo.menus?.find { menu -> item.parentMenuId == menu.id }
                    // Items not visible in the menu are dropped from suggestions instead of being
                    // collected separately.
                    if (isItemVisibleInMenu(item, menu, menuCartState)) {
                        val disabledInfo = MenuCartSnippetBuilder.getDisabledStateInfo(item, menuCartState.menuInfo.menus, menuCartState.menuInfo.menuTabs)
                        // Suggestion rows get an empty header, no separator and a null
                        // share-button flag, unlike search rows built by buildSearchItem.
                        curatedList.add(
                            buildMenuItemData(
                                menuCartState,
                                item,
                                header = "",
                                dishCategoryRank = itemIndex,
                                menuName = item.menuName,
                                menuId = item.parentMenuId,
                                subtitle1Font = null,
                                stepperButtonSize = null,
                                isDisabledState = disabledInfo.first,
                                disabledTitle = disabledInfo.second,
                                showHorizontalSeparator = false,
                                showSeparator = false,
                                eligibleForHideSeparator = false,
                                isLinkedDishHidden = isLinkedDishHidden(menuCartState),
                                sourceForDishModification = "menu_item_search",
                                showShareButton = null
                            )
                        )
                        curatedList.add(MenuCartUIHelper.createDashedSeparator())
                    }
                }
            }
            // A header is only added when the suggestion yields at least one row and its title
            // text is non-null; rows are still added without a header.
            if (curatedList.isNotEmpty()) {
                it.title?.let { title ->
                    title.text?.let { text ->
                        resList.add(
                            MenuExpandableHeaderData(
                                text,
                                text,
                                TextData(""),
                                true,
                                LinkedHashMap<String, Int>(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                0,
                                false,
                                null,
                                text
                            )
                        )
                    }
                }
            }
            // Empty curatedList adds nothing here, so a suggestion with no visible items leaves no
            // trace.
            resList.addAll(curatedList)
        }
        // A trailing spacer is only added when at least one row exists; an empty input returns an
        // empty list.
        if (resList.isNotEmpty()) {
            resList.add(
                EmptySnippetData(
                    ResourceHelper.getDimensionPixelSize(R.dimen.size_200)
                )
            )
        }
        return resList
    }

    @Suppress("ComplexMethod")
    override fun buildFilteredMenuMap(
        menuItems: Map<String, ZMenuItem>,
        menuTabItemsMap: Map<String, Pair<String, Set<String>>>,
        menuCartState: MenuCartState,
        queryFilter: String
    ): Pair<HashMap<String, Int>, List<UniversalRvData>> {

        // v2 supports good matches, fuzzy match suggestions and similar-to sections.
        if (menuCartState.menuInfo.menuOfflineSearchConfig.version == "v2_search") {
            // The v2 path returns early at the end of this block; the code after it is the
            // filter-matching path.
            val searchConfig = menuCartState.menuInfo.menuOfflineSearchConfig.v2Config
            val finalList = mutableListOf<UniversalRvData>()
            val searchResults = offlineSearchManager.query(queryFilter)
            // Maps each distinct search term to its 1-based position; this map is both attached to
            // item tracking data and returned as the first element of the pair.
            val pills = HashMap<String, Int>()
            val suggestionPillsToAdd = mutableListOf<UniversalRvData>()
            var count = 1
            // Example with query "pan" and terms ["pan", "paneer"]: "pan" gets position 1 and an
            // empty suffix, so no pill row. "paneer" gets position 2, suffix "eer", and its row is
            // built after the increment, with the value 3.
            searchResults.searchTerms?.toList()?.distinct()?.forEach {
                pills[it] = count
                count += 1
                // Only the part after the query becomes the pill text; a term not starting with
                // the query keeps its full text.
                val suggestion = it.removePrefix(queryFilter)
                if (suggestion.isNotEmpty()) {
                    val searchIcon = IconData("", color = ColorData("grey", "400"))
                    // Each pill is followed by a thin separator, so the list always holds
                    // pill/separator pairs.
                    suggestionPillsToAdd.add(MenuSearchAutoSuggestData(suggestion, it, count, searchIcon))
                    suggestionPillsToAdd.add(SeparatorItemData(R.color.sushi_grey_100))
                }
            }
            // More than one entry means at least one pill pair; the last thin separator is swapped
            // for a thick one to close the pill block.
            if (suggestionPillsToAdd.size > 1) {
                suggestionPillsToAdd.removeAt(suggestionPillsToAdd.size - 1)
                suggestionPillsToAdd.add(SnippetConfigSeparatorType("thick", colorData = ColorData("grey", "100")))
            }

            finalList.addAll(suggestionPillsToAdd)

            // Shared by every buildCuratedResults call below, so section order decides where an
            // item shows up: good matches first, then keyed fuzzy, fuzzy text and similar-to
            // sections.
            val alreadyAddedIds = HashSet<String?>()
            val itemDataSetConfig = searchConfig.menuItemDataSetConfig

            // Runs before any row is built because buildSearchItem copies boldWordsName into each
            // row.
            searchResults.goodMatchMenuItemResults?.forEach {
                it.removeBoldWordName(MatchType.SIMILAR.value)
            }

            // finalList.isEmpty() is true only when no pill rows were added, which removes the top
            // padding of this first header.
            buildCuratedResults(
                searchResults.goodMatchMenuItemResults,
                menuCartState,
                alreadyAddedIds,
                itemDataSetConfig.goodMatchHeaderSingular?.text,
                itemDataSetConfig.goodMatchHeaderPlural?.text,
                finalList.isEmpty(),
                pills
            ).run {
                // Only this section's unavailable rows feed the unfiltered accordion and error
                // snippet below; later sections keep just their curatedList.
                val curatedList = this.curatedList
                val filteredOutList = this.filteredOutList
                finalList.addAll(curatedList)
                // Keyed fuzzy sections pass null titles and showSeparator false, so their rows
                // join the list without a header. Their unavailable items are not shown, though
                // their ids are still recorded as added.
                searchResults.fuzzyMatchesByKey?.keys?.forEach { key ->
                    val items = searchResults.fuzzyMatchesByKey?.get(key)?.first ?: emptyList()
                    finalList.addAll(
                        buildCuratedResults(
                            items,
                            menuCartState,
                            alreadyAddedIds,
                            null,
                            null,
                            finalList.isEmpty(),
                            pills,
                            false
                        ).curatedList
                    )
                }

                // add fuzzy matches only if the good matches don't exceed the configured limit
                if (curatedList.size <= itemDataSetConfig.goodMatchMinResultLimit) {
                    searchResults.fuzzyMatchedMenuItemResults.forEach {
                        // The matched fuzzy text is formatted into a string resource and parsed as
                        // markdown; the same title is used for singular and plural.
                        val separatorTitle = parseMarkdownTextWithDefaults(
                            ResourceHelper.getContext(),
                            ResourceHelper.getFormattedString(R.string.showing_results_for_section_header, it.fuzzyTextMatched)
                        )
                        finalList.addAll(
                            buildCuratedResults(it.items, menuCartState, alreadyAddedIds, separatorTitle, separatorTitle, finalList.isEmpty(), pills).curatedList
                        )
                    }
                }

                // Similar-to sections are always considered, regardless of the good-match limit,
                // and use separate singular and plural resource titles formatted with the key.
                searchResults.goodMatchesByKey?.keys?.forEach { key ->
                    val items = searchResults.goodMatchesByKey?.get(key)?.first ?: emptyList()
                    val singularTitle = parseMarkdownTextWithDefaults(
                        ResourceHelper.getContext(),
                        ResourceHelper.getFormattedString(R.string.similar_to_singular_section_header, key)
                    )
                    finalList.addAll(
                        buildCuratedResults(
                            items,
                            menuCartState,
                            alreadyAddedIds,
                            singularTitle,
                            parseMarkdownTextWithDefaults(
                                ResourceHelper.getContext(),
                                ResourceHelper.getFormattedString(R.string.similar_to_plural_section_header, key)
                            ),
                            finalList.isEmpty(),
                            pills
                        ).curatedList
                    )
                }

                // When the list ends in a separator of this type, such as the thick one after the
                // pills, it is removed. This only happens if unavailable rows exist and the
                // unfiltered-results config is set, since the accordion will follow.
                if (finalList.isNotEmpty() && finalList.last() is SnippetConfigSeparatorType) {
                    if (!CommonExtensions.isNullOrEmpty(filteredOutList) && menuCartState.menuConfig?.unfilteredSearchResultsConfig != null) {
                        finalList.removeAt(finalList.size - 1)
                    }
                }

                // filteredOutList is the outOfStockResults list built in buildCuratedResults, a
                // mutable list, so this cast holds for lists coming from that method.
                val mutableFilteredOutList = filteredOutList as MutableList<UniversalRvData>
                // Drops the trailing separator of this type before the rows go into the accordion.
                if (mutableFilteredOutList.isNotEmpty() && mutableFilteredOutList.last() is SnippetConfigSeparatorType) {
                    mutableFilteredOutList.removeAt(mutableFilteredOutList.lastIndex)
                }

                // find index of the first menu item data rendered.
                val idxOfMenuItem = finalList.indexOfFirst { it is MenuItemData }
                // Only searched when nothing visible matched; -1 otherwise keeps the error-snippet
                // condition false.
                val idxOfMenuItemInFilteredOut = if (idxOfMenuItem == -1) {
                    mutableFilteredOutList.indexOfFirst { it is MenuItemData }
                } else {
                    -1
                }
                // The red error card is shown only when no visible item row exists and at least
                // one unavailable row does, and the config has both an image URL and title text.
                if (idxOfMenuItem == -1 && idxOfMenuItemInFilteredOut != -1 && menuCartState.menuInfo.errorStateData?.searchFilterErrorConfig != null &&
                    menuCartState.menuInfo.errorStateData?.searchFilterErrorConfig?.image?.url.isNullOrEmpty().not() &&
                    menuCartState.menuInfo.errorStateData?.searchFilterErrorConfig?.title?.text.isNullOrEmpty().not()
                ) {
                    finalList.add(
                        V2ImageTextSnippetDataType29(
                            image = menuCartState.menuInfo.errorStateData?.searchFilterErrorConfig?.image,
                            title = menuCartState.menuInfo.errorStateData?.searchFilterErrorConfig?.title,
                            subtitle = menuCartState.menuInfo.errorStateData?.searchFilterErrorConfig?.subtitle,
                            titleColorData = ColorData("red", "050"),
                            bgColorData = ColorData("red", "050"),
                            spaceBetweenImageAndText = true
                        ).apply {
                            topRadius = 30f
                            subtitleConfigData = LayoutConfigData(marginTop = R.dimen.sushi_spacing_nano)
                        }
                    )
                }

                // Order matters: the unfiltered block is appended first, so appendEmptyState sees
                // those rows and adds the bottom spacer instead of the no-results overlay.
                appendUnfilteredSearchResults(menuCartState, finalList, mutableFilteredOutList)
                appendEmptyState(menuCartState, finalList)
            }

            return pills to finalList
        }

        // Filter-matching path. pillsData is never filled here, so callers get an empty pill map.
        val pillsData = HashMap<String, Int>()
        val itemDataList = mutableListOf<UniversalRvData>()
        val filteredOutItemDataList = mutableListOf<UniversalRvData>()
        val preData = mutableListOf<UniversalRvData>()

        // The filter/search bar leads the list only when pure veg is on or filters are available,
        // with its background made transparent and its search icon hidden.
        MenuCartSnippetBuilder.buildFilterSearchData(menuCartState, true, true)?.apply {
            defaultBgColorInt = R.color.color_transparent
        }?.takeIf { it.pureVeg || it.availableFilters.isNullOrEmpty().not() }?.apply {
            searchIconVisibility = false
            preData.add(this)
        }
        itemDataList.addAll(preData)

        // With an empty query the result is just the optional filter bar, with no empty state or
        // spacer.
        if (!TextUtils.isEmpty(queryFilter)) {
            val filterWiseCounts = hashMapOf<ItemMatcher, ArrayList<UniversalRvData>>()
            // Processes tabs one at a time; filterWiseCounts is cleared and re-seeded with an
            // empty list per selected ItemMatcher for each tab.
            menuTabItemsMap.entries.forEach { tabData ->
                filterWiseCounts.clear()
                // The tab title is only shown when there is more than one tab, and at most once
                // per tab, right before that tab's first matching item.
                var showMenuTitle: Boolean = menuTabItemsMap.size > 1
                filterChecker.getSelectedFilters().filterIsInstance<ItemMatcher>().forEach { rule ->
                    filterWiseCounts[rule] = arrayListOf()
                }
                var itemIndex = 0
                // Ids missing from menuItems are dropped first, which makes the non-null assertion
                // below hold.
                tabData.value.second.filter {
                    menuItems[it] != null
                }.forEach { itemId ->
                    val item = menuItems[itemId]!!
                    val menu = menuCartState.menuInfo.menus?.find { item.parentMenuId == it.id }
                    val menuTitle = buildMenuTitle(menu)
                    val disabledInfo = MenuCartSnippetBuilder.getDisabledStateInfo(item, menuCartState.menuInfo.menus, menuCartState.menuInfo.menuTabs)
                    // The first selected rule that matches a visible item claims it, and break
                    // stops further rules, so an item appears at most once per tab, under that
                    // rule.
                    for (rule in filterChecker.getSelectedFilters().filterIsInstance<ItemMatcher>()) {
                        if (!rule.matches(item, queryFilter) || !isItemVisibleInMenu(item, menu, menuCartState)) {
                            continue
                        }
                        if (showMenuTitle && tabData.value.first.isNotEmpty()) {
                            itemDataList.add(
                                ZTextViewItemRendererData(
                                    ZTextViewItemData(
                                        ZTextData.create(23, text = tabData.value.first, colorRes = R.color.sushi_grey_800),
                                        layoutConfigData = LayoutConfigData(
                                            paddingStart = R.dimen.sushi_spacing_page_side,
                                            paddingEnd = R.dimen.sushi_spacing_page_side,
                                            paddingBottom = R.dimen.sushi_spacing_page_side
                                        )
                                    )
                                )
                            )
                            showMenuTitle = false
                        }

                        val menuItemData = buildMenuItemData(
                            menuCartState,
                            item,
                            header = menuTitle,
                            dishCategoryRank = itemIndex,
                            menuName = item.parentMenuName,
                            menuId = item.parentMenuId,
                            subtitle1Font = null,
                            stepperButtonSize = null,
                            isDisabledState = disabledInfo.first,
                            disabledTitle = disabledInfo.second,
                            showHorizontalSeparator = false,
                            showSeparator = true,
                            eligibleForHideSeparator = false,
                            isLinkedDishHidden = isLinkedDishHidden(menuCartState),
                            sourceForDishModification = "menu_item_search",
                            showShareButton = null
                        )
                        filterWiseCounts[rule]?.add(
                            buildItemRenderer(menuCartState, item, itemIndex, menuCartState.menuConfig?.itemConfig, menuItemData)
                        )
                        // itemIndex counts only matched items within the current tab and becomes
                        // the row's rank.
                        itemIndex += 1
                        break
                    }
                }
                // Rows are emitted grouped by rule, in the order getSelectedFilters returns, not
                // in HashMap order.
                filterChecker.getSelectedFilters().filterIsInstance<ItemMatcher>().forEach { rule ->
                    filterWiseCounts[rule]?.let {
                        itemDataList.addAll(it)
                    }
                }
                // filteredOutItemDataList is never filled in this path, so this call appends
                // nothing.
                appendUnfilteredSearchResults(menuCartState, itemDataList, filteredOutItemDataList)
            }
            appendEmptyState(menuCartState, itemDataList)
        }
        return Pair(pillsData, itemDataList)
    }

    // The gold card is dropped once its state no longer carries card data
    override fun isItemUnchanged(data: UniversalRvData, payload: Any?): Boolean {
        // Returns true only for a gold card receiving a state without card data; every other pair
        // returns false.
        if (payload is OrderGoldStateData && data is GoldCardRVData) {
            if (payload.stateData?.cardData == null) {
                return true
            }
        }
        return false
    }

    @Suppress("ComplexMethod")
    override fun shouldUpdateItem(data: UniversalRvData, payload: Any?): Boolean {
        if (payload is MenuHeaderCornerPayload) {
            return true
        }
        if (payload is MenuItemPayload) {
            // SuperHitMenuItemData is checked before MenuItemData so the more specific row type
            // takes the branch first.
            if (data is SuperHitMenuItemData && data.id == payload.id) {
                data.count = payload.qty
                return true
            }
            if (data is MenuItemData && data.id == payload.id) {
                data.count = payload.qty
                return true
            }
            // A hero rail rebinds only when one of its items has the payload id, and shouldBind is
            // set so the rail refreshes its children.
            if (data is HeroRailRVData) {
                for (railItem in data.heroRailItems) {
                    if (railItem.id == payload.id) {
                        railItem.count = payload.qty
                        data.shouldBind = true
                        return true
                    }
                }
                return false
            }
            // Rail and card containers return true even when no child has the id, so they always
            // rebind for a MenuItemPayload.
            if (data is PreviousOrderRailRVData) {
                data.menuItems?.firstOrNull { it.id == payload.id }?.count = payload.qty
                return true
            }
            if (data is ItemsCardRVData) {
                data.menuItems?.firstOrNull { it.id == payload.id }?.count = payload.qty
                return true
            }
            if (data is ZV2ImageTextSnippetType70Data && data.id == payload.id) {
                data.quantity = payload.qty
                return true
            }
            if (data is ZV3ImageTextSnippetDataType12 && data.id == payload.id) {
                data.quantity = payload.qty
                return true
            }
            if (data is V2ImageTextSnippetDataType69 && data.id == payload.id) {
                data.stepperData?.count = payload.qty
                return true
            }
            // Any Identifiable child with the id causes a rebind, but the count is only written
            // when that child is a V2ImageTextSnippetDataType69.
            if (data is HorizontalRvData) {
                val matchingItem = data.horizontalListItems?.firstOrNull {
                    it is Identifiable && it.id == payload.id
                }
                if (matchingItem != null) {
                    (matchingItem as? V2ImageTextSnippetDataType69)?.stepperData?.count = payload.qty
                    return true
                }
                return false
            }
            if (data is V2ImageTextSnippetDataType78 && data.id == payload.id) {
                data.stepperData?.count = payload.qty
                return true
            }
            if (data is ZV3ImageTextSnippetDataType32 && data.id == payload.id) {
                data.stepperData?.count = payload.qty
                return true
            }
            // Header counts are only written when countMap is actually a HashMap; the rebind is
            // reported either way once the key exists.
            if (data is BaseExpandableHeaderData && data.countMap.containsKey(payload.id)) {
                (data.countMap as? HashMap<String, Int>)?.put(payload.id.orEmptyString(), payload.qty)
                return true
            }
        } else if (payload is OrderGoldStateData) {
            // The card is replaced only while its current state still carries card data; cards
            // without it fall through to false.
            if (data is GoldCardRVData && data.data.stateData?.cardData != null) {
                data.data = payload
                return true
            }
        } else if (payload is MenuItemFavPayload) {
            if (data is MenuItemData && data.id == payload.itemId) {
                data.bookmarkButtonToggleState = payload.state
                return true
            }
            if (data is HeroRailRVData) {
                for (railItem in data.heroRailItems) {
                    if (railItem.id == payload.itemId) {
                        railItem.bookmarkButtonToggleState = payload.state
                        return true
                    }
                }
                return false
            }
        } else if (payload is MenuItemMaxQuantityAllowedPayload) {
            if (data is MenuItemData && data.id == payload.id) {
                data.maxQuantity = payload.maxQuantity
                return true
            }
            // These snippet types rebind on a max-quantity change without any field being updated
            // here.
            if (data is ZV2ImageTextSnippetType70Data && data.id == payload.id) {
                return true
            }
            if (data is ZV3ImageTextSnippetDataType12 && data.id == payload.id) {
                return true
            }
        } else {
            // Any row receives true for a header payload. Only BaseExpandableHeaderData rows have
            // their countMap updated, with an add putting the quantity and a remove deleting the
            // id.
            if (payload is MenuHeaderPayload) {
                if (data is BaseExpandableHeaderData) {
                    if (payload.add) {
                        (data.countMap as? HashMap<String, Int>)?.put(payload.menuItemPayload.id.orEmptyString(), payload.menuItemPayload.qty)
                    } else {
                        (data.countMap as? HashMap<String, Int>)?.remove(payload.menuItemPayload.id.orEmptyString())
                    }
                }
                return true
            }
            if (payload is MenuItemHideSeparatorPayload) {
                return true
            }
            if (payload is SharePayload) {
                return true
            }
            if (payload is StepperPayload) {
                if (data is SuperHitMenuItemData && data.id == payload.id) {
                    data.stepper = payload.stepperObject
                    // Only an explicit isActive of false disables the stepper; a null stepper or
                    // null isActive leaves it enabled.
                    data.stepperEnabled = !(data.stepper?.isActive == false)
                    return true
                }
                if (data is MenuItemData && data.id == payload.id) {
                    data.stepper = payload.stepperObject
                    data.stepperEnabled = !(data.stepper?.isActive == false)
                    return true
                }
                if (data is HeroRailRVData) {
                    for (railItem in data.heroRailItems) {
                        if (railItem.id != payload.id) {
                            continue
                        }
                        railItem.stepper = payload.stepperObject
                        railItem.stepperEnabled = !(railItem.stepper?.isActive == false)
                        data.shouldBind = true
                        return true
                    }
                    return false
                }
                if (data is PreviousOrderRailRVData) {
                    data.menuItems?.firstOrNull { it.id == payload.id }?.let {
                        it.stepper = payload.stepperObject
                        it.stepperEnabled = !(it.stepper?.isActive == false)
                    }
                    return true
                }
                if (data is ItemsCardRVData) {
                    data.menuItems?.firstOrNull { it.id == payload.id }?.let {
                        it.stepper = payload.stepperObject
                        it.stepperEnabled = !(it.stepper?.isActive == false)
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Menus configured with filter_type_v3 get the filter pill row as the header instead of the
     * filter/search bar.
     */
    override fun getMenuHeader(menuCartState: MenuCartState): UniversalRvData? {
        if (menuCartState.menuConfig?.menuFilterVersion == "filter_type_v3") {
            return MenuCartSnippetBuilder.buildFilterPillRvData(menuCartState, true, true)
        }
        val filterSearchData = MenuCartSnippetBuilder.buildFilterSearchData(menuCartState, true, true)
        // The search icon is hidden only when the bar has something to show; otherwise the bar is
        // returned as built, possibly null.
        filterSearchData?.takeIf { it.pureVeg || it.availableFilters.isNullOrEmpty().not() }?.apply {
            searchIconVisibility = false
        }
        return filterSearchData
    }

    /**
     * Renderer set for the search list: the base renderers plus MenuSearchViewRenderer, so the
     * auto-suggest rows built above can be drawn.
     */
    override fun diffItems(interaction: MenuRvInteractionImpl, otherInteraction: MenuRvInteractionImpl): ArrayList<ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>?> =
        MenuRvListHelper.getBaseRenderers(interaction, otherInteraction, false).apply {
            add(MenuSearchViewRenderer(interaction) as ScalableViewRenderer<UniversalRvData, out RecyclerView.ViewHolder>)
        }

    // Adds the pure veg pill only when no pill with an empty id is present yet
    override fun applyPureVegFilter(list: ArrayList<UniversalRvData>?, config: PureVegConfig?) {
        // Null list is a no-op.
        if (list == null) {
            return
        }
        val existingPills = list.filter { (it as? PillRenderer.PillData)?.id == "" }
        if (!CommonExtensions.isNullOrEmpty(existingPills)) {
            return
        }
        // Adds the pill only when the config exists and showOnMenu is explicitly false; a null
        // config adds nothing.
        if (config?.showOnMenu == false) {
            MenuCartSnippetBuilder.addPureVegPill(list, config, true)
        }
    }

    companion object {
        @JvmStatic
        fun appendUnfilteredSearchResults(menuCartState: MenuCartState, finalList: MutableList<UniversalRvData>, filteredOutList: List<UniversalRvData>) {
            val filteredOutItems = if (filteredOutList.isNotEmpty() && menuCartState.menuConfig?.unfilteredSearchResultsConfig != null) {
                filteredOutList
            } else {
                null
            }

            filteredOutItems?.let {
                // The leading spacer is skipped when the list is empty or already ends with the
                // error card.
                if (!CommonExtensions.isNullOrEmpty(finalList) && getItemAt(finalList.size - 1, finalList) !is V2ImageTextSnippetDataType29) {
                    finalList.add(
                        EmptySnippetData(
                            heightInPx = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                            bgColor = menuCartState.colorConfig?.pageBgColor
                                ?: ColorData("indigo", "050")
                        )
                    )
                }

                finalList.add(
                    AccordionType2Data(
                        isExpanded = true,
                        isCollapsible = true,
                        title = ZTextData.create(
                            45,
                            TextData(
                                menuCartState.menuConfig?.unfilteredSearchResultsConfig?.title?.let {
                                    "$it (${filteredOutItems.size.plus(1).div(2)})"
                                },
                                ColorData("grey", "900"),
                                TextSizeData("bold", "500")
                            )
                        ),
                        subtitle = ZTextData.create(
                            13,
                            TextData(
                                menuCartState.menuConfig?.unfilteredSearchResultsConfig?.subtitle,
                                ColorData("grey", "800"),
                                TextSizeData("regular", "300")
                            )
                        ),
                        childCount = filteredOutItems.size,
                        layoutConfigData = LayoutConfigData(
                            paddingTop = R.dimen.size20,
                            paddingBottom = R.dimen.size20,
                            paddingEnd = R.dimen.sushi_spacing_base,
                            paddingStart = R.dimen.sushi_spacing_base
                        ),
                        bgColor = ColorData("white", "100"),
                        childList = filteredOutList
                    )
                )
                // The rows are added both as childList of the accordion and directly after it in
                // the flat list.
                finalList.addAll(filteredOutList)
                finalList.add(
                    EmptySnippetData(
                        heightInPx = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini),
                        bgColor = menuCartState.colorConfig?.pageBgColor
                            ?: ColorData("indigo", "050")
                    )
                )
            }
        }

        @JvmStatic
        fun buildMenuTitle(menu: ZMenu?): String {
            return when {
                TextUtils.isEmpty(menu?.name) -> ""
                else -> "${ResourceHelper.getString(R.string.order_in)}${menu?.name}"
            }
        }

        @Suppress("ComplexMethod")
        @JvmStatic
        fun appendEmptyState(menuCartState: MenuCartState, filteredOutResults: MutableList<UniversalRvData>) {
            // Counts as empty when the list has no rows or only the filter/search bar. Any other
            // single row, or two or more rows, takes the spacer branch.
            if (when {
                    filteredOutResults.size == 1 -> {
                        filteredOutResults[0] is MenuFilterSearchData
                    }
                    else -> {
                        filteredOutResults.isEmpty()
                    }
                }
            ) {
                filteredOutResults.run {
                    add(
                        EmptySnippetData(
                            ResourceHelper
                                .getDimensionPixelSize(R.dimen.sushi_spacing_base)
                        )
                    )

                    val errorStateData = menuCartState.menuInfo.errorStateData

                    // Overlay type values are passed as given; the no-content view takes title and
                    // image from errorStateData when present.
                    add(
                        MenuCartSnippetBuilder.createTransparentOverlay().apply {
                            overlayType = 1

                            ncvType = 2

                            sizeType = 2

                            noContentViewData = NoContentViewState().apply {
                                // Uses the configured error title when its text is non-empty and
                                // falls back to the no-results string resource otherwise.
                                titleTextData = if (errorStateData?.title?.text.isNullOrEmpty().not()) {
                                    ZTextData.create(
                                        14,
                                        errorStateData?.title,
                                        colorRes = R.color.sushi_grey_600
                                    )
                                } else {
                                    ZTextData.create(
                                        14,
                                        text = ResourceHelper.getString(
                                            R.string.menu_search_no_results_found
                                        ),
                                        colorRes = R.color.sushi_grey_600
                                    )
                                }

                                // A non-empty image URL wins; otherwise a bundled drawable is
                                // shown.
                                if (errorStateData?.image?.url.isNullOrEmpty().not()) {
                                    imageData = ZImageData.create(
                                        errorStateData?.image
                                    )
                                } else {
                                    drawableRes = R.drawable.ncv_something_went_wrong
                                }
                            }
                        }
                    )
                }
            } else {
                // Non-empty results end with a tall spacer so the last rows can scroll clear of
                // the bottom.
                filteredOutResults.add(
                    EmptySnippetData(
                        ResourceHelper
                            .getDimensionPixelSize(R.dimen.size_200)
                    )
                )
            }
        }

        @JvmStatic
        fun isLinkedDishHidden(menuCartState: MenuCartState): Boolean {
            // Linked dishes count as hidden unless the config explicitly sets
            // shouldShowLinkedDishInSearch to true; any null along the chain also means hidden.
            return menuCartState.menuInfo?.menuConfig?.linkedDishConfig?.shouldShowLinkedDishInSearch != true
        }
    }
}
