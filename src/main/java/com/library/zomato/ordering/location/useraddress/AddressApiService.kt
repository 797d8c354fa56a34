/*
 * Retrofit endpoints for saved addresses. A legacy GET takes device position, accuracy, source and
 * business line as query parameters, while a gateway GET takes only a query map; both return the
 * same user envelope. A third endpoint is a POST that asks the server to generate a sharing link
 * for an address.
 */
package com.library.zomato.ordering.location.useraddress

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AddressApiService{
    /**
     * Retrofit drops query parameters whose value is null, so a nullable argument such as
     * device_lat or current_address_id is left out of the URL when the caller passes null.
     */
    @GET("order/address/get_user_addresses_with_subzones")
    fun getUserAddressesWithSubzones(@Query("res_id") resId: Int?,
                                     @Query("service_type") serviceType: String?,
                                     @Query("needs_entity_data") needsEntityData: Int,
                                     @Query("device_lat") deviceLat: Double?,
                                     @Query("device_lon") deviceLon: Double?,
                                     @Query("horizontal_accuracy") horizontalAccuracy: Int?,
                                     @Query("source") source: String?,
                                     @Query("location_context_checkpoint") locationContextCheckPoint: String?,
                                     @QueryMap queryMap: Map<String, String>,
                                     @Query("line_of_business") lineOfBusiness: String?,
                                     @Query("current_address_id")currentADDRESSID:Int?,

    ): Call<UserResponse.UserResponseEnvelope>

    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root rather than
     * appending it to any path in the base URL.
     */
    @POST("/gw/user/address-sharing/generate-link")
    fun generateSharingLink(@Body addressShareRequest: AddressShareRequest): Call<AddressShareResponse>

    @GET("/gw/user/addresses")
    fun getUserAddresses(@QueryMap queryMap: Map<String, String>): Call<UserResponse.UserResponseEnvelope>

}
