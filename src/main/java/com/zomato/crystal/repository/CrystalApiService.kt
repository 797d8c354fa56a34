/*
 * Declares the Retrofit endpoints for crystal order tracking. Each method only builds a Call, and
 * nothing is sent until the caller enqueues it. In form-encoded methods, @Field values go in the
 * request body, while @Query and @QueryMap values go in the URL.
 */
package com.zomato.crystal.repository

import com.zomato.crystal.data.ActionResponseWrapper
import com.zomato.crystal.data.CrystalFallbackResponse
import com.zomato.crystal.data.CrystalStatusData
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.crystal.data.MaskedNumberApiResponse
import com.zomato.crystal.data.OtofClaimResponse
import com.zomato.crystal.data.ResponseV2Wrapper
import okhttp3.FormBody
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
import java.util.HashMap

interface CrystalApiService {

    @FormUrlEncoded
    @POST("red/purchase_widget_handler")
    fun purchaseWidgetHandler(
        @Field("order_id") orderId: String?,
        @Field("action_type") actionType: String?,
        @QueryMap queryParams: Map<String, String>,
    ): Call<Any>

    /**
     * tab_id travels in the URL. Status is sent twice: as the form field "status" and as the query
     * parameter "status".
     */
    @FormUrlEncoded
    @POST("order/mark_order_delivered.json")
    fun markOrderDelivered(
        @Query("tab_id") orderId: String?,
        @Field("status") stateText: String,
        @Query("status") stateInt: Int,
        @QueryMap queryParams: Map<String, String>
    ): Call<Any>

    @FormUrlEncoded
    @POST("order/otof_claim")
    fun otofClaim(
        @Field("tab_id") tabId: String?,
        @Field("method") method: String?,
        @QueryMap queryParams: Map<String, String>
    ): Call<OtofClaimResponse.Container>

    @POST
    @FormUrlEncoded
    fun fetchCrystalData(
        @Url url: String,
        @QueryMap queryParams: HashMap<String, Any>,
        @FieldMap fields: HashMap<String, Any>
    ): Call<ResponseV2Wrapper>

    @FormUrlEncoded
    @POST("order/add_cooking_instructions.json")
    fun addCookingInstructions(
        @Field("tab_id") tabId: String?,
        @Field("instructions") cookingInstructions: String?,
        @QueryMap queryParams: Map<String, String>
    ): Call<InstructionCommonResponse>

    /**
     * This is not form-encoded. The prebuilt FormBody is sent as the raw body, with the map as
     * query parameters.
     */
    @POST("get_masked_number.json")
    fun getMaskedNumber(@QueryMap params: Map<String, String>, @Body maskedNumberPostBody: FormBody): Call<MaskedNumberApiResponse>

    @FormUrlEncoded
    @POST("order/add_delivery_instructions.json")
    fun addDeliveryInstructions(
        @Field("tab_id") tabId: String?,
        @Field("instructions") deliveryInstructions: String?,
        @QueryMap queryParams: Map<String, String>
    ): Call<InstructionCommonResponse>

    /**
     * All three values go in the URL, so this POST carries no body parameters.
     */
    @POST("order/mqtt_polling")
    fun mqttPolling(
        @Query("tab_id") orderId: String?,
        @Query("status") status: String?,
        @Query("source") source: String
    ): Call<CrystalFallbackResponse>

    @GET("order/crystal/status")
    fun getCrystalStatus(@QueryMap queryParams: HashMap<String, Any>): Call<CrystalStatusData.Container>

    @POST("order/crystal/actions")
    fun postCrystalActions(
        @Body requestBody: FormBody,
        @QueryMap queryParams: Map<String, String>
    ): Call<ActionResponseWrapper>
}
