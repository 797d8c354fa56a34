/*
 * Loads a widgetized layout from the feed service and turns its widget objects into paged list
 * items. fetchWithRequest sends the path layout id and all query params. buildRequest converts the
 * parsed objects through WidgetRvFactory. If any object has type 217, it also inserts thick
 * separators before headers and before the first item after a product card.
 */
package com.daldelia.quickdelivery.ui.screens.widgetizedlayout

import com.calvizo.calvizoCommonsKit.base.api.BaseApi
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ImageTextSnippetDataTypeProductCard
import com.daldelia.quickdelivery.service.api.FeedApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.models.WidgetizedLayoutResponse
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class WidgetizedLayoutFetcher : BaseApi<WidgetizedLayoutResponse, FeedApi>(FeedApi::class.java) {
    /**
     * The layout id is read from the path params under widget_layout_id; query params are passed
     * as given, or as an empty map when there are none.
     */
    override suspend fun fetchWithRequest(params: ApiParams?): WidgetizedLayoutResponse {
        val service = this.service
        return service.getWidgetizedLayout(
            params?.pathParamsMap?.get("widget_layout_id").toString(),
            params?.queryParamsMap.orEmpty(),
        )
    }

    override fun buildRequest(data: WidgetizedLayoutResponse): PageResponse {
        val response = data
        val objects = response.objects
        // A null objects list gives an empty item list instead of failing.
        var resultItems = objects?.let { WidgetRvFactory.createItems(it) }?.toMutableList()
            ?: mutableListOf()

            // The separator pass runs only when at least one raw object has type 217; otherwise
            // the items keep factory order unchanged.
            val hasCarousel = response.objects?.any {
                it.type == 217
            } == true

            if (hasCarousel) {
                val updatedItems = mutableListOf<UniversalRvData>()
                var index = 0
                resultItems.forEach {
                    val current = it
                    // prev comes from the original list, not updatedItems, so separators added by
                    // this loop are never seen as the previous item.
                    val prev: UniversalRvData? = CommonExtensions.getOrNull(index - 1, resultItems)
                    // Headers and the first snippet after a run of product cards get a separator before them
                    val adjustOutput = when {
                        // Order matters: a header always qualifies and a product card never does,
                        // whatever comes before it; for example card, card, text, header becomes
                        // card, card, separator, text, separator, header.
                        current is ImageTextSnippetDataTypeHeader -> true
                        current is ImageTextSnippetDataTypeProductCard -> false
                        prev is ImageTextSnippetDataTypeProductCard -> true
                        else -> false
                    }

                    // No separator when the previous snippet shares a non-white background
                    val shouldSkip = current is BgColorAware && prev is BgColorAware &&
                        prev.bgColor != null && prev.bgColor?.type != "white" && prev.bgColor == current.bgColor

                    if (adjustOutput && !shouldSkip) {
                        // A separator already in the source list just before current stops a
                        // second one being added.
                        if (prev !is SnippetConfigSeparatorType) {
                            updatedItems.add(SnippetConfigSeparatorType("thick", bgColor = ColorData("blue", "800")))
                            updatedItems.add(current)
                        } else {
                            updatedItems.add(current)
                        }
                    } else {
                        updatedItems.add(current)
                    }

                    index++
                }

                resultItems = updatedItems
            }

        return PagedItems(itemList = resultItems, pagination = response.pagination)
    }
}
