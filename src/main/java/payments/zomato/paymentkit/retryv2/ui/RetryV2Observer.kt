package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer

/**
 * Type 0 pushes list updates into the fragment's adapter; any other type finishes the
 * host activity with the received intent as its result.
 */
class RetryV2Observer(
    private val fragment: RetryV2BottomSheetFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adapter?.replaceItems(t as List<Nothing>)
            }
            else -> {
                val intent = t as Intent?
                val addedFragment = if (fragment.isAdded) fragment else null
                val activity = addedFragment?.activity
                // The result is set and the activity finished only while that activity is still
                // alive.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
