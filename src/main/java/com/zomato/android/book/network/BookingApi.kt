/*
 * Declares the Retrofit endpoints behind a table booking, from checking availability and loading
 * config through creating, changing, cancelling, querying, rating and seating bookings. Request
 * bodies are form-url-encoded from @Field values. Each method's headers map is sent through
 * @QueryMap, so its entries go into the URL query string rather than into HTTP headers. Suspend
 * methods return a Retrofit Response for the caller to inspect, while the others return a Call
 * that sends nothing until it is executed or enqueued. Path segments such as {type} and {endPoint}
 * let the caller pick the URL prefix on each request.
 */
package com.zomato.android.book.network

import com.zomato.android.book.models.AddBookingResponse
import com.zomato.android.book.models.ApiStatusResponse
import com.zomato.android.book.models.BookingDetails
import com.zomato.android.book.models.BookingHistoryResponse
import com.zomato.android.book.models.BookingResponse
import com.zomato.android.book.models.CheckAvailabilityResponse
import com.zomato.android.book.models.ConfigResponse
import com.zomato.android.book.models.DiningPreference
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BookingApi {

    /**
     * Every field may be omitted at the Kotlin level, and omitted fields simply don't appear in
     * the body. Because this returns Response, a non-2xx reply arrives with isSuccessful false and
     * a null body rather than as an exception, while I/O failures are thrown to the caller.
     */
    @POST("bookings/checkavailability")
    @FormUrlEncoded
    suspend fun checkAvailability(@Field("res_id") resId: String?,
                          @Field("party_size") partySize: String?,
                          @Field("time") time: String?,
                          @Field("date") date: String?,
                          @Field("session_id") sessionId: String?,
                          @Field("mapping_key") mappingKey: String?,
                          @Field("mapping_value") mappingValue: String?,
                          @Field("req_params") reqParams: String?,
                          @Field("order_id") orderId: String?,
                          @Field("previous_search_id") previousSearchId: String?,
                          @QueryMap headers: Map<String, String?>?): Response<CheckAvailabilityResponse>

    /**
     * resId is non-null here, unlike in the other methods, so the config request always carries
     * res_id.
     */
    @POST("bookings/config")
    @FormUrlEncoded
    suspend fun getBookingConfig(@Field("res_id") resId: String,
                         @QueryMap headers: Map<String, String?>?): Response<ConfigResponse>

    /**
     * The whole relative URL is the type argument, so this one signature posts to whichever
     * booking path the caller names. Int fields such as is_birthday, country_id and source_id go
     * out as their decimal text. Each element of preferencesSelected becomes its own repeated
     * preferences_selected field, and each options entry is sent as a field named by its key with
     * the value true or false.
     */
    @POST("{type}")
    @FormUrlEncoded
    suspend fun addBooking(@Path("type") type: String?,
                   @Field("res_id") resId: String?,
                   @Field("party_size") partySize: String?,
                   @Field("time") time: String?,
                   @Field("date") date: String?,
                   @Field("notes") notes: String?,
                   @Field("is_birthday") isBirthday: Int,
                   @Field("is_anniversary") isAnniversary: Int,
                   @Field("firstname") firstname: String?,
                   @Field("lastname") lastname: String?,
                   @Field("iso_code") isoCode: String?,
                   @Field("country_id") countryId: Int,
                   @Field("is_firsttime") isFirsttime: Int,
                   @Field("session_id") sessionId: String?,
                   @Field("req_params") reqParams: String?,
                   @Field("email") email: String?,
                   @Field("phone") phone: String?,
                   @Field("deal_key") dealKey: String?,
                   @Field("mapping_key") mappingKey: String?,
                   @Field("mapping_value") mappingValue: String?,
                   @Field("source_id") sourceId: Int,
                   @Field("preferences_selected") preferencesSelected: List<String>?,
                   @Field("user_id") userId: String?,
                   @Field("previous_search_id") previousSearchId: String?,
                   @FieldMap options: Map<String, Boolean>?,
                   @QueryMap headers: Map<String, String?>?): Response<AddBookingResponse.ResponseEnvelope>

    /**
     * Takes the same body as addBooking except previous_search_id, with the order id placed in the
     * path. Null elements in preferencesSelected are skipped when the repeated field is built.
     */
    @POST("{type}/{orderId}/modify")
    @FormUrlEncoded
    suspend fun modifyBooking(@Path("type") type: String?,
                      @Path("orderId") orderId: String?,
                      @Field("res_id") resId: String?,
                      @Field("party_size") partySize: String?,
                      @Field("time") time: String?,
                      @Field("date") date: String?,
                      @Field("notes") notes: String?,
                      @Field("is_birthday") isBirthday: Int,
                      @Field("is_anniversary") isAnniversary: Int,
                      @Field("firstname") firstname: String?,
                      @Field("lastname") lastname: String?,
                      @Field("iso_code") isoCode: String?,
                      @Field("country_id") countryId: Int,
                      @Field("is_firsttime") isFirsttime: Int,
                      @Field("session_id") sessionId: String?,
                      @Field("req_params") reqParams: String?,
                      @Field("email") email: String?,
                      @Field("phone") phone: String?,
                      @Field("deal_key") dealKey: String?,
                      @Field("mapping_key") mappingKey: String?,
                      @Field("mapping_value") mappingValue: String?,
                      @Field("source_id") sourceId: Int,
                      @Field("preferences_selected") preferencesSelected: List<String?>?,
                      @Field("user_id") userId: String?,
                      @FieldMap options: Map<String, Boolean>?,
                      @QueryMap headers: Map<String, String?>?): Response<AddBookingResponse.ResponseEnvelope>

    /**
     * reasonIds is a single String field, so the caller must join several reasons into it
     * beforehand. The decoded envelope type differs from the one used by add and modify.
     */
    @POST("{type}/{orderId}/cancel")
    @FormUrlEncoded
    suspend fun cancelBooking(@Path("type") type: String?,
                      @Path("orderId") orderId: String?,
                      @Field("reason_ids") reasonIds: String?,
                      @Field("reason_text") reasonText: String?,
                      @Field("user_id") userId: String?,
                      @QueryMap headers: Map<String, String?>?): Response<BookingResponse.BookingEnvelope>

    /**
     * Status for several orders is requested through one order_ids string. Unlike the suspend
     * methods, this headers map is typed with non-null values.
     */
    @POST("{type}/status")
    @FormUrlEncoded
    fun getBookingStatus(@Path("type") type: String?,
                         @Field("order_ids") orderIds: String?,
                         @QueryMap headers: Map<String, String>?): Call<BookingHistoryResponse?>?

    @GET("{type}/{id}/info")
    fun getBookingInfo(@Path("type") type: String?,
                       @Path("id") id: String?,
                       @Query("user_id") userid: String?,
                       @QueryMap headers: Map<String, String?>?): Call<BookingDetails.ResponseContainer?>?

    @POST("{endPoint}/{orderId}/rate")
    @FormUrlEncoded
    fun rateBooking(@Path("endPoint") endPoint: String?,
                    @Path("orderId") orderId: String?,
                    @Field("is_no_show") isNoShow: String?,
                    @Field("rating") rating: String?,
                    @Field("reason_id") reasonId: String?,
                    @Field("reason_text") reason: String?,
                    @QueryMap headers: Map<String, String?>?): Call<ApiStatusResponse?>?

    @POST("{endPoint}/{orderId}/seated")
    @FormUrlEncoded
    fun markSeated(@Path("endPoint") endPoint: String?,
                   @Path("orderId") orderId: String?,
                   @Field("user_id") userId: String?,
                   @Field("reason_ids") reasonIds: String?,
                   @Field("is_seated") isSeated: String?,
                   @QueryMap headers: Map<String, String?>?): Call<ApiStatusResponse?>?

    @GET("user/{userId}/bookings")
    suspend fun getUserBookings(@Path("userId") userId: String?,
                        @QueryMap headers: Map<String, String?>?): Response<BookingHistoryResponse?>?

    @POST("bookings/diningpreferences")
    @FormUrlEncoded
    fun getDiningPreferences(@Field("res_id") resId: Int,
                             @Field("date") date: String?,
                             @Field("time") time: String?,
                             @Field("order_id") orderId: Int,
                             @QueryMap headers: Map<String, String?>?): Call<DiningPreference.Container?>?
}
