/*
 * Applies values from an observed source to a RetryFragment's views, with the constructor index
 * choosing the target; the index is fixed, so the fragment registers one instance for each source.
 */
package payments.zomato.paymentkit.retry

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

// index 0 binds the footer button; any other index toggles the no-content view
class RetryButtonObserver(
    val fragment: RetryFragment,
    val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (index) {
                0 -> {
                    // The cast allows null, so a null emission still reaches setButtonData; the
                    // safe call skips the update when the fragment has no footer button.
                    footerButton?.setButtonData(value as ButtonData?, R.dimen.sushi_spacing_mini)
                    PaymentTrackingHelper2.trackEventWithOptionals("SDKRetryPaymentFooterButtonTapped", flowType)
                }
                else -> {
                    // Values for this index must be non-null Booleans: true shows the view, and
                    // false hides it with GONE, which also frees its layout space.
                    noContentView.visibility = if (value as Boolean) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
