package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Default extra curation that adds no items.
 */
internal object ExtraCurationLambda : (SnippetResponseData) -> List<UniversalRvData> {

    /**
     * The response is ignored, so every call returns an empty list.
     */
    override fun invoke(it: SnippetResponseData): List<UniversalRvData> = emptyList()
}
