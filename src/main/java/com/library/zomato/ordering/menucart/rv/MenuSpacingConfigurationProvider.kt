/*
 * Computes item decoration spacing for the menu list from the types of the adapter items at a
 * position and at its neighbour. The constructor passes BaseSpacingConfigurationProvider one
 * lambda per decision, and the companion helpers build further lambdas over the same adapter. Each
 * lambda reads the adapter when called, so results follow its current contents. Bottom spacing is
 * turned on by either a single-type check or a pair check. Its amount comes from
 * getSpacingBetweenPositions only when the pair check holds; otherwise it is betweenSpacing.
 */
package com.library.zomato.ordering.menucart.rv

import com.application.zomato.R
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.data.MenuExpandableHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ZV2ResCardCarouselData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * betweenSpacing defaults to sushi_spacing_page_side in pixels. conditionalBottomSpacing uses this
 * raw value, not the per-type override in the betweenSpacing lambda.
 */
class MenuSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { pos ->
        when {
            // V2ImageTextSnippetDataType19 items override the between-item spacing with
            // sushi_spacing_extra.
            adapter.getItem(pos) is V2ImageTextSnippetDataType19 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            else -> betweenSpacing
        }
    },
    // Bottom spacing goes under the listed types and between the listed pairs; a pair takes the
    // spacing of getSpacingBetweenPositions, the rest betweenSpacing.
    shouldApplyBottomPadding = { pos ->
        shouldAddBottomSpacing(adapter)(pos) || shouldAddBottomSpacingBetweenPositions(adapter)(pos)
    },
    shouldApplyTopPadding = { pos ->
        val previousItem = adapter.getItem(pos - 1)
        val currentItem = adapter.getItem(pos)
        currentItem is V2ImageTextSnippetDataType1 ||
                currentItem is V2ImageTextSnippetDataType59 ||
                (currentItem is ZCarouselGalleryRvData && pos == 0) ||
                (if (currentItem is HorizontalListData && getItemAt(0, currentItem.horizontalListItems) is MenuPromoV2Data) {
                    // A horizontal list led by MenuPromoV2Data gets top padding only at position 0
                    // or directly after a V2ImageTextSnippetDataType32 whose bgColor is non-null.
                    pos == 0 ||
                            ((previousItem as? V2ImageTextSnippetDataType32)?.bgColor != null)
                } else {
                    // Besides the types checked above, titles and SnippetHeaderType4DataV2 headers
                    // get top padding.
                    currentItem is TitleRvData || currentItem is SnippetHeaderType4DataV2
                })
    },
    conditionalBottomSpacing = { pos ->
        if (shouldAddBottomSpacingBetweenPositions(adapter)(pos)) getSpacingBetweenPositions(adapter, betweenSpacing)(pos) else betweenSpacing
    },
    // View holders marked with ItemMarker get no spacing.
    applyOffsetOnVH = {
        it !is ItemMarker
    }
) {
companion object {
    /**
     * This checks only the item's own type and ignores its neighbour. For example, a
     * V2ImageTextSnippetDataType19 followed by a title passes here but fails the pair check, so it
     * gets plain betweenSpacing.
     */
    private fun shouldAddBottomSpacing(adapter: UniversalAdapter): (Int) -> Boolean = { pos ->
        val currentItem = adapter.getItem(pos)
        currentItem is V2ImageTextSnippetDataType1 ||
                currentItem is V2ImageTextSnippetDataType19 ||
                currentItem is MultilineTextSnippetDataType1 ||
                currentItem is ImageTextSnippetDataType28 ||
                currentItem is ZButtonItemRendererData ||
                currentItem is ZV2ImageTextSnippetType70Data ||
                currentItem is ZV3ImageTextSnippetDataType12 ||
                currentItem is ZV3ImageTextSnippetDataType32 ||
                currentItem is ImageTextSnippetDataType35 ||
                currentItem is V2ImageTextSnippetDataType59 ||
                currentItem is ZV2ResCardCarouselData11 ||
                currentItem is ZV2ResCardVideoData11 ||
                currentItem is SnippetHeaderType4DataV2
    }

    /**
     * Returns true when the item at pos and the one at pos + 1 form a pair with custom bottom
     * spacing. A true result makes conditionalBottomSpacing use getSpacingBetweenPositions for
     * that position.
     */
    private fun shouldAddBottomSpacingBetweenPositions(adapter: UniversalAdapter): (Int) -> Boolean = { pos ->
        val firstElement = adapter.getItem(pos)
        val secondElement = adapter.getItem(pos + 1)
        when {
            // This is true whatever follows, yet getSpacingBetweenPositions has no case for this
            // type, so it falls through to betweenSpacing.
            firstElement is V2ImageTextSnippetDataType1 -> true
            // Only consecutive V2ImageTextSnippetDataType19 items form a pair, and they get
            // sushi_spacing_macro.
            firstElement is V2ImageTextSnippetDataType19 -> secondElement is V2ImageTextSnippetDataType19
            // A separator pairs with a title, a multiline text, or a list led by MenuPromoV2Data.
            // Only the first two get sushi_spacing_extra; the promo list gets betweenSpacing.
            firstElement is SeparatorItemData -> {
                when (secondElement) {
                    is TitleRvData -> true
                    is MultilineTextSnippetDataType1 -> true
                    else -> secondElement is HorizontalListData
                            && getItemAt(0, secondElement.horizontalListItems) is MenuPromoV2Data
                }
            }
            // An expandable header pairs only with a following title or multiline text, and gets
            // sushi_spacing_extra for it.
            firstElement is MenuExpandableHeaderData -> {
                secondElement is TitleRvData || secondElement is MultilineTextSnippetDataType1
            }
            // This always pairs, with the amount chosen by itemAddedFor further down.
            firstElement is MenuRecommendedItemData -> true
            // A list led by MenuRecommendedItemDataV2 pairs unless a SnippetConfigSeparatorType
            // follows. A list led by V2ImageTextSnippetDataType34 always pairs, yet gets 0 from
            // getSpacingBetweenPositions, so it has no bottom gap.
            firstElement is HorizontalRvData -> {
                (firstElement is HorizontalListData && getItemAt(0, firstElement.horizontalListItems) is MenuRecommendedItemDataV2 && secondElement !is SnippetConfigSeparatorType) ||
                        (firstElement is HorizontalListData && getItemAt(0, firstElement.horizontalListItems) is V2ImageTextSnippetDataType34)
            }
            else -> {
                // These types always pair. TabSnippetType5Data has no case in
                // getSpacingBetweenPositions and gets betweenSpacing; the rest get
                // sushi_spacing_macro or sushi_spacing_loose.
                firstElement is TabSnippetType5Data || firstElement is SnippetHeaderType4DataV2
                        || firstElement is ZV2ResCardCarouselData11
                        || firstElement is ZV2ResCardVideoData11
            }
        }
    }

    /**
     * Maps a pair to a pixel size. It is consulted only when
     * shouldAddBottomSpacingBetweenPositions holds, so its else branches matter only for pairs
     * that check accepts.
     */
    private fun getSpacingBetweenPositions(adapter: UniversalAdapter, betweenSpacing: Int): (Int) -> Int = { pos ->
        val currentElement = adapter.getItem(pos)
        val nextElement = adapter.getItem(pos + 1)
        when (currentElement) {
            is V2ImageTextSnippetDataType19,
            -> (nextElement as? V2ImageTextSnippetDataType19)?.let {
                // The value is sushi_spacing_macro when the next item is also type 19, otherwise
                // betweenSpacing.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            } ?: betweenSpacing
            is SeparatorItemData -> when (nextElement) {
                is TitleRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                is MultilineTextSnippetDataType1 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                else -> betweenSpacing
            }
            is MenuExpandableHeaderData -> when (nextElement) {
                is TitleRvData -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                is MultilineTextSnippetDataType1 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                else -> betweenSpacing
            }
            is MenuRecommendedItemData -> {
                // "linked_dish" gives sushi_spacing_femto, and any other itemAddedFor value gives
                // sushi_spacing_loose.
                currentElement.itemAddedFor.let {
                    when (it) {
                        "linked_dish" -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        else -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    }
                }
            }
            is HorizontalRvData -> {
                // Inside the horizontal branch, every case except the recommended-item list
                // returns 0, not betweenSpacing.
                when (currentElement) {
                    is HorizontalListData -> {
                        when {
                            // A list led by MenuRecommendedItemDataV2 with no separator after it
                            // gets sushi_spacing_loose.
                            getItemAt(0, currentElement.horizontalListItems) is MenuRecommendedItemDataV2 && nextElement !is SnippetConfigSeparatorType -> {
                                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                            }
                            else -> 0
                        }
                    }
                    else -> 0
                }
            }
            is SnippetHeaderType4DataV2,
            -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            is ZV2ResCardVideoData11 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            is ZV2ResCardCarouselData11 -> ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            else -> betweenSpacing
        }
    }
}
}
