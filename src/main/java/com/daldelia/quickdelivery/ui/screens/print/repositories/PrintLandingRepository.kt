/*
 * Loads the print landing page and turns it into list items. fetchWithRequest ignores apiParams
 * and calls getPrintLandingPage on the PrintApi service that BaseApi provides. buildRequest passes
 * the response's objects through WidgetRvFactory.createItems and wraps the result in PagedItems. A
 * null objects list yields an empty PagedItems.
 */
package com.daldelia.quickdelivery.ui.screens.print.repositories

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.service.api.PrintApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.widgets.PagedItems

class PrintLandingRepository : BaseApi<PrintActivityResponse, PrintApi>(PrintApi::class.java) {
    override suspend fun fetchWithRequest(apiParams: ApiParams?): PrintActivityResponse {
        return service.getPrintLandingPage()
    }

    override fun buildRequest(data: PrintActivityResponse): PageResponse {
        val printResponse: PrintActivityResponse = data
        val itemList = WidgetRvFactory.createItems(printResponse.objects ?: emptyList())
        return PagedItems(itemList = itemList)
    }
}
