/*
 * Forwards taps on plain payment option rows to the fragment's view model: long clicks and option
 * actions both call onOptionClicked, while a normal click does nothing. The view model must
 * already exist, so taps must come after onActivityCreated.
 */
package payments.zomato.paymentkit.promoforward.views

import android.view.View

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

class PaymentOptionListener(private val fragment: MultipleEligibleFragment) :
    PaymentOptionViewHolder.PaymentOptionListener {

    override fun onItemClick(view: View, option: PaymentOption) {

    }

    override fun onItemLongClick(view: View, option: PaymentOption) {

        val viewModel = fragment.viewModel

        viewModel!!.onOptionClicked(option)

    }

    override fun onOptionAction(option: PaymentOption) {

        val viewModel = fragment.viewModel

        viewModel!!.onOptionClicked(option)
    }
}
