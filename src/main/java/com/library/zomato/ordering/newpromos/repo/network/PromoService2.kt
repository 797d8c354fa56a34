/*
 * Declares the Retrofit calls for the promo screens. The suspend methods take a full URL through
 * @Url, usually one of the companion's constants, and return either the parsed body or a Response.
 * The Call-returning methods use paths relative to the client's base URL, and the caller must
 * enqueue or execute them. getPromos and getZomatoPayPromos send the same requests as applyPromo
 * and fetchCashlessPromo.
 */
package com.library.zomato.ordering.newpromos.repo.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoRequestPayload
import com.library.zomato.ordering.newpromos.repo.model.PromoAdditionalInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoPaymentInfoResponse
import com.library.zomato.ordering.newpromos.repo.model.PromoResponse
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PromoService2 {

    companion object {
        /**
         * Evaluated once, when the companion is first touched, so the two URLs below stay fixed
         * for the life of the process.
         */
        internal val BASE_URL = ZomatoNetworkHelper.getApiKey()
        val CART_OFFERS_URL = BASE_URL + "gw/benefit/cart-offers"
        val OFFER_SAVINGS_INFO_URL = BASE_URL + "gw/benefit/offer-savings-info"
    }

    /**
     * Returns the body itself, so in Retrofit a non-2xx reply surfaces as an HttpException thrown
     * from this suspend call.
     */
    @POST
    suspend fun fetchCartOffers(
        @Url url: String, @QueryMap queryParams: Map<String, String>,
        @Body body: FormBody
    ): PromoResponse

    /**
     * Wrapped in Response so callers can read the status and error body without catching an
     * exception.
     */
    @POST
    suspend fun fetchPaymentInfo(
        @Url url: String,
        @Body formBody: FormBody
    ): Response<PromoPaymentInfoResponse>

    @POST
    suspend fun fetchOfferSavings(
        @Url url: String, @QueryMap queryParams: Map<String, String>,
        @Body body: FormBody
    ): Response<PromoResponse>

    /**
     * Despite the parameter name, each map entry is sent as a URL query parameter, not as an HTTP
     * header.
     */
    @POST("order/promo")
    fun applyPromo(
        @QueryMap headers: Map<String, String>,
        @Body formBody: FormBody
    ): Call<PromoResponse>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so only
     * restaurantId is always present.
     */
    @GET("cashless/promo")
    fun fetchCashlessPromo(
        @Query(value = "res_id") restaurantId: Int,
        @Query(value = "postback_params") postBackParams: String?,
        @Query(value = "payment_method_type") paymentMethodType: String?,
        @Query(value = "payment_method_id") paymentMethodId: String?,
        @Query(value = "source") source: String?
    ): Call<PromoResponse>

    /** The promo wall's name for [applyPromo] (same request). */
    @POST("order/promo")
    fun getPromos(
        @QueryMap queryParams: Map<String, String>,
        @Body formBody: FormBody
    ): Call<PromoResponse>

    /** The pay promo wall's name for [fetchCashlessPromo] (same request). */
    @GET("cashless/promo")
    fun getZomatoPayPromos(
        @Query(value = "res_id") restaurantId: Int,
        @Query(value = "postback_params") postBackParams: String?,
        @Query(value = "payment_method_type") paymentMethodType: String?,
        @Query(value = "payment_method_id") paymentMethodId: String?,
        @Query(value = "source") source: String?
    ): Call<PromoResponse>

    /**
     * The map entries become query parameters, and the converter serializes the payload object as
     * the request body.
     */
    @POST("order/promo/additional_info")
    suspend fun fetchAdditionalInfo(
        @QueryMap elementTypes: Map<String, String>,
        @Body payload: PromoAdditionalInfoRequestPayload
    ): Response<PromoAdditionalInfoResponse>
}
