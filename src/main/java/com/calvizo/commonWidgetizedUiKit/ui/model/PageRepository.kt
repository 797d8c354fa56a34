/*
 * Page API client that fetches a page response from a URL and maps it into a PageDataModel.
 */
package com.calvizo.commonWidgetizedUiKit.ui.model

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.CwBasePageResponse
import com.calvizo.commonWidgetizedUiKit.service.api.CwPageApi

open class PageRepository : BaseApi<CwBasePageResponse, CwPageApi>(
    CwPageApi::class.java
) {
    /**
     * Returns null without a network call when apiParams or its url is null.
     */
    override suspend fun fetchWithRequest(apiParams: ApiParams?): CwBasePageResponse? {
        return apiParams?.url?.let {
            service.fetchPage(url = it)
        }
    }

    /**
     * Final, so subclasses can change how pages are fetched but not how responses are mapped.
     */
    final override fun buildRequest(data: CwBasePageResponse): PageResponse {
        return PageDataModel(data)
    }
}
