/*
 * Decides per-item spacing and padding for a list backed by a UniversalAdapter. Each answer comes
 * from the item at a position and, for top spacing and top padding, also from the item just before
 * it. Every override is an if/else chain checked in order, so the first matching type wins and
 * later branches for the same type are never reached for it. The spacing getters return pixel
 * offsets from dimension resources, or null for unlisted types. The should-apply checks return
 * false for unlisted types. These answers feed the SpacingHelper base class through its overrides.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.helpers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30

class AdapterSpacingDecoration(
    val adapter: UniversalAdapter
): SpacingHelper() {

    /**
     * A ImageTextSnippetDataType13 right after a V2ImageTextSnippetDataType19 gets 0 from the
     * first Type13 branch. Any other Type13 also gets 0, from the later plain Type13 branch, so
     * only shouldApplyTopPadding tells the two cases apart.
     */
    override fun getTopSpacing(position: Int): Int? {
        val topItem: UniversalRvData? = adapter.getItem(position - 1)
        val item: UniversalRvData? = adapter.getItem(position)
        // Nullable because the final else reports null for types that have no rule.
        var offset: Int ?= 0
        // Category grid items on the first row get no top gap. Every later row gets
        // sushi_spacing_extra, which separates the grid rows.
        if (item is ImageTextSnippetDataTypeCategoryGrid && item.isFirstRowItem)
            offset = 0
        else if (item is ImageTextSnippetDataTypeCategoryGrid)
            offset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        else if (item is ImageTextSnippetDataType13 && (topItem is V2ImageTextSnippetDataType19))
            offset = 0
        else if (item is ZCarouselGalleryRvData)
            offset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        else if (item is HorizontalRvData)
            offset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        else if (item is ImageTextSnippetDataType13)
            offset = 0
        else if (item is HorizontalRvData && item.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is ImageTextSnippetDataType13 && topItem is ImageTextSnippetDataTypeHeader)
            offset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        else if (item is ImageTextSnippetDataType29)
            offset = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
        else if (item is V2ImageTextSnippetDataType19)
            offset = 0
        else if (item is ZTextViewItemRendererData)
            offset = 0
        else if (item is ZV2ImageTextSnippetDataType30)
            offset = ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_10)
        else
            offset = null
        return offset
    }

    /**
     * Only the last row of a category grid gets bottom spacing here. Other grid rows match no
     * branch and return null.
     */
    override fun getBottomSpacing(position: Int): Int? {
        val item: UniversalRvData? = adapter.getItem(position)
        return if (item is ImageTextSnippetDataTypeCategoryGrid && item.isLastRowItem)
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        else if (item is HorizontalRvData)
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        else if (item is ImageTextSnippetDataType29)
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_nano)
        else if (item is V2ImageTextSnippetDataType29)
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        else if (item is ImageTextSnippetDataType13)
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        else if (item is V2ImageTextSnippetDataType19)
            0
        else if (item is ZCarouselGalleryRvData)
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        else if (item is ZTextViewItemRendererData)
            ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_16)
        else if (item is ZV2ImageTextSnippetDataType30)
            ResourceHelper.getDimensionPixelOffset(R.dimen.qd_padding_4)
        else null
    }

    /**
     * Between spacing is defined for four types only, and every other item returns null.
     */
    override fun getBetweenSpacing(position: Int): Int? {
        val item: UniversalRvData? = adapter.getItem(position)
       return if (item is HorizontalRvData)
           ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
       else if (item is V2ImageTextSnippetDataType19)
           ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
       else if (item is ZTextViewItemRendererData)
           ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_16)
       else if (item is ZV2ImageTextSnippetDataType30)
           ResourceHelper.getDimensionPixelOffset(R.dimen.qd_margin_12)
       else null
    }

    /**
     * Grid items get top padding on every row, even though their top spacing varies by row. A
     * Type13 gets it only when the previous item is V2ImageTextSnippetDataType19. A
     * HorizontalRvData gets it only when its first child is a Type13, and a null child list gives
     * false.
     */
    override fun shouldApplyTopPadding(position: Int): Boolean? {
        val topItem: UniversalRvData? = adapter.getItem(position - 1)
        val item: UniversalRvData? = adapter.getItem(position)
        return if (item is ImageTextSnippetDataTypeCategoryGrid)
            true
        else if (item is V2ImageTextSnippetDataType19)
            true
        else if (item is ZCarouselGalleryRvData)
            true
        else if (item is ImageTextSnippetDataType13 && (topItem is V2ImageTextSnippetDataType19))
            true
        else if (item is HorizontalRvData && item.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is ImageTextSnippetDataType13)
            true
        else if (item is ZV2ImageTextSnippetDataType30)
            true
        else if (item is ZTextViewItemRendererData)
            true
        else false
    }

    /**
     * Grid items get bottom padding only on their last row, matching getBottomSpacing.
     * HorizontalRvData, Type13 and Type29 items have bottom spacing above but get false here.
     */
    override fun shouldApplyBottomPadding(position: Int): Boolean? {
        val item: UniversalRvData? = adapter.getItem(position)
        return if (item is V2ImageTextSnippetDataType19)
            true
        else if (item is ZCarouselGalleryRvData)
            true
        else if (item is ImageTextSnippetDataTypeCategoryGrid && item.isLastRowItem)
            true
        else if (item is ZTextViewItemRendererData)
            true
        else if (item is ZV2ImageTextSnippetDataType30)
            true
        else false
    }

    /**
     * Only V2 type 19, carousel gallery, ZV2 type 30 and text renderer items are offset, and all
     * other items return false.
     */
    override fun shouldApplyOffset(position: Int): Boolean? {
        val item: UniversalRvData? = adapter.getItem(position)
        return if (item is V2ImageTextSnippetDataType19)
            true
        else if (item is ZCarouselGalleryRvData)
            true
        else if (item is ZV2ImageTextSnippetDataType30)
            true
        else if (item is ZTextViewItemRendererData)
            true
        else false
    }
}
