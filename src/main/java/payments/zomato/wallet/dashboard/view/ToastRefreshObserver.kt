/*
 * Shows toast messages and ends pull-to-refresh for the dashboard fragment. Kind 0 shows a
 * non-null string as a long toast. Any other kind stops the swipe refresh spinner.
 */
package payments.zomato.wallet.dashboard.view

import android.widget.Toast
import androidx.lifecycle.Observer

class ToastRefreshObserver(val fragment: ZWalletDashboardFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> { // Toast message
                val msg = value as String?
                fragment.run {
                    msg?.let {
                        // The toast appears only while the fragment is attached and its activity
                        // is still alive. A null message is ignored.
                        if (isAdded && activity != null && activity?.isFinishing == false && !activity?.isDestroyed!!) {
                            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
            else -> { // Refresh (SwipeRefreshLayout)
                value as Unit?
                fragment.run {
                    swipeRefreshLayout?.let {
                        // The emitted value is not read, so any emission stops a running refresh.
                        if (it.isRefreshing) {
                            it.isRefreshing = false
                        }
                    }
                }
            }
        }
    }
}
