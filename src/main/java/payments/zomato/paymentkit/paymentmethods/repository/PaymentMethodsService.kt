/*
 * Declares the HTTP endpoints of the payment kit as a Retrofit interface. Each annotated method
 * maps one POST path, resolved against the Retrofit instance's base URL, and returns an unexecuted
 * Call that the caller must execute or enqueue. Most methods send a prebuilt RequestBody
 * unchanged; two send form-encoded fields instead. Several also take a header map that applies to
 * that one request only. The default methods at the end add no HTTP mapping of their own: each one
 * forwards to an annotated method, so two names reach the same endpoint.
 */
package payments.zomato.paymentkit.paymentmethods.repository

import okhttp3.RequestBody
import payments.zomato.network.ApiResponse2
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointResponse
import payments.zomato.paymentkit.autopay.CancelAutoPayResponse
import payments.zomato.paymentkit.banksv2.response.BankListResponse
import payments.zomato.paymentkit.cancellation.CancelResponse
import payments.zomato.paymentkit.cards.request.GenericResponseContainer
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.cards.response.CardValidationResponse
import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GetUserDefaultPaymentResponse.GetUserDefaultPayment
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.completePayment.CompletePaymentResponse2
import payments.zomato.paymentkit.models.initializesdk.CountryData
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentResponse2
import payments.zomato.paymentkit.nativeotp.utils.ResendOTPResponse
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse
import payments.zomato.paymentkit.paymentmethodsv2.response.PaymentMethodsResponse
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse
import payments.zomato.paymentkit.tokenisation.FullPageOptInData
import payments.zomato.paymentkit.topupwallet.model.RechargeResponse
import payments.zomato.paymentkit.upicollect.dto.response.AddVpaResponse
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import payments.zomato.paymentkit.wallets.GsonGenericLinkWalletResponse
import payments.zomato.paymentkit.wallets.WalletRechargeResponse
import payments.zomato.paymentkit.wallets.ZWalletWrapper
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Field
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/** Retrofit endpoints used by the payment kit. */
interface PaymentMethodsService {

    /**
     * Sends both values as form fields, with the Int written as text: for example, track id "t1"
     * and retry 2 give the body track_id=t1&retry_count=2.
     */
    @FormUrlEncoded
    @POST("verify_payment_status")
    fun verifyPaymentStatus(@Field("track_id") track_id: String, @Field("retry_count") retry: Int): Call<VerifyPaymentResponse2.VerifyPaymentResponseEnvelope>

    /**
     * The RequestBody is sent as given, with its own media type, so the caller must build and
     * encode the JSON or form content.
     */
    @POST("cancel_payment")
    fun cancelPayment(@Body body: RequestBody): Call<ApiResponse2<CancelResponse>>

    @POST("add_money")
    fun addMoney(@Body body: RequestBody): Call<WalletRechargeResponse.WalletRechargeResponseContainer>

    /**
     * Returns the same generic container type as completeRechargeOrder, removeUserVpa and
     * performCardAction, so one parsing path can handle all four.
     */
    @POST("payment_pref_override")
    fun overridePaymentPreference(@Body body: RequestBody): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    @POST("get_credit_line_signup_data")
    fun getCreditLineSignupData(@Body body: RequestBody): Call<ApiResponse2<CreditLineSignUpData>>

    @POST("complete_recharge_order")
    fun completeRechargeOrder(@Body body: RequestBody): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    @POST("initiate_recharge_order")
    fun initiateRechargeOrder(@Body body: RequestBody): Call<ApiResponse2<RechargeResponse>>

    @POST("tokenization_save_consent")
    fun saveTokenizationConsent(@Body body: RequestBody): Call<ApiResponse2<AlertBoxDataResponse>>

    /**
     * Each entry in headers becomes a request header on this call only, so the caller must supply
     * the headers again on every call.
     */
    @POST("get_user_default_payment")
    fun getUserDefaultPayment(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<GetUserDefaultPayment>

    /**
     * All three values go as form fields, so any structured content in data must already be
     * serialized to a single string by the caller.
     */
    @FormUrlEncoded
    @POST("complete_payment")
    fun completePayment(@Field("flow_type") flow_type: String, @Field("track_id") track_id: String, @Field("data") data: String): Call<CompletePaymentResponse2.CompletePaymentEnvelope>

    @POST("get_promo_based_payment_methods")
    fun getPromoBasedPaymentMethods(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ApiResponse2<PromoBasedPaymentMethodsResponse>>

    @POST("edit_card")
    fun editCard(@Body body: RequestBody): Call<GenericResponseContainer>

    /**
     * Takes no parameters, so the request carries no caller-supplied fields or headers.
     */
    @POST("cancel_autopay")
    fun cancelAutopay(): Call<ApiResponse2<CancelAutoPayResponse>>

    /**
     * With Call<Void> the response body is not parsed, so only the HTTP status and headers reach
     * the caller.
     */
    @POST("complete_lazypay_payment")
    fun completeLazypayPayment(@Body body: RequestBody): Call<Void>

    /**
     * Also returns Call<Void>: success can be judged only from the HTTP status.
     */
    @POST("resend_complete_payment_otp")
    fun resendCompletePaymentOtp(@Body body: RequestBody): Call<Void>

    @POST("get_country_details")
    fun getCountryDetails(@Body body: RequestBody): Call<CountryData.CountryDataEnvelope>

    @POST("resend_native_otp")
    fun resendNativeOtp(@Body body: RequestBody): Call<ResendOTPResponse.Container>

    @POST("remove_card")
    fun removeCard(@Body body: RequestBody): Call<ApiResponse2<CardResponse>>

    /**
     * Parses into the same ApiResponse2<InitResponse> type as init, although it posts to a
     * different path.
     */
    @POST("configure")
    fun configure(@Body body: RequestBody): Call<ApiResponse2<InitResponse>>

    /**
     * Shares the MakePayment response type with verifyCard, so one result handler can serve both
     * calls.
     */
    @POST("make_payment")
    fun makePayment(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<MakePayment>

    @POST("get_touchpoints_data")
    fun getTouchpointsData(@Body body: RequestBody): Call<ApiResponse2<TouchPointResponse>>

    @POST("get_banks")
    fun getBanks(@Body body: RequestBody): Call<ApiResponse2<BankListResponse>>

    @POST("add_wallet")
    fun addWallet(@Body body: RequestBody): Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer>

    @POST("remove_user_vpa")
    fun removeUserVpa(@Body body: RequestBody): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * Parses into the same PaymentMethodsResponse envelope as getAutopayPaymentMethods; both take
     * per-call headers.
     */
    @POST("get_payment_methods_v3")
    fun getPaymentMethodsV3(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ApiResponse2<PaymentMethodsResponse>>

    @POST("init")
    fun init(@Body body: RequestBody): Call<ApiResponse2<InitResponse>>

    @POST("autopay_payment_methods")
    fun getAutopayPaymentMethods(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ApiResponse2<PaymentMethodsResponse>>

    @POST("link_wallet")
    fun linkWallet(@Body body: RequestBody): Call<GsonGenericLinkWalletResponse.GsonGenericLinkWalletResponseContainer>

    /**
     * Retry methods get their own RetryPaymentResponse type rather than the shared payment-methods
     * envelope.
     */
    @POST("get_retry_payment_methods")
    fun getRetryPaymentMethods(
        @Body body: RequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<ApiResponse2<RetryPaymentResponse>>

    @POST("get_zomato_wallet")
    fun getZomatoWallet(@Body body: RequestBody): Call<ZWalletWrapper.Container>

    @POST("get_tokenization_screen")
    fun getTokenizationScreen(@Body body: RequestBody): Call<ApiResponse2<CardTokenisationResponse>>

    @POST("add_card")
    fun addCard(@Body body: RequestBody): Call<GenericResponseContainer>

    /**
     * Unlike most endpoints here, the response is not wrapped in ApiResponse2 or a container type.
     */
    @POST("get_card_validation_data")
    fun getCardValidationData(@Body body: RequestBody): Call<CardValidationResponse>

    @POST("remove_wallet")
    fun removeWallet(@Body body: RequestBody): Call<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer>

    @POST("tokenization_bottomsheet_opt_in")
    fun optInTokenizationBottomSheet(@Body body: RequestBody): Call<ApiResponse2<FullPageOptInData>>

    /**
     * Uses the same ZWalletWrapper.Container type as the wallet call above, so one parser can read
     * both responses.
     */
    @POST("get_all_wallets")
    fun getAllWallets(@Body body: RequestBody): Call<ZWalletWrapper.Container>

    /**
     * The path has a segment, so it resolves to card/verify_card under the base URL; the result
     * parses into the MakePayment type.
     */
    @POST("card/verify_card")
    fun verifyCard(@Body body: RequestBody): Call<MakePayment>

    @POST("perform_card_action")
    fun performCardAction(@Body body: RequestBody): Call<GSONGenericResponseObject.GsonGenericResponseContainer>

    /**
     * Verifies and saves the VPA in one request, so a failed verification returns no separately
     * saved VPA.
     */
    @POST("verify_and_save_vpa")
    fun verifyAndSaveVpa(@Body body: RequestBody): Call<AddVpaResponse.ResponseContainer>

    /** Fetches the country flag and ISD code: the same call as [getCountryDetails]. */
    fun initializeSdk(body: RequestBody): Call<CountryData.CountryDataEnvelope> = getCountryDetails(body)

    /** Recharges a wallet: the same call as [addMoney]. */
    fun rechargeWallet(body: RequestBody): Call<WalletRechargeResponse.WalletRechargeResponseContainer> = addMoney(body)

    /** Confirms a wallet payment's OTP (track_id, otp): the same call as [completeLazypayPayment]. */
    fun confirmWalletOtp(body: RequestBody): Call<Void> = completeLazypayPayment(body)

    /** Resends a wallet payment's OTP (track_id): the same call as [resendCompletePaymentOtp]. */
    fun resendWalletOtp(body: RequestBody): Call<Void> = resendCompletePaymentOtp(body)

    /** Fetches the Zomato wallet with its history pages: the same call as [getZomatoWallet]. */
    fun getWallets(body: RequestBody): Call<ZWalletWrapper.Container> = getZomatoWallet(body)
}
