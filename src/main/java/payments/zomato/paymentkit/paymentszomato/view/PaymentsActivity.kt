/*
 * Runs one step of a payment flow. onCreate reads a handle and page data from the launching
 * intent, builds a PaymentsViewModel from them and, on a first start, posts the page data into the
 * LiveData that matches the handle so the registered observers can act. Results from the screens
 * or apps it starts come back through onActivityResult. That method either finishes directly or
 * passes a raw response string to completePayment. completePayment sends the string to the
 * complete_payment endpoint with Retrofit, records each flow state through
 * trackCompletePaymentFlow, and maps the server status code to a finishWith call or a verification
 * screen.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_COMPLETED
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_FAILED
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_FAILED
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_PENDING
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_SUCCESS
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics.FlowState.FLOW_STATE_STATUS_UNSPECIFIED
import com.zomato.commons.network.GsonHelper
import com.zomato.edition.address.views.AddressViewObserver
import com.zomato.edition.form.additional.views.SwitchObserver
import org.json.JSONObject
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.base.BaseActivity
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.ViewModelFactory
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.models.completePayment.CompletePaymentResponse2
import payments.zomato.paymentkit.models.completePayment.CompletePaymentResponse2.CompletePaymentEnvelope
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.viewmodel.PaymentsViewModel
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.verification.data.InitModel
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel
import payments.zomato.paymentkit.verification.view.UPIVerificationActivity
import payments.zomato.utility.datakitutils.response.PackageIntentData
import retrofit2.Call
import retrofit2.Response

/**
 * The launching intent must carry a "handle" string. Flows that reach handleFlowResponse or the
 * 7997 branch also need "track_id" and "flow_type" extras. A "make_payment_retry_data" Bundle is
 * optional and only changes how failures are reported.
 */
class PaymentsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any observer is registered, so it is only safe to read after
     * super.onCreate has run.
     */
    lateinit var paymentsActivityViewModel: PaymentsViewModel

    /**
     * These are instance fields, not constants, and are matched against requestCode in
     * onActivityResult. Results for 7997 and 7990 are matched by literal value instead.
     */
    @JvmField val requestCodeFlowRedirect = 1
    @JvmField val requestCodePaymentStatus = 2
    @JvmField val requestCodeWalletResult = 3
    @JvmField val requestCodeBankVerification = 4
    @JvmField val requestCodeUpiVerification = 5
    @JvmField val requestCodeOtpVerification = 6
    @JvmField val requestCodeRetry = 8
    @JvmField val requestCodePaytmInvoke = 9

    companion object {

        /**
         * Zero, which differs from every request code declared above.
         */
        const val NO_REQUEST_CODE = 0

        /**
         * Builds one complete-payment-flow event. The flow type is parsed from paymentMethodName,
         * and the API status and message come from the optional response. The endpoint is fixed,
         * and every optional field defaults to null. Callers in this file pass their flowType
         * string as both paymentMethodName and flowLabel.
         */
        @JvmStatic
        fun trackCompletePaymentFlow(
            activity: PaymentsActivity,
            flowState: FlowState,
            paymentMethodName: String,
            trackId: String,
            flowLabel: String? = null,
            completePaymentResponse2: CompletePaymentResponse2? = null,
            note: String? = null,
            statusCode: Int? = null,
            errorMessage: String? = null,
            stackTrace: String? = null
        ) {
            val eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW
            val flowType = PaymentTrackingHelper2.parseFlowType(paymentMethodName)
            val responseMessage = completePaymentResponse2?.message
            val bodyApiStatus = PaymentTrackingHelper2.parseApiStatus(completePaymentResponse2?.status)
            val apiRoute = "v2/sdk/complete_payment"
            PaymentTrackingHelper2.trackTransaction(
                eventName, bodyApiStatus,
                flowState, trackId = trackId, endpoint = apiRoute, flowType = flowType,
                flowDetail = flowLabel, message = responseMessage, statusCode = statusCode,
                errorMessage = errorMessage, stackTrace = stackTrace, additionalInfo = note
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.renamedactivity_payments)

        // A missing extras bundle and a missing handle throw the same exception, so the activity
        // cannot start without a handle string.
        val bundle = intent.extras ?: throw RuntimeException("[CRASH] SDK does not understand what to handle")
        val handle = bundle.getString("handle") ?: throw RuntimeException("[CRASH] SDK does not understand what to handle")
        // Read untyped and kept by the view model as extra. The when block below casts it to the
        // type each handle expects, so a page_data of the wrong type for its handle throws
        // ClassCastException.
        val pageData = bundle["page_data"]

        // ViewModelProvider keeps one view model per activity across configuration changes, so
        // this factory lambda runs only when none exists yet.
        paymentsActivityViewModel = ViewModelProvider(this, ViewModelFactory {
            PaymentsViewModel(handle, pageData)
        })[PaymentsViewModel::class.java]

        // Each observer is tied to this activity's lifecycle, so values are delivered only while
        // it is started. The same observer class is reused with a different integer argument for
        // different LiveData.
        paymentsActivityViewModel.bankVerificationData.observe(this, PaymentsResultObserver(this, 0))
        paymentsActivityViewModel.packageIntentData.observe(this, UpiIntentObserver(this, 0))
        paymentsActivityViewModel.paymentBundle.observe(this, WalletInvokeObserver(this, 0))
        paymentsActivityViewModel.walletBundle.observe(this, AddressViewObserver(this, 14))
        paymentsActivityViewModel.actionBundle.observe(this, SwitchObserver(this, 13))
        paymentsActivityViewModel.pendingBundle.observe(this, ScreenStateObserver(this, 0))
        paymentsActivityViewModel.voidEventLive.observe(this, PaymentsResultObserver(this, 1))
        paymentsActivityViewModel.navigationLive.observe(this, UpiIntentObserver(this, 1))
        paymentsActivityViewModel.walletInvokeFlowLive.observe(this, WalletInvokeObserver(this, 1))

        // Routing happens only on first creation. After a recreation the retained view model's
        // LiveData still holds its last value and replays it to the newly registered observers, so
        // posting again would repeat the step.
        if (savedInstanceState == null) {
            // Route the page data to the screen that matches the handle
            val viewModel = paymentsActivityViewModel
            // A handle that matches no branch posts nothing. "page_intent_app_not_present" posts
            // null to voidEvent without reading extra.
            when (viewModel.handle) {
                "page_direct_polling" -> viewModel.pendingBundle.value = viewModel.extra as Bundle
                "page_intent_app" -> viewModel.packageIntentData.value = viewModel.extra as PackageIntentData
                "page_native_otp" -> viewModel.walletBundle.value = viewModel.extra as Bundle
                "page_native_upi" -> viewModel.navigationBundle.value = viewModel.extra as Bundle
                "page_intent_app_not_present" -> viewModel.voidEvent.value = null
                "page_otp_verification" -> viewModel.paymentBundle.value = viewModel.extra as Bundle
                "page_redirection" -> viewModel.actionBundle.value = viewModel.extra as Bundle
                "page_wallet_invoke" -> viewModel.walletInvokeFlow.value = viewModel.extra as WalletInvokeFlowData
                "page_bank_transfer_polling" -> viewModel.bankVerificationData.value = viewModel.extra as BankVerificationIM
            }
        }
    }

    /**
     * Back press is reported as an unknown outcome with RESULT_OK rather than as a cancellation.
     */
    override fun onBackPressed() {
        finishWithUnknown(Intent())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // The "response" extra may be null or absent. handleFlowResponse then sends an empty
            // string to the server.
            requestCodePaytmInvoke -> {
                val response = data?.getStringExtra("response")
                handleFlowResponse(response, "SDKPaytmInvokeFlowCallback")
            }
            // Result from an external UPI app
            7997 -> {
                // Every extra returned by the app is flattened into a string map and serialized
                // with Gson. For example, extras {Status="SUCCESS", txnId="T1"} become
                // {"Status":"SUCCESS","txnId":"T1"}. Non-string values become "" because getString
                // falls back to the default. With no data the response stays "".
                val bundle = data?.extras
                var response = ""
                if (data != null && bundle != null) {
                    val resultMap = HashMap<String, String>()
                    for (key in bundle.keySet()) {
                        val value = bundle.getString(key, "")
                        resultMap[key] = value
                    }
                    response = GsonHelper.getGson("payments_network").toJson(resultMap)
                }

                val extras = intent.extras
                // track_id and flow_type come from this activity's launching intent, not from the
                // returned data. The !! throws if either is missing.
                val trackId = extras?.getString("track_id")!!
                val flowType = extras.getString("flow_type")!!

                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SDKRedirectionFromUPIAppSuccess",
                    trackId, response
                )

                // This path tracks its own event and passes a null source, so it bypasses
                // handleFlowResponse.
                completePayment(trackId, response, flowType, null)
            }

            // Result from the Google Pay payment flow
            7990 -> {
                // trackId may be null or "" here and is used only for tracking. handleFlowResponse
                // re-reads it from the intent with !!.
                val bundle = intent.extras
                val trackId = bundle?.getString("track_id", "")
                when (resultCode) {
                    RESULT_OK -> {
                        val intentResponse = data?.getStringExtra("paymentDataJson")
                        // "EMPTY_DATA" is tracked only when no data intent came back; otherwise
                        // the optional value is null.
                        val paymentData = if (data == null) "EMPTY_DATA" else null
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKUpiGpayPaymentSuccess",
                            trackId, paymentData
                        )
                        handleFlowResponse(intentResponse, "SDKRedirectionFromUPIAppSuccess")
                    }
                    1 -> {
                        // errorCode falls back to 8 when the extra is absent and is null when data
                        // is null. In that case JSONObject.put removes the key, so the server
                        // receives {} and the tracked value is "null".
                        val errorCode = data?.getIntExtra("errorCode", 8)
                        val errorObject = JSONObject()
                        errorObject.put("error", errorCode)
                        handleFlowResponse(errorObject.toString(), "SDKRedirectionFromUPIAppSuccess")
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKUpiGpayPaymentFailed",
                            trackId, errorCode.toString()
                        )
                    }
                    // The error is sent as the string "0", unlike the integer above. Any other
                    // resultCode matches no branch and takes no action here.
                    RESULT_CANCELED -> {
                        val errorObject = JSONObject()
                        errorObject.put("error", "0")
                        handleFlowResponse(errorObject.toString(), "SDKRedirectionFromUPIAppSuccess")
                        PaymentTrackingHelper2.trackEventWithOptionals(
                            "SDKUpiGpayPaymentCancelled",
                            trackId
                        )
                    }
                }
            }
            // All three verification screens return a PaymentVerificationCommModel under
            // "comm_model". status true means success; a manual cancel maps to RESULT_CANCELED;
            // anything else is reported as retry or failure. A missing model is reported as
            // unknown, and the model's message is forwarded in each finishing case.
            requestCodeBankVerification, requestCodeUpiVerification, requestCodeOtpVerification -> {
                val resultIntent = Intent()
                data?.extras?.getSerializable("comm_model")?.run {
                    this as PaymentVerificationCommModel
                    resultIntent.putExtra("message", message)
                    when {
                        status -> finishWithSuccess(resultIntent)
                        userManuallyCancelled -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                        else -> finishWithRetryOrFailure(resultIntent)
                    }
                } ?: finishWithUnknown(resultIntent)
            }
            requestCodePaymentStatus -> {
                val resultIntent = Intent()
                // The as? cast treats a non-Int payment_status like a missing one, which falls
                // through to the resultCode mapping below.
                val paymentStatus = data?.extras?.get("payment_status") as? Int
                if (paymentStatus != null) {
                    resultIntent.putExtra("message", data?.extras?.getString("message"))
                    // Only 0, 1 and 4 are handled. Any other payment_status value matches no
                    // branch and takes no action here.
                    when (paymentStatus) {
                        0 -> finishWithSuccess(resultIntent)
                        1 -> finishWithRetryOrFailure(resultIntent)
                        4 -> finishWithUnknown(resultIntent)
                    }
                } else {
                    // Without payment_status, the resultCode decides: 999 means success, 997 means
                    // failure with the returned message, 998 or 100 means cancel, and anything
                    // else means unknown.
                    when (resultCode) {
                        999 -> finishWithSuccess(resultIntent)
                        997 -> {
                            val message = data?.extras?.getString("message")
                            resultIntent.putExtra("message", message)
                            finishWithRetryOrFailure(resultIntent)
                        }
                        998 -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                        100 -> {
                            setResult(RESULT_CANCELED)
                            finish()
                        }
                        else -> finishWithUnknown(resultIntent)
                    }
                }
            }
            // Uses the same mapping as the payment status screen, except that 100 is not treated
            // as a cancel and falls to unknown.
            requestCodeWalletResult -> {
                val resultIntent = Intent()
                when (resultCode) {
                    999 -> finishWithSuccess(resultIntent)
                    997 -> {
                        val message = data?.extras?.getString("message")
                        resultIntent.putExtra("message", message)
                        finishWithRetryOrFailure(resultIntent)
                    }
                    998 -> {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                    else -> finishWithUnknown(resultIntent)
                }
            }
            // Unlike the wallet branch, a 997 here forwards no message to the caller.
            requestCodeFlowRedirect -> {
                val resultIntent = Intent()
                when (resultCode) {
                    999 -> finishWithSuccess(resultIntent)
                    997 -> finishWithRetryOrFailure(resultIntent)
                    else -> finishWithUnknown(resultIntent)
                }
            }
            // On RESULT_OK the returned data is passed back to the caller, tagged with status
            // "retry". A null data or any resultCode other than OK or CANCELED takes no action
            // here.
            requestCodeRetry -> {
                when (resultCode) {
                    RESULT_OK -> {
                        if (data != null) {
                            data.putExtra("status", "retry")
                            setResult(RESULT_OK, data)
                            finish()
                        }
                    }
                    RESULT_CANCELED -> {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Logs the raw response under the event name given as source, then completes the payment with
     * null replaced by "". The !! calls throw NullPointerException when the launching intent lacks
     * track_id or flow_type.
     */
    fun handleFlowResponse(response: String?, source: String) {
        val extras = intent.extras
        val trackId = extras?.getString("track_id")!!
        val flowType = extras.getString("flow_type")!!

        PaymentTrackingHelper2.trackEventWithOptionals(
            source, trackId, response
        )

        completePayment(trackId, response ?: "", flowType, source)
    }

    /**
     * Records API_TRIGGERED and then enqueues the call asynchronously. Nothing finishes the
     * activity until one of the callbacks below runs.
     */
    fun completePayment(trackId: String, paymentFlowResponse: String, flowType: String, source: String?) {
        trackCompletePaymentFlow(
            this, FLOW_STATE_API_TRIGGERED, flowType, trackId, flowType
        )
        val call = PaymentSdkState.paymentService.completePayment(flowType, trackId, paymentFlowResponse)

        call.enqueue(object : NetworkCallback<CompletePaymentEnvelope>() {

            // Covers network or conversion failures, which are reported to the caller as unknown
            // rather than failed. Log.getStackTraceString returns "" for a null throwable.
            override fun onFailure(call: Call<CompletePaymentEnvelope>, t: Throwable?) {

                val errorMessage = t?.message
                val stackTrace = Log.getStackTraceString(t)

                trackCompletePaymentFlow(
                    this@PaymentsActivity, FLOW_STATE_API_FAILED, flowType,
                    trackId, flowType, null,
                    note = "inside onFailureImpl",
                    errorMessage = errorMessage, stackTrace = stackTrace
                )

                val resultIntent = Intent()
                finishWithUnknown(resultIntent)
            }

            override fun onResponse(call: Call<CompletePaymentEnvelope>,
                                   response: Response<CompletePaymentEnvelope>) {

                // body() is null for non-2xx responses, and its response field may also be null.
                // Both cases take the else branch below.
                val apiResponse = response.body()?.response
                val resultIntent = Intent()

                if (apiResponse != null) {
                    // Server status 0 means success, 1 means failure, and 2 means pending. Any
                    // other value is only tracked and leaves the activity open.
                    when (apiResponse.statusCode) {
                        0 -> {
                            trackCompletePaymentFlow(
                                this@PaymentsActivity, FLOW_STATE_STATUS_SUCCESS,
                                flowType, trackId, flowType, apiResponse, statusCode = response.raw().code
                            )
                            resultIntent.putExtra("message", apiResponse.message)
                            finishWithSuccess(resultIntent)
                        }
                        1 -> {
                            trackCompletePaymentFlow(
                                this@PaymentsActivity, FLOW_STATE_STATUS_FAILED,
                                flowType, trackId, flowType, apiResponse, statusCode = response.raw().code
                            )
                            resultIntent.putExtra("message", apiResponse.message)
                            finishWithRetryOrFailure(resultIntent)
                        }
                        2 -> {
                            trackCompletePaymentFlow(
                                this@PaymentsActivity, FLOW_STATE_STATUS_PENDING,
                                flowType, trackId, flowType, apiResponse, statusCode = response.raw().code
                            )
                            // A pending result with a blank trackId is only tracked. Otherwise the
                            // UPI verification screen starts, and its result returns through the
                            // requestCodeUpiVerification branch of onActivityResult.
                            if (!trackId.isBlank()) {
                                val initModelUPI = InitModel(trackId, apiResponse.message
                                    ?: "", false, "")
                                val verificationIntent = Intent(this@PaymentsActivity, UPIVerificationActivity::class.java)
                                verificationIntent.putExtra("init_model", initModelUPI)
                                startActivityForResult(verificationIntent, requestCodeUpiVerification)
                            }
                        }
                        else -> {
                            trackCompletePaymentFlow(
                                this@PaymentsActivity, FLOW_STATE_STATUS_UNSPECIFIED,
                                    flowType, trackId, flowType, apiResponse, statusCode = response.raw().code
                            )
                        }
                    }

                } else {
                    // Records that the call completed but carried no usable envelope, together
                    // with the HTTP code, before reporting unknown.
                    trackCompletePaymentFlow(
                        this@PaymentsActivity, FLOW_STATE_API_COMPLETED, flowType,
                        trackId, flowType, note = "apiResponse is null",
                        statusCode = response.raw().code
                    )
                    finishWithUnknown(resultIntent)
                }
            }
        })
    }

    /**
     * If the launching intent carried a retry Bundle, the caller gets status "retry" plus the
     * instrument and method request needed to try again. Otherwise the caller gets status
     * "failed".
     */
    fun finishWithRetryOrFailure(resultIntent: Intent) {
        val params = intent.extras?.get("make_payment_retry_data")
        if (params is Bundle) {
            // Only the message is copied from resultIntent; its other extras are not carried into
            // the retry result.
            val message = resultIntent.getStringExtra("message")
            val trackId = intent.extras?.getString("track_id")
            // This cast is non-null, so a retry Bundle without "payment_instrument" throws here.
            // "payment_method_request" may be absent.
            val paymentInstrument = params.get("payment_instrument") as PaymentInstrument
            val paymentMethodRequest = params.get("payment_method_request") as PaymentMethodRequest?
            val intent = Intent()
            intent.putExtra("track_id", trackId)
            intent.putExtra("message", message)
            intent.putExtra("payment_instrument", paymentInstrument)
            intent.putExtra("payment_method_request", paymentMethodRequest)
            intent.putExtra("status", "retry")
            setResult(RESULT_OK, intent)
            finish()
        } else {
            resultIntent.putExtra("status", "failed")
            setResult(RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Like the other finishWith methods, this sets RESULT_OK, so the caller must read the "status"
     * extra to tell outcomes apart. Only the cancel paths use RESULT_CANCELED.
     */
    fun finishWithUnknown(resultIntent: Intent) {
        resultIntent.putExtra("status", "unknown")
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Adds status "success" to whatever the caller already put in resultIntent, such as "message",
     * before finishing.
     */
    fun finishWithSuccess(resultIntent: Intent) {
        resultIntent.putExtra("status", "success")
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
