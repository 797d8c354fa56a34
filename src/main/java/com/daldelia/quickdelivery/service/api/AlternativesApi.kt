/*
 * Retrofit endpoint for product alternatives; each params entry becomes a query parameter. The
 * leading slash resolves the path from the host root.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.screens.alternatives.models.AlternativesResponse

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AlternativesApi {
    @GET("/v1/products/alternatives")
    suspend fun getAlternatives(
        @QueryMap params: Map<String, String>
    ): AlternativesResponse
}
