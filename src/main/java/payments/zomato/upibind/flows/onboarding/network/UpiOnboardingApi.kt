/*
 * Declares the Retrofit suspend endpoints for the UPI onboarding steps under /gw/upi/v1: VPA
 * suggestions, mobile verification, bank accounts, storing account details, and posting or setting
 * a PIN. Each call suspends until its response body has been converted into the named container
 * type. GET calls send their inputs as query parameters, and a null argument drops that key. POST
 * calls send their request object as the body.
 */
package payments.zomato.upibind.flows.onboarding.network

import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import payments.zomato.upibind.flows.onboarding.data.StoreAccountDetailsRequest
import payments.zomato.upibind.flows.onboarding.fragments.account_list.data.AccountListResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.suggestions.data.SuggestionsResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.PostPinDetailsRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.SetUpiPinRequest
import payments.zomato.upibind.flows.onboarding.fragments.upi_pin.data.UpiPinResponseContainer
import payments.zomato.upibind.flows.onboarding.fragments.verify_mobile.data.VerifyMobileResponseContainer
import payments.zomato.upibind.flows.onboarding.viewmodel.SubmitCardDataRequest
import payments.zomato.upibind.ui.s.data.VerifyMobileNumberRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Extending UpiBankApi means one Retrofit proxy created for this interface also serves fetchBanks,
 * so callers need a single client for the whole onboarding flow.
 */
interface UpiOnboardingApi : UpiBankApi {

    /**
     * device_id is non-null here, so every suggestions request carries it.
     */
    @GET("/gw/upi/v1/vpa-page")
    suspend fun getVpaSuggestions(@Query("device_id") deviceId: String): SuggestionsResponseContainer

    //verify mobile api
    @POST("/gw/upi/v1/mobile-verification-page")
    suspend fun verifyMobileNumber(@Body request: VerifyMobileNumberRequest): VerifyMobileResponseContainer

    //get bank accounts
    @GET("/gw/upi/v1/bank-accounts")
    suspend fun getBankAccounts(
        @Query("device_id") deviceId: String,
        @Query("bank_id") bankId: String?,
        @Query("flow_type") flow: String?,
        @Query("flow_id") vpa: String?,
        @Query("bank_name") bankName: String?
    ): AccountListResponseContainer


    //store account details
    @POST("/gw/upi/v1/store-account-details")
    suspend fun storeAccountDetails(@Body request: StoreAccountDetailsRequest): GenericUpiResponse

    /**
     * Two overloads share this path. Kotlin chooses between them at compile time by the argument
     * type, and both parse the reply into UpiPinResponseContainer.
     */
    @POST("/gw/upi/v1/pin")
    suspend fun postUpiPin(@Body request: PostPinDetailsRequest): UpiPinResponseContainer

    /**
     * The card-entry form of postUpiPin: the same endpoint, with the card details as the body.
     */
    @POST("/gw/upi/v1/pin")
    suspend fun postUpiPin(@Body request: SubmitCardDataRequest): UpiPinResponseContainer

    /**
     * Uses its own set-pin path but returns the same container type as the pin posts.
     */
    @POST("/gw/upi/v1/set-pin")
    suspend fun setUpiPin(@Body request: SetUpiPinRequest): UpiPinResponseContainer
}
