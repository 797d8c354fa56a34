/*
 * Declares the Retrofit endpoints for the gold cart and purchase flow. Cart calculation and order
 * placement send form-encoded fields, status checks send an order id with a status and a message,
 * and the voucher lookup posts a raw body from a coroutine.
 */
package com.application.zomato.gold

import com.application.zomato.gold.newgold.cart.models.GoldCartDataContainer
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.application.zomato.gold.newgold.cart.models.GoldVoucherInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface GoldApi {

    /**
     * Returns a nullable Call, so callers must check for null before enqueuing. app_type goes in
     * the query string and params go in the form body.
     */
    @POST("red/calculate_cart")
    @FormUrlEncoded
    fun calculateCart(
        @Query("app_type") app_type: String,
        @FieldMap params: Map<String, String?>
    ): Call<GoldCartDataContainer?>?

    @POST("red/purchase_init")
    @FormUrlEncoded
    fun purchaseInit(@FieldMap params: Map<String, @JvmSuppressWildcards String?>): Call<GoldPlaceOrderResponse>

    @POST("red/purchase_getstatus")
    @FormUrlEncoded
    fun getPurchaseStatus(
        @Field("order_id") order_id: String?, @Field("status") status: String?,
        @Field("message") message: String?
    ): Call<GoldPaymentStatusResponse>

    @POST("red/voucher_info")
    suspend fun getVoucherInfo(@Body params: RequestBody): GoldVoucherInfo?
}
