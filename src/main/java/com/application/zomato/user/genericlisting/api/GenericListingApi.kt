/*
 * Declares Retrofit POST calls that take the full URL at call time, used to load a generic listing
 * and to delete a user document. A listing can be requested with postback params as a query, with
 * a raw request body, or as a suspend call that returns the Response directly.
 */
package com.application.zomato.user.genericlisting.api

import com.application.zomato.user.genericlisting.data.DeleteDocumentRequest
import com.application.zomato.user.genericlisting.data.GenericListingResponse
import com.application.zomato.user.genericlisting.data.GenericResponseAction
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GenericListingApi {

    @POST
    fun fetchListingWithParams(@Url url: String,
                               @Query("postback_params") postbackParams: String?
    ): Call<GenericListingResponse>

    @POST
    fun fetchListingWithBody(@Url url: String, @Body body: RequestBody?): Call<GenericListingResponse>

    @POST
    suspend fun fetchListingSuspend(@Url url: String, @Body body: RequestBody?): Response<GenericListingResponse>

    @POST
    fun deleteDocument(@Url url: String, @Body request: DeleteDocumentRequest): Call<GenericResponseAction>
}
