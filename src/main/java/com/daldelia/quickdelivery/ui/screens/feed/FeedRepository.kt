/*
 * Loads the home feed and turns each response into paged list items. The first page comes from the
 * feed endpoint with the request's query params, after the SDK callback is told that fetching
 * started; later pages follow the pagination's next URL. buildRequest turns the response's widget
 * objects into recycler items and inserts a thick blue separator before section-starting items
 * when the meta flag says so.
 */
package com.daldelia.quickdelivery.ui.screens.feed

import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.ui.customviews.horizontaltabs.TabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.CommonBackendActionsRepository
import com.daldelia.quickdelivery.service.api.FeedApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData

class FeedRepository : CommonBackendActionsRepository<FeedResponse, FeedApi>(FeedApi::class.java) {
    
    override suspend fun fetchWithRequest(params: ApiParams?): FeedResponse? {
        QuickDeliveryLib.quickDeliverySDKCallback.onFeedFetchStarted()
        // Null params send an empty query map.
        return service.getFeed(params?.queryParamsMap.orEmpty())
    }
    
    override suspend fun fetchPage(pagination: Pagination): FeedResponse? {
        // Later pages are requested by the next URL alone; no query params are carried over.
        return service.getFeedByUrl(pagination.nextUrl ?: "")
    }

    override fun buildRequest(response: FeedResponse): PageResponse? {
        return response.let { feedResponse ->
            var rvDataList = feedResponse.objects?.let { WidgetRvFactory.createItems(it) }?.toMutableList() ?: arrayListOf()
            var modifiedList : MutableList<UniversalRvData> = mutableListOf()

            // The test is == false, so a null meta or a null flag skips separators just as true
            // does, and the items pass through unchanged.
            if (feedResponse.meta?.isBInZOffloadingFeed == false) {
                  rvDataList?.forEachIndexed { index, data ->
                      val prevRvData = rvDataList?.getOrNull(index - 1)
                      // A separator goes before headers, tab snippets, type-13 image text snippets
                      // and carousels, except a carousel directly after a search bar or
                      // promise-time snippet. At index 0 the previous item is null. For example,
                      // [searchBar, carousel, header] becomes [searchBar, carousel, separator,
                      // header].
                      if((data is ImageTextSnippetDataTypeHeader ||
                        data is TabSnippetData ||
                        (data is ZCarouselGalleryRvData && !(prevRvData is QdSearchBarData ||
                        prevRvData is ImageTextSnippetDataTypePromiseTime)) ||
                          data is ImageTextSnippetDataType13)) {
                        modifiedList.add(
                            SnippetConfigSeparatorType(
                                "thick",
                                bgColor = ColorData("blue", "800")
                            )
                        )
                        modifiedList.add(data)
                    } else {
                        modifiedList.add(data)
                    }
                  }
            } else {
                modifiedList.addAll(rvDataList)
            }


            // The page keeps the response's pagination so that the next fetchPage can follow it.
            return PagedItems(modifiedList, feedResponse.pagination)
        }
    }

}
