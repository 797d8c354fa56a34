/*
 * Sets the spacing for each row of the order details list by checking the data type of the item at
 * a position and of its neighbours in the UniversalAdapter. Top spacing depends only on the item
 * itself. Bottom spacing and the offset decision also look at the next item, and sometimes the
 * previous one, so the same snippet type can get different gaps depending on what surrounds it.
 * Each method runs a when chain where the first matching case wins, and returns null when no case
 * matches.
 */
package com.daldelia.quickdelivery.ui.screens.orderdetails

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.RefundTimelineData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartBillItem.data.CartBillItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

class OrderDetailsSpacingDecoration(private val adapter: UniversalAdapter) : SpacingHelper() {
    /**
     * Restaurant cards, bill items, V2 type-10 snippets and header snippets get a dimen_5 top gap.
     * The V2 type-10 group includes the Bill Details header that OrderDetailsTransformer builds.
     */
    override fun getTopSpacing(position: Int): Int? {
        return when {
            adapter.getItem(position) is V2RestaurantCardDataType4 || adapter.getItem(position) is CartBillItemData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_5)
            }
            adapter.getItem(position) is V2ImageTextSnippetDataType10 || adapter.getItem(position) is ImageTextSnippetDataTypeHeader -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_5)
            }
            else -> {
                null
            }
        }
    }

    override fun getBottomSpacing(position: Int): Int? {
        val prevItem = adapter.getItem(position - 1)

        // Order matters here because pair cases come before single-type fallbacks. For example, a
        // restaurant card followed by another card gets dimen_4 from its pair case. The card
        // fallback further down would otherwise give it dimen_12.
        return when {
            adapter.getItem(position) is ZV2ImageTextSnippetDataType30 && adapter.getItem(position + 1) is CartBillItemData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
            }
            adapter.getItem(position) is V2RestaurantCardDataType4 && adapter.getItem(position + 1) is V2RestaurantCardDataType4 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_4 )
            }
            // A run of bill items has no gap between rows. The last bill item in the run gets
            // qd_margin_8 only if a separator follows it; otherwise no case matches and it gets
            // null.
            adapter.getItem(position) is CartBillItemData && adapter.getItem(position + 1) is CartBillItemData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_0)
            }
            adapter.getItem(position) is CartBillItemData && adapter.getItem(position + 1) is SnippetConfigSeparatorType -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_8)
            }
            // A separator between a ZV2 type-30 snippet and a type-6 crystal snippet keeps an 8
            // margin. This case must stay above the next one, which would give the same pair a
            // zero gap.
            adapter.getItem(position) is SnippetConfigSeparatorType && adapter.getItem(position + 1) is CrystalSnippetDataType6 && prevItem is ZV2ImageTextSnippetDataType30 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_8)
            }
            adapter.getItem(position) is SnippetConfigSeparatorType && adapter.getItem(position + 1) is CrystalSnippetDataType6 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }

            adapter.getItem(position) is SnippetConfigSeparatorType && adapter.getItem(position + 1) is ImageTextSnippetDataTypeHeader -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            adapter.getItem(position) is CrystalSnippetDataType6 && (adapter.getItem(position + 1) is SnippetConfigSeparatorType)  -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_8)
            }
            adapter.getItem(position) is V2RestaurantCardDataType4 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
            }
            // This case must come before the plain separator fallback. A separator above a text
            // item gets no gap, while a separator above an unlisted type gets dimen_12.
            adapter.getItem(position) is SnippetConfigSeparatorType && (adapter.getItem(position + 1) is ZTextViewItemRendererData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }
            adapter.getItem(position) is SnippetConfigSeparatorType -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_12)
            }
            adapter.getItem(position) is ZV2ImageTextSnippetDataType30 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_16)
            }
            adapter.getItem(position) is ZTextViewItemRendererData -> {
                ResourceHelper.getDimensionAsInt(R.dimen.sushi_spacing_extra)
            }
            adapter.getItem(position) is RefundTimelineData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_8)
            }
            else -> {
                null
            }
        }

    }

    override fun shouldApplyOffset(position: Int): Boolean? {
        // Each item is compared with the items after and before it. The method returns true or
        // false to force the decision for this pair, or null when nothing matches.
        val topItem = adapter.getItem(position)
        val bottomItem = adapter.getItem(position + 1)
        val prevItem = adapter.getItem(position - 1)
        return when {
            topItem is SnippetConfigSeparatorType && bottomItem is CartBillItemData -> true
            // Keeps the Bill Details header, which is a V2 type-10 snippet, tight against the
            // first bill item under it. A separator directly above a bill item still gets its
            // offset from the case before.
            topItem is V2ImageTextSnippetDataType10 && bottomItem is CartBillItemData -> false
            (bottomItem is SnippetConfigSeparatorType || bottomItem is V2ImageTextSnippetDataType10) && topItem is V2ImageTextSnippetDataType10 -> true
            topItem is CrystalSnippetDataType6 && bottomItem is CrystalSnippetDataType6 -> false

            // A separator right after a ZV2 type-30 snippet gets an offset whatever follows it.
            // This matches the 8 margin that getBottomSpacing gives when a crystal snippet
            // follows.
            topItem is SnippetConfigSeparatorType && prevItem is ZV2ImageTextSnippetDataType30 -> true
            topItem is SnippetConfigSeparatorType && (bottomItem is ZV2ImageTextSnippetDataType30 || bottomItem is V2ImageTextSnippetDataType10) -> true
            topItem is CrystalSnippetDataType6 && bottomItem is CartBillItemData -> false
            // Any restaurant card or bill item not caught by an earlier case returns true here.
            topItem is V2RestaurantCardDataType4 || topItem is CartBillItemData -> true
            prevItem is SnippetConfigSeparatorType && topItem is CrystalSnippetDataType6 -> false
            topItem is ImageTextSnippetDataType43 -> false
            topItem is CartBillItemData && bottomItem is CartBillItemData -> false
            topItem is CartBillItemData && bottomItem is SnippetConfigSeparatorType -> true
            topItem is SnippetConfigSeparatorType && (bottomItem is ImageTextSnippetDataTypeHeader || bottomItem is ZTextViewItemRendererData) -> true
            else -> null
        }
    }
}
