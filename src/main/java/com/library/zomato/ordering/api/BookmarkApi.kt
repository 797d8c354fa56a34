/*
 * Declares Retrofit POSTs that create or delete a bookmark with a form body; the tag argument is
 * attached to the outgoing OkHttp request as its tag.
 */
package com.library.zomato.ordering.api

import com.library.zomato.ordering.data.BookmarkApiResponse
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag

interface BookmarkApi {
    @POST("zomarks/create_bookmark")
    fun createBookmark(@Body requestBody: FormBody?, @Tag tag: Any?): Call<BookmarkApiResponse>

    @POST("zomarks/delete_bookmark")
    fun deleteBookmark(@Body requestBody: FormBody?, @Tag tag: Any?): Call<BookmarkApiResponse>
}
