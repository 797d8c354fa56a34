/*
 * Returns true when the item at an adapter position is one of a fixed set of row types, and false
 * otherwise. The types are the same ones that BottomSpacingResolver gives dedicated spacing
 * branches, so the two stay aligned when a type is added or removed.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

internal class HeaderSpacingPredicate(private val fragment: AutoSuggestionV14Fragment) : Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        val item1 = getItemAt<UniversalRvData>(position, fragment.adapter?.items)
        // Unlike the other lookups, this skips getItemAt entirely when the adapter or its items
        // are null, leaving item2 null.
        val item2 = fragment.adapter?.items?.let { getItemAt<UniversalRvData>(position - 1, it) }
        // A generic suggestion row counts only at position 0: true at index 0, false at index 2.
        // Every other listed type counts at any position, and unlisted types such as
        // TagLayoutDataType1 give false.
        return (
                item1 is TitleRvData
                        || (item1 is AutoSuggestionGenericRenderer.Data && position == 0)
                        || item1 is ImageTextSnippetDataType29
                        || item1 is ZCarouselGalleryRvData
                        || item1 is AutoSuggestionSectionHeaderRenderer.Data
                        || item1 is V2RestaurantCardDataType8
                        || item1 is SnippetHeaderType4DataV2
                        || (item1 is TitleRvData && item2 is ImageTextSnippetDataType13)
                        || item1 is ImageTextSnippetDataType13
                        || item1 is V2ImageTextSnippetDataType23
                )
    }
}
