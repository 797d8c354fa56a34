/*
 * Declares the cart's Retrofit endpoints as suspend functions, so each call must run inside a
 * coroutine. They cover cart calculation, gateway cart build, similar-item and recommendation
 * fetches, payment status lookup and order placement. Paths without a leading slash resolve
 * against the base URL's path, while "/gw/..." paths resolve against the host root.
 */
package com.library.zomato.ordering.menucart

import com.library.zomato.ordering.data.BuildCartResponse
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.CartRecommendationsResponse
import com.library.zomato.ordering.data.CartSimilarItemsResponse
import com.library.zomato.ordering.data.GetOrderPaymentStatusResponse
import com.library.zomato.ordering.data.MakeOnlineOrderResponse
import com.zomato.commons.network.LogResponseBody
import com.zomato.commons.network.NetworkAnnotation

import okhttp3.FormBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CartApi {

    /**
     * Sends a query map, a ready-built form body and per-call headers in one request.
     */
    @NetworkAnnotation
    @LogResponseBody
    @POST("order/new_cart.json")
    suspend fun calculateCart(@QueryMap params: Map<String, String>, @Body jsonBody: FormBody, @HeaderMap headers: Map<String, String>): CalculateCart.Container

    /**
     * The nullable HashMap body is serialized by the configured converter.
     */
    @NetworkAnnotation
    @LogResponseBody
    @POST("/gw/cart/build")
    suspend fun buildCart(@Body jsonBody: HashMap<String, Any>?): BuildCartResponse

    /**
     * Declared to return a nullable response, so callers must handle null.
     */
    @POST("/gw/cart/recommend/similar-items")
    suspend fun fetchSimilarItems(@Body jsonBody: HashMap<String, Any?>): CartSimilarItemsResponse?

    @FormUrlEncoded
    @POST("order/get_payments_status")
    suspend fun fetchPaymentStatus(@Field("order_id") orderId: String, @Field("retry_count") retryCount: String?, @Field("payment_method_name") paymentMethod: String?): GetOrderPaymentStatusResponse?

    @FormUrlEncoded
    @POST("order/cart/recommend")
    suspend fun fetchCartRecommendations(@Field("res_id") cartResId: String?, @Field("delivery_mode") deliveryMode: String?, @Field("cart_info") cartInfo: String?, @Field("applied_filter_slugs") appliedFilters: String?, @Field("location") userLocation: String?, @FieldMap fetchRecommendationsParams: Map<String, String>?): CartRecommendationsResponse
    /**
     * Form fields come from the map, which Retrofit rejects at call time if it is null. A null
     * uuid leaves random_uuid out of the query string.
     */
    @LogResponseBody
    @FormUrlEncoded
    @POST("order/make.json")
    suspend fun makeOrder(@FieldMap map: Map<String, String>?, @Query("random_uuid") uuid: String?): MakeOnlineOrderResponse.Container?
}
