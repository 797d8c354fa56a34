/*
 * Reacts to the outcome of OTP submission on the native OTP screen. Kind 0 ignores the data and
 * runs a SwitchActionRunnable for the activity on the main looper after 500 ms. Any other kind
 * logs a failure event and maps an OtpUiState to an activity result. An error message is tracked,
 * shown with a fade-in and returned with status 1, while the screen stays open for a delayed
 * dispatch. An error code or a failure is tracked, returned in payment_status, and the activity
 * finishes at once; every result set here uses RESULT_OK.
 */
package payments.zomato.paymentkit.nativeotp.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.library.zomato.jumbo2.SwitchActionRunnable
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.library.zomato.ordering.menucart.viewmodels.DispatchRunnable
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations
import payments.zomato.paymentkit.nativeotp.viewmodel.OtpUiState
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2 as PaymentTrackingHelper
import payments.zomato.ui.android.utils.KeyboardUtils

class PaymentResultObserver(val activity: NativeOTPActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {

        when (kind) {
            0 -> activity.run {
                Handler(Looper.getMainLooper()).postDelayed(SwitchActionRunnable(this, 29), 500)
            }
            else -> activity.run {
                // This event is logged for every update of this kind, even when the state is null.
                activity.trackEvent("SDKNativeOtpFailure")
                (data as OtpUiState?).let {
                    KeyboardUtils.hideKeyboard(activity)
                    val returnIntent = Intent()
                    val bundle = Bundle()
                    when (it) {
                        is OtpUiState.ErrorMessage -> {
                            // Tracked as FailWithDisplayingError with the message as extra info;
                            // the track id and no-CVV flag are read from initBundle and become
                            // null when initBundle is null.
                            PaymentTrackingHelper.trackTransaction(
                                eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW, flowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP, trackId = initBundle?.getString("track_id"), endpoint = "v2/sdk/complete_payment", additionalInfo = it.message, flowDetail = "FailWithDisplayingError", isFlowCVVLess = initBundle?.getBoolean("is_no_cvv_flow")
                            )
                            bundle.putString("message", it.message)
                            bundle.putInt("payment_status", 1)
                            errorText.text = it.message
                            ViewAnimations.fadeIn(errorContainer).start()
                            returnIntent.putExtras(bundle)
                            // The result is set now, while the activity stays open through the
                            // delay.
                            setResult(Activity.RESULT_OK, returnIntent)
                            // Keeps the error on screen for a while before the delayed action runs
                            Handler().postDelayed(DispatchRunnable(activity, 25), 2000)
                        }

                        is OtpUiState.ErrorCode -> {
                            PaymentTrackingHelper.trackTransaction(
                                eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW, flowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP, trackId = initBundle?.getString("track_id"), endpoint = "v2/sdk/complete_payment", flowDetail = "FailWithoutDisplayingError", isFlowCVVLess = initBundle?.getBoolean("is_no_cvv_flow")
                            )

                            // Here payment_status carries the state's own code rather than a fixed
                            // value.
                            bundle.putInt("payment_status", it.code)
                            returnIntent.putExtras(bundle)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }

                        is OtpUiState.Failure -> {
                            PaymentTrackingHelper.trackTransaction(
                                eventName = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW, flowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP, trackId = initBundle?.getString("track_id"), endpoint = "v2/sdk/complete_payment", flowDetail = "UnknownStatus", isFlowCVVLess = initBundle?.getBoolean("is_no_cvv_flow")
                            )
                            // For a failure, payment_status holds the attempts count, not a status
                            // code.
                            bundle.putInt("payment_status", it.attempts)
                            returnIntent.putExtras(bundle)
                            setResult(Activity.RESULT_OK, returnIntent)
                            finish()
                        }

                        null -> {}
                    }
                }
            }
        }
    }
}
