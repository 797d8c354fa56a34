/*
 * Applies message-style LiveData emissions to the wallet cart fragment, with the branch picked by
 * the event type given at construction. Type 0 shows a long toast, type 1 toggles the overlay, and
 * any other type sets the toolbar title. The first two act only while the fragment is added and
 * its activity is neither finishing nor destroyed.
 */
package payments.zomato.wallet.rechargeCart.view

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.baseinterface.KeyboardAwareActivity
import com.zomato.ui.atomiclib.data.text.TextData
import payments.zomato.wallet.commons.utils.ZWalletUtil

class ZWalletCartMessageObserver(
    private val fragment: ZWalletCartFragment,
    private val eventType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> { // Toast message
                (value as String?)?.let { message ->
                    fragment.takeIf { it.isAdded }?.run {
                        val activityInstance = activity
                        // This return exits onChanged entirely, so no toast is shown on a dead
                        // activity.
                        if (activityInstance == null || activityInstance.isFinishing || activityInstance.isDestroyed) return
                        // An empty message produces no toast.
                        if (message.isNotEmpty()) {
                            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }

            1 -> {
                // A null value ends the call and leaves the overlay unchanged.
                val isVisible = value as Boolean? ?: return
                fragment.takeIf { it.isAdded }?.run {
                    val ctx = activity
                    if (ctx == null || ctx.isDestroyed || ctx.isFinishing) return
                    if (!isVisible)
                        overlay?.visibility = View.GONE
                    else
                        overlay?.visibility = View.VISIBLE
                }
            }

            else -> { // Toolbar title
                (value as TextData?)?.text?.run {
                    // Only a host that is a KeyboardAwareActivity gets the title; any other host
                    // ignores it.
                    val keyboardAwareActivity = fragment.activity as? KeyboardAwareActivity
                    keyboardAwareActivity?.let { ZWalletUtil.setupToolbar(it, this, null) }
                }
            }
        }
    }
}
