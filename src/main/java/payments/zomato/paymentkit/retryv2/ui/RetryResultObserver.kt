/*
 * Reacts to a LiveData value by closing the fragment's host activity, with type 0 first packing
 * the payment result into an Intent that is returned as the activity result.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils

/** Type 0 hands the payment result back to the host activity; any other type just closes the host activity. */
class RetryResultObserver(private val fragment: RetryV2BottomSheetFragment, private val observerType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                // The cast throws if a type-0 observer receives anything other than ResultData.
                val result = value as PaymentOptionsUtils.ResultData
                val intent = Intent()
                // The payment method itself is the extra's key, with its data as the value.
                intent.putExtra(result.paymentMethod, result.paymentMethodData)
                // The view model sees the same intent before it is set as the result; with no view
                // model or activity, the safe calls skip those steps.
                fragment.viewModel?.handleNewIntent(intent)
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
            }
            else -> {
                // Unlike type 0, this branch returns early when the fragment is not added and
                // leaves an activity that is already finishing or destroyed alone.
                val activity = fragment.takeIf { it.isAdded }?.activity ?: return
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.finish()
                }
            }
        }
    }
}
