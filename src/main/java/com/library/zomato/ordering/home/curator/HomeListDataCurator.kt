package com.library.zomato.ordering.home.curator

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Turns the home page's search response into the rows the home list shows, keeping the response's
 * status: the snippets go through SearchResultCurator with the response's own filter info.
 */
class HomeListDataCurator {

    fun curateData(resource: Resource<SearchAPIResponse>?): Resource<List<UniversalRvData>> {
        val response = resource?.data
        val items: List<UniversalRvData>? = response?.let {
            SearchResultCurator().curate(it, it.filterInfo).filterIsInstance<UniversalRvData>()
        }
        return when (resource?.status) {
            Resource.Status.SUCCESS -> Resource.success(items ?: emptyList())
            Resource.Status.ERROR -> Resource.error(resource.message, items)
            else -> Resource.loading(items)
        }
    }
}
