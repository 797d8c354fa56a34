/*
 * Drives the payment area of the cart bottom sheet from LiveData. One mode shows or hides the cart
 * button container. The other binds failure data into the failure container, with checkout and
 * change-payment callbacks that call the fragment's view model.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import android.view.View
import androidx.lifecycle.Observer
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.wallet.commons.utils.ZWalletUtil

// mode 0 toggles the cart button container, any other mode binds the payment failure view
class PaymentFailureObserver(val fragment: ZWalletCartBottomSheetFragment, val mode: Int) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val showCartButton = data as Boolean?

                if (!fragment.isAdded || fragment.activity == null ||
                    fragment.requireActivity().isFinishing || fragment.requireActivity().isDestroyed) {
                    // Visibility is left unchanged once the fragment is detached or its activity
                    // is finishing or destroyed.
                    return
                }

                // False sets GONE, so the container takes no layout space; true makes it visible
                // again.
                if (!showCartButton!!)
                    fragment.cartButtonContainer.visibility = View.GONE
                else
                    fragment.cartButtonContainer.visibility = View.VISIBLE
            }
            else -> {
                // The first lambda retries checkout and the second changes payment, the same view
                // model calls the cart button listener makes.
                val failureData = data as PaymentFailureData?
                ZWalletUtil.bindFailureView(
                    fragment.paymentFailureContainer,
                    failureData,
                    { fragment.viewModel.onCheckoutClicked() },
                    { fragment.viewModel.onChangePaymentClicked() }
                )
            }
        }
    }
}
