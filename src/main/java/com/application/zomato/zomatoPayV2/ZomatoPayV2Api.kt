/*
 * Retrofit declarations for the cashless payment endpoints, from which Retrofit builds the client
 * at runtime. Most methods are suspend functions that return the parsed response body directly.
 * fetchPaymentStatus instead returns a Call that the caller must execute or enqueue. Two methods
 * take a full address through @Url, which replaces the relative path used by the annotated
 * methods.
 */
package com.application.zomato.zomatoPayV2

import com.application.zomato.zomatoPay.common.ZomatoPayPaymentConfirmationResponse
import com.application.zomato.zomatoPay.common.ZomatoPayPlaceOrderResponse
import com.application.zomato.zomatoPay.success.models.ZomatoPaySuccessData
import com.application.zomato.zomatoPayV2.cartPage.data.model.ZomatoPayV2CartPageData
import com.application.zomato.zomatoPayV2.cartPage.domain.payment.PaymentStatusResponseWrapper
import com.application.zomato.zomatoPayV2.statusPage.data.ZPayDiningStatusPageData

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZomatoPayV2Api {

    /**
     * The request body is sent as given, and each queryMap entry is appended to the URL as a query
     * parameter.
     */
    @POST("cashless/restaurant")
    suspend fun restaurant(@Body requestBody: RequestBody, @QueryMap queryMap: Map<String, String>): ZomatoPayV2CartPageData

    @POST("cashless/transaction_status")
    suspend fun transactionStatus(@Body requestBody: RequestBody) : PaymentStatusResponseWrapper

    @POST("cashless/make_payment")
    suspend fun makePayment(@Body body: RequestBody): ZomatoPayPlaceOrderResponse

    @POST("cashless/payment_confirmation_dialog")
    suspend fun paymentConfirmationDialog(@Body body: RequestBody): ZomatoPayPaymentConfirmationResponse

    /**
     * The map body is serialized by the configured converter, and the reply is parsed as status
     * page data.
     */
    @POST
    suspend fun postDynamicUrl(@Url url: String, @Body body: HashMap<String, Any>) : ZPayDiningStatusPageData

    /**
     * Sends requestData as form fields and adds lang as a query parameter on the given URL.
     */
    @POST
    @FormUrlEncoded
    suspend fun postDynamicUrlWithLang(@Url url: String, @FieldMap requestData: Map<String, String>, @Query("lang") lang: String)
    : ZPayDiningStatusPageData

    /**
     * A Call rather than suspend, so it can run synchronously or with a callback. Retrofit leaves
     * out a form field whose value is null.
     */
    @POST("cashless/payment_status_v2")
    @FormUrlEncoded
    fun fetchPaymentStatus(
        @Field("order_id") orderId: String? ,
        @Field("source") source: String? ,
        @QueryMap requestData: Map<String, String>
    ) : Call<ZomatoPaySuccessData>

    /**
     * Has no declared return type, so the response body is not parsed.
     */
    @POST("cashless/first_time_res_visit_state")
    suspend fun firstTimeResVisitState(@Body requestBody: RequestBody)
}
