/*
 * Forwards cart button taps to the fragment's view model; a tap on a disabled checkout button does
 * nothing.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import com.zomato.ui.lib.snippets.GenericCartButton

class WalletCartButtonListener(val fragment: ZWalletCartBottomSheetFragment) :
    GenericCartButton.CartButtonListener {
    override fun onPaymentClicked() {
        // fragment.viewModel is read on every tap, so it must be set before the button is used.
        fragment.viewModel.onChangePaymentClicked()
    }

    override fun onCheckoutClicked() {
        fragment.viewModel.onCheckoutClicked()
    }

    override fun onDisabledCheckoutClicked() {
    }
}
