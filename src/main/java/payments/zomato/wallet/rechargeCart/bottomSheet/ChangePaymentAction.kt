/*
 * Callable that forwards a change-payment tap to the cart sheet's view model.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

internal class ChangePaymentAction(
    private val fragment: ZWalletCartBottomSheetFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onChangePaymentClicked()
    }
}
