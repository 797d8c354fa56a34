/*
 * Exposes a mutable, nullable SnippetHighlightData property that implementers hold.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.SnippetHighlightData

interface HighlightHolder {
    var highlightData: SnippetHighlightData?
}
