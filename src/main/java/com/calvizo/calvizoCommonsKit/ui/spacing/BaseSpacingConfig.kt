/*
 * Computes the spacing and padding for each position of a list backed by a UniversalAdapter, by
 * passing one lambda per spacing question to BaseSpacingConfigurationProvider. Each lambda takes
 * an adapter position and reads the item there, often with its neighbours at position minus one
 * and plus one. It then picks a dimension resource from the item's concrete type, flags such as
 * isGridItem, bgColor and whether that item is a header. No lambda keeps state of its own. They
 * all read adapter.items when called, so results follow the current list contents. In each when
 * block the first matching branch wins, so branch order decides the outcome where several
 * conditions overlap.
 */
package com.calvizo.calvizoCommonsKit.ui.spacing

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * The adapter is captured by every lambda below and its items are re-read on every call.
 * betweenSpacing is resolved from resources once, at construction, and is the fallback for any
 * item the betweenSpacing lambda does not single out.
 */
class BaseSpacingConfig(
    adapter: UniversalAdapter,
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { currentPosition ->
        val previous = getItemAt(currentPosition - 1, adapter.items)
        val item = getItemAt(currentPosition, adapter.items)
        val next = getItemAt(currentPosition + 1, adapter.items)

        when {
            // Tested first, so a type header gets femto spacing whatever its neighbours are,
            // including when the later branches would also match.
            item is ImageTextSnippetDataTypeHeader -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)

            // For example, a Type2 snippet with no image2Data gets the smaller mini spacing, and
            // one with a second image gets base.
            item is ImageTextSnippetDataType2 -> if (item.image2Data == null) ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_mini) else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // Matches only a dashed separator sitting exactly between a Type14 and a V2Type23
            // item. It uses getDimensionPixelSize, which rounds the dimension, where the other
            // branches use getDimensionPixelOffset, which truncates.
            item is SnippetConfigSeparatorType
                    && item.type == "dashed"
                    && previous is ImageTextSnippetDataType14
                    && next is V2ImageTextSnippetDataType23
            -> ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)

            // A Type59 snippet with gradient data gets zero between-spacing. Without gradient data
            // it falls through to betweenSpacing.
            item is V2ImageTextSnippetDataType59
                    && item.gradientColorData != null
            -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)

            else -> betweenSpacing
        }
    },
    shouldApplyOffset = { current ->
        val previous = getItemAt(current - 1, adapter.items)
        val item = adapter.getItem(current)
        val next = getItemAt(current + 1, adapter.items)
        (
                item is DecorationMarker ||
                        item is SnippetConfigSeparatorType
                        && previous is ImageTextSnippetDataType14
                        && next is V2ImageTextSnippetDataType23 ||
                        item is RvMarker
                )
                && item !is ImageTextSnippetDataType12
                && item !is ImageTextSnippetDataType28
                && item !is ZRadioButton3Data
                && !(item is ImageTextSnippetDataType32 && item.bgColor != null)
                && (item as? ImageTextSnippetDataType8)?.layoutConfigData == null
    },
    shouldApplyTopPadding = {
        val previous = getItemAt(it - 1, adapter.items)
        val item = getItemAt(it, adapter.items)

        item is ImageTextSnippetDataType36Item ||
                item is InfoRailType5Data && it == 0 ||
                !(item is V2ImageTextSnippetType63Data && item.leftContainer?.bgImageData != null) && (
                        previous is HorizontalRvData && item is ZVideoShowcaseSnippetData ||
                                item is GridItemAware && item.isGridItem && item.isFirstRowItem && item is ImageTextSnippetDataType43 && item.position == 0 ||
                                item is BgColorAware && item.bgColor != null ||
                                previous is BgColorAware && previous.bgColor != null && (item as? BgColorAware)?.bgColor == null && previous !is ImageTextSnippetDataTypeHeader
                        )
    },
    shouldApplyBottomPadding = {
        val item = getItemAt(it, adapter.items)
        val next = getItemAt(it + 1, adapter.items)

        when {
            // Returning false here removes the bottom padding for every accordion Type3 item.
            item is ZAccordionSnippetDataType3 -> false
            // Uses the same bgImageData test as the top padding, conditional top spacing and
            // conditional bottom spacing rules, so the Type63 item gets uniform treatment on all
            // sides.
            item is V2ImageTextSnippetType63Data && item.leftContainer?.bgImageData != null -> false
            // A separator directly above an accordion loses its bottom padding too, so neither
            // item of that pair adds bottom padding.
            item is SnippetConfigSeparatorType && next is ZAccordionSnippetDataType3 -> false
            else -> true
        }
    },
    conditionalBottomSpacing = getHorizontalSpacing@{ currentPosition ->
        val item = getItemAt(currentPosition, adapter.items)
        // Only the following item is examined here, never the previous one; the current item and
        // the next one drive every branch below.
        val next = getItemAt(currentPosition + 1, adapter.items)
        // This is null unless the item is a HorizontalListData. A null value passes every later
        // "!is" test.
        val firstItemHorizontalItemData = if (item is HorizontalListData) getItemAt(0, item.horizontalListItems) else null
        // Same lookup for the following item; used to detect a list that begins with a V2Type57
        // snippet.
        val nextFirstItemHorizontalItemData = if (next is HorizontalListData) getItemAt(0, next.horizontalListItems) else null

        // Branches are checked top to bottom. The large branch with the nested if-chain catches
        // almost everything. The final else giving base spacing is reached only when the next item
        // is an ImageTextSnippetDataType40 and either the current item's first horizontal child or
        // the next item is a V2Type57. Both halves of that OR must be false.
        when {
            // For example, a Type32 followed by a Type43 grid item gets loose spacing. A Type32
            // followed by any other grid item gets extra.
            item is ImageTextSnippetDataType32 && next is GridItemAware && next.isGridItem -> if (next is ImageTextSnippetDataType43) {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            } else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

            // This branch and the three below treat any of the three header kinds from
            // isHeaderData alike. The gap then depends only on the kind of grid or rail item that
            // follows.
            item.isHeaderData() && next is ImageTextSnippetDataType10 && next.isGridItem -> ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_page_side)

            // Same pattern as above, but a grid Type3 after a header gets extra rather than
            // page-side spacing.
            item.isHeaderData() && next is ImageTextSnippetDataType3 && next.isGridItem -> ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_extra)

            // Any horizontal rail right after a header gets page-side spacing, whatever the rail
            // contains. This branch is therefore checked before the Type36 and V2Type57 rail
            // checks further down.
            item.isHeaderData() && next is HorizontalRvData -> ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_page_side)

            // Requires the next item to be a grid item and a Type2 at once. A non-grid Type2 after
            // a header falls through to the later branches.
            item.isHeaderData() && next is GridItemAware && next.isGridItem && next is ImageTextSnippetDataType2 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
            }

            // Consecutive Type14 items get only nano bottom spacing. The top spacing lambda
            // separately gives a Type14 with a Type14 neighbour extra top spacing.
            item is ImageTextSnippetDataType14 && next is ImageTextSnippetDataType14 -> ResourceHelper.getDimensionPixelOffset(
                R.dimen.sushi_spacing_nano)

            // Only the last row of a Type43 grid gets the large alone spacing. Earlier rows fall
            // through and usually end at zero.
            item is ImageTextSnippetDataType43 && item.isGridItem && item.isLastRowItem -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            // A button followed by any header kind gets alone spacing below it.
            item is ZButtonItemRendererData && next.isHeaderData() ->{
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            }

            (firstItemHorizontalItemData !is V2ImageTextSnippetDataType57 && next !is V2ImageTextSnippetDataType57) || next !is ImageTextSnippetDataType40 -> {

                // Matches a header followed by a V2Type57, either directly or as the first child
                // of a HorizontalListData. Both paths give page-side spacing.
                if (item.isHeaderData() &&
                    ((next is HorizontalListData && nextFirstItemHorizontalItemData is V2ImageTextSnippetDataType57) || next is V2ImageTextSnippetDataType57)
                ) {
                    // In this nested chain only the first matching condition applies. The else
                    // block at the end is reached only when none of the listed pairs match.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                } else if (item is HorizontalRvData && !next.isHeaderData()) {
                    // Because && binds tighter than ||, this reads as (grid item) or (restaurant
                    // card Type3). Either way the rail gets a size_20 gap; any other non-header
                    // follower gets mini.
                    if (next is GridItemAware && next.isGridItem || next is V2RestaurantCardDataType3) {
                        // The rail-then-header case is excluded by the enclosing condition and is
                        // handled near the end, where it gets extra.
                        ResourceHelper.getDimensionPixelOffset(R.dimen.size_20)
                    } else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                } else if (item is GridItemAware && item.isGridItem && !item.isLastRowItem && item is ImageTextSnippetDataType3) {
                    // Rows of a Type3 grid other than the last get page-side spacing between them.
                    // The last row falls through to later checks.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                } else if (item is GridItemAware && item.isGridItem && !item.isLastRowItem && item is ImageTextSnippetDataType13) {
                    // Same rule as the Type3 grid above, applied to Type13 grid rows.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                } else if (item is GridItemAware && item.isGridItem && item.isLastRowItem && item is ImageTextSnippetDataType2 && next.isHeaderData()) {
                    // Only a last-row Type2 grid item directly followed by a header gets the
                    // larger size_36 gap.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.size_36)
                } else if (
                item.isHeaderData() && (next is V2RestaurantCardDataType3 || next is ImageTextSnippetDataType13) ||
                item is BgColorAware && item.bgColor != null&& item !is ImageTextSnippetDataTypeHeader ) {
                    // Covers two cases: a header followed by a restaurant card or Type13, and any
                    // non-header item with a background colour. A coloured block therefore always
                    // ends with extra spacing once this chain is reached.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                } else if (item is TagLayoutDataType1) {
                    // Any tag layout gets page-side spacing below it, regardless of what follows.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                } else if (
                item.isHeaderData() && next is BgColorAware && next.bgColor != null
                ) {
                    // A header directly above a coloured item gets extra spacing. This mirrors the
                    // extra top spacing that coloured items receive.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                } else if (item is ZCarouselGalleryRvData && next.isHeaderData()) {
                    // These three branches reuse the general between-snippets dimension for
                    // specific pairs.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
                } else if (item is SimpleRestaurantCardType1 && next is SnippetConfigSeparatorType) {
                    // This branch and the next are symmetric, so a separator next to a simple
                    // restaurant card gets the same gap on either side.
                    ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
                } else if (item is SnippetConfigSeparatorType && next is SimpleRestaurantCardType1) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.snippets_between_spacing)
                }
                else {
                    // Looks at the first child of a HorizontalRvData. This is a different type
                    // from the HorizontalListData checked earlier, and it is null for any other
                    // item.
                    val horizontalListItemsItem = ((item as? HorizontalRvData)?.horizontalListItems?.let { getItemAt(0, it) })
                    // A rail starting with a Type36 item gets base spacing below. The top spacing
                    // lambda gives the same rail femto spacing above.
                    if (horizontalListItemsItem is ImageTextSnippetDataType36) {
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    } else {
                        // The checks from here on use labelled returns, which exit the whole
                        // lambda at once. The first matching if wins and the when below is
                        // skipped.
                        if (item.isHeaderData()) {
                            // A header followed by a rail whose first child is a Type36 gets extra
                            // spacing.
                            val horizontalListItemsItem2 = ((next as? HorizontalRvData)?.horizontalListItems?.let { getItemAt(0, it) })
                            if (horizontalListItemsItem2 is ImageTextSnippetDataType36) {
                                return@getHorizontalSpacing ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            }
                        }

                        // Order history Type2 items always get extra spacing below, whatever
                        // follows.
                        if (item is OrderHistorySnippetType2Data) {
                            return@getHorizontalSpacing ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                        }

                        // Consecutive Type60 items, and a header directly before a Type60, both
                        // get base spacing.
                        if (item is V2ImageTextSnippetType60Data && next is V2ImageTextSnippetType60Data) {
                            return@getHorizontalSpacing ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }

                        if (item.isHeaderData() && next is V2ImageTextSnippetType60Data) {
                            return@getHorizontalSpacing ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        }
                        // A V2Type57 followed by a button gets only macro spacing.
                        if (item is V2ImageTextSnippetDataType57 && next is ZButtonItemRendererData) {
                            return@getHorizontalSpacing ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }

                        // A Type63 item with a background image gets only femto spacing below,
                        // matching its femto top spacing and disabled bottom padding.
                        if (item is V2ImageTextSnippetType63Data && item.leftContainer?.bgImageData != null) {
                            return@getHorizontalSpacing ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        }


                        when {
                            // Final fallback checks. Anything not matched here gets dimen_0, so
                            // most item pairs receive no conditional bottom spacing.
                            item is HasRightButton && next is TabSnippetType3Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            // This is the rail-then-header case excluded earlier, now given extra
                            // spacing.
                            item is HorizontalRvData && next.isHeaderData() -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            // Consecutive non-grid Type13 items get extra spacing. Grid Type13
                            // rows other than the last were already handled above.
                            item is ImageTextSnippetDataType13 && next is ImageTextSnippetDataType13 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                            // A type header gets femto spacing below, matching the femto
                            // between-spacing it gets first in the betweenSpacing lambda.
                            item is ImageTextSnippetDataTypeHeader -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
                        }
                    }
                }
            }

            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
    },
    conditionalTopSpacing = { currentPosition ->
        val previous = getItemAt(currentPosition - 1, adapter.items)
        val item = getItemAt(currentPosition, adapter.items)
        val next = getItemAt(currentPosition + 1, adapter.items)

        when {
            // The two position-0 cases come first, so an info rail or Type59 at the very top gets
            // its own spacing. Further down the list it gets the generic rules.
            item is InfoRailType5Data && currentPosition == 0 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            // At position 0 a Type59 gets base top spacing. At any other position it falls
            // through.
            item is V2ImageTextSnippetDataType59 && currentPosition == 0 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // The first grid row of a Type43 whose position is 0 gets only mini top spacing. The
            // same condition also enables top padding in shouldApplyTopPadding.
            item is GridItemAware && item.isGridItem && item.isFirstRowItem && item is ImageTextSnippetDataType43 && item.position == 0 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            (item is ImageTextSnippetDataType14
                    && (previous is ImageTextSnippetDataType14
                    || next is ImageTextSnippetDataType14)) -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            // Gives the same extra value as the final else. It still matters because it is checked
            // before the femto and base branches below, so a coloured item keeps extra spacing
            // even when it is also a Type36 rail or a Type63 with an image.
            item is BgColorAware && item.bgColor != null && item !is ImageTextSnippetDataTypeHeader -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // The first uncoloured item after a coloured one also gets extra spacing, ahead of the
            // narrower branches below.
            previous is BgColorAware && previous.bgColor != null && (item as? BgColorAware)?.bgColor == null -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // A rail starting with a Type36 item sits almost flush, with femto spacing above it.
            item is HorizontalRvData && item.horizontalListItems?.let { getItemAt(0, it) } is ImageTextSnippetDataType36 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            // A Type63 item with a background image gets femto spacing on top as well as below.
            item is V2ImageTextSnippetType63Data && item.leftContainer?.bgImageData != null -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
            // A video showcase directly after a rail gets base spacing. The same pair also turns
            // on top padding.
            previous is HorizontalRvData && item is ZVideoShowcaseSnippetData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
    },
    applyOffsetOnVH = { holder ->
        holder is ItemMarker
    },
    bottomPaddingForRow = { _, _, _, bottomSpacingLambda ->
        null
    },
    conditionalEdgeSpacing = { currentPosition, itemPosition, spanSize, itemCount, _ ->
        val item = getItemAt(currentPosition, adapter.items)
        when (item) {
            is ZV2ImageTextSnippetDataType27 -> {
                // For Type27 the first and last items in the row get the larger base margin on
                // their outer side. Items in between get the small margin on both sides.
                val margin = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // The small margin reuses the pancake_radius dimension.
                val smallMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.pancake_radius)
                // For example, with itemCount 4 and spanSize 1: position 0 gives (margin, small),
                // position 3 gives (small, margin), and positions 1 and 2 give (small, small).
                // Position 0 is tested first, so a single item filling the span gets (margin,
                // small).
                if (itemPosition==0) Pair(margin, smallMargin) else if (itemPosition == itemCount - spanSize) Pair(smallMargin, margin) else Pair(smallMargin, smallMargin)
            }
            is InfoRailType5Data -> if (item.bgColor != null || item.gradientColorData != null) {
                // An info rail with a background colour or gradient gets zero edge spacing.
                // Without either it returns null, like every type not listed here.
                Pair(0, 0)
            } else null

            is V2ImageTextSnippetDataType10 -> {
                // V2Type10 items get the same femto edge spacing on both sides at every position.
                Pair(ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto))
            }
            else -> null
        }
    },
    conditionBottomSpacingOnVH = {
        val item =
            ((it.itemView as? ZV2ImageTextSnippetType22))
        if (item != null) ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else null
    }
) {
    // Lives in the companion so the constructor lambdas can call it before the instance exists.
    companion object {
        /**
         * Groups the three header kinds for the spacing rules. The receiver is nullable and an
         * "is" test on null is false, so a null item counts as not a header.
         */
        fun UniversalRvData?.isHeaderData() = this is SectionHeaderVR.Data || this is TitleRvData || this is SnippetHeaderType2Data
    }
}
