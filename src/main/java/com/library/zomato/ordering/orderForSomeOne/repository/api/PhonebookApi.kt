/*
 * Declares the Retrofit phonebook endpoints: one GET that fetches all saved contacts, and two
 * form-encoded POSTs that delete or add contacts. Each returns a Call that the caller must enqueue
 * or execute, and extra parameters travel in a query map.
 */
package com.library.zomato.ordering.orderForSomeOne.repository.api

import com.library.zomato.ordering.orderForSomeOne.data.AllContactDetailsWrapper
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItemWrapper
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PhonebookApi {

    /**
     * Retrofit leaves null query arguments out of the URL, so source, contact_id and
     * postback_params are each optional.
     */
    @GET("user/phonebook/get_all_contacts")
    fun getAllContacts(
        @Query("source") source: String?,
        @Query("contact_id") contactId: String?,
        @Query("postback_params") postbackParams: String?,
        @QueryMap queryMap: Map<String, String>?
    ): Call<AllContactDetailsWrapper>?

    @FormUrlEncoded
    @POST("user/phonebook/delete_contacts")
    fun deleteContacts(
        @Field("contact_ids") deleteIds: String?,
        @QueryMap requestData: Map<String, String>?
    ): Call<Any>?

    @FormUrlEncoded
    @POST("user/phonebook/add_contacts")
    fun addContacts(
        @Field("contact_details") contactDetailsArray: String?,
        @QueryMap requestData: Map<String, String>?
    ): Call<ContactSectionItemWrapper>?
}
