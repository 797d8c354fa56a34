/*
 * Applies values from an observed source to a RetryFragment: index 0 sets the list title, and any
 * other index switches the no-content view between loading and error.
 */
package payments.zomato.paymentkit.retry

import androidx.lifecycle.Observer
import payments.zomato.bindTextAndColor

// index 0 binds the list title; any other index toggles loading or error state
class RetryViewObserver(
    val fragment: RetryFragment,
    val index: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (index) {
                0 -> {
                    rvTitle.bindTextAndColor(value as String?, null)
                }
                else -> {
                    // A non-null Boolean is required: true shows loading, and false shows the
                    // error state, built with the view's own context.
                    if (value as Boolean) {
                        noContentView.showLoading()
                    } else {
                        noContentView.setErrorState(noContentView.context)
                    }
                }
            }
        }
    }
}
