/*
 * Computes a pixel spacing for the item at an adapter position by reading that item and its
 * previous and next neighbours from adapter.items. The rules run as an ordered chain of type and
 * field checks, and the first match returns, so moving a check changes which spacing wins when
 * several could apply. Background and header tests go through HomeSpacingConfigV2.helpers, and
 * each value comes from ResourceHelper.getDimensionPixelOffset. When no rule matches, a non-first
 * item gets sushi_spacing_extra, a first pill or tab snippet also gets extra, and any other first
 * item gets sushi_spacing_macro.
 */
package com.library.zomato.ordering.home

import com.application.zomato.R
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer
import com.zomato.commons.helpers.ResourceHelper

class SpacingByPosition(private val adapter: UniversalAdapter) : (Int) -> Int? {
    override fun invoke(position: Int): Int? {
        // These three lookups feed every rule below; a rule on prevItem or nextItem matches only
        // when its lookup returns an item of the tested type.
        val currentItem = getItemAt(position, adapter.items)
        val prevItem = getItemAt(position - 1, adapter.items)
        val nextItem = getItemAt(position + 1, adapter.items)
        // If previous item is a view pager and current item is an image snippet
        if (prevItem is ZViewPagerV2Data && (currentItem is V2ImageTextSnippetDataType53 || currentItem is V3ImageTextSnippetDataType31)) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
        // If neighbour of image snippet is res-card
        else if (currentItem is ImageTextSnippetDataType13 && prevItem is ZV2ResCardData11) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
        // If current item is image snippet
        else if (currentItem is ImageTextSnippetDataType40) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        }
        // If current item is res-card
        else if (currentItem is ZV2ResCardData11) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        // Any item after a type 4 header gets femto unless one of the four rules above already
        // matched; for example, a type 40 snippet after a header still gets macro from its own
        // rule.
        val h4Prev = prevItem is SnippetHeaderType4DataV2
        if (h4Prev) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        } else {
            // For a header not preceded by another header, a coloured predecessor wins over a
            // coloured header, and only when neither is coloured does the predecessor's type pick
            // the spacing.
            if (currentItem is SnippetHeaderType4DataV2 && !h4Prev) {
                // isWhiteOrNoBackground decides what counts as coloured; when it reports false for
                // the previous item, the header gets loose spacing even if the header itself is
                // coloured.
                if (prevItem is BgColorAware && !HomeSpacingConfigV2.helpers.isWhiteOrNoBackground(prevItem)) {
                    return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                }
                if (currentItem is BgColorAware && !HomeSpacingConfigV2.helpers.isWhiteOrNoBackground(currentItem)) {
                    return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                } else {
                    // For example, a header after a HorizontalPillRvData gets femto, after a type
                    // 59 snippet macro, and after any other item dimen_14.
                    return when (prevItem) {
                        is HorizontalPillRvData -> {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        }
                        is V2ImageTextSnippetDataType59 -> {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        }
                        else -> {
                            ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_14)
                        }
                    }
                }
            } else if (currentItem is InfoRailType5Data && position == 0) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            } else if (currentItem is TabSnippetType3Data && position == 0) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
        }
        // Type 59 at the top with a second button
        if (currentItem is V2ImageTextSnippetDataType59 && position == 0 && currentItem.button2Data != null) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        // Type 59 at the top
        else if (currentItem is V2ImageTextSnippetDataType59 && position == 0) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
        // First type 43 item in the first grid row
        if (currentItem is GridItemAware && currentItem.isGridItem && currentItem.isFirstRowItem &&
            currentItem is ImageTextSnippetDataType43 && currentItem.position == 0
        ) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        }
        // View pager
        else if (currentItem is ZViewPagerV2Data) {
            // A view pager returns from this branch in every case: base after a horizontal list,
            // extra after an overlay list, and dimen_0 after anything else.
            if (prevItem is HorizontalRvData) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }
            if (prevItem is HorizontalOverlayRvData) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
        }
        // Error snippet as the only item
        else if (currentItem is ErrorType1Renderer.ErrorType1RVData && position == 0 && nextItem == null) {
            // Matches only when the error snippet is at position 0 and the next item is null, so
            // it is treated as the sole entry and gets size_56.
            return ResourceHelper.getDimensionPixelOffset(R.dimen.size_56)
        }
        // Type 14 next to another type 14
        else if (currentItem is ImageTextSnippetDataType14) {
            // A type 14 snippet with no type 14 neighbour on either side does not return here and
            // continues to the background and default rules.
            if (prevItem is ImageTextSnippetDataType14 || nextItem is ImageTextSnippetDataType14) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
        }
        // Background colour transition
        if (currentItem is BgColorAware && (currentItem as? BgColorAware)?.bgColor != null) {
            // Any item carrying its own background colour gets extra spacing, including one that
            // follows another coloured item.
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        // This is the opposite transition: a coloured predecessor followed by an item without a
        // colour, or by an item that is not BgColorAware at all, since the safe cast then yields
        // null.
        if (prevItem is BgColorAware && prevItem.bgColor != null &&
            ((currentItem as? BgColorAware)?.bgColor == null)
        ) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        if (currentItem is HorizontalRvData) {
            // Only the first child of the horizontal list is inspected; a null list skips the
            // check.
            val firstItem = currentItem.horizontalListItems?.let { getItemAt(0, it) }
            if (firstItem is ImageTextSnippetDataType36) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
        }

        if (currentItem is V2ImageTextSnippetType63Data) {
            val leftData = currentItem.leftContainer
            // A type 63 snippet gets femto only when its left container exists and has a
            // background image.
            if (leftData?.bgImageData != null) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
        }
        // Video showcase after a horizontal list
        if (prevItem is HorizontalRvData && currentItem is ZVideoShowcaseSnippetData) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
        // Gradient transition
        if (currentItem is GradientDataProvider && (currentItem as? GradientDataProvider)?.gradientColorData != null) {
            // An item with its own gradient gets extra spacing, mirroring the background colour
            // rule above.
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        if (prevItem is GradientDataProvider) {
            // The overlay list case must be tested before the generic one below, because both
            // conditions hold for it; if they were swapped, loose spacing would never be returned.
            if ((prevItem as? GradientDataProvider)?.gradientColorData != null &&
                (prevItem is HorizontalOverlayRvData) && getItemAt(0, prevItem.horizontalListItems) is V2ImageTextSnippetDataType19 &&
                (currentItem as? GradientDataProvider)?.gradientColorData == null
            ) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }
            // For example, a gradient list followed by a plain snippet gets extra spacing here,
            // and a current item that is not a GradientDataProvider also counts as plain.
            if ((prevItem as? GradientDataProvider)?.gradientColorData != null &&
                (currentItem as? GradientDataProvider)?.gradientColorData == null
            ) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
        }
        // Pills after a tab snippet
        if (prevItem is TabSnippetType6Data && currentItem is HorizontalPillRvData) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        // Header after an accordion or promo snippet
        if (HomeSpacingConfigV2.helpers.isHeaderData(currentItem)) {
            // A header after a type 7 accordion or a type 2 promo snippet gets dimen_18; headers
            // after other items continue to the defaults.
            if (prevItem is AccordionSnippetDataType7 || prevItem is PromoSnippetDataType2) {
                return ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)
            }
        }
        // Default spacing for items that are not first
        if (position != 0 && (currentItem as? PositionAware)?.position != 0) {
            // An item that is not PositionAware casts to null, which is not 0, so only the adapter
            // position counts; for example, an item at adapter position 5 gets extra, while one
            // there whose own position is 0 falls through.
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        // Only first items reach this point: pills and tab snippets still get extra, while every
        // other item at the top gets macro.
        if (currentItem is HorizontalPillRvData || currentItem is BaseTabSnippet) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
        return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }
}
