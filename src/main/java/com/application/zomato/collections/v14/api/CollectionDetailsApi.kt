/*
 * Declares the Retrofit call that fetches one user collection's details, including its snippet
 * items, as a CollectionApiResponse, sending id, location, paging, ad and tracking values as query
 * parameters.
 */
package com.application.zomato.collections.v14.api

import com.application.zomato.collections.v14.models.CollectionApiResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CollectionDetailsApi {
    @GET("get_user_collection_details.json?")
    fun fetchCollectionDetails(
        @Query("user_collection_id") collectionId: String?,
        @Query("city_id") cityId: Int?,
        @Query("entity_id") entityId: Int?,
        @Query("entity_type") entityType: String?,
        @Query("lat") lattitude: Double?,
        @Query("lon") longitude: Double?,
        @QueryMap queryParams: Map<String, String>?,
        @Query("is_ad") is_ad: Int?,
        @Query("more_info") more_info: String?,
        @Query("user_id") user_id: Int?,
        @Query("start") start: Int?,
        @Query("count") count: Int?,
        @Query("") empty: String?,
        @Query("banner_id") bannerId: Int?,
        @Query("slot_id") slotId: Int?,
        @Query("shared_info") sharedInfo: String?,
        @Query("deeplink_query") deeplinkQuery: String?,
        @Query("ads_tracking_source") ads_tracking_source: String?
    ): Call<CollectionApiResponse>
}
