/*
 * Retrofit endpoints for the feed and for widgetized layouts. They fetch the feed by query params
 * or by a full URL, a layout by id, or one widget of a layout at a given template version. The
 * interface extends CalvizoApiService.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.CalvizoApiService
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse
import com.daldelia.quickdelivery.ui.screens.widgetizedlayout.models.WidgetizedLayoutResponse
import com.daldelia.quickdelivery.ui.widgets.common.models.WidgetModel

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FeedApi : CalvizoApiService {
    @GET("feed/")
    suspend fun getFeed(
        @QueryMap params: Map<String, String>
    ): FeedResponse

    @GET
    suspend fun getFeedByUrl(@Url url: String): FeedResponse

    @GET("layout/{widget_layout_id}")
    suspend fun getWidgetizedLayout(
        @Path("widget_layout_id") widgetLayoutId: String,
        @QueryMap params: Map<String, String>
    ): WidgetizedLayoutResponse

    /**
     * The leading slash starts the path at the host root, dropping any path of the base URL. The
     * result is a WidgetModel of some BaseWidgetData subtype.
     */
    @GET("/layout/{layoutId}/widget/{widgetId}")
    suspend fun getLayoutWidget(
        @Path("layoutId") layoutId: String,
        @Path("widgetId") widgetId: String,
        @Query("template_version") templateVersion: Int
    ): WidgetModel<out BaseWidgetData>
}
