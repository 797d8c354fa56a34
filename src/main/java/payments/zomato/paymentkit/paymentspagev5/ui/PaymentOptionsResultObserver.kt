/*
 * Turns observed payment results into UI changes for the payment options fragment, with the mode
 * fixed at construction. Mode 0 shows or hides the refresh progress container. Mode 1 resolves a
 * next-step intent from a make-payment response through FlowRouter and launches it. Any other mode
 * returns the chosen method to the caller as RESULT_OK and closes the activity.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer

import kotlin.Pair

import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.flowfactory.helper.FlowRouter
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

internal class PaymentOptionsResultObserver(private val fragment: PaymentOptionsFragment, private val mode: Int): Observer<Any?> {

    companion object {
        const val MODE_SHOW_REFRESH = 0
        const val MODE_PAYMENT_STATUS = 1
        const val MODE_RESULT_DATA = 2
    }

    override fun onChanged(t: Any?) {


        when(mode) {
            MODE_SHOW_REFRESH -> {
                // True makes the container VISIBLE and false makes it GONE.
                val show = t as Boolean
                fragment.refreshProgressContainer?.visibility = if (show) View.VISIBLE else View.GONE
            }

            MODE_PAYMENT_STATUS -> {
                val payment = t as Pair<*, *>
                // The method may be null, and a second element that is not a MakePaymentResponse
                // makes the whole branch do nothing.
                val paymentMethod = payment.first as String?
                val response = payment.second as? MakePaymentResponse

                response?.let {
                    // These returns are non-local through the inline let and run, so they end
                    // onChanged.
                    if (!fragment.isAdded) return

                    fragment.activity?.run {
                        if (isFinishing || isDestroyed) return

                        val intent = FlowRouter(
                            this,
                            response,
                            PaymentRequest(serviceType = PaymentSdkState.serviceType, countryId = PaymentSdkState.countryId, initialPaymentMethod = paymentMethod)
                        ).resolveFlowIntent()
                        // A null intent from resolveFlowIntent throws here; request code 11.
                        startActivityForResult(intent!!, 11)
                    }
                }
            }

            else -> {
                val result = t as PaymentOptionsUtils.ResultData
                val resultIntent = Intent()
                // The extra's key is the method name and its value is the method data, so the
                // caller reads the data under the method's own name.
                resultIntent.putExtra(
                    result.paymentMethod,
                    result.paymentMethodData
                )
                // The result is set before finish so it reaches the caller.
                fragment.activity?.setResult(Activity.RESULT_OK, resultIntent)
                fragment.activity?.finish()
            }
        }

    }
}
