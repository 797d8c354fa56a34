/*
 * Declares the Retrofit endpoint that posts a link-resolve request and returns the resolved
 * response.
 */
package com.library.zomato.ordering.sharing.resolve

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LinkResolveApi {

    @POST("/gw/social/sharing/resolve-link")
    fun resolveLink(@Body request: LinkResolveRequest): Call<LinkResolveResponse>

}
