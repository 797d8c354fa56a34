/*
 * Retrofit calls for verifying a user's mobile number by OTP, the same initiate-then-verify pair
 * as login but under user_mobile, with both steps returning PhoneVerificationResponse.
 */
package com.application.zomato.phoneverification.network

import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UserMobileApi {

    /**
     * messageUuid may be null, and Retrofit then leaves that field out of the form.
     */
    @FormUrlEncoded
    @POST("user_mobile/initiate")
    suspend fun initiateUserMobile(
        @QueryMap property: Map<String, String>,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String,
        @Field("package_name") packageName: String,
        @Field("verification_type") verificationType: String,
        @Field("message_uuid") messageUuid: String?
    ): Response<PhoneVerificationResponse>

    /**
     * Code, phone and country are nullable here, and any null one is left out of the form body
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user_mobile/verify")
    suspend fun verifyUserMobile(
        @QueryMap property: Map<String, String>,
        @Field("code") code: String?,
        @Field("phone") phone: String?,
        @Field("country_id") countryId: String?
    ): Response<PhoneVerificationResponse>
}
