/*
 * Retrofit endpoint that fetches static vernacular strings for a language code and version, as a
 * suspend call returning the parsed response.
 */
package com.application.zomato.language

import com.application.zomato.language.vernacstrings.VernacStringsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface VernacularStringsApi {

    @GET("/gw/vernacular/messages/static")
    suspend fun fetchVernacularStrings(
        @Query("version") version: Long,
        @Query("lang_code") langCode: String
    ): VernacStringsResponse
}
