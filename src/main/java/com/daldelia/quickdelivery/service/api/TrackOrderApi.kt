package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TrackOrderApi {
    /**
     * This path is relative to the base URL, while getInAppReview's leading slash resolves from
     * the host root.
     */
    @GET("layout/crystal_track_order_page")
    suspend fun getTrackOrderWidgets(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): TrackOrderWidgetsResponse

    @GET("/v1/bots/users/inapp_review")
    suspend fun getInAppReview(): ShowInAppReviewResponse

}
