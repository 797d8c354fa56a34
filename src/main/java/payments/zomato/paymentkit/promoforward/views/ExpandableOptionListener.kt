/*
 * Routes action taps from expandable payment option rows to the owning fragment's view model. A
 * "link_wallet" action becomes a LINK_WALLET event on actionEvents, which MultipleEligibleFragment
 * observes to open wallet linking. An "add_vpa" action is tracked and then sent as a form field to
 * the repository's payment-method fetch. Other action strings are ignored.
 */
package payments.zomato.paymentkit.promoforward.views

import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import java.util.Locale

import okhttp3.FormBody

import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class ExpandableOptionListener(private val fragment: MultipleEligibleFragment) :
    ExpandablePaymentViewHolder.OptionActionListener {

    override fun onAction(option: ExpandablePaymentOption) {
        when (option.action) {
            "link_wallet" -> {
                val viewModel = fragment.viewModel

                viewModel.actionEvents.value = Event(
                    PaymentAction(
                        Actions.LINK_WALLET,
                        option,
                        option.inputText
                    )
                )
            }
            "add_vpa" -> {
                PaymentTrackingHelper2.trackEventWithOptionals("SDKPaymentOptionsOpenVPAAddition")
                val viewModel = fragment.viewModel
                // With null input text the fetch is skipped, but the tracking event has already
                // fired.
                option.inputText?.let {
                    val builder = FormBody.Builder()
                    // Locale.ENGLISH makes the lowercasing independent of the device locale, so
                    // "Name@Bank" becomes "name@bank" everywhere.
                    builder.addNonBlankHeader("vpa", it.lowercase(Locale.ENGLISH))
                    viewModel.repo.fetchPaymentMethods(builder.build())
                }
            }
        }

    }
}
