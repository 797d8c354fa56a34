/*
 * Picks a pixel spacing for an adapter position from dimension resources, based on the item there
 * and the item right after it, so spacing depends on how neighbouring rows pair up. Rules are
 * checked in order and the first match decides. Two items of the same snippet type in a row get
 * extra spacing, while any unmatched pair gets macro spacing. Nothing is cached: the adapter's
 * items are looked up again on each call.
 */
package com.library.zomato.ordering.searchv14

import com.application.zomato.R
import com.library.zomato.ordering.home.HomeSpacingConfigV2
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.data.Version
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// Spacing for the item at a position, chosen from that item and the one after it.
internal class SpacingResolver(private val fragment: AutoSuggestionV14Fragment) : Function1<Int, Int> {
    override fun invoke(position: Int): Int {
        val item1 = getItemAt<UniversalRvData>(position, fragment.adapter?.items)
        val item2 = getItemAt<UniversalRvData>(position + 1, fragment.adapter?.items)

        // The lite-version check comes first, so a lite generic row always gets micro spacing.
        // This holds even when the next item is a header that would otherwise give it extra
        // spacing in the generic-row branch below.
        return when {
            (item1 as? AutoSuggestionGenericRenderer.Data)?.aditionalInfo?.version == Version.LITE -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
            }
            // Two consecutive order-history snippets get extra spacing between them. A single one
            // followed by anything else falls through.
            item1 is OrderHistorySnippetType2Data && item2 is OrderHistorySnippetType2Data -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // Only the first element of the horizontal list is checked. A row that starts with an
            // ImageTextSnippetDataType43 and is followed by a title gets femto spacing. A null
            // list fails the check.
            item1 is HorizontalRvData && item1.horizontalListItems?.let { getItemAt<UniversalRvData>(0, it) } is ImageTextSnippetDataType43 && item2 is TitleRvData -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            }
            item1 is TagLayoutDataType1 && item2 is TitleRvData -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            }
            // A generic row followed by an item that HomeSpacingConfigV2 treats as header data
            // gets extra spacing. Otherwise the row continues to the later branches.
            item1 is AutoSuggestionGenericRenderer.Data && HomeSpacingConfigV2.isHeaderData(item2) -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }
            // A tag layout followed by a title has already matched femto spacing above, so only
            // other tag layouts get base spacing here.
            item1 is AutoSuggestionSectionHeaderRenderer.Data || item1 is TagLayoutDataType1 || item1 is ZTextViewItemRendererData -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }
            // A pill row gets femto spacing only when the next row is a lite generic suggestion.
            item1 is HorizontalPillRvData && (item2 as? AutoSuggestionGenericRenderer.Data)?.aditionalInfo?.version == Version.LITE -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            }
            // A title gets extra spacing when followed by a type30 snippet here, or by a tag
            // layout in the next branch.
            item1 is TitleRvData && item2 is ImageTextSnippetDataType30 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }
            item1 is TitleRvData && item2 is TagLayoutDataType1 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }
            // This branch and the next three give extra spacing between two items of the same
            // snippet type, for example two type23 snippets in a row.
            item1 is V2ImageTextSnippetDataType23 && item2 is V2ImageTextSnippetDataType23 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }
            item1 is V2RestaurantCardDataType8 && item2 is V2RestaurantCardDataType8 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }
            item1 is V3ImageTextSnippetDataType15 && item2 is V3ImageTextSnippetDataType15 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }
            item1 is ImageTextSnippetDataType30 && item2 is ImageTextSnippetDataType30 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }
            else -> {
                // Fallback for any pair no branch above matched. For example, a type30 snippet
                // followed by a title fails every check and gets macro spacing.
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }
        }
    }
}
