/*
 * Retrofit calls for products: the details page, listings and listing widgets by query params or
 * URL, notify-me requests and order cancellation. The interface extends CalvizoApiService.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.CalvizoApiService
import com.daldelia.quickdelivery.ui.screens.pdp.models.PdpResponse
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductListingResponseModal
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductListingWidgetsResponse
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeRequestModel
import com.daldelia.quickdelivery.ui.screens.productListing.models.ProductNotifyMeResponseModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ProductListingApi : CalvizoApiService {
    /**
     * The current_screen=pdp query is fixed in the path, and the leading slash resolves it from
     * the host root.
     */
    @GET("/v6/product/{product_id}?current_screen=pdp")
    suspend fun getProductDetails(
        @Path("product_id") productId: String
    ): PdpResponse

    @GET("v2/listing")
    suspend fun getProductListing(
        @QueryMap params: Map<String, String>
    ): ProductListingResponseModal

    /**
     * Takes a full URL, so the caller owns the whole query.
     */
    @GET
    suspend fun getProductListingWidgetsByUrl(@Url url: String): ProductListingWidgetsResponse

    @GET("v1/listing/widgets")
    suspend fun getListingWidgets(
        @QueryMap params: Map<String, String>
    ): ProductListingWidgetsResponse


    @POST("v1/oos_notification_requests")
    suspend fun submitProductNotifyMe(@Body body: ProductNotifyMeRequestModel): ProductNotifyMeResponseModel

    /**
     * Returns a raw Response, so an HTTP error comes back as a response to inspect instead of a
     * thrown exception; the map is serialized as the body.
     */
    @PUT("/v3/cart/orders/{order_id}/cancel")
    suspend fun cancelOrder(
        @Path("order_id") orderId: String,
        @Body params: Map<String, String>
    ): Response<Any>
}
