/*
 * Answers yes or no for one position in a UniversalAdapter list, based on the type of the item
 * there, the types of its neighbours and a few of their fields. A single when returns on the first
 * branch that matches, so branch order is part of the rule: an earlier specific pair overrides a
 * broader later test, such as the first-position or background-colour checks. Several grid cases
 * look at the item returned by HomeSpacingConfigV2.helpers.findLastContentItem and at the first
 * entry of its horizontalListItems. A position that no branch catches gets true.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.GridItemAware
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.base.UniversalLoadMoreRenderer
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.V3ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Renderer

/**
 * Implements (Int) -> Boolean, so an instance is called like a function with a position. It keeps
 * only the adapter and reads adapter.items on every call, so its answers follow the list as it
 * changes.
 */
internal class HomeSpacingPredicate3(private val adapter: UniversalAdapter) : (Int) -> Boolean {
    override fun invoke(itemPosition: Int): Boolean {
        // All three lookups read the same list. Later tests treat a null neighbour as a missing
        // one, as in the single-item error case below.
        val currentItem = getItemAt(itemPosition, adapter.items)
        val previousItem = getItemAt(itemPosition - 1, adapter.items)
        val nextItem = getItemAt(itemPosition + 1, adapter.items)

        when {
            // Checked first, so a res card right after a pill row gets false even though the
            // broader res card rule below would give true.
            currentItem is ZV2ResCardData11 && previousItem is HorizontalPillRvData -> return false

            previousItem is ZViewPagerV2Data && currentItem is V3ImageTextSnippetDataType31 -> {
                return true
            }

            previousItem is ZViewPagerV2Data && currentItem is V2ImageTextSnippetDataType53 -> {
                return true
            }
            // A type13 or type40 item right after a res card gets true. HomeSpacingPredicate4 also
            // gives true to a type13 or type40 item followed by a res card.
            currentItem is ImageTextSnippetDataType13 && previousItem is ZV2ResCardData11 -> {
                return true
            }
            currentItem is ImageTextSnippetDataType40 && previousItem is ZV2ResCardData11 -> {
                return true
            }

            // A res card gets true here only when it opens a run. After another res card, a
            // SnippetHeaderType4DataV2 or a ZTextViewItemRendererData, it falls through to the
            // later tests. For res cards at 4, 5 and 6 after a ZViewPagerV2Data at 3, only
            // position 4 matches here.
            currentItem is ZV2ResCardData11 && previousItem !is  SnippetHeaderType4DataV2
                    && previousItem !is ZV2ResCardData11 && previousItem !is ZTextViewItemRendererData-> {
                return true
            }

            // Only the first of several consecutive type4 headers gets true here; each following
            // one falls through.
            currentItem is SnippetHeaderType4DataV2 && previousItem !is SnippetHeaderType4DataV2->{
                return true
            }

            currentItem is TagLayoutDataType5 -> {
                return false
            }

            currentItem is ImageTextSnippetDataType36Item -> {
                return true
            }

            currentItem is InfoRailType5Data && itemPosition == 0 -> {
                return true
            }

            currentItem is ZViewPagerV2Data -> {
                return true
            }

            // An error item alone in the list, at position 0 with nothing after it, gets true.
            currentItem is ErrorType1Renderer.ErrorType1RVData && itemPosition == 0
                    && nextItem == null -> {
                return true
            }

            // Placed ahead of the first-position rule further down, which would otherwise return
            // true for this item at position 0.
            currentItem is VideoSnippetDataType4 && itemPosition == 0 -> {
                return false
            }

            // A separator right after a type79 item gets false. HomeSpacingPredicate4 also gives
            // false to a separator placed right before a type79 item.
            currentItem is SnippetConfigSeparatorType && previousItem is V2ImageTextSnippetType79Data -> {
                return false
            }

            // Only the left container's bgImageData decides this case. HomeSpacingPredicate4
            // returns false for the same item.
            currentItem is V2ImageTextSnippetType63Data &&
                    currentItem.leftContainer?.bgImageData != null -> {
                return false
            }

            // A video showcase right after a horizontal list gets true. The gradient and grid
            // tests below use safe casts, so an item that does not implement GradientDataProvider,
            // GridItemAware or BgColorAware simply fails them. The grid cases need a first-row
            // grid item whose findLastContentItem result is a HorizontalOverlayRvData, and then
            // check that result's gradient, its bgColor or its first list entry.
            previousItem is HorizontalRvData && currentItem is ZVideoShowcaseSnippetData -> {
                return true

            }

            (currentItem as? GradientDataProvider)?.gradientColorData != null -> return true


            (currentItem as? GridItemAware)?.isGridItem == true &&
                    (currentItem as GridItemAware).isFirstRowItem &&
                    HomeSpacingConfigV2.helpers
                            .findLastContentItem(itemPosition, adapter.items)
                            is HorizontalOverlayRvData &&
                    (HomeSpacingConfigV2.helpers.findLastContentItem(itemPosition, adapter.items)
                            as? GradientDataProvider)?.gradientColorData != null -> return true

            (currentItem as? GridItemAware)?.isGridItem == true &&
                    (currentItem as GridItemAware).isFirstRowItem &&
                    HomeSpacingConfigV2.helpers
                            .findLastContentItem(itemPosition, adapter.items)
                            is HorizontalOverlayRvData &&
                    (HomeSpacingConfigV2.helpers
                            .findLastContentItem(itemPosition, adapter.items)
                            as? BgColorAware)?.bgColor != null -> return true


            (previousItem as? GradientDataProvider)?.gradientColorData != null &&
                    (currentItem as? GradientDataProvider)?.gradientColorData == null -> return true

            // A pill row right after a type6 tab gets true here, while HomeSpacingPredicate4 gives
            // the same pill row false.
            previousItem is TabSnippetType6Data && currentItem is HorizontalPillRvData -> return true

            // Looks two places back. For a tab, a pill row and a load-more item at positions 3, 4
            // and 5, position 5 gets true.
            getItemAt(itemPosition - 2, adapter.items) is TabSnippetType6Data &&
                    previousItem is HorizontalPillRvData &&
                    currentItem is UniversalLoadMoreRenderer.LoadMoreRendererData -> return true

            (currentItem as? GridItemAware)?.isGridItem == true &&
                    (currentItem as GridItemAware).isFirstRowItem &&
                    HomeSpacingConfigV2.helpers
                            .findLastContentItem(itemPosition, adapter.items)
                            is HorizontalOverlayRvData &&
                    getItemAt(
                        0,
                        (HomeSpacingConfigV2.helpers
                                .findLastContentItem(itemPosition, adapter.items)
                                as? HorizontalOverlayRvData)
                                ?.horizontalListItems
                    ) is V2ImageTextSnippetDataType69 -> return true

            // A header, as judged by HomeSpacingConfigV2.helpers.isHeaderData, gets true when it
            // follows an AccordionSnippetDataType7 or a PromoSnippetDataType2.
            // HomeSpacingPredicate4 gives those accordion items false, and gives the promo false
            // unless both of its flags are true.
            HomeSpacingConfigV2.helpers.isHeaderData(currentItem) &&
                    (previousItem is AccordionSnippetDataType7 ||
                            previousItem is PromoSnippetDataType2) -> return true


            (currentItem as? GridItemAware)?.isGridItem == true &&
                    (currentItem as GridItemAware).isFirstRowItem &&
                    HomeSpacingConfigV2.helpers
                            .findLastContentItem(itemPosition, adapter.items)
                            is HorizontalOverlayRvData
                    &&
                    getItemAt(
                        0,
                        (HomeSpacingConfigV2.helpers
                                .findLastContentItem(itemPosition, adapter.items)
                                as? HorizontalOverlayRvData)
                                ?.horizontalListItems
                    ) is V2ImageTextSnippetDataType19
            -> return false


            (itemPosition == 0 || (currentItem as? PositionAware)?.position == 0) &&
                    currentItem !is HorizontalPillRvData && currentItem !is BaseTabSnippet
                    && currentItem !is V2ImageTextSnippetDataType53
                    && currentItem !is V3ImageTextSnippetDataType31 -> return true

            (currentItem as? GridItemAware)?.isGridItem == true &&
                    (currentItem as GridItemAware).isFirstRowItem &&
                    currentItem is ImageTextSnippetDataType43 &&
                    currentItem.position == 0 -> return true


            (currentItem as? BgColorAware)?.bgColor != null -> return true

            (previousItem as? BgColorAware)?.bgColor == null -> return false

            (currentItem as? BgColorAware)?.bgColor != null || previousItem is SnippetHeaderType3Data ||currentItem is FooterSnippetType2Data -> return false


        }
        // Given the last three tests, this is reached only when the current item has no non-null
        // bgColor and the previous item has one. The previous item must also not be a
        // SnippetHeaderType3Data, and the current item must not be a FooterSnippetType2Data.
        return true
    }
}
