/*
 * Fetches alternatives through AlternativesApi and turns the response's widget list into a page of
 * recycler items. fetchWithRequest makes the call with the params' query map, and buildRequest
 * converts that result into PagedItems, giving an empty page when the response has no objects.
 */
package com.daldelia.quickdelivery.ui.screens.alternatives

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.service.api.AlternativesApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesResponse
import com.daldelia.quickdelivery.ui.widgets.PagedItems

class AlternativesDataSource : BaseApi<AlternativesResponse, AlternativesApi>(AlternativesApi::class.java) {

    override suspend fun fetchWithRequest(params: ApiParams?): AlternativesResponse? {
        // A null params or a null query map skips the network call and returns null.
        return params?.queryParamsMap?.let {
            service.getAlternatives(it)
        }
    }

    override fun buildRequest(data: AlternativesResponse): PageResponse {
        val response = data as AlternativesResponse
        return if (response.objects != null) {
            PagedItems(WidgetRvFactory.createItems(response.objects))
        } else {
            PagedItems(emptyList())
        }
    }

}
