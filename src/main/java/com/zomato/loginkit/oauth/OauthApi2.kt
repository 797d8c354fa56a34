/*
 * Declares the Retrofit endpoints for the login flows: phone and email OTP, Google and Facebook
 * sign-in, token fetch, refresh and migration, consent, sign-out and the oauth2 authorize
 * redirect. Each method is a suspend call that returns a Retrofit Response. A non-2xx reply
 * therefore comes back as a value rather than an exception, and LoginUtils.parseErrorMessage can
 * read its error body. Several methods post to the same login/phone or login/email path and differ
 * only in their form fields, each with a type field sent alongside.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OauthApiBaseResponse
import com.zomato.loginkit.model.OauthApiResponse
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.loginkit.model.OtpResponse
import com.zomato.loginkit.model.RefreshTokenResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface OauthApi2 {

    /**
     * Fields are sent form-encoded, and the Int countryId is sent as its decimal text.
     */
    @POST("login/phone")
    @FormUrlEncoded
    suspend fun requestPhoneOtp(
        @Field("number") phone: String,
        @Field("country_id") countryId: Int,
        @Field("lc") lc: String,
        @Field("type") channel: String,
        @Field("verification_type") verificationType: String,
        @Field("package_name") packageName: String,
        @Field("message_uuid") messageUuid: String
    ): Response<OtpResponse>

    @POST("login/phone")
    @FormUrlEncoded
    suspend fun <T> loginWithPhoneOtp(
        @Field("number") phone: String,
        @Field("otp") otp: String,
        @Field("country_id") countryId: String?,
        @Field("lc") lc: String,
        @Field("type") type: String
    ): Response<T>

    @POST("signout")
    suspend fun signOut(): Response<OauthApiBaseResponse>

    /**
     * Each map entry becomes one form parameter, with the names and values the caller supplies.
     */
    @POST("token")
    @FormUrlEncoded
    suspend fun fetchToken(@FieldMap fields: Map<String, String>): Response<LoginDetails>

    /**
     * Identifies the pending phone login by the hash value rather than by the phone number.
     */
    @POST("login/phone")
    @FormUrlEncoded
    suspend fun resendPhoneOtp(@Field("hash") hash: String, @Field("lc") lc: String, @Field("type") type: String): Response<OtpLoginResponse>

    @POST("login/phone")
    @FormUrlEncoded
    suspend fun verifyPhoneOtp(@Field("hash") hash: String, @Field("otp") otp: String, @Field("lc") lc: String, @Field("type") type: String): Response<LoginOTPVerificationResponse>

    /**
     * Null name, email or consent values are left out of the form; the Boolean is sent as true or
     * false.
     */
    @POST("login/phone")
    @FormUrlEncoded
    suspend fun submitPhoneUserDetails(
        @Field("hash") hash: String,
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("whatsapp_consent_given") isWhatsappConsentGiven: Boolean?,
        @Field("lc") lc: String,
        @Field("type") type: String
    ): Response<LoginOTPVerificationResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, discarding any path
     * segment of the base URL.
     */
    @POST("/login/phone/create_user/verify")
    @FormUrlEncoded
    suspend fun verifyCreateUserOtp(
        @Field("hash") hash: String,
        @Field("otp") otp: String,
        @Field("lc") lc: String
    ): Response<LoginOTPVerificationResponse>

    @POST("login/email")
    @FormUrlEncoded
    suspend fun requestEmailOtp(
        @Field("email") email: String,
        @Field("lc") lc: String,
        @Field("type") type: String
    ): Response<OtpLoginResponse>

    @POST("login/email")
    @FormUrlEncoded
    suspend fun verifyEmailOtp(
        @Field("email") email: String,
        @Field("otp") otp: String,
        @Field("lc") lc: String,
        @Field("type") type: String
    ): Response<OauthApiResponse>

    @POST("login/email")
    @FormUrlEncoded
    suspend fun loginEmailWithName(
        @Field("email") hash: String,
        @Field("name") name: String,
        @Field("lc") lc: String,
        @Field("type") type: String
    ): Response<LoginDetails>

    /**
     * useAndroidClient is sent as the text true or false.
     */
    @POST("login/google")
    @FormUrlEncoded
    suspend fun loginWithGoogle(
        @Field("id_token") idToken: String,
        @Field("lc") lc: String,
        @Field("use_android_client") useAndroidClient: Boolean,
        @Field("type") type: String
    ): Response<OauthApiResponse>

    @POST("login/facebook")
    @FormUrlEncoded
    suspend fun loginWithFacebook(
        @Field("token") idToken: String,
        @Field("lc") lc: String,
        @Field("type") type: String
    ): Response<OauthApiResponse>

    /**
     * Sends the hash together with both a Google id token and a Facebook token in one form.
     */
    @POST("login/phone")
    @FormUrlEncoded
    suspend fun loginPhoneWithIdToken(
        @Field("hash") hash: String,
        @Field("id_token") idToken: String,
        @Field("fb_token") fbToken: String,
        @Field("lc") lc: String,
        @Field("use_android_client") useAndroidClient: Boolean,
        @Field("type") type: String
    ): Response<OauthApiResponse>

    @POST("consent")
    @FormUrlEncoded
    suspend fun sendConsent(@Field("cc") cc: String): Response<OauthApiResponse>

    /**
     * Each map entry becomes a query parameter; the raw ResponseBody is returned unparsed for the
     * caller to read.
     */
    @GET("oauth2/auth")
    suspend fun fetchAuthorizeUrl(
        @QueryMap params: Map<String, String>
    ): Response<ResponseBody>

    @GET
    suspend fun fetchRedirectUrl(
        @Url url: String?
    ): Response<ResponseBody>

    /**
     * Sends the scope and the rurl value as form fields.
     */
    @POST("token/refresh")
    @FormUrlEncoded
    suspend fun refreshToken(
        @Field("scope") scope: String,
        @Field("rurl") url: String
    ): Response<RefreshTokenResponse>

    /**
     * Sent as a GET, so lc goes in the query string rather than a form body.
     */
    @GET("login/migrate")
    suspend fun migrateLoginToken(@Query("lc") lc: String): Response<OauthApiResponse>
}
