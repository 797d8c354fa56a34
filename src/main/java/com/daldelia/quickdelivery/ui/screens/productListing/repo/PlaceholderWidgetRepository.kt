/*
 * Binds the common backend repository to CalvizoApiService but does no work of its own:
 * fetchWithRequest returns null for any params, and buildRequest ignores its data and returns a
 * PagedItems made with no arguments.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.repo

import com.calvizo.calvizoCommonsKit.base.api.interfaces.CalvizoApiService
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.daldelia.quickdelivery.base.CommonBackendActionsRepository
import com.daldelia.quickdelivery.ui.widgets.PagedItems

class PlaceholderWidgetRepository :
    CommonBackendActionsRepository<FetchApiResponseModel, CalvizoApiService>(
        CalvizoApiService::class.java
    ) {
    override suspend fun fetchWithRequest(params: ApiParams?): FetchApiResponseModel? {
        return null
    }

    override fun buildRequest(
        data: FetchApiResponseModel
    ): PageResponse {
        return PagedItems()
    }

}
