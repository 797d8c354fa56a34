package payments.zomato.paymentkit.retryv2.ui

import androidx.lifecycle.Observer
import com.library.zomato.ordering.location.search.ui.SwitchingRunnable

/** Type 0 switches the no-content view between loading and error; any other type posts a runnable on the fragment's view. */
class RetryNoContentObserver(private val fragment: RetryV2BottomSheetFragment, private val observerType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                // Skipped when detached or when the activity is finishing or destroyed, so the
                // error state never gets a dying activity.
                val activity = fragment.takeIf { it.isAdded }?.activity ?: return
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (value as Boolean) fragment.noContentView?.showLoading()
                    else fragment.noContentView?.setErrorState(activity)
                }
            }
            else -> {
                // Posting defers the runnable to the view's queue; with no view the value is
                // dropped.
                fragment.view?.post(SwitchingRunnable(fragment, 21, value))
            }
        }
    }
}
