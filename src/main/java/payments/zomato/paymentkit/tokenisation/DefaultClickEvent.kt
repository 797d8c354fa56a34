/*
 * A click behaviour that ignores every row event. TokenisationAdapter can be given it when payment
 * option rows should not react to clicks, long presses or option actions.
 */
package payments.zomato.paymentkit.tokenisation

import android.view.View
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

class DefaultClickEvent : ClickEvent {
    /**
     * Created once per DefaultClickEvent, so every row bound with it shares one listener.
     */
    override val listener: PaymentOptionViewHolder.PaymentOptionListener = NoOpOptionListener()

    class NoOpOptionListener : PaymentOptionViewHolder.PaymentOptionListener {
        override fun onItemClick(view: View, option: PaymentOption) {
            // Do Nothing
        }

        override fun onOptionAction(option: PaymentOption) {
            // Do Nothing
        }

        override fun onItemLongClick(view: View, option: PaymentOption) {
            // Do Nothing
        }

    }
}
