/*
 * Wraps the payment SDK behind one entry object. Construction stores the caller's settings,
 * initializes the shared PaymentSdkState and sends an asynchronous init or configure request whose
 * response later updates that shared state. Each public method first calls ensureInitialized. Most
 * then turn the caller's pre-order and post-order request objects into a PaymentRequest carrying
 * this instance's serviceType and countryId, and hand it to PaymentFactories.functionalityFactory;
 * the others build an activity Intent or read result extras back out of one. Flags such as
 * enablePaymentsPageV5 live in PaymentSdkState, so what they hold depends on whether an init
 * response has already arrived.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.zomato.ui.atomiclib.utils.getActivity
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.library.zomato.ordering.utils.ActivityTracker
import com.zomato.commons.network.retrofit.RetrofitHelper
import okhttp3.FormBody
import payments.zomato.commons.PaymentsTracker
import payments.zomato.commons.TokenFetcher
import payments.zomato.commons.model.EnvironmentData
import payments.zomato.commons.paymentkitutils.PaymentCallback
import payments.zomato.commons.paymentkitutils.PaymentCompleteStatus
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentCompletionListener
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PaymentSdkActionResult
import payments.zomato.commons.paymentkitutils.PaymentStartCallback
import payments.zomato.commons.paymentkitutils.PromoCallback
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.commons.security.RootDetector
import payments.zomato.commons.security.SecurityHelper
import payments.zomato.commons.security.SecurityHelperContract
import payments.zomato.commons.security.RootDetectionResult
import payments.zomato.commons.security.safetynet.SafetyNetApi
import payments.zomato.commons.security.safetynet.SafetyNetInitData
import payments.zomato.network.ApiResponse2
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.models.initializesdk.InitResponse
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PromoBasedPaymentMethodRequest
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.upibind.sushi.helpers.DeepLinkRouter2
import retrofit2.Call
import retrofit2.Response

/**
 * Building an instance has side effects: the init block always initializes PaymentSdkState and
 * queues a network request, so every new instance sends another request.
 */
open class PaymentsFunctions(
    ctx: Context,
    serviceType: String,
    countryId: String,
    accessToken: String,
    accessTokenFetcher: TokenFetcher,
    paymentsTracker: PaymentsTracker? = null,
    paymentTokenProvider: EnvironmentData? = null,
    source: String? = null,
    doGet: Boolean = false,
    companyId: String,
) {

    /**
     * Only the application context is kept, so the instance holds no activity; activities are
     * resolved on each call from the Context argument.
     */
    private val appContext: Context = ctx.applicationContext
    private val serviceType = serviceType
    private val countryId = countryId
    private val accessToken = accessToken
    /**
     * The fetcher and accessToken are passed to PaymentSdkState.initialize again on every
     * ensureInitialized call.
     */
    private val accessTokenFetcher = accessTokenFetcher
    private val paymentsTracker = paymentsTracker
    private val source = source

    /**
     * companyId is kept under this name and passed as the last argument of
     * PaymentSdkState.initialize.
     */
    private val categoryItemId = companyId

    init {
        // Runs on the network callback, not in the constructor, so everything it writes reaches
        // PaymentSdkState only after the constructor has returned.
        val initCallback = object : NetworkCallback<ApiResponse2<InitResponse>>() {
            override fun onFailure(call: Call<ApiResponse2<InitResponse>>?, t: Throwable?) {
                PaymentTrackingHelper2.trackEventWithOptionals("SDKInitCallFailure")
            }

            override fun onResponse(call: Call<ApiResponse2<InitResponse>>?, response: Response<ApiResponse2<InitResponse>>?) {
                val initResponse = response?.body()?.response
                // A missing body, or a body without a response, is treated as a failure, which
                // only tracks SDKInitCallFailure and leaves PaymentSdkState untouched.
                if (initResponse == null) {
                    onFailure(call, null)
                    return
                }
                PaymentTrackingHelper2.trackEventWithOptionals("SDKInitCallSuccess")
                val applicationContext = appContext.applicationContext
                val gpaySdkConfigurationString = initResponse.gpaySdkConfigurationString
                if (!TextUtils.isEmpty(gpaySdkConfigurationString)) {
                    // Gson parsing only checks that the configuration string is valid JSON; the
                    // parsed value is discarded and the original string is passed on.
                    val isValidJson = try {
                        JsonParser.parseString(gpaySdkConfigurationString)
                        true
                    } catch (e: JsonParseException) {
                        false
                    }
                    if (isValidJson) {
                        val gpayPaymentsClient = PaymentSdkState.gpayPaymentsClient
                        // When PaymentSdkState has no gpayPaymentsClient, the readiness call is
                        // skipped and no tracking event is sent.
                        if (gpayPaymentsClient != null) {
                            try {
                                gpayPaymentsClient.isReadyToPay(applicationContext, gpaySdkConfigurationString!!).addOnCompleteListener { }
                            } catch (e: Exception) {
                                PaymentSdkState.paymentsTracker?.let {
                                    PaymentTrackingDispatcher.dispatchException(it, e, "init_google_pay_sdk")
                                }
                                PaymentTrackingHelper2.trackEventWithOptionals("SDKUpiGpayHealthCheckStatusFailed", e.toString())
                            }
                        }
                    } else {
                        PaymentTrackingHelper2.trackEventWithOptionals("SDKUpiGpayHealthCheckStatusFailed", "json_invalid", gpaySdkConfigurationString)
                    }
                } else {
                    // An empty or null configuration string is tracked with the same json_invalid
                    // reason as unparseable JSON.
                    PaymentTrackingHelper2.trackEventWithOptionals("SDKUpiGpayHealthCheckStatusFailed", "json_invalid", gpaySdkConfigurationString)
                }
                val lowSrtConfig = initResponse.lowSrtConfig
                // Only the first non-null lowSrtConfig is kept; later responses never replace it.
                if (PaymentSdkState.lowSrtConfig == null && lowSrtConfig != null) {
                    PaymentSdkState.lowSrtConfig = lowSrtConfig
                }
                // Unlike the fields around it, this field is overwritten from every successful
                // response without a null check.
                PaymentSdkState.firestoreTtlInDays = initResponse.firestoreTtlInDays
                // A null flag keeps the previous value, so a response that omits a flag does not
                // reset it.
                initResponse.enablePaymentsPageV5?.let {
                    PaymentSdkState.enablePaymentsPageV5 = it
                }
                initResponse.newRetryPaymentsPageFlow?.let {
                    PaymentSdkState.newRetryPaymentsPageFlow = it
                }
            }
        }
        // Runs before the request so that PaymentSdkState holds this instance's settings when its
        // API service is fetched.
        ensureInitialized()
        // doGet only chooses the configure endpoint over init. Both send the same form body, with
        // app_id set to the app's package name, and both responses go through initCallback.
        if (doGet) {
            val formBody = FormBody.Builder().add("app_id", appContext.packageName).build()
            PaymentSdkState.getPaymentsApiService().configure(formBody).enqueue(initCallback)
        } else {
            val formBody = FormBody.Builder().add("app_id", appContext.packageName).build()
            PaymentSdkState.getPaymentsApiService().init(formBody).enqueue(initCallback)
        }
    }

    /**
     * Builds the payload string without launching anything. The request carries no orderId or
     * paymentsHash, unlike the one in startOrderPayment.
     */
    fun buildPaymentPayload(paymentInstrument: PaymentInstrument, paymentRequest: PreOrderPaymentRequest, eligibilityInfo: HashMap<String, String>?) : String{
        ensureInitialized()
        val paymentRequest = PaymentRequest(
            amount =  paymentRequest.amount,
            address = paymentRequest.address,
            cityName = paymentRequest.cityName,
            resCFT = paymentRequest.resCFT,
            email = paymentRequest.email,
            phone =  paymentRequest.phone,
            cityId = paymentRequest.cityId,
            promoCode = paymentRequest.promoCode,
            credits = paymentRequest.credits,
            serviceType = this.serviceType,
            countryId = this.countryId
        )
        return PaymentFactories.functionalityFactory.buildUrl(appContext, paymentRequest, paymentInstrument, eligibilityInfo)
    }

    fun getSelectPaymentOptionsIntent(context: Context, paymentMethodRequest: PaymentMethodRequest): Intent {
        ensureInitialized()
        // Throws when the Context is not backed by an activity, because the Intent is built from
        // the activity.
        val activity = context.getActivity() ?: throw RuntimeException("[CRASH] Activity context not provided")
        PaymentTrackingHelper2.trackEventWithOptionals("SDKSelectPaymentOptionsTapped")
        // Only an explicit true selects the V5 page. Null or false selects PaymentOptionsActivity,
        // and that includes the time before any init response has set the flag.
        val intent = if (PaymentSdkState.enablePaymentsPageV5 == true) {
            Intent(activity, PaymentsOptionsActivityV5::class.java)
        } else {
            Intent(activity, PaymentOptionsActivity::class.java)
        }
        intent.apply {
            putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
            putExtra("payment_method_request", paymentMethodRequest)
        }
        return intent
    }

    /**
     * For the RECHARGE service type nothing is initialized here, so every method relies on
     * PaymentSdkState having been set up elsewhere. Every other type calls initialize again, with
     * the same arguments, on each call.
     */
    fun ensureInitialized() {
        if (serviceType == "RECHARGE")
            return

        PaymentSdkState.initialize(accessTokenFetcher, countryId, accessToken, serviceType, paymentsTracker, null, source, appContext, categoryItemId)
    }

    /**
     * Maps the same pre-order fields as buildPaymentPayload, but returns whatever the factory's
     * create gives for the resolved activity.
     */
    fun launchPreOrderPayment(context: Context, paymentInstrument: PaymentInstrument, paymentRequest: PreOrderPaymentRequest) : DeeplinkResult
    {
        ensureInitialized()
        val activity = context.getActivity() ?: throw RuntimeException("[CRASH] Activity context not provided")
        val paymentRequest = PaymentRequest(
            amount =  paymentRequest.amount,
            address = paymentRequest.address,
            cityName = paymentRequest.cityName,
            resCFT = paymentRequest.resCFT,
            email = paymentRequest.email,
            phone =  paymentRequest.phone,
            cityId = paymentRequest.cityId,
            promoCode = paymentRequest.promoCode,
            credits = paymentRequest.credits,
            serviceType = this.serviceType,
            countryId = this.countryId
        )
        return PaymentFactories.functionalityFactory.create(activity, paymentRequest, paymentInstrument)
    }


    /**
     * Reads status and message from the result extras; missing extras or a missing status give
     * unknown with no message. The status must exactly match a PaymentCompleteStatus constant
     * name, because valueOf throws IllegalArgumentException for any other string.
     */
    fun getPaymentCompleteStatus(resultData: Intent): PaymentCompletion {
        ensureInitialized()
        resultData.extras?.let {
            val statusString: String? = it.getString("status", null)
            val message: String? = it.getString("message", null)
            statusString?.let {
                return PaymentCompletion(PaymentCompleteStatus.valueOf(it), message)
            } ?: run {
                return PaymentCompletion(PaymentCompleteStatus.unknown)
            }
        } ?: run {
            return PaymentCompletion(PaymentCompleteStatus.unknown)
        }
    }

    fun getPaymentResult(resultData: Intent): PaymentSdkActionResult {
        ensureInitialized()
        // Matching is case-sensitive. "success" gives Success, and "retry" gives Retry carrying
        // track_id and message from the same extras. Any other value, a missing status or missing
        // extras give Failure.
        return when (resultData.extras?.getString("status")) {
            "success" -> {
                PaymentSdkActionResult.Success
            }
            "retry" -> {
                PaymentSdkActionResult.Retry(RetryPaymentRequest(resultData.extras?.getString("track_id"), resultData.extras?.getString("message")))
            }
            else -> {
                PaymentSdkActionResult.Failure
            }
        }
    }

    /**
     * Combines both request halves: orderId and paymentsHash come from the post-order request, the
     * other order fields from the pre-order request, and shouldRetainPaymentMethod from the
     * instrument. The factory reports progress through paymentStartCallback.
     */
    fun startOrderPayment(context: Context, paymentInstrument: PaymentInstrument, preOrderRequest: PreOrderPaymentRequest, postOrderRequest: PostOrderPaymentRequest, paymentStartCallback: PaymentStartCallback, eligibilityInfo: HashMap<String, String>? = null) {
        ensureInitialized()
        val activity = context.getActivity() ?: throw RuntimeException("[CRASH] Activity context not provided")
        val paymentRequest = PaymentRequest(
            orderId =  postOrderRequest.orderId,
            amount =  preOrderRequest.amount,
            paymentsHash = postOrderRequest.paymentsHash,
            address = preOrderRequest.address,
            cityName = preOrderRequest.cityName,
            resCFT = preOrderRequest.resCFT,
            email = preOrderRequest.email,
            phone =  preOrderRequest.phone,
            cityId = preOrderRequest.cityId,
            promoCode = preOrderRequest.promoCode,
            credits = preOrderRequest.credits,
            serviceType = this.serviceType,
            countryId = this.countryId,
            gatewayInfo = preOrderRequest.gatewayInfo,
            mandateConfig = preOrderRequest.mandateConfig,
            mandateRegistration = preOrderRequest.mandateRegistration,
            isNoCvvFlow = preOrderRequest.isNoCvvFlow,
            shouldRetainPaymentMethod = paymentInstrument.shouldRetainPaymentMethod
        )
        PaymentFactories.functionalityFactory.launch(activity, paymentRequest, paymentInstrument, paymentStartCallback, eligibilityInfo)
    }

    /**
     * Builds the same PaymentRequest as startOrderPayment, but hands it to launchWithMethod along
     * with paymentMethodRequest and reports through a PaymentCompletionListener instead.
     */
    fun startPaymentWithMethod(
        context: Context,
        paymentInstrument: PaymentInstrument,
        preOrderRequest: PreOrderPaymentRequest,
        postOrderRequest: PostOrderPaymentRequest,
        paymentCompletionListener: PaymentCompletionListener,
        eligibilityInfo: HashMap<String, String>?,
        paymentMethodRequest: PaymentMethodRequest
    ) {
        ensureInitialized()
        val activity = context.getActivity() ?: throw RuntimeException("[CRASH] Activity context not provided")
        val paymentRequest = PaymentRequest(
            orderId =  postOrderRequest.orderId,
            amount =  preOrderRequest.amount,
            paymentsHash = postOrderRequest.paymentsHash,
            address = preOrderRequest.address,
            cityName = preOrderRequest.cityName,
            resCFT = preOrderRequest.resCFT,
            email = preOrderRequest.email,
            phone =  preOrderRequest.phone,
            cityId = preOrderRequest.cityId,
            promoCode = preOrderRequest.promoCode,
            credits = preOrderRequest.credits,
            serviceType = this.serviceType,
            countryId = this.countryId,
            gatewayInfo = preOrderRequest.gatewayInfo,
            mandateConfig = preOrderRequest.mandateConfig,
            mandateRegistration = preOrderRequest.mandateRegistration,
            isNoCvvFlow = preOrderRequest.isNoCvvFlow,
            shouldRetainPaymentMethod = paymentInstrument.shouldRetainPaymentMethod
        )
        PaymentFactories.functionalityFactory.launchWithMethod(activity, paymentRequest, paymentInstrument, paymentCompletionListener, eligibilityInfo, paymentMethodRequest)
    }

    /**
     * Needs no activity; it only reads the instrument back from the result Intent through
     * RetryIntentHelper.
     */
    fun getPaymentInstrument(resultData: Intent): PaymentInstrument? {
        ensureInitialized()
        return RetryIntentHelper.getPaymentInstrument(resultData)
    }

    /**
     * onStart is called on the callback before execute is handed the request, so the caller is
     * told of the start first.
     */
    fun registerDefaultPaymentMethod(defaultPaymentRequestCallback: PaymentCallback, defaultPaymentMethodRequest: DefaultPaymentMethodRequest) {
        ensureInitialized()
        defaultPaymentRequestCallback.onStart()
        PaymentFactories.paymentMethodFactory
        PaymentFactories.functionalityFactory.execute(defaultPaymentRequestCallback, defaultPaymentMethodRequest, appContext)
    }

    /**
     * Passes the given Context on as it is, without resolving an activity; promoData may be null.
     */
    fun startPromoPayment(activityContext: Context, promoBasedPaymentMethodRequest: PromoBasedPaymentMethodRequest, promoCallback: PromoCallback, promoData: PaymentInstrument?) {
        ensureInitialized()
        promoCallback.onStart()
        PaymentFactories.functionalityFactory.handlePromo(activityContext, promoBasedPaymentMethodRequest, promoCallback, promoData)
    }

    /**
     * Hands the resolved activity and the "retry_payment" string to RetryIntentHelper, which
     * builds the Intent.
     */
    fun getRetryPaymentIntent(context: Context, retryPaymentInstrument: RetryPaymentMethodRequest): Intent {
        ensureInitialized()
        val activity = context.getActivity() ?: throw RuntimeException("[CRASH] Activity context not provided")
        return RetryIntentHelper.createRetryIntent(activity, retryPaymentInstrument, "retry_payment")
    }

    fun getEligibilityInfo(resultData:Intent): HashMap<String, String>? {

        ensureInitialized()
        // Returns null when there are no extras or no extra_eligibility_info key. A stored value
        // is cast to HashMap, so a value of any other type throws ClassCastException.
        val eligibilityInfo : HashMap<String, String>? = when {
            resultData.extras != null && resultData.extras!!.containsKey("extra_eligibility_info") -> resultData.extras!!.getSerializable("extra_eligibility_info") as HashMap<String, String>
            else -> null
        }
        return eligibilityInfo
    }

    /**
     * Handles a UPI deeplink and routes the user to the relevant screen.
     * @param businessActivityContext this is Business Activity's context from where this API is called.
     * @param dynamicUrlIntentData this is the deeplink url.
     */
    fun handleUPIDeeplink(businessActivityContext:Context, dynamicUrlIntentData : String, isDynamicUrl: Boolean) {
        // Uri.parse does not validate the link. For a link without a path, toString gives the
        // string "null", which does not contain home.
        val upiLink = Uri.parse(dynamicUrlIntentData)
        val paths = upiLink.path.toString()
        // Dynamic links to pages other than home need a safety net check first
        val doSnCheck = !paths.contains("home", false) &&
                isDynamicUrl &&
                ActivityTracker.currentActivity == null

        // Routing waits for the check's callback. The callback's result is ignored, and the link
        // is routed again with isDynamicUrl true.
        if (doSnCheck) {
            runSafetyNetCheck(businessActivityContext) {
                handleUPIDeeplink(businessActivityContext, dynamicUrlIntentData, true)
            }
            return
        }

        // Initialization happens only on the routing path, after any safety net check has called
        // back.
        ensureInitialized()
        val activity = businessActivityContext.getActivity() ?: throw RuntimeException("[CRASH] Activity context not provided")
        DeepLinkRouter2.handleDeepLink(activity, dynamicUrlIntentData, isDynamicUrl)
    }

    companion object {
        /**
         * Runs the safety net check when the device is not rooted.
         * @param applicationContext it is same context which application uses.
         * @param snPaymentEventCallback this is event handling callback for the safety net check.
         */
        @JvmStatic
        fun runSafetyNetCheck(applicationContext: Context, snPaymentEventCallback: (RootDetectionResult) -> Unit,) {
            // Without an sdkKey in PaymentSdkState nothing runs and snPaymentEventCallback is not
            // handed on, so a caller waiting on it, such as handleUPIDeeplink, gets no call.
            PaymentSdkState.sdkKey?.let {
                val safetyNetService = RetrofitHelper.createRetrofitService(SafetyNetApi::class.java, "payments_network")
                val securityHelper: SecurityHelper = SecurityHelperContract.SECURITY_HELPER
                val safetyNetInitData = SafetyNetInitData(safetyNetAPIKey = it)
                // The callback goes to the root check as well as to the safety net check. The
                // safety net check, started with the 0 argument, runs only when the device is
                // reported as not rooted.
                if (!RootDetector.isDeviceRooted(applicationContext, snPaymentEventCallback).rooted) {
                    securityHelper.runSafetyNetCheck(safetyNetService, 0, snPaymentEventCallback, applicationContext, safetyNetInitData)
                }
            }
        }
    }

}
