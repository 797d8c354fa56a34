/*
 * Posts to addresses chosen by the caller. postFormToUrl puts url into the path unescaped,
 * relative to the base URL, so slashes and query text pass through. The other two take a Url
 * argument, which may be relative or absolute, and return the raw JSON tree.
 */
package com.library.zomato.ordering.api

import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface UrlApi {
    @POST("{url}")
    @FormUrlEncoded
    fun postFormToUrl(@Path(value = "url", encoded = true) url: String?, @FieldMap map: Map<String, String>?): Call<Any?>?

    @POST
    fun postJsonByUrl(@Url url: String?, @Body body: RequestBody?): Call<com.google.gson.JsonElement?>?

    @POST
    fun postJsonByUrlWithBody(@Url url: String?, @Body body: FormBody?): Call<com.google.gson.JsonElement?>?
}
