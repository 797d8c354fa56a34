/*
 * Forwards cart button taps to the fragment's view model when one exists: checkout goes to
 * checkout, and a tap on a disabled checkout opens payment change.
 */
package payments.zomato.wallet.rechargeCart.view

import com.zomato.ui.lib.snippets.GenericCartButton

class ZWalletCartButtonListener(private val fragment: ZWalletCartFragment) :
    GenericCartButton.CartButtonListener {
    override fun onCheckoutClicked() {
        fragment.viewModel?.onCheckoutClicked()
    }

    override fun onDisabledCheckoutClicked() {
        fragment.viewModel?.onChangePaymentClicked()
    }

    override fun onPaymentClicked() {
        // no-op
    }
}
