package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.x
import androidx.lifecycle.z
import com.library.zomato.ordering.menucart.helpers.MenuCartSnippetBuilder
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.FavItemScrollData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.MenuItemWithImageLeftData
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuTabFragmentViewModelImpl : ViewModel(), MenuFragmentContract, MenuCartViewContract, ApiCallActionListener {
    lateinit var menuTracker: MenuCartTracker
    var hasChanges: Boolean = false
    lateinit var itemsLiveData: x<ArrayList<UniversalRvData>>
    lateinit var favItemScrollEvent: z<Event<FavItemScrollData>>
    lateinit var expandedCategoryIds: HashSet<String>

    override fun updateCartItemCount(count: Int, itemId: String, isFromItemClick: Boolean){

        if (!isFromItemClick) {
            expandAddOnsForMenu(getMenuRepository().getCartSubtitle())
            // Dropping the id lets a later click add the item again, because the click branch only
            // inserts ids that are absent from expandedCategoryIds.
            expandedCategoryIds.remove(itemId)
            var index: Int? = null
            val selectedMenuId = getMenuRepository().getCartSubtitle()
            // With no selected menu id, nothing is removed, and only the available-state update at
            // the end runs.
            if (selectedMenuId != null) {
                val indexedHeader =
                    itemsLiveData.value
                        ?.withIndex()
                        ?.firstOrNull { (it.value as? MenuHeaderData)?.id == selectedMenuId }
                val itemIndex =
                    when {
                        count > 0 -> {
                            indexOfMenuItem(selectedMenuId, itemId)
                        }

                        else -> {
                            // With count 0 the header's own index is used. The header check at
                            // itemIndex therefore makes headerRemoved true.
                            index =
                                itemsLiveData.value?.indexOfFirst {
                                    (it as? MenuHeaderData)?.id == selectedMenuId
                                }
                            index
                        }
                    }
                val highlightId = (indexedHeader?.value as? MenuHeaderData)?.highlightId
                val itemsToRemove = resolveScrollOffset(count, itemIndex, highlightId)
                val menuData = findMenuItemById(itemId)
                // This runs before any row is removed, so indexedHeader's index still matches the
                // list.
                updateMenuHeader(indexedHeader, itemId, false, menuData?.count ?: 0)

                // This skips a missing index (null or -1) and row 0. It also keeps itemIndex - 1
                // non-negative for the header check below.
                if (itemIndex != null && itemIndex > 0) {
                    val headerRemoved =
                        itemsLiveData.value?.let { getItemAt(itemIndex, it) } is MenuHeaderData ||
                            MenuCartUIHelper.isFirstItemInSection(
                                itemIndex,
                                itemsLiveData.value,
                            )
                    val isLastItem =
                        itemsLiveData.value?.let { getItemAt(itemIndex, it) } is MenuHeaderData ||
                            MenuCartUIHelper.isLastItemInSection(
                                itemIndex,
                                itemsLiveData.value,
                            )
                    val menuItem =
                        getMenuRepository().getMenuInfo()?.menus?.firstOrNull {
                            it.id.equals(selectedMenuId, true)
                        }
                    val itemCartTypeWithImage =
                        menuItem
                            ?.itemDisplayConfigData
                            ?.itemCardType
                            ?.equals("item_card_with_image_left", true)

                    // Image-left cards take one row each, while other cards take two rows (a
                    // dashed separator and the item), so non-image removals start one row earlier
                    // and cover twice as many rows. For example, with itemIndex 10 and
                    // itemsToRemove 1, a plain card removes rows 9 and 10.
                    val extraItemsToDelete = if (itemCartTypeWithImage == true) 0 else 1
                    var startIndex =
                        if (headerRemoved) itemIndex else itemIndex - extraItemsToDelete
                    var deleteCount =
                        if (itemCartTypeWithImage == true) itemsToRemove else itemsToRemove * 2
                    // If the header row is gone and this was the section's last item, there is no
                    // leading separator to take along. Only the item rows from itemIndex onward
                    // are removed.
                    if (headerRemoved && isLastItem) {
                        startIndex = itemIndex
                        deleteCount = itemsToRemove
                    }
                    // Each removeAt shifts the next row down into startIndex, so repeating at the
                    // same index removes one contiguous block.
                    repeat(deleteCount) {
                        itemsLiveData.value?.removeAt(startIndex)
                    }
                    // A separator sitting right under a header means the section has no items
                    // left, so both rows are dropped.
                    if (itemsLiveData.value?.let { getItemAt(itemIndex, it) } is SnippetConfigSeparatorType &&
                        itemsLiveData.value?.let { getItemAt(itemIndex - 1, it) } is MenuHeaderData
                    ) {
                        // The higher index is removed first so that itemIndex - 1 still points at
                        // the header. Reversing the order would remove the separator twice and
                        // leave the header.
                        itemsLiveData.value?.removeAt(itemIndex)
                        itemsLiveData.value?.removeAt(itemIndex - 1)
                        // The scroll count adds 2 for the header and separator removed just above.
                        postFavItemScroll(itemIndex - 1, itemsToRemove + 2, selectedMenuId)
                        removeFabListItem(highlightId)
                        hasChanges = true
                    } else {
                        postFavItemScroll(startIndex, deleteCount, selectedMenuId)
                    }
                }
            }
        } else {
            expandAddOnsForMenu(getMenuRepository().getCartSubtitle())
            if (count != 0) {
                if (!expandedCategoryIds.contains(itemId)) {
                    expandedCategoryIds.add(itemId)
                    val selectedMenuId = getMenuRepository().getCartSubtitle()
                    val menuDataItem = findMenuItemById(itemId)
                    if (menuDataItem != null) {
                        // Past the first add, the item is pinned under an already present favourites header
                        val favoritesCheckedHeader =
                            if (count != 1) {
                                itemsLiveData.value?.firstOrNull {
                                    it is MenuHeaderData && it.isFavorite == true
                                }
                            } else {
                                null
                            }
                        // With no favourites header, the whole favourites section is built and
                        // inserted at the header index of menuItemTitle.
                        if (favoritesCheckedHeader == null) {
                            val menuItemTitle = getMenuRepository().buildItemTitle(selectedMenuId, itemsLiveData.value)
                            val favoritesSection = buildCuratorSection(count, selectedMenuId, menuItemTitle)
                            val insertIndex = indexOfHeader(menuItemTitle)
                            favoritesSection?.let { insertItemsAndScroll(insertIndex, it, menuItemTitle) }

                            hasChanges = true
                            val headerIndexed =
                                itemsLiveData.value
                                    ?.withIndex()
                                    ?.firstOrNull { (it.value as? MenuHeaderData)?.isFavorite == true }

                            updateMenuHeader(headerIndexed, itemId, true, menuDataItem.count)
                        } else {
                            val existingItem =
                                if (selectedMenuId != null) {
                                    itemsLiveData.value?.firstOrNull {
                                        it is MenuItemData &&
                                            it.menuId.equals(selectedMenuId, true) &&
                                            it.id.equals(itemId, true)
                                    }
                                } else {
                                    null
                                }
                            // An item already listed under this menu with the same id, compared
                            // case-insensitively, is not inserted twice.
                            if (existingItem == null) {
                                // Build the favourite copy of the item from the curator's menu data
                                val favoritesItem = run {
                                    var builtItem: MenuItemData? = null
                                    val curator = (getMenuRepository().getCuratorModel())
                                    if (curator != null) {
                                        getMenuRepository().getMenuMap()[itemId]?.let { zMenuItem ->
                                            val isItemAvailable =
                                                MenuCartSnippetBuilder.AvailabilityHelper.getDisabledStateInfo(
                                                    zMenuItem,
                                                    curator.menuInfo.menus,
                                                    curator.menuInfo.menuTabs,
                                                ).first

                                            val menuItemTitle = getMenuRepository().buildItemTitle(selectedMenuId, itemsLiveData.value)
                                            val items = itemsLiveData.value
                                            val menuStartIndex = MenuCartUIHelper.getMenuHeaderIndex(selectedMenuId, items)
                                            val nextMenuStartIndex = MenuCartUIHelper.getMenuHeaderIndex(menuItemTitle ?: "", items)

                                            // Find if the current menu's section has any item with an image
                                            val hasAnyItemWithImageInSameMenuHeader =
                                                if (menuStartIndex != -1 && items != null) {
                                                    // subList's end is exclusive, so the next menu's
                                                    // header row is not scanned.
                                                    items.subList(
                                                        menuStartIndex,
                                                        if (nextMenuStartIndex == -1) items.size - 1 else nextMenuStartIndex,
                                                    ).any {
                                                        it is MenuItemWithImageLeftData && !it.imageUrl.isNullOrEmpty()
                                                    }
                                                } else {
                                                    false
                                                }
                                            val menuObj = curator.menuInfo?.menus?.firstOrNull { it.id.equals(selectedMenuId, true)}
                                            builtItem = (getCartHelper() as? MenuCartSnippetBuilder)?.buildMenuItemData(
                                                model = curator,
                                                menuItem = zMenuItem,
                                                itemCount = zMenuItem.dishCategoryRank,
                                                menuTitle = menuObj?.name,
                                                tableId = menuObj?.id,
                                                itemName = menuDataItem.name,
                                                tabId = menuDataItem.id,
                                                isAvailable = isItemAvailable,
                                                disabledStateText = menuObj?.disabledStepperText,
                                                isFavorite = menuObj?.isFavorite == true,
                                                cartKey = "menu",
                                                cardType = menuObj?.itemDisplayConfigData?.itemCardType,
                                                isAnyItemWithImageVisibleInCurrentTab = hasAnyItemWithImageInSameMenuHeader,
                                            )
                                            builtItem?.apply {
                                                hasAnyItemWithImage = curator.isMultiRestaurant
                                                categoryFavorite = true
                                                bookmarkButtonToggleState = ToggleState.STATE_MARKED
                                                menuId = selectedMenuId ?: menuDataItem.menuId
                                                // When no item in the section shows an image, the
                                                // favourite copy's image is cleared so it matches
                                                // the section layout.
                                                imageUrl = if(!hasAnyItemWithImageInSameMenuHeader && this is MenuItemWithImageLeftData) "" else imageUrl
                                                if(this is MenuItemWithImageLeftData){
                                                    // The placeholder is set only where images are
                                                    // shown, and is null otherwise.
                                                    imagePlaceHolderUrl = if (hasAnyItemWithImageInSameMenuHeader) curator.menuInfo?.menuConfig?.imagePlaceHolderUrl else null
                                                }
                                                if (this is MenuItemWithImageLeftData) {
                                                    displaySubtitleData = MenuCartUIHelper.getLikedDishSubtitle(curator.menuConfig?.itemDisplaySubtitleConfigData)
                                                }
                                            }
                                        }
                                    }
                                    builtItem
                                } ?: run {
                                    // Fallback: copy the existing item when it could not be built
                                    (ZUtilKT.convertTo(MenuItemData::class.java, menuDataItem) as? MenuItemData)?.apply {
                                        categoryFavorite = true
                                        bookmarkButtonToggleState = ToggleState.STATE_MARKED
                                        menuId = selectedMenuId ?: menuDataItem.menuId
                                    }
                                }

                                val headerIndexed =
                                    itemsLiveData.value?.withIndex()?.firstOrNull {
                                        (it.value as? MenuHeaderData)?.isFavorite == true
                                    }

                                // The new item goes at the position returned for the favourites
                                // header. When that position is null or negative,
                                // insertItemsAndScroll inserts nothing.
                                val dashedSeparatorIndex = findSeparatorAfter(headerIndexed)

                                val listMenuItem =
                                    when {
                                        // This mirrors the removal layout: image-left cards are
                                        // inserted alone, and other cards get a dashed separator
                                        // before them. If no item could be built, nothing is
                                        // inserted.
                                        favoritesItem is MenuItemWithImageLeftData -> {
                                            listOf(
                                                favoritesItem,
                                            )
                                        }

                                        favoritesItem != null -> {
                                            listOf(
                                                MenuCartUIHelper.createDashedSeparator(),
                                                favoritesItem,
                                            )
                                        }

                                        else -> {
                                            null
                                        }
                                    }
                                listMenuItem?.let { insertItemsAndScroll(dashedSeparatorIndex, it, selectedMenuId) }
                                hasChanges = false

                                updateMenuHeader(headerIndexed, itemId, true, menuDataItem.count)
                            }
                        }
                    }
                }
            }
        }
        // hasChanges is a field, so when neither branch assigns it, the value from an earlier call
        // is what gets reported here.
        getSelectedTabName()?.let { setItemAvailable(it, hasChanges) }
    }

    fun insertItemsAndScroll(
        index: Int?,
        items: List<UniversalRvData>,
        selectedCartSubtitle: String?,
    ) {
        // A null or negative index, such as -1 when a header is not found, skips both the insert
        // and the scroll event.
        if (index != null && index > -1) {
            (itemsLiveData.value as ArrayList<UniversalRvData>).addAll(index, items)
            // The event carries the insert position and rows, so the list can scroll to the newly
            // added favourites.
            favItemScrollEvent.value =
                Event(
                    FavItemScrollData(true, index, items, true, 0, selectedCartSubtitle),
                )
        }
    }
}
