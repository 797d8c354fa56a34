/*
 * Asks the fragment's view model to retry payment; does nothing while it is null.
 */
package payments.zomato.wallet.rechargeCart.view

internal class RetryPaymentAction(private val fragment: ZWalletCartFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel?.retryPayment()
    }
}
