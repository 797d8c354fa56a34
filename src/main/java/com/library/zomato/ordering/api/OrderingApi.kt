/*
 * Declares the Retrofit endpoints that the ordering code calls for order history, app config,
 * favourite orders, menus, addresses, logout, user info and call-server actions. Each method only
 * builds a Call, and nothing is sent until the caller enqueues or executes it. Paths without a
 * leading slash resolve against the base URL's path, paths starting with a slash resolve against
 * its host root, and full URLs replace the base URL. saveAddress and deleteAddress choose between
 * the legacy form endpoints and the slash-rooted gateway endpoints.
 */
package com.library.zomato.ordering.api

import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.GsonGenericFavOrderResponse
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.CallServerData
import com.library.zomato.ordering.order.accounts.network.AppConfigResponse2
import com.library.zomato.ordering.order.history.OrderHistoryTabsResponse
import com.zomato.commons.network.NetworkAnnotation
import com.zomato.commons.network.models.ResponseWrapper
import com.zomato.commons.network.models.StatusMessage
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderingApi {
    /**
     * Each argument becomes a query parameter; a null orderType or queryParam is left out of the
     * URL.
     */
    @GET("order/alltabs.json")
    fun getOrderHistoryTabs(
        @Query("type") orderType: String?, @Query("start") startIndex: Int, @Query("filter") queryParam: String?
    ): Call<OrderHistoryTabsResponse>

    @GET("geto2appconfig.json")
    fun getAppConfig(
        @QueryMap params: Map<String, String>?
    ): Call<AppConfigResponse2>

    /**
     * Sends uuid and the params map in the query string and the given body unchanged.
     */
    @POST("favorite_order.json")
    fun getFavoriteOrder(
        @Query("uuid") uuid: String?, @QueryMap params: Map<String, String>?, @Body requestBody: RequestBody?
    ): Call<GsonGenericFavOrderResponse>

    /**
     * The same favourite-order request under the name the order tab's favourite toggle uses
     * (its form carries tab_id and "set"/"unset").
     */
    @POST("favorite_order.json")
    fun updateTabFavorite(
        @Query("uuid") uuid: String?, @QueryMap params: Map<String, String>?, @Body requestBody: RequestBody?
    ): Call<GsonGenericFavOrderResponse>

    /**
     * Both query maps and the single query values are merged into one query string; resID is
     * substituted into the path.
     */
    @NetworkAnnotation
    @GET("order/menu/recommend/{resID}")
    fun getRecommendedItems(
        @Path("resID") resID: Int, @Query("include_payment_methods") includePaymentMethods: Int, @QueryMap queryParams: Map<String, String>?,
        @Query("mode") mode: String?, @Query("type") type: String?, @Query("active_express_items") activeExpressItems: Int,
        @QueryMap extraParams: Map<String, String>?, @Query("event_id") eventId: Int, @Query("is_takeaway") isTakeaway: Int,
        @Query("is_dine_out") isDineOut: Int
    ): Call<RecommendedItemsResponse>

    /**
     * POSTs the form body, while everything else goes in the query string. That includes the
     * headers map, which, being a QueryMap, is not sent as HTTP headers. A null subzoneId omits
     * delivery_subzone_id.
     */
    @POST("order/menu.json/{resID}")
    fun getMenu(
        @Path("resID") resID: Int, @Query("include_payment_methods") includePaymentMethods: Int, @QueryMap queryParams: Map<String, String>?,
        @Query("mode") mode: String?, @Query("type") type: String?, @Query("active_express_items") activeExpressItems: Int,
        @Query("delivery_subzone_id") subzoneId: Int?, @QueryMap extraParams: Map<String, String>?, @Query("postback_params") orp: String?,
        @Query("event_id") eventId: Int, @Query("is_takeaway") isTakeaway: Int, @Query("is_dine_out") isDineOut: Int,
        @Query("gold_unlocked") isGoldMember: Int, @QueryMap headers: Map<String, String>?, @Body formBody: FormBody
    ): Call<ZMenuInfo>

    /**
     * Form-encoded: every Field and the place map go in the body, while address_source and
     * line_of_business go in the query string. Null fields are omitted and Booleans are sent as
     * true or false. Callers pass arguments positionally, so reordering parameters here changes
     * what each value is sent as.
     */
    @FormUrlEncoded
    @POST("order/address/upload_user_address.json")
    fun uploadUserAddress(
        @Query("address_source") addressSource: String?,
        @Field("res_id") reviewId: String?, @Field("event_id") eventId: String?, @Field("address") tag: String?,
        @Field("alias") alias: String?, @Field("address_special_instructions") addressSpecialInsructions: String?,
        @FieldMap params: Map<String, String>?, @Field("address_id") addressId: String?, @Field("temp_add_id") tempAddId: String?,
        @Field("addr_lat") latitude: String?, @Field("addr_lon") longitude: String?, @Field("change_vendor_res") changeVendors: Int,
        @Field("needs_entity_data") needsEntityData: Int, @Field("location_id") locationId: String?, @Field("poi") poi: String?,
        @Field("templated_address") templatedAddress: String?, @Field("lat") lat: String?, @Field("lon") lon: String?,
        @Field("accuracy") accuracy: String?, @Field("is_map_moved") isMapMoved: Boolean,
        @Field("permission_gps_state") permissionGpsState: Boolean, @Field("device_gps_state") deviceGpsState: Boolean,
        @Field("force_address_addition") forceAddress: Boolean, @Field("address_input_source") addressInputSource: String?,
        @Field("location_source") locationSource: String?, @Field("initial_map_pin_latitude") initialMapPinLatitude: Double,
        @Field("initial_map_pin_longitude") initialMapPinLongitude: Double, @Field("audio_url") audioUrl: String?,
        @Query("line_of_business") lineOfBusiness: String?,
        @Field("ofse_data") ofseData: String?,
        @Field("location_context_checkpoint") locationContextCheckpoint: String?
    ): Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>

    /**
     * Legacy delete: the address id is a form field and the locale params are query values.
     */
    @FormUrlEncoded
    @POST("order/address/remove_user_address.json")
    fun removeUserAddress(@QueryMap params: Map<String, String>?, @Field("address_id") addressId: Int): Call<ResponseWrapper>

    @POST("logout.json")
    fun logout(@Body params: RequestBody): Call<ResponseWrapper>

    /**
     * An absolute URL, so this call ignores the Retrofit instance's base URL.
     */
    @POST("https://api.foodapp.example/gw/auth/logout/all")
    fun logoutAll(@Body params: RequestBody): Call<StatusMessage>

    /**
     * The map is serialized as the request body by the Retrofit instance's converter; saveAddress
     * builds it.
     */
    @POST("/gw/user/address/create")
    fun createAddress(@Body params: HashMap<String, Any?>?): Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>

    @POST("/gw/user/address/update")
    fun updateAddress(@Body params: HashMap<String, Any?>?): Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer>

    /**
     * Gateway delete: address_id goes in the body and the locale params in the query string.
     */
    @POST("/gw/user/address/delete")
    fun deleteAddress(@Body params: HashMap<String, Any>?, @QueryMap queryParams: Map<String, String>?): Call<ResponseWrapper>

    /**
     * Also absolute, so the base URL has no effect here.
     */
    @POST("https://api.foodapp.example/gw/user/info")
    fun getUserInfo(@Body params: HashMap<String, String>?, @QueryMap queryParams: Map<String, String>?): Call<StatusMessage>

    @POST("dining/get_call_server_action")
    fun getCallServerAction(@Body params: RequestBody?): Call<CallServerData>

    /**
     * Sends the edited profile fields as the JSON body, with the locale params in the query string.
     */
    @POST("/gw/user/profile/update")
    fun updateProfile(@Body params: HashMap<String, String>?, @QueryMap defaultParams: Map<String, String>?): Call<StatusMessage>
}
