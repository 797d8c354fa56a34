/*
 * Decides spacing for items in the product page list by checking each adapter item's type and, in
 * some cases, the item just before or after it. Each SpacingHelper override returns either a pixel
 * offset from a dimension resource or a padding or offset flag. The spacing methods return null
 * for types they have no rule for. Branches are checked in order, so the neighbour-specific cases
 * have to stay ahead of the plain type checks that would otherwise catch those items first.
 */
package com.daldelia.quickdelivery.ui.screens.pdp

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

class PdpSpacingProvider(private val adapter: UniversalAdapter) : SpacingHelper() {

    /**
     * A V2ImageTextSnippetDataType10 at position 4 that follows a separator at position 3 hits the
     * third branch and gets the capsule corner radius dimension instead of dimen_10; moving the
     * generic text snippet check above that branch would lose the case.
     */
    override fun getTopSpacing(position: Int): Int? {
        val currentData = adapter.getItem(position)
        val prevData = adapter.getItem(position - 1)

        // Position 0 always gets nano spacing, whatever its type.
        return if (position == 0) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        } else if (currentData is HorizontalRvData &&
            getItemAt(0, currentData.horizontalListItems) is ImageTextSnippetDataTypeProductCard &&
            prevData is V2ImageTextSnippetDataType10) {
            // A product card carousel directly after a text snippet gets macro spacing.
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        } else if (currentData is V2ImageTextSnippetDataType10 &&
            prevData is ZSeparatorWithTextData) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_large_capsule_tag_corner_radius)
        } else if (currentData is V2ImageTextSnippetDataType10) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
        } else if (currentData is CartOrderItemData) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
        } else {
            null
        }
    }

    override fun getBottomSpacing(position: Int): Int? {
        val currentData = adapter.getItem(position)
        val nextData = adapter.getItem(position + 1)

        // Horizontal rows never get bottom spacing, and a text snippet followed by a horizontal
        // row gets none either; all other text snippets get dimen_10.
        return if (currentData is HorizontalRvData) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
        } else if (currentData is V2ImageTextSnippetDataType10 &&
            nextData is HorizontalRvData) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
        } else if (currentData is V2ImageTextSnippetDataType10) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
        } else if (currentData is CartOrderItemData) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_10)
        } else if (currentData is CrystalSnippetDataType2) {
            // The read-more snippet type that PdpAdapterDecorator builds gets qd_margin_12 below
            // it.
            ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_12)
        } else {
             null
        }
    }

    /**
     * Between spacing depends only on the current item: text snippets get mini spacing, while
     * separators and CrystalSnippetDataType6 get base spacing.
     */
    override fun getBetweenSpacing(position: Int): Int? {
        val currentData = adapter.getItem(position)
        return if (currentData is V2ImageTextSnippetDataType10) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        } else if (currentData is ZSeparatorWithTextData) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else if (currentData is CrystalSnippetDataType6) {
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        } else {
            null
        }
    }

    /**
     * Top padding is on for position 0, cart rows, a horizontal row after a text snippet, and a
     * text snippet after a separator; any other text snippet uses its own isFirstRowItem flag.
     */
    override fun shouldApplyTopPadding(position: Int): Boolean? {
        val currentData = adapter.getItem(position)
        val prevData = adapter.getItem(position - 1)
        return if (position == 0) {
            true
        } else if (currentData is CartOrderItemData) {
            true
        } else if (currentData is HorizontalRvData &&
            prevData is V2ImageTextSnippetDataType10) {
            true
        } else if (currentData is V2ImageTextSnippetDataType10 &&
            prevData is ZSeparatorWithTextData) {
            true
        } else if (currentData is V2ImageTextSnippetDataType10) {
             currentData.isFirstRowItem
        } else {
            false
        }
    }

    /**
     * Bottom padding is on only for cart rows, text snippets, horizontal rows and the read-more
     * snippet type.
     */
    override fun shouldApplyBottomPadding(position: Int): Boolean? {
        val currentData = adapter.getItem(position)
        return if (currentData is CartOrderItemData) {
            true
        } else if (currentData is V2ImageTextSnippetDataType10) {
            true
        } else if (currentData is HorizontalRvData) {
            true
        } else if (currentData is CrystalSnippetDataType2) {
            true
        } else {
            false
        }
    }

    /**
     * Only separators and CrystalSnippetDataType6 apply the offset; text snippets are explicitly
     * off, which is the same result as the final fallback.
     */
    override fun shouldApplyOffset(position: Int): Boolean? {
        val currentData = adapter.getItem(position)
        return if (currentData is ZSeparatorWithTextData) {
            true
        } else if (currentData is V2ImageTextSnippetDataType10) {
            false
        } else if (currentData is CrystalSnippetDataType6) {
            true
        } else {
            false
        }
    }
}
