/*
 * Dispatches one observed value to the payment options fragment, with the branch fixed by the mode
 * passed at construction. A Bundle opens the wallet recharge cart for a result, a list replaces
 * the adapter's items, and a Boolean switches the no-content view between loading and error. Each
 * value is cast to the type its mode expects, so a mismatched value throws.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.os.Bundle

import androidx.lifecycle.Observer

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.wallet.rechargeCart.view.ZWalletCartActivity

/**
 * Mode values 0 and 1 pick their own branches, and every other value falls to the loading branch.
 */
internal class PaymentOptionsCartObserver(private val fragment: PaymentOptionsFragment, private val mode: Int): Observer<Any?> {

    companion object {
        const val MODE_RECHARGE_CART_BUNDLE = 0
        const val MODE_VERTICAL_CARTS = 1
        const val MODE_SHOW_CART_LOADING = 2
    }

    override fun onChanged(t: Any?) {
        when(mode) {

            MODE_RECHARGE_CART_BUNDLE -> {
                val bundle = t as Bundle
                // Runs only while the fragment is attached and its activity is alive; a null
                // activity makes the check null, which is not true.
                if (fragment.isAdded && fragment.activity?.run { !isFinishing && !isDestroyed } == true) {
                    // Nothing is launched while PaymentSdkState.appPayments is null.
                    if (PaymentSdkState.appPayments != null) {
                        fragment.activity?.run {
                            val intent = ZWalletCartActivity.createIntent(this, null)
                            intent.putExtras(bundle)
                            // Request code 9; the host activity's onActivityResult receives the
                            // result.
                            startActivityForResult(intent, 9)
                        }
                    }
                }

            }

            // This branch has no lifecycle check, and a null adapter drops the list.
            @Suppress("UNCHECKED_CAST")
            MODE_VERTICAL_CARTS -> fragment.adapter?.replaceItems(t as List<UniversalRvData>)

            else -> {
                if (fragment.isAdded && fragment.activity?.run { !isFinishing && !isDestroyed } == true) {
                    val loading = t as Boolean
                    when {
                        // True shows loading and false shows the error state; a null value fails
                        // the cast.
                        loading -> fragment.noContentView?.showLoading()
                        else -> fragment.noContentView?.setErrorState(fragment.activity!!)
                    }
                }
            }

        }
    }
}
