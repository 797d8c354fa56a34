/*
 * Converts a GenericListingResponse into the flat item list for the listing. It passes the
 * response's results to SearchSnippetCurator.curateSnippets, along with a custom curator for
 * EmptySnippetData snippets.
 */
package com.application.zomato.user.genericlisting.utils

import com.application.zomato.user.genericlisting.data.GenericListingResponse
import com.library.zomato.ordering.searchv14.source.curators.Curator
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData

class GenericListingCurator : Curator<GenericListingResponse> {

    override fun curate(`object`: GenericListingResponse, extraData: Any?): ArrayList<Any?> {
        val items = ArrayList<Any?>()

        // Top-level results win, and the nested genericListingResponseData.results is used only
        // when they are null. For any snippet type other than EmptySnippetData, the custom curator
        // returns an empty list.
        items.addAll(SearchSnippetCurator.curateSnippets(`object`.results
                ?: `object`.genericListingResponseData?.results, customCurator = { snippetResponseData ->
            val dataList = ArrayList<UniversalRvData>()
            val snippetDataType = snippetResponseData.snippetData
            if(snippetDataType  is EmptySnippetData) {
                // Copies the flag from the snippet's config. It becomes null when the snippet has
                // no config.
                snippetDataType.shouldRemoveOffset = snippetResponseData.snippetConfig?.shouldRemoveOffset
                dataList.add(snippetDataType)
            }
            dataList
        }))

        return items
    }
}
