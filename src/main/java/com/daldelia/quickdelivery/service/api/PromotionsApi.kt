/*
 * Retrofit call that POSTs a PromotionCampaignRequest to v1/campaigns and returns a
 * PromotionsResponse.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.screens.promotions.models.PromotionCampaignRequest
import com.daldelia.quickdelivery.ui.screens.promotions.models.PromotionsResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface PromotionsApi {
    @POST("v1/campaigns")
    suspend fun getPromotions(@Body body: PromotionCampaignRequest): PromotionsResponse
}
