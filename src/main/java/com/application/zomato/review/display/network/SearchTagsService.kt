/*
 * Declares a GET for a restaurant's searchable tags, sending res_id, the typed query and any extra
 * queryMap entries as URL parameters.
 */
package com.application.zomato.review.display.network

import com.application.zomato.review.display.model.SearchResponseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SearchTagsService {
    @GET("search/res_tags.json")
    fun searchTags(@Query("res_id") id: Int, @Query("query") query: String, @QueryMap queryMap: Map<String, String>): Call<SearchResponseModel>
}
