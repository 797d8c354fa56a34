/*
 * Retrofit calls for logging in with a phone OTP. Initiate sends the phone, country, package name,
 * verification type and message uuid, and verify sends the received code with the same phone and
 * country.
 */
package com.application.zomato.phoneverification.network

import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface UserLoginApi {

    /**
     * The fields go in a form-encoded body, the query map adds extra URL parameters, and every
     * field in this interface is non-null.
     */
    @FormUrlEncoded
    @POST("user_login/initiate")
    suspend fun initiateUserLogin(
        @QueryMap property: Map<String, String>,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String,
        @Field("package_name") packageName: String,
        @Field("verification_type") verificationType: String,
        @Field("message_uuid") messageUuid: String
    ): Response<PhoneVerificationResponse>

    @FormUrlEncoded
    @POST("user_login/verify")
    suspend fun verifyUserLogin(
        @QueryMap property: Map<String, String>,
        @Field("code") code: String,
        @Field("phone") phone: String,
        @Field("country_id") countryId: String
    ): Response<LoginOTPVerificationUserDetailResponse>
}
