/*
 * Maps an adapter position to a pixel spacing taken from dimension resources. It looks up the item
 * at that position and its neighbours in the fragment's adapter, then returns the dimension of the
 * first matching rule in a fixed order. Every input is read from the fragment on each call,
 * including the sticky pill view's visibility and the parent listener. So the same position can
 * give a different result from one call to the next.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionGenericRenderer
import com.library.zomato.ordering.searchv14.renderers.AutoSuggestionSectionHeaderRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// Spacing for the item at a position, chosen from that item and its previous and next neighbours.
internal class BottomSpacingResolver(private val fragment: AutoSuggestionV14Fragment) : Function1<Int, Int> {
    override fun invoke(position: Int): Int {
        val item1 = getItemAt<UniversalRvData>(position, fragment.adapter?.items)
        val item2 = getItemAt<UniversalRvData>(position - 1, fragment.adapter?.items)
        val nextItem = getItemAt<UniversalRvData>(position + 1, fragment.adapter?.items)

        return when {
            // Branches are tried from top to bottom and the first match wins, so narrower title
            // checks must stay above the broad title branch.
            item1 is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // For example, a TitleRvData at position 4 that follows an ImageTextSnippetDataType13
            // at position 3 gets mini spacing here and never reaches the base-spacing title
            // branch.
            item1 is TitleRvData && item2 is ImageTextSnippetDataType13 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
            }

            // Only the first element of the previous item's horizontal list is checked. A title
            // after a row that starts with an ImageTextSnippetDataType43 gets femto spacing. A
            // previous item that isn't HorizontalRvData, or whose list is null, fails this check.
            item1 is TitleRvData && (item2 as? HorizontalRvData?)?.horizontalListItems?.let { getItemAt<UniversalRvData>(0, it) } is ImageTextSnippetDataType43 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }

            item1 is TitleRvData -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            // Generic suggestion rows get base spacing only while the sticky pill view is gone and
            // autocomplete is enabled. A null parent listener counts as disabled, and in that case
            // the row is checked against the later branches.
            item1 is AutoSuggestionGenericRenderer.Data && fragment.stickyPillView.visibility == View.GONE && fragment.parentListener?.isAutoCompleteEnabled() == true -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            item1 is ImageTextSnippetDataType29 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }

            item1 is AutoSuggestionSectionHeaderRenderer.Data -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }

            // A carousel gets base spacing when the previous-position lookup returns null, and
            // macro spacing otherwise (next branch).
            item1 is ZCarouselGalleryRvData && item2 == null -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            }

            item1 is ZCarouselGalleryRvData -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }

            // Type23 snippets here, and type8 restaurant cards in the next branch, get extra
            // spacing only at position 0. At any other position they reach the later branches.
            item1 is V2ImageTextSnippetDataType23 && position == 0 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }

            item1 is V2RestaurantCardDataType8 && position == 0 -> {
                ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
            }

            // This is the only rule that uses the following item: a type4 header directly above a
            // V3 type15 snippet gets extra spacing.
            item1 is SnippetHeaderType4DataV2 && nextItem is V3ImageTextSnippetDataType15 -> {
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            }

            else -> {
                // Fallback for any item that no branch above matched.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            }
        }

    }
}
