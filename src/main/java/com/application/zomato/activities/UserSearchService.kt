/*
 * Declares a Retrofit user search by text and optional city, parsed into
 * GsonParser.UsersContainer.
 */
package com.application.zomato.activities

import com.application.zomato.app.GsonParser
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserSearchService {

    /**
     * A null cityId leaves city_id out of the request, as Retrofit skips null query values.
     */
    @GET("usersearch.json?")
    fun searchUsers(@Query("q") searchQuery: String, @Query("city_id") cityId: Int?, @QueryMap query: Map<String, String>) : Call<GsonParser.UsersContainer>

}
