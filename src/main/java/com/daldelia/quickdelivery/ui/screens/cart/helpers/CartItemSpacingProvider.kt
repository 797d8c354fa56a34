/*
 * Sets the padding and spacing for each cart list row by overriding SpacingHelper hooks. Each
 * decision looks at the row's data type and, for some rules, at the row just before or after it.
 * Every when returns its first matching branch, so the order of the branches decides which rule
 * wins. Runs of consecutive bill items or promo strips are spaced as one block.
 */
package com.daldelia.quickdelivery.ui.screens.cart.helpers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCancellationPolicy.CancellationPolicyData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip.CartPromoStripData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment.CartShipmentData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

class CartItemSpacingProvider(
    val adapter: UniversalAdapter
) : SpacingHelper() {
    /**
     * A bill item gets true only when the row above is not a bill item, so bill rows at 3, 4 and 5
     * give true, false, false. Horizontal lists, total savings and separators get false, and
     * unlisted types get null.
     */
    override fun shouldApplyTopPadding(position: Int): Boolean? {
        val item = adapter.getItem(position)
        return when (item) {

            is CartBillItemData -> !(adapter.getItem(position.minus(1)) is CartBillItemData)

            is HorizontalRvData,
            is TotalSavingsData,
            is SnippetConfigSeparatorType -> false

            is CartPromoStripData,
            is CartTipSnippetData,
            is CancellationPolicyData,
            is CartShipmentData,
            is CartOrderItemData,
            is ImageTextSnippetDataTypeProductCard,
            is ImageTextSnippetDataTypeHeader,
            is ImageTextSnippetDataType14,
            is CrystalSnippetDataType6,
            is V2ImageTextSnippetDataType10 -> true

            else -> null
        }
    }

    /**
     * This mirrors the top rule for runs: with bill rows at 3, 4 and 5, only 5 gets bottom
     * padding, and consecutive promo strips work the same way. Tip, cancellation policy and
     * horizontal list rows always get it.
     */
    override fun shouldApplyBottomPadding(position: Int): Boolean? {
        val item = adapter.getItem(position)
        return when (item) {

            is CartTipSnippetData,
            is CancellationPolicyData,
            is HorizontalRvData -> true

            is CartBillItemData -> adapter.getItem(position.plus(1)) !is CartBillItemData

            is CartPromoStripData -> adapter.getItem(position.plus(1)) !is CartPromoStripData


            is TotalSavingsData -> false

            else -> null
        }
    }


    override fun getTopSpacing(position: Int): Int? {
        val item = adapter.getItem(position)
        val nextItem = getItemAt(position.plus(1), adapter.items)
        val previousItem = adapter.getItem(position-1)
        return when {

            item is V2ImageTextSnippetDataType10 -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)
            item is CartShipmentData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)

            // A header directly above a horizontal list gets zero top space, and getBottomSpacing
            // gives the same pair zero bottom space, so the two sit flush.
            item is ImageTextSnippetDataTypeHeader && nextItem is HorizontalRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_0)

            // Only the first horizontal entry is checked: a list that starts with a product card
            // gets qd_margin_4, and other horizontal lists fall through to null.
            item is HorizontalRvData &&
                (getItemAt(0, item.horizontalListItems) is ImageTextSnippetDataTypeProductCard) -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_4)

            // Promo strips at 6, 7 and 8 get dimen_18, dimen_12 and dimen_12, so the first strip
            // of a run is set off more than the rest.
            item is CartPromoStripData && previousItem !is CartPromoStripData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)
            item is CartPromoStripData && previousItem is CartPromoStripData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)

            item is CancellationPolicyData || item is CartTipSnippetData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)

            // Only the first bill item of a run gets dimen_10; later bill items reach else and get
            // null.
            previousItem !is CartBillItemData && item is CartBillItemData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)

            else -> null
        }
    }


    /**
     * Unlike the other spacing overrides, this never returns null: unlisted types fall back to
     * qd_padding_8, and tip rows get dimen_0.
     */
    override fun getBetweenSpacing(position: Int): Int? {
        val item = adapter.getItem(position)
        return when {

            item is ImageTextSnippetDataType14
                || item is CancellationPolicyData
                || item is CartPromoStripData
                || item is CrystalSnippetDataType6 -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_12)

            item is CartTipSnippetData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)

            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_8)
        }
    }


    override fun getBottomSpacing(position: Int): Int? {
        val item = adapter.getItem(position)
        val nextItem = getItemAt(position.plus(1), adapter.items)
        // This is true for every bill item, not only the first. Paired with nextItem below, it
        // splits a run into inner gaps and a closing gap.
        val billStartItem = item is CartBillItemData
        return when {
            // Only the last of consecutive order items gets qd_margin_20.
            item is CartOrderItemData &&
                (nextItem !is CartOrderItemData) -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_20)

            item is ImageTextSnippetDataType14 &&
                (nextItem is SnippetConfigSeparatorType) -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_8)

            item is ImageTextSnippetDataTypeHeader && nextItem is HorizontalRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_0)

            item is CartPromoStripData && nextItem !is CartPromoStripData -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)

            // Bill rows at 3, 4 and 5 get qd_padding_5, qd_padding_5 and then dimen_20 from the
            // later branch, because this check runs first.
            billStartItem && nextItem is CartBillItemData -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_5)

            item is CrystalSnippetDataType6 &&
                (nextItem is SnippetConfigSeparatorType) -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_16)

            (item is CancellationPolicyData || item is CartTipSnippetData) ||
                (billStartItem && nextItem !is CartBillItemData) -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_20)

            // Every horizontal list reaches this branch, since no earlier branch tests for
            // HorizontalRvData as the current item.
            item is HorizontalRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_8)

            else -> null
        }
    }

    /**
     * Returns false instead of null for unlisted types, so this override always gives a definite
     * answer.
     */
    override fun shouldApplyOffset(position: Int): Boolean? {
        val item = adapter.getItem(position)
        return when (item) {
            is CartTipSnippetData,
            is CartPromoStripData,
            is CancellationPolicyData,
            is ImageTextSnippetDataType14,
            is CrystalSnippetDataType6 -> true
            else -> false
        }
    }
}
