package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Usable wherever a snippet-list-to-rv-data function is expected; the search curator converts the
 * snippet list to rv data.
 */
object GiftCardSnippetMapper : Function1<List<SnippetResponseData?>, List<UniversalRvData>> {
    override fun invoke(snippetList: List<SnippetResponseData?>): List<UniversalRvData> {
        return SearchSnippetCurator.curateSnippets(snippetList)
    }
}
