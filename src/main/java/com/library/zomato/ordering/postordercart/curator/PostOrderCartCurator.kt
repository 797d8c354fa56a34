/*
 * Contract for turning a possibly null list of server snippets into recycler items.
 */
package com.library.zomato.ordering.postordercart.curator

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

interface PostOrderCartCurator {
    fun curate(snippetList: List<SnippetResponseData>?): ArrayList<UniversalRvData>
}
