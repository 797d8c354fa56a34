package com.application.zomato.login

import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.loginkit.model.OtpResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Retrofit service for the login endpoints, built once by LoginManager. Each method returns a Call
 * that runs only when it is enqueued or executed, and the callbacks in this package read the
 * reply. Every method takes a QueryMap whose entries are added to the URL query. LoginManager
 * fills it with LocaleUtils.getLocaleParams().
 */
interface LoginApi {

    @FormUrlEncoded
    @POST("auth")
    fun authWithOtp(
        @Field("email") email: String?,
        @Field("otp") otp: String?,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<LoginDetails.Container>

    /**
     * The isFacebook=true query is fixed in the path, and Retrofit appends the QueryMap entries
     * after it.
     */
    @FormUrlEncoded
    @POST("auth.json?isFacebook=true")
    fun authWithFacebook(
        @Field("fb_token") token: String?,
        @Field("fb_permission") permission: String?,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<LoginDetails.Container>

    /**
     * A GET with no body, so all input travels in the query map.
     */
    @GET("get_login_configs.json")
    fun getLoginConfigs(
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<AllowedLoginsResponse>

    // Request OTP
    @FormUrlEncoded
    @POST("auth/token")
    fun requestTokenByEmail(
        @Field("email") email: String?,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<OtpLoginResponse>

    //Sign-up
    @FormUrlEncoded
    @POST("signup.json")
    fun signUpWithEmail(
        @Field("email") email: String?,
        @Field("name") name: String?,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<LoginDetails.Container>

    /**
     * Not form-encoded and has no fields, so this POST sends only the query map.
     */
    @POST("guest_login.json")
    fun guestLogin(@QueryMap params: MutableMap<String,
                           String>): Call<GuestLoginResponse>


    /**
     * countryId is an Int field and is sent as its decimal string.
     */
    @FormUrlEncoded
    @POST("user_login/initiate")
    fun initiateLogin(
        @Field("phone") phoneNumber: String?,
        @Field("country_id") countryId: Int,
        @Field("package_name") packageName: String?,
        @Field("verification_type") verificationType: String?,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<OtpResponse>

    /**
     * Uses the same fixed-query pattern as authWithFacebook. The Boolean field is sent as "true"
     * or "false".
     */
    @FormUrlEncoded
    @POST("auth.json?isGoogle=true")
    fun authWithGoogle(
        @Field("id_token") idToken: String?,
        @Field("use_android_client") useAndroidClient: Boolean,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<LoginDetails.Container>

    /**
     * Carries both the Facebook and the Google credential fields in one request.
     * LoginManager.linkAccountWithHash fills absent ones with "" and false, so every field is
     * sent.
     */
    @FormUrlEncoded
    @POST("user_login/link")
    fun linkAccount(
        @Field("hash") hash: String?,
        @Field("fb_token") token: String?,
        @Field("fb_permission") permission: String?,
        @Field("id_token") idToken: String?,
        @Field("use_android_client") useAndroidClient: Boolean,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<LoginOTPVerificationResponse>

    /**
     * Returns the same OtpLoginResponse type as requestTokenByEmail, but is keyed by hash instead
     * of email.
     */
    @FormUrlEncoded
    @POST("user_login/send_login_mail")
    fun sendLoginMail(
        @Field("hash") hash: String?,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<OtpLoginResponse>

    /**
     * isWhatsappConsented is nullable, so a null drops the field entirely rather than sending
     * false.
     */
    @FormUrlEncoded
    @POST("user_login/create_user")
    fun createUser(
        @Field("hash") hash: String?,
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("whatsapp_consent_given") isWhatsappConsented: Boolean?,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<LoginOTPVerificationResponse>

    /**
     * Returns the same LoginOTPVerificationResponse as linkAccount and createUser, so one callback
     * class can handle all three.
     */
    @FormUrlEncoded
    @POST("user_login/verify_otp")
    fun verifyOtp(
        @Field("hash") hash: String?,
        @Field("token") token: String?,
        @QueryMap params: MutableMap<String,
                                String>
    ): Call<LoginOTPVerificationResponse>
}
