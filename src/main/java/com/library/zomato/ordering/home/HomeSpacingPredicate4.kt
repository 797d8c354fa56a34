/*
 * Answers yes or no for a position in the same kind of adapter list, looking mainly at the item
 * there and the one after it, while HomeSpacingPredicate3 looks back. The first matching branch of
 * one when returns. Since the default is true, every false comes from a listed type or pair. For
 * PromoSnippetDataType2 and PromoSnippetDataType3, the answer comes from the item's own
 * isAccordionChild and shouldApplyBottomPadding flags.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType2
import com.library.zomato.ordering.offerwall.data.PromoSnippetDataType3
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.TabSnippetType6Data
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

/**
 * Like HomeSpacingPredicate3, this is a callable (Int) -> Boolean that holds only the adapter and
 * reads adapter.items on each call.
 */
internal class HomeSpacingPredicate4(private val adapter: UniversalAdapter) : (Int) -> Boolean {
    override fun invoke(itemPosition: Int): Boolean {
        // previousItem is used only to spot a tab at the top of the list and a pill row right
        // after a tab.
        val previousItem = getItemAt(itemPosition - 1, adapter.items)
        val currentItem = getItemAt(itemPosition, adapter.items)
        val nextItemType = getItemAt(itemPosition + 1, adapter.items)
        when {
            currentItem is ImageTextSnippetDataType13 && nextItemType is ZV2ResCardData11 -> {
                return true
            }

            currentItem is ImageTextSnippetDataType40&& nextItemType is ZV2ResCardData11 -> {
                return true
            }

            // An accordion type3 item gets false, and so does a separator placed right before one,
            // further down.
            currentItem is ZAccordionSnippetDataType3 -> {
                return false
            }
            currentItem is V2ImageTextSnippetType63Data && currentItem.leftContainer?.bgImageData != null -> {
                return false
            }


            currentItem is SnippetConfigSeparatorType && nextItemType is V2ImageTextSnippetType79Data -> {
                return false
            }

            currentItem is SnippetConfigSeparatorType && nextItemType is ZAccordionSnippetDataType3 -> {
                return false
            }

            // A null previousItem marks a tab that opens the list, and only that case gets false
            // here.
            previousItem == null && currentItem is TabSnippetType6Data -> return false

            previousItem is TabSnippetType6Data && currentItem is HorizontalPillRvData -> return false

            // Overlay lists are told apart by the first entry of horizontalListItems. A type69
            // first entry gives false, and a type19 or type1 first entry gives true. These win
            // over the next-item test below, so an overlay starting with type19 that is followed
            // by another overlay still returns true.
            currentItem is HorizontalOverlayRvData &&
                    getItemAt(0, (currentItem as? HorizontalOverlayRvData)?.horizontalListItems)
                    is V2ImageTextSnippetDataType69 -> {
                return false
            }

            currentItem is HorizontalOverlayRvData &&
                    getItemAt(0, currentItem.horizontalListItems)
                    is V2ImageTextSnippetDataType19 -> {
                return true
            }

            currentItem is HorizontalOverlayRvData &&
                    getItemAt(0, currentItem.horizontalListItems)
                    is V2ImageTextSnippetDataType1 -> {
                return true
            }



            // Reached only by an overlay whose first entry is none of those three types.
            currentItem is HorizontalOverlayRvData && nextItemType is HorizontalOverlayRvData -> {
                return false
            }

            currentItem is SnippetHeaderType3Data -> {
                return false
            }


            (currentItem is HorizontalRvData) && nextItemType is FooterSnippetType2Data -> {
                return false
            }

            currentItem is AccordionSnippetDataType7 -> {
                return false
            }

            currentItem is PromoSnippetDataType2 -> {
                // Both flags must be exactly true; a null or false in either one gives false. This
                // branch sits above the tag test, so the flags decide even when a tag layout
                // follows.
                return currentItem.isAccordionChild == true && currentItem.shouldApplyBottomPadding == true
            }

            // Any item followed by a TagLayoutDataType5 gets false, unless a branch above already
            // settled it. HomeSpacingPredicate3 also gives the tag layout item itself false.
            nextItemType is TagLayoutDataType5 -> {
                return false
            }

            // Uses the same flag rule as PromoSnippetDataType2. Because it comes after the tag
            // test, a type3 promo followed by a tag layout gets false whatever its flags are.
            currentItem is PromoSnippetDataType3 -> {
                return currentItem.isAccordionChild == true && currentItem.shouldApplyBottomPadding == true
            }

        }

        // Every type not listed above, with no tag layout after it, gets true. For example, a
        // ZV2ResCardData11 followed by another res card reaches this line.
        return true
    }
}
