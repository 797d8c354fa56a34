/*
 * Exposes an optional list of snippet response items held by an implementer.
 */
package com.zomato.ui.lib.data.interfaces

import com.zomato.ui.lib.snippets.SnippetResponseData

interface SnippetItemsProvider {
    val items: List<SnippetResponseData>?
}
