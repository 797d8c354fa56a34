/*
 * Declares the Retrofit endpoints for card lists, forms, settings, rewards, bill payment,
 * dashboard, tracking, redemption, transactions, upgrades and OTP steps. Every endpoint sends the
 * same three token headers and takes its address through @Url, so callers supply each path and
 * annotations fix none. Most methods return a Call that the caller must execute or enqueue.
 * verifyForm, resendOtp and pollPayBill are suspend functions: the first two wrap the body in
 * Response, while pollPayBill yields the body alone. Bodies are either caller-built RequestBody
 * bytes or typed models serialized by the Retrofit instance's converter.
 */
package com.zomato.library.editiontsp

import com.zomato.library.editiontsp.cardactivation.EditionCardActivationSubmitResponse
import com.zomato.library.editiontsp.cardsettings.EditionCardSettingsSubmitResponse
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingPageOTPPostResponse
import com.zomato.library.editiontsp.cardtracking.EditionCardTrackingPageResponse
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardRequestModel
import com.zomato.library.editiontsp.dashboard.models.EditionDashboardResponse
import com.zomato.library.editiontsp.misc.models.EditionFailureResponse
import com.zomato.library.editiontsp.misc.models.EditionFormVerificationPostRequest
import com.zomato.library.editiontsp.misc.models.EditionFormVerificationResponse
import com.zomato.library.editiontsp.misc.models.EditionGenericFormGetResponse
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.models.EditionOTPRequestModel
import com.zomato.library.editiontsp.misc.models.EditionResendRequestModel
import com.zomato.library.editiontsp.misc.models.EditionResendResponseModel
import com.zomato.library.editiontsp.paybill.EditionPayBillPlaceOrderRequest
import com.zomato.library.editiontsp.paybill.EditionPayBillPlaceOrderResponse
import com.zomato.library.editiontsp.paybill.EditionPayBillPlaceholder
import com.zomato.library.editiontsp.paybill.EditionPayBillPollerRequest
import com.zomato.library.editiontsp.paybill.EditionPayBillPollerResponse
import com.zomato.library.editiontsp.paybill.EditionPayBillResponse
import com.zomato.library.editiontsp.redeem.EditionRedeemPostResponse
import com.zomato.library.editiontsp.redeem.EditionRedeemResponse
import com.zomato.library.editiontsp.reward.EditionRewardRequestModel
import com.zomato.library.editiontsp.reward.EditionRewardsResponse
import com.zomato.library.editiontsp.transactions.EditionTransactionRequestModel
import com.zomato.library.editiontsp.transactions.EditionTransactionResponse
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradePostResponse
import com.zomato.library.editiontsp.upgrade.EditionCardUpgradeResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface EditionApiService {

    /**
     * Plain GET with no body, so any parameters must already be encoded in the URL the caller
     * passes.
     */
    @GET
    fun getGenericList(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String
    ): Call<EditionGenericListResponse>

    /**
     * Shares getGenericList's response type but posts a caller-built body, so the reply goes
     * through the same list parsing.
     */
    @POST
    fun submitGenericList(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionGenericListResponse>

    /**
     * Fetches a form definition. Since GET carries no body, the URL alone selects the form.
     */
    @GET
    fun getGenericForm(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String
    ): Call<EditionGenericFormGetResponse>

    /**
     * POST variant of getGenericForm for when the request needs a body. The reply parses into the
     * same form type.
     */
    @POST
    fun getGenericFormWithBody(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionGenericFormGetResponse>

    /**
     * Sends filled form data as raw bytes. The reply uses a separate post-response type, not the
     * form-definition type.
     */
    @POST
    fun submitGenericForm(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionGenericFormPostResponse>

    /**
     * Posts card settings changes. The caller serializes the body, so the content type is whatever
     * that RequestBody declares.
     */
    @POST
    fun submitCardSettings(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionCardSettingsSubmitResponse>

    /**
     * Posts a failure report body and parses the server's reply into EditionFailureResponse.
     */
    @POST
    fun reportFailure(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionFailureResponse>

    /**
     * EditionRewardRequestModel is serialized by the Retrofit converter, unlike the RequestBody
     * endpoints, which pass their bytes unchanged.
     */
    @POST
    fun fetchRewards(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionRewardRequestModel
    ): Call<EditionRewardsResponse>

    /**
     * Bill payment starts here with a typed model; placeOrderPayBill and pollPayBill take their
     * own request types.
     */
    @POST
    fun payBill(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionPayBillPlaceholder
    ): Call<EditionPayBillResponse>

    /**
     * The body parameter is declared nullable, unlike every other typed body in this interface.
     */
    @POST
    fun placeOrderPayBill(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionPayBillPlaceOrderRequest?
    ): Call<EditionPayBillPlaceOrderResponse>

    /**
     * Returns Response from a suspend call, so a non-2xx status arrives as a Response with an
     * error body rather than a thrown HttpException. Both the Response and its body are typed
     * nullable.
     */
    @POST
    suspend fun verifyForm(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionFormVerificationPostRequest
    ): Response<EditionFormVerificationResponse?>?

    @POST
    fun fetchDashboard(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionDashboardRequestModel
    ): Call<EditionDashboardResponse>

    /**
     * Same headers, body model and response type as fetchDashboard; only the method name and the
     * caller's URL differ.
     */
    @POST
    fun refreshDashboard(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionDashboardRequestModel
    ): Call<EditionDashboardResponse>

    /**
     * Loads the card tracking page from a caller-built raw body.
     */
    @POST
    fun trackCard(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionCardTrackingPageResponse>

    /**
     * Posts the OTP entered on the tracking page. The reply type is specific to that OTP step.
     */
    @POST
    fun submitCardTrackingOtp(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionCardTrackingPageOTPPostResponse>

    @POST
    fun redeemCard(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String
    ): Call<EditionRedeemResponse>

    /**
     * Companion to redeemCard: posts a caller-built body and parses the reply into
     * EditionRedeemPostResponse rather than the page type.
     */
    @POST
    fun postRedeem(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionRedeemPostResponse>

    /**
     * Typed request model, serialized by the converter, for the transactions list.
     */
    @POST
    fun fetchTransactions(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionTransactionRequestModel
    ): Call<EditionTransactionResponse>

    /**
     * Posts an upgrade submission. Its reply type is separate from upgradeCard's.
     */
    @POST
    fun postCardUpgrade(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionCardUpgradePostResponse>

    /**
     * Also posts a raw body to a caller-given URL, but parses the reply as
     * EditionCardUpgradeResponse; callers pick the method by the reply they expect.
     */
    @POST
    fun upgradeCard(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: RequestBody
    ): Call<EditionCardUpgradeResponse>

    /**
     * Sends the activation OTP as a typed EditionOTPRequestModel, where the tracking OTP goes as a
     * raw body.
     */
    @POST
    fun submitCardActivationOtp(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionOTPRequestModel
    ): Call<EditionCardActivationSubmitResponse>

    /**
     * Suspend call returning Response like verifyForm, so checking the HTTP status is left to the
     * caller. Resending uses its own request model.
     */
    @POST
    suspend fun resendOtp(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionResendRequestModel
    ): Response<EditionResendResponseModel?>?

    @POST
    suspend fun pollPayBill(
        @Header("x-edition-tsp-access-token") accessToken: String,
        @Header("x-edition-tsp-api-key") apiKey: String,
        @Header("x-edition-tsp-client-id") clientId: String,
        @Url url: String,
        @Body body: EditionPayBillPollerRequest
    ): EditionPayBillPollerResponse?

}
