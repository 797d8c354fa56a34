/*
 * Retrofit service interface for the membership program's endpoints: unlocking and pre-unlocking a
 * restaurant visit, loading the current visit and the thank-you page, requesting a callback,
 * loading FAQs from a caller-supplied URL, and the membership cancellation and refund flow. Nine
 * methods return a Retrofit Call that the caller must execute or enqueue. The two suspend methods
 * return the parsed body directly. Form-encoded methods send their @Field and @FieldMap values in
 * the request body, while @QueryMap entries are appended to the URL.
 */
package com.application.zomato.red.network

import com.application.zomato.red.data.UnlockedPageWrapper
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipPageResponse
import com.application.zomato.red.thankyoupage.GoldThankYouModelContainer
import com.zomato.restaurantkit.newRestaurant.data.RedData
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface RedApi {
    @POST("red/unlock_visit.json")
    @FormUrlEncoded
    fun unlockVisit(@Field("res_id") restaurantId: Int, @QueryMap params: MutableMap<String, String>): Call<UnlockedPageWrapper.Container>

    @POST("red/pre_unlock_visit.json")
    @FormUrlEncoded
    fun preUnlockVisit(@Field("res_id") restaurantId: Int, @Field("city_id") cityId: Int, @QueryMap params: MutableMap<String, String>): Call<RedData.Container>

    /**
     * The parameter named restaurantId is sent as the visit_id form field, so callers must pass a
     * visit id here.
     */
    @POST("red/current_visit.json")
    @FormUrlEncoded
    fun fetchCurrentVisit(@Field("visit_id") restaurantId: Int, @QueryMap params: MutableMap<String, String>): Call<UnlockedPageWrapper.Container>

    @POST("red/thankyou.json")
    @FormUrlEncoded
    fun fetchThankYouPage(@FieldMap params: MutableMap<String, String>, @QueryMap queryParams: MutableMap<String, String>): Call<GoldThankYouModelContainer>

    @POST("red/request_callback.json")
    @FormUrlEncoded
    fun requestCallback(@Field("res_id") restaurantId: Int, @Field("phone") phone: String, @QueryMap params: MutableMap<String, String>): Call<StatusResponse.ResponseWrapper>

    @GET
    fun fetchGoldFaqs(@Url url: String, @Query("city_id") cityId: String?, @Query("tag_id") pageTag: String?, @QueryMap urlParams: MutableMap<String, String>): Call<GoldFaqResponseContainer>

    /**
     * Sends postData through the configured converter as the request body, and parses the reply as
     * the same FAQ container that fetchGoldFaqs returns.
     */
    @POST
    fun postDynamicUrl(@Url url: String, @Body postData: HashMap<String, Any>): Call<GoldFaqResponseContainer>

    /**
     * As a suspend function, this returns the parsed body. A non-2xx response throws an exception
     * instead of returning null.
     */
    @POST("red/cancel_membership")
    @FormUrlEncoded
    suspend fun cancelMembership(@FieldMap fields: MutableMap<String, String>): CancelMembershipRespone?

    @POST("red/cancellation_status_page")
    @FormUrlEncoded
    fun fetchCancellationStatus(@Field("refund_id") refundId: String?): Call<RefundMembershipResponse?>

    /**
     * Not form-encoded, so the caller builds the RequestBody, including its content type.
     */
    @POST("red/cancel_membership_page")
    suspend fun fetchCancelMembershipPage(@Body body: RequestBody): RefundMembershipPageResponse?

    @FormUrlEncoded
    @POST("red/submit_membership_cancellation_feedback")
    fun submitCancellationFeedback(@Field("refund_id") refundId: String?, @Field("reason_id") reasonId: String?): Call<ResponseBody>
}
