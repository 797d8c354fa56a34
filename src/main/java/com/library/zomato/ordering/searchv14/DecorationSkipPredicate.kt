/*
 * Returns true when the item at an adapter position is a DecorationMarker, a
 * ZTextViewItemRendererData or a V2RestaurantCardDataType8, and false for any other item.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8

internal class DecorationSkipPredicate(private val fragment: AutoSuggestionV14Fragment) : Function1<Int, Boolean> {
    override fun invoke(position: Int): Boolean {
        // With no adapter, getItemAt is still called, with null items.
        val item = getItemAt<UniversalRvData>(position, fragment.adapter?.items)
        return item is DecorationMarker ||
                item is ZTextViewItemRendererData ||
                item is V2RestaurantCardDataType8
    }
}
