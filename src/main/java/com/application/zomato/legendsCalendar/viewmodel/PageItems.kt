/*
 * Turns one snippet response into a list of zero or one list items for the page.
 */
package com.application.zomato.legendsCalendar.viewmodel

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

// Maps a snippet response to list items; only empty snippets are kept.
internal fun processPageResponseItems(snippetResponseData: SnippetResponseData): List<UniversalRvData> {
    // A fresh list per call, so callers may add to it without affecting other responses.
    val list: ArrayList<UniversalRvData> = ArrayList()
    // A null snippetData yields an empty list.
    snippetResponseData.snippetData?.let {
        // Any other snippet type is dropped, so a text snippet response also returns an empty
        // list.
        if (it is EmptySnippetData) {
            // Mutates the snippet object in place, and sets the flag to null when snippetConfig is
            // null.
            it.shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset
            list.add(it)
        }
    }
    return list
}
