/*
 * Handles wallet-related values for the payment options fragment, with one of three behaviours
 * chosen by the mode given at construction. It opens WalletActivity with a Bundle of extras for a
 * result, runs an ActionItemData through performAction with the fragment's context, or shows or
 * hides the no-content view from a Boolean.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.zomato.ui.atomiclib.data.action.ActionItemData

import payments.zomato.paymentkit.clickActions.performAction
import payments.zomato.paymentkit.wallets.activity.WalletActivity

internal class PaymentOptionsWalletObserver(private val fragment: PaymentOptionsFragment, private val mode: Int): Observer<Any?> {

    companion object {
        const val MODE_WALLET_ACTIVITY = 0
        const val MODE_ACTION_ITEM_DATA = 1
        const val MODE_SHOW_NO_CONTENT = 2
    }

    override fun onChanged(t: Any?) {

        when(mode) {

            MODE_WALLET_ACTIVITY -> {
                // Returns from onChanged when the fragment is detached; the inline run below also
                // returns when the activity is finishing.
                if (!fragment.isAdded) return

                val bundle = t as Bundle
                fragment.activity?.run {
                    if (isFinishing || isDestroyed) return
                    val intent = Intent(this, WalletActivity::class.java)
                    intent.putExtras(bundle)
                    // Request code 13.
                    startActivityForResult(intent, 13)
                }
            }

            MODE_ACTION_ITEM_DATA -> {
                (t as ActionItemData).run {
                    // The action is skipped when the fragment has no context.
                    fragment.context?.let { context ->
                        context.performAction(this)
                    }
                }
            }

            else -> fragment.noContentView?.visibility = if (t as Boolean) View.VISIBLE else View.GONE
        }
    }
}
