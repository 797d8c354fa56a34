/*
 * Turns LiveData values into UPI payment launches for the hosting PaymentsActivity. With kind 0
 * the value names an app to open: a Google Pay package flagged for SDK use gets a JSON request
 * built from the UPI link's query parameters, and other targets get an ACTION_VIEW intent. A
 * redirection event is tracked only when that launch reports success. With any other kind the
 * value is a Bundle holding a NativeUPIModel, whose link becomes UPITransactionData and is sent as
 * an asynchronous make-payment call. That call goes through an UpiOnboardingManager cached on
 * ActivityTracker, which outlives this observer.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.library.zomato.ordering.utils.ActivityTracker
import java.security.NoSuchAlgorithmException
import org.json.JSONArray
import org.json.JSONObject
import payments.npci.MakePaymentCallback
import payments.npci.NPCIInitModel
import payments.npci.UpiOnboardingManager
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.tracking.PaymentTrackingDispatcher
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.upibind.flows.inapp.NativeUPIModel
import payments.zomato.upibind.flows.inapp.NativeUpiPaymentCallback
import payments.zomato.upibind.flows.manage.data.AccountDetails
import payments.zomato.upibind.flows.manage.data.UPITransactionData
import payments.zomato.upibind.flows.manage.data.request.UPIMakePaymentRequest
import payments.zomato.upibind.utils.UpiUtils
import payments.zomato.utility.datakitutils.response.PackageIntentData

class UpiIntentObserver(val activity: PaymentsActivity, val kind: Int) : Observer<Any?> {
        override fun onChanged(t: Any?) {

            when (kind) {
                0 -> {
                    // A null value, or one with an empty uri, opens nothing and tracks nothing.
                    t as PackageIntentData?
                    val activity = activity.takeIf { !it.isFinishing and !it.isDestroyed }
                    var shouldTrackEvent = false

                    activity?.let { act ->
                        if (t != null && !TextUtils.isEmpty(t.uri)) {
                            if (t.isPaymentThroughSdk) {
                                // Only Google Pay is opened through its SDK.
                                shouldTrackEvent = if (!TextUtils.isEmpty(t.packageName) &&
                                    t.packageName.equals("com.google.android.apps.nbu.paisa.user", false)
                                ) {
                                    handleGooglePay(t.uri, t.requestCode, act)
                                } else {
                                    // An SDK-flagged target with any other package is not
                                    // launched, so no success event is tracked for it.
                                    false
                                }
                            } else {
                                shouldTrackEvent = intentBrowser(t.uri, t.packageName, t.payload,
                                    t.requestCode, act)
                            }
                        }

                        // Both launchers return true once their launch step ran without a caught
                        // exception. The event therefore records that a handoff was attempted, not
                        // that the payment completed.
                        if (shouldTrackEvent) {
                            PaymentTrackingHelper2.trackEventWithOptionals(
                                "SDKUPIAppRedirectionSuccess",
                                act.intent.extras?.getString("track_id"),
                                t?.uri
                            )
                        }
                    }
                }

                else -> {
                    t as Bundle
                    // A missing key, or a value of another type, gives a null model through the
                    // safe cast below.
                    val data = t["NATIVE_UPI_BUNDLE_DATA"]
                    val model = data as? NativeUPIModel
                    // The track id is written onto the activity's intent before the null check, so
                    // later tracking can read it from the extras; a null model stores null.
                    activity.intent.putExtra("track_id", model?.trackId)

                    if (model == null) {
                        activity.finishWithRetryOrFailure(Intent())
                    } else {
                        val callback = InAppRedirectionListener(activity)
                        val context = activity.applicationContext
                        // A link without any query parameters gives null data. Like a missing flow
                        // type, this fails through the listener with an empty message.
                        val verifyPaymentData = model.uri?.let { translateDeepLinkToUpiTransactionData(it) }
                        val flowType = model.flowType

                        if (verifyPaymentData == null || flowType == null) {
                            callback.onFailure("")
                        } else {
                            val deviceId = UpiUtils.getDeviceId()
                            val applicationContext: Context = context.applicationContext
                            // The manager is a process-wide cache on ActivityTracker. The first
                            // native payment creates it with this device id and the application
                            // context, and later payments reuse that same instance.
                            var manager = ActivityTracker.upiOnboardingManager
                            if (manager == null) {
                                val initModel = NPCIInitModel(
                                    deviceId,
                                    "",
                                    "com.application.zomato"
                                )
                                manager = UpiOnboardingManager(initModel, applicationContext)
                                ActivityTracker.upiOnboardingManager = manager
                            }
                            val accountDetails =
                                AccountDetails(null, null, null, model.bankAccountId?.toIntOrNull())
                            // The device id is taken from the manager's init model, so a reused
                            // manager sends the id it was created with rather than the one just
                            // read.
                            val request = UPIMakePaymentRequest(
                                manager.initModel.deviceId, flowType, accountDetails,
                                verifyPaymentData, model.trackId
                            )
                            // The call is enqueued, so onChanged returns at once. The response
                            // goes to MakePaymentCallback, which is given the manager and a
                            // NativeUpiPaymentCallback wrapping the listener.
                            manager.upiGatewayApi.makePayment(request)
                                .enqueue(
                                    MakePaymentCallback(
                                        manager,
                                        NativeUpiPaymentCallback(manager, flowType, callback)
                                    )
                                )
                        }
                    }

                }
            }
        }

        /**
         * Hands the UPI link to the Google Pay client as a JSON request and returns true when no
         * NoSuchAlgorithmException is raised. That exception is reported to the payments tracker,
         * when one is set, and returns false.
         */
        private fun handleGooglePay(uri: String?, requestCode: Int, activity: PaymentsActivity): Boolean {
            val json = returnJsonForGooglePaymentUri(uri)
            return try {
                // The load event is tracked before the client call, so it is recorded even when
                // the call then throws.
                PaymentTrackingHelper2.trackEventWithOptionals("SDKUpiGpayLoadSuccessful", uri)
                PaymentSdkState.gpayPaymentsClient?.loadPaymentData(activity, json, requestCode)
                true
            } catch (exception: NoSuchAlgorithmException) {
                PaymentSdkState.paymentsTracker?.let {
                    PaymentTrackingDispatcher.dispatchException(it, exception, "handleGooglePay")
                }
                false
            }
        }

        // Builds the Google Pay payment request from the query parameters of a UPI deep link.
        private fun returnJsonForGooglePaymentUri(uri: String?): String? {
            val parsedUri = Uri.parse(uri)
            val payeeVpa = parsedUri.getQueryParameter("pa")
            val payeeName = parsedUri.getQueryParameter("pn")
            val mcc = parsedUri.getQueryParameter("mc")
            val transactionId = parsedUri.getQueryParameter("tid")
            val transactionReferenceId = parsedUri.getQueryParameter("tr")
            val transactionNote = parsedUri.getQueryParameter("tn")
            val amount = parsedUri.getQueryParameter("am")
            val currency = parsedUri.getQueryParameter("cu")
            return try {
                val paymentData = JSONObject()
                paymentData.put("apiVersion", 2)
                paymentData.put("apiVersionMinor", 0)
                val transactionInfo = JSONObject()
                transactionInfo.put("totalPriceStatus", "FINAL")
                transactionInfo.put("totalPrice", amount)
                transactionInfo.put("currencyCode", currency)
                transactionInfo.put("transactionNote", transactionNote)
                paymentData.put("transactionInfo", transactionInfo)
                val paymentMethod = JSONObject()
                paymentMethod.put("type", "UPI")
                val parameters = JSONObject()
                parameters.put("payeeVpa", payeeVpa)
                parameters.put("payeeName", payeeName)
                parameters.put("mcc", mcc)
                parameters.put("transactionReferenceId", transactionReferenceId)
                parameters.put("transactionId", transactionId)
                paymentMethod.put("parameters", parameters)
                val tokenizationSpecification = JSONObject()
                tokenizationSpecification.put("type", "DIRECT")
                paymentMethod.put("tokenizationSpecification", tokenizationSpecification)
                val allowedPaymentMethods = JSONArray()
                allowedPaymentMethods.put(paymentMethod)
                paymentData.put("allowedPaymentMethods", allowedPaymentMethods)
                paymentData.toString()
            } catch (exception: Exception) {
                PaymentSdkState.paymentsTracker?.let {
                    PaymentTrackingDispatcher.dispatchException(it, exception, "returnJsonForGooglePaymentUri")
                }
                null
            }
        }

        /**
         * Opens the link with ACTION_VIEW and returns true once startActivityForResult has been
         * called without throwing; an empty link returns false before any intent is built.
         */
        private fun intentBrowser(
            uri: String?,
            packageName: String?,
            payload: String?,
            requestCode: Int,
            activity: PaymentsActivity
        ): Boolean {
            if (TextUtils.isEmpty(uri)) {
                return false
            }
            return try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // With a package name, the intent is pinned to that app and may carry a non-blank
                // payload as the data extra. Without one, the system picks any app that handles
                // the link, and the payload is dropped.
                if (!TextUtils.isEmpty(packageName)) {
                    intent.setPackage(packageName)
                    if (payload != null && !payload.isBlank()) {
                        intent.putExtra("data", payload)
                    }
                }
                activity.startActivityForResult(intent, requestCode)
                true
            } catch (exception: Exception) {
                false
            }
        }

        /**
         * Builds UPITransactionData from the tr, am, pa, pv and note query parameters, leaving
         * each missing one null. A link with no query parameters at all returns null.
         */
        private fun translateDeepLinkToUpiTransactionData(uri: String): UPITransactionData? {
            val parsedUri = Uri.parse(uri)
            return if (parsedUri != null && parsedUri.queryParameterNames.isNotEmpty()) {
                UPITransactionData(
                    parsedUri.getQueryParameter("tr"), parsedUri.getQueryParameter("am"),
                    parsedUri.getQueryParameter("pa"), parsedUri.getQueryParameter("pv"),
                    parsedUri.getQueryParameter("note")
                )
            } else {
                null
            }
        }
    }
