/*
 * Turns an already-loaded ProductBuyMoreResponseModel into a page of list items without a network
 * call of its own. buildRequest converts the model's objects into renderer data through
 * WidgetRvFactory, adds a full-width separator after each text item, and returns the list with the
 * model's pagination unchanged.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.repo

import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.daldelia.quickdelivery.base.CommonBackendActionsRepository
import com.daldelia.quickdelivery.service.api.FeedApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductBuyMoreResponseModel
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData

class ProductBuyMoreRepository :
    CommonBackendActionsRepository<ProductBuyMoreResponseModel, FeedApi>(
        FeedApi::class.java
    ) {

    override suspend fun fetchWithRequest(params: ApiParams?): ProductBuyMoreResponseModel? {
        // no api required
        return null
    }

    override fun buildRequest(data: ProductBuyMoreResponseModel): PageResponse {
        // A null objects list and a null result from createItems both fall back to an empty list,
        // so the page then has no items.
        val items = data.objects?.let {
            WidgetRvFactory.createItems(it)?.toMutableList()
        } ?: mutableListOf()

        val resultItems = mutableListOf<UniversalRvData>()
        items.forEachIndexed { index, item ->
            val currentItem = item
            // The previous item is read from the input list, not from resultItems, so separators
            // added by this loop never count.
            val prevItem = CommonExtensions.getOrNull(index - 1, items)

            resultItems.add(currentItem)

            // Example: input [text A, text B] gives [A, separator, B, separator]; input
            // [separator, text A] gives [separator, A] because the text already follows a
            // separator.
            if (currentItem is ZTextViewItemRendererData && prevItem !is SnippetConfigSeparatorType) {
                resultItems.add(
                    SnippetConfigSeparatorType(
                        type = "line_end_to_end",
                        bgColor = ColorData(
                            type = "blue",
                            tint = "800"
                        )
                    )
                )
            }
        }

        return PagedItems(itemList = resultItems, pagination = data.pagination)
    }
}
