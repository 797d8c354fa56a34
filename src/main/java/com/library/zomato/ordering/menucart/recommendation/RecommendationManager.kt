/*
 * Keeps recommendation rails under menu items in a mutable list of `UniversalRvData` entries and
 * reports each change to the view model as scroll events. `recommendationConfigs` holds one config
 * per dish id, and its `isAdded` flag records whether that dish's rail is currently counted as
 * shown. `insertRecommendations` builds the rail through `MenuDataCurator`, tracks it, marks the
 * config as added and emits scroll events. `removeRecommendation` reacts to quantity changes by
 * deleting the rail and restoring a separator, or by inserting the rail again.
 * `refreshRecommendations` resets every found config to not added and re-inserts the rails that
 * still qualify.
 */
package com.library.zomato.ordering.menucart.recommendation

import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.ForCardType
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuDataCurator
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.rv.data.BaseExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.BaseMenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.FowRailTrackItem
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.RecommendationConfig
import com.library.zomato.ordering.menucart.rv.data.RecommendedItemScrollData
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.getItemAt

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * The view model is held weakly and looked up on each call, so a cleared reference turns most
 * steps into no-ops.
 */
class RecommendationManager(
    val menuFragmentViewModel: WeakReference<MenuFragmentContract?>,
    val dataCurator: MenuDataCurator,
) {
    /**
     * Set to the id of the nearest expandable header above an item after a rail is inserted, and
     * cleared to null when a rail is removed with its separator restored.
     */
    var stickyHeaderId: String? = null
    /**
     * Keyed by dish id; configs are only copied or removed here, never created, so a dish needs an
     * entry before any rail can be shown for it.
     */
    var recommendationConfigs: HashMap<String, RecommendationConfig> = hashMapOf()

    /**
     * Read only by `removeRecommendation`, where false stops all changes.
     */
    var enabled: Boolean = true

    /**
     * Returns null once the view model is gone, and callers then skip their work.
     */
    fun getMenuRepository(): MenuCartSharedModel? {
        return menuFragmentViewModel.get()?.menuRepository
    }

    /**
     * The server's card type, upper-cased to match the ForCardType names; FOR_TYPE_V1 when it
     * sends none or one this version does not know.
     */
    private fun getForCardType(): ForCardType {
        val name = getMenuRepository()?.getRecommendCategoryAhItems()?.forRecommendationData?.cardType?.uppercase(Locale.getDefault())
        return ForCardType.values().firstOrNull { it.name == name } ?: ForCardType.FOR_TYPE_V1
    }

    /**
     * Inserts personalized recommendation items into the menu list at a specific index.
     * @param mList The current list of items.
     * @param itemId The id of the menu item the recommendations belong to.
     * @param index Position of that menu item in [mList].
     */
    fun insertRecommendations(
        mList: ArrayList<UniversalRvData?>?,
        itemId: String,
        index: Int,
        bottomDrawerSuccessTrack: Boolean,
        isSecondOrderItem: Boolean,
        source: String?
    ) {
        // Counts distinct selected item ids, not units: three units of one dish still give 1.
        val selectedItemCount = getMenuRepository()?.selectedItems?.entries?.size ?: 0

        // Only trigger recommendations once at least one item is in the cart.

        if (selectedItemCount <= 0) return

        // Falls back to an empty slug when the item is not in `menuMap`.
        val skuId = getMenuRepository()?.menuMap?.get(itemId)?.nameSlug ?: ""

        // Guards the `mList[index]` lookup further down.
        if (mList == null || index >= mList.size) return

        val selectedCustomizations = getMenuRepository()?.getForRecommendations(itemId, skuId)

        val repoFor = getMenuRepository() ?: return
        // Computed on the list before the curator call, so it describes the item's place without
        // the rail.
        val isLast = MenuCartUIHelper.isLastItemInSection(index, mList)
        repoFor.isGoldApplied
        val snippets: ArrayList<UniversalRvData>? = dataCurator.buildMenuItemSnippets(
            curatorModel = repoFor.curatorModel,
            menuMap = repoFor.menuMap,
            curatorStartIndex = index,
            dynamicRvDataItems = mList,
            selectedCustomizations = selectedCustomizations,
            forText = run {
                // A per-item title from the repository keeps the server title's color and font; if
                // it is null or empty, the server title is used as is.
                val text = getMenuRepository()?.getForRecommendationTitle(itemId, skuId)
                if (text.isNullOrEmpty().not()) {
                    TextData(
                        text,
                        getMenuRepository()?.getRecommendCategoryAhItems()?.forRecommendationData?.title?.color,
                        getMenuRepository()?.getRecommendCategoryAhItems()?.forRecommendationData?.title?.font)
                } else {
                    getMenuRepository()?.getRecommendCategoryAhItems()?.forRecommendationData?.title
                }
            },
            forBgColor = repoFor.getRecommendCategoryAhItems()?.forRecommendationData?.bgColor,
            selectedItem = repoFor.selectedItems,
            itemId = itemId,
            skipCartItems = repoFor.getRecommendCategoryAhItems()?.skipCartItems == true,
            recConfigs = recommendationConfigs,
            cardType = repoFor.getRecommendCategoryAhItems()?.forRecommendationData?.cardType,
            showTooltip = repoFor.getRecommendCategoryAhItems()?.forRecommendationData?.showTooltip == true,
            item = mList[index] as? MenuItemData,
            isLastItemInSection = isLast,
            minItemRequiredCount = repoFor.getRecommendCategoryAhItems()?.forRecommendationData?.minItemRequiredCount,
            source = source
        )

        // With no snippets, nothing is tracked, the config stays unchanged and no scroll event is
        // sent.
        if (!snippets.isNullOrEmpty()) {
            val recommendedItems: ArrayList<FowRailTrackItem?> = arrayListOf()
            val railCardType = getForCardType()
            snippets.forEach {
                // Every snippet must be a `BaseMenuRecommendedItemData`; any other type throws
                // `ClassCastException` here.
                val recItem = it as BaseMenuRecommendedItemData
                recommendedItems.add(
                    FowRailTrackItem(
                        catalogueId = recItem.id,
                        itemPrice = recItem.price.toString(),
                        itemName = recItem.name,
                        itemCategory = recItem.menuName,
                        rating = recItem.rating.toString(),
                        withImage = if (recItem.imageUrl.isNotEmpty()) "1" else "0"))
            }

            if (recommendedItems.isNotEmpty()) {
                // The parent item of the first snippet supplies the tracked id, menu name and
                // category depth; the depth is serialized only when that parent has a `menuId`,
                // and is empty otherwise.
                val depth = (snippets[0] as BaseMenuRecommendedItemData).parentMenuItemData
                val categoryDepth = if (depth?.menuId != null) {
                    ZomatoNetworkHelper.serialize(
                        getMenuRepository()?.getMenuItemDepth(
                            depth.id,
                            depth.menuId!!,
                        ),
                    )
                } else {
                    ""
                }
                menuFragmentViewModel.get()?.trackingHelper?.trackRailShown(
                    getMenuRepository()?.resId.toString(),
                    ZomatoNetworkHelper.serialize(recommendedItems),
                    depth?.id ?: "",
                    depth?.menuName ?: "",
                    recommendedItems.size.toString(),
                    source,
                    railCardType,
                    categoryDepth)
            }
            // Only an existing config is flipped to added; a dish with no config gets none here.
            recommendationConfigs[itemId]?.let {
                recommendationConfigs[itemId] = it.copy(isAdded = true)
            }
            // Scrolls only for second-order items when the bottom-drawer path is off.
            // `refreshRecommendations` passes true for that flag, so a refresh never scrolls;
            // `removeRecommendation` passes false, so it does.
            val shouldScrollBack = isSecondOrderItem && !bottomDrawerSuccessTrack
            // With fewer than two entries after the item, no scroll event is sent and only a tap
            // is tracked. For example, size 10 and index 8 give 10 >= 10, so tracking takes the
            // list size as the position.
            if (index + 2 >= mList.size) {
                trackItemRecommendation(getItemAt(index, mList) as? MenuItemData, mList.size, source)
            } else {
                val cardTypeEnum = getForCardType()

                // Reports the two entries after the item as added. For index 4, these are
                // positions 5 and 6.
                menuFragmentViewModel.get()?.getRecommendedScrollLiveData()?.value = Event(RecommendedItemScrollData(
                    isAdded = true,
                    position = index,
                    items = mList.subList(index + 1, index + 3).filterNotNull(),
                    shouldScroll = shouldScrollBack,
                    forCardType = cardTypeEnum
                ))

                // When the item did not close its section before the insertion, the entry at index
                // + 2 is also reported, with `isAdded` false and no scroll.
                if (!isLast) {
                    menuFragmentViewModel.get()?.getRecommendedScrollLiveData()?.value = Event(
                        RecommendedItemScrollData(
                            isAdded = false,
                            position = index + 2,
                            items = mList.subList(index + 2, index + 3).filterNotNull(),
                            shouldScroll = false,
                            forCardType = cardTypeEnum
                        )
                    )
                }

                if (index >= 0 && index < mList.size) {
                    // For index 0 the sublist is empty, and `stickyHeaderId` keeps its old value
                    // whenever no expandable header lies above.
                    mList.subList(0, index)
                        .findLast { it is BaseExpandableHeaderData }
                        ?.let { stickyHeaderId = (it as? BaseExpandableHeaderData)?.id }
                }
            }
        }
    }

    /**
     * Refreshes existing recommendation configurations across the menu list.
     * @param source Passed on to the recommendation insertion and its tracking.
     */
    fun refreshRecommendations(source: String?, menuList: ArrayList<UniversalRvData?>?, showRecommendations: Boolean) {
        // Replacing a value for a key that is already present is not a structural change to the
        // `HashMap`, so these loop writes do not break the iteration.
        if (recommendationConfigs.isNotEmpty()) {
            for ((dishId, config) in recommendationConfigs) {
                // `isAdded` is reset before the check because `shouldShowRecommendation` answers
                // true only for configs with `isAdded` false. Dishes not found in the list are
                // skipped with their flag untouched.
                val itemIndex = findRecommendedItemIndex(menuList, dishId, config.categoryId)?.also {
                    recommendationConfigs[dishId] = config.copy(isAdded = false)
                } ?: continue

                // Deletion mode lets dishes whose total quantity is not 1 qualify.
                val shouldShow = shouldShowRecommendation(dishId, config.categoryId, source = source, isDeletion = true)

                if(shouldShow) {
                    // A rail is inserted only for a `MenuItemData` whose
                    // `isItemPresentInUnfilteredList` is false; null or other entries are skipped.
                    if ((menuList?.let { getItemAt(itemIndex, it) } as? MenuItemData)?.isItemPresentInUnfilteredList == false) {
                        insertRecommendations(
                            mList = menuList,
                            itemId = dishId,
                            index = itemIndex,
                            bottomDrawerSuccessTrack = true,
                            isSecondOrderItem = showRecommendations,
                            source = source)
                    }
                }
            }
        }
    }

    /**
     * Handles a quantity change of [itemId]: removes its recommendation rail once the item is cleared,
     * or inserts one when the item qualifies for it.
     */
    fun removeRecommendation(updatedQty: Int, itemId: String, source: String?, mList: ArrayList<UniversalRvData?>?) {
        // The dish needs a config, a category and a position in the list; otherwise nothing
        // changes.
        if (!enabled) return
        val config = recommendationConfigs[itemId] ?: return
        val categoryId = config.categoryId ?: return
        val addedItemIndex = findRecommendedItemIndex(mList, itemId, categoryId) ?: return

        if (updatedQty == 0) {

            val skuId = getMenuRepository()?.menuMap?.get(itemId)?.nameSlug ?: ""
            val selectedCustomizations = getMenuRepository()?.getForRecommendations(itemId, skuId)
            // Null means the dish has no selections left in the cart.
            val itemQuantity = getMenuRepository()?.selectedItems?.get(itemId)
            // A rail is removable only if the dish left the cart, no recommended dish has a
            // selection with quantity above 0, the customizations are not an empty list (null
            // passes) and the config is marked added.
            val isRemovable = itemQuantity == null && recommendationConfigs.containsKey(itemId) && run {
                val hasSelectedItems = recommendationConfigs[itemId]?.recommendedItems?.isNotEmpty() == true &&
                    recommendationConfigs[itemId]?.recommendedItems?.any { recId ->
                        getMenuRepository()?.selectedItems?.get(recId)?.size
                        (getMenuRepository()?.selectedItems?.get(recId)?.size ?: 0) > 0 &&
                            getMenuRepository()?.selectedItems?.get(recId)?.any { it.quantity > 0 } == true
                    } == true

                val hasEmptyCustomizations = selectedCustomizations?.isEmpty() == true

                !hasSelectedItems && !hasEmptyCustomizations && recommendationConfigs[itemId]?.isAdded == true
            }

            if (isRemovable) {
                // The config is dropped before the list is edited, so later refreshes ignore this
                // dish.
                recommendationConfigs.remove(itemId)

                // At least two entries must follow the item. For index 3, a size of 6 works
                // because 5 < 6; with a size of 5, control falls through to tap tracking.
                if (mList != null && addedItemIndex + 2 < mList.size) {
                    // Whether the rail (or the item itself) closes its section
                    val isLastItemBeforeBlock = if (getItemAt(addedItemIndex + 2, mList) is BaseMenuRecommendedItemData) {
                        MenuCartUIHelper.isLastItemInSection(addedItemIndex + 2, mList)
                    } else {
                        MenuCartUIHelper.isLastItemInSection(addedItemIndex, mList)
                    }
                    val cardTypeEnum = getForCardType()

                    // Remove the recommendation card and the entry after it
                    val startRemove = addedItemIndex + 1
                    mList.removeAt(startRemove)
                    // The second call hits the same index because the list shifted. For item index
                    // 3, the first call removes entry 4, then the old entry 5 now sits at 4 and is
                    // removed.
                    mList.removeAt(startRemove)

                    // Scroll back to the main item
                    menuFragmentViewModel.get()?.getRecommendedScrollLiveData()?.value = Event(
                        RecommendedItemScrollData(
                            isAdded = false,
                            position = addedItemIndex,
                            items = mList.subList(startRemove, minOf(addedItemIndex + 3, mList.size)).filterNotNull(),
                            shouldScroll = true,
                            forCardType = cardTypeEnum
                        )
                    )

                    // A separator is restored only when the item did not close its section.
                    if (!isLastItemBeforeBlock) {
                        // True when only the list end or a new header follows before the next menu item
                        val isSectionEnd = if (startRemove < mList.size) {
                            val remaining = mList.subList(startRemove, mList.size)
                            val nextItemIndex = remaining.indexOfFirst { it is MenuItemData }
                            val nextHeaderIndex = remaining.indexOfFirst { it is MenuCategoryHeaderData || it is MenuHeaderData }
                            (nextHeaderIndex != -1 || nextItemIndex == -1) &&
                                (nextItemIndex > nextHeaderIndex || nextItemIndex == -1 && nextHeaderIndex == -1)
                        } else {
                            false
                        }

                        // At a section end a solid grey separator with base side padding is used;
                        // otherwise a dashed separator is used.
                        val itemToRestore: UniversalRvData = if (isSectionEnd) {
                            SeparatorItemData(R.color.sushi_grey_200).apply {
                                sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                            }
                        } else {
                            MenuCartUIHelper.createDashedSeparator()
                        }

                        // Put a separator back below the main item
                        mList.add(startRemove, itemToRestore)
                        // Tells the view the restored separator was added right below the main
                        // item, without scrolling.
                        menuFragmentViewModel.get()?.getRecommendedScrollLiveData()?.value = Event(
                            RecommendedItemScrollData(
                                isAdded = true,
                                position = addedItemIndex,
                                items = arrayListOf(itemToRestore),
                                shouldScroll = false,
                                forCardType = cardTypeEnum
                            )
                        )
                    }

                    stickyHeaderId = null
                    return
                }

                // When fewer than two entries follow the item, the list is left alone and only a
                // tap is tracked, although the config is already removed.
                val item = mList?.let { getItemAt(addedItemIndex, it) }
                trackItemRecommendation(item as? MenuItemData, mList?.size, source)
                return
            }
        }

        // Reached for a nonzero quantity or a non-removable zero. Without deletion mode, the dish
        // must have a total quantity of exactly 1.
        if (shouldShowRecommendation(itemId, categoryId, source, false)) {
            if ((mList?.let { getItemAt(addedItemIndex, it) } as? MenuItemData)?.isItemPresentInUnfilteredList == false) {
                // Passing true for the second-order flag and false for the drawer flag makes the
                // insertion scroll back to the item.
                insertRecommendations(mList, itemId, addedItemIndex, bottomDrawerSuccessTrack = false, isSecondOrderItem = true, source = source)
                return
            }
        }

        // Any other path drops the config unless its rail is marked added, including zero-quantity
        // dishes that were not removable.
        val shouldPreserveConfig = recommendationConfigs.containsKey(itemId) &&
            recommendationConfigs[itemId]?.isAdded == true

        if (!shouldPreserveConfig) {
            recommendationConfigs.remove(itemId)
        }
    }

    /**
     * True only when no menu containing `categoryId` is flagged to be ignored, the dish's total
     * quantity is 1 (or `isDeletion` is set), its customizations hold an id that `menuMap` knows,
     * and its config exists with `isAdded` false.
     */
    fun shouldShowRecommendation(
        itemId: String,
        categoryId: String?,
        source: String?,
        isDeletion: Boolean
    ): Boolean {
        if (categoryId.isNullOrEmpty().not()) {
            // Category ids are compared ignoring case, and only the first menu containing the
            // category is checked.
            val menuToIgnore = getMenuRepository()?.menuInfo?.menus?.firstOrNull { menu ->
                menu.categories?.any { it.id.equals(categoryId, ignoreCase = true) } == true
            }
            if (menuToIgnore?.shouldIgnoreMenuForFOWRailAddition() == true) return false
        }

        val skuId = getMenuRepository()?.menuMap?.get(itemId)?.nameSlug ?: ""
        val selectedCustomizations = getMenuRepository()?.getForRecommendations(itemId, skuId)

        // Sums all selections of the dish: two selections of 1 each give 2, so false; no
        // selections also give false.
        val isQtyOne = getMenuRepository()?.selectedItems?.get(itemId)?.sumOf { it.quantity } == 1
        if ((isQtyOne || isDeletion) && selectedCustomizations?.isEmpty() != true) {
            // A null list, or one that is not an `ArrayList`, fails here and the method returns
            // false.
            if ((selectedCustomizations as? ArrayList<String>)?.any { getMenuRepository()?.menuMap?.get(it) != null } == true) {
                return recommendationConfigs.containsKey(itemId) && recommendationConfigs[itemId]?.isAdded == false
            }
        }

        return false
    }

    fun trackItemRecommendation(item: MenuItemData?, position: Int?, source: String?) {
        // The restaurant id is sent as `source` and the caller's source as `id`; a null item sends
        // the string "null" as `type` and no depth.
        menuFragmentViewModel.get()?.trackingHelper?.trackDepthItemTap(
            source = getMenuRepository()?.resId.toString(),
            type = item?.id.toString(),
            depthData = if (item?.id != null && item.menuId != null) {
                getMenuRepository()?.getMenuItemDepth(item.id, item.menuId!!)
            } else {
                null
            },
            position = position,
            id = source
        )
    }

    /**
     * Finds the first `MenuItemData` with this id and category that is not a linked-dish card and
     * whose `menuId` is absent from the non-default menu ids. With no repository, the last test
     * fails, so nothing matches. Returns null instead of -1.
     */
    fun findRecommendedItemIndex(
        mList: ArrayList<UniversalRvData?>?,
        menuId: String,
        categoryId: String
    ): Int? {
        mList ?: return null

        return mList.indexOfFirst { item ->
            when (item) {
                is MenuItemData -> {
                    item.id == menuId &&
                    item.categoryId == categoryId &&
                            !LinkedDishRecommender.isLinkedDishCard(item) &&

                            getMenuRepository()?.getNonDefaultMenuIds()?.contains(item.menuId) == false

                }
                else -> false
            }
        }.takeIf { it >= 0 }
    }
}
