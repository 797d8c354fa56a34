/*
 * Turns checkout-cart actions into lists of DineRvChange operations on the current page model's
 * rvItems. Each builder walks that list by index, so every index it emits refers to positions in
 * the list at call time. Tip rows (CartTipData) are updated in place and also get view payloads.
 * Suborder headers drive the removal and re-insertion of their rows, and a selection of ids
 * becomes a move plus a loader placeholder. The `curator` builds the rows that are re-inserted
 * under a header, and `loaderHeightProvider` sizes the loader from an index range.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.application.zomato.R
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineRvChange
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.cart.DineCartCalculator
import com.library.zomato.ordering.dine.commons.snippets.loaderVR.ZDineLoaderData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.menucart.rv.data.cart.CartTipData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.math.BigDecimal
import java.util.Locale

/**
 * `loaderHeightProvider.apply(start, end)` returns a pixel height for a range of rows, and
 * `curator.buildSubOrderItems` produces the rows shown under a suborder header.
 */
class DineCartActionMapper(
    private val curator: CheckoutCartMapper,
    private val loaderHeightProvider: DineCartCalculator
) : CheckoutCartItemsBuilder {

    /**
     * Sentinel meaning no selected row has been found yet. It is safe because real indices start
     * at 0.
     */
    private val defaultIndex = -1

    // Collects removals (from the bottom up) of every item that belongs to the given suborder.
    private fun findSubOrderIndices(
        suborders: DineCheckoutCartUserSuborders,
        model: DineCheckoutCartPageModel
    ): ArrayList<DineRvChange> {
        val result = ArrayList<DineRvChange>()
        val rvItems = model.rvItems
        // Descending order means each removal leaves the indices still to be removed unchanged,
        // provided the changes are applied in list order.
        for (index in rvItems.size - 1 downTo 0) {
            val item = getOrNull(index, rvItems) ?: continue

            val isSubOrderHeaderItem = item is ZDineMenuSubOrderHeaderData
            // A header row is removed only when its network data is a DineSubOrderSection and its
            // non-null id equals the suborder's id.
            if (item is ZDineMenuSubOrderHeaderData && item.networkData is DineSubOrderSection &&
                item.id != null && item.id == suborders.id
            ) {
                result.add(DineRvChange.ItemRemoved(index))
            }

            // Any other identifiable row with the same id is removed, except separators and header
            // rows, which the previous check already handled.
            if (item is Identifiable
                && !isSubOrderHeaderItem
                && item !is SeparatorItemData
                && (item.id != null) && item.id == suborders.id
            ) {
                result.add(DineRvChange.ItemRemoved(index))
            }
        }
        return result
    }


    override fun buildRefreshItems(
        request: CheckoutCartAction.RefreshCart,
        cartPageModel: DineCheckoutCartPageModel
    ): ArrayList<DineRvChange> {
        val rvItems = ArrayList<DineRvChange>()

        cartPageModel.rvItems.forEachIndexed { index, item ->
            when(item) {
                is CartTipData -> {
                    // The model item is reset in place, while the two payloads tell the bound view
                    // to show a zero total and drop any highlight.
                    item.total = BigDecimal.ZERO
                    item.totalText = null
                    rvItems.add(DineRvChange.PayloadChanged(index, CartTipData.CartTipPayload.UpdateTipTotalPayload(BigDecimal.ZERO)))
                    rvItems.add(DineRvChange.PayloadChanged(index, CartTipData.CartTipPayload.UnhighlightTipPayload(true)))
                }
            }
        }

        return rvItems
    }
    
    override fun buildItemQuantityItems(
        request: CheckoutCartAction.ItemQuantityChanged,
        cartPageModel: DineCheckoutCartPageModel
    ): ArrayList<DineRvChange> {
        val rvItems = ArrayList<DineRvChange>()

        cartPageModel.rvItems.forEachIndexed { index, item ->
            when(item) {
                is CartTipData -> {
                    // The chosen quantity is stored as the highlighted pill index. The unhighlight
                    // payload is queued before the highlight payload, so the highlight is applied
                    // last.
                    item.highlightPillIndex = request.quantity
                    rvItems.add(DineRvChange.PayloadChanged(index, CartTipData.CartTipPayload.UpdateTipTotalTextPayload(request.itemId ?: "")))
                    rvItems.add(DineRvChange.PayloadChanged(index, CartTipData.CartTipPayload.UnhighlightTipPayload(true)))
                    rvItems.add(DineRvChange.PayloadChanged(index, CartTipData.CartTipPayload.HighlightTipPayload(request.quantity,
                        ZColorData.create(colorRes = R.color.sushi_red_400, colorData = null), ZColorData.create(colorRes = R.color.sushi_white, colorData = null))))
                }
            }
        }

        return rvItems
    }

    override fun buildTipConfigItems(
        request: CheckoutCartAction.TipConfigChanged,
        cartPageModel: DineCheckoutCartPageModel
    ): ArrayList<DineRvChange> {
        val rvItems = ArrayList<DineRvChange>()

        cartPageModel.rvItems.forEachIndexed { index, item ->
            when(item) {
                is CartTipData -> {
                    // This is a non-local return out of the inline forEachIndexed, so a null tip
                    // config ends the whole method. No change has been added at that point.
                    val tipConfigData = request.tipConfig ?: return rvItems
                    // Converting through toString keeps the Double's printed value, so 0.1 becomes
                    // exactly 0.1 rather than its binary expansion.
                    val preCartTip = (tipConfigData.currentTipAmount)?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
                    item.total = preCartTip
                    // The currency is placed after the amount only when currencyAffix equals
                    // "suffix", ignoring case. A missing currency becomes an empty string and a
                    // missing amount becomes 0.0.
                    rvItems.add(DineRvChange.PayloadChanged(index, CartTipData.CartTipPayload.UpdateTipTotalTextPayload(
                    OrderUtils.formatPriceText(tipConfigData.currency ?: "", (tipConfigData.currentTipAmount ?: 0.0), tipConfigData.currencyAffix?.lowercase(Locale.getDefault()) == "suffix")
                    )))
                }
            }
        }

        return rvItems
    }

    override fun buildSubOrderHeaderItems(
        request: CheckoutCartAction.SubOrderHeaderChanged,
        currentPageModel: DineCheckoutCartPageModel
    ): List<DineRvChange> {
        val rvItems = request.subHeaderData
        // If the header's data is not a user suborder, nothing changes.
        val suborders = rvItems.networkData as? DineCheckoutCartUserSuborders ?: return emptyList()
        var index = request.position
        // When the header is reported as expanded, only the removals are returned. Otherwise the
        // same removals are followed by a fresh set of rows for the suborder.
        return if (request.expanded) {
            findSubOrderIndices(suborders, currentPageModel)
        } else {
            val rvChanges: ArrayList<DineRvChange> = arrayListOf()
            val headerId = suborders.id
            val items = arrayListOf<UniversalRvData>()
            rvChanges.addAll(findSubOrderIndices(suborders, currentPageModel))
            items.addAll(curator.buildSubOrderItems(headerId, suborders.subOrderSection ?: emptyList()))
            // The new rows go directly after the header: a header at position 4 gets its rows
            // inserted at 5.
            rvChanges.add(DineRvChange.ListChanged(++index, items))
            rvChanges
        }
    }

    override fun buildSelectedIdsItems(
        request: CheckoutCartAction.SelectedIdsChanged,
        cartPageModel: DineCheckoutCartPageModel
    ): Pair<List<DineRvChange>, Map<String, Boolean>> {
        val selectedIds = request.selectedIds
        var startIndex = defaultIndex
        var endIndex = defaultIndex
        var hasLoader = false

        // The loop records whether a loader is already present, along with the first and last
        // positions of rows whose id is in selectedIds.
        cartPageModel.rvItems.forEachIndexed { index, item ->
            if (item is ZDineLoaderData) hasLoader = true
            
            if (item is Identifiable && item.id != null && selectedIds.contains(item.id)) {
                // startIndex is set once at the first match, while endIndex moves to every later
                // match.
                if (startIndex == defaultIndex) startIndex = index
                endIndex = index
            }
        }

        val loaderInsertIndex = if (startIndex != defaultIndex && endIndex != defaultIndex) {
            var loaderHeight : Int = loaderHeightProvider.apply(startIndex, endIndex)
            // A non-positive calculated height falls back to the size_40 dimension.
            if(loaderHeight <= 0) loaderHeight = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
            ZDineLoaderData(loaderHeight)
        } else {
            // With no selected rows, the loader uses the taller size_200 dimension.
            val height = ResourceHelper.getDimensionPixelSize(R.dimen.size_200)
            ZDineLoaderData(height)
        }

        val rvChanges = mutableListOf<DineRvChange>()

        if(startIndex != defaultIndex && endIndex != defaultIndex) {
            // The count covers the full span, including unselected rows in between. For matches at
            // 3 and 6 it is 6 - 3 + 1 = 4.
            rvChanges.add(DineRvChange.ItemMoved(startIndex, endIndex - startIndex + 1))
            if (!hasLoader) {
                // The loader is inserted at the first selected position only if none exists yet.
                // Setting hasLoader here prevents a second insertion below.
                rvChanges.add(DineRvChange.ItemAdded(startIndex, loaderInsertIndex))
                hasLoader = true
            }
        }

        if (!hasLoader) {
            // If there was no match and no existing loader, the loader is appended after the last
            // row.
            rvChanges.add(DineRvChange.ItemAdded(cartPageModel.rvItems.size, loaderInsertIndex))
        }

        val suborderIdWithExpandState = HashMap<String, Boolean>()
        // Each user-suborder header with a non-null id records its current expanded state. A
        // duplicate id keeps the later header's value.
        cartPageModel.rvItems.filterIsInstance<ZDineMenuSubOrderHeaderData>().filter { it.networkData is DineCheckoutCartUserSuborders }.forEach { subOrderHeader ->
            subOrderHeader.id?.let {
                suborderIdWithExpandState[it] = subOrderHeader.isExpanded
            }
        }

        return Pair(rvChanges, suborderIdWithExpandState)
    }
}
