/*
 * Routes actions from expandable payment options by their action string. "add_vpa" sends the typed
 * VPA to the repository so payment methods are fetched again. "link_wallet" posts a LINK_WALLET
 * PaymentAction onto the view model's action events, which PaymentOptionsActivity observes. Any
 * other action string is ignored.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import java.util.Locale
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.PaymentAction
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentViewHolder
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2

class ExpandableOptionListener(private val activity: PaymentOptionsActivity) :
    ExpandablePaymentViewHolder.OptionActionListener {

    override fun onAction(option: ExpandablePaymentOption) {
        when (option.action) {
            "add_vpa" -> {
                PaymentTrackingHelper2.trackEventWithOptionals(
                    "SDKPaymentOptionsOpenVPAAddition"
                )
                val viewModel = activity.viewModel
                // With no input text the add event is still tracked, but no request is made.
                option.inputText?.let { inputText ->
                    val builder = FormBody.Builder()
                    builder.addNonBlankHeader("vpa", inputText.lowercase(Locale.ENGLISH))
                    viewModel.repository.fetchPaymentMethods(builder.build())
                }
            }
            "link_wallet" -> {
                activity.viewModel.actionEventsLive.value =
                    PaymentAction(Actions.LINK_WALLET, option, option.inputText)
            }
        }
    }
}
