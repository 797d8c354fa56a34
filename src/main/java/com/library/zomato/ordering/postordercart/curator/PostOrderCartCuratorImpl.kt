/*
 * Implements the curator by handing the whole snippet list, null included, to
 * SearchSnippetCurator.curateSnippets, so these snippets become rows exactly as that curator
 * builds them.
 */
package com.library.zomato.ordering.postordercart.curator

import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

class PostOrderCartCuratorImpl : PostOrderCartCurator {
    override fun curate(snippetList: List<SnippetResponseData>?): ArrayList<UniversalRvData> =
        SearchSnippetCurator.curateSnippets(snippetList)
}
