/*
 * Starts the make-payment API call for a chosen payment instrument and reports its progress. Both
 * entry points follow the same order. They resolve method params through
 * DefaultContextPaymentResolver, merge them with the caller's params into a form body, build
 * device-dependent headers, signal start to the caller, log an API-triggered tracking event, then
 * enqueue paymentService.makePayment. The response goes to MakePaymentCallback, or to
 * MakePaymentRetryCallback when a PaymentMethodRequest is supplied, and each is given this
 * instance. No state is kept between calls.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import android.app.Activity
import android.content.pm.PackageManager
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import payments.zomato.commons.paymentkitutils.PaymentCompletionListener
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.PaymentStartCallback
import payments.zomato.paymentkit.common.PaymentMethodConstants
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.common.PaymentUtils
import payments.zomato.paymentkit.functionalityfactory.helpers.DefaultContextPaymentResolver
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentFlowHandler
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.GpayStateJson
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.paymentszomato.utils.PaytmVersionFetcher
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper
import payments.zomato.utility.datakitutils.utils.CsvUtils

class MakePaymentFunctionality : PaymentFlowHandler {

    /**
     * Collects extra headers that depend on what is installed on the device. Methods that are
     * neither in upiAppMethodTypes nor equal to "wallet" get an empty map. The two checks are
     * independent of each other.
     */
    private fun buildPaymentHeaders(activity: Activity, paymentInstrument: PaymentInstrument): HashMap<String, String> {
        val headers = HashMap<String, String>()
        if (paymentInstrument.paymentMethodType in PaymentMethodConstants.upiAppMethodTypes){
            // Both UPI headers are set together, and both read the application context rather than
            // the activity.
            headers["X-PAYMENTS-APPS"] = (PaymentUtils.getUpiAppsList(activity.applicationContext))
            headers["X-PAYMENTS-UPI-SDK-APPS"] = (GpayStateJson.buildStateJson((PaymentSdkState.enabled)))
        }
        if (paymentInstrument.paymentMethodType == "wallet") {
            val appContext = activity.applicationContext
            val paytmPackages = listOf(
                "net.one97.paytm",
                "com.mobikwik_new",
                "com.freecharge.android",
                "com.simpl.android"
            )

            // Keep only the wallet apps installed on the device
            val installed = paytmPackages.filter { pkg ->
                try {
                    // getPackageInfo with flags 0 serves only as an existence probe. It throws
                    // NameNotFoundException for a package that is not installed, which the catch
                    // turns into false, and the returned info is discarded.
                    appContext.applicationContext.packageManager.getPackageInfo(pkg, 0)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }

            // Set even when none of the listed packages is installed. Order follows the list
            // above: for example, if only the second and fourth are installed, those two appear in
            // that order.
            headers["X-WALLET-APPS"] = CsvUtils.getCSVFromList(installed)
            val version = PaytmVersionFetcher.getPaytmVersionName(activity.applicationContext)
            // The version header is added only when the fetcher returns non-null; otherwise the
            // key is absent rather than empty.
            version?.let {
                headers["X-PAYTM-APP-VERSION"] = it
            }
        }
        return headers
    }

    /**
     * Merges the resolved request params with the caller's extra params
     * into a single okhttp3.s.
     */
    private fun buildOkHttpHeaders(
        built: HashMap<String, String>,
        custom: HashMap<String, String>?
    ): okhttp3.FormBody {
        // Resolved params are added first and the caller's afterwards, so the caller's entries
        // always follow the resolved ones. Within each map the order is HashMap iteration order,
        // which is unspecified.
        val builder = okhttp3.FormBody.Builder()
        for ((name, value) in built) {
            builder.addNonBlankHeader(name, value)
        }
        // A null custom map adds nothing.
        custom?.let {
            for ((name, value) in it) {
                builder.addNonBlankHeader(name, value)
            }
        }
        return builder.build()
    }

    /**
     * Logs one EVENT_MAKE_PAYMENT_FLOW event with a fixed endpoint label, reading every
     * response-derived field null-safely, so it may be called before any response exists. With
     * response = null, status and flow type are parsed from null and authTypeOtp is false.
     * authTypeOtp is true only for the value 1: 0, 2 or null all give false.
     */
    internal fun trackMakePaymentFlow(
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        flowState: AppOrderTransactionMetrics.FlowState,
        response: MakePaymentResponse? = null,
        info: String? = null,
        statusCode: Int? = null,
        errorMessage: String? = null,
        stackTrace: String? = null
    ) = PaymentTrackingHelper.trackTransaction(
        eventName        = AppOrderTransactionMetrics.EventName.EVENT_MAKE_PAYMENT_FLOW,
        status           = PaymentTrackingHelper.parseApiStatus(response?.status),
        flowState        = flowState,
        paymentMethodId  = paymentInstrument.paymentMethodId,
        paymentMethodType =   PaymentTrackingHelper.parseMethodType(paymentInstrument.paymentMethodType),
        orderId          = paymentRequest.orderId,
        amount           = paymentRequest.amount,
        flowType         = PaymentTrackingHelper.parseFlowType(response?.transaction?.flowType),
        trackId          = response?.transaction?.trackId,
        endpoint         = "v2/sdk/make_payment",
        checkoutUrl      = response?.transaction?.checkoutUrl,
        responseUrl      = response?.transaction?.responseUrl,
        message          = response?.transaction?.message,
        authTypeOtp      = response?.transaction?.authTypeOtp == 1,
        statusCode       = statusCode,
        errorMessage     = errorMessage,
        stackTrace       = stackTrace,
        paymentsHash     = paymentRequest.paymentsHash,
        additionalInfo   = info
    )

    /**
     * Entry point that reports through PaymentStartCallback. Request building runs before onStart,
     * so an exception from the resolver, the cast or header building reaches the caller before
     * onStart or tracking has happened.
     */
    override fun launch(
        activity: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        callback: PaymentStartCallback,
        headers: HashMap<String, String>?
    ) {
        val appContext = activity.applicationContext
        val resolver   = DefaultContextPaymentResolver(appContext, paymentRequest, paymentInstrument)
        // At runtime the cast checks only that resolvePaymentMethod returned a HashMap; any other
        // map type throws ClassCastException here. The String key and value types are erased and
        // not checked.
        val okHeaders  = buildOkHttpHeaders(resolver.resolvePaymentMethod() as HashMap<String, String>, headers)
        val payHeaders = buildPaymentHeaders(activity, paymentInstrument)
        // onStart comes before the tracking call and the enqueue, so the caller is told the flow
        // began before any network work is queued.
        callback.onStart()
        trackMakePaymentFlow(paymentRequest, paymentInstrument, AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED,
            info = "makePayment func. called")
        // The call runs asynchronously: this method returns right after enqueueing, and the
        // outcome arrives through MakePaymentCallback.
        PaymentSdkState.paymentService.makePayment(okHeaders, payHeaders)
            .enqueue(MakePaymentCallback(this, paymentRequest, paymentInstrument, callback, activity))
    }

    /**
     * Same sequence as launch, but it reports to a PaymentCompletionListener and passes
     * toSubmitPost on to MakePaymentRetryCallback. The tracking info string also differs between
     * the two entry points.
     */
    override fun launchWithMethod(
        activity: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument,
        paymentCompletionListener: PaymentCompletionListener,
        headers: HashMap<String, String>?,
        toSubmitPost: PaymentMethodRequest
    ) {
        val appContext = activity.applicationContext
        val resolver = DefaultContextPaymentResolver(appContext, paymentRequest, paymentInstrument)
        val okHeaders = buildOkHttpHeaders(resolver.resolvePaymentMethod() as HashMap<String, String>, headers)
        val payHeaders = buildPaymentHeaders(activity, paymentInstrument)
        paymentCompletionListener.onStart()
        trackMakePaymentFlow(paymentRequest, paymentInstrument, AppOrderTransactionMetrics.FlowState.FLOW_STATE_API_TRIGGERED,
            info = "inside makePaymentResponse func.")
        PaymentSdkState.paymentService.makePayment(okHeaders, payHeaders)
            .enqueue(MakePaymentRetryCallback(paymentInstrument, toSubmitPost, this, paymentRequest, paymentCompletionListener, activity))
    }
}
