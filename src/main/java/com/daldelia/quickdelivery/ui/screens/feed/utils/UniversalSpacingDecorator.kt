/*
 * Supplies per-position spacing answers to SpacingHelper by inspecting the adapter item at a
 * position and, for some rules, its neighbour at position-1 or position+1. Each override is a when
 * chain read top to bottom, so the first matching branch wins and branch order matters. Most
 * chains return null when no rule matches. Sizes come from dimension resources. The two
 * padding-flag methods answer false for every position while ignoreSpacingCallback returns true;
 * the size methods and shouldApplyOffset never consult it.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.CompoundButtonGroupSnippetDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepill.TextSnippetDataTypePill
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

class UniversalSpacingDecorator(
    val adapter: UniversalAdapter,
    val ignoreSpacingCallback : () -> Boolean
) : SpacingHelper(){
    /**
     * Decides the gap from the current item alone, without looking at neighbours. For example, a
     * product card with a bgColor gets the macro spacing, and one without gets 0.
     */
    override fun getBetweenSpacing(position: Int): Int? {
        val currItem = adapter.getItem(position)
        return when {
            // product card
            currItem is ImageTextSnippetDataTypeProductCard && currItem.bgColor != null ->  {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            currItem is ImageTextSnippetDataTypeProductCard && currItem.bgColor == null ->  {
                0
            }
            currItem is ImageTextSnippetDataTypeFooter -> {
                0
            }
            currItem is HorizontalRvData ->  {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            currItem is ImageTextSnippetDataType13 -> {
                0
            }
            // Read as (grid item with isGridItem) || position == NO_POSITION, so at NO_POSITION
            // any item not caught by an earlier branch gets base spacing.
            currItem is ImageTextSnippetDataTypeCategoryGrid && currItem.isGridItem || position == RecyclerView.NO_POSITION -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            currItem is ImageTextSnippetDataTypePromiseTime -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            currItem is V3ImageTextSnippetDataType19 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            else -> null
        }
    }

    /**
     * Looks at the following item as well. The specific neighbour cases must stay above the
     * general ones, since the first match decides.
     */
    override fun getBottomSpacing(position: Int): Int? {
        val currItem = adapter.getItem(position)
        val nextItem = adapter.getItem(position+1)
        return when {
            currItem is TabSnippetData ->  {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // A last-row grid item whose id is EXPANDING skips this branch and, matching nothing
            // below, gets null.
            currItem is ImageTextSnippetDataTypeCategoryGrid &&
                    currItem.isLastRowItem && currItem.identificationData?.id != "EXPANDING"  ->  {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // product card
            currItem is ImageTextSnippetDataTypeProductCard && currItem.bgColor == null ->  {
                0
            }
            currItem is ImageTextSnippetDataTypeProductCard && currItem.bgColor != null ->  {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            currItem is ZCollapsibleButtonRendererData -> {
                // A collapsible button followed by a BgColorAware item with no background colour
                // gets the micro gap. Any other follower, including one that is not BgColorAware,
                // gets the extra gap.
                if (nextItem is BgColorAware && nextItem.bgColor == null) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                } else {
                    // getDimension yields a float here, and toInt drops its fraction.
                    ResourceHelper.getDimension(R.dimen.sushi_spacing_extra).toInt()
                }
            }
            // Must stay above the general ImageTextSnippetDataType13 branch, which would otherwise
            // give base spacing when the next item is a horizontal list whose first child is a
            // product card. A null or empty child list never matches.
            currItem is ImageTextSnippetDataType13 && nextItem is HorizontalRvData
                    && nextItem.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is ImageTextSnippetDataTypeProductCard-> {
                0
            }
            (currItem is ZCarouselGalleryRvData)  -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            (currItem is V3ImageTextSnippetDataType19 && nextItem is UniversalLoadMoreRenderer.LoadMoreRendererData)  -> {
                0
            }
            (currItem is V3ImageTextSnippetDataType19 && nextItem  is SnippetConfigSeparatorType)  -> {
                0
            }
            (currItem is V3ImageTextSnippetDataType19 && nextItem !is V3ImageTextSnippetDataType19 ) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            ((currItem is ImageTextSnippetDataType13) && nextItem is V3ImageTextSnippetDataType19)  -> {
                0
            }
            ((currItem is ImageTextSnippetDataType13))  -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            (currItem is UniversalLoadMoreRenderer.LoadMoreRendererData)  -> {
                // The load-more row gets the size_32 dimension, truncated to an int.
                ResourceHelper.getDimension(R.dimen.size_32).toInt()
            }
        else -> null
        }
    }

    /**
     * Looks back at the previous item, so position 0 asks the adapter for position -1.
     */
    override fun getTopSpacing(position: Int): Int? {
        val prevItem = adapter.getItem(position-1)
        val currItem = adapter.getItem(position)
        return when {
            // product card
            currItem is ImageTextSnippetDataTypeProductCard && currItem.bgColor != null ->  {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            currItem is ImageTextSnippetDataTypeProductCard && currItem.bgColor == null ->  {
                0
            }
            currItem is ImageTextSnippetDataTypeCategoryGrid -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            (currItem is ZCarouselGalleryRvData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            (currItem is ZCollapsibleButtonRendererData) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }
            (currItem is UniversalLoadMoreRenderer.LoadMoreRendererData && prevItem is V3ImageTextSnippetDataType19) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            (currItem is V3ImageTextSnippetDataType19)  -> {
                0
            }
            // Type13 gets 0 after a separator and the extra gap after a promise-time snippet.
            // After a horizontal list led by a product card it gets 0 at a later branch, and
            // otherwise null.
            currItem is ImageTextSnippetDataType13 && prevItem is SnippetConfigSeparatorType -> {
                0
            }
            (currItem is ImageTextSnippetDataType13 && prevItem is ImageTextSnippetDataTypePromiseTime)  -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            (currItem is ImageTextSnippetDataTypePromiseTime)  -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            }
            (currItem is HorizontalRvData) &&
                    currItem.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is ImageTextSnippetDataType13
                    && prevItem is ImageTextSnippetDataTypeHeader -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            prevItem is HorizontalRvData && prevItem.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is ImageTextSnippetDataTypeProductCard &&
                    currItem is ImageTextSnippetDataType13-> {
                0
            }
            (currItem is HorizontalRvData) && currItem.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is TextSnippetDataTypePill-> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            }

            else -> null
        }
    }

    /**
     * Unlike the other overrides, this chain ends in false, so it never returns null.
     */
    override fun shouldApplyTopPadding(position: Int): Boolean? {
        val currItem = adapter.getItem(position)
        val prevItem = adapter.getItem(position-1)
        return when {
            ignoreSpacingCallback() -> false
            currItem is ImageTextSnippetDataTypeFooter -> {
                false
            }
            (currItem is ZCollapsibleButtonRendererData) -> {
                true
            }
            (currItem is ZCarouselGalleryRvData) -> {
                true
            }
            (currItem is ImageTextSnippetDataType13)  -> {
                true
            }
            (currItem is V3ImageTextSnippetDataType19)  -> {
                true
            }
            currItem is ImageTextSnippetDataTypeCategoryGrid -> {
                true
            }
            // A load-more row gets top padding only when it follows a Type19 item, the same
            // pattern that gets the extra top gap in getTopSpacing.
            currItem is UniversalLoadMoreRenderer.LoadMoreRendererData && prevItem is  V3ImageTextSnippetDataType19 -> {
                true
            }

            currItem is ImageTextSnippetDataType13 && prevItem is V3ImageTextSnippetDataType19 -> {
                true
            }
            (currItem is HorizontalRvData)
                    && currItem.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is  ImageTextSnippetDataType13 -> {
                // A horizontal list qualifies by its first child, here a Type13 and below a pill;
                // a null or empty child list fails both checks.
                true
            }
            (currItem is HorizontalRvData)
                    && currItem.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is  TextSnippetDataTypePill -> {
                true
            }
            currItem is TextSnippetDataTypeButtonAndIcon -> {
                false
            }
            else -> false
        }
    }

    /**
     * Returns null for items that no branch matches; ignoreSpacingCallback still overrides every
     * branch below it.
     */
    override fun shouldApplyBottomPadding(position: Int): Boolean? {
        val currItem = adapter.getItem(position)
        val nextItem = adapter.getItem(position+1)
        return when {
            ignoreSpacingCallback() -> false
            currItem is TabSnippetData ->  {
                true
            }
            // Same condition as the grid branch in getBottomSpacing, so these last-row items get
            // both the flag and the extra gap.
            currItem is ImageTextSnippetDataTypeCategoryGrid &&
                    currItem.isLastRowItem && currItem.identificationData?.id != "EXPANDING"  ->  {
                true
            }
            currItem is ImageTextSnippetDataTypeFooter -> {
                false
            }
            (currItem is ZCollapsibleButtonRendererData) -> {
                true
            }
            (currItem is ZCarouselGalleryRvData) -> {
                true
            }
            (currItem is ImageTextSnippetDataType13 && nextItem is HorizontalRvData)
                    && nextItem.horizontalListItems?.let { CommonExtensions.getOrNull(0, it) } is  ImageTextSnippetDataTypeProductCard -> {
                true
            }
            currItem is UniversalLoadMoreRenderer.LoadMoreRendererData ->  {
                true
            }
            currItem is V3ImageTextSnippetDataType19 ->  {
                true
            }
            currItem is ImageTextSnippetDataTypeHeader-> {
                false
            }
            currItem is CompoundButtonGroupSnippetDataType ->  {
                false
            }
            currItem is TextSnippetDataTypeButtonAndIcon ->  {
                false
            }
            else -> null
        }
    }

    /**
     * Does not consult ignoreSpacingCallback. Headers, footers and button-and-icon snippets answer
     * false; promise-time, Type19 and category-grid items answer true; all others get null.
     */
    override fun shouldApplyOffset(position: Int): Boolean? {
        val currItem = adapter.getItem(position)
        return when {
            (currItem is ImageTextSnippetDataTypeHeader) -> {
                false
            }
            (currItem is ImageTextSnippetDataTypePromiseTime) -> {
                true
            }
            (currItem is V3ImageTextSnippetDataType19) -> {
                true
            }
            (currItem is ImageTextSnippetDataTypeCategoryGrid) -> {
                true
            }
            (currItem is ImageTextSnippetDataTypeFooter) -> {
                false
            }
            currItem is TextSnippetDataTypeButtonAndIcon -> {
                false
            }
            else -> null
        }
    }
}
