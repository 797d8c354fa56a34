/*
 * Supplies search-listing pages to the shared paging base class. A request whose "q" parameter is
 * non-empty goes to the search API. A blank query is answered locally with a search-history widget
 * and a trending-searches widget, and later pages load from the pagination's next URL.
 * buildRequest then turns either kind of response into PagedItems by passing its widget objects
 * through WidgetRvFactory, so API results and local results are rendered the same way.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing

import android.text.TextUtils
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.Pagination
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.google.gson.Gson
import com.daldelia.quickdelivery.base.CommonBackendActionsRepository
import com.daldelia.quickdelivery.common.TrendingSearchesListType
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.service.api.SearchListingApi
import com.daldelia.quickdelivery.ui.WidgetRvFactory
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchListingResponse
import com.daldelia.quickdelivery.ui.screens.searchListing.utils.SearchConfig
import com.daldelia.quickdelivery.ui.screens.searchListing.utils.SearchUtils
import com.daldelia.quickdelivery.ui.widgets.BType129Data
import com.daldelia.quickdelivery.ui.widgets.PagedItems
import com.daldelia.quickdelivery.ui.widgets.common.models.HeaderConfig
import com.daldelia.quickdelivery.ui.widgets.common.models.Tracking
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import java.io.Serializable
import java.lang.reflect.Type

class SearchListingRepository :
    CommonBackendActionsRepository<SearchListingResponse, SearchListingApi>(
        SearchListingApi::class.java
    ) {
    /**
     * A missing request, a missing query map, or a "q" that is absent or empty all take the local
     * branch, so the network is called only with a non-empty query; for example q="" produces just
     * the history and trending widgets.
     */
    override suspend fun fetchWithRequest(request: ApiParams?): SearchListingResponse? {
        return if (request?.queryParamsMap?.get("q").isNullOrEmpty()) {
            getEmptyQueryResponse()
        } else {
            service.searchProducts(
                request?.queryParamsMap ?: emptyMap()
            )
        }
    }

    /**
     * A null nextUrl is turned into an empty string rather than skipping the call.
     */
    override suspend fun fetchPage(pagination: Pagination): SearchListingResponse? =
        service.searchProductsByUrl(pagination.nextUrl.orEmpty())

    /**
     * A response with null objects yields an empty item list instead of failing, and its
     * pagination is passed through unchanged.
     */
    override fun buildRequest(data: SearchListingResponse): PageResponse {
        return data.run {
                PagedItems(
                    itemList = objects?.run { WidgetRvFactory.createItems(this) } ?: arrayListOf(),
                    pagination = pagination
                )
        }
    }

    /**
     * Builds the blank-query page with no search API call. The history widget goes first when
     * SearchUtils returns one, then the trending widget, so either, both or neither may appear and
     * objects can end up empty.
     */
    suspend fun getEmptyQueryResponse(): SearchListingResponse {
        val widgets = arrayListOf<WidgetModel<BaseWidgetData>>()
        SearchUtils.getSearchHistoryWidget()?.let { widgets.add(it) }
        val trendingSearchList = AppConfigHelper.getRemoteConfig().config.getString("trending_searches_list")
        val type: Type = TrendingSearchesListType().type
        // An empty remote-config string leaves the list null and skips the trending widget. A
        // non-empty one is parsed by Gson as a JSON list of strings, using the type from
        // TrendingSearchesListType.
        val trendingSearchQueries: List<String>? =
            if (TextUtils.isEmpty(trendingSearchList)) null else Gson().fromJson<List<String>>(trendingSearchList, type)
        // Only the first TRENDING_SEARCHES_SIZE queries are kept; with five parsed queries and a
        // limit of three, the widget lists three titles. An empty parsed list still produces a
        // widget. The header text gets two leading spaces before the localized title, while
        // tracking uses the bare string.
        trendingSearchQueries?.take(SearchConfig.TRENDING_SEARCHES_SIZE)?.let { queries ->
            WidgetModel<BaseWidgetData>(
                type = 129,
                data = BType129Data(queries.map { BType129Data.TrendingSearches(title = it) }),
                headerConfig = HeaderConfig(
                    showHeader = true,
                    titleData = TextData(
                        text = "  " + ResourceHelper.getString(R.string.qd_trending_products),
                        font = TextSizeData("bold", "400"),
                        color = ColorData("black", "900"),
                        prefixIcon = IconData(ResourceHelper.getString(R.string.qd_trending_icon))
                    )
                ),
                tracking = Tracking(
                    widgetMeta = WidgetMeta(
                        title = ResourceHelper.getString(R.string.qd_trending_products),
                        name = ResourceHelper.getString(R.string.qd_trending_products)
                    )
                )
            )
        }?.let { widgets.add(it) }
        return SearchListingResponse(objects = widgets)
    }
}
