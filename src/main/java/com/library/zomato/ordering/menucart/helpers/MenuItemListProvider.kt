/*
 * Builds the flat, sorted item list shown when a sort is applied to the menu. It takes the
 * eligible items from the state and keeps hidden-but-in-stock items after the rest. Both groups
 * are sorted by the chosen type, and each item becomes menu item data followed by a dashed
 * separator. The result is the header, then a top spacer and the items (or a single no-content
 * row), then the footer. The header, item data and footer come from the data curator, so parts are
 * left out when the curator is not of the needed type.
 */
package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.filter.MenuSorter
import com.library.zomato.ordering.menucart.models.MenuCartState
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class MenuItemListProvider(
    val menuRepo: MenuCartSharedModel
) : MenuSorter {

    override fun sortItems(
        sortingType: MenuSortingType?,
        dataCurator: MenuDataCurator?,
        state: MenuCartState?,
    ): ArrayList<UniversalRvData> {
        // Any missing input gives an empty list instead of a partial page.
        if (sortingType == null || dataCurator == null || state == null) return arrayListOf()
        val finalItems = arrayListOf<UniversalRvData>()
        val header = dataCurator.getHeaderData(state, false)
        val allItems = arrayListOf<ZMenuItem>()
        // Only items that pass the state's menu filter are listed; a null item map gives the
        // no-content row.
        state.menuItems?.values?.forEach { item ->
            if (dataCurator.menuFilterChecker.isItemEligible(
                    item,
                    state.menuFilter,
                    false,
                    state.menuInfo,
                    state.menuInfo.shouldFilterCustomisations(),
                    null,
                    false
                )
            ) {
                allItems.add(item)
            }
        }

        val itemListSnippet: MutableList<UniversalRvData> = when {
            allItems.isEmpty() -> {
                arrayListOf<UniversalRvData>().apply {
                    add(dataCurator.applyNoContentView(null, null))
                }
            }
            else -> {
                val list: MutableList<UniversalRvData> = arrayListOf()

                //Split available and hidden unavailable items
                val availableItems = allItems.filter { !isHiddenUnavailable(it,state) }
                // Hidden-unavailable items are sorted on their own and appended after all
                // available ones, so no sort order can lift them above an available item.
                val notAvailableItems = allItems.filter { isHiddenUnavailable(it,state) }

                val sortedAvailable = sortItems(ArrayList(availableItems), sortingType)
                val sortedNotAvailable = sortItems(ArrayList(notAvailableItems), sortingType)

                val completeList = arrayListOf<ZMenuItem>().apply {
                    addAll(sortedAvailable)
                    addAll(sortedNotAvailable)
                }

                list.add(
                    EmptySnippetData(ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro), ColorData("white", "500"))
                )
                completeList.forEach { item ->
                    val (isOutOfStock, disabledReason) = MenuCartSnippetBuilder.getDisabledStateInfo (
                        menuItem = item,
                        menus = state.menuInfo.menus,
                        menuTabs = state.menuInfo.menuTabs
                    )
                    val isAnyItemHaveImage = completeList.any { !it.imageUrl.isNullOrEmpty() }
                    // Built only when the curator is a MenuCartSnippetBuilder; otherwise the item
                    // and its separator are left out.
                    val itemData = (dataCurator as? MenuCartSnippetBuilder)?.buildMenuItemData(
                        curatorModel = state,
                        item = item,
                        dishCategoryRank =  item.dishCategoryRank,
                        menuName = item.parentMenuName,
                        menuId = item.parentMenuId,
                        categoryId = item.categoryId,
                        isDisabledState = isOutOfStock,
                        disabledTitle = disabledReason,
                        sourceForDishModification = "menu",
                        hasAnyItemWithImage = isAnyItemHaveImage
                    )

                    if (itemData != null) {
                            // In a multi-restaurant state every card is marked as if some item has
                            // an image, whatever the items hold.
                            itemData.hasAnyItemWithImage = isAnyItemHaveImage || state.isMultiRestaurant
                    }

                    itemData?.let {
                        list.add(it)
                        val dashedSeparatorData =
                            MenuCartUIHelper.createDashedSeparator()
                        list.add(dashedSeparatorData)
                    }
                }
                list
            }
        }
        // Null when the curator is not a MenuCartRvBuilder, and then no footer is added.
        val footerList = (dataCurator as? MenuCartRvBuilder)?.getFooterRvData(state)

        header?.let {
            finalItems.add(it)
        }

        if (itemListSnippet.isNotEmpty()) {
            finalItems.addAll(itemListSnippet)
        }
        if (footerList != null) {
            finalItems.addAll(footerList)
        }

        return finalItems
    }

    /**
     * The sorted orders keep only the first item per id after sorting, so duplicates collapse to
     * the one sorted first, and items with a null id also collapse into one. Example for price low
     * to high: A(id 1, 200), B(id 2, 100), A(id 1, 50) sort to A 50, B 100, A 200 and return A 50,
     * B 100. NONE returns a copy with duplicates kept.
     */
    fun sortItems(items: ArrayList<ZMenuItem>, sortingType: MenuSortingType): ArrayList<ZMenuItem> {
        return when (sortingType) {
            MenuSortingType.NONE -> {
                ArrayList(items)
            }
            MenuSortingType.PRICE_LOW_TO_HIGH -> {
                val seenIds = HashSet<String?>()
                ArrayList(items.sortedWith(MinPriceComparator<ZMenuItem>())
                    .filter { item -> seenIds.add(item.id) }
                )
            }
            MenuSortingType.PRICE_HIGH_TO_LOW -> {
                val seenIds = HashSet<String?>()
                ArrayList(items.sortedWith(MenuItemMinPriceComparator())
                    .filter { item -> seenIds.add(item.id) }
                )
            }
            MenuSortingType.RATING_HIGH_TO_LOW -> {
                val seenIds = HashSet<String?>()
                ArrayList(items.sortedWith(MenuItemRatingComparator())
                    .filter { item -> seenIds.add(item.id) }
                )
            }

        }
    }

    companion object {
        fun isHiddenUnavailable(
            item: ZMenuItem,
            state: MenuCartState
        ): Boolean {
            // True only when the item is hidden, filters are on and it is not out of stock; a
            // hidden out-of-stock item stays in the available group.
            if (!item.isVisible && state.isFilterEnabled) {
                val (isOutOfStock, _) = MenuCartSnippetBuilder.getDisabledStateInfo(
                    menuItem = item,
                    menus = state.menuInfo.menus,
                    menuTabs = state.menuInfo.menuTabs)
                        return !isOutOfStock
            }
            return false
        }
    }
}
