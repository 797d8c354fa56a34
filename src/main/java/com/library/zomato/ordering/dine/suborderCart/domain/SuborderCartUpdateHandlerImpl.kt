/*
 * Produces the recycler changes for each cart page action without rebuilding the whole list. It
 * scans the page model's current rvItems, finds the rows an action touches by type or id, and
 * emits position-based changes or payloads for them. Item rows are rebuilt through the curator's
 * mapOrderItem so they match the first render, and the loader height comes from the injected
 * calculator. Several methods also mutate the row objects or option data they find before
 * reporting them, so the returned changes describe objects that are already updated.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.commons.cart.DineCartCalculator
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectItemData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartRepoImpl
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartSpecialInstructionsData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

class SuborderCartUpdateHandlerImpl(
    private val curator: DineSuborderCartMapper,
    private val loaderHeightProvider: DineCartCalculator,
) : SuborderCartUpdateHandler {


    companion object {
        /**
         * Emits one payload change, at its current index, for every cart item row, turning stepper
         * taps on or off. Other row types are skipped, and a null page model gives no changes.
         * Example: rows [text, item, item] give payloads at 1 and 2.
         */
        private fun stepperTapItems(
            cartPageModel: DineSuborderCartPageModel?,
            enable: Boolean,
        ): ArrayList<DineRvChange> {
            val payload = if (enable) {
                CartOrderItemData.EnableStepperTapPayload
            } else {
                CartOrderItemData.DisableStepperTapPayload
            }
            return ArrayList<DineRvChange>().apply {
                cartPageModel?.rvItems?.forEachIndexed { index, item ->
                    if (item is CartOrderItemData) {
                        add(DineRvChange.PayloadChanged(index, payload))
                    }
                }
            }
        }
    }

    /**
     * Sentinel meaning no matching row was found. It can't clash with a real position because
     * indices start at 0.
     */
    private val noPosition : Int = -1

    override fun enableStepperItems(request: DineSuborderCartAction.PageModelAction): ArrayList<DineRvChange> {
        return ArrayList<DineRvChange>().apply {
            addAll(stepperTapItems(request.pageModel, true))
        }
    }

    /**
     * Passes true just like enableStepperItems, so the loaded state re-enables the steppers rather
     * than disabling them.
     */
    override fun errorStepperItems(error: DineSuborderCartPageState.PageLoaded): ArrayList<DineRvChange> {
        return ArrayList<DineRvChange>().apply {
            addAll(stepperTapItems(error.pageModel, true))
        }
    }

    override fun loaderItems(
        request: DineSuborderCartAction.ItemIdsAction,
        cartPageModel: DineSuborderCartPageModel,
    ): List<DineRvChange> {
        // A null id list yields no changes at all, not even the fallback loader.
        val itemsId = request.items ?: return emptyList()
        var startIndex = noPosition
        var endIndex = noPosition
        var loaderExists : Boolean = false
        // A single pass records the first and last rows whose id is in the list and whether a
        // loader row already exists. The range runs from the first match to the last, so unmatched
        // rows between them fall inside it. Example: matches at 2 and 5 give start 2 and end 5.
        cartPageModel.rvItems.forEachIndexed { index, item ->
            if (item is ZDineLoaderData) loaderExists = true
            if(item is Identifiable && itemsId.contains(item.id)){
                if (startIndex == noPosition) { startIndex = index }
                endIndex = index
            }
        }
        val updates = ArrayList<DineRvChange>()

        if ( startIndex != noPosition && endIndex != noPosition) {
            // The calculator's height for the range is used when it is positive. Otherwise the
            // size_40 dimension is used as the height.
            val height = loaderHeightProvider.apply(startIndex, endIndex)
            val fallback = ResourceHelper.getDimensionPixelSize(
                R.dimen.size_40
            )
            val loaderData = ZDineLoaderData(if (height > 0) height else fallback)
            // The count is end minus start plus one. Example: rows 2 to 5 give ItemMoved(2, 4).
            updates.add(DineRvChange.ItemMoved(startIndex, endIndex - startIndex + 1))
            // A loader is inserted at the start of the range only when the list has none yet, so
            // repeated requests never add a second loader.
            if (!loaderExists) {
                updates.add(DineRvChange.ItemAdded(startIndex, loaderData))
                loaderExists = true
            }
        }

        // When no row matched and no loader exists, a size_100 loader is appended after the last
        // row, at index rvItems.size.
        if (!loaderExists) {
            val fallback = ResourceHelper.getDimensionPixelSize(
                R.dimen.size_100
            )
            val data = ZDineLoaderData(fallback)
            updates.add(DineRvChange.ItemAdded(cartPageModel.rvItems.size, data))
        }
        return updates
    }


    override fun localSuborderItems(
        request: DineSuborderCartAction.RemoveItemAction,
        sharedModel: DineSuborderCartRepoImpl,
    ): ArrayList<DineRvChange> {
        return buildLocalSuborderItems(
            orderItem = request.orderItem,
            cartPageModel = request.pageModel,
            sharedModel = sharedModel,
            remove = false
        )
    }

    override fun localSuborderItemsWithRemoval(
        request: DineSuborderCartAction.UpdateItemAction,
        sharedModel: DineSuborderCartRepoImpl,
    ): ArrayList<DineRvChange> {
        return buildLocalSuborderItems(
            orderItem = request.orderItem,
            cartPageModel = request.pageModel,
            sharedModel = sharedModel,
            remove = true
        )
    }

    /**
     * Rebuilds the changed order item through the curator, refreshes every cart item row, and
     * updates only the first row that MenuCartHelper treats as equivalent. With remove false, a
     * matched item at quantity zero that is not marked always-show-on-checkout is removed. With
     * remove true, it is kept and refreshed.
     */
    private fun buildLocalSuborderItems(
        orderItem: OrderItem,
        cartPageModel: DineSuborderCartPageModel?,
        sharedModel: DineSuborderCartRepoImpl,
        remove : Boolean,
    ): ArrayList<DineRvChange> {
        val updates = ArrayList<DineRvChange>()

        val model = curator.mapOrderItem(orderItem,sharedModel)

        val itemsRemoved = ArrayList<DineRvChange>()
        var itemUpdated = false

        cartPageModel?.rvItems?.forEachIndexed { index, item ->
            if (item is CartOrderItemData) {
                // Every cart item row gets an ItemChanged whether it matches or not. The result
                // therefore holds one change per item row, plus either a second change or a
                // removal for the matched row.
                updates.add(DineRvChange.ItemChanged(index, item))
                if(!itemUpdated && MenuCartHelper.areEquivalentItems(model.orderItem, item.orderItem)){
                    // The existing row object receives the new order item in place instead of
                    // being replaced.
                    item.orderItem = model.orderItem
                    itemUpdated = true
                    if (!remove && model.orderItem.quantity == 0 && !model.orderItem.isAlways_show_on_checkout) {
                        // Removals are collected separately and appended after all changes, so the
                        // earlier ItemChanged indices still refer to the list before anything is
                        // removed. Example: item rows 0 to 3 with a match at 2 at quantity 0 give
                        // changes for 0, 1, 2 and 3, then ItemRemoved(2).
                        itemsRemoved.add(DineRvChange.ItemRemoved(index))
                    } else {
                        updates.add(DineRvChange.ItemChanged(index, item))
                    }
                }
            }
        }
        updates.addAll(itemsRemoved)
        return updates
    }

    override fun disableStepperItems(request: DineSuborderCartAction.RefreshAction): ArrayList<DineRvChange> {
        return ArrayList<DineRvChange>().apply {
            addAll(stepperTapItems(request.pageModel, false))
        }
    }

    /**
     * Writes the new instruction into every special-instructions row and reports each one as
     * changed. A null page model gives no changes.
     */
    override fun specialInstructionUpdates(request: DineSuborderCartAction.UpdateInstructionsAction): ArrayList<DineRvChange> {
        val updates = ArrayList<DineRvChange>()

        request.pageModel?.rvItems?.forEachIndexed { index, rvItem ->
            if (rvItem is CartSpecialInstructionsData) {
                rvItem.specialIntruction = request.specialCookingInstructions
                updates.add(DineRvChange.ItemChanged(index, rvItem))
            }
        }
        return updates
    }

    /**
     * Moves the selection of a single-select option row from its stored selectedPos to
     * optionIndex. It returns payload updates aimed at that row's position instead of rebinding
     * the whole row.
     */
    override fun optionSelectionUpdates(request: DineSuborderCartAction.SelectOptionAction): ArrayList<DineRvChange> {
        val updates = ArrayList<DineRvChange>()
        val currentSelectedPos = request.optionData.selectedPos
        val newSelectedPos = request.optionIndex
        // Null options return nothing and leave selectedPos unchanged, because the return comes
        // before the assignment.
        val options = request.optionData.options ?: return updates
        // The stored position is updated before the payloads are built, so the next selection
        // reads this index as the old one.
        request.optionData.selectedPos = newSelectedPos
        // The old option can be missing, for example when selectedPos is out of range. In that
        // case only the select payload is sent.
        var oldSelectedOption = getOrNull(currentSelectedPos, options)
        var newSelectedOption = getOrNull(newSelectedPos, options) ?: return updates
        // When the old option's networkData is a ButtonData, the item is rebuilt from it with
        // isSelected false. Otherwise the stored item is sent unchanged.
        oldSelectedOption?.networkData?.let {
            it as? ButtonData
        }?.let {
            oldSelectedOption = DineButtonOptionsSingleSelectItemData.fromButton(
                index = currentSelectedPos,
                button = it,
                isSelected = false
            )
        }

        // The same rebuild is applied to the new option with isSelected true, so the row can
        // restyle it as selected.
        newSelectedOption.networkData?.let {
            it as? ButtonData
        }?.let {
            newSelectedOption = DineButtonOptionsSingleSelectItemData.fromButton(
                index = newSelectedPos,
                button = it,
                isSelected = true
            )
        }
        // Both payloads go to the same row, first deselecting the old option, when there is one,
        // and then selecting the new one. If the indices are equal, the selected state is applied last.
        oldSelectedOption?.let { old ->
            updates.add(
                DineRvChange.PayloadChanged(
                    position = request.position,
                    payload = DineButtonOptionsSingleSelectData.UpdateOptionData(
                        pos = currentSelectedPos,
                        itemData = old
                    )
                )
            )
        }
        updates.add(
            DineRvChange.PayloadChanged(
                position = request.position,
                payload = DineButtonOptionsSingleSelectData.UpdateOptionData(
                    pos = newSelectedPos,
                    itemData = newSelectedOption
                )
            )
        )
        return updates
    }
}
