/*
 * Retrofit endpoint declarations for the dining flow, with each path resolved against the base URL
 * of whichever Retrofit instance builds the service. Most calls POST a prebuilt RequestBody, and
 * the two history calls send their arguments as GET query parameters. The suspend methods give
 * back the parsed body directly. fetchWelcomePage returns a Call instead, which the caller must
 * execute or enqueue itself.
 */
package com.library.zomato.ordering.dine

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartMakePaymentResponse
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageData
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.dine.history.DineHistoryOrderPageData
import com.library.zomato.ordering.dine.history.DineTimelinePageData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPlaceOrderResponse
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.welcome.data.DineWelcomePageData

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface DineApiService {

    /**
     * Not suspend: nothing is sent until the returned Call is executed or enqueued.
     */
    @POST("dining/welcome_page")
    fun fetchWelcomePage(@Body request: RequestBody): Call<DineWelcomePageData>

    /**
     * The only endpoint whose result is declared nullable, so callers must handle a null page.
     */
    @POST("dining/table_view")
    suspend fun fetchTableView(@Body request: RequestBody): DineTableReviewPageData?

    @POST("dining/cart")
    suspend fun fetchCart(@Body request: RequestBody): DineCheckoutCartPageData

    @POST("dining/make_payment")
    suspend fun makePayment(@Body request: RequestBody): DineCheckoutCartMakePaymentResponse

    @POST("dining/transaction_status")
    suspend fun fetchTransactionStatus(@Body request: RequestBody): DineCartPaymentStatusResponse

    /**
     * Each map entry becomes one query parameter on the GET request.
     */
    @GET("dining/order_history")
    suspend fun fetchOrderHistory(@QueryMap queryParams: MutableMap<String,String>): DineTimelinePageData

    @GET("dining/order_details")
    suspend fun fetchOrderDetails(@QueryMap queryParams: MutableMap<String,String>): DineHistoryOrderPageData

    @POST("dining/review_order")
    suspend fun reviewOrder(@Body request: RequestBody): DineSuborderCartPageData

    @POST("dining/send_order")
    suspend fun sendOrder(@Body request: RequestBody): DineSuborderCartPlaceOrderResponse

    /**
     * Unlike the others this path has no "dining/" prefix.
     */
    @POST("generic_payment_status_page")
    suspend fun fetchPaymentStatusPage(@Body request: RequestBody): DinePaymentStatusPageData

}
