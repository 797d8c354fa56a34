package com.library.zomato.ordering.healthy.repo

import com.library.zomato.ordering.healthy.data.CatalogueModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the healthy-meal cart. The flow calls no endpoint of its own yet: the
 * catalogue comes through the customisation repository.
 */
interface HealthyCartApi {

    /**
     * Catalogue of a healthy-meal item of the restaurant; null parameters are left out of the query.
     */
    @GET("order/menu/catalogue/{resID}")
    fun getCatalogue(
        @Path("resID") resId: Int,
        @Query("item_id") itemId: String,
        @Query("postback_params") postbackParams: String?,
        @Query("deeplink_params") deeplinkParams: String?
    ): Call<CatalogueModel?>
}
