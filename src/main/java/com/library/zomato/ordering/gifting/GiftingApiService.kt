/*
 * Declares the Retrofit endpoint that posts a gift's contact, address and message as form fields
 * and returns the wrapped gifting page response.
 */
package com.library.zomato.ordering.gifting

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface GiftingApiService {
    /**
     * Retrofit leaves null field values out of the form body.
     */
    @FormUrlEncoded
    @POST("order/gift")
    fun submitGift(@Field("contact_id") contactId: String?,
                   @Field("address_id") addressId: String?,
                   @Field("message_id") messageId: String?,
                   @Field("message_text") messageText: String?,
                   @QueryMap options: MutableMap<String, String>): Call<GiftingPageFetchResponse.Container>

}
