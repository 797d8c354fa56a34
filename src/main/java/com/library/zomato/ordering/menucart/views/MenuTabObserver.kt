/*
 * Routes LiveData emissions to a MenuTabFragment, with the constructor's type choosing how the
 * untyped value is cast and applied: bookmark status in the action bar, row removal, page
 * background color, linked-dish cleanup, added-state toggles on recommendation rows, or
 * nested-item quantity limits. Most branches cast p0 without a check, so each observer must be
 * attached to a LiveData whose values match its type, or onChanged throws. Adapter updates go
 * through fragment.universalAdapter and are skipped while it is null.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.library.zomato.ordering.menucart.rv.data.itemscard.ItemsCardRVData
import com.library.zomato.ordering.views.actionBar.ActionItemsBarData
import com.zomato.commons.events.EventMessage
import com.zomato.ui.atomiclib.utils.resolveColorData
import java.lang.ref.WeakReference

class MenuTabObserver(val fragment: MenuTabFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        when (type) {
            0 -> {
                fragment.run {
                    val anyEvent = p0 as EventMessage
                    // A payload that is not a Boolean becomes null, and that null is written into
                    // the bookmark status as is.
                    val isBookmarked = anyEvent.data as? Boolean
                    // The action bar's position is computed once, so every bookmark action updated
                    // below refreshes that same row. It is -1 when the adapter or the row is
                    // missing.
                    val actionBarIndex = universalAdapter?.items?.indexOfFirst { item -> item is ActionItemsBarData } ?: -1
                    universalAdapter
                        ?.items
                        ?.firstOrNull { item -> item is ActionItemsBarData }
                        ?.let { it as ActionItemsBarData }
                        ?.actionItemsData
                        ?.forEachIndexed { index, actionBarItemData ->
                            when (actionBarItemData.clickAction?.actionType) {
                                "ACTION_ADD_BOOKMARK" -> {
                                    (actionBarItemData.clickAction?.actionData as? BookmarkClickActionData)?.apply { status = isBookmarked }
                                    // The whole action bar row is refreshed once for each bookmark
                                    // action found in it.
                                    universalAdapter?.notifyItemChanged(actionBarIndex)
                                }
                                else -> { /*no op*/ }
                            }
                        }
                }
            }

            1 -> {
                // p0 must be a non-null Int adapter position. The row at that position is removed.
                val index = p0 as Int
                fragment.universalAdapter?.removeAt(index)
            }

            2 -> {
                val menuColorConfig = p0 as MenuColorConfig
                fragment.context?.let {
                    // The root layout and the recycler view get the same color, and only when
                    // pageBgColor resolves.
                    resolveColorData(it, menuColorConfig.pageBgColor)?.let { color ->
                        fragment.rootLayout?.setBackgroundColor(color)
                        fragment.recyclerView.setBackgroundColor(color)
                    }
                }
            }

            3 -> {
                val addedLinkedDishInfoModel = p0 as AddedLinkedDishInfoModel
                // Nothing is done until the fragment has a view model.
                val viewModel = fragment.viewModel ?: return
                val addedLinkedInfo =
                    viewModel.menuRepository.linkedDishHelper.addedLinkedDishes
                // Cleanup runs only when linked dishes are tracked and the added dish's id has no
                // quantity left in the selected items, for example after its last unit is removed.
                if (addedLinkedInfo.size > 0 && viewModel.menuRepository.getTotalItemCountInCart(
                        addedLinkedDishInfoModel.addedLinkedDishId,
                        viewModel.menuRepository.selectedItems
                    ) == 0
                ) {
                    val linkedDishHelper = viewModel.menuRepository.linkedDishHelper
                    val items = viewModel.itemsLiveData.value
                    // A weak reference is passed so removeAddedLinkedDish does not keep the view
                    // model strongly reachable.
                    val viewModelReference = WeakReference<MenuFragmentContract>(viewModel)
                    // Every tracked entry for this added dish is removed, each one with its own
                    // actual item id and category id.
                    val linkedDishDetailsList =
                        linkedDishHelper.addedLinkedDishes.filter { addedLinkedDishInfoModel.addedLinkedDishId == it.addedLinkedDishId }
                    for (linkedDishDetails in linkedDishDetailsList) {
                        linkedDishHelper.removeAddedLinkedDish(
                            items,
                            viewModelReference,
                            linkedDishDetails.actualItemId,
                            linkedDishDetails.categoryId
                        )
                    }
                }
            }

            4 -> {
                // The payload is a (type, categoryId) pair. If the pair is null, handling stops.
                val itemVisibilityDetailsKeyValue = p0 as Pair<*, *>? ?: return
                val type = itemVisibilityDetailsKeyValue.first as Int
                val categoryId = itemVisibilityDetailsKeyValue.second as String?
                val recommendedDishFoundInTabIndex = {
                    fragment.universalAdapter?.items?.indexOfFirst { item ->
                        ((item is PreviousOrderRailRVData) || (item is ItemsCardRVData && item.id == categoryId))

                    }
                }() ?: return
                // The index belongs to the first row that is a previous-order rail or an items
                // card whose id equals categoryId. The elvis return only covers a null adapter or
                // a null item list.
                val item = fragment.universalAdapter?.getItem(recommendedDishFoundInTabIndex)
                // Type 2 marks the items as added, type 3 as removed; other types are ignored
                val itemsAdded = when (type) {
                    2 -> true
                    3 -> false
                    else -> return
                }

                // A refresh is sent only when the flag actually changes, with the item as payload
                // for a partial bind. For example, type 2 on a rail that is already marked added
                // does nothing.
                if (item is PreviousOrderRailRVData) {
                    if (item.itemsAdded != itemsAdded) {
                        item.itemsAdded = itemsAdded
                        fragment.universalAdapter?.notifyItemChanged(recommendedDishFoundInTabIndex, item)
                    }
                }
                // Applies the same toggle to a matching items card.
                if (item is ItemsCardRVData) {
                    if (item.itemsAdded != itemsAdded) {
                        item.itemsAdded = itemsAdded
                        fragment.universalAdapter?.notifyItemChanged(recommendedDishFoundInTabIndex, item)
                    }
                }
            }

            else -> {
                // Every other type takes an optional quantity-limit payload, and a null payload is
                // ignored.
                val menuItemMaxQuantityAllowedPayload =
                    p0 as MenuItemMaxQuantityAllowedPayload?
                menuItemMaxQuantityAllowedPayload?.let {
                    fragment.updateNestedItems(menuItemMaxQuantityAllowedPayload)
                }
            }
        }
    }
}
