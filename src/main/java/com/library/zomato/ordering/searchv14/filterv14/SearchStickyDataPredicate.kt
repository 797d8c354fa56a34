/*
 * Predicate over list items that passes only items implementing StickOnTopProvider with
 * shouldStickOnTop set that also carry sticky content.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.helper.StickOnTopProvider
import com.zomato.ui.lib.organisms.snippets.helper.StickyViewDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59

/* Used by SearchStickyHeaderLogicHandler: true for an item that sticks on top and has sticky data. */
internal object SearchStickyDataPredicate : (UniversalRvData) -> Boolean {
    override fun invoke(item: UniversalRvData): Boolean {
        val isStickOnTopProvider = item is StickOnTopProvider
        val shouldStickOnTop = (item as? StickOnTopProvider)?.shouldStickOnTop == true
        // V2ImageTextSnippetDataType59 items count as having sticky data outright; any other item
        // needs a StickyViewDataProvider whose stickyViewData holds non-null snippetData.
        val hasStickyData = if (item is V2ImageTextSnippetDataType59) {
            true
        } else {
            (item as? StickyViewDataProvider)?.stickyViewData?.snippetData != null
        }
        // An item that is not a StickOnTopProvider is rejected even when it has sticky data.
        return isStickOnTopProvider && shouldStickOnTop && hasStickyData
    }
}
