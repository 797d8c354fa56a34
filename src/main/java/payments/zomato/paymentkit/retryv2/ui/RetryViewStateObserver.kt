package payments.zomato.paymentkit.retryv2.ui

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.clickActions.performAction

/** Type 0 toggles the no-content view; any other type runs a click action. */
class RetryViewStateObserver(private val fragment: RetryV2BottomSheetFragment, private val observerType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerType) {
            0 -> {
                // The cast assumes a Boolean: true shows the view, false removes it from layout.
                fragment.noContentView?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
            }
            else -> {
                // Without a context the action is dropped.
                val context = fragment.context ?: return
                // The sheet is dismissed after performAction has run the action, and this still
                // works after state is saved.
                context.performAction(value as ActionItemData)
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
