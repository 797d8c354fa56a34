/*
 * Loads a print preview and turns it into list items in the same way as the landing repository.
 * The only difference is that the request body travels in apiParams and goes to getPrintPreview.
 */
package com.daldelia.quickdelivery.ui.screens.print.repositories

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.service.api.PrintApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.models.PrintPreviewRequest
import com.daldelia.quickdelivery.ui.widgets.PagedItems

class PrintPreviewRepository : BaseApi<PrintActivityResponse, PrintApi>(PrintApi::class.java) {
    override suspend fun fetchWithRequest(apiParams: ApiParams?): PrintActivityResponse {
        // A null apiParams, or a body of any other type, makes the safe cast pass null to
        // getPrintPreview.
        return service.getPrintPreview(apiParams?.body as? PrintPreviewRequest)
    }

    override fun buildRequest(data: PrintActivityResponse): PageResponse {
        val printResponse: PrintActivityResponse = data
        val itemList = WidgetRvFactory.createItems(printResponse.objects ?: emptyList())
        return PagedItems(itemList = itemList)
    }
}
