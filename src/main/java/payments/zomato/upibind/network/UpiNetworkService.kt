/*
 * Declares the Retrofit endpoints of the UPI gateway under gw/upi/v1, adding to those inherited
 * from UpiBankApi. Each method returns a Call that has not started, so nothing is sent until
 * execute or enqueue is invoked. A Call runs only once, so a retry needs clone. POST bodies are
 * serialized by the converter of the Retrofit instance that creates this interface, and
 * getMobileNumber alone sends its data as query parameters.
 */
package payments.zomato.upibind.network

import payments.npci.data.request.AccountRegisterRequest
import payments.npci.data.request.BaseSDKPinResultRequest
import payments.npci.data.request.ChangeMPINRequest
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.request.CredentialsRequestData
import payments.npci.data.request.DeviceBindingRequest
import payments.npci.data.request.DeviceIdRequest
import payments.npci.data.request.RegisterResultRequest
import payments.npci.data.request.SendSmsRequest
import payments.npci.data.response.BaseSDKPinResultResponse
import payments.npci.data.response.DeviceBindingResponseData
import payments.npci.data.response.GetCredentialDataResponse
import payments.npci.data.response.GetPhoneNumberResponse
import payments.npci.data.response.MakePaymentResponse
import payments.npci.data.response.SmsResponseData
import payments.npci.data.response.TokenResponseData
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import payments.zomato.upibind.flows.manage.data.request.UPIMakePaymentRequest
import payments.zomato.upibind.flows.onboarding.network.UpiBankApi
import payments.zomato.upibind.flows.reclaim.ReclaimRequest
import payments.zomato.upibind.flows.reclaim.ReclaimResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UpiNetworkService : UpiBankApi {

    /**
     * Shares its request and response types with balanceInquiry, so both endpoints parse the same
     * result shape.
     */
    @POST("gw/upi/v1/account-global-status")
    fun accountGlobalStatus(
        @Body request: BaseSDKPinResultRequest
    ): Call<BaseSDKPinResultResponse>

    /**
     * Answers with GenericUpiResponse, as accountRegister and registerResult also do.
     */
    @POST("gw/upi/v1/change-mpin")
    fun changeMpin(
        @Body request: ChangeMPINRequest
    ): Call<GenericUpiResponse>

    @POST("gw/upi/v1/balance-inquiry")
    fun balanceInquiry(
        @Body request: BaseSDKPinResultRequest
    ): Call<BaseSDKPinResultResponse>

    @POST("gw/upi/v1/account-register")
    fun accountRegister(
        @Body request: AccountRegisterRequest
    ): Call<GenericUpiResponse>

    @POST("gw/upi/v1/reclaim-vpa")
    fun reclaimVpa(
        @Body request: ReclaimRequest
    ): Call<ReclaimResponse>

    @POST("gw/upi/v1/sms")
    fun sendSms(
        @Body request: SendSmsRequest
    ): Call<SmsResponseData>

    @POST("gw/upi/v1/token")
    fun getToken(
        @Body request: DeviceIdRequest
    ): Call<TokenResponseData>

    @POST("gw/upi/v1/credential-data")
    fun getCredentialData(
        @Body request: CredentialsRequestData
    ): Call<GetCredentialDataResponse>

    @POST("gw/upi/v1/devicebinding")
    fun deviceBinding(
        @Body request: DeviceBindingRequest
    ): Call<DeviceBindingResponseData>

    /**
     * Retrofit leaves out any query parameter passed as null, so a null retryCount sends no
     * retry_count key, while a value of 2 is sent as retry_count=2.
     */
    @GET("gw/upi/v1/mobile-number")
    fun getMobileNumber(
        @Query("device_id") deviceId: String?,
        @Query("retry_count") retryCount: Int?,
        @Query("verification_data") verificationData: String?,
        @Query("flow_type") flowType: String?,
        @Query("postback_params") postbackParams: String?
    ): Call<GetPhoneNumberResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, which drops any path
     * segments of the base URL, unlike the relative paths of the other endpoints.
     */
    @POST("/gw/upi/v1/complete-payment")
    fun completePayment(
        @Body request: CompletePaymentRequest
    ): Call<CompletePaymentResponse>

    /**
     * This path is relative, unlike the one for completePayment, so it is resolved after any path
     * in the base URL.
     */
    @POST("gw/upi/v1/make-payment")
    fun makePayment(
        @Body request: UPIMakePaymentRequest
    ): Call<MakePaymentResponse>

    @POST("gw/upi/v1/register-result")
    fun registerResult(
        @Body request: RegisterResultRequest
    ): Call<GenericUpiResponse>
}
