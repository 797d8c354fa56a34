/*
 * Retrofit endpoints for carts: create, two kinds of update, validate, and the order status of a
 * cart, plus one print update. Each cart write sends a CartRequestBody and returns a CartResponse.
 * All paths are relative, so they resolve against the base URL.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.base.payments.models.OrderStatusResponse
import com.daldelia.quickdelivery.ui.screens.cart.models.CartRequestBody
import com.daldelia.quickdelivery.ui.screens.cart.models.CartResponse
import com.daldelia.quickdelivery.ui.screens.print.models.PrintRequest
import com.daldelia.quickdelivery.ui.screens.print.models.PrintResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CartApi {
    /**
     * Issues PUT to the cart path. replaceCart issues PATCH to the same path, so the HTTP verb,
     * not the method name, tells the two apart.
     */
    @PUT("v5/carts/{cart_id}")
    suspend fun patchCart(
        @Path("cart_id") cartId: String,
        @Body body: CartRequestBody
    ): CartResponse

    @POST("v5/carts")
    suspend fun createCart(@Body body: CartRequestBody): CartResponse

    @PATCH("v5/carts/{cart_id}")
    suspend fun replaceCart(
        @Path("cart_id") cartId: String,
        @Body body: CartRequestBody
    ): CartResponse

    @POST("v5/carts/{cart_id}/validate")
    suspend fun validateCart(
        @Path("cart_id") cartId: String,
        @Body body: CartRequestBody
    ): CartResponse

    /**
     * Retrofit rejects a null map, or a null value inside it, with IllegalArgumentException, so
     * the nullable types here still need a non-null map without null values.
     */
    @GET("v5/carts/{cart_id}/order_status")
    suspend fun getCartOrderStatus(
        @Path("cart_id") cartId: String,
        @QueryMap params: HashMap<String, String?>?
    ): OrderStatusResponse

    /**
     * Same verb, path and types as PrintApi.updatePrint. Retrofit throws if printId is null,
     * because path values must not be null.
     */
    @PATCH("v1/printing/print/{print_id}")
    suspend fun updatePrint(@Path ("print_id") printId:Int?, @Body body: PrintRequest): PrintResponse
}
