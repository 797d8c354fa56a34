/*
 * Declares the Retrofit endpoints for phone verification and for updating the profile name. Each
 * is a suspend POST that sends form-encoded fields, and the two verification calls also add a map
 * of URL query parameters. Results come back inside Retrofit's Response so that callers can check
 * the HTTP status and the parsed body separately.
 */
package com.library.zomato.commonskit.phoneverification.network

import com.library.zomato.commonskit.phoneverification.model.CallVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.MessageVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PhoneVerificationApi {

    /**
     * Sends only the name field, and its body is parsed as the same wrapper type used for call
     * verification.
     */
    @POST("edituser.json")
    @FormUrlEncoded
    suspend fun editUser(
            @Field("name") name : String
    ) : Response<CallVerificationResponse.Companion.ResponseWrapper>

    /**
     * The five fields go in the form body, while each entry of queryParams is appended to the URL
     * query string.
     */
    @POST("order/number_verification/verify_phone.json")
    @FormUrlEncoded
    suspend fun verifyPhone(
            @Field("verification_type") verificationType: String,
            @Field("phone") phone: String,
            @Field("country_id") countryId: String,
            @Field("res_id") resId: String,
            @Field("package_name") packageName: String,
            @QueryMap queryParams : Map<String, String>
    ) : Response<VerifyPhoneResponse.Companion.ResponseWrapper>

    /**
     * Pairs a submitted code with a request id as form fields, plus the same kind of query map as
     * verifyPhone.
     */
    @POST("order/number_verification/check_phone_verification.json")
    @FormUrlEncoded
    suspend fun checkPhoneVerification(
            @Field("verification_code") verificationCode: String,
            @Field("request_id") requestId: String,
            @QueryMap queryParams : Map<String, String>
    ) : Response<MessageVerificationResponse.Companion.ResponseWrapper>

}
