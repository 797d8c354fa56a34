/*
 * Retrofit calls behind order tracking: the track-order widget layout, the crystal page layout and
 * the in-app review prompt.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.base.data.CrystalResponseV2
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface TrackOrderApi {
    @GET("layout/crystal_track_order_page")
    suspend fun getTrackOrderWidgets(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): TrackOrderWidgetsResponse

    /** The order's crystal (tracking) page, asked for with its cart_id and order_id. */
    @GET("layout/crystal_page")
    suspend fun getCrystalPage(
        @QueryMap params: Map<String, @JvmSuppressWildcards Any?>
    ): CrystalResponseV2

    /**
     * The leading slash resolves this path from the host root, not from the base URL's path.
     */
    @GET("/v1/bots/users/inapp_review")
    suspend fun getInAppReview(): ShowInAppReviewResponse

}
