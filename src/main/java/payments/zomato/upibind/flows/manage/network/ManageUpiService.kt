/*
 * Declares the Retrofit calls the UPI manage flow makes to the gateway: the home and manage
 * screens, blocked VPAs, mandates, payment verify and complete, VPA validation, QR data and
 * account changes. It extends UpiBankApi, so one client built from it also has those endpoints. A
 * suspend method that returns a model type gives the parsed body and throws on a non-2xx status.
 * One that returns Response<JsonElement> hands back the status and the unparsed JSON instead. A
 * method that returns Call does nothing until the caller executes or enqueues that Call.
 */
package payments.zomato.upibind.flows.manage.network

import com.google.gson.JsonElement
import okhttp3.RequestBody
import okhttp3.FormBody
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.request.MandateDetailsRequest
import payments.npci.data.request.VerifyPaymentRequest
import payments.npci.data.response.VerifyPaymentResponse
import payments.zomato.upibind.flows.manage.data.GenericUpiResponse
import payments.zomato.upibind.flows.manage.data.MandateGenericResponse
import payments.zomato.upibind.flows.manage.data.SectionisedSnippetResponseData
import payments.zomato.upibind.flows.manage.data.ValidateVPAResponse
import payments.zomato.upibind.flows.manage.data.request.DeregisterUpiRequest
import payments.zomato.upibind.flows.manage.data.request.RemoveBankAccountRequest
import payments.zomato.upibind.flows.manage.data.request.SetPrimaryAccountRequest
import payments.zomato.upibind.flows.manage.data.request.ValidateVPARequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.request.ManageAccountRequest
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageAccountResponse
import payments.zomato.upibind.flows.manage.fragments.manage_upi_account.data.response.ManageUpiResponse
import payments.zomato.upibind.flows.onboarding.network.UpiBankApi
import payments.zomato.upibind.generic.qrscreen.data.QrScanPageDataWrapper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ManageUpiService : UpiBankApi {
    @GET("/gw/upi/v1/home")
    suspend fun getHome(@QueryMap queryParams: Map<String, String>): SectionisedSnippetResponseData

    /**
     * A null argument leaves that parameter out of the URL rather than sending an empty value.
     */
    @GET("/gw/upi/v1/manage")
    suspend fun getManageUpi(@Query("mobile_number") mobile: String?, @Query("device_id") id: String?, @Query("vpa") vpa: String?): ManageUpiResponse

    @GET("/gw/upi/v1/blocked-vpas")
    suspend fun getBlockedVpas(
        @Query("device_id") deviceId: String
    ): MandateGenericResponse

    /**
     * The path is taken whole from userId and encoded = true keeps its slashes, so a caller can
     * pass a full path such as "/gw/upi/v1/remove-account"; ManageUpiServiceHolder uses it this
     * way to get raw JSON back.
     */
    @POST("{user_id}")
    suspend fun postToUser(
        @Path("user_id",encoded = true) userId: String,
        @Body payload: RequestBody
    ): Response<JsonElement>

    @POST("/gw/upi/v1/verify-payment")
    suspend fun verifyPayment(@Body st: VerifyPaymentRequest): VerifyPaymentResponse

    @POST("/gw/upi/v1/complete-payment")
    suspend fun completePayment(@Body st: CompletePaymentRequest): CompletePaymentResponse

    @POST("/gw/upi/v1/validate-vpa")
    suspend fun validateVpa(@Body request: ValidateVPARequest): ValidateVPAResponse

    @POST("/gw/upi/v1/validate-vpa")
    fun validateVpaWithForm(@Body formParams: HashMap<String?, String?>): Call<ValidateVPAResponse>

    /**
     * Like postToUser, the caller supplies the whole encoded path; the result is parsed as
     * MandateGenericResponse only once the Call runs.
     */
    @GET("{user_id}")
    fun getUserMandates(
        @Path("user_id", encoded = true) userId: String,
        @QueryMap queryParams: Map<String, String>
    ): Call<MandateGenericResponse>

    @GET("/gw/upi/v1/scan-pay-page")
    fun getScanPayPage(
        @QueryMap queryParams: Map<String, String>
    ): Call<QrScanPageDataWrapper>

    /**
     * Declared with nullable key and value types, but Retrofit throws if the map actually holds a
     * null key or value.
     */
    @GET("{user_id}")
    suspend fun getUserDetails(
        @Path("user_id", encoded = true) userId: String,
        @QueryMap queryParams: Map<String?, String?>
    ): Response<JsonElement>


    @POST
    fun postDynamicUrl(
        @Url url: String,
        @Body payload: FormBody
    ): Call<Any?>


    /**
     * Sends the body exactly as given, with its own media type; the response goes through the
     * converter as Any?.
     */
    @POST
    fun postRawBody(
        @Url url: String,
        @Body payload: RequestBody
    ): Call<Any?>

    /**
     * The map is serialized by the configured converter, so its values may be any type that
     * converter can write.
     */
    @POST
    fun postWithMap(
        @Url url: String,
        @Body payload: HashMap<String, Any>
    ): Call<Any?>

    // Mandate endpoints
    @GET("/gw/upi/v1/mandates")
    suspend fun getMandates(@Query("device_id") deviceId: String): MandateGenericResponse

    /**
     * Takes the same single device_id query as getMandates but reads the history endpoint.
     */
    @GET("/gw/upi/v1/mandates-history")
    suspend fun getMandatesHistory(@Query("device_id") deviceId: String): MandateGenericResponse

    /**
     * A null umn is dropped from the query, so only device_id is sent.
     */
    @GET("/gw/upi/v1/mandate-detail")
    suspend fun getMandateDetail(
        @Query("device_id") deviceId: String,
        @Query("umn") umn: String?
    ): MandateGenericResponse

    @POST("/gw/upi/v1/manage-active-mandate")
    suspend fun manageActiveMandate(@Body request: MandateDetailsRequest): Response<JsonElement>

    /**
     * Returns raw JSON, so a non-2xx status does not throw; a null amount is omitted from the URL.
     */
    @GET("/gw/upi/v1/share-qr")
    suspend fun getShareQr(@Query("device_id") deviceId: String, @Query("amount") amount: String?): Response<JsonElement>

    /** Manage UPI account endpoints */

    @POST("/gw/upi/v1/remove-account")
    suspend fun removeAccount(@Body request: RemoveBankAccountRequest): GenericUpiResponse

    /**
     * Like removeAccount and setPrimaryAccount, this throws on a non-2xx status;
     * ManageUpiServiceHolder posts to the same path when the raw JSON is needed.
     */
    @POST("/gw/upi/v1/deregister-account")
    suspend fun deregisterAccount(@Body request: DeregisterUpiRequest): GenericUpiResponse

    @POST("/gw/upi/v1/set-primary-account")
    suspend fun setPrimaryAccount(@Body request: SetPrimaryAccountRequest): GenericUpiResponse

    @POST("/gw/upi/v1/manage-account")
    suspend fun manageAccount(@Body request: ManageAccountRequest): ManageAccountResponse
}
