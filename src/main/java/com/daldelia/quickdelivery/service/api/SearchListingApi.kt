/*
 * Retrofit calls for product search, either by query params, where each map entry becomes a query
 * parameter, or by a full URL. The interface extends CalvizoApiService.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.CalvizoApiService
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchListingResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface SearchListingApi : CalvizoApiService {
    @GET("v6/search/products")
    suspend fun searchProducts(
        @QueryMap params: Map<String, String>
    ): SearchListingResponse

    @GET
    suspend fun searchProductsByUrl(@Url url: String): SearchListingResponse
}
